/*
 * Shows the player's quest tab, which lists either in-progress quests (main quests, then sub
 * quests) or finished quests, followed by a "view map" button. A detail panel shows the selected
 * quest's text. tabSelect picks the list and idSelect picks a row. resetTab recomputes the row
 * count and the scroll limit of the shared MainScreen.cameraSub. paint draws rows shifted by that
 * camera. Pointer and key handlers move idSelect and then call setPaint, which rebuilds the detail
 * text through QuestSelect. commandPointer dispatches command indices: 0 opens the map, 1 reads
 * the quest, 2 asks to cancel, 3 sends the cancel, -1 goes back.
 */
package BraviVik;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.CatalogyMonster;
import GameObjects.MainMonster;
import GameObjects.MainQuest;

import GameScreen.MainScreen;
import GameScreen.MapScr;
import GameScreen.PaintInfoGameScreen;
import GameScreen.SelectCharScreen;
import GameScreen.TabScreenNew;

import Main.GameCanvas;

import Model.AvMain;
import Model.T;

import netcommand.global.GlobalService;

public class TabQuest extends MainTabNew {
	/**
	 * Names for item-type quests, indexed by the values in quest.mIdQuest; while null, progress
	 * lines for those quests carry no name.
	 */
	public static String[] nameItemQuest = null;

	/**
	 * Set to the most recently constructed instance.
	 */
	static TabQuest me = null;

	Scroll scr = new Scroll();

	/**
	 * 0 shows in-progress quests, 1 shows finished quests.
	 */
	int tabSelect = 0;

	/**
	 * Number of selectable quest rows in the current tab; an idSelect equal to maxSize means the
	 * "view map" button row.
	 */
	int maxSize = 0;

	/**
	 * In tab 0 this indexes main quests first, then sub quests starting at the main list's size;
	 * in tab 1 it indexes vecQuestFinish.
	 */
	int idSelect = 0;

	/**
	 * Commands drawn over the detail panel; setPaint empties and refills it.
	 */
	mVector vecListCmd = new mVector("TabQuest vecListCmd");

	/**
	 * isTran marks an ongoing drag and yCambegin holds the camera offset at drag start, so the
	 * list scrolls by the finger's total travel.
	 */
	boolean isTran = false;

	int yCambegin = 0;

	/**
	 * Height of one list row; also the unit resetTab and the pointer hit-tests use to turn pixels
	 * into rows.
	 */
	int HQuest = 0;

	/**
	 * Each command's number is the index commandPointer switches on.
	 */
	iCommand cmdView;

	iCommand cmdRead;

	iCommand cmdBack;

	iCommand cmdCancle;

	public TabQuest(String s) {
		typeTab = 4;
		me = this;
		nameTab = "";

		// Touch screens use the taller command height so rows are easier to tap.
		HQuest = GameCanvas.hText;
		if (GameCanvas.isTouch)
			HQuest = GameCanvas.hCommand;
		xBegin = xTab + wOneItem + wOne5 * 3;
		yBegin = yTab + GameCanvas.h / 5 + wOneItem;
		// Runs before the commands below exist, so any command references init reads are still
		// null here.
		init();
		cmdView = new iCommand(T.view, 0, this);
		cmdRead = new iCommand(T.read, 1, this);
		cmdBack = new iCommand(T.back, -1, this);
		cmdCancle = new iCommand(T.cancel, 2, this);

		// Places the cancel button at the horizontal centre near the bottom of the detail panel;
		// is320 layouts move it 5 px lower and give it a button frame.
		cmdCancle.setPos(xlongwidth + (longwidth / 2), (this.ylongwidth
				+ this.hSmall - 15), null, cmdCancle.caption);
		if (is320)
			cmdCancle.setPos(cmdCancle.xCmd, (this.ylongwidth + this.hSmall
					- 10), PaintInfoGameScreen.fraButton2, cmdCancle.caption);
		if (GameCanvas.isTouch)
			cmdBack.caption = T.close;
	}

