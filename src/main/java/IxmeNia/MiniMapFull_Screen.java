/*
 * A full-size minimap overlay that animates open over the game screen and closes back to it. Show
 * records the game screen as lastScreen, and init reads the small minimap's size and a limit taken
 * from the map size, clipped to the screen minus the command height. Each update grows maxX and
 * maxY toward that limit, and after back is pressed shrinks them to the minimap size and returns
 * to lastScreen, with typeEnd holding the state. paint draws lastScreen first, then the framed map
 * image, players, NPCs, the own character, party members and the help marker.
 */
package IxmeNia;

import CLib.mGraphics;
import CLib.mImage;

import GameObjects.MainObject;
import GameObjects.NPCMini;
import GameObjects.ObjectParty;
import GameObjects.Player;

import GameScreen.GameScreen_2;
import GameScreen.MainScreen;
import GameScreen.WorldMapScreen;

import BraviVik.iCommand;

import Main.GameCanvas;

import Model.AvMain;
import Model.T;
import Model.mCamera;

public class MiniMapFull_Screen extends MainScreen {
	/**
	 * The single instance lives in GameCanvas.fullMiniMap and is created on first use.
	 */
	public static MiniMapFull_Screen gI() {
		if (GameCanvas.fullMiniMap == null)
			GameCanvas.fullMiniMap = new MiniMapFull_Screen();
		return GameCanvas.fullMiniMap;
	}

	int maxX, maxY;
	mCamera miniCamera = new mCamera();
	iCommand cmdBack;
	/**
	 * -1 while opening.
	 */
	byte typeEnd = -1; // 0: bth, 1: bat dau dong, 2: dong lai nhu cu
	int speedShowX, speedShowY;
	int LimitX, LimitY;
	boolean canShowMiniMap = true;

	public void Show() {
		canShowMiniMap = true;
		lastScreen = GameCanvas.game;
		init();
		super.Show();
		// When the map already fits at minimap size there is nothing to open, so back goes
		// straight to closing.
		if (maxX == LimitX && maxY == LimitY) {
			canShowMiniMap = false;
		}
	}

	public void commandPointer(int index, int subIndex) {
		switch (index) {
		case -1: // back
			if (!canShowMiniMap) {
				typeEnd = 2;
				return;
			}
			// Back is ignored while still opening, that is while typeEnd is -1.
			if (typeEnd == 0) {
				typeEnd = 1;
			}
		}
	}

	public mImage imgtest;
	int wMini;

	public void init() {
		cmdBack = new iCommand(T.back, -1, this);
		maxX = GameCanvas.minimap.maxX;
		maxY = GameCanvas.minimap.maxY;
		LimitX = GameCanvas.loadmap.mapW;
		LimitY = GameCanvas.loadmap.mapH;
		if (LimitX > GameCanvas.w - GameCanvas.hCommand)
			LimitX = GameCanvas.w - GameCanvas.hCommand;
		if (LimitY > GameCanvas.h - GameCanvas.hCommand)
			LimitY = GameCanvas.h - GameCanvas.hCommand;
		// For example, LimitX 200 and maxX 50 give 30 per update, fully open after 5 updates;
		// closing moves 60 per update.
		speedShowX = (LimitX - maxX) / 5;
		speedShowY = (LimitY - maxY) / 5;
		// Touch builds a minimap image at scale 3; otherwise the shared minimap image and scale
		// are reused.
		if (GameCanvas.isTouch) {
			wMini = 3;
			imgtest = MiniMap.CreateMiniMap(wMini);
		} else {
			wMini = MiniMap.wMini;
			imgtest = MiniMap.imgMiniMap;
		}
		typeEnd = -1;
	}

	public void paint(mGraphics g) {
		lastScreen.paint(g);
		if (GameScreen_2.infoGame.isMapArena(GameCanvas.loadmap.idMap)) {
			GameCanvas.resetTrans(g);
			g.fillRect(0, 0, GameCanvas.w, GameCanvas.h, 0, 60, false);
		}
		if (GameCanvas.isTouch) {
			// Anchors the map to the right edge; without touch it also sits 23 px above the
			// bottom.
			g.translate(GameCanvas.w - maxX * wMini, 0);
		} else {
			g.translate(GameCanvas.w - maxX * wMini - 3, GameCanvas.h - 23 - maxY * wMini);
		}
		g.setColor(0xff742812);
		g.fillRect(-3, -3, maxX * wMini + 6, maxY * wMini + 6, false);
		g.setColor(0xfff8d36c);
		g.fillRect(-2, -2, maxX * wMini + 4, maxY * wMini + 4, false);
		g.setColor(0xff481810);
		g.fillRect(-1, -1, maxX * wMini + 2, maxY * wMini + 2, false);
		g.setClip(0, 0, maxX * wMini, maxY * wMini);
		// ve tile minimap
		if (imgtest != null) {
			g.drawImage(imgtest, 0, 0, 0, false);
		}
		// ve nguoi khac
		if (LoadMap.typeMap == 2) {
			for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
				MainObject obj = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
				if (obj.typeObject == 1) { // nguoi choi
					// Pixel positions become tiles and then minimap pixels: x 100, wTile 24, wMini
					// 3 gives 4 * 3 = 12.
					AvMain.fraObjMiniMap.drawFrame(11, obj.x / LoadMap.wTile * wMini, obj.y / LoadMap.wTile * wMini, 0, 3, g);
				}
			}
		}
		// ve NPC
		for (int i = 0; i < MiniMap.vecNPC_Map.size(); i++) {
			NPCMini npc = (NPCMini) MiniMap.vecNPC_Map.elementAt(i);
			AvMain.fraObjMiniMap.drawFrame(npc.type + 4, npc.x / LoadMap.wTile * wMini, npc.y / LoadMap.wTile * wMini, 0, 3, g);
		}

