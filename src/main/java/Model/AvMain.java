/*
 * AvMain supplies static painters for shadowed or outlined text, tiled dialog and panel
 * backgrounds, text fields and tabs, plus a base screen that owns three soft-key commands (left,
 * center, right). The painters read shared static images such as imgPopup, imgtextfield and tab,
 * and the tile array MainTabNew.imgTab. When GameCanvas.lowGraphic is set, they replace tiles with
 * flat fills or MainTabNew.paintRectLowGraphic. Instance code paints the commands along the bottom
 * edge and runs them from held keys or touch. The hook methods (update, commandPointer,
 * commandMenu, commandTab, keypress) have empty bodies here.
 */
package Model;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mImage;

import BraviVik.MainTabNew;
import BraviVik.iCommand;

import Main.GameCanvas;

public class AvMain {

	/**
	 * Read only by paintTabNew: index 0 is the top corner, index 1 the bottom corner and index 2
	 * the selection marker; index 3 is not read in this file.
	 */
	public static mImage[] tab = new mImage[4];
	public static mImage[] imghitScr = new mImage[3];
	public static mImage[] textf = new mImage[2];
	/**
	 * Tab fill palette; paintTabNew reads indices 0 to 2, and 3 and 4 are not read in this file.
	 */
	public static int[] color = new int[] { -12052464, -477112, -6778760,
			-2043720, -6649744 };
	/**
	 * Edge-line palette for paintDialog and paintDialogNew, which read indices 0, 1, 2 and 4.
	 */
	static int[] colorDia = new int[] { -8902126, -460632, -11467264,
			-477112, -477112 };
	public static mImage imghpmp, imgRect, imgHotKey2, imgcolorhpmp,
			imgcolorhpmp_back, imgtextfield, imgPopup, imgcolorhpSmall,
			imgcolorhpSmall_back, imgicongt, imgHotKey, imgBackInfo, imgInfo,
			imgMess, imgEyeDie, imgLock, imgSelect, imgSelect_1, imgFocusMap,
			imgDelaySkill, imgWorldMap, imgColorItem, imgGlass, imgLoadImg;
	public static FrameImage imgStun, imgSleep;
	/**
	 * Corner size used by paintTabNew for the tab images; it is a separate variable from the local
	 * wimg in paintDialog and paintDialogNew.
	 */
	public static int wimg;
	public static final int SELECTED_COLOR = -6517641;
	public static FrameImage fraDiamond, fraStar, fraPk, fraQuest,
			fraObjMiniMap, fraPlayerNo, fraPlayerDie, fraFogetPass, fraMonSample;
	/**
	 * Soft-key commands for the bottom left, center and right slots; a null slot is neither
	 * painted nor triggered.
	 */
	public iCommand left, center, right;
	public static mImage img18Plus;

	/**
	 * The black copy is drawn one pixel down and right first, so the colored text drawn last sits
	 * on top and the copy shows as a drop shadow.
	 */
	public static void Font3dColor(mGraphics g, String st, int x, int y,
			int f, byte color) {
		mFont.tahoma_7b_black.drawString(g, st, x + 1, y + 1, f, true);
		MainTabNew.setTextColorName(color).drawString(g, st, x, y, f, true);
	}

	/**
	 * Same shadow layout as Font3dColor, but the shadow takes the name color color instead of
	 * black.
	 */
	public static void Font3dColorAndColor(mGraphics g, String st, int x,
			int y, int f, byte color, byte color2) {
		MainTabNew.setTextColorName(color).drawString(g, st, x + 1, y + 1, f,
				true);
		MainTabNew.setTextColorName(color2).drawString(g, st, x, y, f, true);
	}

	public static void Font3dWhite(mGraphics g, String st, int x, int y, int f) {
		mFont.tahoma_7b_black.drawString(g, st, x + 1, y + 1, f, true);
		mFont.tahoma_7b_white.drawString(g, st, x, y, f, true);
	}

