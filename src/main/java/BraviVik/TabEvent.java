/*
 * Shows the player's inventory as a scrollable grid of item slots, with a delayed info popup for
 * the selected slot. The constructor computes each slot's position into XYpaint and then calls
 * init, which sizes the camera and scroll list from the last slot. idSelect is changed by touch in
 * updatePointer or by keys in updatekey. Each change resets timePaintInfo, and update counts it up
 * so that setPaintInfo builds the popup once the count reaches timeRequest. Command 6 sends
 * idSelect to GlobalService.DoKhacItem.
 */
package BraviVik;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.Item;
import GameObjects.MainItem;
import GameObjects.Player;

import GameScreen.GameScreen_2;
import GameScreen.MainScreen;
import GameScreen.TabScreenNew;

import Main.GameCanvas;

import Model.AvMain;
import Model.T;

public class TabEvent extends MainTabNew {
	/**
	 * Slot centre coordinates as [x, y] per slot. The field is static, so every new TabEvent
	 * replaces it for all instances.
	 */
	public static int[][] XYpaint;
	/**
	 * After construction this holds the same vector object as MainItem.VecInvetoryPlayer, not a
	 * copy.
	 */
	public static mVector vecItem = new mVector();
	int hcmd;
	int idSelect;
	ListNew list;
	mVector vecListCmd;
	/**
	 * Side of each slot box in pixels. Rows are spaced by twice this value.
	 */
	int sizeKill = 22;
	boolean isSaveSkill = false;
	/**
	 * The constructor overwrites this with the inventory size, and it then bounds painting and
	 * stylePaint.
	 */
	public int MaxItem = 21;

	public TabEvent(String name) {
		MaxItem = MainItem.VecInvetoryPlayer.size();
		typeTab = -1;
		this.nameTab = name;
		xBegin = xTab + wOneItem + wOne5 * 3 + wblack % 8 / 2;
		yBegin = yTab + GameCanvas.h / 5 + wOneItem;
		// Slot 0 sits alone in the centre, and after that odd and even slots pair up in one row.
		// For example, slot 1 goes at wblack/4 and slot 2 at 3*wblack/4 on the same y, then y
		// grows by 44 when sizeKill is 22.
		XYpaint = mSystem.new_M_Int(MaxItem, 2);
		int y = yBegin + wOneItem / 2 + GameCanvas.hText;
		for (int i = 0; i < MaxItem; i++) {
			if (i == 0) {
				XYpaint[i][0] = xBegin + wblack / 2;
				XYpaint[i][1] = y;
				y = y + sizeKill * 2;
			} else {
				XYpaint[i][1] = y;
				if (i % 2 == 1) {
					XYpaint[i][0] = xBegin + wblack / 4;
				} else {
					XYpaint[i][0] = xBegin + wblack / 4 * 3;
					y += sizeKill * 2;
				}
			}
		}
		cmdBack = new iCommand(T.close, -1, this);
		cmdNhanthuong = new iCommand(T.nhan, 6, this);
		w8 = wblack / 8;
		vecItem = MainItem.VecInvetoryPlayer;
		// init reads the last XYpaint entry, so it must run after the positions are filled.
		init();
		if (!GameCanvas.isTouch) {
			center = cmdNhanthuong;
		}

		// The array is rebuilt to MaxItem entries so paintLine can index any slot. Style 1 draws a
		// fork under slot 0, style 0 a straight line, and -1 nothing.
		stylePaint = new int[MaxItem];
		for (int i = 0; i < MaxItem; i++) {
			stylePaint[i] = 0;
		}
		if (MaxItem > 0) {
			stylePaint[0] = 1;
		}
		// The last two slots (or fewer, when there are fewer slots) draw no line.
		for (int i = Math.max(0, MaxItem - 2); i < MaxItem; i++) {
			stylePaint[i] = -1;
		}
	}

	@Override
	public void backTab() {
		// Touch starts with no selection (-1), while key control starts on slot 0.
		timePaintInfo = 0;
		if (GameCanvas.isTouch) {
			idSelect = -1;
		} else {
			idSelect = 0;
		}
		super.backTab();
	}

