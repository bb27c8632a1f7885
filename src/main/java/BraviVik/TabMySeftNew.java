/*
 * Shows and changes what the player wears, reading the slots from Item.VecEquipPlayer by string
 * keys "0" to "23" and sending changes to the server through GlobalService, whose answers refill
 * that table. A chosen slot (idSelect, plus the page offset indexTab) drives everything:
 * setListCmd rebuilds the commands for it, paint outlines it, and update counts timePaintInfo up
 * until setPaintInfo builds the details popup. select resets that count whenever the choice moves,
 * and the count is also reset after each take-off, change or page switch. The details popup
 * therefore only shows once the choice has held still for timeRequest frames.
 */
package BraviVik;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mVector;

import GameObjects.Item;
import GameObjects.PetItem;
import GameObjects.Player;

import GameScreen.GameScreen_2;

import Main.GameCanvas;

import Model.MainTemplateItem;
import Model.T;

import netcommand.global.GlobalService;

/**
 * The equipment tab: the player's figure with HP, MP, health and PK points on the left, the
 * resistances on the right, and below them a 6 x 2 grid of Item.VecEquipPlayer, keyed by slot
 * number, in two pages of maxSize slots (worn items, then fashion). A slot's item can be taken
 * off (Use_Item with index -1), an empty or taken slot can be filled from the inventory, and a
 * worn pet's details can be opened.
 */
public class TabMySeftNew extends MainTabNew {

	/**
	 * Slots on one page, and also the key offset of the fashion page, whose slots are keyed 12 to
	 * 23.
	 */
	public static int maxSize = 12;
	/**
	 * Margin of the grid inside the black area; the figure panel ends wblack / 5 * 2 + delta from
	 * its left edge.
	 */
	public static int delta;

	int numW = 6;
	/**
	 * -1 means no slot chosen; otherwise it is the cell 0 to 11 on the current page.
	 */
	int idSelect = -1;
	/**
	 * Either 0 or maxSize, added to idSelect to form the table key.
	 */
	int indexTab = 0;
	int xEquip, yEquip;
	iCommand cmdTakeOff, cmdChange, cmdPetInfo, cmdPage;
	mVector vecListCmd = new mVector("TabMySeftNew vecListCmd");

	public TabMySeftNew(String nameTab) {
		this.nameTab = nameTab;
		typeTab = EQUIP;
		xBegin = xTab + wOneItem + wOne5 * 3;
		yBegin = yTab + GameCanvas.h / 5 + wOneItem;
		// Centres the six-cell grid in the black area; with wblack 200 and wOneItem 24 the margin
		// is (200 - 144) / 2 = 28.
		delta = (wblack - numW * wOneItem) / 2;
		xEquip = xBegin + delta;
		// The grid's two rows sit at the bottom of the black area, 2 px above its lower edge.
		yEquip = yBegin + hblack - 2 * wOneItem - 2;
		cmdBack = new iCommand(GameCanvas.isTouch ? T.close : T.back, -1, this);
		cmdTakeOff = new iCommand(T.layra, 0, this);
		cmdChange = new iCommand(T.change, 1, this);
		cmdPetInfo = new iCommand(T.info, 3, this);
		cmdPage = new iCommand(T.trangbi2, 4, this);
		init();
	}

	private Item getItemSelect() {
		// An idSelect out of range gives null, so callers need no range check of their own; a
		// table entry with Id below 0 counts as empty too.
		if (idSelect < 0 || idSelect >= maxSize) {
			return null;
		}
		Item item = (Item) Item.VecEquipPlayer.get("" + (indexTab + idSelect));
		if (item == null || item.Id < 0) {
			return null;
		}
		return item;
	}

	/**
	 * The equip slot an item goes to; rings (-1) go to slot 3 or 9, whichever was chosen.
	 */
	private static int getSlot(Item item) {
		// An out-of-table type gives -2, which equals no slot number, so the change list skips
		// such items.
		if (item.type_Only_Item < 0 || item.type_Only_Item >= MainTemplateItem.mItem_Rotate_Tem_Equip.length) {
			return -2;
		}
		return MainTemplateItem.mItem_Rotate_Tem_Equip[item.type_Only_Item];
	}

