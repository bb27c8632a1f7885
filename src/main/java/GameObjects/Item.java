package GameObjects;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mHashtable;
import CLib.mImage;
import CLib.mSystem;
import CLib.mVector;

import BraviVik.MainTabNew;

import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;

import Main.GameCanvas;

import Model.AvMain;
import Model.CRes;
import Model.FrameImage;
import Model.MainImage;
import Model.MainTemplateItem;
import Model.T;

import netcommand.global.GlobalService;

/**
 * What every item has (MainItem and PetItem are the two kinds): its ids and category
 * (ItemCatagory, the MainObject.CAT_ numbers: 3 equipment, 4 potion, 5 quest item, 6 hair style,
 * 7 material, 8 clan icon, 9 pet), name, picture, price and trade flags, stat lines (mInfo) and
 * the tooltip built from them, plus the player's item lists shared by the screens.
 * <p>
 * Stat ids index nameInfoItem, isPercentInfoItem and colorInfoItem, which the server's item
 * template data fills; a percent stat's value is in hundredths (1250 shows "12.5%").
 * priceType 0 is gold (T.coin), 1 gems (T.gem).
 */
public class Item {
	/** typePotion of the stall ticket: using it opens the player's own stall. */
	public static final byte ID_TEM_VE_MUA_BAN = 10;
	/** typeMaterial of the mystic charm put into an item to drill a gem slot. */
	public static final byte TYPE_BUA_HUYEN_BI = 15;
	/** typeMaterial of a gem that can be inlaid into an item. */
	public static final byte TYPE_NGOC_KHAM = 16;

	public static mVector VecInvetoryPlayer = new mVector("Item VecInvetoryPlayer");
	/** Worn items keyed by their MainTemplateItem.I_ slot written as a decimal string. */
	public static mHashtable VecEquipPlayer = new mHashtable();
	public static mVector VecChestPlayer = new mVector("Item VecChestPlayer");
	public static mVector VecClanInvetory = new mVector("Item VecClanInvetory");
	public static mVector VecPetContainer = new mVector("Item VecPetContainer");
	/** Items put up in the player's own stall or sell list. */
	public static mVector VecItemSell = new mVector("Item VecItemSell");
	/** The item_sell entries (item and price) of the stall being opened. */
	public static mVector VecItem_Sell_in_store = new mVector("Item VecItem_Sell_in_store");

	public static String[] nameInfoItem = new String[0];
	public static boolean[] isPercentInfoItem = new boolean[0];
	public static int[] colorInfoItem = new int[0];

	/** Glow of the drop on the ground: 3 frames per name colour above 1 (Item_Drop). */
	public static FrameImage fraeffitemdrop;
	public static UpgradeEffect eff_UpLv = new UpgradeEffect();

	/** Last time each material template was asked for, so put_Material asks once in a while. */
	static mHashtable hashRequestMaterial = new mHashtable();
	static final long TIME_REQUEST_MATERIAL = 5000;
	static final int WIDTH_CONTENT = 140;

	public int Id;
	public short IdTem;
	public int IndexSort;
	public int ItemCatagory;
	public short LvItem;
	public int imageId;
	public String itemName;
	public String itemNameExcludeLv;
	public byte typePotion;
	public int numPotion;
	public long priceItem;
	public byte priceType;
	public byte canSell;
	public byte canTrade;
	public byte CanShell_CanNotTrade;
	public byte can_sell_for_other_player;
	public byte tier;
	public int colorNameItem;
	public int classcharItem;
	public MainInfoItem[] mInfo;
	public int type_Only_Item;
	/** Minutes before the item can be used; 0 when usable. */
	public int timeUse;
	/** GameCanvas.timeNow when a timed item was built. */
	public long timeDem;
	public byte isLock;
	public int value;
	public String content;
	public byte typeMaterial;
	public String[] infoHop;
	/** Lifetime of a fashion item in minutes, and how many milliseconds of it were used. */
	public int timeDefaultItemFashion;
	public long currentTimeItemFashion;
	long timeCreate = mSystem.currentTimeMillis();

