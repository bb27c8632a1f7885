/*
 * Builds the game's item objects, with one overloaded constructor per kind: potions, timed
 * equipment, clan icons, materials, hair pieces and simple display entries. Most constructors also
 * tag the item with a distinct IndexSort value. Constructors copy their arguments into inherited
 * Item fields and then build tooltip text, either from a ready string through mMoreContent or from
 * the sorted stat array through setContentItem, setContentTem or setContentHair. Static factories
 * wrap these constructors, and the clone variants rebuild an item of a matching kind from an
 * existing one. Two helpers format numbers for display, and setAddHotKey scans VecInvetoryPlayer
 * to fill a potion hotkey slot.
 */
package GameObjects;

import CLib.mFont;
import CLib.mGraphics;

import Main.GameCanvas;

import Model.CRes;
import Model.T;

import Skill.HotKey;

public class MainItem extends Item
{

    public static final int ATB_FOOT_SNOW = 67;

    /**
     * Used by the clone methods, which assign every needed field themselves.
     */
    public MainItem()
    {}

    /**
     * Potion-style item, tagged IndexSort 0 to match clonePotion; its tooltip comes only from
     * moreInfo.
     */
    public MainItem(int id, int imageId, String itemName, String moreInfo, int numPotion, int itemCatagory,
    		long priceItem, byte typePotion, byte priceType, byte canSell, byte canTrade)
    {
    	this.Id = id;
    	this.imageId = imageId;
        this.itemName = itemName;
        this.typePotion = typePotion;
        this.numPotion = numPotion;
        this.ItemCatagory = itemCatagory;
        this.priceItem = priceItem;
        this.priceType = priceType;
        this.canSell = canSell;
		this.canTrade = canTrade;
        mMoreContent(moreInfo);
    	IndexSort = 0;
    }

    /**
     * Equipment or material item. The display name gets a tier suffix, so base name "Sword" with
     * tier 3 becomes "Sword +3", while itemNameExcludeLv keeps the bare name.
     */
    public MainItem(int id, String itemNameExludeLevel,int imageId, byte tier, int colorName,
    		int typeItem, int itemCatagory, MainInfoItem[] mInfo,int type_Only_Item, boolean item_or_tem,
    		short idTem, long priceItem, short lvItem, byte canSell, byte canTrade, int timeUse,
    		byte priceType, byte isLock)
    {
        this.itemNameExcludeLv = itemNameExludeLevel;
        this.itemName = this.itemNameExcludeLv;
        this.imageId = imageId;
		this.Id = id;
		this.tier = tier;
		if (this.tier > 0)
			this.itemName += " +" + this.tier;
        this.colorNameItem = colorName;
        this.classcharItem = typeItem;
        this.ItemCatagory = itemCatagory;
        this.mInfo = mInfo;
        this.type_Only_Item = type_Only_Item;
        this.IdTem = idTem;        
        this.priceItem = priceItem;        
        this.LvItem = lvItem;
        this.canSell = canSell;
		this.canTrade = canTrade;
		this.timeUse = timeUse;
		this.isLock = isLock;
		
		// A positive timeUse stamps the creation time into timeDem; otherwise timeDem is zero,
		// which removes it from the tooltip test below.
		if (timeUse > 0)
		{
			this.timeDem = GameCanvas.timeNow;
			
		}
		else timeDem = 0;
		
		this.priceType = priceType;
		// Since && binds tighter than ||, tooltip text is built if there are stats, or a positive
		// price, or a stamped time; otherwise no setContent call runs.
		if (this.mInfo != null && this.mInfo.length > 0 || this.priceItem > 0 || this.timeDem > 0)
		{
			// The sort result is not assigned, so it works on the caller's array, which the item
			// also holds, and the stat lines come out in sorted order.
			if (this.mInfo != null && this.mInfo.length > 0)
				CRes.selectionSort(mInfo);
			// A false flag takes the item layout and a true flag takes the material layout.
			if (!item_or_tem)
				setContentItem();
			else setContentTem();
		}
		
		IndexSort = 0x000a;
        infoHop = new String[] { "", "" };
    }
    