	private void paintRong(mGraphics g, int x, int y) {
		mFont.tahoma_7_white.drawString(g, T.khongconhiemvu, x, y, 2,
				false);
	}

	/**
	 * Maps idSelect onto the two in-progress lists and rebuilds that quest's strShowDialog before
	 * returning it; any other index, such as the map button row, returns null. Example: 2 main and
	 * 3 sub quests with idSelect 3 gives sub element 1. The text is reset to strShortDetail first,
	 * so repeated calls don't stack progress lines.
	 */
	public MainQuest QuestSelect() {
		MainQuest quest;
		int tempSize = MainQuest.vecQuestDoing_Main.size();
		if (idSelect >= 0
				&& idSelect < tempSize + MainQuest.vecQuestDoing_Sub.size()) {
			if (idSelect < tempSize) {
				quest = (MainQuest) MainQuest.vecQuestDoing_Main
						.elementAt(idSelect);
				quest.strShowDialog = quest.strShortDetail;
				// Only types 0 and 1 get a progress line per target, formatted as "name:
				// got/total", or just "got/total" when no name is found.
				if (quest.typeQuest == 0 || quest.typeQuest == 1) {
					quest.strShowDialog += "\n " + T.mucdohoanthanh;
					CatalogyMonster temp = null;
					for (int i = 0; i < quest.mIdQuest.length; i++) {
						String Name = "";
						// Type 1 takes names from the monster catalogue; other types take them
						// from nameItemQuest.
						if (quest.typeQuest == 1) {
							temp = MainMonster
									.getCatalogyMonster(quest.mIdQuest[i]);
							if (temp != null)
								Name = temp.name;
						} else {
							if (nameItemQuest != null)
								Name = nameItemQuest[quest.mIdQuest[i]];
						}
						quest.strShowDialog += "\n "
								+ Name
								+ (Name.equals("") ? "" : ": ")
								+ quest.mQuestGot[i] + "/"
								+ quest.mtotalQuest[i];
					}
				}
			} else {
				quest = (MainQuest) MainQuest.vecQuestDoing_Sub.elementAt(idSelect
						- tempSize);
				quest.strShowDialog = quest.strShortDetail;
				if (quest.typeQuest == 0 || quest.typeQuest == 1) {
					quest.strShowDialog += "\n " + T.mucdohoanthanh;
					CatalogyMonster temp = null;
					for (int i = 0; i < quest.mIdQuest.length; i++) {
						String Name = "";
						if (quest.typeQuest == 1) {
							Name = "";
							if (MainMonster.getCatalogyMonster(quest.mIdQuest[i]) != null) {
								temp = MainMonster
										.getCatalogyMonster(quest.mIdQuest[i]);
								if (temp != null)
									Name = temp.name;
							}
						} else {
							if (nameItemQuest != null) {
								mSystem.println("loi quest " + quest.mIdQuest[i]
										+ " " + nameItemQuest.length + " "
										+ quest.typeQuest);
								Name = nameItemQuest[quest.mIdQuest[i]];
							}
						}
						quest.strShowDialog += "\n "
								+ Name
								+ (Name.equals("") ? "" : ": ")
								+ quest.mQuestGot[i] + "/"
								+ quest.mtotalQuest[i];
					}
				}
			}
		} else {
			quest = null;
		}
		return quest;
	}

	int wMainTab = 0;

	int hmax = 0;

	int xselect = 0;

	/**
	 * Returns focus to the tab header row and the selection to the first row before the base
	 * handling.
	 */
	public void backTab() {
		Focus = 0;
		idSelect = 0;
		super.backTab();
	}

	int yMap = 0;

	int xMap = 0;