	public String[] mcontent;
	public int[] mColor;
	public String[] mPlusContent;
	public int[] mPlusColor;
	public int sizeW;
	/** Counts the frames a tooltip waited for its details, so they are asked every 100. */
	public int timeupdateMore;
	/** InfocontenNew icons of the gems inlaid in the item. */
	public mVector moreContenGem = new mVector("Item moreContenGem");
	/** Question asked before buying an event item; "" when there is none. */
	public String diaHoiEvent = "";
	public boolean isSell;

	public Item() {
	}

	/**
	 * The inventory item of a category and id, or null.
	 */
	public static Item getItemInventory(int type, short id) {
		for (int i = 0; i < VecInvetoryPlayer.size(); i++) {
			Item item = (Item) VecInvetoryPlayer.elementAt(i);
			if (item != null && item.ItemCatagory == type && item.Id == id) {
				return item;
			}
		}
		return null;
	}

	/**
	 * The material template of an id (MainTemplateItem.hashMaterialTem, filled by the server's
	 * material template reply), or null while it has not come.
	 */
	public static MainItem getMaterial(int id) {
		return (MainItem) MainTemplateItem.hashMaterialTem.get(id + "");
	}

	/**
	 * Asks the server for a material template (cmd -106), at most once every 5 seconds per id.
	 */
	public static void put_Material(int id) {
		Long last = (Long) hashRequestMaterial.get(id + "");
		long now = mSystem.currentTimeMillis();
		if (last == null || now - last.longValue() > TIME_REQUEST_MATERIAL) {
			hashRequestMaterial.put(id + "", Long.valueOf(now));
			GlobalService.gI().RequestMaterialTemplate((short) id);
		}
	}

	/**
	 * A stat value as shown: hundredths with a "%" for percent stats, else the plain number.
	 */
	public static String getPercent(boolean isPercent, int value) {
		if (isPercent) {
			return MainItem.getNopercent(value) + "%";
		}
		return value + "";
	}

	/**
	 * The currency after a price: " gold" or " gems".
	 */
	public String getPriceType() {
		return " " + (priceType == 1 ? T.gem : T.coin);
	}

	/**
	 * True while the item's name is not known yet (its template has not come), so it is not
	 * shown, bought or used.
	 */
	public boolean setNameNull() {
		return itemName == null;
	}

	public void setColorName(int colorName) {
		this.colorNameItem = colorName;
	}

	/**
	 * Fills a material from its template. The text is split again only when it changed.
	 */
	public void setinfo(String itemName, int imageId, int itemCatagory, long priceItem, byte priceType,
			String content, short value, byte typeMaterial, short moreInfoType, byte canSell, byte canTrade) {
		this.itemName = itemName;
		this.imageId = imageId;
		this.ItemCatagory = itemCatagory;
		this.priceItem = priceItem;
		this.priceType = priceType;
		this.value = value;
		this.typeMaterial = typeMaterial;
		this.numPotion = numPotion > 0 ? numPotion : moreInfoType;
		this.canSell = canSell;
		this.canTrade = canTrade;
		if (content != null && (this.content != content || mcontent == null)) {
			this.content = content;
			mMoreContent(content);
		}
	}

	/**
	 * Milliseconds of a fashion item's lifetime used up by now.
	 */
	public long getTimeItemFashion() {
		return currentTimeItemFashion + (mSystem.currentTimeMillis() - timeCreate);
	}

	public boolean isMaterialHopNguyenLieu() {
		return false;
	}

	/**
	 * The tooltip lines from a description: wrapped to the tooltip width, one line per "\n".
	 */
	public void mMoreContent(String mMore) {
		if (mMore == null) {
			return;
		}
		mcontent = mFont.tahoma_7_white.splitFontArray(mMore, WIDTH_CONTENT);
		mColor = new int[mcontent.length];
		if (itemName != null) {
			int w = mFont.tahoma_7b_white.getWidth(itemName);
			if (w > sizeW - 10) {
				sizeW = w + 10;
			}
		}
		for (int i = 0; i < mcontent.length; i++) {
			mColor[i] = MainTabNew.COLOR_WHITE;
			int w = mFont.tahoma_7_black.getWidth(mcontent[i]);
			if (w > sizeW - 10) {
				sizeW = w + 10;
			}
		}
	}