    /**
     * Same as the equipment constructor, but it also stores the fashion default time and current
     * time. It does not reset infoHop, unlike the constructor above.
     */
    public MainItem(int id, String itemNameExcludeLv, int imageId, byte tier, int colorNameItem,
    		int typeItem, int itemCatagory, MainInfoItem[] mInfo,int type_Only_Item, boolean isMaterial,
    		short idTem, long priceItem, short lvItem, byte canSell, byte canTrade, int timeUse,
    		byte priceType, byte isLock, int def, long current)
    {
        this.itemNameExcludeLv = itemNameExcludeLv;
        this.itemName = this.itemNameExcludeLv;
        this.imageId = imageId;
		this.Id = id;
		this.tier = tier;
		if (this.tier > 0)
			this.itemName += " +" + this.tier;
        this.colorNameItem = colorNameItem;
        this.classcharItem = typeItem;
        this.ItemCatagory = itemCatagory;
        this.mInfo = mInfo;
        this.type_Only_Item = type_Only_Item;
        this.IdTem = idTem;        
        this.priceItem = priceItem;        
        this.LvItem = lvItem;
        this.canSell = canSell;
		this.canTrade = canTrade;
		this.timeUse = timeUse;
		this.isLock = isLock;
		this.timeDefaultItemFashion = def;
		this.currentTimeItemFashion = current;
		
		if (timeUse > 0)
		{
			this.timeDem = GameCanvas.timeNow;			
		}
		else timeDem = 0;
		
		this.priceType = priceType;
		if (this.mInfo != null && this.mInfo.length > 0 || this.priceItem > 0 || this.timeDem > 0)
		{
			if (this.mInfo != null && this.mInfo.length > 0)
				CRes.selectionSort(mInfo);
			if (!isMaterial)
				setContentItem();
			else
				setContentTem();
		}
		
		IndexSort = 0x000a;
    }

    /**
     * Clan icon entry: number becomes the price with priceType 1, the category is FOOT, the text
     * comes from T, and imageId is left unset.
     */
    public MainItem(int id, long number)
    {
		this.Id = id;
		this.priceItem = number;
		priceType = 1;
		ItemCatagory = FOOT;
		itemName = T.iconclan;
        mMoreContent(T.contentclan);
		IndexSort = 1;
    }

    /**
     * Category is fixed at 5 and the image id reuses the item id, so both must share one
     * numbering.
     */
    public MainItem(int id, String itemName,int nunPotion, String MoreInfo, byte canSell, byte canTrade){
    	this.Id = id;
    	this.imageId = id;
        this.itemName = itemName;
        this.numPotion = nunPotion;
        this.ItemCatagory = 5;
        this.canSell = canSell;
		this.canTrade = canTrade;
        mMoreContent(MoreInfo);
    	IndexSort = 3;
    }
    
    /**
     * Material item. moreInfoType is stored in numPotion, and content is kept so cloneNguyenLieu
     * can rebuild the tooltip; a null content leaves the tooltip unbuilt.
     */
    public MainItem(int id, String itemName, int imageId, int itemCatagory, long priceItem, byte priceType, String content, int value, byte typeMaterial, short moreInfoType, byte canSell, byte canTrade)
    {
    	this.itemName = itemName;
		this.imageId = imageId;
		this.Id = id;
		this.ItemCatagory = itemCatagory;
		this.priceItem = priceItem;
        this.priceType = priceType;
        this.value = value;
        this.numPotion = moreInfoType;
        this.canSell = canSell;
		this.canTrade = canTrade;
        this.content = content;
        this.typeMaterial = typeMaterial;
        if (content != null) {
        	mMoreContent(content);
        }
    	IndexSort = 2;
    }
    
    /**
     * Hair item: unlike the other constructors, tier is stored but not appended to the name.
     * Tooltip lines are built only when mInfo is non-null, which setContentHair needs.
     */
    public MainItem(int id, String itemName, int imageId, byte tier, int itemCatagory,
    		MainInfoItem[] mInfo, boolean isMaterial, short idTem, long priceItem, byte priceType, byte canSell, byte canTrade)
    {
        this.itemName = itemName;
        this.imageId = imageId;
		this.Id = id;
		this.tier = tier;
		this.ItemCatagory = itemCatagory;
        this.mInfo = mInfo;
        this.IdTem = idTem;        
        this.priceItem = priceItem;
        this.priceType = priceType;
        this.canSell = canSell;
		this.canTrade = canTrade;		
		
		if (this.mInfo != null)
        {
			CRes.selectionSort(mInfo);
			setContentHair();
		}
		IndexSort = 1;
    }

