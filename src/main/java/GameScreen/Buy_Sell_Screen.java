/*
 * Runs the trade dialog between the local player and one named partner, drawn over the screen the
 * player came from. setinfoBuySell must run first: it builds the commands, the two static offer
 * rows in mItemOther (row 0 own, row 1 partner's, 9 slots each), mRedSell and the dialog geometry.
 * After that, update, updatekey and updatePointer move the selection between the inventory grid
 * (idSelect) and the partner's offer grid (idSelectBuy), with isINVEN_BUY saying which one has
 * focus. paint draws both, and MainTabNew.timePaintInfo counts frames until the item info popup
 * appears. Player actions go out through GlobalService.Buy_Sell with small action codes; the
 * static setmItemOther edits offer rows without an instance.
 */
package GameScreen;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.Item;
import GameObjects.MainItem;

import BraviVik.InputDialog;
import BraviVik.ListNew;
import BraviVik.MainTabNew;
import BraviVik.PopupChat;
import BraviVik.iCommand;

import Main.GameCanvas;

import Model.AvMain;
import Model.FrameImage;
import Model.T;
import Model.mCamera;

import netcommand.global.GlobalService;

public class Buy_Sell_Screen extends MainScreen {

	/**
	 * Codes 0 and 1 also index mItemOther, moneyBuySell and the Ok marker (0 is the local player,
	 * 1 the partner). The value of TYPE_BUY_LAYITEM, 3, is also used in updatekey as the column
	 * count of the 3-wide grids.
	 */
	public static final byte TYPE_BUY_MOI = 0;
	public static final byte TYPE_BUY_CHAPNHAN = 1;
	public static final byte TYPE_BUY_GOIITEM = 2;
	public static final byte TYPE_BUY_LAYITEM = 3;
	public static final byte TYPE_BUY_KHOA = 4;
	public static final byte TYPE_BUY_GIAODICH = 5;
	public String nameBuy = "";// ten ngta muon giao dich
	/**
	 * paintBuySell draws "- Ok -" beside the own name when this equals TYPE_BUY_MOI and beside the
	 * partner's name when it equals TYPE_BUY_CHAPNHAN.
	 */
	public int typeActionBuySell = -1;// ai khoa o day
	/**
	 * Index 0 holds the amount the local player put in and index 1 the partner's; each is drawn
	 * only when above 0.
	 */
	public int[] moneyBuySell = new int[2];// tien de buy sell
	/**
	 * Starts at -1, and commandMenu moves -1 to 1 and 0 to 2. Values of 1 or more block picking
	 * from the inventory and force focus onto the partner grid. paint outlines own slots in red
	 * when the value is above 0, and partner slots when it is 0 or 2.
	 */
	public byte typeLock = -1;
	boolean isINVEN_BUY = false;
	/**
	 * One entry per own offer slot, holding the inventory index of the item placed there, or -1;
	 * paint outlines those inventory cells in red.
	 */
	public static int mRedSell[];
	/**
	 * Allocated in setinfoBuySell, so setmItemOther and paint must not run before it.
	 */
	public static MainItem mItemOther[][];// list item cua minh va cua ngta
	/**
	 * idSelect indexes VecInvetoryPlayer, with -1 meaning nothing selected; idSelectBuy is a
	 * partner slot from 0 to 8.
	 */
	int idSelect, idSelectBuy;
	public iCommand cmdGiaodich, cmdLock, cmdChuyentien, cmdchat;
	int wDia/* <> to */, hDia/* ^\/ to */, xDia, yDia;
	int hItem = 0;
	/**
	 * Scrolls only the inventory grid vertically; paint subtracts yCam while drawing it.
	 */
	mCamera cameraDia = new mCamera();
	InputDialog input, inputChat;
	ListNew list;
	MainTabNew maintab;
	int numw, numh;
	int maxSize;
	/**
	 * mchat holds the bubbles for own chat (0) and the partner's (1); strchat holds text waiting
	 * to become a bubble on the next update.
	 */
	public PopupChat mchat[] = new PopupChat[2];
	public String strchat[] = new String[2];
	/**
	 * Set when the full-height dialog would start above the top of the screen; the title bar is
	 * then dropped and a compact layout is used.
	 */
	boolean isSmall = false;
	boolean isTran = false;
	int yCamBegin = 0;

	/**
	 * A null item clears only the partner row (row 1). TYPE_BUY_LAYITEM empties the first slot in
	 * row iditem whose category and Id match, and for row 0 also drops its red mark.
	 * TYPE_BUY_GOIITEM fills the first empty slot. With any other code, or a full row, nothing
	 * changes. Example: add = GOIITEM, iditem = 1, with slots 0 and 1 taken, stores the item in
	 * slot 2.
	 */
	public static void setmItemOther(MainItem mI, byte add, byte iditem) {
		if (mI == null) {
			for (int i = 0; i < mItemOther[1].length; i++) {
				mItemOther[1][i] = null;
			}
			return;
		}
		if (add == TYPE_BUY_LAYITEM) {
			for (int i = 0; i < mItemOther[iditem].length; i++) {
				if (mItemOther[iditem][i] != null && mItemOther[iditem][i].ItemCatagory == mI.ItemCatagory
						&& mItemOther[iditem][i].Id == mI.Id) {
					mItemOther[iditem][i] = null;
					if (iditem == 0)
						mRedSell[i] = -1;
					return;
				}
			}
		} else if (add == TYPE_BUY_GOIITEM) {
			for (int i = 0; i < mItemOther[iditem].length; i++) {
				if (mItemOther[iditem][i] == null) {
					mItemOther[iditem][i] = mI;
					return;
				}
			}
		}

	}

