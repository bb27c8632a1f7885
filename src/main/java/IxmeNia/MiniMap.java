package IxmeNia;

import CLib.Graphics;
import CLib.mGraphics;
import CLib.mImage;
import CLib.mVector;

import GameObjects.NPCMini;

import GameScreen.GameScreen_2;
import GameScreen.WorldMapScreen;

import Main.GameCanvas;

import Model.AvMain;
import Model.Point;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The HUD minimap: the current map drawn wMini pixels a tile from LoadMap's walk types, of
 * which a window of maxX x maxY tiles around the player shows in a corner of the game screen,
 * with the map's NPCs, the player and the help marker.
 */
public class MiniMap {

	public static int wMini = 3;
	/** The whole map at wMini pixels a tile; null until a map is loaded. */
	public static mImage imgMiniMap;
	public static mVector vecNPC_Map = new mVector("MiniMap vecNPC_Map");
	/** Help marker: x and y in minimap pixels, frame the id of the map it is on. */
	public static Point pHelp;

	/** Size of the shown window, in tiles. */
	public int maxX, maxY;

	// Colour of each walk type: free, blocked, water.
	static final int[] COLOR_TILE = { 0xff7da34a, 0xff4a3a28, 0xff3a78c0 };

	/**
	 * Draws the loaded map at w pixels a tile, each tile in the colour of its walk type and the
	 * gates in yellow. Null while no map is loaded.
	 */
	public static mImage CreateMiniMap(int w) {
		LoadMap map = GameCanvas.loadmap;
		if (map.mapW == 0 || map.mapH == 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(map.mapW * w * mGraphics.zoomLevel, map.mapH * w * mGraphics.zoomLevel,
				Bitmap.Config.ARGB_8888);
		mGraphics g = new mGraphics(new Graphics(new Canvas(bitmap)));
		for (int j = 0; j < map.mapH; j++) {
			for (int i = 0; i < map.mapW; i++) {
				g.setColor(COLOR_TILE[map.mapType[j * map.mapW + i]]);
				g.fillRect(i * w, j * w, w, w, false);
			}
		}
		g.setColor(0xffffe040);
		for (int i = 0; i < LoadMap.vecPointChange.size(); i++) {
			Point p = (Point) LoadMap.vecPointChange.elementAt(i);
			g.fillRect(p.x / LoadMap.wTile * w - w, p.y / LoadMap.wTile * w - w, w * 3, w * 3, false);
		}
		mImage img = new mImage();
		img.image = bitmap;
		return img;
	}

	/** Rebuilds the minimap for the map just loaded and forgets the last map's NPCs. */
	public void setMap() {
		vecNPC_Map.removeAllElements();
		maxX = Math.min(GameCanvas.loadmap.mapW, 30);
		maxY = Math.min(GameCanvas.loadmap.mapH, 20);
		imgMiniMap = CreateMiniMap(wMini);
	}

	public static void addNPCMini(NPCMini npc) {
		vecNPC_Map.addElement(npc);
	}

	/** Puts the help marker on tile (tx, ty) of map idMap. */
	public void setPoint(int tx, int ty, int idMap) {
		pHelp = new Point();
		pHelp.x = tx * wMini + wMini / 2;
		pHelp.y = ty * wMini + wMini / 2;
		pHelp.frame = idMap;
	}

	/**
	 * Paints the window round the player: top right on touch screens, bottom right above the
	 * command bar otherwise (where PaintInfoGameScreen and MainHelp expect it), in screen
	 * coordinates (g not translated by the camera).
	 */
	public void paint(mGraphics g) {
		if (imgMiniMap == null) {
			return;
		}
		int w = maxX * wMini, h = maxY * wMini;
		int x = GameCanvas.w - w - (GameCanvas.isTouch ? 0 : 3);
		int y = GameCanvas.isTouch ? 0 : GameCanvas.h - 23 - h;
		// The window follows the player and stops at the map's edges.
		int xCam = GameScreen_2.player.x / LoadMap.wTile * wMini - w / 2;
		int yCam = GameScreen_2.player.y / LoadMap.wTile * wMini - h / 2;
		xCam = Math.max(0, Math.min(xCam, GameCanvas.loadmap.mapW * wMini - w));
		yCam = Math.max(0, Math.min(yCam, GameCanvas.loadmap.mapH * wMini - h));
		g.setColor(0xff481810);
		g.fillRect(x - 1, y - 1, w + 2, h + 2, false);
		g.drawRegion(imgMiniMap, xCam, yCam, w, h, 0, x, y, 0, false);
		g.setClip(x, y, w, h);
		g.saveCanvas();
		g.ClipRec(x, y, w, h);
		g.translate(x - xCam, y - yCam);
		for (int i = 0; i < vecNPC_Map.size(); i++) {
			NPCMini npc = (NPCMini) vecNPC_Map.elementAt(i);
			AvMain.fraObjMiniMap.drawFrame(npc.type + 4, npc.x / LoadMap.wTile * wMini, npc.y / LoadMap.wTile * wMini, 0, 3, g);
		}
		AvMain.fraObjMiniMap.drawFrame(GameScreen_2.player.Action == 4 ? 9 : GameScreen_2.player.Direction,
				GameScreen_2.player.x / LoadMap.wTile * wMini, GameScreen_2.player.y / LoadMap.wTile * wMini, 0, 3, g);
		if (pHelp != null && pHelp.frame == GameCanvas.loadmap.idMap) {
			WorldMapScreen.fraMyPos.drawFrame(GameCanvas.gameTick / 2 % WorldMapScreen.fraMyPos.nFrame, pHelp.x, pHelp.y, 0, 3, g);
		}
		g.translate(xCam - x, yCam - y);
		g.restoreCanvas();
		g.setClip(0, 0, GameCanvas.w, GameCanvas.h);
	}
}