	/**
	 * Builds the button list only in side-panel mode (longwidth > 0) on touch, with a slot
	 * selected.
	 */
	public void cmdListBig() {
		if (longwidth > 0) {
			if (GameCanvas.isTouch) {
				if (idSelect >= 0) {
					vecListCmd = doMenu();
					setPosCmd(vecListCmd);
				}
			}
		}
	}

	iCommand cmdNhanthuong;

	@Override
	public void commandPointer(int index, int subIndex) {
		switch (index) {
		case -1:
			backTab();
			break;
		case 6:
			mSystem.println("nhận " + idSelect);
			// The index is narrowed to a short. super.commandPointer still runs after this switch.
			netcommand.global.GlobalService.gI().DoKhacItem((byte) 5, (byte) 0, (short) idSelect);
			break;
		}
		super.commandPointer(index, subIndex);
	}

	public mVector doMenu() {
		mVector cmdnew = new mVector("TabSkillsNew menu2");
		cmdnew.addElement(cmdNhanthuong);
		// Buttons are laid out two per row, so one command gives (1+1)/2 = 1 row of hButtonCmd.
		// setPaintInfo subtracts this from the content height.
		hcmd = (cmdnew.size() + 1) / 2 * iCommand.hButtonCmd;
		return cmdnew;
	}

	int w8;

	@Override
	public void init() {
		timePaintInfo = 0;
		// Scroll limit equals content height minus visible height. For example, with the last slot
		// 500 below yBegin, sizeKill 22 and hblack 200, dy is 500+22-200+5 = 327. With an empty
		// inventory the value falls back to yBegin.
		int dy = (MaxItem > 0 ? XYpaint[MaxItem - 1][1] : yBegin) - yBegin + sizeKill - hblack + 5;
		MainScreen.cameraSub.setAll(0, dy, 0, 0);
		// The list takes its limit from cameraSub.yLimit, so setAll must come first.
		list = new ListNew(xBegin, yBegin + GameCanvas.hText + 2, wblack,
				hblack - GameCanvas.hText - 2, 0, 0, MainScreen.cameraSub.yLimit);

		if (!GameCanvas.isTouch) {
			this.right = cmdBack;
		}
		if (GameCanvas.isTouch) {
			idSelect = -1;
		} else {
			idSelect = 0;
		}
		listContent = null;
	}

	@Override
	public void paint(mGraphics g) {
		// This header is drawn before the clip, so it does not scroll.
		mFont.tahoma_7_white.drawString(g, T.diemkynang
				+ Player.diemKyNang, xBegin + 2, yBegin + 3, 0, true);

		if (((!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null) || longwidth > 0)
				&& timePaintInfo > timeRequest) {
			if (vecListCmd != null) {
				for (int i = 0; i < vecListCmd.size(); i++) {
					iCommand c = (iCommand) vecListCmd.elementAt(i);
					c.paint(g, c.xCmd, c.yCmd);
				}
			}
		}

		g.setClip(xBegin, yBegin + GameCanvas.hText + 2, wblack, hblack - 2
				- GameCanvas.hText);

		g.saveCanvas();
		g.ClipRec(xBegin, yBegin + GameCanvas.hText + 2, wblack, hblack - 2
				- GameCanvas.hText);
		// Slots are drawn in content coordinates shifted up by the camera. restoreCanvas undoes
		// the shift.
		g.translate(0, -GameScreen_2.cameraSub.yCam);
		int SKYLOW = 16;
		for (int i = 0, s = MaxItem; i < s; i++) {
			paintLine(g, i);
			g.setColor(0xff7B6C5C);

			// The box's top-left is (x - sizeKill/2, y). The icon offset below works out to x and
			// y+11 when sizeKill is 22, which is the middle of the box.
			g.fillRect(XYpaint[i][0] - sizeKill / 2 - 2 + 2, XYpaint[i][1]
					- 2 + 2, sizeKill, sizeKill, true);
			// Entries may be null, and those slots show only the empty box.
			Item it = (Item) vecItem.elementAt(i);
			if (it != null) {
				it.paintItem(g, XYpaint[i][0] - sizeKill / 2 - 2 + SKYLOW / 2
						+ 5, XYpaint[i][1] - 2 + SKYLOW / 2 + 5, sizeKill, 0,
						0);
			}
			g.drawImage(AvMain.imgHotKey, XYpaint[i][0] - sizeKill / 2 - 2 + 2,
					XYpaint[i][1] - 2 + 2, 0, true);
			// The selection frame appears only while this tab holds focus.
			if (i == idSelect && Focus == 1) {
				g.drawImage(AvMain.imgSelect_1, XYpaint[i][0] - sizeKill / 2 - 2, XYpaint[i][1]
						- 2, 0, true);
			}
		}

		mGraphics.resetTransAndroid(g);
		g.restoreCanvas();
		g.endClip();
		// The popup waits until timePaintInfo passes timeRequest, so it appears after a short
		// delay.
		if ((!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null)
				|| longwidth > 0) {
			if (timePaintInfo > timeRequest) {
				paintPopupContent(g, false);
			}
		}
	}