	@Override
	public void init() {
		// Touch starts with nothing chosen; keys start on the first cell so the arrows have a
		// place to move from.
		idSelect = GameCanvas.isTouch ? -1 : 0;
		timePaintInfo = 0;
		listContent = null;
		left = center = null;
		if (!GameCanvas.isTouch) {
			right = cmdBack;
		}
		setListCmd();
	}

	/**
	 * The commands for the chosen slot: take off or change for an item, change for an empty slot,
	 * pet details for a pet, and the page switch.
	 */
	private void setListCmd() {
		vecListCmd.removeAllElements();
		cmdPage.caption = indexTab == 0 ? T.trangbi2 : T.trangbi1;
		Item item = getItemSelect();
		if (item != null) {
			if (item.ItemCatagory == 9) {
				vecListCmd.addElement(cmdPetInfo);
			}
			vecListCmd.addElement(cmdTakeOff);
		}
		// Change is offered only on the first page, so case 2 always sends a slot from 0 to 11.
		if (idSelect >= 0 && indexTab == 0) {
			vecListCmd.addElement(cmdChange);
		}
		vecListCmd.addElement(cmdPage);
		if (GameCanvas.isTouch) {
			if (longwidth > 0) {
				setPosCmd(vecListCmd);
			} else {
				// Without the side panel, the buttons stack upward from just above the grid, along
				// the right edge of the black area.
				int y = yEquip - iCommand.hButtonCmd / 2 - 2;
				for (int i = 0; i < vecListCmd.size(); i++) {
					iCommand c = (iCommand) vecListCmd.elementAt(i);
					c.setPos(xBegin + wblack - iCommand.wButtonCmd / 2 - 2, y - i * (iCommand.hButtonCmd + 2), null,
							c.caption);
				}
			}
		}
	}

	@Override
	public void commandPointer(int index, int subIndex) {
		switch (index) {
		case -1:
			Focus = 0;
			backTab();
			break;
		case 0: {
			Item item = getItemSelect();
			if (item != null) {
				// index -1: back into the inventory
				GlobalService.gI().Use_Item((byte) item.Id, (byte) -1);
				timePaintInfo = 0;
			}
		}
			break;
		case 1: {
			// the inventory items that fit the chosen slot
			int slot = indexTab + idSelect;
			mVector menu = new mVector("TabMySeftNew change");
			for (int i = 0; i < Item.VecInvetoryPlayer.size(); i++) {
				Item item = (Item) Item.VecInvetoryPlayer.elementAt(i);
				// Only category 3 items can be offered, and only those for class 4 or for the
				// player's own class.
				if (item == null || item.ItemCatagory != 3) {
					continue;
				}
				if (item.classcharItem != 4 && item.classcharItem != GameScreen_2.player.clazz) {
					continue;
				}
				int pos = getSlot(item);
				if (pos == slot || (pos == -1 && (slot == 3 || slot == 9))) {
					// Each entry carries the item's id as subIndex, which case 2 sends with the
					// slot.
					menu.addElement(new iCommand(item.itemName, 2, item.Id, this));
				}
			}
			if (menu.size() == 0) {
				GameCanvas.start_Ok_Dialog(T.khongcovatphanphuhop);
			} else {
				GameCanvas.menu2.startAt(menu, 2, T.change, false, null);
			}
		}
			break;
		case 2:
			// subIndex is the chosen item's id
			GlobalService.gI().Use_Item((byte) subIndex, (byte) (indexTab + idSelect));
			timePaintInfo = 0;
			break;
		case 3: {
			Item item = getItemSelect();
			if (item != null && item.ItemCatagory == 9) {
				GameCanvas.start_Pet_Info((PetItem) item, (byte) 1);
			}
		}
			break;
		case 4:
			// Toggles the key offset, so every slot lookup and the table keys move to the other
			// page at once.
			indexTab = indexTab == 0 ? maxSize : 0;
			timePaintInfo = 0;
			setListCmd();
			break;
		}
		// Called for every index, including -1 after backTab.
		super.commandPointer(index, subIndex);
	}