	public void commandPointer(int index, int subIndex) {
		switch (index) {
		case 0:
			MapScr.gI().Show();
			break;
		case 1:
			MainQuest quest = QuestSelect();
			if (quest != null)
				GameCanvas.start_Quest_DialogRead(quest);
			break;
		// Opens a confirmation dialog whose command index 3 comes back into this method.
		case 2:
			if (questCurrent != null) {
				GameCanvas.start_Left_Dialog(T.hoihuyQuest
						+ questCurrent.name, new iCommand(T.cancel, 3,
						this));

			} else
				return;
			break;
		case 3:
			if (questCurrent != null) {
				// Sends the quest ID, 0 for a main quest or 1 for a sub quest, and action 2. The
				// tab is then recomputed because the quest lists may change.
				GlobalService.gI().quest((short) questCurrent.ID,
						(byte) ((questCurrent.isMain) ? 0 : 1), (byte) 2);
				mSystem.println("huy nhiem vu ");
				resetTab(true);
				GameCanvas.end_Dialog();
			} else
				return;
			break;
		case -1:
			backTab();
			break;
		}
		super.commandPointer(index, subIndex);
	}

	public void init() {
		// Must run first, because resetTab sets wMainTab and xdich is derived from it.
		resetTab(true);
		// Centres the two tab headers, each wMainTab wide, inside the wblack-wide area.
		xdich = (wblack - wMainTab * 2) / 2;
		if (!GameCanvas.isTouch) {
			right = cmdBack;
		}
		name = null;
		mContent = null;
		mPlusContent = null;
		questCurrent = null;
		listContent = null;
		super.init();
	}

