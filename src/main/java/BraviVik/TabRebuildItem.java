/*
 * Shows the forge slots for one mode of TabShopNew and sends its forge request. The constructor
 * lays out the main and gem slots once, and getSlot maps each slot to the static items or to
 * vecGem. isReady decides whether the action button may send: doForge either calls the server at
 * once or opens a dialog whose command comes back through commandPointer, which then sends the
 * request and starts an effect. The static fields are shared with the inventory tab and with the
 * server's replies. update steps the effects, clears isBeginEff once none are left, and counts
 * timePaintInfo up to timeRequest before setPaintInfo fills the popup for the selected slot.
 */
package BraviVik;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mSound;
import CLib.mVector;

import DrameTro.EffectEnd;

import GameObjects.Item;
import GameObjects.MainItem;

import Main.GameCanvas;

import Model.T;

import netcommand.global.GlobalService;

/**
 * The forge tab, shown beside an inventory tab of TabShopNew in the same mode (typeRebuild takes
 * TabShopNew's values: INVEN_AND_REBUILD, INVEN_AND_REPLACE, INVEN_AND_WING, SHOP_KHAM_NGOC,
 * SHOP_DUC_LO, SHOP_GHEP_NGOC, SHOP_ANY_NGUYEN_LIEU, SHOP_HOP_AN, SHOP_NANG_CAP_MEDEL). The
 * inventory tab and the server's replies put the items in (the statics below); this tab shows
 * them and sends the forge request: Rebuild_Item 2 or 3 (upgrade paid in coin or gems) or 5
 * (combine materials), Replace_Item 1 (transfer the upgrade of itemFree to itemPlus),
 * Rebuild_Wing 1 (upgrade itemWing), KhamNgoc 0 (engrave), 1 (combine gems) or 2 (drill) and
 * Hop_rac 2 (combine). Upgrade and transfer play EffectEnd's forge effects, during which isBeginEff
 * is 1 and TabScreenNew ignores the pointer.
 */
public class TabRebuildItem extends MainTabNew {

	/**
	 * Main slots by mode, through getSlot: itemRe in the first slot of rebuild and of the gem and
	 * combine modes, itemFree then itemPlus for transfer, and itemWing for wings.
	 */
	public static MainItem itemPlus, itemFree, itemWing, itemRe;
	/**
	 * The lucky stone chosen in the inventory tab; shown once isLucky is set.
	 */
	public static Item itemDaMayMan;
	/**
	 * Gems, charms or materials put in, in order.
	 */
	public static mVector vecGem = new mVector("TabRebuildItem vecGem");
	/**
	 * Set once the lucky stone itemDaMayMan is in the forge.
	 */
	public static boolean isLucky;
	/**
	 * While set, leaving the tab takes itemFree, itemPlus and itemWing out (TabScreenNew).
	 */
	public static boolean resetItemReplace;
	/**
	 * Set to 1 by both effect starters and set back to 0 by update once vecEffect is empty; while
	 * it is not 0, pointer and keys are ignored and the touch button is not drawn.
	 */
	public static int isBeginEff = 0;
	/**
	 * Set when the item to forge changes; the tab then shows its details.
	 */
	public static int countSetpaintinfo = 0;
	/**
	 * The forge's own lines for itemRe or itemWing (cost, materials, chance), as the server
	 * answers the putting in (Rebuild_Item 0, Rebuild_Wing 2); dropped when the item is taken out.
	 */
	public static String[] mInfoRebuild;
	/**
	 * One colour index per line of mInfoRebuild, passed to setTextColor; when it is null, every
	 * line uses 0.
	 */
	public static int[] mColorRebuild;
	/**
	 * Static, so effects survive a new tab instance; update steps each one and drops those that
	 * set isRemove.
	 */
	static mVector vecEffect = new mVector("TabRebuildItem vecEffect");

	byte typeRebuild;
	/**
	 * Counts of main slots and gem slots; posSlot holds the main slots first, then the gem slots.
	 */
	int numMain, numGem;
	/**
	 * Index into posSlot of the slot whose popup is shown; -1 means none.
	 */
	int idSelect = -1;
	int sizeSlot;
	/**
	 * Each entry is {centre x, top y} of a square slot sizeSlot wide.
	 */
	int[][] posSlot;
	iCommand cmdDo;

