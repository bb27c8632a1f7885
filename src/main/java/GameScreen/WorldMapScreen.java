/*
 * Draws a 480×320 world map image, centered on screen with a scrolling camera, plus a player
 * marker and a selection cursor. On key devices the cursor moves in steps of 5 pixels; two updates
 * after the last move, it snaps to any listed point within 6 pixels. On touch, dragging scrolls
 * the camera and the touched spot becomes the cursor, snapping within 8 pixels. timeSetPos holds
 * the snap state, with -1 meaning a point is chosen and its name is shown. Show(lastScreen) only
 * opens an OK dialog with T.lockMap.
 */
package GameScreen;

import CLib.mFont;
import CLib.mGraphics;

import BraviVik.iCommand;

import Main.GameCanvas;

import Model.CRes;
import Model.FrameImage;
import Model.T;
import Model.mCamera;

public class WorldMapScreen extends MainScreen {
	/**
	 * x and y are the map's screen origin; xafter and yafter store the camera position where a
	 * drag started.
	 */
	int x, y, xafter, yafter;
	/**
	 * Cursor position in map coordinates, relative to the map image's top-left corner.
	 */
	public int xPoint, yPoint;
	/**
	 * Selectable points in map coordinates, indexed like namePos through idPoint; duplicated
	 * coordinates, such as entries 1 and 2, always snap to the earlier index because the search
	 * stops at the first match.
	 */
	int[][] mPosPoint;

	boolean ismove;
	int beginx, beginy, dy;
	mCamera cam;

	public static byte idMyPos = 5;
	public static String[] namePos = null;
	public static FrameImage fraMyPos;
	public int idPoint;
	public int xplayer, yplayer;
	public void setPosPlayer(int index) {
	}

	/**
	 * Snap state: 3 after a move, counted down in update; at 1 the nearest point is searched, -1
	 * means a point is chosen, and 0 means the search found none.
	 */
	int timeSetPos = 0;

	public WorldMapScreen() {
		// Centering is clamped, so a 320×240 screen gives x = -80, which becomes 0.
		x = (GameCanvas.w - 480) / 2;
		y = (GameCanvas.h - 320) / 2;
		if (x < 0)
			x = 0;
		if (y < 0)
			y = 0;

		cam = new mCamera();
		// Scroll range is the overflow: a 320-wide screen gives xLimit 160; on a wider screen setAll
		// makes the limit 0, so the camera stays at 0 and key moves leave it alone.
		cam.setAll(480 - GameCanvas.w, 320 - GameCanvas.h, 0, 0);

		mPosPoint = new int[][] { { 222, 263 }, { 266, 213 }, { 266, 213 },
				{ 238, 205 }, { 225, 197 }, { 201, 195 }, { 201, 195 },
				{ 329, 182 }, { 317, 161 }, { 305, 151 }, { 305, 151 },
				{ 362, 189 }, { 387, 195 }, { 415, 191 }, { 415, 191 },
				{ 372, 165 }, { 386, 148 }, { 390, 134 }, { 345, 161 } };

		// Example on a 320×240 screen: the cursor starts at point 1 (266,213), xCam = 266-160 =
		// 106 stays within xLimit 160, and yCam = 213-120 = 93 is clamped to yLimit 80.
		xPoint = mPosPoint[1][0];
		yPoint = mPosPoint[1][1];

		cam.xCam = xPoint - GameCanvas.hw;
		cam.yCam = yPoint - GameCanvas.hh;
		if (cam.xCam < 0)
			cam.xCam = 0;
		if (cam.xCam > cam.xLimit)
			cam.xCam = cam.xLimit;

		if (cam.yCam < 0)
			cam.yCam = 0;
		if (cam.yCam > cam.yLimit)
			cam.yCam = cam.yLimit;

		cam.xTo = cam.xCam;
		cam.yTo = cam.yCam;
		// Close uses index -1, which commandTab handles.
		iCommand cmdBack = new iCommand(T.close, -1);
		if (!GameCanvas.isTouch)
			left = new iCommand(T.select, 0);
		else {
			cmdBack.setPos(PaintInfoGameScreen.fraBack.frameWidth / 2, GameCanvas.h - PaintInfoGameScreen.fraBack.frameHeight / 2,
					PaintInfoGameScreen.fraBack, cmdBack.caption);
		}
		right = cmdBack;

	}

	@Override
	public void Show() {
		Show(GameCanvas.currentScreen);
	}

	@Override
	public void Show(MainScreen lastScreen) {
		GameCanvas.start_Ok_Dialog(T.lockMap);
	}