		// my char

		AvMain.fraObjMiniMap.drawFrame(GameScreen_2.player.Action == 4 ? 9 : GameScreen_2.player.Direction, GameScreen_2.player.x / LoadMap.wTile * wMini, GameScreen_2.player.y / LoadMap.wTile * wMini,
				0, 3, g);
		g.setColor(0xff0000ff);
		if (Player.party != null) {
			for (int i = 0; i < Player.party.vecPartys.size(); i++) {
				ObjectParty obj = (ObjectParty) Player.party.vecPartys.elementAt(i);
				// Skips the own character by name and party members on other maps.
				if (obj.name.compareTo(GameScreen_2.player.name) != 0 && obj.idMap == GameCanvas.loadmap.idMap) {
					AvMain.fraObjMiniMap.drawFrame(10, obj.x / LoadMap.wTile * wMini, obj.y / LoadMap.wTile * wMini, 0, 3, g);
				}
			}
		}
		// ve help position
		if (MiniMap.pHelp != null && MiniMap.pHelp.frame == GameCanvas.loadmap.idMap) {
			int xShow = MiniMap.pHelp.x, yShow = MiniMap.pHelp.y;
			// Keeps the help marker at least 3 px inside the visible area.
			if (xShow < miniCamera.xCam + 3)
				xShow = miniCamera.xCam + 3;
			if (xShow > miniCamera.xCam + maxX * wMini - 3)
				xShow = miniCamera.xCam + maxX * wMini - 3;
			if (yShow < miniCamera.yCam + 3)
				yShow = miniCamera.yCam + 3;
			if (yShow > miniCamera.yCam + maxY * wMini - 3)
				yShow = miniCamera.yCam + maxY * wMini - 3;
			WorldMapScreen.fraMyPos.drawFrame(GameCanvas.gameTick / 2 % WorldMapScreen.fraMyPos.nFrame, xShow, yShow, 0, 3, g);
		}
		g.endClip();
		GameCanvas.resetTrans(g);
		if (GameScreen_2.infoGame.isMapArena(GameCanvas.loadmap.idMap)) {
			GameScreen_2.infoGame.paintSttArena(g, 10, 40, 20, 20);
		}
		GameScreen_2.infoGame.paintPos_minimap(g, GameCanvas.w, 0);
	};

	public void update() {
		if (typeEnd == 2) {
			imgtest = null;
			lastScreen.Show();
		} else if (typeEnd == 1) {
			// Whichever axis reaches minimap size first sets typeEnd 2, so the next update leaves
			// even if the other axis is unfinished.
			if (maxX > GameCanvas.minimap.maxX) {
				maxX -= speedShowX * 2;
				if (maxX <= GameCanvas.minimap.maxX) {
					maxX = GameCanvas.minimap.maxX;
					typeEnd = 2;
				}
			}
			if (maxY > GameCanvas.minimap.maxY) {
				maxY -= speedShowY * 2;
				if (maxY <= GameCanvas.minimap.maxY) {
					maxY = GameCanvas.minimap.maxY;
					typeEnd = 2;
				}
			}
		} else {
			// Either axis reaching its limit marks the overlay as fully open.
			if (maxX < LimitX) {
				maxX += speedShowX;
				if (maxX >= LimitX) {
					maxX = LimitX;
					typeEnd = 0;
				}
			}
			if (maxY < LimitY) {
				maxY += speedShowY;
				if (maxY >= LimitY) {
					maxY = LimitY;
					typeEnd = 0;
				}
			}
		}
		// The game screen keeps updating underneath the overlay.
		lastScreen.update();

		// Any held key acts as back; only the first held key is cleared.
		for (int i = 0; i < GameCanvas.keyMyHold.length; i++) {
			if (GameCanvas.keyMyHold[i]) {
				cmdBack.perform();
				GameCanvas.clearKeyHold(i);
				break;
			}
		}

	};

	public void updatePointer() {
		// Any pointer press acts as back.
		if (GameCanvas.isPointerDown) {
			cmdBack.perform();
		}
	}
}