	public TabRebuildItem(String nameTab, byte typeRebuild) {
		this.nameTab = nameTab;
		this.typeRebuild = typeRebuild;
		typeTab = REBUILD;
		xBegin = xTab + wOneItem + wOne5 * 3;
		yBegin = yTab + GameCanvas.h / 5 + wOneItem;
		sizeSlot = wOneItem + 4;
		// Rebuild's second main slot shows the lucky stone, and transfer's second shows itemPlus.
		// Gem combining keeps numMain at its default of 0 and shows only gem slots.
		if (typeRebuild == TabShopNew.INVEN_AND_REBUILD || typeRebuild == TabShopNew.INVEN_AND_REPLACE) {
			numMain = 2;
		} else if (typeRebuild != TabShopNew.SHOP_GHEP_NGOC) {
			numMain = 1;
		}
		// Rebuild, transfer and wing keep numGem at 0.
		if (typeRebuild == TabShopNew.SHOP_KHAM_NGOC) {
			numGem = 2;
		} else if (typeRebuild == TabShopNew.SHOP_DUC_LO) {
			numGem = 1;
		} else if (typeRebuild == TabShopNew.SHOP_GHEP_NGOC || isHop()) {
			numGem = 5;
		}
		// main slots on one row, a third of the way down; gem slots on the row under them
		posSlot = new int[numMain + numGem][2];
		int cx = xBegin + wblack / 2;
		int yMain = yBegin + hblack / 4;
		for (int i = 0; i < numMain; i++) {
			// Two main slots sit a quarter of wblack either side of the centre, e.g. cx - wblack/4
			// and cx + wblack/4.
			posSlot[i][0] = numMain == 1 ? cx : cx + (i == 0 ? -wblack / 4 : wblack / 4);
			posSlot[i][1] = yMain;
		}
		// With no main slot, the gems take the main row.
		int yGem = numMain == 0 ? yMain : yMain + sizeSlot + 10;
		for (int i = 0; i < numGem; i++) {
			// The gems are centred on cx, (sizeSlot + 4) apart: for numGem 5 the multiplier i*2-4
			// gives -4,-2,0,2,4, halved to -2..2 steps; for numGem 2 they sit half a step either
			// side.
			posSlot[numMain + i][0] = cx + (i * 2 - (numGem - 1)) * (sizeSlot + 4) / 2;
			posSlot[numMain + i][1] = yGem;
		}
		// Index -1 comes back to commandPointer as going back, and index 0 as doForge.
		cmdBack = new iCommand(GameCanvas.isTouch ? T.close : T.back, -1, this);
		cmdDo = new iCommand(getNameDo(), 0, this);
		// init sets cmdDo's caption, so cmdDo must exist first.
		init();
	}

	private boolean isHop() {
		return typeRebuild == TabShopNew.SHOP_ANY_NGUYEN_LIEU || typeRebuild == TabShopNew.SHOP_HOP_AN
				|| typeRebuild == TabShopNew.SHOP_NANG_CAP_MEDEL;
	}

	/**
	 * Modes not listed (the combine modes) fall through to T.hoprac; init refreshes the caption
	 * because isTabHopNL can change between openings.
	 */
	private String getNameDo() {
		if (typeRebuild == TabShopNew.INVEN_AND_REBUILD) {
			return TabShopNew.isTabHopNL ? T.hopThanh : T.dapdo;
		} else if (typeRebuild == TabShopNew.INVEN_AND_REPLACE) {
			return T.replace;
		} else if (typeRebuild == TabShopNew.INVEN_AND_WING) {
			return T.nangcap;
		} else if (typeRebuild == TabShopNew.SHOP_KHAM_NGOC) {
			return T.khamNgoc;
		} else if (typeRebuild == TabShopNew.SHOP_DUC_LO) {
			return T.DucLo;
		} else if (typeRebuild == TabShopNew.SHOP_GHEP_NGOC) {
			return T.hopngoc;
		}
		return T.hoprac;
	}