	/**
	 * Color 2 gets only a one-pixel drop shadow; any other value gets eight black copies around
	 * the text, forming a full outline. The final colored draw passes false where the shadow draws
	 * pass true.
	 */
	public static void FontBorderColor(mGraphics g, String st, int x, int y,
			int f, int color) {
		if (color == 2) {
			mFont.tahoma_7b_black.drawString(g, st, x + 1, y + 1, f, true);
		} else {
			mFont.tahoma_7b_black.drawString(g, st, x - 1, y - 1, f, true);
			mFont.tahoma_7b_black.drawString(g, st, x - 1, y + 1, f, true);
			mFont.tahoma_7b_black.drawString(g, st, x + 1, y - 1, f, true);
			mFont.tahoma_7b_black.drawString(g, st, x + 1, y + 1, f, true);
			mFont.tahoma_7b_black.drawString(g, st, x - 1, y, f, true);
			mFont.tahoma_7b_black.drawString(g, st, x + 1, y, f, true);
			mFont.tahoma_7b_black.drawString(g, st, x, y - 1, f, true);
			mFont.tahoma_7b_black.drawString(g, st, x, y + 1, f, true);
		}
		MainTabNew.setTextColorName(color).drawString(g, st, x, y, f, false);
	}

	public static void fill(int x, int y, int w, int h, int color, mGraphics g) {
		g.setColor(color);
		g.fillRect(x, y, w, h, false);
	}

	/**
	 * Width is raised to at least 35. wimg and himg count 32-pixel tiles inside a 3-pixel border.
	 * For w = 100, wimg = 94 / 32 = 2, so there are three columns at x+3, x+35 and x+w-35 = x+65;
	 * the last one overlaps the previous tile so its right edge lands exactly at x+w-3.
	 */
	public static void paintDialog(mGraphics g, int x, int y, int w, int h,
			int color) {
		if (w < 35)
			w = 35;
		int wimg = (w - 6) / 32;
		int himg = (h - 6) / 32;
		// Odd heights are rounded up to even after himg has been computed, so the tile count still
		// uses the original height.
		if (h % 2 != 0) {
			h++;
		}
		if (GameCanvas.lowGraphic) {
			// Low graphics maps only indices above 2: 8 and 12 become 4, every other one becomes
			// 3, and 0 to 2 pass through unchanged.
			if (color > 2) {
				if (color == 8 || color == 12)
					color = 4;
				else
					color = 3;

			}

			g.setColor(colorDia[0]);
			g.fillRect(x, y, w, h, false);
			g.setColor(colorDia[4]);
			g.drawRect(x + 1, y + 1, w - 3, h - 3, false);
			MainTabNew.paintRectLowGraphic(g, x + 3, y + 3, w - 6, h - 6, color);
		} else {
			// Below 32 pixels, himg is 0, so only row j = 0 runs and it is drawn at y. Each tile
			// is clipped through drawRegion to 32 by h, so it does not spill below the dialog.
			if (h < 32) {
				for (int i = 0; i <= wimg; i++) {
					for (int j = 0; j <= himg; j++) {
						if (i == wimg) {
							if (j == himg) {
								g
										.drawRegion(MainTabNew.imgTab[color], 0,
												0, 32, h, 0, x - 3 + w - 32, y,
												0, false);
							} else
								g
										.drawRegion(MainTabNew.imgTab[color], 0,
												0, 32, h, 0, x - 3 + w - 32, y
														+ 3 + j * 32, 0, false);
						} else if (j == himg) {
							g.drawRegion(MainTabNew.imgTab[color], 0, 0, 32, h,
									0, x + 3 + i * 32, y, 0, false);
						} else {
							g.drawRegion(MainTabNew.imgTab[color], 0, 0, 32, h,
									0, x + 3 + i * 32, y + 3 + j * 32, 0, false);
						}
					}
				}
			} else {
				// Full tiles are used here; the last column and row are pulled back to end 3
				// pixels inside the right and bottom edges, overlapping their neighbours.
				for (int i = 0; i <= wimg; i++) {
					for (int j = 0; j <= himg; j++) {
						if (i == wimg) {
							if (j == himg) {
								g.drawImage(MainTabNew.imgTab[color], x - 3 + w
										- 32, y - 3 + h - 32, 0, false);
							} else
								g.drawImage(MainTabNew.imgTab[color], x - 3 + w
										- 32, y + 3 + (j * 32), 0, false);
						} else if (j == himg) {
							g.drawImage(MainTabNew.imgTab[color], x + 3
									+ (i * 32), y - 3 + h - 32, 0, false);
						} else {
							g.drawImage(MainTabNew.imgTab[color], x + 3
									+ (i * 32), y + 3 + (j * 32), 0, false);
						}
					}
				}
			}
			// Four 5x5 corner pieces are cut from imgPopup, stacked vertically at source offsets
			// 0, 5, 10 and 15: top-left, top-right, bottom-right and bottom-left.
			g.drawRegion(imgPopup, 0, 0, 5, 5, 0, x, y, 0, false);
			g.drawRegion(imgPopup, 0, 5, 5, 5, 0, x + w - 5, y, 0, false);
			g.drawRegion(imgPopup, 0, 15, 5, 5, 0, x, y + h - 5, 0, false);
			g.drawRegion(imgPopup, 0, 10, 5, 5, 0, x + w - 5, y + h - 5, 0,
					false);

			// Three one-pixel lines are drawn per edge, each running w-6 or h-6 long from 3 pixels
			// in. Top and left use colorDia 0, 1, 2 from the outside in; bottom and right use 2,
			// 4, 0 from the outside in.
			g.setColor(colorDia[0]);
			g.fillRect(x + 3, y, w - 6, 1, false);
			g.fillRect(x, y + 3, 1, h - 6, false);
			g.setColor(colorDia[1]);
			g.fillRect(x + 3, y + 1, w - 6, 1, false);
			g.fillRect(x + 1, y + 3, 1, h - 6, false);
			g.setColor(colorDia[2]);
			g.fillRect(x + 3, y + 2, w - 6, 1, false);
			g.fillRect(x + 2, y + 3, 1, h - 6, false);
			g.setColor(colorDia[2]);
			g.fillRect(x + 3, y + h - 1, w - 6, 1, false);
			g.fillRect(x + w - 1, y + 3, 1, h - 6, false);
			g.setColor(colorDia[4]);
			g.fillRect(x + 3, y + h - 2, w - 6, 1, false);
			g.fillRect(x + w - 2, y + 3, 1, h - 6, false);
			g.setColor(colorDia[0]);
			g.fillRect(x + 3, y + h - 3, w - 6, 1, false);
			g.fillRect(x + w - 3, y + 3, 1, h - 6, false);
		}
	}