	/**
	 * Type 0 is own chat and 1 the partner's; empty text is ignored, and a bubble is created on
	 * first use and reused afterwards. The x offset adds wOneItem twice, once here and once in
	 * updatePos. The own bubble sits near the top of the grids, lowered by its own height, and the
	 * partner's sits 7 cells down next to the partner's name.
	 */
	public void ChatBuySell(byte type, String chat) {
		if (chat == null || chat.length() == 0)
			return;
		if (mchat[type] == null) {
			mchat[type] = new PopupChat();
		}
		mchat[type].setChat(chat, true);
		int xdia = xDia;
		int ydia = yDia;
		// Only the full layout has the title bar of height hCommand.
		if (!isSmall)
			ydia += GameCanvas.hCommand;
		xdia += MainTabNew.wOneItem;

		if (type == 0) {
			// chat cua minh
			mchat[type].indexpaint = 1;
			mchat[type].updatePos(MainTabNew.wOneItem + xdia, MainTabNew.wOneItem + ydia + mchat[type].h);
		} else {
			// chat cua ngta
			mchat[type].updatePos(MainTabNew.wOneItem + xdia, MainTabNew.wOneItem * 7 + ydia);
		}
	}

	/**
	 * Uses the current screen as the one underneath, so the game keeps painting behind the dialog.
	 */
	public void Show() {
		mSystem.outloi("goi ham show kia");
		this.Show(GameCanvas.currentScreen);
	}

	/**
	 * this.lastScreen keeps the screen underneath for update and paint, while MainScreen.Show gets
	 * that screen's own lastScreen. maintab is created in setinfoBuySell, so that must run first;
	 * clearing listContent drops a stale popup scroll list.
	 */
	public void Show(MainScreen lastScreen) {
		this.lastScreen = lastScreen;
		super.Show(lastScreen.lastScreen);
		maintab.listContent = null;
	}

	/**
	 * Case 0 locks: left and center are removed so the menu and Select commands can no longer
	 * change the offer. TYPE_BUY_KHOA is sent in every state, and the popup timer is reset. Case 1
	 * opens the amount dialog, whose confirm command comes back as commandPointer case 0.
	 */
	public void commandMenu(int subID, int index) {
		switch (subID) {
		case 0:// khoa/ Mo khoa
			if (typeLock == -1) {
				typeLock = 1;
				left = null;
				center = null;
			} else if (typeLock == 0) {
				typeLock = 2;
				left = null;
				center = null;
			}
			GlobalService.gI().Buy_Sell(TYPE_BUY_KHOA, "", (byte) 0, (short) 0, 0);
			MainTabNew.timePaintInfo = 0;
			break;
		case 1:// chuyen tien
			input.setinfo(T.nhapsotien, new iCommand(T.xacnhan, 0, this), true, T.buySell);
			GameCanvas.currentDialog = input;
			break;
		}
	}

	/**
	 * Case 0: unparsable text leaves delta at 0, which passes the checks and is sent. A negative
	 * amount is ignored with the dialog left open; an amount above player.coin shows an error
	 * dialog. Example: coin 500, input 200 stores 200 in moneyBuySell[0] and sends code 7 with
	 * 200. Case 1 confirms with code 5, case 2 sends chat with code 9, and case 3 opens the chat
	 * box.
	 */
	public void commandPointer(int subID, int index) {
		switch (subID) {
		case 0:// xac nhan nhap tien
			int delta = 0;
			try {
				delta = Integer.parseInt(input.tfInput.getText());
			} catch (Exception e) {
			}
			if (delta >= 0) {
				if (delta > GameScreen_2.player.coin) {
					GameCanvas.start_Ok_Dialog(T.giatrinhapsai);
				} else {
					moneyBuySell[TYPE_BUY_MOI] = delta;
					GlobalService.gI().Buy_Sell((byte) 7, "", (byte) 0, (short) 0, delta);
					GameCanvas.end_Dialog();
				}
			}
			break;
		case 1:// dong y giao dich
			GlobalService.gI().Buy_Sell((byte) 5, "", (byte) 0, (short) 0, 0);
			GameCanvas.end_Dialog();
			break;
		case 2:// gui chat
			String lastchat = inputChat.tfInput.getText();
			if (lastchat != null && lastchat.length() != 0) {
				GlobalService.gI().Buy_Sell((byte) 9, lastchat, (byte) 0, (short) 0, 0);
				// Queued rather than drawn here; update turns it into the own bubble on the next
				// frame. The field is cleared so the chat box stays open for the next line.
				strchat[0] = lastchat;
				inputChat.tfInput.setText("");
			}
			break;
		case 3:// mo hop chat
			inputChat.setinfo(T.trochuyenvoi + nameBuy, new iCommand(T.chat, 2, this), false,
					T.buySell);
			GameCanvas.currentDialog = inputChat;
			break;
		}
	}

	/**
	 * 6 asks for confirmation, and the answer returns as commandPointer case 1. 7 adds or removes
	 * the selected inventory item, 8 sends cancel code 6, and 9 opens the menu.
	 */
	public void commandTab(int CmdIndex, int subID) {
		switch (CmdIndex) {
		case 6:// hoi xac nhan giao dich
			GameCanvas.start_Left_Dialog(T.banmuongiaodich, new iCommand(T.buySell, 1, this));
			break;
		case 7:// bo item
			setItemBuySell();
			break;
		case 8:// huy giao dich
			GlobalService.gI().Buy_Sell((byte) 6, "", (byte) 0, (short) 0, 0);
			break;
		case 9:
			doMenu();
			break;
		}
		// Held keys are cleared so the press that fired the command is not also read as a move by
		// updatekey.
		GameCanvas.clearKeyHold();
		super.commandTab(CmdIndex, subID);
	}

	/**
	 * The chat entry is added only without touch, because touch devices get cmdchat as an
	 * on-screen button drawn in paint.
	 */
	public void doMenu() {
		mVector v = new mVector("Buy_sell_scr menu");
		v.addElement(cmdChuyentien);
		v.addElement(cmdLock);
		if (!GameCanvas.isTouch)
			v.addElement(cmdchat);
		GameCanvas.menu2.startAt(v, 2, T.select, false, null);
	}

