package Map;

import CLib.mGraphics;
import CLib.mSystem;

import GameScreen.MainScreen;

import Main.GameCanvas;

/**
 * The background layer of the current map (GameCanvas.mapBack): the ground colour of its map
 * type, painted over the whole view before the tiles, so that empty tiles and the space past the
 * map's edges show it.
 */
public class MapBackGround {

	/** Ground colour per map type: field, dungeon, arena, village. */
	static final int[] COLOR_TYPE = { 0xff3f6b2e, 0xff2a2430, 0xff6b5a3c, 0xff4d7a3a };

	int color;
	/** 0 none, 1 rain, 2 snow; it stops at timeEndWeather. */
	byte weather;
	long timeEndWeather;

	public MapBackGround(int typeMap) {
		color = COLOR_TYPE[typeMap];
	}

	/**
	 * g is translated by the main camera (world coordinates), so the view starts at the
	 * camera's position.
	 */
	public void paint(mGraphics g) {
		g.setColor(color);
		g.fillRect(MainScreen.cameraMain.xCam, MainScreen.cameraMain.yCam, GameCanvas.w, GameCanvas.h, false);
	}

	public void setWeather(byte type, short seconds) {
		weather = type;
		timeEndWeather = mSystem.currentTimeMillis() + seconds * 1000L;
	}

	/**
	 * Rain or snow over the view, painted after the tiles: drops fall with the game tick, each
	 * column at its own speed. Nothing once the weather's time is over.
	 */
	public void paintWeather(mGraphics g) {
		if (weather == 0 || mSystem.currentTimeMillis() > timeEndWeather) {
			weather = 0;
			return;
		}
		int xCam = MainScreen.cameraMain.xCam;
		int yCam = MainScreen.cameraMain.yCam;
		g.setColor(weather == 1 ? 0xffa0c8ff : 0xffffffff);
		for (int i = 0; i < 40; i++) {
			int x = xCam + (i * 37) % GameCanvas.w;
			int y = yCam + (GameCanvas.gameTick * (weather == 1 ? 8 : 2) * (1 + i % 3) + i * 53) % GameCanvas.h;
			if (weather == 1) {
				g.drawLine(x, y, x - 2, y + 6, false);
			} else {
				g.fillRect(x, y, 2, 2, false);
			}
		}
	}
}