	/**
	 * Unlike paintDialog, this has no minimum width, always draws whole 32-pixel tiles, and skips
	 * interior tiles. In low graphics it delegates to paintDialog entirely.
	 */
	public static void paintDialogNew(mGraphics g, int x, int y, int w, int h,
			int color) {

		if (GameCanvas.lowGraphic) {
			paintDialog(g, x, y, w, h, color);
		} else {
			int wimg = (w - 6) / 32;
			int himg = (h - 6) / 32;
			if (h % 2 != 0) {
				h++;
			}

			for (int i = 0; i <= wimg; i++) {
				for (int j = 0; j <= himg; j++) {
					// only the border tiles are drawn
					if (j > 1 && j < himg - 1 && i > 0 && i < wimg) {
						// With himg = 5, interior columns skip only rows 2 and 3, so the top and
						// bottom bands stay two tiles deep (rows 0, 1, 4, 5).
						continue;
					}
					if (i == wimg) {
						if (j == himg) {
							g.drawImage(MainTabNew.imgTab[color], x - 3 + w
									- 32, y - 3 + h - 32, 0, false);
						} else
							g.drawImage(MainTabNew.imgTab[color], x - 3 + w
									- 32, y + 3 + (j * 32), 0, false);
					} else if (j == himg) {
						g.drawImage(MainTabNew.imgTab[color], x + 3 + (i * 32),
								y - 3 + h - 32, 0, false);
					} else {
						g.drawImage(MainTabNew.imgTab[color], x + 3 + (i * 32),
								y + 3 + (j * 32), 0, false);
					}
				}
			}
			g.drawRegion(imgPopup, 0, 0, 5, 5, 0, x, y, 0, false);
			g.drawRegion(imgPopup, 0, 5, 5, 5, 0, x + w - 5, y, 0, false);
			g.drawRegion(imgPopup, 0, 15, 5, 5, 0, x, y + h - 5, 0, false);
			g.drawRegion(imgPopup, 0, 10, 5, 5, 0, x + w - 5, y + h - 5, 0,
					false);

			g.setColor(colorDia[0]);
			g.fillRect(x + 3, y, w - 6, 1, false);
			g.fillRect(x, y + 3, 1, h - 6, false);
			g.setColor(colorDia[1]);
			g.fillRect(x + 3, y + 1, w - 6, 1, false);
			g.fillRect(x + 1, y + 3, 1, h - 6, false);
			g.setColor(colorDia[2]);
			g.fillRect(x + 3, y + 2, w - 6, 1, false);
			g.fillRect(x + 2, y + 3, 1, h - 6, false);
			g.setColor(colorDia[2]);
			g.fillRect(x + 3, y + h - 1, w - 6, 1, false);
			g.fillRect(x + w - 1, y + 3, 1, h - 6, false);
			g.setColor(colorDia[4]);
			g.fillRect(x + 3, y + h - 2, w - 6, 1, false);
			g.fillRect(x + w - 2, y + 3, 1, h - 6, false);
			g.setColor(colorDia[0]);
			g.fillRect(x + 3, y + h - 3, w - 6, 1, false);
			g.fillRect(x + w - 3, y + 3, 1, h - 6, false);
		}
	}

