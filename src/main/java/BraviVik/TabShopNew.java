/*
 * Shows a grid tab of item slots that can be the player's inventory, chest, pet container, clan
 * inventory, sell list or a shop's stock, chosen by typeTab, and turns slot choices into server
 * requests through GlobalService. Taps in updatePointer and key presses in updatekey move
 * idSelect. idSelect is an absolute index, split into pages of 42 slots by currentTab. A second
 * tap on a slot, or the centre key, opens the command list that doMenu builds from the item and
 * the tab's isTypeShop mode, or asks to buy in a plain shop. Every command lands in
 * commandPointer, where a first step often opens a confirm or quantity dialog whose own command
 * re-enters with another index before the request goes out. update and updateContent count
 * timePaintInfo up so that setPaintInfo and setYCon fill the item popup that paint draws after a
 * delay; the item vectors, TabRebuildItem's selection, maxTab and the sell factors are static and
 * shared.
 */
package BraviVik;

import CLib.TField;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mHashtable;
import CLib.mImage;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.Item;
import GameObjects.MainItem;
import GameObjects.MainObject;
import GameObjects.ObjectData;
import GameObjects.PetItem;
import GameObjects.Player;
import GameObjects.item_sell;

import GameScreen.GameScreen_2;
import GameScreen.MainScreen;
import GameScreen.PaintInfoGameScreen;
import GameScreen.TabScreenNew;

import Main.GameCanvas;

import Model.AvMain;
import Model.CRes;
import Model.FrameImage;
import Model.MainImage;
import Model.MainTemplateItem;
import Model.Menu2;
import Model.T;

import Skill.HotKey;

import netcommand.global.GlobalService;
import netcommand.global.ReadMessenge;

public class TabShopNew extends MainTabNew {

	/**
	 * Values for isTypeShop; each one selects which commands doMenu offers for a slot and which
	 * outline paint draws. WING and INVEN_AND_WING share the value 7, so a test for either matches
	 * both.
	 */
	public static byte NORMAL = 0;
	public static byte TOC = 1;
	public static byte INVEN_AND_CHEST = 2;
	public static byte INVEN_AND_REBUILD = 3;
	public static byte SHOP_BANG = 4;
	public static byte INVEN_BANG = 5;
	public static byte INVEN_AND_REPLACE = 6;
	public static byte INVEN_AND_WING = 7;
	public static byte WING = 7;
	public static byte INVEN_AND_PET_KEEPER = 8;
	public static byte INVEN_FOOD_PET = 9;
	public static byte INVEN_LOTTERY = 10;
	public static byte SHOP_VANTIEU = 11;
	public static byte SHOP_KHAM_NGOC = 12;
	public static byte SHOP_GHEP_NGOC = 13;
	public static byte SHOP_DUC_LO = 14;
	public static byte SHOP_STORE_OTHER_PLAYER = 15;
	public static byte SHOP_ANY_NGUYEN_LIEU = 16;
	public static byte SHOP_HOP_AN = 17;
	public static byte SHOP_NANG_CAP_MEDEL = 18;

	/**
	 * Page count for the paged tabs. It is static, so the constructor and doMenu of whichever tab
	 * ran last set it for every instance.
	 */
	public static byte maxTab = 0;

	ListNew list;
	/**
	 * The constructor recomputes numW as wblack / wOneItem, and numH and maxSize from the tab
	 * type, so these starting values only hold until then.
	 */
	int numW = 6;
	int numH = 6;
	int maxSize = 60;
	/**
	 * Absolute index into the tab's vector across pages: page p covers p × 42 to p × 42 + 41, and
	 * -1 means nothing is selected.
	 */
	int idSelect = 0;
	/**
	 * Height taken by the touch command buttons, set by cmdListBig and subtracted from hMaxContent
	 * when sizing scrollable popup text.
	 */
	int hcmd = 0;
	String textWorld = "";
	/**
	 * Backing vector. For storage tabs it is the shared static list itself; for shops it is the
	 * vector passed to the constructor.
	 */
	mVector vecShop = new mVector("TabShopNew vecShop");
	public PetItem petCur = null;

	/**
	 * When set, doMenu withholds both the plain inventory commands and the shop buy prompts.
	 */
	public boolean isShop_Other_Player = false;
	/**
	 * Touch command buttons drawn under the popup. cmdListBig rebuilds them, and several commands
	 * empty or replace them after sending their request.
	 */
	mVector vecListCmd = new mVector("list cmd");

	/**
	 * Sell-quote factors, used only by command 11: priceSellQuest multiplies category 5 counts and
	 * priceSellPotion the counts of other non-equipment items.
	 */
	public static short priceSellQuest = 1;
	public static short priceSellItem;
	public static short priceSellPotion;
	public static short hesoLv;
	public static short hesoColor;
	public static short PriceIconClan;
	public static short PriceChatWorld = 0;
	/**
	 * Asks the next init of an inventory tab to sort the shared inventory once.
	 */
	public static boolean isSortInven = false;
	byte isTypeShop = 0;
	/**
	 * idTab of the last shop-type tab built.
	 */
	public static int IdTabSave = -1;
	/**
	 * Seller id sent with purchases from another player's store in command 46.
	 */
	public static short idSeller = 0;
	String nameCmdBuy = "";
	/**
	 * Upper bound applied to the category 3 sell quote in command 11.
	 */
	public static short maxPriceItem;// Gia Tren nay khong ban nua
	public static boolean isTabHopNL = false;

	public static mHashtable allidNgocKham = new mHashtable();

	boolean isShop = false;
	/**
	 * Page shown, 0-based; init resets it to 0.
	 */
	private byte currentTab;
	int IDTab;
	iCommand cmdHoiMua, cmdSelect;
	iCommand cmdBuyPotion, cmdMua, cmdHoiXoaItem, cmdXoaItem, cmdMenuInven,
			cmdSetKey;
	iCommand cmdHoiSell, cmdSell, cmdGetChest, cmdSetChest, cmdGetPotionChest,
			cmdSetPotionChest;
	iCommand cmdSellMore;
	iCommand cmdRebuild, cmdUnRebuild;
	iCommand cmdNextIcon, cmdReplace, cmdWing, cmdCreateWing;

	// Pet
	public static byte UPDATE = -1;
	/**
	 * Direction values passed to Update_Char_Chest.
	 */
	public static byte GET_CHEST = 0;
	public static byte SET_CHEST = 1;
	public static byte UPDATE_PET_EAT = 2;
	/**
	 * Direction values passed to Update_Pet_Container; they share numbers with the chest
	 * directions.
	 */
	public static byte WITHDRAW_PET = 0;
	public static byte DEPOSIT_PET = 1;
	iCommand cmdDepositPet, cmdWithdrawPet, cmdFoodPet, cmdPetInfo, cmdPetFeed;

	// hop rac
	iCommand cmdHopNguyeLieu;
	iCommand cmdMua1, cmdMua10, cmdMua30, cmdKhamgoc, cmdBovao, cmdGhepNgoc,
			cmdLayra, cmdMuaNhieu, cmdDuclo;
	iCommand cmdHoidaugia, cmdDaugia, cmdHoanThanh, cmdOkSell,
			cmdBuyItemOtherplayer, cmdhuy, cmdNghiban, cmdChatWorld,
			cmdHoprac, cmdlayracra, cmdHopAn, cmdbanNguyenLieu,cmdNextInven,cmdKhacItem;
	/**
	 * inputDialog holds the dialog whose text a later command reads, so a quantity or price
	 * command must follow the dialog opened for it.
	 */
	InputDialog inputDialog, inputWorld;
	iCommand cmdSelectReward, cmdlaynguyenlieura;
	public byte numofGem;

	/**
	 * Picks the backing vector from typeTab and sizes the grid. typeTab 0 and 16 show the
	 * inventory, 15 the sell list, 9 the chest, 13 the pet container and 12 the clan inventory.
	 * Any other value uses the vecShop argument, marks the tab as a shop and records idTab in
	 * IdTabSave.
	 */
	public TabShopNew(mVector vecShop, byte typeTab, String nameTab, int idTab,
			byte isTypeShop) {
		this.typeTab = typeTab;
		isShop = false;
		xBegin = xTab + wOneItem + wOne5 * 3;
		yBegin = yTab + GameCanvas.h / 5 + wOneItem + 1;
		numW = wblack / wOneItem;
		numHPaint = hblack / wOneItem;
		maxSize = vecShop.size(); 
		if (maxSize % numW != 0)
			maxSize += (numW - maxSize % numW);
		if (this.typeTab == 0 || this.typeTab == 16) {
			this.vecShop = Item.VecInvetoryPlayer;
			if (maxSize < Player.maxInven)
				maxSize = Player.maxInven;
		} else {
			if (this.typeTab == 15) {
				this.vecShop = Item.VecItemSell;
			} else if (this.typeTab == 9) {
				this.vecShop = Item.VecChestPlayer;
				if (maxSize < Player.maxChest)
					maxSize = Player.maxChest;
			} else if (this.typeTab == 13) {
				this.vecShop = Item.VecPetContainer;
				if (maxSize < Player.maxPet)
					maxSize = Player.maxChest;
			} else if (this.typeTab == 12) {
				this.vecShop = Item.VecClanInvetory;
			} else {
				this.vecShop = vecShop;
				IdTabSave = idTab;
				isShop = true;
			}
		}
		// Non-shop tabs show pages of 42 slots whatever the vector size. Only a shop tab re-sizes
		// maxSize to its own vector below.
		maxSize = 42;
		currentTab = 0;
		// maxTab is the page count: Player.maxInven 84 gives 2, and any value under 42 gives 0.
		maxTab = (byte) (Player.maxInven / 42);
		if (this.typeTab == 13) {
			maxTab = (byte) (Player.maxPet / 42);
		}
		// A shop shows its whole vector on one page, so its slot count is the vector size.
		if (isShop) {
			maxSize = this.vecShop.size();
		}
		// Rows needed: 42 slots with numW 6 give 41 / 6 + 1 = 7 rows. numH also bounds the camera
		// range in init and the grid lines in paint.
		numH = (maxSize - 1) / numW + 1;
		this.nameTab = nameTab;
		IDTab = idTab;
		this.isTypeShop = isTypeShop;
		// numofGem is the gem cap checked by commands 37 and 38: 2 in SHOP_KHAM_NGOC, 5 in
		// SHOP_GHEP_NGOC and SHOP_ANY_NGUYEN_LIEU, 0 otherwise.
		if (isTypeShop == SHOP_KHAM_NGOC) {
			numofGem = 2;
		}
		if (isTypeShop == SHOP_GHEP_NGOC || isTypeShop == SHOP_ANY_NGUYEN_LIEU) {
			numofGem = 5;
		}
		if (nameTab == null || nameTab.length() == 0) {
			this.nameTab = "Name Tab";
		}

		// Each iCommand's number is the index passed back to commandPointer when it is performed,
		// so the number, not the field, decides which case runs.
		cmdHoiMua = new iCommand(T.buy, 0, this);
		cmdSelect = new iCommand(T.use, 6, this);
		cmdBack = new iCommand(T.back, -1, this);
		if (GameCanvas.isTouch)
			cmdBack.caption = T.close;
		cmdBuyPotion = new iCommand(T.buy, 2, this);
		cmdMua = new iCommand(T.buy, 3, this);
		cmdHoiXoaItem = new iCommand(T.vucbo, 4, this);
		cmdXoaItem = new iCommand(T.vucbo, 5, this);
		cmdMenuInven = new iCommand(T.select, 7, this);
		cmdSetKey = new iCommand(T.setKey, 8, this);
		cmdHoiSell = new iCommand(T.sell, 11, this);
		cmdSell = new iCommand(T.sell, 10, this);
		cmdGetChest = new iCommand(T.layra, 13, this);
		cmdSetChest = new iCommand(T.catvao, 14, this);
		cmdGetPotionChest = new iCommand(T.layra, 15, this);
		cmdSetPotionChest = new iCommand(T.catvao, 16, this);
		cmdSellMore = new iCommand(T.sellmore, 17, this);
		cmdRebuild = new iCommand(T.dapdo, 20, this);
		cmdUnRebuild = new iCommand(T.layra, 21, this);
		cmdNextIcon = new iCommand(T.next, 22, this);
		cmdReplace = new iCommand(T.replace, 23, this);
		cmdWing = new iCommand(T.nangcap, 24, this);
		// cmdCreateWing reuses index 3, so performing it runs the same single-unit buy as cmdMua.
		cmdCreateWing = new iCommand(T.taoCanh, 3, this);
		cmdDepositPet = new iCommand(T.aptrung, 25, this);
		cmdWithdrawPet = new iCommand(T.use, 26, this);
		cmdFoodPet = new iCommand(T.choan, 27, this);
		cmdPetInfo = new iCommand(T.info, 28, this);
		cmdPetFeed = new iCommand(T.choan, 29, this);
		cmdHopNguyeLieu = new iCommand(T.hopThanh, 30, this);
		cmdMua1 = new iCommand(T.buy + " 1", 31, this);
		cmdMua10 = new iCommand(T.buy + " 10", 32, this);
		cmdMua30 = new iCommand(T.buy + " 30", 33, this);
		cmdKhamgoc = new iCommand(T.khamNgoc, 36, this);
		cmdBovao = new iCommand(T.bovao, 37, this);
		cmdGhepNgoc = new iCommand(T.bovao, 38, this);
		cmdLayra = new iCommand(T.layra, 39, this);
		// cmdMuaNhieu reuses index 0, the buy prompt, which opens the free quantity dialog for
		// category 4 and 7 items.
		cmdMuaNhieu = new iCommand(T.muaNhieu, 0, this);
		cmdDuclo = new iCommand(T.DucLo, 40, this);
		cmdHoidaugia = new iCommand(T.daugia, 41, this);
		cmdDaugia = new iCommand(T.daugia, 42, this);
		cmdHoanThanh = new iCommand(T.hoanthanh, 44, this);
		cmdOkSell = new iCommand(T.hoanthanh, 45, this);
		cmdBuyItemOtherplayer = new iCommand(T.buy, 46, this);
		cmdhuy = new iCommand(T.cancel, 47, this);
		cmdNghiban = new iCommand(T.NghiBan, 48, this);
		cmdChatWorld = new iCommand(T.text2kenhthegioi, 49, this);
		cmdHoprac = new iCommand(T.hoprac, 52, this);
		cmdlayracra = new iCommand(T.layra, 53, this);
		cmdHopAn = new iCommand(T.bovao, 54, this);
		cmdbanNguyenLieu = new iCommand(T.daugia, 55, this);
		cmdNextInven = new iCommand(T.tabhanhtrang, 56, this);
		cmdKhacItem = new iCommand(T.khac, 57, this);

		// init reads vecShop and the command fields, so it has to run after both are set.
		init();
	}

