/*
 * Shows a server-defined NPC on the map. The constructor and setInfo decode a sprite sheet from
 * dataNPC, mark the NPC's block area on the map and, unless idImage is 127, build an Other_Players
 * figure dressed from dataPlayer. Each tick, update advances frameIndex through frameArray, moves
 * the chat bubble and may play an ambient sound, and paint draws the current frame with the figure
 * on top. Talking to the NPC either asks the server for its list or opens a menu, and the menu's
 * commands come back through commandPointer.
 */
package GameObjects;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mImage;
import CLib.mSound;
import CLib.mVector;

import GameScreen.GameScreen_2;

import BraviVik.MainTabNew;
import BraviVik.iCommand;

import Main.GameCanvas;

import Model.FrameImage;
import Model.MainImage;
import Model.T;

import IxmeNia.MiniMap;

import netcommand.global.GlobalService;

public class NPCserver extends MainObject {
	/**
	 * Index into frameArray, not a frame number; it wraps to 0 past the last entry.
	 */
	byte frameIndex;
	/**
	 * Cached avatar crop size, 0 until the first paintAvatarFocus call fills it.
	 */
	int hAvatar;
    int wAvatar;
    
    int indexSound = -1;
    int timePlaySound = -1;
    
	/**
	 * Figure drawn over the sprite; it stays null when idImage equals idnotFocus, and then the NPC
	 * is not focusable and has no name label.
	 */
	Other_Players p= null;
	byte idnotFocus=(byte) 127;
    public short idImage;
	/**
	 * Offset of the figure p from the NPC position, taken from the direction and typepaint
	 * arguments.
	 */
	int dx,dy;
	/**
	 * Number of frames stacked vertically in the sprite sheet; each frame's height is the image
	 * height divided by this value, so it must not be 0.
	 */
	int nFrame;
	public short wBlock,hBlock;
    // toa do vat can trong map
    public short xBlock, yBlock;
	mImage imgSub;
	FrameImage imgSubFrame;
	byte[] frameArray;
	public NPCserver(byte idImage, short x, short y, byte direction, byte typepaint, byte typemove, String chat2, String name, short xBlock, short yBlock,
			 byte wBlock, byte hBlock, byte[] dataPlayer, byte[] dataNPC, byte[] frameArray) {
		this.idImage=idImage;
		this.x = x;
		this.y = y;
		this.dx=direction;
		this.dy=typepaint;
		this.nFrame=typemove;
		this.name = name;
		this.nameGiaotiep=chat2;
		this.wBlock=wBlock;
        this.hBlock=hBlock;
        this.xBlock=xBlock;
        this.yBlock=yBlock;		
		isStop=false;
		isRemove=false;
		String _nameNPC="npc_server"+this.idImage;
		imgSub =mImage.createImage(dataNPC,0, dataNPC.length, _nameNPC);
		// Example: a 40x120 sheet with nFrame 4 gives 40x30 frames.
		imgSubFrame = new FrameImage(imgSub, mImage.getImageWidth(imgSub.image), mImage.getImageHeight(imgSub.image)/this.nFrame);
		this.frameArray=frameArray;
		// The block rectangle is registered 12 pixels left of xBlock.
		GameCanvas.loadmap.setBlockNPC_Server(this.xBlock-12, this.yBlock, this.wBlock, this.hBlock);
		if (this.idImage!= idnotFocus) {
			p = new Other_Players(this.idImage, (byte) 0, this.name, this.x, this.y);
			p.clazz=1;
			p.Direction=0;
			p.setInfo(dataPlayer[12], dataPlayer[13], dataPlayer[14]);
			p.setWearingEquip(dataPlayer);
			MiniMap.addNPCMini(new NPCMini(idImage, this.x, this.y));
			setPlaySound();
			p.x = this.x+ this.dx;
        	p.y = this.y+this.dy;	
        	p.toX = p.x;
    		p.toY = p.y;
    		// Total height of sprite plus figure, less 10; update uses it to place the chat bubble
    		// above the NPC.
    		hOne = mImage.getImageHeight(imgSub.image) + p.hOne-10;
			hp = 100;
			maxHp = 100;
			Lv = 1;
		}
	}
	