	/**
	 * Tiles start at x,y with no border inset, and the last column and row are aligned to the
	 * right and bottom edges. For w = 70, w / 32 = 2, giving columns at x, x+32 and x+38. The
	 * low-graphics index mapping matches paintDialog.
	 */
	public static void paintRectNice(mGraphics g, int x, int y, int w, int h,
			byte typeBg) {
		if (h % 2 == 1)
			h++;

		if (GameCanvas.lowGraphic) {
			if (typeBg > 2) {
				if (typeBg == 8 || typeBg == 12)
					typeBg = 4;
				else
					typeBg = 3;
			}
			MainTabNew.paintRectLowGraphic(g, x, y, w, h, typeBg);
		} else {
			for (int i = 0; i <= w / 32; i++) {
				for (int j = 0; j <= h / 32; j++) {
					if (i == w / 32) {
						if (j == h / 32) {
							g.drawImage(MainTabNew.imgTab[typeBg], x + w - 32, y
									+ h - 32, 0, false);
						}

						else
							g.drawImage(MainTabNew.imgTab[typeBg], x + w - 32,
									y + (j * 32), 0, false);
					} else if (j == h / 32) {
						g.drawImage(MainTabNew.imgTab[typeBg], x + (i * 32), y
								+ h - 32, 0, false);
					} else {
						g.drawImage(MainTabNew.imgTab[typeBg], x + (i * 32), y
								+ (j * 32), 0, false);
					}
				}
			}
		}
	}

	/**
	 * Focus switches the fill color and shifts every source row in imgtextfield down by 30. The
	 * two fills form a cross that leaves the 4x4 corner squares uncovered, so the corner pieces
	 * drawn first stay visible.
	 */
	public static void paintRectText(mGraphics g, int x, int y, int w, int h,
			boolean focus) {
		g.setColor(-4155296);
		if (focus)
			g.setColor(-132648);
		g.drawRegion(imgtextfield, 0, focus ? 30 : 0, 4, 15, 0, x, y, 0, true);
		g.drawRegion(imgtextfield, 0, focus ? 30 + 15 : 15, 4, 15, 0, x + w - 4,
				y + h - 15, 0, true);
		g.drawRegion(imgtextfield, 0, focus ? 30 + 11 : 11, 4, 4, 0, x, y + h
				- 4, 0, true);
		g.drawRegion(imgtextfield, 0, focus ? 30 + 15 : 15, 4, 4, 0, x + w - 4,
				y, 0, true);
		g.fillRect(x + 4, y, w - 8, h, true);
		g.fillRect(x, y + 4, w, h - 8, true);
	}

