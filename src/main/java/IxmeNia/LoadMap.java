package IxmeNia;

import CLib.mGraphics;
import CLib.mImage;
import CLib.mSystem;
import CLib.mVector;

import GameScreen.MainScreen;

import Main.GameCanvas;

import Map.MapBackGround;

import Model.CRes;
import Model.Point;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * The current map: a grid of wTile-pixel tiles, each with an image index and a walk type (the
 * collision that moves read through getTile), the map's gates, and the painting of its tiles.
 * loadMap builds it from one data blob, which the server sends with the change-map command.
 */
public class LoadMap {

	public static final int wTile = 24;

	// Walk types returned by getTile.
	public static final byte TILE_OUT = -1;
	public static final byte TILE_FREE = 0;
	public static final byte TILE_BLOCK = 1;
	public static final byte TILE_WATER = 2;

	// Map types: a dungeon offers only going home on death, an arena only reviving; PK and
	// fighting players are off in a village (mapLang).
	public static final byte TYPE_FIELD = 0;
	public static final byte TYPE_DUNGEON = 1;
	public static final byte TYPE_ARENA = 2;
	public static final byte TYPE_VILLAGE = 3;

	/**
	 * While isShowEffAuto holds this value (the end show of a dungeon), the player's keys and
	 * touches do nothing and the map's auto effects are hidden. Loading a map clears it.
	 */
	public static final byte EFF_PHOBANG_END = 1;
	public static byte isShowEffAuto = 0;

	/**
	 * Ticks of screen shake left. Values above 100 shake hard for (value - 100) ticks, smaller
	 * values shake lightly for that many ticks.
	 */
	public static int timeVibrateScreen = 0;

	public static byte typeMap = TYPE_FIELD;

	/** The gates of the map (Point, x and y in pixels); walking onto one asks the server to change map. */
	public static mVector vecPointChange = new mVector("LoadMap vecPointChange");

	/** Area (zone) of the map the player is in, counted from 0. */
	public static byte area = 0;

	public int idMap;
	public int mapW, mapH;
	public int maxWMap, maxHMap;
	int idTileSet;
	/** Image index of each tile, row by row; 0 draws nothing, n draws cell n-1 of the tile set. */
	byte[] mapTile = new byte[0];
	/** Walk type of each tile, row by row. */
	byte[] mapType = new byte[0];
	mImage imgTile;

	/**
	 * Map blob layout (big-endian, as DataOutputStream writes it): short idMap, byte typeMap,
	 * byte idTileSet, short mapW, short mapH (in tiles), mapW * mapH bytes of tile image index,
	 * mapW * mapH bytes of walk type (0 free, 1 blocked, 2 water), byte gate count, then per gate
	 * short x and short y in pixels. The tile set is the asset /tile/tiles_idTileSet.png, a
	 * vertical strip of wTile x wTile cells. The map is replaced only once the whole blob is read.
	 */
	public void loadMap(byte[] data) throws IOException {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		int id = dis.readShort();
		byte type = dis.readByte();
		int tileSet = dis.readByte();
		int w = dis.readShort();
		int h = dis.readShort();
		byte[] tiles = new byte[w * h];
		dis.readFully(tiles);
		byte[] types = new byte[w * h];
		dis.readFully(types);
		mVector gates = new mVector("LoadMap vecPointChange");
		int nGate = dis.readByte();
		for (int i = 0; i < nGate; i++) {
			gates.addElement(new Point(dis.readShort(), dis.readShort()));
		}
		idMap = id;
		typeMap = type;
		mapW = w;
		mapH = h;
		maxWMap = w * wTile;
		maxHMap = h * wTile;
		mapTile = tiles;
		mapType = types;
		vecPointChange = gates;
		if (imgTile == null || idTileSet != tileSet) {
			imgTile = mImage.createImage("/tile/tiles_" + tileSet + ".png");
		}
		idTileSet = tileSet;
		isShowEffAuto = 0;
		timeVibrateScreen = 0;
		GameCanvas.mapBack = new MapBackGround(typeMap);
		GameCanvas.minimap.setMap();
	}

	/**
	 * Walk type of the tile under pixel (x, y): TILE_FREE, TILE_BLOCK, TILE_WATER, or TILE_OUT
	 * outside the map.
	 */
	public int getTile(int x, int y) {
		if (x < 0 || y < 0 || x >= maxWMap || y >= maxHMap) {
			return TILE_OUT;
		}
		// as in paint: the size may be the next map's before its tiles are
		byte[] types = mapType;
		int i = getIndex(x, y);
		return i < types.length ? types[i] : TILE_OUT;
	}

	/**
	 * Index of the tile under pixel (x, y) in the row-by-row tile arrays; index % mapW is its
	 * column.
	 */
	public int getIndex(int x, int y) {
		return (y / wTile) * mapW + x / wTile;
	}