	public void paint(mGraphics g) {
		int tempX = xTab + wOneItem + wOne5 * 3 + xdich;
		int tempY = yTab + GameCanvas.h / 5 + wOne5;

		// The tab not shown is drawn plainly, and the shown tab is drawn with the focus graphic at
		// xselect. Tab 0 always sits in the left slot and tab 1 in the right slot, matching the
		// hit-tests in updatePointer.
		if (tabSelect == 0) {
			paintTabBig(g, tempX + wMainTab, tempY - 1, wMainTab);
			mFont.tahoma_7_white.drawString(g, T.mQuest[1], tempX
					+ wMainTab + wMainTab / 2, tempY + wOneItem / 2 - 7, 2,
					false);
		} else {

			paintTabBig(g, tempX, tempY - 1, wMainTab);
			mFont.tahoma_7_white.drawString(g, T.mQuest[0], tempX
					+ wMainTab / 2, tempY + wOneItem / 2 - 7, 2, false);
			tempX += wMainTab;
		}
		xselect = tempX;
		paintTabFocus(g, xselect, tempY - 1, wMainTab);
		// The header label turns bold once focus moves into the list.
		mFont temp = (Focus == 0 ? mFont.tahoma_7_white
				: mFont.tahoma_7b_white);
		temp.drawString(g, T.mQuest[tabSelect], xselect + wMainTab / 2,
				tempY + wOneItem / 2 - 7, 2, false);
		// The list is clipped to its area and shifted up by the camera's yCam, so rows are drawn
		// in unscrolled content coordinates.
		g.setClip(xBegin, yBegin, wblack, hblack);
		g.translate(0, -MainScreen.cameraSub.yCam);
		int yRun = yBegin + 4;
		int xRun = xBegin + 4;
		// i counts only selectable rows, not group headers. After the loops it equals maxSize,
		// which is the index that highlights the map button.
		int i = 0;
		if (maxSize == 0) {
			paintRong(g, xRun - 4 + wblack / 2, yRun + wOne5);
			yRun += HQuest;
		} else if (tabSelect == 1) {
			for (int j = 0; j < MainQuest.vecQuestFinish.size(); j++) {
				if (Focus == 1 && idSelect == j) {
					g.drawRegion(AvMain.imgSelect, 0, 0, 12, 16, 4,
							xRun - GameCanvas.gameTick % 3, yRun, 0, true);
				}
				MainQuest qr = (MainQuest) MainQuest.vecQuestFinish
						.elementAt(j);
				mFont.tahoma_7b_white.drawString(g, qr.name, xRun + 18, yRun,
						0, true);
				// The selected finished quest expands to show its help lines, each
				// GameCanvas.hText tall.
				if (Focus == 1 && idSelect == j) {
					for (int k = 0; k < qr.mstrHelp.length; k++) {
						yRun += GameCanvas.hText;
						mFont.tahoma_7_white.drawString(g, qr.mstrHelp[k],
								xRun + 25, yRun, 0, true);
					}
				}
				yRun += HQuest;
				i++;
			}
		} else {
			if (MainQuest.vecQuestDoing_Main.size() > 0) {
				Font3dWhite(g, T.mainQuest, xRun, yRun, 0);
				yRun += HQuest;
				for (int j = 0; j < MainQuest.vecQuestDoing_Main.size(); j++) {
					if (Focus == 1 && idSelect == i) {
						g.drawRegion(SelectCharScreen.imgSelect, 0, 0, 12, 16,
								4, xRun - GameCanvas.gameTick % 3,
								yRun, 0, false);
					}
					MainQuest qr = (MainQuest) MainQuest.vecQuestDoing_Main
							.elementAt(j);
					mFont.tahoma_7b_white.drawString(g, qr.name, xRun + 18,
							yRun, 0, false);
					yRun += HQuest;
					i++;
				}
			}
			if (MainQuest.vecQuestDoing_Sub.size() > 0) {
				Font3dWhite(g, T.subQuest, xRun, yRun, 0);
				yRun += HQuest;
				for (int j = 0; j < MainQuest.vecQuestDoing_Sub.size(); j++) {
					MainQuest qr = (MainQuest) MainQuest.vecQuestDoing_Sub
							.elementAt(j);
					if (Focus == 1 && idSelect == i) {
						g.drawRegion(SelectCharScreen.imgSelect, 0, 0, 12, 16,
								4, xRun - GameCanvas.gameTick % 3,
								yRun, 0, false);
					}
					mFont.tahoma_7b_white.drawString(g, qr.name, xRun + 18,
							yRun, 0, false);
					yRun += HQuest;
					i++;
				}
			}
		}
		// Adds half a row of spacing before the map button.
		yRun += HQuest / 2;
		if (Focus == 1 && idSelect == i) {
			// highlight the "view map" button
			g.setColor(color[3]);
			g.fillRect(xBegin + wblack / 2 - 49, yRun - 1, 98, 18, false);
		}
		// xMap and yMap are stored in content coordinates; updatePointer subtracts yCam to
		// hit-test them on screen.
		xMap = xBegin + wblack / 2 - 48;
		yMap = yRun;
		if (GameCanvas.lowGraphic) {
			paintRectLowGraphic(g, xMap, yMap, 96, 16, 4);
		} else
			for (int j = 0; j < 4; j++)
				g.drawRegion(imgTab[8], 0, 0, 24, 16, 0, xMap + j
						* 24, yMap, 0, false);
		mFont.tahoma_7_white.drawString(g, T.viewMap, xBegin + wblack
				/ 2, yRun + 2, 2, false);

		// The detail panel appears only when it has width, the list has focus, and setPaint found
		// a quest.
		if (longwidth > 0 && Focus == 1 && name != null) {
			paintInfoQuest(g);
			if (vecListCmd != null) {
				for (int j = 0; j < vecListCmd.size(); j++) {
					iCommand cmd = (iCommand) vecListCmd.elementAt(j);
					cmd.paint(g, cmd.xCmd, cmd.yCmd);
				}
			}
		}
		g.endClip();
	}