	// ____________________________________________
	@Override
	public void backTab() {
		// Clearing focus and selection before the base class handles the back action leaves the
		// grid unfocused, so update stops counting timePaintInfo for the popup.
		Focus = 0;
		idSelect = 0;
		super.backTab();
	}

	/**
	 * Rebuilds the on-screen command buttons for the selected slot, only in the side-panel layout
	 * (longwidth > 0) on touch devices. An index outside the vector returns early and keeps the
	 * previous buttons.
	 */
	public void cmdListBig() {
		if (longwidth > 0 && GameCanvas.isTouch) {
			hcmd = 0;
			mVector vec = vecShop;
			if (this.typeTab == 15) {
				vec = Item.VecItemSell;
			} else if (this.typeTab == 0 || this.typeTab == 16) {
				vec = Item.VecInvetoryPlayer;
			} else if (this.typeTab == 9) {
				vec = Item.VecChestPlayer;
			}
			if (idSelect < 0 || idSelect >= vec.size())
				return;
			vecListCmd = doMenu((Item) vec.elementAt(idSelect));

			setPosCmd(vecListCmd);
			// Buttons sit two per row, so hcmd is the row count times iCommand.hButtonCmd; 5
			// commands give (5 + 1) / 2 = 3 rows.
			hcmd = (vecListCmd.size() + 1) / 2 * iCommand.hButtonCmd;
		}

	}