	/**
	 * What the player is asked to put in when the forge is not ready.
	 */
	private String getHelpText() {
		if (typeRebuild == TabShopNew.INVEN_AND_REBUILD) {
			return TabShopNew.isTabHopNL ? T.bonguyenlieu : T.bovatphamvao;
		} else if (typeRebuild == TabShopNew.INVEN_AND_REPLACE) {
			return T.boitemreplace;
		} else if (typeRebuild == TabShopNew.INVEN_AND_WING) {
			return T.bovatphamvao;
		} else if (typeRebuild == TabShopNew.SHOP_KHAM_NGOC) {
			return T.chuaboitem;
		} else if (typeRebuild == TabShopNew.SHOP_DUC_LO) {
			return T.chuaboduclo;
		} else if (typeRebuild == TabShopNew.SHOP_GHEP_NGOC) {
			return T.bongoc;
		}
		return T.hopNguyenLieu;
	}

	/**
	 * Indexes below numMain map to the static items by mode; the rest index into vecGem and give
	 * null past its end, which paint draws as an empty slot.
	 */
	private Item getSlot(int i) {
		if (i < numMain) {
			if (typeRebuild == TabShopNew.INVEN_AND_REBUILD) {
				return i == 0 ? itemRe : (isLucky ? itemDaMayMan : null);
			} else if (typeRebuild == TabShopNew.INVEN_AND_REPLACE) {
				return i == 0 ? itemFree : itemPlus;
			} else if (typeRebuild == TabShopNew.INVEN_AND_WING) {
				return itemWing;
			}
			// Gem engraving, drilling and the combine modes.
			return itemRe;
		}
		i -= numMain;
		return i < vecGem.size() ? (MainItem) vecGem.elementAt(i) : null;
	}

	/**
	 * Per-mode readiness: engraving and drilling need itemRe and at least one gem; gem combining
	 * needs every gem slot filled (5); the combine modes accept either an item or any material.
	 */
	private boolean isReady() {
		if (typeRebuild == TabShopNew.INVEN_AND_REBUILD || typeRebuild == TabShopNew.INVEN_AND_WING) {
			return getSlot(0) != null;
		} else if (typeRebuild == TabShopNew.INVEN_AND_REPLACE) {
			return itemFree != null && itemPlus != null;
		} else if (typeRebuild == TabShopNew.SHOP_KHAM_NGOC || typeRebuild == TabShopNew.SHOP_DUC_LO) {
			return itemRe != null && vecGem.size() > 0;
		} else if (typeRebuild == TabShopNew.SHOP_GHEP_NGOC) {
			return vecGem.size() >= numGem;
		}
		return itemRe != null || vecGem.size() > 0;
	}

	public static void addGem(MainItem item) {
		vecGem.addElement(item);
	}