	public void paintInfoQuest(mGraphics g) {
		TabScreenNew.timeRepaint = 10;
		// The panel is drawn without the list's camera translation.
		GameCanvas.resetTrans(g);
		paintNameItem(g, xlongwidth + (longwidth / 2), ylongwidth + wOneItem / 2
				- 5, longwidth, name, colorName);

		g.setClip(xlongwidth + 1, ylongwidth + 1, longwidth - 2, hSmall - 2);
		g.saveCanvas();

		g.ClipRec(xlongwidth, ylongwidth + wOneItem + 2 - GameCanvas.hText
				+ (wOneItem - GameCanvas.hText + GameCanvas.hText / 4),
				longwidth, hMaxContent - wOneItem - 2 - iCommand.hButtonCmd / 2);

		int yBegin = ylongwidth + (wOneItem - GameCanvas.hText + GameCanvas.hText / 4);
		GameCanvas.resetTrans(g);
		// Sets up the panel's own scroller with one step per content line, plus two extra lines.
		scr.setStyle((mContent.length + 2),
				(GameCanvas.hText + 2), xlongwidth, yBegin
						+ wOneItem + 2 - GameCanvas.hText * 2, longwidth,
				hMaxContent + GameCanvas.hText, true, 1);
		scr.setClip(g, xlongwidth, yBegin
				+ wOneItem + 2 - GameCanvas.hText, longwidth, hMaxContent
				- wOneItem - 2 - iCommand.hButtonCmd / 2);
		if (mContent != null) {
			mFont temp = null;
			for (int i = 0; i < mContent.length; i++) {
				if (mContent[i] != null) {
					if (mcolor != null)
						temp = setTextColor(mcolor[i]);
					else
						temp = mFont.tahoma_7_white;
					temp
							.drawString(g, mContent[i], xlongwidth + 4, yBegin
									+ 2 + (i + 1) * GameCanvas.hText, 0, true);
					if (mSubContent != null) {
						// The secondary text on each line starts 5 px to the right of the primary
						// text.
						int plus = temp.getWidth(mContent[i]) + 5;
						setTextColor(mSubColor[i]).drawString(g,
								mSubContent[i], xlongwidth + plus + 4, yBegin
										+ 2 + (i + 1) * GameCanvas.hText, 0,
								true);
					}
				}
			}
		}
		mGraphics.resetTransAndroid(g);
		g.restoreCanvas();
		g.endClip();
		GameCanvas.resetTrans(g);

	}

	/**
	 * Tiles 32-px pieces from i = 0 through w / 32 inclusive: a left cap, middle pieces, and a
	 * mirrored cap (transform 2) anchored at x + w - 32, so the right edge lines up even when w is
	 * not a multiple of 32.
	 */
	public void paintTabBig(mGraphics g, int x, int y, int w) {
		if (GameCanvas.lowGraphic)
			MainTabNew.paintRectLowGraphic(g, x, y, w, wOneItem - wOne5 + 1, 3);
		else
			for (int i = 0; i <= w / 32; i++) {
				if (i == 0) {
					g.drawRegion(imgTab[11], 0, 0, 32, wOneItem - wOne5 + 1, 0,
							x, y, 0, false);
				} else if (i == w / 32) {
					g.drawRegion(imgTab[11], 0, 0, 32, wOneItem - wOne5 + 1, 2,
							x + w - 32, y, 0, false);
				} else
					g.drawRegion(imgTab[10], 0, 0, 32, wOneItem - wOne5 + 1,
							0, x + i * 32, y, 0, false);
			}
	}

	/**
	 * Same tiling as paintTabBig, using the focused-tab images at a fixed 32 px height.
	 */
	public void paintTabFocus(mGraphics g, int x, int y, int w) {
		if (GameCanvas.lowGraphic)
			MainTabNew.paintRectLowGraphic(g, x, y, w, 32, 2);
		else
			for (int i = 0; i <= w / 32; i++) {
				if (i == 0) {
					g.drawImage(imgTab[9], x, y, 0, false);
				} else if (i == w / 32) {
					g.drawRegion(imgTab[9], 0, 0, 32, 32, 2, x + w - 32, y, 0,
							false);
				} else
					g.drawImage(imgTab[2], x + i * 32, y, 0, false);
			}
	}