	/**
	 * Runs the action for a command index. Most item cases read the item at idSelect from the
	 * tab's vector. Several cases are steps of one flow, where the first opens a dialog whose
	 * command carries the next index back here.
	 */
	@Override
	public void commandPointer(int index, int subIndex) {
		mSystem.outz("commandPointer index = " + index);
		// Same typeTab-to-vector mapping as the constructor. It is chosen again on each call
		// because init can replace the static inventory vector with a sorted one.
		mVector vec = vecShop;
		if (this.typeTab == 15) {
			vec = Item.VecItemSell;
		} else if (this.typeTab == 0 || this.typeTab == 16) {
			vec = Item.VecInvetoryPlayer;
		} else if (this.typeTab == 9) {
			vec = Item.VecChestPlayer;
		} else if (this.typeTab == 13) {
			vec = Item.VecPetContainer;
		} else if (this.typeTab == 12) {
			vec = Item.VecClanInvetory;
		}
		// With nothing selected, only the back command (-1) and index 0 get through; every other
		// index needs idSelect at 0 or above.
		if (idSelect < 0 && index > 0)
			return;
		// In the floating-popup layout any command hides the popup by restarting its delay
		// counter.
		if (longwidth == 0)
			timePaintInfo = 0;

		switch (index) {
		case -1:
			backTab();
			break;
		case 0:// hoi tab mua
			Item itemmua = (Item) vec.elementAt(idSelect);
			if (itemmua == null || itemmua.setNameNull())
				break;
			// Browsing another player's store on key devices, or on j2me, skips the confirmation
			// and buys at once through command 46.
			if (isTypeShop == SHOP_STORE_OTHER_PLAYER
					&& (!GameCanvas.isTouch || mSystem.isj2me)) {
				cmdBuyItemOtherplayer.perform();
				break;
			}
			if (itemmua.diaHoiEvent != "") {
				GameCanvas.start_Left_Dialog(itemmua.diaHoiEvent, cmdMua);
				break;
			}
			// Category 4 and 7 items ask for a quantity, read later by command 2. Category 3
			// confirms one unit through command 3. Category 6 is bought when it has a price and
			// used otherwise. Category 8 is selected through the same cmdMua.
			if (itemmua.ItemCatagory == 4
					|| itemmua.ItemCatagory == 7) {
				inputDialog = new InputDialog();
				inputDialog.setinfoSmallNew(T.nhapsoluongcanmua,
						cmdBuyPotion, true, -1, itemmua.priceItem,
						T.buySell, itemmua.getPriceType());
				GameCanvas.currentDialog = inputDialog;
			} else if (itemmua.ItemCatagory == 3) {
				cmdMua.caption = T.buy;
				GameCanvas.start_Left_Dialog(T.hoiBuy + "1 "
						+ itemmua.itemName + ". " + T.voigia
						+ itemmua.priceItem + itemmua.getPriceType() + "?",
						cmdMua);
			} else if (itemmua.ItemCatagory == 6) {
				if (itemmua.priceItem > 0) {
					cmdMua.caption = T.buy;
					GameCanvas.start_Left_Dialog(T.hoiBuy
							+ itemmua.itemName + ". " + T.voigia
							+ itemmua.priceItem + itemmua.getPriceType() + "?",
							cmdMua);
				} else {
					// A free category 6 item whose imageId equals the player's current hair only
					// shows a message, not a use prompt.
					if (itemmua.imageId == GameScreen_2.player.hair) {
						GameCanvas.start_Ok_Dialog(T.dangdungtocnay);
					} else {
						cmdMua.caption = T.use;
						GameCanvas.start_Left_Dialog(T.dungitem, cmdMua);
					}
				}
			} else if (itemmua.ItemCatagory == 8) {
				cmdMua.caption = T.select;
				GameCanvas.start_Left_Dialog(T.hoichoniconclan, cmdMua);
			}

			break;

		case 1:// Dung Item
			if ((Item) vec.elementAt(idSelect) != null) {
				GameCanvas.start_Left_Dialog(T.dungitem, new iCommand(T.use, 6, this));
			}
			break;
		case 2:// confirm mua potion
		{
			MainItem itemPtion = (MainItem) vec.elementAt(idSelect);
			if (itemPtion != null) {
				// A blank or non-numeric entry keeps the quantity at 1; the value is narrowed to
				// short for the request.
				int nummua = 1;
				try {
					nummua = Integer.parseInt(inputDialog.tfInput.getText());
				} catch (Exception e) {
				}
				GlobalService.gI().buy_item((byte) IDTab,
						(short) itemPtion.Id, (short) nummua);
				GameCanvas.end_Dialog();
			}
		}
			break;
		case 3:// confirm mua Item
		case 31:// confirm mua Item
		{
			// Also reached through cmdMua1 (31); this request always asks for exactly one unit.
			Item itemPtion = (MainItem) vec.elementAt(idSelect);
			if (itemPtion != null && !itemPtion.setNameNull()) {
				GlobalService.gI().buy_item((byte) IDTab,
						(short) itemPtion.Id, (short) 1);
				GameCanvas.end_Dialog();
			}
		}
			break;
		case 4:// hoi vut vo rac
		{
			Item itemDel = (MainItem) vec.elementAt(idSelect);
			if (itemDel == null || itemDel.setNameNull())
				break;
			GameCanvas.start_Left_Dialog(T.hoiDelItem + itemDel.itemName
					+ "?", cmdXoaItem);

		}
			break;
		case 5:// vut item vo rac
		{
			Item itemDel = (MainItem) vec.elementAt(idSelect);
			if (itemDel == null || itemDel.setNameNull())
				break;
			// The last argument of delete_Item is 0 here for discarding, and 1 in command 10 and
			// the bulk sell for selling.
			GlobalService.gI().delete_Item((byte) itemDel.ItemCatagory,
					(short) itemDel.Id, (byte) 0);
			timePaintInfo = 0;
			GameCanvas.end_Dialog();
		}
			break;
		case 6:// use item
		{
			MainItem itemUse = (MainItem) vec.elementAt(idSelect);
			if (itemUse == null)
				break;
			// Category 5 items cannot be used. Category 4 follows the potion rules below, and
			// every other category is equipped or consumed.
			if (itemUse.ItemCatagory == 5) {
				GameCanvas.start_Ok_Dialog(T.khongthedung);
				break;
			}
			if (itemUse.ItemCatagory == 4) {
				// typePotion 0 and 1 each have a cooldown in Player.timeDelayPotion. While that
				// value is above 0 the use is ignored without a message.
				if (!(itemUse.typePotion <= 1 && Player.timeDelayPotion[itemUse.typePotion].value > 0)) {
					if (GameScreen_2.help.setStep_Next(2, 4)
							&& itemUse.typePotion == 0) {
						GameScreen_2.help.Next++;
						GameScreen_2.help.setNext();
					}
					// HP potions are refused at full HP and MP potions at full MP; typePotion 2
					// and above have no such check.
					if (itemUse.typePotion >= 2
							|| (itemUse.typePotion == 0 && GameScreen_2.player.hp != GameScreen_2.player.maxHp)
							|| (itemUse.typePotion == 1 && GameScreen_2.player.mp != GameScreen_2.player.maxMp)) {
						// A typePotion equal to ID_TEM_VE_MUA_BAN opens the player's sell screen
						// instead of being sent as a potion use, and does nothing if the player is
						// already selling.
						if(itemUse.typePotion == Item.ID_TEM_VE_MUA_BAN){
							if(!GameScreen_2.player.isSelling())
								GameScreen_2.gI().doSellItem();
						}
						else{
							GlobalService.gI().Use_Potion(
									(short) itemUse.Id);
							// Starts a local 2000 ms cooldown for HP/MP potions right after the
							// request, so paint draws the delay overlay and the check above blocks
							// a second use.
							if (itemUse.typePotion < 2) {
								Player.timeDelayPotion[itemUse.typePotion].value = 2000;
								Player.timeDelayPotion[itemUse.typePotion].limit = 2000;
								Player.timeDelayPotion[itemUse.typePotion].timebegin = mSystem
										.currentTimeMillis();
							}							
						}
					}
				}
			} else {
				// pos is the equip slot from MainTemplateItem.mItem_Rotate_Tem_Equip. Types 12 and
				// above skip the lookup and keep slot 0.
				int pos = 0;
				if (itemUse.type_Only_Item < 12)
					pos = MainTemplateItem.mItem_Rotate_Tem_Equip[itemUse.type_Only_Item];
				// A table value of -1 opens a two-entry ring menu whose commands carry index 12
				// with subIndex 0 or 1. Each entry is captioned with the icon of the item now in
				// equip key "3" or "9", and an icon size of 0 is first filled from the loaded
				// image.
				if (pos == -1) {
					mVector vecPos = new mVector("TabShopNew menu");
					iCommand menu = new iCommand(T.leftRing, 12, 0, this);
					Item itemIcon = (Item) MainItem.VecEquipPlayer.get("3");
					if (itemIcon != null) {
						MainImage temp = ObjectData
								.getImageItem((short) itemIcon.imageId);
						if (temp != null && temp.img != null) {
							if (temp.w == 0 || temp.h == 0) {
								temp.h = (short) mImage
										.getImageHeight(temp.img.image);
								temp.w = (short) mImage
										.getImageWidth(temp.img.image);
							}
							menu.setFraCaption(new FrameImage(temp.img, temp.w,
									temp.h));
						}
					}
					iCommand menuRight = new iCommand(T.rightRing, 12, 1, this);
					itemIcon = (Item) MainItem.VecEquipPlayer.get("9");
					if (itemIcon != null) {
						MainImage temp = ObjectData
								.getImageItem((short) itemIcon.imageId);
						if (temp != null && temp.img != null) {
							if (temp.w == 0 || temp.h == 0) {
								temp.h = (short) mImage
										.getImageHeight(temp.img.image);
								temp.w = (short) mImage
										.getImageWidth(temp.img.image);
							}
							menuRight.setFraCaption(new FrameImage(temp.img, temp.w,
									temp.h));
						}
					}
					vecPos.addElement(menu);
					vecPos.addElement(menuRight);
					GameCanvas.menu2.startAt(vecPos, 2, T.Ring, false,
							null);
				} else {
					
					// Category 7 items go through doUseMaterial with a short id; others go through
					// Use_Item with the id and slot narrowed to bytes.
					if(itemUse.ItemCatagory == 7)
						GlobalService.gI().doUseMaterial((short) itemUse.Id);
					else
						GlobalService.gI().Use_Item((byte) itemUse.Id, (byte) pos);
	
					if (GameScreen_2.help.setStep_Next(3, 4)) {
						GameScreen_2.help.Next++;
						GameScreen_2.help.setNext();
					}
				}
			}
			timePaintInfo = 0;
			// The dialog stays open while help.setStep_Next(2, 5) or (3, 5) returns true.
			if (!GameScreen_2.help.setStep_Next(2, 5)
					&& !GameScreen_2.help.setStep_Next(3, 5))
				GameCanvas.end_Dialog();
		}
			break;
		case 7:// Goi menu
		{
			Item itemMenu = (Item) vec.elementAt(idSelect);
			if (itemMenu == null)
				break;
			mVector vecPos = new mVector("TabShopNew menu2");
			// doMenu supplies the command list; a SHOP_BANG tab titles the menu with T.iconclan
			// instead of T.item.
			vecPos = doMenu(itemMenu);
			String caption = T.item;
			if (isTypeShop == SHOP_BANG) {
				caption = T.iconclan;
			}
			GameCanvas.menu2.startAt(vecPos, 2, caption, false, null);
			if (GameScreen_2.help.setStep_Next(2, 9)
					|| GameScreen_2.help.setStep_Next(2, 4)
					|| GameScreen_2.help.setStep_Next(3, 4)) {
				Menu2.isHelp = true;
			}

		}

			break;
		case 8:// menu set Key
		{
			mVector vecPos = new mVector("TabShopNew menu3");
			iCommand menu;
			// Five hotkey choices. Key devices label them from the QWERTY or keypad table; touch
			// devices number them 1 to 5. Each choice carries its position as subIndex to command
			// 9.
			for (int j = 0; j < 5; j++) {
				if (!GameCanvas.isTouch) {
					if (TField.isQwerty)
						menu = new iCommand(T.phim
								+ PaintInfoGameScreen.mValueChar[j], 9, j, this);
					else
						menu = new iCommand(T.phim
								+ PaintInfoGameScreen.mValueHotKey[j], 9, j,
								this);
				} else {
					menu = new iCommand(T.oso + (j + 1), 9, j, this);
				}
				vecPos.addElement(menu);

			}
			GameCanvas.menu2.startAt(vecPos, 2, T.setKey, false, null);
			if (GameScreen_2.help.Step >= 0) {
				if (GameScreen_2.help.setStep_Next(2, 9)) {
					GameScreen_2.help.Next = 10;
					Menu2.isHelp = true;
				}
			}
		}
			break;
		case 9:// Set Key
		{
			Item item = (MainItem) vec.elementAt(idSelect);
			if (item == null)
				break;
			// Only typePotion 0 and 1 can be bound, and hotkey position 2 is refused below.
			if (item.typePotion > 1)
				break;

			if (subIndex == 2) {
				GameCanvas.start_Ok_Dialog(T.khongganmauvaophimnay);
				break;
			}
			// Binds into the hotkey row for Player.levelTab, then saves the hotkeys through
			// TabSkillsNew.saveSkill.
			Player.mhotkey[Player.levelTab][subIndex].setHotKey(item.Id,
					HotKey.POTION, item.typePotion);
			TabSkillsNew.saveSkill();
			if (GameScreen_2.help.Step >= 0) {
				if (GameScreen_2.help.setStep_Next(2, 9)
						|| GameScreen_2.help.setStep_Next(2, 10)) {
					GameScreen_2.help.Next = 11;
					GameScreen_2.help.setNext();
				}
			}
		}
			break;
		case 10:// ban vat pham
		{
			Item items = (MainItem) vec.elementAt(idSelect);
			if (items == null || items.setNameNull())
				break;
			GlobalService.gI().delete_Item((byte) items.ItemCatagory,
					(short) items.Id, (byte) 1);
			if (GameCanvas.isTouch) {
				idSelect = -1;
			}
			timePaintInfo = 0;
			GameCanvas.end_Dialog();
		}
			break;
		case 11:// thong bao ban
		{
			Item itemSell = (MainItem) vec.elementAt(idSelect);
			if (itemSell == null || itemSell.setNameNull())
				break;
			// Category 3 quote: ((LvItem / hesoLv) + 1) × priceSellItem × (colour × hesoColor +
			// 100) / 100, capped at maxPriceItem. For LvItem 25, hesoLv 10, priceSellItem 100,
			// colour 2 and hesoColor 20 this is 3 × 100 × 140 / 100 = 420.
			int prsell = 0;
			if (itemSell.ItemCatagory == 3) {
				prsell = ((itemSell.LvItem / hesoLv) + 1) * priceSellItem
						* (itemSell.colorNameItem * hesoColor + 100) / 100;
				if (prsell > maxPriceItem) {
					prsell = maxPriceItem;
				}
			} else if (itemSell.ItemCatagory == 5)
				prsell = itemSell.numPotion * priceSellQuest;
			else
				prsell = itemSell.numPotion * priceSellPotion;
			// Colour 0 and 1 category 3 items are quoted at a flat 1 and 3, replacing the formula.
			// The quote is only shown; the request in command 10 carries no price.
			if (itemSell.ItemCatagory == 3) {
				if (itemSell.colorNameItem == 0)
					prsell = 1;
				if (itemSell.colorNameItem == 1)
					prsell = 3;
			}
			GameCanvas.start_Left_Dialog(T.hoisell + itemSell.itemName
					+ "? " + T.voigia + prsell + " " + T.coin
					+ ".", cmdSell);

		}
			break;
		case 12:// mac trang bi
		{
			Item itemDaMayMan = (MainItem) vec.elementAt(idSelect);
			if (itemDaMayMan == null)
				break;
			if (subIndex == 0) {
				GlobalService.gI().Use_Item((byte) itemDaMayMan.Id,
						(byte) 3);
			} else if (subIndex == 1) {
				GlobalService.gI().Use_Item((byte) itemDaMayMan.Id,
						(byte) 9);
			}

		}
			break;
		case 13:// lay do tu ruong
		{
			Item itemDaMayMan = (MainItem) vec.elementAt(idSelect);
			if (itemDaMayMan == null)
				break;
			// Only category 4 and 7 transfers read a count, from the dialog opened by command 15
			// or 16. Other items, and an entry that fails to parse, move one unit.
			int slnRection = 1;
			if (itemDaMayMan.ItemCatagory == 4
					|| itemDaMayMan.ItemCatagory == 7) {
				try {
					slnRection = Integer.parseInt(inputDialog.tfInput.getText());
				} catch (Exception e) {
				}
			}
			GlobalService.gI().Update_Char_Chest(GET_CHEST,
					(short) itemDaMayMan.Id, (byte) itemDaMayMan.ItemCatagory,
					(short) slnRection);
			if (GameCanvas.isTouch) {
				idSelect = -1;
			}
		}
			GameCanvas.end_Dialog();
			break;
		case 14:// cat do vao ruong
		{
			Item itemDaMayMan = (MainItem) vec.elementAt(idSelect);
			if (itemDaMayMan == null)
				break;
			int slnRection = 1;
			if (itemDaMayMan.ItemCatagory == 4
					|| itemDaMayMan.ItemCatagory == 7) {
				try {
					slnRection = Integer.parseInt(inputDialog.tfInput.getText());
				} catch (Exception e) {
				}
			}
			GlobalService.gI().Update_Char_Chest(SET_CHEST,
					(short) itemDaMayMan.Id, (byte) itemDaMayMan.ItemCatagory,
					(short) slnRection);
			if (GameCanvas.isTouch) {
				idSelect = -1;
			}
		}
			GameCanvas.end_Dialog();
			break;
		case 15:// hoi rut potion
		{
			Item itemDaMayMan = (MainItem) vec.elementAt(idSelect);
			// Chest quantity dialogs: command 15 feeds command 13 (GET_CHEST) and command 16 feeds
			// command 14 (SET_CHEST). Items outside category 4 and 7 break out without a dialog.
			if (itemDaMayMan == null
					|| (itemDaMayMan.ItemCatagory != 4 && itemDaMayMan.ItemCatagory != 7))
				break;
			inputDialog = new InputDialog();
			inputDialog.setinfo(T.nhapsoluongcanlay, cmdGetChest, true,
					T.chest);
			GameCanvas.currentDialog = inputDialog;
		}
			break;
		case 16:// hoi cat potion
		{
			Item itemPutPotion = (MainItem) vec.elementAt(idSelect);
			if (itemPutPotion == null
					|| (itemPutPotion.ItemCatagory != 4 && itemPutPotion.ItemCatagory != 7))
				break;
			inputDialog = new InputDialog();
			inputDialog.setinfo(T.nhapsoluongcancat, cmdSetChest, true,
					T.tabhanhtrang);
			GameCanvas.currentDialog = inputDialog;
		}
			break;
		case 17:// Menu ban gap
		{
			mVector menu = new mVector("TabShopNew menusell");
			menu.addElement(new iCommand(T.banhettrang, 19, 0, this));
			menu.addElement(new iCommand(T.banhetxanh, 19, 1, this));
			GameCanvas.menu2.startAt(menu, 2, T.sell, false, null);
		}
			break;
		case 18:// ban 1 mau
		{
			// Sends one sell request per matching inventory item: category 3, tier 0, and colour 0
			// for subIndex 0 or colour 1 for subIndex 1. Command 19 counts the same set before
			// confirming.
			for (int j = 0; j < MainItem.VecInvetoryPlayer.size(); j++) {
				MainItem item = (MainItem) MainItem.VecInvetoryPlayer
						.elementAt(j);
				if (subIndex == 0) { // ban het do trang
					if (item.ItemCatagory == 3 && item.colorNameItem == 0 && item.tier == 0)
						GlobalService.gI().delete_Item((byte) item.ItemCatagory,(short) item.Id, (byte) 1);

				} else if (subIndex == 1) { // ban het do xanh
					if (item.ItemCatagory == 3 && item.colorNameItem == 1 && item.tier == 0){
						GlobalService.gI().delete_Item((byte) item.ItemCatagory,(short) item.Id, (byte) 1);
					}
						

				}
			}
			if (GameCanvas.isTouch) {
				idSelect = -1;
			}
		}
			GameCanvas.end_Dialog();
			break;
		case 19:// Hoi ban 1 mau
		{
			// dem so luong
			int dem = 0;
			// Counts with the same filter as command 18 so the confirm text can state the number.
			// A count of 0 shows a message and stops.
			for (int j = 0; j < MainItem.VecInvetoryPlayer.size(); j++) {
				MainItem item = (MainItem) MainItem.VecInvetoryPlayer
						.elementAt(j);
				if (subIndex == 0) { // dem do trang
					if (item.ItemCatagory == 3 && item.colorNameItem == 0 && item.tier == 0)
						dem++;

				} else if (subIndex == 1) { // dem do xanh
					if (item.ItemCatagory == 3 && item.colorNameItem == 1 && item.tier == 0)
						dem++;

				}
			}
			if (dem == 0) {
				if (subIndex == 0) {
					GameCanvas.start_Ok_Dialog(T.khongcontrang);
				} else if (subIndex == 1) {
					GameCanvas.start_Ok_Dialog(T.khongconxanh);
				}
				break;
			}
			if (subIndex == 0) {
				GameCanvas.start_Left_Dialog(T.hoisell + dem + T.dotrang, new iCommand(T.sell, 18, 0, this));
			} else if (subIndex == 1) {
				GameCanvas.start_Left_Dialog(T.hoisell + dem + T.doxanh,  new iCommand(T.sell, 18, 1, this));
			}
		}
			break;
		case 20:// Dap Do
		{
			// Commands 20, 21 and 30 always index the player's inventory, not the tab's vector.
			// They differ in the first Rebuild_Item argument: 0, then 1 (or 6 for an id that
			// MainObject.isMaHopNguyenLieu accepts), then 4.
			Item rebuildItem = (MainItem) MainItem.VecInvetoryPlayer.elementAt(idSelect);
			if (rebuildItem != null) {
				GlobalService.gI().Rebuild_Item((byte) 0,(short) rebuildItem.Id, (byte) rebuildItem.ItemCatagory);
				if (longwidth > 0) {
					idSelect = -1;
					timePaintInfo = 0;
				}
			}
			break;
		}
		case 21:// ungBuild do
		{
			Item unRebuild = (MainItem) MainItem.VecInvetoryPlayer.elementAt(idSelect);
			if (unRebuild != null) {
				byte typeRe = 1;
				if (MainObject.isMaHopNguyenLieu(unRebuild.Id))
					typeRe = 6;
				GlobalService.gI().Rebuild_Item((byte) typeRe,
						(short) unRebuild.Id, (byte) unRebuild.ItemCatagory);
				if (longwidth > 0) {
					idSelect = -1;
					timePaintInfo = 0;
				}
			}

			break;
		}
		case 22:// next icon
			// Needs no item: it asks the server for the next clan icon and shows a wait dialog.
			GlobalService.gI().NextClan((byte) 8);
			GameCanvas.start_Wait_Dialog(T.pleaseWait, new iCommand(
					T.close, -1));
			break;
		case 23:// Rebuil item free
			Item itemreple = (MainItem) MainItem.VecInvetoryPlayer
					.elementAt(idSelect);
			if (itemreple == null)
				break;
			GlobalService.gI().Replace_Item((byte) 0,
					(short) itemreple.Id);

			break;
		case 24:
			Item itemWing = (MainItem) MainItem.VecInvetoryPlayer
					.elementAt(idSelect);
			if (itemWing == null)
				break;
			GlobalService.gI().Rebuild_Wing((byte) 2, 0,
					(short) itemWing.Id);

			break;
		case 25: // ap trung pet
		{
			mSystem.outz("Deposit pet ------- ");
			// Pet container deposits and withdrawals move one unit; on touch the selection is
			// cleared afterwards.
			Item itemAp = (Item) vec.elementAt(idSelect);
			if (itemAp != null) {
				GlobalService.gI().Update_Pet_Container(DEPOSIT_PET,
						(short) itemAp.Id, (byte) itemAp.ItemCatagory, (short) 1);
				mSystem.println("ap trung " + itemAp.Id + " "
						+ itemAp.ItemCatagory + " 1");
				if (GameCanvas.isTouch)
					idSelect = -1;
			}
			GameCanvas.end_Dialog();
		}
			break;
		case 26:// rut trung pet
			mSystem.outz("withdraw pet ------- ");
			Item itemRut = (Item) vec.elementAt(idSelect);
			if (itemRut == null) {
				mSystem.println("null cmnr");
				GameCanvas.end_Dialog();
				break;
			}
			GlobalService.gI().Update_Pet_Container(WITHDRAW_PET,
					(short) itemRut.Id, (byte) itemRut.ItemCatagory,
					(short) 1);
			if (GameCanvas.isTouch)
				idSelect = -1;
			GameCanvas.end_Dialog();
			break;
		case 27:// cho an pet
			// Feeding needs petCur, which command 29 sets on the tab it builds. The item at
			// idSelect is the food.
			if (petCur != null) {
				Item itemDauri = (Item) vec.elementAt(idSelect);
				GlobalService.gI().Pet_Eat((short) petCur.Id,
						(short) itemDauri.Id, (byte) itemDauri.ItemCatagory,
						MsgDialog.isInven_Equip);
			}
			break;
		case 28:// pet Info
		{
			Item pet = (Item) vec.elementAt(idSelect);
			if (null != pet && pet.ItemCatagory == 9)
				GameCanvas.start_Pet_Info((PetItem) pet, (byte) 0);
		}
			break;
		case 29: // cho an pet tren rung
		{
			// Shows the pet's info, then opens a new inventory tab in INVEN_FOOD_PET mode. Its
			// petCur is MsgDialog.pet, which setPaintInfo set when it last described a pet slot,
			// and its doMenu offers cmdFoodPet for each item.
			Item pet = (Item) Item.VecPetContainer.elementAt(idSelect);
			if (null != pet && pet.ItemCatagory == 9)
				GameCanvas.start_Pet_Info((PetItem) pet, (byte) 0);
			mVector vectab = new mVector("TabShopNew vectab");
			TabShopNew tabshop = new TabShopNew(MainItem.VecInvetoryPlayer,
					(byte) 0, T.choan, -1, INVEN_FOOD_PET);
			tabshop.petCur = MsgDialog.pet;
			vectab.addElement(tabshop);

			GameCanvas.foodPet = new TabScreenNew();
			GameCanvas.foodPet.selectTab = 0;
			GameCanvas.foodPet.addMoreTab(vectab);
			GameCanvas.foodPet.Show(GameCanvas.currentScreen);
		}
			break;

		case 30: // hop nguyen lieu
		{
			Item rebuildItem = (MainItem) MainItem.VecInvetoryPlayer
					.elementAt(idSelect);
			if (rebuildItem != null) {
				GlobalService.gI().Rebuild_Item((byte) 4,
						(short) rebuildItem.Id,
						(byte) rebuildItem.ItemCatagory);
				if (longwidth > 0) {
					idSelect = -1;
					timePaintInfo = 0;
				}
			}
			break;
		}
		case 32:// confirm mua 10
		{
			Item itemPtion10 = (MainItem) vec.elementAt(idSelect);
			if (itemPtion10 != null && !itemPtion10.setNameNull()) {
				mVector vecmenu = new mVector("TabShopNew menu4");
				// The quoted total is the price times the count, e.g. 25 × 10 = 250, in coin when
				// priceType is 0 and in gem otherwise.
				String contentsellS = T.hoiBuy + " " + 10 + " "
						+ itemPtion10.itemName + " " + T.voigia + " "
						+ (itemPtion10.priceItem * 10) + " "
						+ ((itemPtion10.priceType == 0) ? T.coin : T.gem);
				// The quantity travels as subIndex to command 34, which passes it to buy_item;
				// command 35 only closes the dialog.
				iCommand sellItem = new iCommand(T.yes, 34, 10, this);
				vecmenu.addElement(sellItem);
				vecmenu.addElement(new iCommand(T.cancel,35, this));
				GameCanvas.start_Select_Dialog(contentsellS, vecmenu);
			}
		}
			break;
		case 33:// confirm mua 30
		{
			Item itemPtion30 = (MainItem) vec.elementAt(idSelect);
			if (itemPtion30 != null && !itemPtion30.setNameNull()) {
				mVector vecmenu = new mVector("TabShopNew menu5");
				String contentsellS = T.hoiBuy + " " + 30 + " "
						+ itemPtion30.itemName + " " + T.voigia + " "
						+ (itemPtion30.priceItem * 30) + " "
						+ ((itemPtion30.priceType == 0) ? T.coin : T.gem);
				iCommand sellItem = new iCommand(T.yes, 34, 30, this);
				vecmenu.addElement(sellItem);
				vecmenu.addElement(new iCommand(T.cancel,35, this));
				GameCanvas.start_Select_Dialog(contentsellS, vecmenu);
			}

		}

			break;
		case 34:// confirm mua nhieu
		{
			Item itemPtion30 = (MainItem) vec.elementAt(idSelect);
			if (itemPtion30 != null && !itemPtion30.setNameNull()) {
				GlobalService.gI().buy_item((byte) IDTab,
						(short) itemPtion30.Id, (short) subIndex);
				GameCanvas.end_Dialog();
			}
		}

			break;
		case 35:// huy mua nhieu
		{
			GameCanvas.end_Dialog();
		}

			break;
		case 36:// kham ngoc
		case 40:// duc lo
		{
			MainItem itemTodoKham = (MainItem) MainItem.VecInvetoryPlayer.elementAt(idSelect);
			if (itemTodoKham != null) {
				TabRebuildItem.itemRe = itemTodoKham;
				TabRebuildItem.countSetpaintinfo = 1;
				if (longwidth > 0) {
					idSelect = -1;
					timePaintInfo = 0;
				}
			}
		}
			break;
		case 37:// bo ngoc kham
		{
			MainItem itemNgoc = (MainItem) MainItem.VecInvetoryPlayer.elementAt(idSelect);
			if (itemNgoc != null) {
				// Adding is refused only when vecGem already holds more than numofGem entries;
				// otherwise TabRebuildItem.addGem appends the item.
				if (TabRebuildItem.vecGem.size() > numofGem) {
					GameCanvas.start_Ok_Dialog(T.khongbothem);
				} else {
					TabRebuildItem.addGem(itemNgoc);
					if (longwidth > 0) {
						idSelect = -1;
						timePaintInfo = 0;
					}
					break;
				}
			}
		}
			break;
		case 38:// ghep ngoc
		{
			// Starts a fresh combine by clearing the gem list and the target. If numPotion covers
			// numofGem, the same stack is then added numofGem times, e.g. 5 entries from a stack
			// of at least 5.
			TabRebuildItem.vecGem.removeAllElements();
			TabRebuildItem.itemRe = null;

			MainItem itemghepgoc = (MainItem) MainItem.VecInvetoryPlayer.elementAt(idSelect);
			if (itemghepgoc != null) {
				if (itemghepgoc.numPotion < numofGem) {
					GameCanvas.start_Ok_Dialog(T.hetNgoc);
				} else {
					for (int j = 0; j < numofGem; j++) {
						TabRebuildItem.addGem(itemghepgoc);
						if (longwidth > 0) {
							idSelect = -1;
							timePaintInfo = 0;
						}
					}
				}
			}
		}
			break;
		case 39:// lay dovakham ra
		{
			Item itemkham = (MainItem) vec.elementAt(idSelect);
			if (itemkham == null)
				break;
			// In SHOP_KHAM_NGOC only an item that TabRebuildItem.isKham reports is taken back. In
			// SHOP_GHEP_NGOC the whole gem list is emptied.
			if (isTypeShop == SHOP_KHAM_NGOC) {
				if (TabRebuildItem.isKham((MainItem) itemkham)) {
					TabRebuildItem.removeKhamNgoc((MainItem) itemkham);
					break;
				}
			} else if (isTypeShop == SHOP_GHEP_NGOC) {
				TabRebuildItem.vecGem.removeAllElements();
			}
		}
			break;
		case 41:// hoi ban dau gia

		{
			// Price dialog for an auction listing; command 55 adds a quantity field. Both confirm
			// through cmdDaugia (42).
			inputDialog = new InputDialog();
			String[] array = { T.nhapgiaban };
			inputDialog.setinfo(array, cmdDaugia, (short) -1, (short) 0,
					T.daugia);
			GameCanvas.currentDialog = inputDialog;
		}
			break;
		case 42:// ban bai
		{
			MainItem item = (MainItem) vec.elementAt(idSelect);
			if (item != null) {
				//kiem tra gia
				int price = 1;
				int numtotal = 1;
				// Reads one field (price) or two (price, quantity). A null array, a null field or
				// any other length keeps the default of 1. A parse error shows T.nhapsai and
				// abandons the listing.
				String arrayget[] = inputDialog.getarrayText();
				if (arrayget != null) {
					try {
						if (arrayget.length == 1) {
							if (arrayget[0] != null) {
								price = Integer.parseInt(arrayget[0]);
							}
						} else if (arrayget.length == 2) {
							if (arrayget[0] != null) {
								price = Integer.parseInt(arrayget[0]);
							}
							if (arrayget[1] != null) {
								numtotal =Integer.parseInt(arrayget[1]);
							}
						}
							
					} catch (Exception e) {
						GameCanvas.start_Ok_Dialog(T.nhapsai);
						break;
					}
					
				}
				String caption = T.hoidaugia + item.itemName+" "+ T.voigia +" "+ MainItem.getDotNumber(price)+" "+ T.coin+" ?";
				if (numtotal > 1)
					caption = T.hoidaugia+" "+ numtotal+" "+item.itemName+" "+ T.voigia +" "+ MainItem.getDotNumber(price)+" "+ T.coin+" ?";
			
				// Price and quantity ride inside an item_sell as the command's object. The listing
				// itself is built in case 43 of the Object overload of commandPointer.
				item_sell it = new item_sell();
				it.price = price;
				it.soluuong = (short) numtotal;
				mVector vecmenu = new mVector();
				iCommand sellItem = new iCommand(T.yes, 43,it, this);
				vecmenu.addElement(sellItem);
				vecmenu.addElement(new iCommand(T.cancel, 35,this));
				GameCanvas.start_Select_Dialog(caption, vecmenu);
			}

		}

			break;
		case 44:// hoan thanh bai ban
		{	inputDialog = new InputDialog();
		inputDialog.setinfoSmallNew(T.nhapSlogan,cmdOkSell, false, -1, 0, "");
		GameCanvas.currentDialog = inputDialog;
		}
			break;
		case 45:// confirm send bai ban
			// Sends every queued listing with the slogan typed in the dialog from command 44. The
			// touch command list is then left holding only the stop-selling button.
			GlobalService.gI().do_Buy_Sell_Item((byte) 0,MainItem.VecItem_Sell_in_store,inputDialog.tfInput.getText(),(short) 0, 0, (byte) 0);
			GameCanvas.end_Dialog();
			if (vecListCmd != null) {
				vecListCmd.removeAllElements();
				vecListCmd.addElement(cmdNghiban);
				setPosCmd(vecListCmd);
			}
			break;
		case 46:// Buy Item Other player
			Item itemDauGia = (MainItem) vec.elementAt(idSelect);
			if (itemDauGia == null)
				break;
			if (itemDauGia.ItemCatagory == 3) {
				// Sends idSeller with the item id and category. Categories other than 3, 4 and 7
				// send nothing.
				GlobalService.gI().do_Buy_Sell_Item((byte) 2, null,"",(short) idSeller ,itemDauGia.Id, (byte) itemDauGia.ItemCatagory);
			} else if (itemDauGia.ItemCatagory == 7) {
				GlobalService.gI().do_Buy_Sell_Item((byte) 2, null,"",(short) idSeller ,itemDauGia.Id, (byte) itemDauGia.ItemCatagory);
			} else if (itemDauGia.ItemCatagory == 4) {
				GlobalService.gI().do_Buy_Sell_Item((byte) 2, null,"",(short) idSeller ,itemDauGia.Id, (byte) itemDauGia.ItemCatagory);
			}
			break;
		case 47:// Huy dau gia
			// Cancelling empties both the queued requests and the displayed sell items, which are
			// filled in step by case 43.
			MainItem.VecItem_Sell_in_store.removeAllElements();
			MainItem.VecItemSell.removeAllElements();
			break;
		case 48:// ngung ban
			GlobalService.gI().do_Buy_Sell_Item((byte) 4, null,"", (short) 0, 0, (byte) 0);
			break;
		case 49:// chat thegioi
			inputWorld = new InputDialog();
			inputWorld.setinfo(T.nhapnoidung, new iCommand(T.chat, 50, this), false, T.textkenhthegioi);
			GameCanvas.currentDialog = inputWorld;
			break;
		case 50:// Hoi chat the gioi
			// textWorld keeps the typed text between the preview (50) and the send (51). An empty
			// entry opens no preview, and the preview states the PriceChatWorld gem fee.
			textWorld = inputWorld.tfInput.getText();
			if(textWorld != null && textWorld.length()>0){
				GameCanvas.start_Left_Dialog(T.kenhthegioi+" ("+T.phi+PriceChatWorld+" "+T.gem+")"+ T.noidungnhusau+"\n"+textWorld, new iCommand(T.chat, 51, this));
			}
			break;
		case 51:// confirm chat the gioi
			GlobalService.gI().Chat_World(textWorld);
			GameCanvas.end_Dialog();

			break;

		case 52:
		{
			Item itemObject = (MainItem) MainItem.VecInvetoryPlayer.elementAt(idSelect);
			if(itemObject != null){	
				// Command 52 clears any rebuild target before its Hop_rac request, command 54
				// makes the chosen item the target, and command 53 uses mode 1.
				if(TabRebuildItem.itemRe != null){
					TabRebuildItem.itemRe = null;
				}
				GlobalService.gI().Hop_rac((byte)0, (short)itemObject.Id, (byte)itemObject.ItemCatagory);
			}
			vecListCmd.removeAllElements();
			break;
		}
		case 53 :{
			Item itemSelect = (MainItem) MainItem.VecInvetoryPlayer.elementAt(idSelect);
			if(itemSelect != null){
				GlobalService.gI().Hop_rac((byte)1, (short)itemSelect.Id,(byte)itemSelect.ItemCatagory);
			}
			vecListCmd.removeAllElements();
			break;
		}
		case 54:
		{
			Item it = (MainItem) MainItem.VecInvetoryPlayer.elementAt(idSelect);
			if(it != null){
				TabRebuildItem.itemRe = (MainItem)it;
				GlobalService.gI().Hop_rac((byte)0, (short)it.Id,(byte)it.ItemCatagory);
			}
			vecListCmd.removeAllElements();
			break;
		}
		case 55:// hoi ban dau gia

		{
			inputDialog = new InputDialog();
			String[] array = { T.nhapgiaban ,T.soluong};
			inputDialog.setinfo(array, cmdDaugia, (short) -1, (short) 0,T.daugia);
			GameCanvas.currentDialog = inputDialog;
		}
			break;
		case 56: //next tab hanh trang
			// Cycles the pages: with maxTab 2 it goes 0, 1, 0. On key devices the selection jumps
			// to the first slot of page 0 or page 1.
			currentTab++;
			if(currentTab > maxTab-1){
				currentTab = 0;
			}
			if(!GameCanvas.isTouch){
				if(currentTab == 0){
					idSelect = 0;
				}
				if(currentTab == 1){
					idSelect = 42;
				}
			}
			break;
		case 57:// khac item
		{
			Item item = (MainItem) vec.elementAt(idSelect);
			if(item != null){
				GlobalService.gI().DoKhacItem((byte)6, (byte)item.ItemCatagory, (short)item.Id);
			}
			break;
		}

		}

	}