	/**
	 * The screen underneath is painted first so the dialog overlays it; dialog parts are drawn
	 * only while this screen is current. dx moves the grids one cell right of the dialog edge, and
	 * dy moves them below the title when there is one.
	 */
	public void paint(mGraphics g) {
		if (lastScreen != null) {
			lastScreen.paint(g);
		}
		if (GameCanvas.currentScreen == this) {
			GameCanvas.resetTrans(g);
			int dx = xDia;
			int dy = yDia;
			dx += MainTabNew.wOneItem;

			paintDialogNew(g, xDia, dy, wDia, hDia, 0);
			if (!isSmall) {
				if (GameCanvas.lowGraphic) {
					MainTabNew.paintRectLowGraphic(g, GameCanvas.hw - 32, dy + 8, 64, 14, 2);

				} else {
					for (int i = 0; i < 2; i++) {
						// The title tab is two 32-pixel halves of imgTab[2], centred on hw.
						g.drawRegion(MainTabNew.imgTab[2], 0, 0, 32, 14, 0, GameCanvas.hw - 32 + i * 32, dy + 8, 0, true);
					}
				}
				mFont.tahoma_7b_white.drawString(g, T.buySell, GameCanvas.hw, dy + 9, 2, true);
				dy += GameCanvas.hCommand;

			}

			// paint cmd menu
			if (GameCanvas.isTouch && typeLock != 2) {
				// The chat button is hidden once typeLock reaches 2.
				cmdchat.paint(g, cmdchat.xCmd, cmdchat.yCmd);
			}
			paintBuySell(g, dx, dy);
			GameCanvas.resetTrans(g);
			// Bubbles are drawn after resetTrans so the grid camera offset does not move them.
			for (int k = 0; k < mchat.length; k++) {
				if (mchat[k] != null) {

					mchat[k].paint(g);
				}
			}

			super.paint(g);
			return;
		}
	}