	@Override
	public void paint(mGraphics g) {
		GameCanvas.resetTrans(g);
		Player player = GameScreen_2.player;
		// The figure panel's width; the figure is centred in it and the resistances start 4 px
		// past it.
		int wLeft = wblack / 5 * 2 + delta;
		int x = xBegin + 4;
		int y = yBegin + 4;
		mFont.tahoma_7_white.drawString(g, "HP: " + player.hp + "/" + player.maxHp, x, y, 0, false);
		y += GameCanvas.hText;
		mFont.tahoma_7_white.drawString(g, "MP: " + player.mp + "/" + player.maxMp, x, y, 0, false);
		y += GameCanvas.hText;
		mFont.tahoma_7_white.drawString(g, T.suckhoe + Player.PointSucKhoe, x, y, 0, false);
		y += GameCanvas.hText;
		mFont.tahoma_7_red.drawString(g, "PK: " + player.pointPk, x, y, 0, false);
		player.paintShowPlayer(g, xBegin + wLeft / 2, yEquip - 6, 0);
		y = yBegin + 4;
		for (int i = 0; i < player.mKhangChar.length; i++) {
			if (player.mKhangChar[i] != null) {
				// Null resistance entries are skipped without leaving a blank line.
				mFont.tahoma_7_white.drawString(g, player.mKhangChar[i], xBegin + wLeft + 4, y, 0, false);
				y += GameCanvas.hText;
			}
		}
		for (int i = 0; i < maxSize; i++) {
			// Cell i sits at column i % 6, row i / 6; cell 7, for instance, is column 1 of row 1.
			int xCell = xEquip + (i % numW) * wOneItem;
			int yCell = yEquip + (i / numW) * wOneItem;
			Item item = (Item) Item.VecEquipPlayer.get("" + (indexTab + i));
			if (item != null && item.Id > -1) {
				item.paintItem(g, xCell + wOneItem / 2, yCell + wOneItem / 2, wOneItem, 0, 0);
			} else if (indexTab == 0) {
				// the empty slot's outline picture
				g.drawRegion(imgTab[6], 0, i * 20, 20, 20, 0, xCell + wOneItem / 2, yCell + wOneItem / 2, 3, false);
			}
			g.setColor(color[4]);
			g.drawRect(xCell, yCell, wOneItem, wOneItem, false);
		}
		if (idSelect >= 0 && Focus == 1) {
			int xCell = xEquip + (idSelect % numW) * wOneItem;
			int yCell = yEquip + (idSelect / numW) * wOneItem;
			g.setColor(color[3]);
			g.drawRect(xCell, yCell, wOneItem, wOneItem, false);
			g.setColor(color[2]);
			g.drawRect(xCell + 1, yCell + 1, wOneItem - 2, wOneItem - 2, false);
		}
		if (GameCanvas.isTouch && !GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null) {
			for (int i = 0; i < vecListCmd.size(); i++) {
				iCommand c = (iCommand) vecListCmd.elementAt(i);
				c.paint(g, c.xCmd, c.yCmd);
			}
		}
		if (!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null && Focus == 1
				&& timePaintInfo > timeRequest) {
			paintPopupContent(g, false);
		}
	}

	@Override
	public void setPaintInfo() {
		Item item = getItemSelect();
		mContent = null;
		mSubContent = null;
		mPlusContent = null;
		listContent = null;
		if (item == null || item.setNameNull()) {
			timePaintInfo = 0;
			return;
		}
		name = item.itemName;
		colorName = item.colorNameItem;
		mContent = item.mcontent;
		mcolor = item.mColor;
		mPlusContent = item.mPlusContent;
		mPlusColor = item.mPlusColor;
		moreInfoconten = item.moreContenGem;
		// One line for the name plus the lines of both content arrays.
		int num = 1 + (mContent == null ? 0 : mContent.length) + (mPlusContent == null ? 0 : mPlusContent.length);
		if (longwidth > 0) {
			// The list scrolls by the text height beyond the visible box, plus room for two
			// buttons; a negative result becomes 0.
			int lim = GameCanvas.hText * num - hMaxContent + iCommand.hButtonCmd * 2;
			listContent = new ListNew(xlongwidth, ylongwidth, longwidth, hMaxContent, 0, 0, lim > 0 ? lim : 0);
		} else {
			wContent = item.sizeW;
			xCon = xEquip + (idSelect % numW) * wOneItem + wOneItem / 2 - wContent / 2;
			if (xCon < 0) {
				xCon = 0;
			}
			// Puts the popup above the grid, clear of it by one extra line and 8 px; with hText 12
			// and num 5, yCon is yEquip - 80.
			yCon = yEquip - GameCanvas.hText * (num + 1) - 8;
			if (yCon < 2) {
				yCon = 2;
			}
		}
	}