	/**
	 * Object-carrying overload. Only index 43, the last step of the auction flow started by
	 * command 41 or 55, does anything here.
	 */
	@Override
	public void commandPointer(int index, Object object) {
		mSystem.outz("commandPointer index = " + index);
		mVector vec = vecShop;
		if (this.typeTab == 15) {
			vec = Item.VecItemSell;
		} else if (this.typeTab == 0 || this.typeTab == 16) {
			vec = Item.VecInvetoryPlayer;
		} else if (this.typeTab == 9) {
			vec = Item.VecChestPlayer;
		} else if (this.typeTab == 13) {
			vec = Item.VecPetContainer;
		} else if (this.typeTab == 12) {
			vec = Item.VecClanInvetory;
		}
		
		if (idSelect < 0 && index > 0)
			return;
		if (longwidth == 0)
			timePaintInfo = 0;

		switch (index) {
		case 43: {
			MainItem items = (MainItem) vec.elementAt(idSelect);
			if (items != null) {
				// object is the item_sell built by command 42. A null object lists the item at
				// price 0 and quantity 1.
				item_sell it_sell = (item_sell) object;
				int price = 0;
				int arrayget = 1;

				if (it_sell != null) {
					try {
						price = it_sell.price;
						arrayget = it_sell.soluuong;

					} catch (Exception e) {
						GameCanvas.start_Ok_Dialog(T.nhapsai);
						break;
					}
				}
				item_sell item_in_sell_store = new item_sell((short) items.Id,
						price, (short) arrayget, (byte)items.ItemCatagory);

				// Each listing goes into two parallel vectors. VecItem_Sell_in_store holds id,
				// price, quantity and category for the request in command 45; VecItemSell holds
				// what the typeTab 15 grid shows.
				MainItem.VecItem_Sell_in_store.addElement(item_in_sell_store);
				// Category 4 and 7 stacks go in as clones whose numPotion is the listed quantity,
				// so listing 3 of a stack of 10 shows 3. Other items go in as the inventory item
				// itself.
				if (items.ItemCatagory == 4) {
					MainItem item = items.clonePotion();
					item.numPotion = (short) arrayget;
					MainItem.VecItemSell.addElement(item);
				} else if (items.ItemCatagory == 7) {
					MainItem item = items.cloneNguyenLieu();
					item.numPotion = (short) arrayget;
					MainItem.VecItemSell.addElement(item);
				} else
					MainItem.VecItemSell.addElement(items);
			}

			if (vecListCmd != null)
				vecListCmd.removeAllElements();
			GameCanvas.end_Dialog();
		}
			break;
		}
	}