	/**
	 * In low graphics it falls back to paintDialog and ignores isSelected. Otherwise the height is
	 * raised to 32, then three stepped fills (color 0, 1, 0) and an inner color 2 fill are drawn.
	 * Tiles are inset 8 px horizontally and 7 px vertically, with the last column and row at
	 * x+w-39 and y+h-37. Last come the corner images, where the right-hand ones reuse tab[0] and
	 * tab[1] through drawRegion with transform 2.
	 */
	public static void paintTabNew(mGraphics g, int x, int y, int w, int h,
			boolean isSelected, byte typeBg) {
		if (GameCanvas.lowGraphic) {
			paintDialog(g, x, y, w, h, typeBg);
		} else {
			if (h < 32)
				h = 32;
			g.setColor(color[0]);
			g.fillRect(wimg + x - 2, y + 3, w - wimg * 2 + 4, h - 5, false);
			g.fillRect(x + 4, wimg + y - 2, w - 8, h - wimg * 2 + 4, false);
			g.setColor(color[1]);
			g.fillRect(wimg + x - 2, y + 4, w - wimg * 2 + 4, h - 7, false);
			g.fillRect(x + 5, wimg + y - 2, w - 10, h - wimg * 2 + 4, false);
			g.setColor(color[0]);
			g.fillRect(wimg + x - 2, y + 5, w - wimg * 2 + 4, h - 9, false);
			g.fillRect(x + 6, wimg + y - 2, w - 12, h - wimg * 2 + 4, false);
			g.setColor(color[2]);
			g.fillRect(x + 7, y + 6, w - 14, h - 12, false);
			for (int i = 0; i <= (w - 15) / 32; i++) {
				for (int j = 0; j <= (h - 11) / 32; j++) {
					if (i == (w - 15) / 32) {
						if (j == (h - 11) / 32) {
							g.drawImage(MainTabNew.imgTab[typeBg], x + w - 39,
									y + h - 37, 0, false);
						} else
							g.drawImage(MainTabNew.imgTab[typeBg], x + w - 39,
									y + 7 + (j * 32), 0, false);
					} else if (j == (h - 11) / 32) {
						g.drawImage(MainTabNew.imgTab[typeBg],
								x + 8 + (i * 32), y + h - 37, 0, false);
					} else {
						g.drawImage(MainTabNew.imgTab[typeBg],
								x + 8 + (i * 32), y + 7 + (j * 32), 0, false);
					}
				}
			}
			g.drawImage(tab[0], x, y, 0, false);
			g.drawRegion(tab[0], 0, 0, wimg, wimg, 2, x + w - wimg, y, 0, false);
			g.drawImage(tab[1], x + 2, y + h - wimg, 0, false);
			g.drawRegion(tab[1], 0, 0, 30, 30, 2, x + w - 32, y + h - wimg, 0,
					false);
			if (isSelected) {
				g.drawImage(tab[2], x + w / 2, y + 2, 3, false);
			}
		}
	}

	public void update() {

	}

	/**
	 * Translation is reset before painting. Commands are skipped while a dialog is open or menu2
	 * is shown, so buttons never draw over them.
	 */
	public void paint(mGraphics g) {
		GameCanvas.resetTrans(g);
		if (GameCanvas.currentDialog == null && !GameCanvas.menu2.isShowMenu) {
			paintCmd(g);
		}
	}

	/**
	 * Keys 5, 12 and 13 are tested in that order as an else-if chain, so at most one command runs
	 * per call. If the first held key's command is null, nothing runs. Both the pressed and hold
	 * states are cleared before perform, so one hold triggers once.
	 */
	public void updatekey() {
		if (GameCanvas.keyMyHold[5]) {
			if (center != null) {
				GameCanvas.clearKeyPressed(5);
				GameCanvas.clearKeyHold(5);
				center.perform();
			}
		} else if (GameCanvas.keyMyHold[12]) {
			if (left != null) {
				GameCanvas.clearKeyPressed(12);
				GameCanvas.clearKeyHold(12);
				left.perform();
			}
		} else if (GameCanvas.keyMyHold[13]) {
			if (right != null) {
				GameCanvas.clearKeyPressed(13);
				GameCanvas.clearKeyHold(13);
				right.perform();
			}
		}
	}

