/*
 * Holds one clan's data as seen by the client. The constructor sets the id, icon, upper-cased
 * short name and the viewer's rank, and setInfoClan later fills the detail fields in one call.
 * Byte constants name the clan request types and the rank codes, with ranks running from 121 (left
 * clan) to 127 (leader). The rank checks decide which management actions the viewer may perform.
 */
package GameObjects;

import Model.T;

public class MainClan {
	public static final byte XIN_GIA_NHAP = 0;
	public static final byte TIM_CLAN_NAME = 1;
	public static final byte THONG_BAO = 2;
	public static final byte ACCEP_JOIN_CLAN = 3;
	
	public static final byte THANH_VIEN_MOI = 122;
	public static final byte HIEP_SI_DANH_DU = 123;
	public static final byte HIEP_SI_CAO_QUI = 124;
	public static final byte DAI_HIEP_SI = 125;
	public static final byte THU_LINH = 127;
	public static final byte PHO_CHI_HUY = 126;
	public static final byte DA_ROI_CLAN = 121;
	
	
	
	public static final byte PHONG_CAP = 4;
	public static final byte HA_CAP = 5;
	
	public static final byte GOP_XU = 6;
	public static final byte GOP_NGOC = 7;
	
	public static final byte NEXT_ICON_LIST = 8;
	public static final byte INFO_CLAN = 9;
	public static final byte INVITE_CLAN = 10;
	public static final byte OK_INVITE_CLAN = 11;
	public static final byte DELETE_CLAN = 12;
	public static final byte MEMBER_LIST = 13;
	public static final byte MEMBER_DETAIL = 14;
	public static final byte CLAN_DETAIL = 15;
	public static final byte CLAN_SLOGAN = 16;
	
	public static final byte CLAN_NOIQUY = 17;
	public static final byte REMOVE_MEM = 18;
	public static final byte UPDATE_INFO_CLAN_OBJ = 19;
	public static final byte ERROR_CREATE_NAME = 20;
	public static final byte INVENTORY_CLAN = 21;
	public static final byte X2_XP_CLAN = 22;
	
	public byte typeX2;
	
	public int IdClan;
	public String shortName;
	public short IdIcon;
	public int Lv;
	public String name;
	public String slogan;
	public String noiquy;
	public int ptLv;
	public int maxMem;
	public int numMem;
	public int hang;
	public int gold;
	public long coin;
	public byte chucvu=0;
	public String nameThuLinh;
	public short timeX2=0;
	
	public MainThanhTichClan []mthanhtich =null;
	public boolean isRemove=false;
	/**
	 * Maps ranks 127 down to 121 onto indices 0 to 6 of T.mChucVuClan, so rank 125 gives index 2;
	 * any other value returns an empty string.
	 */
	public static String getNameChucVu(byte chucvu){
		if(chucvu>=121 && chucvu<=127)
			return T.mChucVuClan[127-chucvu];
		return "";
	}
	/**
	 * True only for ranks 125, 126 and 127.
	 */
	public boolean getChucNang(){
		if(chucvu==127|| chucvu==126 || chucvu==125)
			return true;
		return false;
	}
	/**
	 * Returns 13 for rank 127, 7 for rank 126 and -1 for every other rank.
	 */
	public int getEffChucVu(){
		if(chucvu==127)
			return 13;
		if(chucvu==126)
			return 7;
return -1;
	}
	/**
	 * Only ranks 126 and 127 may add members, a narrower set than getChucNang allows.
	 */
	public boolean setAddMem(){
		if(chucvu==127|| chucvu==126) return true;
		return false;}
	public MainClan(int idclan,short idicon,String shortname,byte chucvu){
		this.IdClan=idclan;
		this.IdIcon=idicon;
		// toUpperCase needs a non-null short name, or construction throws.
		this.shortName = shortname.toUpperCase();
		this.chucvu=chucvu;
	}
	public void setInfoClan(String name,short lv,short ptlv,short hang,short numMem,short maxMem,String slogan,String noiquy,String nameTL,long coin,int gold,MainThanhTichClan []mthanhtich){
	this.name=name;
	this.Lv=lv;
	this.ptLv=ptlv;
	this.hang=hang;
	this.numMem=numMem;
	this.maxMem=maxMem;
	this.slogan=slogan;
	this.noiquy=noiquy;
	this.nameThuLinh =nameTL;
	this.coin = coin;
	this.gold=gold;
	this.mthanhtich =mthanhtich;
	
	}
}