	@Override
	public void update() {
		if (Focus != 1) {
			timePaintInfo = 0;
			return;
		}
		if (listContent != null) {
			listContent.moveCamera();
		}
		// Counting stops at timeRequest + 2, so setPaintInfo fires only once, when the count
		// passes timeRequest.
		if (timePaintInfo < timeRequest + 2) {
			timePaintInfo++;
			if (timePaintInfo == timeRequest) {
				setPaintInfo();
			}
		}
		Item item = getItemSelect();
		// the details arrive on request, about once every 100 frames while missing
		if (item != null && item.mcontent == null && item.ItemCatagory != 5) {
			if (item.timeupdateMore % 100 == 3) {
				GlobalService.gI().Item_More_Info((byte) 1, (byte) item.Id);
			}
			item.timeupdateMore++;
		} else if (item != null && mContent == null && timePaintInfo > timeRequest) {
			setPaintInfo();
		}
	}

	private void select(int id) {
		// Choosing the same cell again keeps the popup timer running instead of restarting it.
		if (id != idSelect) {
			idSelect = id;
			timePaintInfo = 0;
			listContent = null;
			setListCmd();
		}
	}

	@Override
	public void updatePointer() {
		if (listContent != null && GameCanvas.isPoint(listContent.x, listContent.y, listContent.maxW, listContent.maxH)) {
			listContent.update_Pos_UP_DOWN();
		}
		if (GameCanvas.isPointSelect(xEquip, yEquip, numW * wOneItem, 2 * wOneItem)) {
			// Clearing the flag keeps the tap from also reaching the handlers that run after this
			// one.
			GameCanvas.isPointerSelect = false;
			Focus = 1;
			// Column plus row times 6: a point 2.5 cells right and 1.2 cells down gives 2 + 1 * 6
			// = 8.
			select((GameCanvas.px - xEquip) / wOneItem + (GameCanvas.py - yEquip) / wOneItem * numW);
		}
		for (int i = 0; i < vecListCmd.size(); i++) {
			((iCommand) vecListCmd.elementAt(i)).updatePointer();
		}
		super.updatePointer();
	}

	@Override
	public void updatekey() {
		// Moves a copy of idSelect; with nothing chosen (-1), right gives 0 and down gives 5,
		// while up and left leave nothing chosen.
		int id = idSelect;
		if (GameCanvas.keyMyHold[2]) {
			if (id >= numW) {
				id -= numW;
			}
			GameCanvas.clearKeyHold(2);
		} else if (GameCanvas.keyMyHold[8]) {
			if (id < maxSize - numW) {
				id += numW;
			}
			GameCanvas.clearKeyHold(8);
		} else if (GameCanvas.keyMyHold[4]) {
			if (id % numW == 0) {
				Focus = 0;
			} else {
				id--;
			}
			GameCanvas.clearKeyHold(4);
		} else if (GameCanvas.keyMyHold[6]) {
			// Right runs on past a row's end, so cell 5 goes on to cell 6.
			if (id < maxSize - 1) {
				id++;
			}
			GameCanvas.clearKeyHold(6);
		} else if (GameCanvas.keyMyHold[5] && vecListCmd.size() > 0) {
			// fire opens the commands of the slot
			GameCanvas.clearKeyHold(5);
			GameCanvas.clearKeyPressed(5);
			GameCanvas.menu2.startAt(vecListCmd, 2, T.equip, false, null);
			// Returns before super.updatekey, so the opening fire press is not handled there as
			// well.
			return;
		}
		if (id >= 0) {
			select(resetSelect(id, maxSize - 1, false));
		}
		super.updatekey();
	}
}