    /**
     * Display-only entry with no Id, price or tooltip; IndexSort keeps the value a fresh MainItem
     * gets.
     */
    public MainItem(String itemName,int imageId,int nunPotion, byte type,byte tier, byte colorNameItem)
	{
    	this.colorNameItem = colorNameItem;
        this.itemName = itemName;
        this.numPotion = nunPotion;
        this.imageId = imageId;
        this.ItemCatagory = type;
        this.tier = tier;
        if (this.tier > 0)
			this.itemName += " +" + this.tier;
    }

    /**
     * A non-null tooltip is used as is; otherwise lines are generated from infoItem. In both cases
     * the tier suffix is already in the name.
     */
    public MainItem(int id, String itemName,int nunPotion, int imageId, byte natureId, String tooltip,
    		MainInfoItem infoItem[], byte colorNameItem, byte classcharItem, short lvItem,
    		byte tier, byte sell, byte trade)
    {
    	Id = id;
    	this.itemName = itemName;
    	this.numPotion = nunPotion;
        this.imageId = imageId;
        this.ItemCatagory = natureId;
        this.colorNameItem = colorNameItem;
        this.mInfo = infoItem;
        this.classcharItem = classcharItem;
        this.LvItem = lvItem;
        this.canSell = sell;
		this.canTrade = trade;
        this.tier = tier;
        if (this.tier > 0)
			this.itemName += " +" + this.tier;
        if (tooltip != null)
            mMoreContent(tooltip);
        else
            setContentItem();
        IndexSort = 4;
    }

    // Inserts a dot between every group of three digits
    public static String getDotNumber(long number) {
        String a = String.valueOf(number);
        // k is the number of dots needed: 7 digits give 2, while 6 digits give 2 reduced to 1 so
        // no dot lands in front.
        int k = a.length() / 3;
        if(a.length() % 3 == 0)
            k--;
        for(int i = 0; i < k; i++)
            a = a.substring(0, a.length() - (3 * (i + 1) + i)) + "." + a.substring(a.length() - (3 * (i + 1) + i), a.length());
        return a;
    }
    
    // Formats a value given in hundredths as a decimal number
    public static String getNopercent(int i)
	{
		// For example, 300 gives "3", 1250 gives "12.5" with the trailing zero dropped, and 1205
		// gives "12.05".
		if (i % 100 == 0)
			return i / 100 + "";
		if (i % 10 == 0)
			return i / 100 +"."+ i % 100 / 10;
		else return i / 100 + "." + i % 100 / 10 + i % 10;
	}

    /**
     * Named wrappers let callers choose a constructor overload by item kind instead of by argument
     * list.
     */
    public static MainItem MainItem_Material(int id, String itemName, int imageId, int itemCatagory, long priceItem, byte priceType, String content, int value, byte typeMaterial, short moreInfoType, byte canSell, byte canTrade) {
        return new MainItem(id, itemName, imageId, itemCatagory, priceItem, priceType, content, value, typeMaterial, moreInfoType, canSell, canTrade);
    }

    public static MainItem MainItem_Item(int id, String itemNameExcludeLv, int imageId, byte tier, int colorNameItem,
    		int typeItem, int itemCatagory, MainInfoItem[] mInfo,int type_Only_Item, boolean item_or_tem,
    		short idTem, long priceItem, short lvItem, byte canSell, byte canTrade, int timeUse,
    		byte priceType, byte isLock) {
        return new MainItem(id, itemNameExcludeLv, imageId, tier, colorNameItem, typeItem, itemCatagory, mInfo,
        		type_Only_Item, item_or_tem, idTem, priceItem, lvItem, canSell, canTrade, timeUse, 
        		priceType, isLock);
    }
    
    /**
     * The fashion-time variant, whose result keeps infoHop as the no-arg path leaves it.
     */
    public static MainItem MainItem_Item(int id, String itemNameExcludeLv, int imageId, byte tier, int colorNameItem,
    		int typeItem, int itemCatagory, MainInfoItem[] mInfo,int type_Only_Item, boolean item_or_tem,
    		short idTem, long priceItem, short lvItem, byte canSell, byte canTrade, int timeUse,
    		byte priceType, byte isLock, int timeDefaultItemFashion, long currentTimeItemFashion) {
        return new MainItem(id, itemNameExcludeLv, imageId, tier, colorNameItem, 
        		typeItem, itemCatagory, mInfo, type_Only_Item, item_or_tem, 
        		idTem, priceItem, lvItem, canSell, canTrade, timeUse, 
        		priceType, isLock, timeDefaultItemFashion, currentTimeItemFashion);
    }