	/**
	 * Layout is in cells of wOneItem. The left 3 columns hold the offers (own in rows 0 to 2,
	 * partner's in rows 3 to 5), and the right 3 columns hold the scrolling inventory. Own name
	 * and money sit above the grids, and the partner's sit at row 7.
	 */
	public void paintBuySell(mGraphics g, int x, int y) {
		g.setColor(-4478311);
		paintRectNice(g, x + MainTabNew.wOneItem * 3, y + MainTabNew.wOneItem, MainTabNew.wOneItem * 3,
				MainTabNew.wOneItem * 6, (byte) 2);
		paintRectNice(g, x, y + MainTabNew.wOneItem, MainTabNew.wOneItem * 3, MainTabNew.wOneItem * 6, (byte) 1);

		// khung ngoai
		g.drawRect(x, y + MainTabNew.wOneItem, MainTabNew.wOneItem * 6, MainTabNew.wOneItem * 6, true);

		g.setColor(-4478311);

		int dy = 0;
		// On small screens the partner's name and money line moves up 2 pixels.
		if (GameCanvas.isSmallScreen)
			dy = 2;
		mFont.tahoma_7b_black.drawString(g, GameScreen_2.player.name, x + (isSmall ? 5 : 0),
				y + MainTabNew.wOneItem / 4, 0, true);// ten
		if (typeActionBuySell == TYPE_BUY_MOI)
			mFont.tahoma_7b_red.drawString(g, "- Ok -", x + MainTabNew.wOneItem * 3, y + MainTabNew.wOneItem / 4, 2,
					true);

		mFont.tahoma_7b_black.drawString(g, nameBuy, x, MainTabNew.wOneItem / 4 + y + MainTabNew.wOneItem * 7 - dy, 0,
				true);// ten
		if (typeActionBuySell == TYPE_BUY_CHAPNHAN)
			mFont.tahoma_7b_red.drawString(g, "- Ok -", x + MainTabNew.wOneItem * 3,
					MainTabNew.wOneItem / 4 + y + MainTabNew.wOneItem * 7 - dy, 2, true);

		// so tien minh dua vao
		if (moneyBuySell[TYPE_BUY_MOI] > 0) {
			mFont.tahoma_7_black.drawString(g, moneyBuySell[TYPE_BUY_MOI] + " $",
					x + MainTabNew.wOneItem * 6, y + MainTabNew.wOneItem / 4, 1, true);
		}
		// so tien cua ngta dua vao
		if (moneyBuySell[TYPE_BUY_CHAPNHAN] > 0) {
			mFont.tahoma_7_black.drawString(g, moneyBuySell[TYPE_BUY_CHAPNHAN] + " $",
					x + MainTabNew.wOneItem * 6,
					MainTabNew.wOneItem / 4 + y + MainTabNew.wOneItem * 7 - dy, 1, true);
		}

		// The clip limits drawing to the 6 by 6 cell area, so inventory rows scrolled away by yCam
		// are hidden.
		g.setClip(x, MainTabNew.wOneItem + y, MainTabNew.wOneItem * 6, MainTabNew.wOneItem * 6);
		g.translate(0, -cameraDia.yCam);
		// The inventory is drawn only while typeLock is -1 or 0. Item i sits at column i%3, row
		// i/3; example: i = 7 gives column 1, row 2, centred at x+3w+w/2+w, y+w+w/2+2w.
		if (typeLock == -1 || typeLock == TYPE_BUY_MOI) {
			// vẽ item cua minh

			for (int i = 0; i < MainItem.VecInvetoryPlayer.size(); i++) {

				MainItem item = (MainItem) MainItem.VecInvetoryPlayer.elementAt(i);
				// Category 7 items are drawn from Item.getMaterial. If that is not loaded yet,
				// put_Material is called and the cell stays empty this frame.
				if (item.ItemCatagory == 7) {
					MainItem mat = Item.getMaterial(item.Id);
					if (mat != null) {
						mat.paintItem(g, MainTabNew.wOneItem * 3 + x + MainTabNew.wOneItem / 2
								+ (i % 3) * MainTabNew.wOneItem,
								MainTabNew.wOneItem + y + MainTabNew.wOneItem / 2
										+ (i / 3) * MainTabNew.wOneItem,
								MainTabNew.wOneItem, 0, 0);
					} else
						Item.put_Material(item.Id);
				} else {
					item.paintItem(g, MainTabNew.wOneItem * 3 + x + MainTabNew.wOneItem / 2
							+ (i % 3) * MainTabNew.wOneItem,
							MainTabNew.wOneItem + y + MainTabNew.wOneItem / 2
									+ (i / 3) * MainTabNew.wOneItem,
							MainTabNew.wOneItem, 0, 0);
				}

				// Items with canTrade 0 get the imgDelaySkill overlay.
				if (item.canTrade == 0)
					g.drawRegion(AvMain.imgDelaySkill, 0, 0, MainTabNew.wOneItem - 1, MainTabNew.wOneItem - 1, 0,
							MainTabNew.wOneItem * 3 + x + MainTabNew.wOneItem / 2
									+ (i % 3) * MainTabNew.wOneItem,
							MainTabNew.wOneItem + y + MainTabNew.wOneItem / 2
									+ (i / 3) * MainTabNew.wOneItem,
							3, true);

			}
			g.setColor(-2737107);
			// ve mau do
			for (int i = 0; i < mRedSell.length; i++) {
				if (mRedSell[i] < 0)
					continue;
				g.drawRect(MainTabNew.wOneItem * 3 + x + (mRedSell[i] % 3) * MainTabNew.wOneItem + 3,
						MainTabNew.wOneItem + y + (mRedSell[i] / 3) * MainTabNew.wOneItem + 3,
						MainTabNew.wOneItem - 6, MainTabNew.wOneItem - 6, true);

			}

		}
		g.setColor(-4478311);
		g.drawRect(x + MainTabNew.wOneItem * 4, y + MainTabNew.wOneItem, MainTabNew.wOneItem,
				MainTabNew.wOneItem * (maxSize / 3), true);
		// maxSize is raised to at least 18, so at least 7 lines (6 rows) are drawn.
		for (int i = 0; i < maxSize / 3 + 1; i++)
			g.drawLine(x + MainTabNew.wOneItem * 3, MainTabNew.wOneItem + y + MainTabNew.wOneItem * i,
					MainTabNew.wOneItem * 3 + x + MainTabNew.wOneItem * 3, MainTabNew.wOneItem + y + MainTabNew.wOneItem
							* i,
					true);

		g.setColor(-1);
		// The white frame marks the inventory selection only while that grid has focus, typeLock
		// is below 1 and something is selected.
		if (!isINVEN_BUY && typeLock < 1 && idSelect >= 0) {
			g.drawRect(MainTabNew.wOneItem * ((idSelect % 3) + 3) + x + 1, MainTabNew.wOneItem * ((idSelect / 3) + 1)
					+ y + 1, MainTabNew.wOneItem - 2, MainTabNew.wOneItem - 2, true);
		}

		// The camera offset is removed, so the offer grids do not scroll with the inventory.
		GameCanvas.resetTrans(g);

		// Both offer rows are walked together. Own slot i is at column i%3, row i/3, one cell
		// down; the partner's slot i is 3 rows lower. Example: i = 4 gives column 1, row 1.
		for (int i = 0; i < mItemOther[TYPE_BUY_MOI].length; i++) {
			int xYOUR = MainTabNew.wOneItem / 2 + x + (i % 3) * MainTabNew.wOneItem;
			int yYOUR = MainTabNew.wOneItem + y + MainTabNew.wOneItem / 2 + (i / 3) * MainTabNew.wOneItem;
			// vẽ item minh dua vao
			if (mItemOther[TYPE_BUY_MOI][i] != null) {
				if (mItemOther[TYPE_BUY_MOI][i].ItemCatagory == 7) {
					MainItem mat = Item.getMaterial(mItemOther[TYPE_BUY_MOI][i].Id);
					if (mat != null) {
						// Material name and details are copied into the offer item once, while its
						// content is still null, so the popup can show them.
						if (mItemOther[TYPE_BUY_MOI][i].content == null) {
							mItemOther[TYPE_BUY_MOI][i].itemName = mat.itemName;
							mItemOther[TYPE_BUY_MOI][i].mMoreContent(mat.content);
							mItemOther[TYPE_BUY_MOI][i].content = mat.content;
						}
					} else
						Item.put_Material(mItemOther[TYPE_BUY_MOI][i].Id);
					mItemOther[TYPE_BUY_MOI][i].paintItem(g, xYOUR, yYOUR, MainTabNew.wOneItem, 0, 0);
				} else
					mItemOther[TYPE_BUY_MOI][i].paintItem(g, xYOUR, yYOUR, MainTabNew.wOneItem, 0, 0);
			}

			// typeLock 1 or 2 outlines own slots; the check further down outlines partner slots
			// for 0 or 2, so 2 marks both.
			if (typeLock > TYPE_BUY_MOI) {
				g.setColor(-2737107);
				g.drawRect(xYOUR - MainTabNew.wOneItem / 2 + 1, yYOUR - MainTabNew.wOneItem / 2 + 1,
						MainTabNew.wOneItem - 2, MainTabNew.wOneItem - 2, true);
			}
			// phan cua doi phuong
			xYOUR = MainTabNew.wOneItem / 2 + x + (i % 3) * MainTabNew.wOneItem;
			yYOUR = MainTabNew.wOneItem * 4 + y + MainTabNew.wOneItem / 2 + (i / 3)
					* MainTabNew.wOneItem;
			if (mItemOther[TYPE_BUY_CHAPNHAN][i] != null) {
				if (mItemOther[TYPE_BUY_CHAPNHAN][i].ItemCatagory == 7) {
					MainItem mat = Item.getMaterial(mItemOther[TYPE_BUY_CHAPNHAN][i].Id);
					if (mat != null) {
						if (mItemOther[TYPE_BUY_CHAPNHAN][i].content == null) {
							mItemOther[TYPE_BUY_CHAPNHAN][i].itemName = mat.itemName;
							mItemOther[TYPE_BUY_CHAPNHAN][i].content = mat.content;
							mItemOther[TYPE_BUY_CHAPNHAN][i].mMoreContent(mat.content);
						}

					} else
						Item.put_Material(mItemOther[TYPE_BUY_CHAPNHAN][i].Id);
					mItemOther[TYPE_BUY_CHAPNHAN][i].paintItem(g, xYOUR, yYOUR, MainTabNew.wOneItem, 0, 0);
				} else
					mItemOther[TYPE_BUY_CHAPNHAN][i].paintItem(g, xYOUR, yYOUR, MainTabNew.wOneItem, 0, 0);

			}

			if (typeLock == 0 || typeLock == 2) {
				g.setColor(-2737107);
				g.drawRect(xYOUR - MainTabNew.wOneItem / 2 + 1, yYOUR - MainTabNew.wOneItem / 2 + 1,
						MainTabNew.wOneItem - 2, MainTabNew.wOneItem - 2, true);

			}

		}

		g.setColor(-4478311);
		for (int i = 0; i < 3; i++)
			g.drawRect(x, MainTabNew.wOneItem + y + MainTabNew.wOneItem * 2 * i,
					MainTabNew.wOneItem * ((i == 3 ? 3 : 0) + 3), MainTabNew.wOneItem, true);

		g.drawRect(x + MainTabNew.wOneItem, y + MainTabNew.wOneItem, MainTabNew.wOneItem,
				MainTabNew.wOneItem * 6, true);
		g.setColor(0);
		g.fillRect(x + MainTabNew.wOneItem * 3, MainTabNew.wOneItem + y + 1, 1, MainTabNew.wOneItem
				* 6 - 1, true);
		g.fillRect(x + 1, y + MainTabNew.wOneItem * 4, MainTabNew.wOneItem * 3, 1, true);
		// vien trang
		g.setColor(-1);

		// White frame on the partner slot idSelectBuy, drawn in rows 4 to 6 of the cell layout.
		if (isINVEN_BUY && idSelectBuy >= 0) {
			g.drawRect(MainTabNew.wOneItem * (idSelectBuy % 3) + x + 1, MainTabNew.wOneItem
					* ((idSelectBuy / 3) + 4) + y + 1,
					MainTabNew.wOneItem - 2, MainTabNew.wOneItem - 2, true);
		}

		g.endClip();
		// The popup shows only with no menu or dialog open and after timePaintInfo passes
		// timeRequest. It is translated by yCam again because setYCon positions include the
		// camera.
		if (!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null) {
			if (MainTabNew.timePaintInfo > MainTabNew.timeRequest) {
				g.translate(0, -cameraDia.yCam);
				maintab.paintContent(g, false);
			}
		}
		GameCanvas.resetTrans(g);

	}