	@Override
	public void update() {
		frameIndex++;
		// With frameArray of length 3, frameIndex cycles 0, 1, 2, 0.
		if (frameIndex>frameArray.length-1) frameIndex=0;
		if (strChatPopup != null) {
			addChat(strChatPopup, true);
			strChatPopup = null;
		}
		if (chat != null) {
			chat.updatePos(x, y - hOne - 30);
			if (chat.setOff())
				chat = null;
		}
		
		// indexSound is checked first, so the tick modulo is only taken once setPlaySound has
		// chosen a sound. With timePlaySound 150, the sound plays on every 150th tick while the
		// NPC is on screen.
		if (indexSound>=0&&GameCanvas.gameTick%timePlaySound==0&&isInScreen(this)) {
			// Sound 44 also needs at least 5 players near the NPC.
			if (indexSound==44) {
				if (getCountPlayerINearMe()>=5)
				mSound.playSound(indexSound, mSound.volumeSound);
			} else {
				mSound.playSound(indexSound, mSound.volumeSound);
			}
		}
	}
	

	@Override
	public void paint(mGraphics g) {
		if (imgSubFrame!=null) {
			// The sheet frame drawn is the one frameArray names at frameIndex.
			imgSubFrame.drawFrame(frameArray[frameIndex], x,y, 0, 33, g);
		}
		if (p!=null){
			p.paint(g);
			// paintName reads p's position, so it is only called once p is known to exist.
			paintName(g, 2);
		}
	}

	@Override
	public void paintNameFocus(mGraphics g) {
	}
	
	@Override
	public void paintAvatarFocus(mGraphics g, int x, int y) {
		MainImage img = ObjectData.getImagePartNPC(this.idImage);
		if (img.img!=null) {
	        // The crop size is worked out once, from wOne and hOne, each clamped to 26. wOne and
	        // hOne are recomputed from the image only when wOne is negative.
	        if (wAvatar<=0){
	            if (wOne<0){
	                hOne = mImage.getImageHeight(img.img.image)/nFrame;
	                wOne = mImage.getImageWidth(img.img.image);
	            }
	            wAvatar = wOne;
	            hAvatar = hOne;
	            if (wAvatar>26) wAvatar = 26;
	            if (hAvatar>26) hAvatar = 26;
	        }
	        // The crop is centred horizontally. For example, with wOne 40 and wAvatar 26 it starts
	        // at x 7.
	        g.drawRegion(img.img, wOne/2 - wAvatar/2, 0, wAvatar, hAvatar, 0, x, y, 3, false);
		}
	}
	
	@Override
    public void paintBigAvatar(mGraphics g,int x,int y){
        MainImage img = ObjectData.getImagePartNPC((short)IdBigAvatar);
        if (img.img!=null) g.drawImage(img.img, x, y, 40, false);
    }
	
	@Override
	public void paintName(mGraphics g, int tabNow) {
		mFont tahoma_7_white = mFont.tahoma_7_white;
		// Draws the conversation text 70 pixels above the figure, not above the NPC's own
		// position.
		MainTabNew.setTextColor(tabNow).drawString(g, nameGiaotiep, p.x, p.y - 70, 2, false);
	}
	
	@Override
	public void GiaoTiep(){
		if (isNPC()){
			resetDirection(GameScreen_2.player, this);
			// When isPerson is 0, the server list is requested at once. Otherwise a menu is built
			// whose command codes 4 and 5 are handled in commandPointer.
			if (isPerson==0){
				GlobalService.gI().getlist_from_npc((byte)getIDnpc());
			}else{
				mVector menu2 = new mVector("NPCserver menu");
				// An empty conversation text adds no chat entry; the quest entry appears only when
				// checkNV finds a related quest.
				if (nameGiaotiep.length()>0) {
					iCommand cmd = new iCommand(nameGiaotiep, 4, this);
					menu2.addElement(cmd);
				}
				if (checkNV()) {
					iCommand cmd = new iCommand(T.quest, 5, this);
					menu2.addElement(cmd);
				}
				GameCanvas.menu2.startAt_NPC(menu2, infoObject, ID, (byte)2, false, 0);
				mSound.playSound(39, mSound.volumeSound);
			}
		}
	}
	