    /**
     * Hair items; the isMaterial flag is passed along to the constructor.
     */
    public static MainItem MainItem_Toc(int id,String itemName,int imageId,byte tier,int itemCatagory,
    		MainInfoItem[] mInfo,boolean isMaterial, short idTem, long priceItem, byte priceType,
    		byte canSell, byte canTrade)
	{
        return new MainItem(id,itemName,imageId,tier,itemCatagory,mInfo,isMaterial, idTem,priceItem,priceType, canSell, canTrade);
    }

    @Override
    public void paintItem(mGraphics g,int x,int y,int w,int h,int color)
	{
        super.paintItem(g,x,y,w,h,color);
    }

    public void paintItem_not_num(mGraphics g,int x,int y,int w,int h,int color)
	{
        // Delegates to the Item variant that paints without the count.
        super.paintItem_notnum(g,x,y,w,h,color);
    }
    @Override
    public void paintItemNew(mGraphics g,int x,int y,int w,int h,int color)
	{
        super.paintItemNew(g,x,y,w,h,color);
    }
    public void paint(mGraphics g)
	{}

    public void paintColorItem(mGraphics g,int x,int y,int color)
	{}

    // Assigns the best (maxMin) or smallest potion of the given type from the inventory to a hotkey
    public static void setAddHotKey(byte type, boolean maxMin) {
        HotKey potion = null;
        // Type 0 reads hotkey slot 4 of the current tab and type 1 reads slot 3; any other type
        // starts from null.
        if (type == 0)
            potion = Player.mhotkey[Player.levelTab][4];
        else if (type == 1)
            potion = Player.mhotkey[Player.levelTab][3];
        // An existing slot is written to only when it is empty (HotKey.NULL); a missing or
        // occupied slot makes the search fill a new HotKey object instead.
        if (potion == null || potion.type != HotKey.NULL) {
            potion = new HotKey();
            potion.type = HotKey.NULL;
        }
        for(int i = 0; i < VecInvetoryPlayer.size(); i++) {
            // The cast requires every inventory element to be a MainItem.
            MainItem item = (MainItem)VecInvetoryPlayer.elementAt(i);
            // Only category-4 items of the matching potion type qualify. The first one is taken
            // while the key is still NULL, and later ones replace it only if their Id beats
            // potion.id, which is higher when maxMin is true and lower when it is false. For
            // example, ids 5, 9, 7 with maxMin true keep 5, then 9, then skip 7.
            if (item.ItemCatagory == 4 && item.typePotion == type && (potion.id < item.Id && maxMin || potion.id > item.Id && !maxMin || potion.type == HotKey.NULL))
                potion.setHotKey(item.Id, HotKey.POTION, type);
        }

    }

    @Override
    public MainItem clone()
	{
        // Fields not assigned below, such as typePotion, content, value and the fashion times,
        // keep what the no-arg constructor gives; the tooltip arrays are not rebuilt.
        MainItem main = new MainItem();

        main.itemNameExcludeLv = this.itemNameExcludeLv;
        main.itemName = this.itemName;
        main.imageId = this.imageId;
		main.Id = this.Id;
		main.tier = this.tier;
        main.colorNameItem = this.colorNameItem;
        main.classcharItem = this.classcharItem;
        main.ItemCatagory = this.ItemCatagory;
        // This copies the reference, so the clone and the original share one stat array.
        main.mInfo = this.mInfo;
        main.type_Only_Item = this.type_Only_Item;
        main.IdTem = this.IdTem;        
        main.priceItem = this.priceItem;        
        main.LvItem = this.LvItem;
        main.canSell = this.canSell;
		main.canTrade = this.canTrade;
		main.timeUse = this.timeUse;
		main.isLock = this.isLock;
		main.timeDem = this.timeDem;
		
		main.numPotion = this.numPotion;
		main.priceType = this.priceType;
		main.mInfo = this.mInfo;
        
        main.IndexSort = this.IndexSort;
        
        // A fresh infoHop array stops the clone's edits from reaching the original.
        main.infoHop = new String[] { "", "" };

        return main;
    }