	/**
	 * Works on the inventory item at idSelect. Items with canTrade 0 only show a message; others
	 * are toggled in or out of the own offer.
	 */
	public void setItemBuySell() {
		MainItem mainItem = null;
		mainItem = (MainItem) MainItem.VecInvetoryPlayer.elementAt(idSelect);// item cua minh
		if (mainItem.canTrade == 0) {
			GameCanvas.start_Ok_Dialog(T.khongthetraodoi);
			return;
		}
		setmIdBuy(mainItem);

	}

	/**
	 * Old content is cleared first, and a null item or setNameNull() returning true hides the
	 * popup. With partner focus the popup opens right of the fourth column and is clamped to 3
	 * pixels from the right edge; otherwise it opens to the left, clamped to x >= 3. Example: xDia
	 * 20, cell 24, width 120 gives 20+96-120-3 = -7, so 3.
	 */
	public void setPaintInfo(MainItem item) {
		maintab.mContent = null;
		maintab.mSubContent = null;
		maintab.mPlusContent = null;
		if (item == null) {
			MainTabNew.timePaintInfo = 0;
			return;
		}
		if (item.setNameNull()) {
			MainTabNew.timePaintInfo = 0;
			return;
		}
		maintab.wContent = item.sizeW;
		if (isINVEN_BUY) {
			maintab.xCon = xDia + MainTabNew.wOneItem * 4 + 3;
			if (maintab.xCon + maintab.wContent > GameCanvas.w - 3)
				maintab.xCon = GameCanvas.w - 3 - maintab.wContent;
		} else {
			maintab.xCon = xDia + MainTabNew.wOneItem * 4 - maintab.wContent - 3;
			if (maintab.xCon < 3)
				maintab.xCon = 3;
		}
		setYCon(item);
		maintab.name = item.itemName;
		maintab.mPlusContent = item.mPlusContent;
		maintab.mPlusColor = item.mPlusColor;
		maintab.colorName = item.colorNameItem;
	}

	/**
	 * Touch only. Buttons go under the dialog at yDia+hDia, 10 pixels lower with button frames in
	 * the compact layout. Three buttons spread by 66 or 80; fewer spread by wDia/4 or 50.
	 */
	public void setPosCmd() {
		if (GameCanvas.isTouch)
			if (isSmall) {
				if (left != null && center != null && right != null) {
					center.setPos(GameCanvas.hw, yDia + hDia + 10, PaintInfoGameScreen.fraButton2, center.caption);
					left.setPos(GameCanvas.hw - 66, yDia + hDia + 10, PaintInfoGameScreen.fraButton2, left.caption);
					right.setPos(GameCanvas.hw + 66, yDia + hDia + 10, PaintInfoGameScreen.fraButton2, right.caption);
				} else {
					if (left != null)
						left.setPos(GameCanvas.hw - wDia / 4, yDia + hDia + 10, PaintInfoGameScreen.fraButton2,
								left.caption);
					if (center != null)
						center.setPos(GameCanvas.hw, yDia + hDia + 10, PaintInfoGameScreen.fraButton2, center.caption);
					if (right != null)
						right.setPos(GameCanvas.hw + wDia / 4, yDia + hDia + 10, PaintInfoGameScreen.fraButton2,
								right.caption);
				}
			} else {
				if (left != null && center != null && right != null) {
					center.setPos(GameCanvas.hw, yDia + hDia, null, center.caption);
					left.setPos(GameCanvas.hw - 80, yDia + hDia, null, left.caption);
					right.setPos(GameCanvas.hw + 80, yDia + hDia, null, right.caption);
				} else {
					if (left != null)
						left.setPos(GameCanvas.hw - 50, yDia + hDia, null, left.caption);
					if (center != null)
						center.setPos(GameCanvas.hw, yDia + hDia, null, center.caption);
					if (right != null)
						right.setPos(GameCanvas.hw + 50, yDia + hDia, null, right.caption);
				}

			}
	}