	/**
	 * Builds the quest menu for this NPC from four quest lists. The command type (0 to 3) names
	 * the list, and the index is the quest's position in that list, so commandPointer can find the
	 * quest again.
	 */
	public void NhiemVu() {
		iCommand printCmd;
		mVector vtTemp = new mVector("NPCserver menu2");
		for (int i = 0; i < MainQuest.vecQuestList.size(); i++) {
			MainQuest questTemp = (MainQuest)MainQuest.vecQuestList.elementAt(i);
			if (questTemp.idNPC_From == ID) {
				printCmd = new iCommand(questTemp.name, 0, i, this);
				printCmd.setFraCaption(fraQuest, 1, 1);
				vtTemp.addElement(printCmd);
			}
		}
		for (int i = 0; i < MainQuest.vecQuestFinish.size(); i++) {
			MainQuest questTemp = (MainQuest)MainQuest.vecQuestFinish.elementAt(i);
			if (questTemp.idNPC_To == ID) {
				printCmd = new iCommand(questTemp.name, 1, i, this);
				printCmd.setFraCaption(fraQuest, 1, 3);
				vtTemp.addElement(printCmd);
			}
		}
		for (int i = 0; i < MainQuest.vecQuestDoing_Main.size(); i++) {
			MainQuest questTemp = (MainQuest)MainQuest.vecQuestDoing_Main.elementAt(i);
			if (questTemp.idNPC_To == ID) {
				printCmd = new iCommand(questTemp.name, 2, i, this);
				printCmd.setFraCaption(fraQuest, 1, 2);
				vtTemp.addElement(printCmd);
			}
		}
		for (int i = 0; i < MainQuest.vecQuestDoing_Sub.size(); i++) {
			MainQuest questTemp = (MainQuest)MainQuest.vecQuestDoing_Sub.elementAt(i);
			if (questTemp.idNPC_To == ID) {
				printCmd = new iCommand(questTemp.name, 3, i, this);
				printCmd.setFraCaption(fraQuest, 1, 2);
				vtTemp.addElement(printCmd);
			}
		}
			
		// The menu is closed and held keys are cleared in both cases; a new menu opens only when
		// at least one quest matched.
		if (vtTemp.size() == 0) {
			GameCanvas.clearKeyHold();
			GameCanvas.clearKeyPressed();
			GameCanvas.menu2.doCloseMenu();
		} else {
			GameCanvas.menu2.doCloseMenu();
			GameCanvas.clearKeyHold();
			GameCanvas.clearKeyPressed();
			GameCanvas.menu2.startAt(vtTemp, 2, T.quest, false, null);
		}
	}
	
	/**
	 * Uses the same four filters as NhiemVu and returns true exactly when NhiemVu would list at
	 * least one quest.
	 */
	public boolean checkNV() {
		for (int i = 0; i < MainQuest.vecQuestList.size(); i++) {
			MainQuest questTemp = (MainQuest)MainQuest.vecQuestList.elementAt(i);
			if (questTemp.idNPC_From == ID)
				return true;
		}
		for (int i = 0; i < MainQuest.vecQuestFinish.size(); i++) {
			MainQuest questTemp = (MainQuest)MainQuest.vecQuestFinish.elementAt(i);
			if (questTemp.idNPC_To == ID)
				return true;
		}
		for (int i = 0; i < MainQuest.vecQuestDoing_Main.size(); i++) {
			MainQuest questTemp = (MainQuest)MainQuest.vecQuestDoing_Main.elementAt(i);
			if (questTemp.idNPC_To == ID)
				return true;
		}
		for (int i = 0; i < MainQuest.vecQuestDoing_Sub.size(); i++) {
			MainQuest questTemp = (MainQuest)MainQuest.vecQuestDoing_Sub.elementAt(i);
			if (questTemp.idNPC_To == ID)
				return true;
		}
		return false;
	}
	
