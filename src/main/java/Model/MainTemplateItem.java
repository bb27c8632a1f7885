/*
 * Holds item and potion templates, the tables that cache them, and helpers that strip items of one
 * category from item lists. getItemTem always returns a cached object, even an empty placeholder,
 * and asks GlobalService for the real data, re-asking every 200 lookups while its name stays null.
 * Both template tables are keyed by the decimal string of the ID, so code that fills them must use
 * the same form. The remove helpers edit Item's shared player lists in place.
 */
package Model;

import CLib.mHashtable;
import CLib.mVector;

import GameObjects.Item;

import netcommand.global.GlobalService;

public class MainTemplateItem {
    /**
     * The TYPE_ codes and the I_ codes are separate numbering schemes: TYPE_AO is 0 while I_AO is
     * 1, so one must not be used as the other.
     */
    public static final byte TYPE_AO = 0;
	public static final byte TYPE_QUAN = 1;
    public static final byte TYPE_NON = 2;
	public static final byte TYPE_GANGTAY = 3;
	public static final byte TYPE_NHAN = 4;
    public static final byte TYPE_DAYCHUYEN = 5;
	public static final byte TYPE_GIAY = 6;
    public static final byte TYPE_CANH = 7;
	public static final byte TYPE_VUKHI1 = 8;
    public static final byte TYPE_VUKHI2 = 9;
	public static final byte TYPE_VUKHI3 = 10;
	public static final byte TYPE_VUKHI4 = 11;
   
	public static final byte TYPE_PET = 14;
   
    public static final byte I_VUKHI = 0;
    public static final byte I_AO = 1;
    public static final byte I_GANGTAY = 2;
    public static final byte I_NHAN1 = 3;
    public static final byte I_DAYCHUYEN = 4;
    public static final byte I_PET = 5;
    public static final byte I_NON = 6;
    public static final byte I_QUAN = 7;
	public static final byte I_GIAY = 8;
    public static final byte I_NHAN2 = 9;
    public static final byte I_CANH = 10;
	
	public static final byte I_HEAD = 12;
	public static final byte I_EYE = 13;
	public static final byte I_HAIR = 14;
    
    public static int[] mItem_Equip_Tem = new int[]{-1, 0, 3, 4, 5, 12, 2, 1, 6, 4, 7, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2};
    public static int[] mItem_Rotate_Tem_Equip = new int[]{1, 7, 6, 2, -1, 4, 8, 10, 0, 0, 0, 0, 5};
  
 
    public int ID;
    public int IconId;
    public String name;
    public int typeItem;
    public int idPartItem;
    public int classItem;
    /**
     * Counts getItemTem lookups that found this template still unnamed; reset to 0 whenever a new
     * request is sent.
     */
    int timenull;
    public byte[] mValueName;
 
    public int[] mValueItem;
    //potion
    public long PricePoition;
    public String contentPotion;
    public byte typePotion;
    public byte typeSell;
    public byte typeTrade;
   
    public int valuePotion;
    boolean canTrade=false;
    public byte moneyType;
	public static boolean isload=true;
   
	public int sellPotion;
    public static mHashtable hashPotionTem = new mHashtable();

    public static mHashtable hashMaterialTem = new mHashtable();
    public static mHashtable hashMaterialTem2 = new mHashtable();
    public static mHashtable hashItemTem = new mHashtable();
	public static mHashtable hashPetTem = new mHashtable();
    public MainTemplateItem()
    {
        
    }

    /**
     * Builds an equipment template; the value arrays are stored as given and the potion fields
     * keep their defaults.
     */
    public MainTemplateItem(short iD, String name, byte typeItem, byte idPartItem, byte classItem, short iconId, int[] mValueItem, byte[] mValueName) {
        this.ID = iD;
        this.IconId = iconId;
        this.name = name;
        this.typeItem = typeItem;
        this.idPartItem = idPartItem;
        this.classItem = classItem;
        this.mValueItem = mValueItem;
        this.mValueName = mValueName;
    }

    /**
     * Builds a potion template; typeItem, idPartItem and classItem stay 0.
     */
    public MainTemplateItem(short iD, short iconId, long price, String name, String contentPotion, byte typePotion, byte moneyType, byte sellPotion, short valuePotion, boolean canTrade) {
        this.ID = iD;
        this.IconId = iconId;
        this.PricePoition = price;
        this.name = name;
        this.contentPotion = contentPotion;
        this.typePotion = typePotion;
        this.moneyType = moneyType;
        this.sellPotion = sellPotion;
        this.valuePotion = valuePotion;
        this.canTrade = canTrade;
    }
    /**
     * Never returns null: a missing ID gets a blank template stored first, so later lookups share
     * the object that will be filled in. Trace: the first call creates it, sends a request and
     * counts timenull to 1; the 200th unnamed lookup sends another request and resets the count to
     * 0.
     */
    public static MainTemplateItem getItemTem(short itemTemID)
    {
       
        MainTemplateItem itemTem = (MainTemplateItem)hashItemTem.get(itemTemID+"");
        if (itemTem == null)
        {
            itemTem = new MainTemplateItem();
            hashItemTem.put(itemTemID+"", itemTem);    
            GlobalService.gI().getItemTem(itemTemID);  
        }
        if (itemTem.name==null)
        {
            itemTem.timenull++;
            if (itemTem.timenull >= 200)
            {
                GlobalService.gI().getItemTem(itemTemID);
                itemTem.timenull = 0;
            }
        }
        return itemTem;
        
    }
    /**
     * Returns whatever hashPotionTem holds for this ID and, unlike getItemTem, requests nothing
     * when it is absent.
     */
    public static MainTemplateItem getPotionTem(short ID)
	{
		return (MainTemplateItem)hashPotionTem.get(ID+"");
	}
    public static void removeUpdateItemChest(int Id)
    {
        for(int i = 0; i < Item.VecChestPlayer.size(); i++)
        {
            Item Itempotion = (Item)Item.VecChestPlayer.elementAt(i);            
            if(Itempotion.ItemCatagory == Id)
            {                
                Item.VecChestPlayer.removeElement(Itempotion);
                // Steps back so the element that shifted into slot i is checked too; without it,
                // the second of two adjacent matches would stay.
                i--;
            }
        }
    }
    public static void removeUpdateItemInventory(int Id)
    {
        for(int i = 0; i < Item.VecInvetoryPlayer.size(); i++)
        {
            Item Itempotion = (Item)Item.VecInvetoryPlayer.elementAt(i);            
            if(Itempotion.ItemCatagory == Id)
            {                
                Item.VecInvetoryPlayer.removeElement(Itempotion);
                i--;
            }
        }
    }
    /**
     * Same removal as above on a caller's list; every element must be an Item or the cast fails.
     */
    public static void removeUpdateItemVec(int Id,mVector Vec)
    {
        for(int i = 0; i < Vec.size(); i++)
        {
            Item Itempotion = (Item)Vec.elementAt(i);            
            if(Itempotion.ItemCatagory == Id)
            {                
                Vec.removeElement(Itempotion);
                i--;
            }
        }
    }
}