	// set vi tri y noi dung
	public void setYCon(MainItem mainItem) {
		// Line count: 1 for the name, plus the content lines and the extra lines.
		int hCon = 1;
		maintab.mContent = mainItem.mcontent;
		maintab.mcolor = mainItem.mColor;

		if (mainItem.mcontent != null) {
			hCon += maintab.mContent.length;
		}
		if (mainItem.mPlusContent != null)
			hCon += mainItem.mPlusContent.length;
		// Partner slots map to idSelectBuy + 9, three rows below the inventory rows used for the
		// same formula.
		int ytab = idSelect;
		int plusy = 0;
		if (isINVEN_BUY) {
			ytab = idSelectBuy + 9;
			// The partner grid does not scroll, but paint shifts the popup by -yCam, so yCam is
			// added back.
			plusy = cameraDia.yCam;
		}

		// The popup's bottom lines up with the bottom of the selected row, raised by its text
		// height.
		maintab.yCon = (ytab / 3 + 1) * MainTabNew.wOneItem - GameCanvas.hText * hCon + yDia
				+ GameCanvas.hCommand + plusy;
		// Keeps the popup at least 3 pixels below the top of the screen after the camera shift.
		if (maintab.yCon - cameraDia.yCam < 3)
			maintab.yCon = 3 + cameraDia.yCam;
		maintab.listContent = null;
		// Too tall popups get a scroll list whose limit is the overflow. Example: hCon 5, hText 12
		// gives 72; with hMaxContent 60 the limit is 12.
		if ((hCon + 1) * GameCanvas.hText > MainTabNew.hMaxContent)
			maintab.listContent = new ListNew(maintab.xCon, maintab.yCon, maintab.wContent, MainTabNew.hMaxContent, 0,
					0, (hCon + 1) * GameCanvas.hText - MainTabNew.hMaxContent);

	}

	/**
	 * Must run before any other member, because it creates the arrays, maintab and the input
	 * dialogs. Only non-touch devices get the center Select command (7).
	 */
	public void setinfoBuySell(String namebuy) {
		GameScreen_2.player.resetVx_vy();
		cmdGiaodich = new iCommand(T.buySell, 6);
		cmdLock = new iCommand(T.khoa, 0);
		cmdChuyentien = new iCommand(T.chuyentien, 1);
		cmdchat = new iCommand(T.chat, 3, this);
		if (!GameCanvas.isTouch)
			center = new iCommand(T.select, 7);
		left = new iCommand(T.menu, 9);
		right = new iCommand(T.cancel, 8);
		wDia = MainTabNew.wOneItem * 8;
		// Arrays are allocated before setmIdBuy(null) and setmItemOther(null, ...) clear them,
		// since both index mItemOther.
		mRedSell = new int[9];// max co 9 item
		for (int i = 0; i < mRedSell.length; i++)
			mRedSell[i] = -1;
		mItemOther = new MainItem[2][];
		for (int i = 0; i < mItemOther.length; i++)
			mItemOther[i] = new MainItem[9];
		moneyBuySell[TYPE_BUY_MOI] = moneyBuySell[TYPE_BUY_CHAPNHAN] = 0;
		input = new InputDialog();
		inputChat = new InputDialog();
		mchat[0] = null;// chat cua minh
		mchat[1] = null;// chat cua ngta
		setmIdBuy(null);// dua het ve null
		setmItemOther(null, (byte) 0, (byte) 0);
		nameBuy = namebuy;
		idSelect = idSelectBuy = 0;
		// The real inventory size sets the camera and list limits before being raised to 18, which
		// affects only the grid lines.
		maxSize = MainItem.VecInvetoryPlayer.size();
		hDia = MainTabNew.wOneItem * 9 + GameCanvas.hCommand / 2 + 2;
		xDia = GameCanvas.hw - wDia / 2;
		// Centres the dialog with its title. If that starts above 0, a shorter compact dialog is
		// centred above the buttons (20 pixels on touch) and isSmall is set.
		yDia = GameCanvas.hh - (GameCanvas.hCommand) / 2 - (hDia) / 2 + 2;
		if (yDia < 0) {
			hDia = MainTabNew.wOneItem * 8 + 6;
			int dums = iCommand.hButtonCmd;
			if (GameCanvas.isTouch)
				dums = 20;
			yDia = GameCanvas.hh - hDia / 2 - dums / 2;
			isSmall = true;
		}
		numw = (wDia - 6) / 32;
		numh = (hDia - 6) / 32;
		// The scroll limit is the number of rows past the 6 visible. Example: 25 items give
		// 24/3-6+1 = 3 rows, so 3 cells.
		cameraDia.setAll(0, ((maxSize - 1) / 3 - 6 + 1) * MainTabNew.wOneItem, 0,
				0);
		list = new ListNew(xDia + (MainTabNew.wOneItem * 4) - MainTabNew.wOneItem / 2,
				yDia + GameCanvas.hCommand - MainTabNew.wOneItem / 2 + MainTabNew.wOneItem, MainTabNew.wOneItem
						* 4, MainTabNew.wOneItem * 6, 0, 0,
				cameraDia.yLimit);
		if (maxSize < 18)
			maxSize = 18;
		typeLock = -1;
		maintab = new MainTabNew();
		MainTabNew.timePaintInfo = 0;
		setPosCmd();
		if (GameCanvas.isTouch) {
			FrameImage fra = new FrameImage(PaintInfoGameScreen.imgOther[1], 25, 25);
			// In the compact layout the chat button goes top-left, otherwise top-right.
			if (isSmall)
				cmdchat.setPos(xDia + 15, yDia + (GameCanvas.hCommand) / 2 + 1, fra, "");
			else
				cmdchat.setPos(xDia + wDia - 25, yDia + 20, fra, "");
		}

	}