	@Override
	public void commandPointer(int typemenu, int index) {
		// Cases 0 to 3 look the quest up again by index and skip it if the list has since shrunk.
		// Case 4 asks the server for the NPC's list, and case 5 opens the quest menu.
		switch (typemenu) {
		case 0:
			if (index >= 0 && index < MainQuest.vecQuestList.size()) {
				MainQuest questTemp = (MainQuest)MainQuest.vecQuestList.elementAt(index);
				questTemp.beginQuest();
			}
			break;
		case 1:
			if (index >= 0 && index < MainQuest.vecQuestFinish.size()) {
				MainQuest questTemp = (MainQuest)MainQuest.vecQuestFinish.elementAt(index);
				questTemp.beginQuest();
			}
			break;
		case 2:
			if (index >= 0 && index < MainQuest.vecQuestDoing_Main.size()) {
				MainQuest questTemp = (MainQuest)MainQuest.vecQuestDoing_Main.elementAt(index);
				questTemp.show_Info_Quest_Doing();
			}
			break;
		case 3:
			if (index >= 0 && index < MainQuest.vecQuestDoing_Sub.size()) {
				MainQuest questTemp = (MainQuest)MainQuest.vecQuestDoing_Sub.elementAt(index);
				questTemp.show_Info_Quest_Doing();
			}
			break;
		case 4:
			GlobalService.gI().getlist_from_npc((byte)ID);
			break;
		case 5:
			NhiemVu();
			break;
		}
		// The parent's handling runs after every case, including types not matched here.
		super.commandPointer(typemenu, index);
	}
	
	@Override
	public void setInfo(byte idImage, short x, short y, byte direction, byte typepaint, byte typemove, String chat2, String name, short xBlock, short yBlock,
			 byte wBlock, byte hBlock, byte[] dataPlayer, byte[] dataNPC, byte[] frameArray) {
		// The figure, images and sound are cleared first, so an idImage of 127 leaves no figure or
		// sound from the earlier data.
		this.p = null;
		this.imgSub =null;
		this.imgSubFrame = null;
		this.indexSound = -1;
		this.timePlaySound = -1;
		this.idImage=idImage;
		this.x = x;
		this.y = y;
		this.dx=direction;
		this.dy=typepaint;
		this.nFrame=typemove;
		this.name = name;
		this.nameGiaotiep=chat2;
		this.wBlock=wBlock;
        this.hBlock=hBlock;
        this.xBlock=xBlock;
        this.yBlock=yBlock;		
		isStop=false;
		isRemove=false;
		String _nameNPC="npc_server"+this.idImage;
		imgSub =mImage.createImage(dataNPC,0, dataNPC.length, _nameNPC);
		imgSubFrame = new FrameImage(imgSub, mImage.getImageWidth(imgSub.image), mImage.getImageHeight(imgSub.image)/this.nFrame);
		this.frameArray=frameArray;
		GameCanvas.loadmap.setBlockNPC_Server(this.xBlock-12, this.yBlock, this.wBlock, this.hBlock);
		if (this.idImage!= idnotFocus) {
			p = new Other_Players(this.idImage, (byte) 0, this.name, this.x, this.y);
			p.clazz=1;
			p.Direction=0;
			p.setInfo(dataPlayer[12], dataPlayer[13], dataPlayer[14]);
			p.setWearingEquip(dataPlayer);
			MiniMap.addNPCMini(new NPCMini(idImage, this.x, this.y));
			setPlaySound();
			p.x = this.x+ this.dx;
        	p.y = this.y+this.dy;	
        	p.toX = p.x;
    		p.toY = p.y;
    		hOne = mImage.getImageHeight(imgSub.image) + p.hOne-10;
		}
	}
	
	/**
	 * Picks an ambient sound and its tick period from ID. Any other ID keeps indexSound at -1,
	 * which means no sound.
	 */
	public void setPlaySound() {
		switch (ID) {
		case -20:
		case -3:
		case -36:
			indexSound = 44;
			timePlaySound = 150;
			break;
		case -21:
		case -5:
			indexSound = 43;
			timePlaySound = 150;
			break;
		}
	}
	
	/**
	 * Counts objects in Vecplayers with typeObject 0 whose getDistance from this NPC is at most
	 * 120.
	 */
	public int getCountPlayerINearMe() {
		int cc = 0;
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject obj= (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (obj.typeObject==0) {
				if (getDistance(this.x,this.y,obj.x,obj.y)<=120) cc++;  
			}
		}
		return cc;
	}
	
	@Override
	public boolean canFocus(){
		// Only the idImage value 127 makes the NPC unfocusable; isNPC uses the same test.
		return this.idImage!=idnotFocus;
	}
	
	@Override
	public boolean isNPC_server() {
		return true;
	}
	@Override
	public boolean isNPC() {
		return this.idImage!=idnotFocus;
	}
	
	@Override
    public int getIDnpc(){
		// Returns idImage, not ID; GiaoTiep casts this value to byte for the server request.
		return this.idImage;
    }
}