	/**
	 * The tooltip of an owned item: its stat lines, then level, price, waiting time, lock and
	 * trade lines.
	 */
	public void setContentItem() {
		setContent(false);
	}

	/**
	 * The tooltip of a shop template: its stat lines, then level and price.
	 */
	public void setContentTem() {
		setContent(true);
	}

	void setContent(boolean isTemplate) {
		int n = mInfo == null ? 0 : mInfo.length;
		mcontent = new String[n];
		mColor = new int[n];
		if (itemName != null) {
			int w = mFont.tahoma_7b_white.getWidth(itemName);
			if (w > sizeW - 10) {
				sizeW = w + 10;
			}
		}
		for (int i = 0; i < n; i++) {
			MainInfoItem info = mInfo[i];
			mcontent[i] = nameInfoItem[info.id] + ": " + getPercent(isPercentInfoItem[info.id], info.value);
			mColor[i] = colorInfoItem[info.id];
			int w = mFont.tahoma_7_black.getWidth(mcontent[i]);
			if (w > sizeW - 10) {
				sizeW = w + 10;
			}
		}
		mVector plus = new mVector();
		mVector plusColor = new mVector();
		if (LvItem > 0) {
			plus.addElement(T.level + LvItem);
			plusColor.addElement(Integer.valueOf(GameScreen_2.player != null && GameScreen_2.player.Lv < LvItem
					? MainTabNew.COLOR_RED : MainTabNew.COLOR_WHITE));
		}
		if (priceItem > 0) {
			plus.addElement(T.price + ": " + MainItem.getDotNumber(priceItem) + getPriceType());
			plusColor.addElement(Integer.valueOf(MainTabNew.COLOR_YELLOW));
		}
		if (!isTemplate) {
			if (timeUse > 0) {
				plus.addElement(T.sudungsau + PaintInfoGameScreen.getStringTime(timeUse));
				plusColor.addElement(Integer.valueOf(MainTabNew.COLOR_RED));
			}
			if (isLock == 1) {
				plus.addElement(T.khoa);
				plusColor.addElement(Integer.valueOf(MainTabNew.COLOR_GREY));
			}
			if (canTrade == 0) {
				plus.addElement(T.khongthetraodoi);
				plusColor.addElement(Integer.valueOf(MainTabNew.COLOR_GREY));
			}
		}
		if (plus.size() > 0) {
			mPlusContent = new String[plus.size()];
			mPlusColor = new int[plus.size()];
			for (int i = 0; i < mPlusContent.length; i++) {
				mPlusContent[i] = (String) plus.elementAt(i);
				mPlusColor[i] = ((Integer) plusColor.elementAt(i)).intValue();
				int w = mFont.tahoma_7_black.getWidth(mPlusContent[i]);
				if (w > sizeW - 10) {
					sizeW = w + 10;
				}
			}
		} else {
			mPlusContent = null;
			mPlusColor = null;
		}
	}

	/**
	 * The picture of the item by its category.
	 */
	public MainImage getImage() {
		switch (ItemCatagory) {
		case MainObject.CAT_POTION:
			return ObjectData.getImagePotion((short) imageId);
		case MainObject.CAT_QUEST_ITEM:
			return ObjectData.getImageQuestItem((short) imageId);
		case MainObject.CAT_MATERIAL:
			return ObjectData.getImageMaterial((short) imageId);
		case MainObject.CAT_ICON_CLAN:
			return ObjectData.getImageIconClan((short) Id);
		default:
			return ObjectData.getImageItem((short) imageId);
		}
	}

