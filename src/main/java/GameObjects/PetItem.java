/*
 * A pet held as an inventory item, carrying growth stats and drawing a preview of the pet. The
 * constructor, or setInfoPetOld, fills the base Item fields, sorts the stat list and picks
 * petAttack. isPetTool is set when Pet.PET_DATA has an entry keyed by the image id as text. That
 * flag decides how paintShowPet draws: through a DataEffect animation that doChangeFrmaeBoss steps
 * once per paint, or by cutting a cell from a two-column sheet chosen by getframe. setInfoPet
 * stores the growth stats separately.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mImage;
import CLib.mVector;

import Main.GameCanvas;

import Model.CRes;
import Model.MainImage;

public class PetItem extends Item {
	/**
	 * Row count of the pet sheet; paintShowPet divides the image height by it, so it must be
	 * nonzero there.
	 */
	public byte nFrameImgPet;
	public byte petImageId;
	public int age;
	/**
	 * Index into the DataEffect animation, wrapped by doChangeFrmaeBoss.
	 */
	public int frame;
	public short growpoint;
	public short strength;
	public short agility;
	public short health;
	public short spirit;
	public short maxgrow;
	public short maxtiemnang;
	/**
	 * Strength, agility, health and spirit in that order; null until setInfoPet runs.
	 */
	public short[] mvaluetiemnang;
	/**
	 * Selects the frame table in getframe: 0 to 3 map to specific tables, anything else to the elf
	 * table.
	 */
	public int type;
	public short experience;
	public boolean isPetTool;
	public MainInfoItem petAttack;

	public PetItem() {
	}

	public PetItem( int id, String itemName, int imgId, int colorNameItem, int classcharItem, int itemCatagory, MainInfoItem[] info,int typeOnlyItem, short lvItem, int type, byte nFrameImgPet, byte petImageId) {
		this.itemNameExcludeLv=itemName;
		this.itemName = itemName;
		this.imageId = imgId;
		this.Id=id;
		// tier, timeUse and priceItem are forced to 0, so their branches are skipped.
		// setContentItem then runs only when mInfo is non-empty.
		this.tier=0;
		if(tier>0){
			this.itemName +=" "+"+"+tier;
		}
		this.colorNameItem = colorNameItem;
		this.classcharItem = classcharItem;
		ItemCatagory = itemCatagory;
		mInfo = info;
		this.type_Only_Item=typeOnlyItem;
		IdTem=-1;
		priceItem = 0;
		LvItem = lvItem;
		canSell = 0;
		canTrade = 0;
		timeUse = 0;
		if(timeUse>0){
			timeDem = GameCanvas.timeNow;
		}else{
			timeDem = 0;
		}
		priceType = 0;
		this.type = type;
		if((mVector) Pet.PET_DATA.get(""+petImageId)!=null){isPetTool=true;}
		this.nFrameImgPet = nFrameImgPet;
		this.petImageId = petImageId;
		// The sort comes first, so both setContentItem and the petAttack scan below see mInfo in
		// sorted order.
		if ((mInfo != null && mInfo.length > 0) || priceItem > 0|| timeDem>0) {
			if (mInfo != null && mInfo.length > 0)
			CRes.selectionSort(mInfo);
			setContentItem();
		}
		IndexSort=10;
		// the last positive stat with id up to 6 is the pet's attack stat
		if(mInfo!=null&&mInfo.length>0)
		for(int i=0;i<mInfo.length;i++){
			MainInfoItem it=mInfo[i];
			if(it.id<=6 && it.value > 0){
				petAttack=it;
			}
		}
	}

	/**
	 * Example: with a 5-frame animation, frame 4 wraps to 0. With no PET_DATA entry, frame is left
	 * unchanged.
	 */
	public void doChangeFrmaeBoss() {
		mVector images = new mVector();
		mVector data = (mVector) Pet.PET_DATA.get(""+petImageId);
		if (data != null) {
			images = data;
		}
		if (images.size() > 0) {
			DataEffect ef = ((DataEffect) images.elementAt(0));
			frame = (byte) ((frame + 1) % ef.getAnim(0, 0).frame.length);
		}
	}
	/**
	 * The frame comes from column 0 of the action and is indexed by gameTick modulo the table
	 * length, so it follows the global clock. Example: length 4 at tick 10 gives element 2.
	 */
	public int getframe(int action){
		
		byte x;
		switch(type){
			case 0:
				x=Pet.mOwl[action][0][GameCanvas.gameTick % Pet.mOwl[action][0].length];
				break;
			case 1:
				 x=Pet.mBat[action][0][GameCanvas.gameTick % Pet.mBat[action][0].length];
				 break;
			case 2:
				x=Pet.mWoftAnimFrame[action][0][GameCanvas.gameTick % Pet.mWoftAnimFrame[action][0].length];
				break;
			case 3:
				x=Pet.mEagle[action][0][GameCanvas.gameTick % Pet.mEagle[action][0].length];
				break;
			default:
				x=Pet.mElfAnimFrame[action][0][GameCanvas.gameTick % Pet.mElfAnimFrame[action][0].length];
		}	
		return x;
	}
	/**
	 * True when the first DataEffect's isFly is -5 or lower. paintShowPet calls this only when
	 * isPetTool is set, where the entry exists.
	 */
	public boolean isFly(){
		mVector images = new mVector();
		mVector data = (mVector) Pet.PET_DATA.get(""+petImageId);
		if (data != null) {
			images = data;
		}
		DataEffect ef = ((DataEffect) images.elementAt(0));
		return ef!= null ? ef.isFly<=-5:false;	
	}
	@Override
	public void paintItem(mGraphics g, int x, int y, int sx, int sy, int index) {
		super.paintItem(g, x, y, sx, sy, index);
	}


	public void paintPetTool(mGraphics g, MainImage img, int x, int y) {
		mVector images = new mVector();
		mVector data = (mVector) Pet.PET_DATA.get(""+petImageId);
		if (data != null) {
			images = data;
		}
		if(images.size()==0) return;
		try {

			DataEffect ef = ((DataEffect) images.elementAt(0));
			if (ef == null) {
				return;
			}
			data = (mVector) Pet.PET_DATA.get(petImageId+"");
			if (data != null && img != null && img.img != null) {
				// The frame id is looked up from animation 0,0 at the current frame; errors below
				// are swallowed.
				byte frameId = ef.getFrame(frame, 0, 0);
				ef.paintPet(g, frameId, x, y-(0), 0,img.img);
			}
		} catch (Exception e) {
		}
	}

	public void paintShowPet(mGraphics g,int x, int y,int mode, int defy, int w, int action){
		if(isPetTool){
			MainImage img = ObjectData.getImagePet( petImageId);
			if(img.img!=null){
				int dy=0;
				// Flying pets are drawn 15 px lower, and each call then advances the animation one
				// frame.
				if(isFly()){dy=15;}
				g.drawImage(MainObject.shadow, x, y+10, 3, true);			
				paintPetTool(g, img, x, y+dy);
				doChangeFrmaeBoss();
				
			}
		}else{
			// Pets other than type 2 get a shadow and are drawn 10 px higher. The cell's column is
			// the frame / 3 and its row is the frame % 3.
			if(type!=2){
				g.drawImage(MainObject.shadow, x, y+10, 3, true);		
				y-=10;
			}
			MainImage img = ObjectData.getImagePet( petImageId);
			if(img.img!=null){
				int dy=defy;
				
				int h_Temp = mImage.getImageHeight(img.img.image) / nFrameImgPet;
				int w_Temp = mImage.getImageWidth(img.img.image) / 2;	
				g.drawRegion(img.img, (getframe(action) / 3) * w_Temp, (getframe(action) % 3) * h_Temp, w_Temp, h_Temp, 0, x,y+dy, 33, true);
				
				
			}
		}
	}

	public void setInfoPet(int age, short growpoint, short strength, short agility, short health, short spirit, short maxgrow, short maxtiemnang, short experience) {
		this.age = age;
		this.growpoint = growpoint;
		this.maxgrow = maxgrow;
		this.strength = strength;
		this.agility = agility;
		this.health = health;
		this.spirit = spirit;
		this.maxtiemnang = maxtiemnang;
		this.experience = experience;
		mvaluetiemnang=new short[4];
		mvaluetiemnang[0]=this.strength;
		mvaluetiemnang[1]=this.agility;
		mvaluetiemnang[2]=this.health;
		mvaluetiemnang[3]=this.spirit;
	}

	/**
	 * Stores the fashion-time fields from Item unchanged.
	 */
	public void setTimeUser(int timeDefaultItemFashion,
			long timeCurrentItemFashion) {
		this.timeDefaultItemFashion = timeDefaultItemFashion;
		this.currentTimeItemFashion = timeCurrentItemFashion;
	}

	/**
	 * Reinitialises the item the same way the constructor does, except that isPetTool is left as
	 * it was.
	 */
	public void setInfoPetOld(int id, String itemName, int imgId, int colorNameItem, int classcharItem, 
			int itemCatagory, MainInfoItem[] info,int typeOnlyItem,
			short lvItem, int type, byte nFrameImgPet, byte petImageId) {
		this.itemNameExcludeLv=itemName;
		this.itemName = itemName;
		this.imageId = imgId;
		this.Id=id;
		this.tier=0;
		if(tier>0){
			this.itemName +=" "+"+"+tier;
		}
		this.colorNameItem = colorNameItem;
		this.classcharItem = classcharItem;
		ItemCatagory = itemCatagory;
		mInfo = info;
		this.type_Only_Item=typeOnlyItem;
		IdTem=-1;
		priceItem = 0;
		LvItem = lvItem;
		canSell = 0;
		canTrade = 0;
		timeUse = 0;
		if(timeUse>0){
			timeDem = GameCanvas.timeNow;
		}else{
			timeDem = 0;
		}
		priceType = 0;
		this.type = type;
		this.nFrameImgPet = nFrameImgPet;
		this.petImageId = petImageId;
		if ((mInfo != null && mInfo.length > 0) || priceItem > 0|| timeDem>0) {
			if (mInfo != null && mInfo.length > 0)
			CRes.selectionSort(mInfo);
			setContentItem();
		}
		IndexSort=10;
		if(mInfo!=null&&mInfo.length>0)
		for(int i=0;i<mInfo.length;i++){
			MainInfoItem it=mInfo[i];
			if(it.id<=6 && it.value > 0){
				petAttack=it;
			}
		}
	}

	
}