	/**
	 * This default is replaced in the constructor by an array of MaxItem entries.
	 */
	int[] stylePaint = { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, -1 };
	int hKill = 4;

	/**
	 * Style 1 forks at ±2*w8, which equals ±wblack/4 since w8 is wblack/8, so its legs reach the
	 * two columns of the next row. Style 2 forks at the narrower ±w8.
	 */
	public void paintLine(mGraphics g, int i) {
		g.setColor(color[6]);
		if (stylePaint[i] == 0) {
			g.fillRect(XYpaint[i][0], XYpaint[i][1] + sizeKill, 1, sizeKill
					+ hKill * 2, true);
		} else if (stylePaint[i] == 1) {
			g.fillRect(XYpaint[i][0], XYpaint[i][1] + sizeKill, 1, sizeKill / 2, true);
			g.fillRect(XYpaint[i][0] - w8 * 2, XYpaint[i][1] + sizeKill
					+ sizeKill / 2, w8 * 4 + 1, 1, true);
			g.fillRect(XYpaint[i][0] - w8 * 2, XYpaint[i][1] + sizeKill
					+ sizeKill / 2 + 1, 1, sizeKill / 2, true);
			g.fillRect(XYpaint[i][0] + w8 * 2, XYpaint[i][1] + sizeKill
					+ sizeKill / 2 + 1, 1, sizeKill / 2, true);
		} else if (stylePaint[i] == 2) {
			g.fillRect(XYpaint[i][0], XYpaint[i][1] + sizeKill, 1, hKill / 2, true);
			g.fillRect(XYpaint[i][0] - w8, XYpaint[i][1] + sizeKill + hKill / 2,
					w8 * 2 + 1, 1, true);
			g.fillRect(XYpaint[i][0] - w8, XYpaint[i][1] + sizeKill + hKill / 2
					+ 1, 1, hKill / 2 + 4, true);
			g.fillRect(XYpaint[i][0] + w8, XYpaint[i][1] + sizeKill + hKill / 2
					+ 1, 1, hKill / 2 + 4, true);
		}
	}