	/**
	 * Builds the command list for one item from typeTab and isTypeShop. Earlier checks return
	 * early, so the order of the branches sets the priority.
	 */
	public mVector doMenu(Item itemDaMayMan) {
		mVector vecPos = new mVector("TabShopNew menu7");
		// Chest page count is Player.maxChest / 42, raised to 2 when that gives 1 but the chest
		// already holds more than 42 items.
		if (this.typeTab == 9) {
			maxTab = (byte) (Player.maxChest / 42);
			if(maxTab == 1){
				if(Item.VecChestPlayer.size()>42)
					maxTab = 2;
			}
		}
		if(this.typeTab == 0){
			maxTab = (byte) (Player.maxInven / 42);
		}
		// Any tab except typeTab 8 with more than one page lists the page switch first.
		if(this.typeTab != 8){
			if(maxTab > 1)
				vecPos.addElement(cmdNextInven);
		}
		if(isTypeShop == SHOP_NANG_CAP_MEDEL){
			vecPos.addElement(cmdHopAn);
		}else{
		if (isTypeShop == SHOP_HOP_AN) {
		} else {
			// While the player is selling, only stop-selling and world chat are offered, whatever
			// the tab.
			if (GameScreen_2.player.isSelling()) {
				vecPos.addElement(cmdNghiban);
				vecPos.addElement(cmdChatWorld);
				return vecPos;

			}
			if (isTypeShop == SHOP_STORE_OTHER_PLAYER) {
				vecPos.addElement(cmdBuyItemOtherplayer);
				return vecPos;
			}
			// neu la tab ban hang
			if (this.typeTab == 15) {
				vecPos.addElement(cmdHoanThanh);
				vecPos.addElement(cmdhuy);
				return vecPos;
			} else if (this.typeTab == 16) {
				if (MainItem.VecItemSell.size() > 0) {
					for (int j = 0; j < MainItem.VecItemSell.size(); j++) {
						if (((MainItem) MainItem.VecItemSell.elementAt(j)).Id == itemDaMayMan.Id) {
							return vecPos;
						}
					}
				}
				if (itemDaMayMan.ItemCatagory == 3) {
					vecPos.addElement(cmdHoidaugia);
				}else
					vecPos.addElement(cmdbanNguyenLieu);
				return vecPos;
			}
			// Inventory tabs choose commands by isTypeShop. The final else is the plain inventory,
			// whose choices depend on the current screen.
			if (this.typeTab == 0 && !isShop_Other_Player) {

				if (isTypeShop == SHOP_STORE_OTHER_PLAYER) {
					vecPos.addElement(cmdBuyItemOtherplayer);
				} else if (isTypeShop == SHOP_DUC_LO) {
					if (itemDaMayMan.ItemCatagory == 7
							&& itemDaMayMan.typeMaterial == Item.TYPE_BUA_HUYEN_BI) {

						vecPos.addElement(cmdBovao);
					}
					if (itemDaMayMan.ItemCatagory == 3) {
						vecPos.addElement(cmdDuclo);
					}

				} else if (isTypeShop == SHOP_ANY_NGUYEN_LIEU) {

					if (itemDaMayMan.ItemCatagory == 7) {
						if (TabRebuildItem.vecGem.size() > 0
								&& ((MainItem) TabRebuildItem.vecGem
										.elementAt(0)).Id == itemDaMayMan.Id) {
							vecPos.addElement(cmdlayracra);
							return vecPos;
						}
						vecPos.addElement(cmdHoprac);
					}

				} else if (isTypeShop == SHOP_GHEP_NGOC) {
					// Ghep ngoc kham
					if (itemDaMayMan.ItemCatagory == 7&& itemDaMayMan.typeMaterial == Item.TYPE_NGOC_KHAM) {
						if (!TabRebuildItem.isKham(itemDaMayMan))
							vecPos.addElement(cmdGhepNgoc);
						if (TabRebuildItem.isKham(itemDaMayMan))
							vecPos.addElement(cmdLayra);
					}
				} else if (isTypeShop == SHOP_KHAM_NGOC) {
					// nguyen lieu kham ngoc
					if (itemDaMayMan.ItemCatagory == 3) {
						// While isTabHopNL is set, category 3 items get no command here.
						if (isTabHopNL) {
						} else {
							// Compares id and category with TabRebuildItem.itemRe, so the item
							// already chosen as the target is not offered again.
							if (TabRebuildItem.itemRe == null
									|| TabRebuildItem.itemRe.Id != itemDaMayMan.Id
									|| TabRebuildItem.itemRe.ItemCatagory != itemDaMayMan.ItemCatagory)
								vecPos.addElement(cmdKhamgoc);
						}

					} else if (itemDaMayMan.ItemCatagory == 7
							&& itemDaMayMan.typeMaterial == 49) {
						vecPos.addElement(cmdBovao);
						if (TabRebuildItem.isKham(itemDaMayMan))
							vecPos.addElement(cmdLayra);
					}
					// end kham ngoc
				} else if (isTypeShop == INVEN_AND_REBUILD) {
					if (itemDaMayMan.ItemCatagory == 3) {
						if (isTabHopNL) {
						} else {if (TabRebuildItem.itemRe == null|| TabRebuildItem.itemRe.Id != itemDaMayMan.Id || TabRebuildItem.itemRe.ItemCatagory != itemDaMayMan.ItemCatagory)
								vecPos.addElement(cmdRebuild);
							else
								vecPos.addElement(cmdUnRebuild);
						}

					} else if (itemDaMayMan.ItemCatagory == 7) {
						if (itemDaMayMan.typeMaterial == 11) {
							if(isTabHopNL){}
							else{
								// Material type 11 follows TabRebuildItem.isLucky. When it is
								// unset, the item is stored as itemDaMayMan and offered for
								// rebuild; when it is set, the item can be taken out.
								if (!TabRebuildItem.isLucky) {
									TabRebuildItem.itemDaMayMan = itemDaMayMan;
									vecPos.addElement(cmdRebuild);
								} else
									vecPos.addElement(cmdUnRebuild);
							}
						} else {
							if (MainObject.isMaHopNguyenLieu((short)itemDaMayMan.Id) && isTabHopNL) {
								if (TabRebuildItem.itemRe == null
										|| TabRebuildItem.itemRe.Id != itemDaMayMan.Id
										|| TabRebuildItem.itemRe.ItemCatagory != itemDaMayMan.ItemCatagory) {
									vecPos.addElement(cmdHopNguyeLieu);

								} else
									vecPos.addElement(cmdUnRebuild);
							}
						}
					}
					// end Inven and rebuild
				} else if (isTypeShop == INVEN_AND_REPLACE) {
					// rebuilt replace
					if (itemDaMayMan.ItemCatagory == 3) {
						vecPos.addElement(cmdReplace);
					}
					// end Inven rebuilt replace
				} else if (isTypeShop == INVEN_AND_CHEST) {
					// IVEN AND CHEST
					if (itemDaMayMan.ItemCatagory != 5) {
						if (itemDaMayMan.ItemCatagory == 4
								|| itemDaMayMan.ItemCatagory == 7)
							vecPos.addElement(cmdSetPotionChest);
						else
							vecPos.addElement(cmdSetChest);
					}
					// End IVEN AND CHEST

				} else if (isTypeShop == INVEN_AND_PET_KEEPER) {
					// Pet keeper
					if (itemDaMayMan.ItemCatagory == 3
							&& itemDaMayMan.type_Only_Item == 14)
						vecPos.addElement(cmdDepositPet);
				} else if (isTypeShop == INVEN_AND_WING) {
					// canh
					if (itemDaMayMan.ItemCatagory == 3
							&& itemDaMayMan.type_Only_Item == 7)
						vecPos.addElement(cmdWing);
				} else if (isTypeShop == INVEN_FOOD_PET) {
					vecPos.addElement(cmdFoodPet);
				}
				else {
					// In the NPC shop screen, items with canSell 1 can be sold, and category 3
					// items also get the bulk sell menu. On other screens items can be used and
					// HP/MP potions bound to keys. The AllInfo screen also allows discarding.
					if (GameCanvas.currentScreen == GameCanvas.shopNpc) {
						if (itemDaMayMan.canSell == 1) {
							vecPos.addElement(cmdHoiSell);
							if (itemDaMayMan.ItemCatagory == 3)
								vecPos.addElement(cmdSellMore);
						}
					}
					if (GameCanvas.currentScreen != GameCanvas.shopNpc) {
						vecPos.addElement(cmdSelect);
						if (itemDaMayMan.ItemCatagory == 4
								&& itemDaMayMan.typePotion < 2) {
							vecPos.addElement(cmdSetKey);
						}
					}
					if (GameCanvas.currentScreen == GameCanvas.AllInfo)
						vecPos.addElement(cmdHoiXoaItem);
				}

			} else if (this.typeTab == 9) {
				// Categories 4 and 7 are taken out of the chest through a quantity dialog (15);
				// other items are taken out directly (13).
				if (itemDaMayMan.ItemCatagory != 4  && itemDaMayMan.ItemCatagory != 7)
					vecPos.addElement(cmdGetChest);
				else
					vecPos.addElement(cmdGetPotionChest);
			} else if (this.typeTab != 15) {

				if (this.typeTab == 13) {
					// Pet keeper
					if (isTypeShop == INVEN_AND_PET_KEEPER) {
						if (itemDaMayMan.ItemCatagory == 9) {
							vecPos.addElement(cmdPetFeed);
							vecPos.addElement(cmdWithdrawPet);
						}
					}
				}

				else if (this.typeTab == 12) {
					vecPos.addElement(cmdSelect);
				}

				else {
					// The buy caption is reset on each call. It becomes nameCmdBuy in the event
					// shop and T.use for free category 6 items, and SHOP_BANG changes it to
					// T.select further down.
					cmdHoiMua.caption = T.buy;
					if (IDTab == ReadMessenge.SHOP_ITEM_EVENT)
						cmdHoiMua.caption = nameCmdBuy;

					if (itemDaMayMan.ItemCatagory == 6 && itemDaMayMan.priceItem <= 0)
						cmdHoiMua.caption = T.use;
					// WING mode offers wing creation. Category 4 and 7 items get fixed 1, 10 and
					// 30 unit buys plus a free quantity; other items get a single buy prompt.
					if (isTypeShop == WING) {
						vecPos.addElement(cmdCreateWing);
					}
					else if (!(isTypeShop == SHOP_VANTIEU || isShop_Other_Player)) {
						Item itemselct = (Item) vecShop.elementAt(idSelect);
						if (itemselct == null && !itemselct.setNameNull()) {

						} else {
							if (itemselct.ItemCatagory == 4
									|| itemselct.ItemCatagory == 7) {
								vecPos.addElement(cmdMua1);
								vecPos.addElement(cmdMua10);
								vecPos.addElement(cmdMua30);
								vecPos.addElement(cmdMuaNhieu);
							} else
								vecPos.addElement(cmdHoiMua);
						}
					}
					if (isTypeShop == SHOP_BANG) {
						cmdHoiMua.caption = T.select;
						vecPos.addElement(cmdNextIcon);
					}
				}

			}
			// Inventory tabs that reach this point also get cmdKhacItem (57); the early returns
			// above skip it.
			if(this.typeTab == 0){
				vecPos.addElement(cmdKhacItem);
			}
		}
		}

		return vecPos;
	}

