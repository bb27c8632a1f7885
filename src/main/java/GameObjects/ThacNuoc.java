/*
 * Animates a waterfall-style tile from one of nine images that all instances share. The first
 * constructor call with arguments loads them. update steps indexTile through four frames every
 * fourth game tick. paint draws a 24x24 region whose source y is indexTile * 24.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mImage;

import Main.GameCanvas;

public class ThacNuoc {
	public byte idImgThac;
	public static mImage[] allImgThac=null;
	int indexTile=0;
	
	int x,y;
	public ThacNuoc(){}
	
	public boolean isThacNuoc(){
		return true;
	}
	public ThacNuoc(int id, int ax, int ay){
		x=ax;
		y=ay;
		idImgThac=(byte)id;
		if(allImgThac==null){
			allImgThac=new mImage[9];
			for(int i=0;i<allImgThac.length;i++){
				allImgThac[i]=mImage.createImage("/tilethac"+i+".png");
			}
		}
	}
	
	public void paint(mGraphics g){
		if(allImgThac!=null && idImgThac<allImgThac.length && allImgThac[idImgThac]!=null){
			mImage img=allImgThac[idImgThac];
			int tempX=indexTile*24;
			int tempY=24;
			if(idImgThac>4){
				
			}
			g.drawRegion(img, 0, tempX, 24, tempY, 0, x, y, 0, false);
		}
	}
	
	public void update(){
		if(GameCanvas.gameTick%4==0){
			// With gameTick counting up, each frame lasts four ticks and the cycle repeats every
			// sixteen.
			indexTile=(indexTile+1)%4;
		}
	}

}