	/**
	 * Counts content rows to set the scroll limit. Tab 0 counts each quest, one header per
	 * non-empty group, and 2 more rows. Example: 2 main and 1 sub quest give 3 + 1 + 1 + 2 = 7
	 * rows, so hmax = 7 * HQuest - hblack + 5, clamped at 0.
	 */
	public void resetTab(boolean isBigCam) {
		int count = 0;
		int countSubQuest = 0;
		TabScreenNew.timeRepaint = 10;
		if (tabSelect == 0) {
			maxSize = MainQuest.vecQuestDoing_Main.size()
					+ MainQuest.vecQuestDoing_Sub.size();
			count = maxSize
					+ (MainQuest.vecQuestDoing_Main.size() > 0 ? 1 : 0)
					+ (MainQuest.vecQuestDoing_Sub.size() > 0 ? 1 : 0) + 2;

		} else {
			count += 2;
			maxSize = MainQuest.vecQuestFinish.size();
			// In the finished tab, the selected quest's help lines are each counted as a full
			// HQuest row.
			if (idSelect < maxSize) {
				MainQuest qr = (MainQuest) MainQuest.vecQuestFinish
						.elementAt(idSelect);
				countSubQuest = qr.mstrHelp.length;
				count += countSubQuest;
			}
			count += maxSize;
		}
		hmax = HQuest * count - hblack + 5;
		if (hmax < 0)
			hmax = 0;
		wMainTab = wOneItem * 3;
		// A true argument resets the whole camera to the top; false only changes the limit and
		// keeps the current scroll position.
		if (isBigCam)
			MainScreen.cameraSub.setAll(0, hmax, 0, 0);
		else
			MainScreen.cameraSub.yLimit = hmax;
	}

	int xdich = 0;

	MainQuest questCurrent = null;

	/**
	 * Does nothing until the detail panel has a width. Otherwise it reloads the selected quest and
	 * splits its text to the panel width minus an 8 px margin.
	 */
	public void setPaint() {
		if (longwidth == 0)
			return;
		vecListCmd.removeAllElements();
		questCurrent = QuestSelect();
		if (questCurrent != null) {
			name = questCurrent.name;

			mContent = mFont.tahoma_7_white.splitFontArray(
					questCurrent.strShowDialog, longwidth - 8);
			// The panel's scroll extent is estimated from the text's character count times the
			// text height, minus the visible content height; it never goes below 0.
			int hMax = questCurrent.strShowDialog.length() * GameCanvas.hText
					- (hMaxContent - iCommand.hButtonCmd * 2);
			if (hMax < 0)
				hMax = 0;
			listContent = new ListNew(xlongwidth, ylongwidth, longwidth,
					hMaxContent, 0, 0, hMax);
			// Only touch screens get the on-panel cancel button.
			if (GameCanvas.isTouch) {
				vecListCmd.addElement(cmdCancle);
			}
			mPlusContent = null;

		} else {
			name = null;
			mContent = null;
			mPlusContent = null;
			questCurrent = null;
		}
	}

	public void update() {
		boolean isMinus = false;
		boolean isPlus = false;
		ScrollResult result = scr.updateKey();
		if (!result.isDowning)
			isPlus = result.isFinish;
		if (!result.isFinish)
			isMinus = GameCanvas.isKeyPressed(5);
		// Advances the detail scroller and the list camera every frame before the base update.
		scr.updatecm();
		MainScreen.cameraSub.UpdateCamera();
		super.update();

	}