	@Override
	public void init() {

		// Touch starts with no selection so the first tap only selects; key devices start on slot
		// 0.
		if (GameCanvas.isTouch) {
			idSelect = -1;
		} else {
			idSelect = 0;
		}
		timePaintInfo = 0;
		int count = vecShop.size();
		if (this.typeTab == 0 || this.typeTab == 16) {
			// A pending sort request replaces the shared inventory vector with the sorted result
			// once, then clears the flag.
			if (isSortInven) {
				MainItem.VecInvetoryPlayer = (mVector) CRes
						.selectionSortInven(MainItem.VecInvetoryPlayer);
				isSortInven = false;
			}
			count = MainItem.VecInvetoryPlayer.size();
		} else {
			if (this.typeTab == 15) {
				count = MainItem.VecItemSell.size();
			} else if (this.typeTab == 9) {
				count = MainItem.VecChestPlayer.size();
			} else if (this.typeTab == 12) {
				count = MainItem.VecClanInvetory.size();
			} else if (this.typeTab == 13) {
				count = MainItem.VecPetContainer.size();
			}
		}
		// Camera limit is the grid height beyond the visible area: 7 rows of 30 px with hblack 180
		// and wOne5 5 give 210 - 180 - 5 + 8 = 33.
		MainScreen.cameraSub.setAll(0, numH * wOneItem - hblack - wOne5 + 8, 0,
				0);
		list = new ListNew(xBegin, yBegin, wblack, hblack, 0, 0,MainScreen.cameraSub.yLimit);
		listContent = null;
		// An empty vector leaves the grid unfocused. Otherwise key devices get a centre key that
		// opens the item menu (in typeTab 8 it buys or creates a wing instead) and back on the
		// right.
		if (count == 0)
			Focus = 0;
		else if (!GameCanvas.isTouch) {
			if (this.typeTab == 8) {
				if (isTypeShop == SHOP_BANG) {
					center = cmdMenuInven;
				} else if (isTypeShop == WING) {
					center = cmdCreateWing;
				} else
					center = cmdHoiMua;
			} else if (this.typeTab == 9
					|| this.typeTab == 15) {
				if ((this.typeTab == 9 ? MainItem.VecChestPlayer : MainItem.VecItemSell).size() > 0)
					center = cmdMenuInven;
			} else if (this.typeTab == 12) {
				if (MainItem.VecClanInvetory.size() > 0) {
					center = cmdMenuInven;
				}
			} else if (this.typeTab == 0 || this.typeTab == 16) {
				if (MainItem.VecInvetoryPlayer.size() > 0)
					center = cmdMenuInven;
			} else if (this.typeTab == 13) {
				if (MainItem.VecPetContainer.size() > 0)
					center = cmdMenuInven;
			}
			right = cmdBack;
		}
		 currentTab = 0;
		super.init();
	}

	@Override
	public void paint(mGraphics g) {
		// Draws the current page of slots inside a clipped area shifted by the camera. It then
		// draws outside the clip: the item popup with its touch buttons, help hints, the hair
		// preview and the listing price.
		mVector vec = vecShop;
		if (this.typeTab == 15) {
			vec = Item.VecItemSell;
		} else if (this.typeTab == 0 || this.typeTab == 16) {
			vec = Item.VecInvetoryPlayer;
		} else if (this.typeTab == 9) {
			vec = Item.VecChestPlayer;
		} else if (this.typeTab == 13) {
			vec = Item.VecPetContainer;
		} else if (this.typeTab == 12) {
			vec = Item.VecClanInvetory;
		}
		GameCanvas.resetTrans(g);
		g.setClip(xBegin - wOne5, yBegin, wblack + wOne5 * 2, hblack - wOne5
				/ 2 + 1);
		g.saveCanvas();
		g.ClipRec(xBegin - wOne5, yBegin, wblack + wOne5 * 2, hblack - wOne5
				/ 2 + 1);
		g.translate(-GameScreen_2.cameraSub.xCam, -GameScreen_2.cameraSub.yCam);

		// At most 42 items per page, while a shop tab draws its whole vector. Items start at count
		// × currentTab, so page 1 of a full inventory draws indices 42 to 83.
		int count = vec.size();
		if(count > 42){
			count = 42;
		}
		if (isShop)
			count = vecShop.size();
		int sl = count*currentTab;
		for (int j = 0; j < count; j++) {
			Item item = (Item) vec.elementAt(j+sl);
			if (item == null)
				continue;
			// Material items take name, image and colour from the template returned by
			// Item.getMaterial before drawing. When no template is loaded yet, the slot is
			// requested with put_Material and left blank this frame.
			if (item.ItemCatagory == 7) {
				MainItem clone = Item.getMaterial(item.Id);
				if (clone != null) {
					item.setinfo(clone.itemName, clone.imageId, 7,
							 item.priceItem,item.priceType, clone.content, (short) clone.value,
							clone.typeMaterial,(short) 1, clone.canSell, clone.canTrade);
					item.setColorName(clone.colorNameItem);
					// Slot j is centred at column j % numW and row j / numW; with numW 6 and
					// wOneItem 30, j 8 sits 15 + 60 px right and 15 + 30 px down from the grid
					// corner.
					item.paintItem(g, xBegin + wOneItem / 2 + j % numW
							* wOneItem, yBegin + wOneItem / 2 + j / numW
							* wOneItem, wOneItem, 0, 0);
				} else {
					Item.put_Material(item.Id);
				}
			} else
				item.paintItem(g, xBegin + wOneItem / 2 + j % numW * wOneItem,
						yBegin + wOneItem / 2 + j / numW * wOneItem, wOneItem,
						0, 0);

			if (item.timeUse > 0) {
				g.drawRegion(AvMain.imgDelaySkill, 0, 0, wOneItem - 1,
						wOneItem - 1, 0, xBegin + wOneItem / 2 + j % numW
								* wOneItem, yBegin + wOneItem / 2 + j / numW
								* wOneItem, 3, true);
			}

			// In the listing picker, items already queued for sale get an outline.
			if (typeTab == 16 && !GameScreen_2.player.isSelling()
					&& MainItem.VecItemSell.size() > 0) {
				for (int i = 0; i < MainItem.VecItemSell.size(); i++)
					if (((MainItem) MainItem.VecItemSell.elementAt(i)).Id == item.Id) {
						g.setColor(-2737107);
						g.drawRect(xBegin + wOneItem / 2 + j % numW * wOneItem
								- wOneItem / 2 + 4, yBegin + wOneItem / 2 + j
								/ numW * wOneItem - wOneItem / 2 + 4,
								wOneItem - 8, wOneItem - 8, true);
					}
			}
			// Crafting modes outline the rebuild target and every slot matching a vecGem entry by
			// id and category.
			if (isTypeShop == SHOP_NANG_CAP_MEDEL ||
					isTypeShop == SHOP_ANY_NGUYEN_LIEU|| isTypeShop == SHOP_KHAM_NGOC
					|| isTypeShop == SHOP_GHEP_NGOC
					|| isTypeShop == SHOP_DUC_LO) {
				if (TabRebuildItem.itemRe != null
						&& item.Id == TabRebuildItem.itemRe.Id
						&& item.ItemCatagory == TabRebuildItem.itemRe.ItemCatagory) {
					g.setColor(-397307);
					g.drawRect(xBegin + wOneItem / 2 + j % numW * wOneItem
							- wOneItem / 2 + 4, yBegin + wOneItem / 2 + j
							/ numW * wOneItem - wOneItem / 2 + 4,
							wOneItem - 8, wOneItem - 8, true);
				}
				if(TabRebuildItem.vecGem.size() > 0){
					for(int k = 0;k<TabRebuildItem.vecGem.size();k++){
						MainItem gem = (MainItem) TabRebuildItem.vecGem.elementAt(k);
						g.setColor(-397307);
						if (gem != null && (item.typeMaterial == Item.TYPE_NGOC_KHAM || item.typeMaterial == Item.TYPE_BUA_HUYEN_BI || isTypeShop == SHOP_ANY_NGUYEN_LIEU)
								&& item.Id == gem.Id&& item.ItemCatagory == gem.ItemCatagory) {
							g.drawRect(xBegin + wOneItem / 2 + j % numW * wOneItem
									- wOneItem / 2 + 4, yBegin + wOneItem / 2 + j
									/ numW * wOneItem - wOneItem / 2 + 4,
									wOneItem - 8, wOneItem - 8, true);
						}
					}
				}
			} else if (isTypeShop == INVEN_AND_REBUILD) {
				// INVEN_AND_REBUILD outlines the target and, while isLucky is set, every type 11
				// material.
				if (TabRebuildItem.itemRe != null
						&& (item.Id == TabRebuildItem.itemRe.Id && item.ItemCatagory == TabRebuildItem.itemRe.ItemCatagory  || 
								(item.ItemCatagory == 7 && item.typeMaterial == 11 && TabRebuildItem.isLucky))) {
					g.setColor(-397307);
					g.drawRect(xBegin + wOneItem / 2 + j % numW * wOneItem
							- wOneItem / 2 + 4, yBegin + wOneItem / 2 + j
							/ numW * wOneItem - wOneItem / 2 + 4,
							wOneItem - 8, wOneItem - 8, true);
				}
			} else if (isTypeShop == INVEN_AND_REPLACE) {
				if (TabRebuildItem.itemFree != null
						&& item.Id == TabRebuildItem.itemFree.Id
						&& item.ItemCatagory == TabRebuildItem.itemFree.ItemCatagory) {
					g.setColor(-397307);
					g.drawRect(xBegin + wOneItem / 2 + j % numW * wOneItem
							- wOneItem / 2 + 4, yBegin + wOneItem / 2 + j
							/ numW * wOneItem - wOneItem / 2 + 4,
							wOneItem - 8, wOneItem - 8, true);
				}
				if (TabRebuildItem.itemPlus != null
						&& item.Id == TabRebuildItem.itemPlus.Id
						&& item.ItemCatagory == TabRebuildItem.itemPlus.ItemCatagory) {
					g.setColor(-2737107);
					g.drawRect(xBegin + wOneItem / 2 + j % numW * wOneItem
							- wOneItem / 2 + 4, yBegin + wOneItem / 2 + j
							/ numW * wOneItem - wOneItem / 2 + 4,
							wOneItem - 8, wOneItem - 8, true);
				}
			} else if (isTypeShop == INVEN_AND_WING) {
				if (TabRebuildItem.itemWing != null
						&& item.Id == TabRebuildItem.itemWing.Id
						&& item.ItemCatagory == TabRebuildItem.itemWing.ItemCatagory) {
					g.setColor(-397307);
					g.drawRect(xBegin + wOneItem / 2 + j % numW * wOneItem
							- wOneItem / 2 + 4, yBegin + wOneItem / 2 + j
							/ numW * wOneItem - wOneItem / 2 + 4,
							wOneItem - 8, wOneItem - 8, true);
				}
			}

			// HP/MP potions in the inventory show the cooldown overlay while their timeDelayPotion
			// value is above 0.
			if (item.ItemCatagory == 4 && item.typePotion < 2 && this.typeTab == 0 && Player.timeDelayPotion[item.typePotion].value > 0)
				g.drawRegion(AvMain.imgDelaySkill, 0, 0, wOneItem - 1,
						wOneItem - 1, 0, xBegin + wOneItem / 2 + j % numW
								* wOneItem, yBegin + wOneItem / 2 + j / numW
								* wOneItem, 3, false);
		}
		g.setColor(color[1]);
		// Grid lines: one outline over all numH rows, then every second column and every second
		// row drawn as a band, which gives the checkered look.
		g.drawRect(xBegin, yBegin, wblack, numH * wOneItem, true);
		for (int i = 0; i < numW / 2; i++)
			g.drawRect(xBegin + wOneItem + i * wOneItem * 2, yBegin, wOneItem,
					numH * wOneItem, true);
		for (int i = 0; i < numH / 2; i++)
			g.drawRect(xBegin, yBegin + wOneItem + i * wOneItem * 2, wblack,
					wOneItem, true);
		// The selection frame uses the index within the page, which is idSelect minus 42 per page.
		if (idSelect > -1 && Focus == 1) {
			g.setColor(color[2]);
			g.drawRect(xBegin + (idSelect-currentTab*42) % numW * wOneItem + 1, yBegin + (idSelect-currentTab*42)
					/ numW * wOneItem + 1, wOneItem - 2, wOneItem - 2, true);
			g.setColor(color[3]);
			g.drawRect(xBegin + (idSelect-currentTab*42) % numW * wOneItem, yBegin
					+ (idSelect-currentTab*42) / numW * wOneItem, wOneItem, wOneItem, true);
		}
		mGraphics.resetTransAndroid(g);
		g.restoreCanvas();
		g.endClip();
		// The popup waits until timePaintInfo passes timeRequest, and shows only while no menu or
		// dialog is open.
		if (!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null
				&& GameCanvas.subDialog == null && Focus == 1
				&& timePaintInfo > timeRequest) {

			paintPopupContent(g, false);
			if (vecListCmd != null)
				for (int j = 0; j < vecListCmd.size(); j++) {
					iCommand menuCMD = (iCommand) vecListCmd.elementAt(j);
					menuCMD.paint(g, menuCMD.xCmd, menuCMD.yCmd);
				}
		}
		if (GameScreen_2.help.Step >= 0) {
			Item itemTab = null;
			if (idSelect > -1 && Focus == 1)
				itemTab = (Item) vec.elementAt(idSelect);
			if (!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null
					&& GameCanvas.subDialog == null)
				GameScreen_2.help.itemTabHelp(g, itemTab, typeTab);
		}
		if (!GameCanvas.isSmallScreen) {
			// In the hair shop (isTypeShop TOC) on larger screens, the preview shows the selected
			// hair, or the player's own hair when nothing is selected.
			if (this.isTypeShop == TOC) {
				Item itemTab = null;
				if (idSelect > -1 && Focus == 1)
					itemTab = (Item) vec.elementAt(idSelect);
				int id = GameScreen_2.player.hair;
				if (itemTab != null) {
					id = itemTab.imageId;
				}
				paintHairShop(g, id);
			}

		}
		// The price shown for typeTab 15 comes from VecItem_Sell_in_store at the same index as the
		// displayed item, which relies on the two vectors being filled in step.
		if (!GameScreen_2.player.isSelling() && this.typeTab == 15)
			if (idSelect >= 0
					&& idSelect < MainItem.VecItem_Sell_in_store.size()) {
				item_sell in = (item_sell) MainItem.VecItem_Sell_in_store
						.elementAt(idSelect);
				if (in != null)
					mFont.tahoma_7_yellow.drawString(g, T.price + ": "
							+ MainItem.getDotNumber(in.price) + " "
							+ T.coin, xBegin, yBegin + wOneItem * 6, 0, false);
			}

	}