	/**
	 * Toggles an item in the own offer; null clears the own row. If an item with the same category
	 * and Id is already offered, TYPE_BUY_LAYITEM is sent and its slot and red mark are cleared.
	 * Otherwise it goes into the first empty slot, TYPE_BUY_GOIITEM is sent and idSelect is
	 * recorded as its red mark. With all 9 slots full nothing happens.
	 */
	public void setmIdBuy(MainItem item) {
		if (item == null) {
			for (int i = 0; i < mItemOther[TYPE_BUY_MOI].length; i++)
				mItemOther[TYPE_BUY_MOI][i] = null;
			return;
		}
		for (int i = 0; i < mItemOther[TYPE_BUY_MOI].length; i++) {
			if (mItemOther[TYPE_BUY_MOI][i] == null)
				continue;
			if (mItemOther[TYPE_BUY_MOI][i].ItemCatagory == item.ItemCatagory
					&& mItemOther[TYPE_BUY_MOI][i].Id == item.Id) {
				GlobalService.gI().Buy_Sell(TYPE_BUY_LAYITEM, "", (byte) item.ItemCatagory, (short) item.Id, 0);
				mItemOther[TYPE_BUY_MOI][i] = null;
				mRedSell[i] = -1;
				return;
			}
		}
		// them
		for (int i = 0; i < mItemOther[TYPE_BUY_MOI].length; i++) {
			if (mItemOther[TYPE_BUY_MOI][i] == null) {
				mItemOther[TYPE_BUY_MOI][i] = item;
				GlobalService.gI().Buy_Sell(TYPE_BUY_GOIITEM, "", (byte) item.ItemCatagory, (short) item.Id, 0);
				mRedSell[i] = idSelect;// vi tri item do
				return;
			}
		}

	}

	/**
	 * Returns 0 at or below 5,000,000. Example: 6,000,000 gives 1,250,000 + 1,000,000*30/100 =
	 * 1,550,000.
	 */
	public int tinhThue(int tonggiatri) {
		int sotinphailap = 0;
		if (tonggiatri > 5000000) {
			sotinphailap = 1250000 + ((tonggiatri - 5000000) * 30 / 100);
		} else if (tonggiatri > 5000000) {
			sotinphailap = 1250000 + ((tonggiatri - 5000000) * 30 / 100);
		}
		return sotinphailap;
	}

	public void update() {

		// The screen underneath is updated first so the game keeps running behind the dialog.
		lastScreen.update();
		if (maintab.listContent != null)
			maintab.listContent.moveCamera();
		// On touch, list drives scrolling and updatePointer copies it into cameraDia.yCam; with
		// keys, the camera follows its own target.
		if (GameCanvas.isTouch)
			list.moveCamera();
		else
			cameraDia.UpdateCamera();
		for (int i = 0; i < mchat.length; i++) {
			if (mchat[i] != null)
				if (mchat[i].setOff()) {
					mchat[i] = null;
				}
		}
		// Each queued line becomes a bubble once and is then cleared.
		for (int i = 0; i < strchat.length; i++) {
			if (strchat[i] != null) {
				ChatBuySell((byte) i, strchat[i]);
				strchat[i] = null;
			}
		}

	}

	/**
	 * timePaintInfo counts up to timeRequest+2, and the popup is built on the frame it equals
	 * timeRequest. Example: timeRequest 10 builds it on the 10th call after a reset, and counting
	 * stops at 12.
	 */
	public void updateContent(MainItem mainItem) {
		if (MainTabNew.timePaintInfo < MainTabNew.timeRequest + 2) {
			MainTabNew.timePaintInfo++;
			if (MainTabNew.timePaintInfo == MainTabNew.timeRequest)
				setPaintInfo(mainItem);
		}
		if (maintab.mContent == null && mainItem != null) {
			if (mainItem.ItemCatagory == 5)
				return;
			// While details are missing (category 5 excepted), Item_More_Info is sent when
			// timeupdateMore%100 is 3, and only while typeTab is 0. Once mcontent arrives it is
			// copied and the position recomputed.
			if (mainItem.mcontent == null) {
				if (mainItem.timeupdateMore % 100 == 3) {
					if (maintab.typeTab == 0) {
						GlobalService.gI().Item_More_Info((byte) 0, (byte) mainItem.Id);
					}
					mainItem.timeupdateMore++;
				} else {
					mainItem.timeupdateMore++;
				}
			} else {
				maintab.mContent = mainItem.mcontent;
				maintab.mcolor = mainItem.mColor;
				setYCon(mainItem);
			}

		}
	}

	public void updatePointer() {
		// x and y are the top-left of the grid area: one cell in and down, below the title in the
		// full layout.
		int x = xDia + MainTabNew.wOneItem, y = yDia + MainTabNew.wOneItem;
		if (!isSmall)
			y += GameCanvas.hCommand;
		boolean isWork = false;
		// A touch on the popup's scroll list is handled first and blocks grid selection.
		if (maintab.listContent != null && GameCanvas.isPoint(maintab.listContent.x, maintab.listContent.y,
				maintab.listContent.maxW, maintab.listContent.maxH)) {
			maintab.listContent.update_Pos_UP_DOWN();
			isWork = true;
		}

		if (!isWork) {
			if (GameCanvas.isPointerMove) {
				MainTabNew.timePaintInfo = 0;
			}
			if (GameCanvas.isTouch) {
				list.update_Pos_UP_DOWN();
				cameraDia.yCam = list.cmx;
			}
			if (typeLock < 1
					&& GameCanvas.isPointSelect(MainTabNew.wOneItem * 3 + x, y, MainTabNew.wOneItem
							* 3, MainTabNew.wOneItem * 6)) {
				// Column plus row*3, with the row counted through yCam. Example: cell 24, 50
				// pixels into the grid and yCam+py-y = 30 give column 2, row 1, so sel 5.
				int sel = ((GameCanvas.px - (MainTabNew.wOneItem * 3 + x)) / MainTabNew.wOneItem + (cameraDia.yCam
						+ GameCanvas.py - y)
						/ MainTabNew.wOneItem * 3);
				int dumSize = MainItem.VecInvetoryPlayer.size();
				if (isINVEN_BUY) {
					idSelect = -1;
				}
				isINVEN_BUY = false;

				if (sel >= 0 && sel < dumSize) {
					GameCanvas.isPointerSelect = false;
					// The first tap selects and restarts the popup timer; a second tap on the same
					// cell adds or removes the item.
					if (sel != idSelect) {
						idSelect = sel;
						MainTabNew.timePaintInfo = 0;
						maintab.listContent = null;
					} else {
						setItemBuySell();
					}
				} else {
					idSelect = -1;
					MainTabNew.timePaintInfo = 0;
					maintab.listContent = null;
				}

				GameCanvas.isPointerSelect = false;
			} else
				// o item cua ngta
				if (GameCanvas.isPointSelect(x, MainTabNew.wOneItem * 3 + y, MainTabNew.wOneItem
						* 3, MainTabNew.wOneItem * 3)) {
					// The partner grid does not scroll, so no yCam is used; only slots 0 to 8 are
					// accepted, and this works at any lock state.
					int sel = ((GameCanvas.px - x) / MainTabNew.wOneItem + (GameCanvas.py - (MainTabNew.wOneItem
							* 3 + y))
							/ MainTabNew.wOneItem * 3);
					if (!isINVEN_BUY)
						MainTabNew.timePaintInfo = 0;
					isINVEN_BUY = true;
					if (sel >= 0 && sel < 9) {
						GameCanvas.isPointerSelect = false;
						if (sel != idSelectBuy) {
							idSelectBuy = sel;
							MainTabNew.timePaintInfo = 0;
						}
					} else {
						idSelectBuy = -1;
						MainTabNew.timePaintInfo = 0;
					}
					GameCanvas.isPointerSelect = false;
				}
		}
		if (GameCanvas.isTouch) {
			if (typeLock != 2) {
				cmdchat.updatePointer();

			}
		}
		super.updatePointer();
	}