	/**
	 * Blocks w x h tiles (sizes in tiles) from the tile under pixel (x, y) rightwards and
	 * downwards. Tiles outside the map are skipped.
	 */
	private void setBlock(int x, int y, int w, int h) {
		int tx = x / wTile;
		int ty = y / wTile;
		for (int j = ty; j < ty + h; j++) {
			for (int i = tx; i < tx + w; i++) {
				if (i >= 0 && j >= 0 && i < mapW && j < mapH) {
					mapType[j * mapW + i] = TILE_BLOCK;
				}
			}
		}
	}

	/** Blocks the tiles an NPC of the map stands on; see setBlock. */
	public void setBlockNPC(short x, int y, byte wBlock, byte hBlock) {
		setBlock(x, y, wBlock, hBlock);
	}

	/** Blocks the tiles of an NPC the server placed; see setBlock. */
	public void setBlockNPC_Server(int x, short y, short wBlock, short hBlock) {
		setBlock(x, y, wBlock, hBlock);
	}

	/** True in a village, where players cannot fight each other. */
	public boolean mapLang() {
		return typeMap == TYPE_VILLAGE;
	}

	/** The area number shown to the player, counted from 1. */
	public static byte getAreaPaint() {
		return (byte) (area + 1);
	}

	/** h:mm:ss for an hour or more, else mm:ss. */
	private static String formatTime(long second) {
		long h = second / 3600;
		long m = second % 3600 / 60;
		long s = second % 60;
		String mmss = (m < 10 ? "0" : "") + m + ":" + (s < 10 ? "0" : "") + s;
		return h > 0 ? h + ":" + mmss : mmss;
	}

	public static String converSecon2hours(short second) {
		return formatTime(second < 0 ? 0 : second);
	}

	/** Time left, given in seconds, as h:mm:ss or mm:ss; "" once it has run out. */
	public static String convertSecondsToHMmSs(long time) {
		if (time <= 0) {
			return "";
		}
		return formatTime(time);
	}

	/** What is left of maxTime seconds counted from timeStart (a currentTimeMillis value). */
	public static String getTimeCountDown(long timeStart, short maxTime) {
		long left = maxTime - (mSystem.currentTimeMillis() - timeStart) / 1000;
		return formatTime(left < 0 ? 0 : left);
	}

	/**
	 * Runs the screen shake: each tick it pushes the main camera a few pixels at random, so the
	 * map and everything drawn with the camera shake together.
	 */
	public void update() {
		if (timeVibrateScreen > 0) {
			int power = timeVibrateScreen > 100 ? 3 : 1;
			MainScreen.cameraMain.xCam += CRes.random(power * 2 + 1) - power;
			MainScreen.cameraMain.yCam += CRes.random(power * 2 + 1) - power;
			timeVibrateScreen--;
			if (timeVibrateScreen == 100) {
				timeVibrateScreen = 0;
			}
		}
	}

	/**
	 * Paints the background layer, the tiles in view and the gates. g must already be translated
	 * by the main camera (world coordinates), as for the objects of the map.
	 */
	public void paint(mGraphics g) {
		if (GameCanvas.mapBack != null) {
			GameCanvas.mapBack.paint(g);
		}
		int xCam = MainScreen.cameraMain.xCam;
		int yCam = MainScreen.cameraMain.yCam;
		int x0 = Math.max(0, xCam / wTile);
		int y0 = Math.max(0, yCam / wTile);
		int x1 = Math.min(mapW - 1, (xCam + GameCanvas.w) / wTile);
		int y1 = Math.min(mapH - 1, (yCam + GameCanvas.h) / wTile);
		// the reader thread may be loading the next map meanwhile, its size before its tiles
		byte[] tiles = mapTile;
		int w = mapW;
		if (imgTile != null && imgTile.image != null) {
			int nCell = mImage.getImageHeight(imgTile.image) / wTile;
			for (int j = y0; j <= y1; j++) {
				for (int i = x0; i <= x1 && j * w + i < tiles.length; i++) {
					int cell = (tiles[j * w + i] & 0xff) - 1;
					if (cell >= 0 && cell < nCell) {
						g.drawRegion(imgTile, 0, cell * wTile, wTile, wTile, 0, i * wTile, j * wTile, 0, false);
					}
				}
			}
		}
		// Gates: a ring that pulses with the game tick.
		g.setColor(0xfffff0a0);
		int r = 8 + GameCanvas.gameTick / 2 % 4;
		for (int i = 0; i < vecPointChange.size(); i++) {
			Point p = (Point) vecPointChange.elementAt(i);
			g.drawRoundRect(p.x - r, p.y - r / 2, r * 2, r, r, r / 2, false);
		}
		if (GameCanvas.mapBack != null) {
			GameCanvas.mapBack.paintWeather(g);
		}
	}
}