	public void updatePointer() {
		if (GameCanvas.isPointerSelect) {
			int tempX = xTab + wOneItem + wOne5 * 3 + xdich;
			int tempY = yTab + GameCanvas.h / 5 + wOne5;
			// Tapping the left slot selects tab 0 and tapping the right slot selects tab 1.
			// Clearing isPointerSelect stops later checks in this method from handling the same
			// tap again.
			if (GameCanvas.isPoint(tempX, tempY, wMainTab, wOneItem - wOne5
					+ 1)) {
				if (tabSelect != 0) {
					tabSelect = 0;
					resetTab(true);
				}
				GameCanvas.isPointerSelect = false;
			} else if (GameCanvas.isPoint(tempX + wMainTab, tempY, wMainTab,
					wOneItem - wOne5 + 1)) {
				if (tabSelect != 1) {
					tabSelect = 1;
					resetTab(true);
				}
				GameCanvas.isPointerSelect = false;
			}
		}
		if (GameCanvas.isPointerSelect) {
			// yMap is converted to screen space by subtracting yCam; the tap area reaches 4 px
			// above the button and is 24 px tall.
			if (GameCanvas.isPoint(xMap, yMap - MainScreen.cameraSub.yCam - 4,
					96, 24)) {
				GameCanvas.isPointerSelect = false;
				cmdView.perform();
			}
		}
		if (maxSize > 0) {
			if (GameCanvas.isPointSelect(xBegin, yBegin, wblack, hblack)) {
				if (tabSelect == 0) {
					// The first header row is skipped. When both groups exist, the sub header's
					// row equals the main list's size, so it maps to -1 and is ignored, and later
					// rows shift down by one. Example: with 2 main and 1 sub quest, row 2 is the
					// header and row 3 selects sub quest 0.
					int yRun = yBegin + 4 + HQuest;
					int temp = (GameCanvas.py - yRun + MainScreen.cameraSub.yCam)
							/ HQuest;
					if (MainQuest.vecQuestDoing_Main.size() > 0
							&& MainQuest.vecQuestDoing_Sub.size() > 0) {
						if (temp == MainQuest.vecQuestDoing_Main.size())
							temp = -1;
						else if (temp > MainQuest.vecQuestDoing_Main.size())
							temp = temp - 1;
					}

					if (temp > -1 && temp <= maxSize) {
						// A second tap on the already-selected quest opens its read dialog, but
						// only while no detail panel is shown.
						if (temp == idSelect) {
							if (longwidth == 0 && idSelect < maxSize) {
								cmdRead.perform();
							}
						} else {
							idSelect = temp;
							idSelect = resetSelect(idSelect, maxSize, false);
						}
						GameCanvas.isPointerSelect = false;
					}
					setPaint();
				} else {
					// The finished tab has no header, so taps above the selection map directly to
					// a row. Below it, the selected row's expanded help lines are measured first.
					// Example: idSelect 1 with 2 help lines puts the next row's top at yBegin +
					// HQuest + 2 * hText.
					int temp = (GameCanvas.py - yBegin + MainScreen.cameraSub.yCam)
							/ HQuest;
					if (temp < idSelect)
						idSelect = temp;
					else if (idSelect < maxSize) {
						MainQuest qr = (MainQuest) MainQuest.vecQuestFinish
								.elementAt(idSelect);
						int yButton = yBegin + idSelect * HQuest
								+ qr.mstrHelp.length * GameCanvas.hText;
						if (yButton < GameCanvas.py + MainScreen.cameraSub.yCam) {
							temp = (GameCanvas.py + MainScreen.cameraSub.yCam - yButton)
									/ HQuest;
							idSelect += temp;
							idSelect = resetSelect(idSelect, maxSize, false);
							GameCanvas.isPointerSelect = false;
						}
					}
					setPaint();
				}
			}
			if (GameCanvas.isPointerMove) {
				if (hmax > 0 && GameCanvas.pxLast > xBegin
						&& GameCanvas.pxLast < xBegin + wblack
						&& GameCanvas.pyLast > yBegin
						&& GameCanvas.pyLast < yBegin + hblack) {
					if (!isTran) {
						isTran = true;
						yCambegin = MainScreen.cameraSub.yCam;
					} else {
						// Scrolls by the drag's total travel from the camera position at drag
						// start, clamped to the range 0 through yLimit.
						MainScreen.cameraSub.yTo = yCambegin
								+ GameCanvas.pyLast - GameCanvas.py;
						if (MainScreen.cameraSub.yTo > MainScreen.cameraSub.yLimit)
							MainScreen.cameraSub.yTo = MainScreen.cameraSub.yLimit;
						if (MainScreen.cameraSub.yTo < 0)
							MainScreen.cameraSub.yTo = 0;
						TabScreenNew.timeRepaint = 10;
					}

				}
			} else {
				isTran = false;
				yCambegin = 0;
			}
			// Detail-panel buttons get pointer input only while the panel is visible.
			if (vecListCmd != null && Focus == 1 && name != null) {
				for (int j = 0; j < vecListCmd.size(); j++) {
					iCommand cmd = (iCommand) vecListCmd.elementAt(j);
					cmd.updatePointer();
				}
			}
		}

		super.updatePointer();
	}