	public void updatekey() {
		if (typeLock >= 1)
			isINVEN_BUY = true;
		if (isINVEN_BUY) {
			int idback = idSelectBuy;
			// With a scroll list open, up and down scroll it by one text line within 0 to cmxLim
			// instead of moving the selection.
			if (maintab.listContent != null) {
				if (GameCanvas.keyMyHold[2]) {
					if (maintab.listContent.cmtoX > 0)
						maintab.listContent.cmtoX -= GameCanvas.hText;
					else
						maintab.listContent.cmtoX = 0;
					GameCanvas.clearKeyHold(2);
				} else if (GameCanvas.keyMyHold[8]) {
					if (maintab.listContent.cmtoX < maintab.listContent.cmxLim)
						maintab.listContent.cmtoX += GameCanvas.hText;
					else
						maintab.listContent.cmtoX = maintab.listContent.cmxLim;
					GameCanvas.clearKeyHold(8);
				}
			} else {

				if (GameCanvas.keyMyHold[2]) {
					// Up and down move by 3 slots, one grid row.
					idSelectBuy -= TYPE_BUY_LAYITEM;
					GameCanvas.clearKeyHold(2);
				} else if (GameCanvas.keyMyHold[8]) {
					idSelectBuy += TYPE_BUY_LAYITEM;
					GameCanvas.clearKeyHold(8);
				}
			}
			if (GameCanvas.keyMyHold[4]) {
				idSelectBuy--;
				GameCanvas.clearKeyHold(4);
			} else if (GameCanvas.keyMyHold[6]) {
				// Right from the last column returns to the inventory, unless locked.
				if (idSelectBuy % TYPE_BUY_LAYITEM == 2 && typeLock < 1) {
					isINVEN_BUY = false;
					MainTabNew.timePaintInfo = 0;
				} else {
					idSelectBuy++;
				}
				GameCanvas.clearKeyHold(6);
			}
			// resetSelect gets 8 as the last slot index; any change restarts the popup.
			idSelectBuy = resetSelect(idSelectBuy, 8, false);
			if (idSelectBuy != idback) {
				MainTabNew.timePaintInfo = 0;
				maintab.listContent = null;
			}

		} else {
			int idback = idSelect;
			if (maintab.listContent != null) {
				if (GameCanvas.keyMyHold[2]) {
					if (maintab.listContent.cmtoX > 0)
						maintab.listContent.cmtoX -= GameCanvas.hText;
					else
						maintab.listContent.cmtoX = 0;
					GameCanvas.clearKeyHold(2);
				} else if (GameCanvas.keyMyHold[8]) {
					if (maintab.listContent.cmtoX < maintab.listContent.cmxLim)
						maintab.listContent.cmtoX += GameCanvas.hText;
					else
						maintab.listContent.cmtoX = maintab.listContent.cmxLim;
					GameCanvas.clearKeyHold(8);
				}
			} else {
				if (GameCanvas.keyMyHold[2]) {
					idSelect -= TYPE_BUY_LAYITEM;
					GameCanvas.clearKeyHold(2);
				} else if (GameCanvas.keyMyHold[8]) {
					idSelect += TYPE_BUY_LAYITEM;
					GameCanvas.clearKeyHold(8);
				}
			}
			if (GameCanvas.keyMyHold[4]) {
				// Left from the first column moves focus to the partner grid.
				if (idSelect % TYPE_BUY_LAYITEM == 0) {
					isINVEN_BUY = true;
					MainTabNew.timePaintInfo = 0;
				} else {
					idSelect--;
				}
				GameCanvas.clearKeyHold(4);
			} else if (GameCanvas.keyMyHold[6]) {
				idSelect++;
				GameCanvas.clearKeyHold(6);
			}
			if (!GameCanvas.isTouch)
				idSelect = resetSelect(idSelect, MainItem.VecInvetoryPlayer.size() - 1, false);
			// Keeps idSelect between -1 and the inventory size.
			if (idSelect < -1) {
				idSelect = -1;
			} else if (idSelect > MainItem.VecInvetoryPlayer.size() - 1) {
				idSelect = MainItem.VecInvetoryPlayer.size();
			}
			if (idSelect != idback && idSelect >= 0) {

				// Scrolls so the selected row sits about 3 rows from the top. Example: idSelect 14
				// is row 4, so the target is one cell.
				cameraDia.moveCamera(0, (idSelect / 3 - 3) * MainTabNew.wOneItem);
				MainTabNew.timePaintInfo = 0;
			}
		}
		int idbuy = idSelect;
		if (isINVEN_BUY)
			idbuy = idSelectBuy;
		// The popup follows the focused grid: the inventory item at idSelect, or the partner's
		// offer slot idSelectBuy.
		updateContent(!isINVEN_BUY ? (MainItem) MainItem.VecInvetoryPlayer.elementAt(idbuy) : mItemOther[TYPE_BUY_CHAPNHAN][idbuy]);
		super.updatekey();
	}

}