    /**
     * Mirrors the material constructor and rebuilds the tooltip from content, but numPotion, which
     * that constructor fills from moreInfoType, is not carried over.
     */
    public MainItem cloneNguyenLieu()
	{
        MainItem main = new MainItem();

        main.itemName = this.itemName;
        main.imageId = this.imageId;
		main.Id = this.Id;
		main.ItemCatagory = this.ItemCatagory;
		main.priceItem = this.priceItem;
        main.priceType = this.priceType;
        main.value = this.value;
        main.canSell = this.canSell;
		main.canTrade = this.canTrade;
        main.content = this.content;
        main.typeMaterial = this.typeMaterial;
        if (content != null) {
        	main.mMoreContent(content);
        }
    	main.IndexSort = 2;
        return main;
    }
    
    /**
     * Mirrors the potion constructor; tooltip text is rebuilt only when content is non-null.
     */
    public MainItem clonePotion() {
        MainItem main = new MainItem();
        main.Id = Id;
        main.imageId = imageId;
        main.itemName = itemName;
        main.typePotion = typePotion;
        main.numPotion = numPotion;
        main.ItemCatagory = ItemCatagory;
        main.priceItem = priceItem;
        main.priceType = priceType;
        main.canSell = canSell;
		main.canTrade = canTrade;
        if (content != null)
            main.mMoreContent(content);
        main.IndexSort = 0;
        return main;
    }

    @Override
    public void mMoreContent(String mMore)
	{
        super.mMoreContent(mMore);
    }

    public void setCanShell_notCanTrade(byte CanShell_CanNotTrade)
	{
        this.CanShell_CanNotTrade = CanShell_CanNotTrade;
    }
    
    public void setContentHair() 
    {
		// With no name, the method returns before touching the content arrays, so any earlier text
		// stays.
		if (itemName == null)
			return ;
		// mInfo must be non-null here, which the hair constructor checks before calling.
		int size_mcontent = mInfo.length;
        mcontent = new String[size_mcontent];
		mColor = new int[size_mcontent];
		int count = 0;
		// sizeW grows to the widest text plus 10 pixels of padding: with sizeW 100, a 120-pixel
		// line sets it to 130.
		int w = mFont.tahoma_7b_white.getWidth(itemName);
		if (w > sizeW - 10)
			sizeW = w + 10;

		for (int i = 0; i < size_mcontent; i++) 
		{
			MainInfoItem a = mInfo[i];
			// a.id indexes the name, percent-flag and color tables, so it must be within their
			// bounds.
			mcontent[i] = nameInfoItem[a.id] + ": " + getPercent(isPercentInfoItem[a.id], a.value);
			mColor[i] = colorInfoItem[a.id];
			int wl = mFont.tahoma_7_black.getWidth(mcontent[i]);
			if (wl > sizeW - 10)
				sizeW = wl + 10;
		}
		
		// count is 1 at the check, so the extra arrays always hold a single line in color 2: the
		// price with its getPriceType suffix when priceItem is positive, otherwise T.dasohuu.
		count++;
		if (count > 0)
		{
			mPlusContent = new String[count];
			mPlusColor = new int[count];
			if (priceItem > 0)
			{	
				mPlusContent[0] = T.price + ": " + priceItem + getPriceType();
				mPlusColor[0] = 2;
				count++;
			}
			else
			{
				mPlusContent[0] = T.dasohuu;
				mPlusColor[0] = 2;
				count++;
			}
		}
		else 
		{
			mPlusContent = null;
			mPlusColor = null;
		}
	}

    public void set_can_Sell(byte Can_sell_for_other_player){
        this.can_sell_for_other_player = Can_sell_for_other_player;
    }

    @Override
    public boolean isMaterialHopNguyenLieu(){
        // True only for category-7 items whose Id MainObject.isMaHopNguyenLieu accepts.
        if(ItemCatagory == 7 && MainObject.isMaHopNguyenLieu(Id)){
            return true;
        }
        return false;
    }

    /**
     * Category given to the clan icon built by the (id, number) constructor.
     */
    public static final int FOOT = 8;
}