	/**
	 * Touch only, and all three slots are checked on every call. A command with its own position
	 * handles the pointer itself. Otherwise a tap inside its bottom zone (2*wCommand wide, from
	 * h-hCommand-5, hCommand+10 tall) performs it. The zone starts at x 0 for left, w-2*wCommand
	 * for right, and hw-wCommand for center.
	 */
	public void updatePointer() {
		if (GameCanvas.isTouch) {
			if (left != null) {
				if (left.isPosCmd())
					left.updatePointer();
				else if (GameCanvas.isPointSelect(0, GameCanvas.h
						- GameCanvas.hCommand - 5, GameCanvas.wCommand * 2,
						GameCanvas.hCommand + 10))
					left.perform();
			}
			if (right != null) {
				if (right.isPosCmd())
					right.updatePointer();
				else if (GameCanvas.isPointSelect(GameCanvas.w
						- GameCanvas.wCommand * 2, GameCanvas.h
						- GameCanvas.hCommand - 5, GameCanvas.wCommand * 2,
						GameCanvas.hCommand + 10))
					right.perform();
			}
			if (center != null) {
				if (center.isPosCmd())
					center.updatePointer();
				else if (GameCanvas.isPointSelect(GameCanvas.hw
						- GameCanvas.wCommand, GameCanvas.h
						- GameCanvas.hCommand - 5, GameCanvas.wCommand * 2,
						GameCanvas.hCommand + 10))
					center.perform();
			}
		}
	}

	/**
	 * Both branches place buttons with their vertical center at h-hButtonCmd/2-1: left at x
	 * wCommand, right mirrored at w-wCommand, and center at hw. The small-screen path differs only
	 * by its own translation reset.
	 */
	public void paintCmd(mGraphics g) {
		if (GameCanvas.isSmallScreen) {
			paintCmdSmall(g);
		} else {
			if (left != null)
				left.paint(g, GameCanvas.wCommand, GameCanvas.h
						- iCommand.hButtonCmd / 2 - 1);
			if (right != null)
				right.paint(g, GameCanvas.w - GameCanvas.wCommand,
						GameCanvas.h - iCommand.hButtonCmd / 2 - 1);
			if (center != null)
				center.paint(g, GameCanvas.hw, GameCanvas.h
						- iCommand.hButtonCmd / 2 - 1);

		}

	}

	public void paintCmdSmall(mGraphics g) {
		GameCanvas.resetTrans(g);
		if (left != null)
			left.paint(g, GameCanvas.wCommand, GameCanvas.h
					- iCommand.hButtonCmd / 2 - 1);
		if (right != null)
			right.paint(g, GameCanvas.w - GameCanvas.wCommand, GameCanvas.h
					- iCommand.hButtonCmd / 2 - 1);
		if (center != null)
			center.paint(g, GameCanvas.hw, GameCanvas.h
					- iCommand.hButtonCmd / 2 - 1);

	}

	/**
	 * Uses the same dialog and menu guard as paint, but draws captions only, with Font3dWhite
	 * shadows at x 30 and w-30.
	 */
	public void paintCmd_OnlyText(mGraphics g) {
		if (!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null) {
			GameCanvas.resetTrans(g);
			if (GameCanvas.isSmallScreen) {
				paintCmd_OnlyText_Small(g);
			} else {
				if (left != null)
					Font3dWhite(g, left.caption, 30, GameCanvas.h
							- GameCanvas.hCommand / 2 - 4, 2);
				if (right != null)
					Font3dWhite(g, right.caption, GameCanvas.w - 30,
							GameCanvas.h - GameCanvas.hCommand / 2 - 4,
							2);
				if (center != null)
					Font3dWhite(g, center.caption, GameCanvas.hw, GameCanvas.h
							- GameCanvas.hCommand / 2 - 4, 2);
			}
		}
	}