	/**
	 * Draws the item centred on x, y + dy in a cell w wide, with the count of a stack in the
	 * cell's bottom right corner in the colour given (a MainTabNew.COLOR_ code).
	 */
	public void paintItem(mGraphics g, int x, int y, int w, int dy, int color) {
		paintItem_notnum(g, x, y, w, dy, color);
		if (numPotion > 1 && (ItemCatagory == MainObject.CAT_POTION || ItemCatagory == MainObject.CAT_QUEST_ITEM
				|| ItemCatagory == MainObject.CAT_MATERIAL)) {
			MainTabNew.setTextColor(color).drawString(g, numPotion + "", x + w / 2 - 2,
					y + dy + w / 2 - GameCanvas.hText, 1, true);
		}
	}

	/**
	 * As paintItem, without the count; an upgraded equipment shows its tier as a glow.
	 */
	public void paintItem_notnum(mGraphics g, int x, int y, int w, int dy, int color) {
		if (ItemCatagory == MainObject.CAT_ITEM_TOC) {
			if (imageId >= 0) {
				CRes.getCharPartInfo(5, imageId).paint(g, x - 1, y + dy + 23, 0, 0);
			}
			return;
		}
		MainImage img = getImage();
		if (img.img != null) {
			if (ItemCatagory == MainObject.CAT_ICON_CLAN && mImage.getImageHeight(img.img.image) / 18 == 3) {
				g.drawRegion(img.img, 0, MainObject.frameicon[GameCanvas.gameTick / 6 % MainObject.frameicon.length] * 18,
						18, 18, 0, x, y + dy, 3, true);
			} else {
				g.drawImage(img.img, x, y + dy, 3, true);
			}
		} else {
			g.drawRegion(AvMain.imgLoadImg, 0, (GameCanvas.gameTick % 12) * 16, 16, 16, 0, x, y + dy, 3, true);
		}
		if (ItemCatagory == MainObject.CAT_ITEM && tier > 0) {
			eff_UpLv.paintUpgradeEffect(x, y + dy, tier, w - 4, g, 0);
		}
	}

	/**
	 * As paintItem, on a cell filled with the colour of the item's name.
	 */
	public void paintItemNew(mGraphics g, int x, int y, int w, int dy, int color) {
		g.setColor(UpgradeEffect.COLOR_NAME[colorNameItem < 0 || colorNameItem >= UpgradeEffect.COLOR_NAME.length ? 0
				: colorNameItem]);
		g.fillRect(x - w / 2 + 2, y + dy - w / 2 + 2, w - 4, w - 4, true);
		paintItem(g, x, y, w, dy, color);
	}

	/**
	 * The glow round an upgraded item or a clan leader's icon: a frame of the level's colour with
	 * a light running round it (two for level 10 and up). Level 0 or less draws nothing.
	 */
	public static class UpgradeEffect {
		static final int[] COLOR_LEVEL = { 0xff9ad7ff, 0xff35f23b, 0xffffe400, 0xffff8a00, 0xffff3030 };
		static final int[] COLOR_NAME = { 0xff5a4a3a, 0xff27408b, 0xff8b7500, 0xff5d3a8b, 0xff8b4500, 0xff2e6b2e,
				0xff8b2323 };

		public void paintUpgradeEffect(int x, int y, int level, int size, mGraphics g, int type) {
			if (level <= 0 || size <= 0) {
				return;
			}
			int c = (level - 1) / 3;
			if (c >= COLOR_LEVEL.length) {
				c = COLOR_LEVEL.length - 1;
			}
			int x0 = x - size / 2;
			int y0 = y - size / 2;
			g.setColor(COLOR_LEVEL[c]);
			g.drawRect(x0, y0, size, size, true);
			int lights = level >= 10 ? 2 : 1;
			int perimeter = size * 4;
			for (int i = 0; i < lights; i++) {
				int p = (GameCanvas.gameTick * 2 + i * perimeter / 2) % perimeter;
				int px, py;
				if (p < size) {
					px = x0 + p;
					py = y0;
				} else if (p < size * 2) {
					px = x0 + size;
					py = y0 + p - size;
				} else if (p < size * 3) {
					px = x0 + size * 3 - p;
					py = y0 + size;
				} else {
					px = x0;
					py = y0 + size * 4 - p;
				}
				g.setColor(0xffffffff);
				g.fillRect(px - 1, py - 1, 3, 3, true);
			}
		}
	}
}
