package GameScreen;

import CLib.mFont;
import CLib.mGraphics;

import GameObjects.MainQuest;

import BraviVik.iCommand;

import Main.GameCanvas;

import Model.T;
import Model.mCamera;

import IxmeNia.MiniMap;

/**
 * The quest's map, opened from the quest tab: the world map with the player's map marked and
 * the map of the quest's target (the help point, MiniMap.pHelp) marked and named. It is dragged
 * with the finger or moved with the arrow keys; back returns to the tab.
 */
public class MapScr extends MainScreen {

	static MapScr instance;

	public static MapScr gI() {
		if (instance == null) {
			instance = new MapScr();
		}
		return instance;
	}

	/** The world map image is 480 by 320. */
	static final int W_MAP = 480, H_MAP = 320;

	int x, y;
	mCamera cam = new mCamera();
	iCommand cmdBack;
	/** Map of the quest's target, -1 when there is none. */
	int idMapQuest = -1;
	String nameQuest;
	int beginx, beginy, xCamBegin, yCamBegin;
	boolean isDrag;

	public MapScr() {
		x = (GameCanvas.w - W_MAP) / 2;
		y = (GameCanvas.h - H_MAP) / 2;
		if (x < 0)
			x = 0;
		if (y < 0)
			y = 0;
		cmdBack = new iCommand(T.back, -1);
		right = cmdBack;
	}

	/**
	 * The point of map idMap on the world map, or null for a map that has none.
	 */
	int[] getPoint(int idMap) {
		int[][] mPosPoint = GameCanvas.worldmap.mPosPoint;
		if (idMap < 0 || idMap >= mPosPoint.length) {
			return null;
		}
		return mPosPoint[idMap];
	}

	@Override
	public void Show() {
		if (GameCanvas.currentScreen != this) {
			lastScreen = GameCanvas.currentScreen;
		}
		idMapQuest = MiniMap.pHelp != null ? MiniMap.pHelp.frame : -1;
		nameQuest = null;
		if (MainQuest.vecQuestDoing_Main.size() > 0) {
			nameQuest = ((MainQuest) MainQuest.vecQuestDoing_Main.elementAt(0)).name;
		} else if (MainQuest.vecQuestDoing_Sub.size() > 0) {
			nameQuest = ((MainQuest) MainQuest.vecQuestDoing_Sub.elementAt(0)).name;
		}
		// Opens centred on the quest's target, else on the player's map.
		int[] p = getPoint(idMapQuest);
		if (p == null) {
			p = getPoint(GameCanvas.loadmap.idMap);
		}
		cam.setAll(W_MAP - GameCanvas.w, H_MAP - GameCanvas.h, 0, 0);
		if (p != null) {
			cam.moveCamera(p[0] - GameCanvas.hw, p[1] - GameCanvas.hh);
			cam.xCam = cam.xTo;
			cam.yCam = cam.yTo;
		}
		isDrag = false;
		// Placed here, not when built: GameCanvas builds this screen at the first touch, maybe
		// before the game screen has loaded the button images.
		cmdBack.caption = T.back;
		if (GameCanvas.isTouch) {
			cmdBack.setPos(PaintInfoGameScreen.fraBack.frameWidth / 2, GameCanvas.h - PaintInfoGameScreen.fraBack.frameHeight / 2,
					PaintInfoGameScreen.fraBack, cmdBack.caption);
		}
		super.Show();
	}

	@Override
	public void commandTab(int index, int subIndex) {
		switch (index) {
			case -1:
				if (lastScreen == GameCanvas.AllInfo)
					lastScreen.Show(lastScreen.lastScreen);
				else
					lastScreen.Show();
				break;
		}
		super.commandTab(index, subIndex);
	}

	@Override
	public void paint(mGraphics g) {
		g.setColor(-11181978);
		g.fillRect(0, 0, GameCanvas.w, GameCanvas.h, false);
		g.translate(-cam.xCam, -cam.yCam);
		g.drawImage(imgWorldMap, x, y, 0, false);
		int[] p = getPoint(idMapQuest);
		if (p != null) {
			// The target blinks, with the quest mark bobbing over it.
			if (GameCanvas.gameTick % 8 < 6) {
				g.drawImage(imgFocusMap, x + p[0], y + p[1], 3, false);
			}
			fraQuest.drawFrame(1, x + p[0], y + p[1] - 14 - GameCanvas.gameTick / 2 % 4, 0, 3, g);
			if (idMapQuest < T.mapName.length) {
				paintNameMap(g, T.mapName[idMapQuest], x + p[0], y + p[1] + 6);
			}
		}
		p = getPoint(GameCanvas.loadmap.idMap);
		if (p != null) {
			WorldMapScreen.fraMyPos.drawFrame(GameCanvas.gameTick / 2 % WorldMapScreen.fraMyPos.nFrame, x + p[0] - 1, y + p[1] - 1, 0, 3, g);
		}
		GameCanvas.resetTrans(g);
		Font3dWhite(g, T.viewMap, GameCanvas.hw, 4, 2);
		if (nameQuest != null) {
			Font3dWhite(g, T.quest + ": " + nameQuest, GameCanvas.hw, 4 + GameCanvas.hText, 2);
		}
		if (!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null) {
			if (GameCanvas.isTouch)
				super.paint(g);
			else
				paintCmd_OnlyText(g);
		}
	}

	/**
	 * A map's name under its point, black-edged white.
	 */
	void paintNameMap(mGraphics g, String name, int xName, int yName) {
		mFont.tahoma_7b_black.drawString(g, name, xName + 1, yName + 1, 2, false);
		mFont.tahoma_7b_white.drawString(g, name, xName, yName, 2, false);
	}

	@Override
	public void update() {
		cam.UpdateCamera();
	}

	@Override
	public void updatekey() {
		// Keys move the view 5 px a frame while held.
		if (GameCanvas.keyMyHold[4] || GameCanvas.keyMyHold[24]) {
			cam.xTo -= 5;
		} else if (GameCanvas.keyMyHold[6] || GameCanvas.keyMyHold[26]) {
			cam.xTo += 5;
		} else if (GameCanvas.keyMyHold[2] || GameCanvas.keyMyHold[22]) {
			cam.yTo -= 5;
		} else if (GameCanvas.keyMyHold[8] || GameCanvas.keyMyHold[28]) {
			cam.yTo += 5;
		}
		super.updatekey();
	}

	@Override
	public void updatePointer() {
		super.updatePointer();
		// GameCanvas flags the press itself (isPointerClick) on this screen, so the drag starts
		// where the finger came down.
		if (GameCanvas.isPointerClick && GameCanvas.isPointerDown) {
			beginx = GameCanvas.px;
			beginy = GameCanvas.py;
			xCamBegin = cam.xCam;
			yCamBegin = cam.yCam;
			isDrag = true;
		}
		if (isDrag && GameCanvas.isPointerMove) {
			cam.moveCamera(xCamBegin - (GameCanvas.px - beginx), yCamBegin - (GameCanvas.py - beginy));
			cam.xCam = cam.xTo;
			cam.yCam = cam.yTo;
		}
		if (!GameCanvas.isPointerDown) {
			isDrag = false;
		}
	}
}
