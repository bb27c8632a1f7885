/*
 * Holds dialog size, position and text fields; key presses pass unchanged to AvMain.
 */
package BraviVik;

import Model.AvMain;

public class MainDialog extends AvMain{
	int numh, numw;
	int wDia, hDia;
	int xDia, yDia;
	String[] strinfo;
	
	public int type = 0;
	
	@Override
	public void keypress(int keyCode) {
		super.keypress(keyCode);
	}
}