	/**
	 * Plain white captions with no shadow, placed closer to the edges (27 px) and lower
	 * (h-hCommand/2+1). It has no dialog guard or translation reset of its own.
	 */
	public void paintCmd_OnlyText_Small(mGraphics g) {
		if (left != null)
			mFont.tahoma_7b_white.drawString(g, left.caption, 27,
					GameCanvas.h - GameCanvas.hCommand / 2 + 1,
					2, false);
		if (right != null)
			mFont.tahoma_7b_white.drawString(g, right.caption,
					GameCanvas.w - 27, GameCanvas.h - GameCanvas.hCommand / 2
							+ 1, 2, false);
		if (center != null)
			mFont.tahoma_7b_white.drawString(g, center.caption,
					GameCanvas.hw, GameCanvas.h - GameCanvas.hCommand / 2 + 1,
					2, false);
	}

	/**
	 * The outer dialog extends 6 px past each side. Below a header hCommand tall sits a
	 * background-2 panel, and the title is centered at x+w/2, a quarter of the header down.
	 */
	public void paintFormList(mGraphics g, int x, int y, int w, int h,
			String st) {
		paintDialogNew(g, x - 6, y - 6, w + 12, h + 12, 0);
		paintRectNice(g, x, y + GameCanvas.hCommand, w, h - GameCanvas.hCommand,
				(byte) 2);
		MainTabNew.paintNameItem(g, x + w / 2, y + GameCanvas.hCommand / 4, w,
				st, 7);
	}

	/**
	 * This hook and the following command and key hooks are empty here and do nothing unless
	 * overridden.
	 */
	public void commandPointer(int x, Object p) {

	}

	public void commandPointer(int index, int subindex) {

	}

	public void commandMenu(int index, int menuIndex) {

	}

	public void commandTab(int index, int sIndex) {

	}

	public void keypress(int keyCode) {

	}

	/**
	 * Corrects only an index that falls outside 0..max. With max = 4: -1 becomes 4 when cycling
	 * and 0 otherwise, and 5 becomes 0 when cycling and 4 otherwise. Values further out still land
	 * on an end, never wrapping by more than that.
	 */
	public int resetSelect(int select, int max, boolean isCycle) {
		if (select < 0) {
			if (isCycle) {
				select = max;
			} else {
				select = 0;
			}
		} else if (select > max) {
			if (isCycle) {
				select = 0;
			} else {
				select = max;
			}
		}
		return select;
	}

	/**
	 * A black outer rectangle is drawn with the fill inset 2 px, leaving a 2-pixel border.
	 */
	public void paintRect(mGraphics g, int x, int y, int w, int h) {
		g.setColor(0);
		g.fillRect(x, y, w, h, false);
		g.setColor(-15703219);
		g.fillRect(x + 2, y + 2, w - 4, h - 4, false);
	}

	/**
	 * Same 2-pixel border as the plain overload; selection only swaps the inner fill color.
	 */
	public void paintRect(mGraphics g, int x, int y, int w, int h,
			boolean isSelected) {
		g.setColor(0);
		g.fillRect(x, y, w, h, false);
		g.setColor(-15703219);
		if (isSelected)
			g.setColor(-1);
		g.fillRect(x + 2, y + 2, w - 4, h - 4, false);
	}

	/**
	 * Caller-chosen border (color1) and fill (color2), with the same 2-pixel inset.
	 */
	public void paintRect(mGraphics g, int x, int y, int w, int h, int color1,
			int color2) {
		g.setColor(color1);
		g.fillRect(x, y, w, h, false);
		g.setColor(color2);
		g.fillRect(x + 2, y + 2, w - 4, h - 4, false);
	}

	/**
	 * Flat highlight fill in SELECTED_COLOR with no border.
	 */
	public void paintSelect(mGraphics g, int x, int y, int w, int h) {
		g.setColor(SELECTED_COLOR);
		g.fillRect(x, y, w, h, false);
	}
}