	public void updatekey() {

		if (Focus == 1) {
			// Remembers the old selection so camera moves and tab recalculation happen only when
			// it changes.
			int index = idSelect;
			if (GameCanvas.keyMyHold[2]) {
				idSelect--;
				GameCanvas.clearKeyHold(2);
			} else if (GameCanvas.keyMyHold[8]) {
				idSelect++;
				GameCanvas.clearKeyHold(8);

			}
			// Left in tab 0 hands focus back to the headers; in tab 1 it switches to tab 0. Right
			// toggles between the tabs.
			if (GameCanvas.keyMyHold[4]) {
				if (tabSelect == 0) {
					Focus = 0;
					idSelect = 0;
				} else {
					tabSelect = 0;
					resetTab(true);
				}
				GameCanvas.clearKeyHold(4);
			} else if (GameCanvas.keyMyHold[6]) {
				if (tabSelect == 1) {
					tabSelect = 0;
					resetTab(true);

				} else {
					tabSelect = 1;
					resetTab(true);
				}
				GameCanvas.clearKeyHold(6);
			}
			// The selection is normalised by resetSelect against maxSize, and is forced to 0 for
			// an empty list.
			if (maxSize > 0) {
				idSelect = resetSelect(idSelect, maxSize, true);
			} else
				idSelect = 0;

			setPaint();
			// In the finished tab, the center soft key is cleared on quest rows and becomes "view
			// map" on the button row.
			if (tabSelect == 1) {
				if (!GameCanvas.isTouch) {
					if (idSelect < maxSize) {
						if (center != null) {
							center = null;
						}
					} else if (center != cmdView) {
						center = cmdView;
						TabScreenNew.timeRepaint = 10;
					}

					if (left != null)
						left = null;
				}
				if (index != idSelect) {
					// The expanded row changes the content height, so the limit is recomputed
					// without resetting the scroll position.
					resetTab(false);
					if (idSelect == maxSize) {
						MainScreen.cameraSub.moveCamera(0,
								MainScreen.cameraSub.yLimit);

					} else {
						MainQuest qr = (MainQuest) MainQuest.vecQuestFinish
								.elementAt(idSelect);
						// Centres the selected finished quest, adding the help lines of that
						// quest.
						MainScreen.cameraSub.moveCamera(0, idSelect * HQuest
								+ qr.mstrHelp.length * GameCanvas.hText - hblack / 2);
					}
				}
			} else {
				if (idSelect < maxSize) {
					if (!GameCanvas.isTouch) {
						if (center != cmdRead) {
							center = cmdRead;
							TabScreenNew.timeRepaint = 10;
						}
						if (index != idSelect) {
							// Centres the selected row, offset by two rows to allow for the group
							// headers above it.
							MainScreen.cameraSub.moveCamera(0, (idSelect + 2)
									* HQuest - hblack / 2);
						}
					}
				} else {
					if (center != cmdView) {
						if (!GameCanvas.isTouch) {
							center = cmdView;
							TabScreenNew.timeRepaint = 10;
							if (index != idSelect)
								MainScreen.cameraSub.moveCamera(0,
										MainScreen.cameraSub.yLimit);
							if (left != null)
								left = null;
						}

					}
				}
			}

		}
		super.updatekey();
	}
}
