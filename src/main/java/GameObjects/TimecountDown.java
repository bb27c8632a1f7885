/*
 * Counts down a number of seconds while painting the title and the remaining time formatted by
 * LoadMap.converSecon2hours. update compares wall-clock milliseconds and removes one second
 * whenever at least 1000 ms have passed. It sets wantdestroy once the count reaches zero or below.
 */
package GameObjects;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;

import Main.GameCanvas;

import Model.AvMain;

import IxmeNia.LoadMap;

public class TimecountDown {
	short mysecond;
	String tile;
	int x,y;
	public boolean wantdestroy;
	public TimecountDown(int second, String title, int ax, int ay){
		mysecond=(short)second;
		tile=title;
		x=ax;
		y=ay;
		currT=mSystem.currentTimeMillis();
		lastT=mSystem.currentTimeMillis();
	}
	private long currT, lastT;
	public void paint(mGraphics g){
		g.drawImage(AvMain.imgBackInfo, x, y+GameCanvas.hText/2, 3, false);
		mFont.tahoma_7b_white.drawString(g, tile+" : " + LoadMap.converSecon2hours(mysecond), x, y, 2,false);
	}

	public void update(){
		currT = mSystem.currentTimeMillis();
		if((currT - lastT) >= 1000){
			// lastT is reset to the current time, so each update call removes at most one second,
			// however long the gap.
			lastT = mSystem.currentTimeMillis();
			mysecond--;
		}
		if(mysecond<=0) wantdestroy=true;
	}
}