	@Override
	public void commandPointer(int index, int subIndex) {
		super.commandPointer(index, subIndex);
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
		// Name text is drawn at cam.xCam + w so the translation cancels out and it stays at the
		// screen's top-right; the black copy, offset by 1 pixel, forms a shadow.
		g.setColor(-11181978);
		g.fillRect(0, 0, GameCanvas.w, GameCanvas.h, false);
		g.translate(-cam.xCam, -cam.yCam);
		g.drawImage(imgWorldMap, x, y, 0, false);
		if (timeSetPos == -1) {
			if (!GameCanvas.isTouch || GameCanvas.isPointerDown || GameCanvas.isPointerMove) {
				mFont.tahoma_7b_black.drawString(g, namePos[idPoint], cam.xCam + GameCanvas.w - 5, cam.yCam + 4, 1, false);
				mFont.tahoma_7b_white.drawString(g, namePos[idPoint], cam.xCam + GameCanvas.w - 4, cam.yCam + 5, 1, false);
			}
		}

		// The marker animates at one frame per two game ticks.
		fraMyPos.drawFrame(GameCanvas.gameTick / 2 % fraMyPos.nFrame, x + xplayer - 1, y + yplayer - 1, 0,
				3, g);

		if (!GameCanvas.isTouch)
			g.drawImage(imgSelect, x + xPoint, y + yPoint - dy, 33, false);
		if (!GameCanvas.menu2.isShowMenu)
			if (GameCanvas.currentDialog == null)
				if (GameCanvas.isTouch)
					super.paint(g);
				else
					paintCmd_OnlyText(g);
	}

	@Override
	public void update() {
		updateKey();
		// Held keys reset the countdown to 3 every update, so the snap happens two updates after
		// the last move.
		if (timeSetPos > 0) {
			timeSetPos--;
			if (timeSetPos == 1) {
				for (int i = 0; i < mPosPoint.length; i++) {
					if (CRes.abs(mPosPoint[i][0] - xPoint) <= 6
							&& CRes.abs(mPosPoint[i][1] - yPoint) <= 6) {
						xPoint = mPosPoint[i][0];
						yPoint = mPosPoint[i][1];
						idPoint = i;
						timeSetPos = -1;
						break;
					}
				}
			}
		}
		if (timeSetPos < 0) {
			// On a chosen point, the cursor bobs by gameTick % 4, from 0 to 3 pixels.
			dy = GameCanvas.gameTick % 4;
		} else
			dy = 0;

		cam.UpdateCamera();
	}




	public void updateKey() {
		if (GameCanvas.keyMyHold[4] || GameCanvas.keyMyHold[24]) {// left
			// The cursor is kept between 5 and 475 horizontally, and between 5 and 320 vertically.
			if (xPoint > 10)
				xPoint -= 5;
			else
				xPoint = 5;
			timeSetPos = 3;
			// The camera target follows only when the map is larger than the screen on that axis.
			if (cam.xLimit > 0)
				cam.xTo -= 5;
		} else if (GameCanvas.keyMyHold[6] || GameCanvas.keyMyHold[26]) {// right
			if (xPoint < (470))
				xPoint += 5;
			else
				xPoint = 475;
			timeSetPos = 3;
			if (cam.xLimit > 0)
				cam.xTo += 5;
		} else if (GameCanvas.keyMyHold[2] || GameCanvas.keyMyHold[22]) {// up
			if (yPoint > 10)
				yPoint -= 5;
			else
				yPoint = 5;
			timeSetPos = 3;
			if (cam.yLimit > 0)
				cam.yTo -= 5;
		} else if (GameCanvas.keyMyHold[8] || GameCanvas.keyMyHold[28]) {// down
			if (yPoint < (315))
				yPoint += 5;
			else
				yPoint = 320;
			timeSetPos = 3;
			if (cam.yLimit > 0)
				cam.yTo += 5;
		}

		super.updatekey();

	}

	@Override
	public void updatePointer() {
		super.updatePointer();
		if (GameCanvas.isPointerMove) {
			if (!ismove) {
				beginx = GameCanvas.px;
				beginy = GameCanvas.py;
				xafter = cam.xCam;
				yafter = cam.yCam;
				ismove = true;
			} else {
				// Dragging the finger 30 pixels right lowers xCam by 30 from its starting value,
				// clamped to the scroll range.
				cam.xCam = xafter - (GameCanvas.px - beginx);
				cam.yCam = yafter - (GameCanvas.py - beginy);
				if (cam.xCam < 0)
					cam.xCam = 0;
				if (cam.xCam > cam.xLimit)
					cam.xCam = cam.xLimit;
				if (cam.yCam < 0)
					cam.yCam = 0;
				if (cam.yCam > cam.yLimit)
					cam.yCam = cam.yLimit;
				cam.xTo = cam.xCam;
				cam.yTo = cam.yCam;
			}
		}
		if (GameCanvas.isPointerRelease || !GameCanvas.isPointerMove) {
			ismove = false;
			beginx = beginy = 0;
		}
		if (GameCanvas.isPointerDown || GameCanvas.isPointerMove) {
			// Converts the touch from screen to map coordinates: px + xCam - x.
			xPoint = GameCanvas.px + cam.xCam - x;
			yPoint = GameCanvas.py + cam.yCam - y;
		}
		// A touch picks a point at once within 8 pixels; a miss sets timeSetPos to 3, so update
		// retries with the 6-pixel radius.
		for (int i = 0; i < mPosPoint.length; i++) {
			if (CRes.abs(mPosPoint[i][0] - xPoint) <= 8
					&& CRes.abs(mPosPoint[i][1] - yPoint) <= 8) {
				idPoint = i;
				timeSetPos = -1;
				return;
			}
		}
		timeSetPos = 3;

	}
}