	/**
	 * True when any gem put in matches item on both Id and ItemCatagory.
	 */
	public static boolean isKham(Item item) {
		for (int i = 0; i < vecGem.size(); i++) {
			MainItem gem = (MainItem) vecGem.elementAt(i);
			if (gem.Id == item.Id && gem.ItemCatagory == item.ItemCatagory) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes only the first gem matching on Id and ItemCatagory.
	 */
	public static void removeKhamNgoc(MainItem item) {
		for (int i = 0; i < vecGem.size(); i++) {
			MainItem gem = (MainItem) vecGem.elementAt(i);
			if (gem.Id == item.Id && gem.ItemCatagory == item.ItemCatagory) {
				vecGem.removeElementAt(i);
				return;
			}
		}
	}

	/**
	 * A forge effect of type at (x, y) on this tab; EffectEnd starts the closing ones itself.
	 */
	public static void addEffectEnd_ReBuild_ss(byte type, int x, int y) {
		vecEffect.addElement(new EffectEnd(type, x, y));
		isBeginEff = 1;
	}

	/**
	 * The spiral of END_REBUILD (or the sparks of END_REPLACE_PLUS) from slot from to slot to.
	 */
	private void startEffect(int type, int from, int to, int num) {
		// The effect runs between slot centres, the y taken at mid-slot.
		vecEffect.addElement(new EffectEnd(type, posSlot[from][0], posSlot[from][1] + sizeSlot / 2, posSlot[to][0],
				posSlot[to][1] + sizeSlot / 2, num));
		isBeginEff = 1;
		mSound.playSound(mSound.SOUND_EFF_CUONGHOA1, mSound.volumeSound);
	}

	@Override
	public void init() {
		// Raised each time the tab is set up, so leaving it takes the transfer and wing items back
		// out.
		resetItemReplace = true;
		idSelect = -1;
		timePaintInfo = 0;
		listContent = null;
		cmdDo.caption = getNameDo();
		left = null;
		if (GameCanvas.isTouch) {
			// With a side panel the button is laid out by setPosCmd; otherwise it is centred at
			// the bottom of the black area.
			if (longwidth > 0) {
				mVector vec = new mVector("TabRebuildItem cmd");
				vec.addElement(cmdDo);
				setPosCmd(vec);
			} else {
				cmdDo.setPos(xBegin + wblack / 2, yBegin + hblack - iCommand.hButtonCmd / 2 - 4, null, cmdDo.caption);
			}
		} else {
			// On key devices the centre soft key forges and the right one goes back.
			center = cmdDo;
			right = cmdBack;
		}
	}

	@Override
	public void commandPointer(int index, int subIndex) {
		switch (index) {
		case -1:
			Focus = 0;
			backTab();
			break;
		case 0:
			doForge();
			break;
		case 1:
			if (itemRe != null) {
				GlobalService.gI().Rebuild_Item((byte) subIndex, (short) itemRe.Id, (byte) itemRe.ItemCatagory);
				// In rebuild the spiral runs from slot 1 (the lucky stone) into slot 0.
				startEffect(EffectEnd.END_REBUILD, numMain - 1, 0, 0);
			}
			GameCanvas.end_Dialog();
			break;
		case 3:
			if (itemFree != null && itemPlus != null) {
				GlobalService.gI().Replace_Item((byte) 1, (short) itemFree.Id);
				// The sparks count is itemFree's tier, or 1 when the tier is 0 or below.
				startEffect(EffectEnd.END_REPLACE_PLUS, 0, 1, itemFree.tier > 0 ? itemFree.tier : 1);
			}
			GameCanvas.end_Dialog();
			break;
		case 4:
			if (itemWing != null) {
				GlobalService.gI().Rebuild_Wing((byte) 1, 0, (short) itemWing.Id);
				startEffect(EffectEnd.END_REBUILD, 0, 0, 0);
			}
			GameCanvas.end_Dialog();
			break;
		}
		super.commandPointer(index, subIndex);
	}

	/**
	 * An unready forge only shows the help text. Rebuild with isTabHopNL, the gem modes and the
	 * combine modes send at once; paid rebuild, transfer and wing first ask through a dialog. The
	 * gem modes clear their slots locally right after sending.
	 */
	private void doForge() {
		if (!isReady()) {
			GameCanvas.start_Ok_Dialog(getHelpText());
			return;
		}
		if (typeRebuild == TabShopNew.INVEN_AND_REBUILD) {
			if (TabShopNew.isTabHopNL) {
				GlobalService.gI().Rebuild_Item((byte) 5, (short) itemRe.Id, (byte) itemRe.ItemCatagory);
				startEffect(EffectEnd.END_REBUILD, numMain - 1, 0, 0);
			} else {
				// paid in coin (2) or in gems (3)
				mVector menu = new mVector("TabRebuildItem pay");
				menu.addElement(new iCommand(T.coin, 1, 2, this));
				menu.addElement(new iCommand(T.gem, 1, 3, this));
				menu.addElement(new iCommand(T.cancel, -1));
				GameCanvas.start_Select_Dialog(T.hoidapxuluong + T.coin + T.hay + T.gem + "?", menu);
			}
		} else if (typeRebuild == TabShopNew.INVEN_AND_REPLACE) {
			GameCanvas.start_Left_Dialog(T.hoichuyendo + itemFree.itemName + T.qua + itemPlus.itemName + "?",
					new iCommand(T.replace, 3, this));
		} else if (typeRebuild == TabShopNew.INVEN_AND_WING) {
			GameCanvas.start_Left_Dialog(T.hoinangcapcanh + itemWing.itemName + "?", new iCommand(T.nangcap, 4, this));
		} else if (typeRebuild == TabShopNew.SHOP_KHAM_NGOC) {
			MainItem gem = (MainItem) vecGem.elementAt(0);
			// A second gem is optional; without one, -1 is sent, and the count tells the server
			// how many gems there are.
			int idNgoc = vecGem.size() > 1 ? ((MainItem) vecGem.elementAt(1)).Id : -1;
			GlobalService.gI().KhamNgoc((byte) 0, gem.Id, itemRe.Id, idNgoc, vecGem.size());
			clearGem();
		} else if (typeRebuild == TabShopNew.SHOP_GHEP_NGOC) {
			GlobalService.gI().KhamNgoc((byte) 1, ((MainItem) vecGem.elementAt(0)).Id, 0, 0, 0);
			clearGem();
		} else if (typeRebuild == TabShopNew.SHOP_DUC_LO) {
			GlobalService.gI().KhamNgoc((byte) 2, ((MainItem) vecGem.elementAt(0)).Id, itemRe.Id, 0, 0);
			clearGem();
		} else {
			GlobalService.gI().Hop_rac((byte) 2);
		}
	}

	/**
	 * Taking out itemRe also makes update drop mInfoRebuild, since slot 0 is then empty.
	 */
	private void clearGem() {
		vecGem.removeAllElements();
		itemRe = null;
		idSelect = -1;
		timePaintInfo = 0;
	}

	@Override
	public void paint(mGraphics g) {
		GameCanvas.resetTrans(g);
		int cx = xBegin + wblack / 2;
		mFont.tahoma_7b_white.drawString(g, getNameDo(), cx, yBegin + 4, 2, false);
		for (int i = 0; i < posSlot.length; i++) {
			int x = posSlot[i][0] - sizeSlot / 2;
			int y = posSlot[i][1];
			g.setColor(0xff7B6C5C);
			g.fillRect(x, y, sizeSlot, sizeSlot, false);
			// Only the focused selection gets frame colour 3; the others use 4.
			g.setColor(color[i == idSelect && Focus == 1 ? 3 : 4]);
			g.drawRect(x, y, sizeSlot, sizeSlot, false);
			Item item = getSlot(i);
			if (item != null) {
				item.paintItem(g, posSlot[i][0], y + sizeSlot / 2, wOneItem, 0, 0);
			}
		}
		// the names of what is in, or what to put in
		int y = posSlot[posSlot.length - 1][1] + sizeSlot + 6;
		String[] text;
		if (!isReady()) {
			text = mFont.tahoma_7_white.splitFontArray(getHelpText(), wblack - 10);
		} else if (typeRebuild == TabShopNew.INVEN_AND_REPLACE) {
			text = new String[] { T.dochuyen + itemFree.itemName, T.donhan + itemPlus.itemName };
		} else {
			Item item = getSlot(0);
			text = new String[] { item == null ? "" : item.itemName };
		}
		for (int i = 0; i < text.length; i++) {
			mFont.tahoma_7_white.drawString(g, text[i], cx, y, 2, false);
			y += GameCanvas.hText;
		}
		// The server's cost and chance lines appear only in rebuild and wing, and only while the
		// item is in.
		if (mInfoRebuild != null && isReady()
				&& (typeRebuild == TabShopNew.INVEN_AND_REBUILD || typeRebuild == TabShopNew.INVEN_AND_WING)) {
			for (int i = 0; i < mInfoRebuild.length; i++) {
				setTextColor(mColorRebuild == null ? 0 : mColorRebuild[i]).drawString(g, mInfoRebuild[i], xBegin + 4,
						y, 0, false);
				y += GameCanvas.hText;
			}
		}
		for (int i = 0; i < vecEffect.size(); i++) {
			((EffectEnd) vecEffect.elementAt(i)).paint(g);
		}
		if (GameCanvas.isTouch && isBeginEff == 0) {
			cmdDo.paint(g, cmdDo.xCmd, cmdDo.yCmd);
		}
		// The popup waits until no menu or dialog is open, the tab has focus, the timer has passed
		// timeRequest and no effect is running.
		if (!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null && Focus == 1
				&& timePaintInfo > timeRequest && isBeginEff == 0) {
			paintPopupContent(g, false);
		}
	}

	@Override
	public void setPaintInfo() {
		// An empty slot, or an item whose setNameNull returns true, stops the popup timer and
		// leaves every content array null.
		Item item = idSelect < 0 ? null : getSlot(idSelect);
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
		int num = 1 + (mContent == null ? 0 : mContent.length) + (mPlusContent == null ? 0 : mPlusContent.length);
		if (longwidth > 0) {
			// Scroll limit is the content height plus one button row minus the visible height,
			// e.g. hText 12, num 10, hMaxContent 100, hButtonCmd 20 gives 120 - 100 + 20 = 40; a
			// negative result becomes 0.
			int lim = GameCanvas.hText * num - hMaxContent + iCommand.hButtonCmd;
			listContent = new ListNew(xlongwidth, ylongwidth, longwidth, hMaxContent, 0, 0, lim > 0 ? lim : 0);
		} else {
			wContent = item.sizeW;
			// Without a side panel the popup is centred under the slot, pushed right to x 0 if it
			// would start off screen.
			xCon = posSlot[idSelect][0] - wContent / 2;
			if (xCon < 0) {
				xCon = 0;
			}
			yCon = posSlot[idSelect][1] + sizeSlot + 2;
		}
	}

	@Override
	public void update() {
		// Walking backwards keeps the indexes valid while finished effects are removed.
		for (int i = vecEffect.size() - 1; i >= 0; i--) {
			EffectEnd eff = (EffectEnd) vecEffect.elementAt(i);
			eff.update();
			if (eff.isRemove) {
				vecEffect.removeElement(eff);
			}
		}
		if (vecEffect.size() == 0) {
			isBeginEff = 0;
		}
		// the forge's own lines go with the item taken out
		if (numMain > 0 && getSlot(0) == null) {
			mInfoRebuild = null;
			mColorRebuild = null;
		}
		// Any positive count selects slot 0, gives the tab focus and restarts the popup timer.
		if (countSetpaintinfo > 0) {
			countSetpaintinfo = 0;
			idSelect = 0;
			timePaintInfo = 0;
			Focus = 1;
		}
		if (Focus == 1) {
			if (listContent != null) {
				listContent.moveCamera();
			}
			// The timer stops at timeRequest + 2, and setPaintInfo runs once when it equals
			// timeRequest; e.g. with timeRequest 5 the info is built on frame 5 and drawn from
			// frame 6.
			if (timePaintInfo < timeRequest + 2) {
				timePaintInfo++;
				if (timePaintInfo == timeRequest) {
					setPaintInfo();
				}
			}
		} else {
			timePaintInfo = 0;
		}
	}

	@Override
	public void updatePointer() {
		if (isBeginEff != 0) {
			return;
		}
		if (listContent != null && GameCanvas.isPoint(listContent.x, listContent.y, listContent.maxW, listContent.maxH)) {
			listContent.update_Pos_UP_DOWN();
		}
		for (int i = 0; i < posSlot.length; i++) {
			if (GameCanvas.isPointSelect(posSlot[i][0] - sizeSlot / 2, posSlot[i][1], sizeSlot, sizeSlot)) {
				// Clearing isPointerSelect keeps the tap from also reaching the tab under it.
				GameCanvas.isPointerSelect = false;
				Focus = 1;
				idSelect = i;
				timePaintInfo = 0;
				listContent = null;
				break;
			}
		}
		cmdDo.updatePointer();
		super.updatePointer();
	}

	@Override
	public void updatekey() {
		if (isBeginEff != 0) {
			return;
		}
		int last = idSelect;
		if (GameCanvas.keyMyHold[4]) {
			// Left from the first slot, or from no selection, gives focus back to the other tab;
			// right from -1 selects slot 0.
			if (idSelect <= 0) {
				Focus = 0;
			} else {
				idSelect--;
			}
			GameCanvas.clearKeyHold(4);
		} else if (GameCanvas.keyMyHold[6]) {
			idSelect++;
			GameCanvas.clearKeyHold(6);
		}
		if (idSelect >= 0) {
			// The index is passed through resetSelect with the last slot index, and only while a
			// slot is selected.
			idSelect = resetSelect(idSelect, posSlot.length - 1, false);
		}
		// A new selection restarts the popup timer and drops the old scroll list.
		if (last != idSelect) {
			timePaintInfo = 0;
			listContent = null;
		}
		super.updatekey();
	}
}