	/**
	 * Renames the buy commands. The caption is kept in nameCmdBuy so that doMenu can apply it
	 * again in the event shop.
	 */
	@Override
	public void setNameCmd(String caption) {
		nameCmdBuy = caption;
		cmdHoiMua.caption = caption;
		cmdMua.caption = caption;
	}

	/**
	 * Fills the popup fields for the slot at idSelect. updateContent calls it once, when the delay
	 * counter reaches timeRequest. Any exception is swallowed, leaving whatever fields were
	 * already set.
	 */
	@Override
	public void setPaintInfo() {
		try {
			mContent = null;
			mSubContent = null;
			mPlusContent = null;
			mVector vec = vecShop;
			if (typeTab == 15) {
				vec = MainItem.VecItemSell;
			} else if (this.typeTab == 0 || this.typeTab == 16) {
				vec = MainItem.VecInvetoryPlayer;
			} else if (this.typeTab == 9) {
				vec = MainItem.VecChestPlayer;
			} else if (this.typeTab == 12) {
				vec = MainItem.VecClanInvetory;
			}
			if (idSelect < vec.size() && idSelect >= 0) {
				Item item = (Item) vec.elementAt(idSelect);
				// An item for which setNameNull returns true has no text yet. The counter is reset
				// so the popup is tried again after another delay.
				if (item != null && item.setNameNull()) {
					timePaintInfo = 0;
					return;
				}
				// Describing a pet slot also stores it in MsgDialog.pet, which command 29 hands to
				// a new feeding tab.
				if (item.ItemCatagory == 9) {
					MsgDialog.pet = (PetItem) item;
					isPet = true;
				} else
					isPet = false;
				name = item.itemName;
				colorName = item.colorNameItem;

				if (item.ItemCatagory == 7) {
					MainItem clone = Item.getMaterial(item.Id);
					if (clone != null) {
						colorName = clone.colorNameItem;
						if (typeTab == 15) {
							if (item.isSell) {
								mPlusContent = item.mPlusContent;
								mPlusColor = item.mPlusColor;
							}
						}
					}
				}
				moreInfoconten = item.moreContenGem;
				// Bonus lines are shown for category 3 items and for every item in typeTab 8.
				if (item.ItemCatagory == 3 || typeTab == 8) {
					mPlusContent = item.mPlusContent;
					mPlusColor = item.mPlusColor;
				}
				listContent = null;
				// Side-panel layout: the line count is 1 plus the content and bonus lines. When
				// they are taller than hMaxContent - hcmd, a scroll list covers the excess; 10
				// lines of 12 px against 100 px leave 20 px to scroll. On touch a list with no
				// scroll range is made anyway.
				if (longwidth > 0) {
					int dem = 1;
					mContent = item.mcontent;
					mcolor = item.mColor;
					if (item.mcontent != null)
						dem += mContent.length;
					if (item.mPlusContent != null)
						dem += item.mPlusContent.length;
					if (GameCanvas.hText * dem > hMaxContent - hcmd)
						listContent = new ListNew(xlongwidth, ylongwidth,
								longwidth, hMaxContent, 0, 0,
								(GameCanvas.hText * dem - (hMaxContent - hcmd)));
					else if (GameCanvas.isTouch)
						listContent = new ListNew(xlongwidth, ylongwidth,
								longwidth, hMaxContent, 0, 0, 0);
					sosanh(item);
				} else {
					wContent = item.sizeW;
					setYCon(item);
					// The floating popup is aligned to the slot's column so it stays inside the
					// grid: columns 0 and 1 start at the slot centre, 2 to 4 are centred on it,
					// and 5 and beyond end at it.
					if (idSelect % numW < 2) {
						xCon = xBegin + wOneItem / 2 + idSelect % numW
								* wOneItem;
					} else if (idSelect % numW < 5) {
						xCon = xBegin + wOneItem / 2 + idSelect % numW
								* wOneItem - wContent / 2;
					} else {
						xCon = xBegin + wOneItem / 2 + idSelect % numW
								* wOneItem - wContent;
					}
				}
			} else {
				// An index past the end snaps back to the last item, or to -1 on an empty vector,
				// and the popup is tried again later.
				if (idSelect > vec.size() - 1)
					idSelect = vec.size() - 1;
				timePaintInfo = 0;
				return;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * removeAllElements runs on the vector held before the swap. Any other holder of that same
	 * object, such as a shared static item list, sees it emptied.
	 */
	public void setVecShop(mVector vec) {
		vecShop.removeAllElements();
		vecShop = vec;
	}

	/**
	 * Places the floating popup vertically and rebuilds its content and scroll list. It goes below
	 * the selected row when that row is in the upper half of the visible rows, and above it
	 * otherwise.
	 */
	public void setYCon(Item item) {
		// Rows already scrolled past: a camera at 90 px with wOneItem 30 gives 3.
		int currentheight = 0;
		if (GameScreen_2.cameraSub.yCam > 0) {
			currentheight = GameScreen_2.cameraSub.yCam / wOneItem;
		}
		int dem = 1;
		mContent = item.mcontent;
		moreInfoconten = item.moreContenGem;
		mcolor = item.mColor;
		if (item.mcontent != null)
			dem += mContent.length;
		if (item.mPlusContent != null)
			dem += item.mPlusContent.length;
		// When placed below the slot, the popup is pulled up so that its dem + 1 lines end above
		// the command bar at GameCanvas.h - (hCommand - 5).
		if (idSelect / numW < numHPaint / 2 + currentheight) {
			yCon = yBegin + (idSelect / numW + 1) * wOneItem + 2;
			if ((yCon - GameScreen_2.cameraSub.yCam)
					+ (GameCanvas.hText * (dem + 1)) > ((GameCanvas.h - (GameCanvas.hCommand - 5)) )) {
				yCon = ((GameCanvas.h - (GameCanvas.hCommand - 5))) - (GameCanvas.hText * (dem + 1) - GameScreen_2.cameraSub.yCam);
			}
		} else {
			// On j2me the popup still goes below the row, with the row counted within page 1 by
			// subtracting 42.
			if (mSystem.isj2me) {
				int ytmp = idSelect;
				if(currentTab >0)
					ytmp = ytmp -42;
				yCon = yBegin + (ytmp / numW + 1) * wOneItem + 2;
				if ((yCon - GameScreen_2.cameraSub.yCam)
						+ (GameCanvas.hText * (dem + 1)) > (GameCanvas.h - (GameCanvas.hCommand - 5))) {
					yCon = (GameCanvas.h - (GameCanvas.hCommand - 5))
							- (GameCanvas.hText * (dem + 1) - GameScreen_2.cameraSub.yCam);
				}
			} else {
				// Elsewhere the popup sits above the row: its top is the row's bottom minus 7
				// minus dem text lines, and it is kept at least 6 px below the camera top.
				yCon = yBegin + (idSelect / numW + 1) * wOneItem - 7 - GameCanvas.hText
						* dem;

				if (yCon - GameScreen_2.cameraSub.yCam < 6)
					yCon = 6 + GameScreen_2.cameraSub.yCam;
			}
		}
		// On j2me, a popup that starts at or below a quarter of the screen height is moved to
		// mid-screen.
		if (mSystem.isj2me && yCon >= GameCanvas.h / 4) {
			yCon = GameCanvas.h / 2;
		}
		// Same overflow rule as the side panel, counting one extra line.
		if (GameCanvas.hText * (dem + 1) > hMaxContent - hcmd)
			listContent = new ListNew(xCon, yCon, wContent, hMaxContent, 0, 0,
					(GameCanvas.hText * (dem + 1))
							- (hMaxContent - hcmd));

		sosanh(item);
	}

	/**
	 * For an inventory category 3 item the player can wear (class 4 or the player's class, type
	 * under 12), adds per-stat differences against the item equipped in the matching slot.
	 */
	public void sosanh(Item item) {
		if (typeTab == 0) {
			if (item.ItemCatagory == 3
					&& (item.classcharItem == 4 || item.classcharItem == GameScreen_2.player.clazz)
					&& item.type_Only_Item < 12
					) {
				Item itemSosanh = null;
				byte pos = (byte) MainTemplateItem.mItem_Rotate_Tem_Equip[item.type_Only_Item];
				// For rings both ring slots are read. The one with the lower sum of mInfo values
				// is compared: item3 only when it is weaker or alone, item9 on a tie.
				if (pos == -1) {
					int dem = 0;
					int no = 0;
					Item item3 = (Item) MainItem.VecEquipPlayer.get("3");
					Item item9 = (Item) MainItem.VecEquipPlayer.get("9");
					itemSosanh = item9;
					if (item3 != null) {
						if (item9 != null) {
							for (int k = 0; k < item3.mInfo.length; k++) {
								dem += item3.mInfo[k].value;
							}
							for (int k = 0; k < item9.mInfo.length; k++) {
								no += item9.mInfo[k].value;
							}
							if (dem < no)
								itemSosanh = item3;
						} else
							itemSosanh = item3;
					}
				} else {
					itemSosanh = (Item) Item.VecEquipPlayer.get("" + pos);
				}
				if (itemSosanh != null) {
					if (itemSosanh.type_Only_Item == item.type_Only_Item
							&& mContent != null) {

						// No comparison is shown when the equipped item has gem lines.
						if (itemSosanh.moreContenGem.size() > 0)
							return;
						mSubContent = new String[mContent.length];
						mSubColor = new int[mContent.length];
						// Content line j is matched to the equipped stat with the same id. 30
						// against 25 gives "+5" in colour 5, and 25 against 30 gives "-5" in
						// colour 6, written as a percentage where isPercentInfoItem says so; a
						// line with no match stays empty.
						for (int j = 0; j < mSubContent.length; j++) {
							mSubContent[j] = "";
							mSubColor[j] = 0;
							for (int sosanh = 0; sosanh < itemSosanh.mInfo.length; sosanh++) {
								if (item.mInfo[j].id != itemSosanh.mInfo[sosanh].id)
									continue;

								int itemp = item.mInfo[j].value
										- itemSosanh.mInfo[sosanh].value;

								if (itemp >= 0) {
									mSubColor[j] = 5;
									mSubContent[j] = "+";
								} else {
									mSubColor[j] = 6;
									mSubContent[j] = "-";
								}
								mSubContent[j] += (Item
										.getPercent(
												MainItem.isPercentInfoItem[item.mInfo[j].id],
												CRes.abs(itemp)));

								// wContent widens to the longest compared line plus 10 px so that
								// the added text fits.
								itemp = mFont.tahoma_7_black
										.getWidth(MainItem.nameInfoItem[item.mInfo[j].id]
												+ ": "
												+ Item.getPercent(
														MainItem.isPercentInfoItem[item.mInfo[j].id],
														item.mInfo[j].value)
												+ " "
												+ mSubContent[j]);
								if (wContent < (itemp + 10))
									wContent = itemp + 10;
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Number of rows the visible area holds (hblack / wOneItem); setYCon uses half of it to choose
	 * between placing the popup above or below.
	 */
	int numHPaint;

	/**
	 * Per-frame update: keeps page numbers only for the paged tabs, scrolls, keeps the selection
	 * in range and drives the delayed popup.
	 */
	@Override
	public void update() {		
		// Only typeTab 0, 16, 9 and 13 use pages; any other tab is forced back to page 0.
		if (this.typeTab != NORMAL && this.typeTab != 16
				&& this.typeTab != 9 && this.typeTab != 13
				&& currentTab != 0)
			currentTab = 0;
		
		if (GameScreen_2.help.Step > 0) {
			GameScreen_2.help.updateHelp();
		}
		if (Focus == 1) {
			if (listContent != null)
				listContent.moveCamera();
			if (GameCanvas.isTouch) {
				list.moveCamera();
			}
			else GameScreen_2.cameraSub.UpdateCamera();
			mVector vec = vecShop;
			if (this.typeTab == 15) {
				vec = MainItem.VecItemSell;
			} else if (this.typeTab == 0 || this.typeTab == 16) {
				vec = MainItem.VecInvetoryPlayer;
			} else if (this.typeTab == 9) {
				vec = MainItem.VecChestPlayer;
			} else if (this.typeTab == 12) {
				vec = MainItem.VecClanInvetory;
			}
			if (vec.size() == 0) {
				Focus = 0;
				return;
			}
			// A selection past the end, e.g. after items were sold, becomes -1 with its buttons
			// dropped on touch, or the last item on key devices.
			if (idSelect >= vec.size()) {
				if (GameCanvas.isTouch) {
					idSelect = -1;
					vecListCmd = null;
				} else
					idSelect = vec.size() - 1;
			}

			// The popup is not driven when typeTab equals SHOP_BANG (4).
			if (this.typeTab != SHOP_BANG) {
				updateContent(vec, idSelect);
			}

		} else
			timePaintInfo = 0;
		// On page 0 a selection beyond 42 matches no visible slot and is cleared. Shop tabs are
		// exempt because their indices are not paged.
		if (currentTab == 0) {
			if(idSelect>42 && !isShop)
				idSelect = -1;
		}
	}

	/**
	 * Counts timePaintInfo up to timeRequest + 2 and calls setPaintInfo once, at timeRequest. It
	 * then keeps trying to fill content the item does not have yet.
	 */
	public void updateContent(mVector vec, int idSel) {
		if (timePaintInfo < timeRequest + 2) {
			timePaintInfo++;
			if (timePaintInfo == timeRequest) {
				setPaintInfo();
			}
		}

		if (mContent == null && idSel >= 0 && idSel < vec.size()) {
			Item item = (Item) vec.elementAt(idSel);
			
			if (item.ItemCatagory != 5) {
				
				if (item.mcontent == null) {
					// While content is missing, timeupdateMore counts frames. An inventory tab
					// sends a detail request at counts 3, 103, 203 and so on, one per 100 frames.
					if (item.timeupdateMore % 100 == 3) {
						if (typeTab == 0 || typeTab == 16)
							GlobalService.gI().Item_More_Info ((byte) 0, (byte)item.Id);
						item.timeupdateMore++;
					} else
						item.timeupdateMore++;
				} else {
					// Once the item has content, it is copied into the popup fields and placed by
					// setYCon.
					moreInfoconten = item.moreContenGem;
					mContent = item.mcontent;
					mcolor =item.mColor;
					setYCon(item);
				}
			}
		}
	}

	/**
	 * Touch handling: dragging over the popup text takes priority over the grid. A tap on a slot
	 * selects it, and a tap on the slot already selected acts on it.
	 */
	@Override
	public void updatePointer() {
		boolean ishandle = false;
		if (listContent != null
				&& GameCanvas.isPoint(listContent.x, listContent.y,
						listContent.maxW, listContent.maxH)) {
			listContent.update_Pos_UP_DOWN();
			ishandle = true;
		}
		if (GameCanvas.isTouch && !ishandle) {
			list.update_Pos_UP_DOWN();
			MainScreen.cameraSub.yCam = list.cmx;
		}
		if (GameCanvas.isPointSelect(xBegin, yBegin, (numW * wOneItem),
				(hblack - wOne5 / 2)) && !ishandle) {

			// Finds the slot under the finger within the page: with xBegin 10, wOneItem 30 and
			// numW 6, px 75 and py - yBegin + yCam of 40 give column 2 and row 1, so id 2 + 6 = 8.
			int id = (GameCanvas.px - xBegin)
					/ wOneItem
					+ ((GameCanvas.py - yBegin + GameScreen_2.cameraSub.yCam)
							/ wOneItem * numW);
			mVector vec = vecShop;
			if (this.typeTab == 15) {
				vec = Item.VecItemSell;
			} else if (this.typeTab == 0 || this.typeTab == 16) {
				vec = Item.VecInvetoryPlayer;
			} else if (this.typeTab == 9) {
				vec = Item.VecChestPlayer;
			} else if (this.typeTab == 12) {
				vec = Item.VecClanInvetory;
			} else if (this.typeTab == 13) {
				vec = Item.VecPetContainer;
			}
			if (id >= 0 && id < vec.size()) {
				GameCanvas.isPointerSelect = false;

				// On page 1 the stored absolute index is shifted back by 42 before it is compared
				// with the tapped id.
				if (id == ((currentTab==1)?idSelect-42:idSelect )) {
					if (longwidth == 0) {
						// A second tap acts only in the floating layout: storage tabs and
						// SHOP_BANG open the menu, WING creates a wing, and any other shop asks to
						// buy.
						if (this.typeTab == 0
								|| this.typeTab == 16
								|| this.typeTab == 9
								|| this.typeTab == 15
								|| this.typeTab == 12
								|| this.typeTab == 13
								|| (this.typeTab == 8 && isTypeShop == SHOP_BANG)) {
							cmdMenuInven.perform();
						} else {
							if (this.isTypeShop == WING) {
								cmdCreateWing.perform();
							} else
								cmdHoiMua.perform();
						}
					}

				} else {
					timePaintInfo = 0;
					// The page-local id becomes absolute. An index that lands exactly on the next
					// page's first slot (42, 84 or 126) is cleared, and shop tabs keep the raw id.
					idSelect = id+(currentTab*42);
					if(currentTab == 0){
						if(idSelect == 42)
							idSelect = -1;
					}
					if(currentTab == 1){
						if(idSelect == 84)
							idSelect = -1;
					}
					if(currentTab == 2){
						if(idSelect == 126)
							idSelect = -1;
					}
					if (isShop)
						idSelect = id;
					cmdListBig();
					listContent = null;
				}
				if (Focus != 1)
					Focus = 1;
			} else {
				idSelect = -1;
				timePaintInfo = 0;
				listContent = null;
			}
		}
		// The touch buttons react only while the popup is showing.
		if (vecListCmd != null && Focus == 1 && timePaintInfo > timeRequest)
			for (int i = 0; i < vecListCmd.size(); i++)
				((iCommand) vecListCmd.elementAt(i)).updatePointer();
		super.updatePointer();
	}

	/**
	 * Key handling: up and down move one row, or scroll the popup text when it has a scroll list.
	 * Left and right move one slot and can cross pages.
	 */
	@Override
	public void updatekey() {
		mVector vec = vecShop;
		if (this.typeTab == 15) {
			vec = Item.VecItemSell;
		} else if (this.typeTab == 0 || this.typeTab == 16) {
			vec = Item.VecInvetoryPlayer;
		} else if (this.typeTab == 9) {
			vec = Item.VecChestPlayer;
		} else if (this.typeTab == 12) {
			vec = Item.VecClanInvetory;
		}

		if (Focus == 1) {
			int last = idSelect;
			boolean update = false;
			if (listContent != null) {
				if (GameCanvas.keyMyHold[2]) {
					if (listContent.cmtoX > 0)
						listContent.cmtoX -= GameCanvas.hText;
					else
						listContent.cmtoX = 0;
					GameCanvas.clearKeyHold(2);
				} else if (GameCanvas.keyMyHold[8]) {
					if (listContent.cmtoX < listContent.cmxLim)
						listContent.cmtoX += GameCanvas.hText;
					else
						listContent.cmtoX = listContent.cmxLim;
					GameCanvas.clearKeyHold(8);
				}
			} else {
				if (GameCanvas.keyMyHold[2]) {
					idSelect -= numW;
					GameCanvas.clearKeyHold(2);
					update = true;
				} else if (GameCanvas.keyMyHold[8]) {
					idSelect += numW;
					GameCanvas.clearKeyHold(8);
					update = true;
				}

			}

			if (GameCanvas.keyMyHold[4]) {
				// Left from column 0 of page 0 leaves the grid. On page 1, stepping to 41 returns
				// to page 0; on page 2, reaching 82 returns to page 1.
				if (idSelect % numW == 0 && currentTab == 0) {
					Focus = 0;
				} else
					idSelect--;
				if(currentTab == 1){
					if(idSelect == 41){
						currentTab--;
					}
				}
				if(currentTab == 2){
					if(idSelect == 82)
						currentTab--;
				}
				GameCanvas.clearKeyHold(4);
				update = true;
			}
			else if (GameCanvas.keyMyHold[6]) {
				idSelect++;
				GameCanvas.clearKeyHold(6);
				
				// Right onto a multiple of 42 turns the page: with maxTab 2, moving from 41 to 42
				// shows page 1, and moving from 83 to 84 wraps to page 0 at slot 0.
				if(maxTab>1
						&&	idSelect > 0 && idSelect %(42) == 0){
					currentTab++;
					if(currentTab>maxTab-1){
						currentTab = 0;
						idSelect = 0;
					}
				}
				update = true;

			}

			if (update) {
				listContent = null;
				// The new index passes through resetSelect with the vector's last index as its
				// bound. Storage tabs on key devices point the centre key back at the item menu.
				idSelect = resetSelect(idSelect, vec.size() - 1, false);
				if (!GameCanvas.isTouch
						&& (this.typeTab == 0 || this.typeTab == 16
								|| this.typeTab == 9 || this.typeTab == 15))
					center = cmdMenuInven;
				TabScreenNew.timeRepaint = 10;
			}
			if (last != idSelect) {
				// The camera follows the selection and keeps one row above it in view: row 4
				// scrolls to 3 × wOneItem.
				GameScreen_2.cameraSub.moveCamera(0, (idSelect / numW - 1)	* wOneItem);
				timePaintInfo = 0;
			}
		}
		super.updatekey();
	}

}
