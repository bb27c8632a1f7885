package Map;

import CLib.mGraphics;

import GameScreen.MainScreen;

import Main.GameCanvas;

/**
 * Something placed on the map at (x, y) with an image (IDImage) and a size (wOne x hOne), such
 * as an auto effect (DrameTro.EffectAuto); TypeItem tells its kind and idActor the object it
 * follows.
 */
public abstract class MainItemMap {

	public int x, y, dx, dy;
	public short IDItem, IDImage, idActor;
	public byte TypeItem;
	public int wOne, hOne;

	/** True when the item's box reaches into the main camera's view. */
	public boolean isInScreen() {
		return x + wOne / 2 >= MainScreen.cameraMain.xCam && x - wOne / 2 <= MainScreen.cameraMain.xCam + GameCanvas.w
				&& y >= MainScreen.cameraMain.yCam && y - hOne <= MainScreen.cameraMain.yCam + GameCanvas.h;
	}

	public abstract void paint(mGraphics g);

	public abstract void update();

	/** Takes the item's frame data (null when it has none of its own). */
	public abstract void setDataEff(byte[] data);
}