	@Override
	public void setPaintInfo() {
		try {
			// The method returns with no popup when nothing is selected or the index is past the
			// inventory.
			if(idSelect>=vecItem.size()||idSelect==-1){
				timePaintInfo=0;
				return;
			}
			mContent = null;
			mSubContent = null;
			mPlusContent = null;
			if (idSelect >= MaxItem || idSelect == -1) {
				timePaintInfo = 0;
				return;
			}
			Item it = (Item) vecItem.elementAt(idSelect);
			if (it == null) {
				mContent = null;
				mPlusContent = null;
				listContent = null;
			} else {
				name = it.itemName;
				mContent = it.mcontent;
				mcolor = it.mColor;
				mPlusContent = null;
				listContent = null;
				// In side-panel mode the content scrolls only if it overflows hMaxContent - hcmd.
				// For example, 10 lines at hText 12 is 120 against 100, which gives a scroll limit
				// of 20.
				if (longwidth > 0) {
					int sizeContent = mContent.length;
					if (GameCanvas.hText * sizeContent > hMaxContent - hcmd) {
						listContent = new ListNew(xlongwidth, ylongwidth,
								longwidth, hMaxContent - hcmd, 0, 0, GameCanvas.hText
										* sizeContent - (hMaxContent - hcmd));
					} else {
						if (GameCanvas.isTouch) {
							listContent = new ListNew(xlongwidth, ylongwidth,
									longwidth, hMaxContent - hcmd, 0, 0, 0);
						}
					}
					cmdListBig();
				} else {
					// The floating popup starts 45 px left of the slot centre and is clamped to
					// [2, w-92].
					xCon = XYpaint[idSelect][0] - 45;
					if (xCon < 2) {
						xCon = 2;
					} else if (xCon + 92 > GameCanvas.w) {
						xCon = GameCanvas.w - 92;
					}
					wContent = 130;
					int ycore = XYpaint[idSelect][1]
							- GameScreen_2.cameraSub.yCam;
					// A slot in the upper half of the view gets the popup below it, and otherwise
					// the popup goes above, sized to its lines plus a title line.
					if (ycore < yBegin + hblack / 2) {
						yCon = ycore + sizeKill + 2 + GameScreen_2.cameraSub.yCam;
					} else {
						yCon = ycore + 1 - GameCanvas.hText
								* (mContent.length + 1) - sizeKill / 2
								+ GameScreen_2.cameraSub.yCam;
					}
					// The popup is pushed up to clear the command bar, then kept no higher than
					// the camera top.
					if (yCon - GameScreen_2.cameraSub.yCam
							+ (mContent.length + 1) * GameCanvas.hText + 8 > GameCanvas.h
							- GameCanvas.hCommand) {
						yCon = GameCanvas.h
								- GameCanvas.hCommand
								- ((mContent.length + 1) * GameCanvas.hText + 8 - GameScreen_2.cameraSub.yCam);
					}
					if (yCon < GameScreen_2.cameraSub.yCam) {
						yCon = GameScreen_2.cameraSub.yCam;
					}
					int sizeContent = mContent.length;
					// The list scrolls only when the text is taller than hMaxContent, by the
					// overflow amount.
					if (GameCanvas.hText * sizeContent > hMaxContent) {
						listContent = new ListNew(xCon, yCon, wContent,
								hMaxContent, 0, 0, GameCanvas.hText
										* sizeContent - hMaxContent);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void update() {
		try {
			if (Focus == 1) {
				if (listContent != null) {
					listContent.moveCamera();
				}
				if (timePaintInfo < timeRequest + 2) {
					timePaintInfo++;
					if (timePaintInfo == timeRequest) {
						setPaintInfo();
					}
				}
				if (GameCanvas.isTouch) {
					list.moveCamera();
				} else {
					GameScreen_2.cameraSub.UpdateCamera();
					// With keys the camera scrolls itself, and the popup stays at least 4 px below
					// its top.
					if (yCon < GameScreen_2.cameraSub.yCam + 4) {
						yCon = GameScreen_2.cameraSub.yCam + 4;
					}
				}

			} else {
				timePaintInfo = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void updatePointer() {
		boolean isUpdateList = false;
		// A touch inside the popup list scrolls it and blocks slot picking for this event.
		if (listContent != null
				&& GameCanvas.isPoint(listContent.x, listContent.y,
						listContent.maxW, listContent.maxH)) {
			listContent.update_Pos_UP_DOWN();
			isUpdateList = true;
		}
		if (GameCanvas.isTouch) {
			if (!isUpdateList) {
				list.update_Pos_UP_DOWN();
				// The camera follows the list's scroll offset.
				MainScreen.cameraSub.yCam = list.cmx;
			}
		}
		if (GameCanvas.isPointSelect(xBegin, yBegin, wblack, hblack)
				&& !isUpdateList) {
			for (int i = 0; i < XYpaint.length; i++) {
				// The hit box is the slot box padded by 2 px and shifted by the camera, matching
				// where paint drew it.
				if (GameCanvas.isPoint(XYpaint[i][0] - sizeKill / 2 - 2,
						XYpaint[i][1] - 2- MainScreen.cameraSub.yCam, sizeKill + 4,
						sizeKill + 4)) {
					// A first tap selects the slot and restarts the popup delay. A second tap on
					// the same slot opens menu2 in floating mode.
					if (i != idSelect) {
						listContent = null;
						idSelect = i;
						timePaintInfo = 0;
					} else {
						if (longwidth == 0) {
							if (idSelect == -1) {
								return;
							}
							mVector vecmenu2 = new mVector(
									"TabSkillsNew vecmenu2");
							vecmenu2 = doMenu();
							if (vecmenu2 != null && vecmenu2.size() > 0) {
								GameCanvas.menu2.startAt(vecmenu2, 2,
										T.kynang, false, null);
							}
						}
					}
					GameCanvas.isPointerSelect = false;
					cmdListBig();
					break;
				}
			}
			// In floating mode any tap in the area hides the popup until the delay passes again.
			if (longwidth == 0) {
				timePaintInfo = 0;
			}
			GameCanvas.isPointerSelect = false;
		}
		// Side-panel buttons get pointer events only once the popup is showing.
		if (vecListCmd != null && timePaintInfo > timeRequest) {
			for (int j = 0; j < vecListCmd.size(); j++) {
				iCommand c = (iCommand) vecListCmd.elementAt(j);
				c.updatePointer();
			}
		}
		super.updatePointer();
	}

	@Override
	public void updatekey() {
		// Kept to detect whether this call changed the selection.
		int select = idSelect;
		// Key 5 only logs the index and clears the key.
		if (GameCanvas.keyMyHold[5]) {
			System.out.println("nhan thuong " + idSelect);
			GameCanvas.clearKeyHold();
		}
		// Key 13 closes the tab and shows the game screen.
		if (GameCanvas.keyMyHold[13]) {
			backTab();
			GameCanvas.game.Show();
			GameCanvas.clearKeyHold();
		}

		if ((GameCanvas.keyMyHold[2] || GameCanvas.keyMyHold[8]
				|| GameCanvas.keyMyHold[4] || GameCanvas.keyMyHold[6])) {

			TabScreenNew.timeRepaint = 10;
			// The first arrow press with no selection only selects slot 0.
			if (idSelect == -1) {
				GameCanvas.clearKeyHold();
				idSelect = 0;
				return;
			}
		}
		// update list
		if (listContent != null) {
			// While a popup list exists, up and down scroll its text by one line within [0,
			// cmxLim] instead of moving the selection.
			if (GameCanvas.keyMyHold[2]) {
				if (listContent.cmtoX > 0) {
					listContent.cmtoX -= GameCanvas.hText;
				} else {
					listContent.cmtoX = 0;
				}
				GameCanvas.clearKeyHold(2);
			} else if (GameCanvas.keyMyHold[8]) {
				if (listContent.cmtoX < listContent.cmxLim) {
					listContent.cmtoX += GameCanvas.hText;
				} else {
					listContent.cmtoX = listContent.cmxLim;
				}
				GameCanvas.clearKeyHold(8);
			}
		} else {
			// Up and down move by 2, which is one row since rows hold two slots, clamped to the
			// ends. For example, 3 up gives 1.
			if (GameCanvas.keyMyHold[2]) {
				idSelect -= 2;
				if (idSelect < 0) {
					idSelect = 0;
				}
				TabScreenNew.timeRepaint = 10;
				GameCanvas.clearKeyHold(2);
			} else if (GameCanvas.keyMyHold[8]) {
				TabScreenNew.timeRepaint = 10;
				idSelect += 2;
				if (idSelect > vecItem.size() - 1) {
					idSelect = vecItem.size() - 1;
				}
				GameCanvas.clearKeyHold(8);
			}
		}
		// Left and right step by one slot, clamped to 0 and the last item.
		if (GameCanvas.keyMyHold[4]) {
			TabScreenNew.timeRepaint = 10;
			idSelect--;
			if (idSelect <= 0) {
				idSelect = 0;
			}
			GameCanvas.clearKeyHold(4);
		} else if (GameCanvas.keyMyHold[6]) {
			TabScreenNew.timeRepaint = 10;
			if (idSelect < vecItem.size() - 1) {
				idSelect++;
			}
			GameCanvas.clearKeyHold(6);
		}
		if (idSelect >= 0) {
			idSelect = resetSelect(idSelect, MaxItem - 1, false);
			// On a real change the popup is cleared and re-delayed, and the camera aims to put the
			// slot near mid-view at y - yBegin - hblack/2.
			if (idSelect != select && idSelect >= 0
					&& idSelect <= vecItem.size() - 1) {
				listContent = null;
				cmdListBig();
				timePaintInfo = 0;
				MainScreen.cameraSub.moveCamera(0,
						XYpaint[idSelect][1] - yBegin- hblack / 2);
				Item it = (Item) vecItem.elementAt(idSelect);
			}
			super.updatekey();
		} else {
			idSelect = -1;
		}
	}
}
