/*
 * Shows a centred, scrollable panel with one clan's details drawn over the previous screen, and
 * turns menu choices into requests sent through GlobalService. setInfoClan must run after
 * construction and before painting: it stores the clan, calls updateShow to wrap the slogan and
 * rules text and size the scroll list, and builds the commands for the chosen type. Each command
 * calls back into commandPointer with an index, and text-entry commands carry a subIndex that is
 * passed on to the service. Setting the static isUpdateThongTin makes the next update redo the
 * layout from the current clan data.
 */
package GameScreen;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mImage;
import CLib.mVector;

import GameObjects.MainClan;
import GameObjects.MainItem;
import GameObjects.ObjectData;

import BraviVik.InputDialog;
import BraviVik.ListNew;
import BraviVik.iCommand;

import Main.GameCanvas;

import Model.MainImage;
import Model.T;
import Model.mCamera;

import netcommand.global.GlobalService;

public class Clan_Screen extends MainScreen{
	public static final byte MY_CLAN = 0;
	public static final byte VIEW_CLAN = 1;
    public static boolean isUpdateThongTin = true;
	
	MainClan clanShow;
	/**
	 * Only the commands for the current type are built in setInfoClan; in VIEW_CLAN mode the
	 * MY_CLAN commands stay null, and the VIEW_CLAN menu never uses them.
	 */
	iCommand cmdXinvao,cmdXemList,cmdChangeNoiQuy,cmdChangeSlogan,cmdPhongcap,cmdGopXu,cmdGopLuong,cmdInfoMySeft;
	iCommand cmdClose,cmdChucNang,cmdMenu,cmdRoiClan,cmdChatBang,cmdThongBao,cmdInvenClan;
	InputDialog inputDialog; 
	mCamera cam = new mCamera();
	public byte[] frameicon = new byte[]{0,1,2,1};
	public byte frameClan = 0;
	byte type;
	int ybegin;
	int xbegin;
	int wScreen,hScreen;
	String[] mnoiquy;
	String[] mslogan;
	ListNew list;
	/**
	 * Extra height kept free at the bottom for the touch button; it stays 0 on key-only devices.
	 */
	int hTouch = 0;
	
    public Clan_Screen() {
    	if(GameCanvas.isTouch)
    	hTouch = iCommand.hButtonCmd;
    	init(180);
	}
    
    
    public void Show(MainScreen lastScreen) {
		super.Show(lastScreen);
		GameCanvas.end_Dialog();
	}
    
    /**
     * Index -1 closes the panel and shows the screen that was open before the previous one. Index
     * 2 is shared by cmdXemList and cmdPhongcap, so both send request 13 with this clan's id.
     */
    public void commandPointer(int index, int subIndex) {
    	switch (index) {
		case -1:
			lastScreen.Show(lastScreen.lastScreen);
			break;
		case 0: //get cmd chuc nang
			mVector menu = new mVector("Clan_Screen menu");
			if(type == MY_CLAN){
				// If the player's clan is gone, the panel closes and a notice is shown instead of
				// a menu.
				if(GameScreen_2.player.myClan == null || GameScreen_2.player.myClan.isRemove){
					lastScreen.Show(lastScreen.lastScreen);
					GameCanvas.start_Ok_Dialog(T.bankhongconclan);
					break;
				}else {
					menu.addElement(cmdXemList);
					menu.addElement(cmdInfoMySeft);
					menu.addElement(cmdChatBang);
					if(GameScreen_2.player.myClan.getChucNang()){
						menu.addElement(cmdChucNang);
						menu.addElement(cmdInvenClan);
					}
					menu.addElement(cmdGopXu);
					menu.addElement(cmdGopLuong);
					// The leave command is left out only for members whose chucvu equals 127.
					if(GameScreen_2.player.myClan.chucvu != 127){
						menu.addElement(cmdRoiClan);
					}
				}
			}else if (type == VIEW_CLAN) {
				menu.addElement(cmdXemList);
				menu.addElement(cmdXinvao);
			}
		    GameCanvas.menu2.startAt(menu, 2, T.chucnang,false,null);
			break;
		case 1:
			GlobalService.gI().ChucNang_Clan((byte) 0, clanShow.IdClan);
			GameCanvas.start_Ok_Dialog(T.dagoidangky);
			break;
		case 2:
			GlobalService.gI().ChucNang_Clan((byte) 13, clanShow.IdClan);
			GameCanvas.start_Wait_Dialog(T.danglaydulieu, new iCommand(T.close, -1));
			break;
		case 3: //open gop xu
			inputDialog = new InputDialog();
			inputDialog.setinfo(T.nhapsoxumuongop,new iCommand(T.gop,5,6,this), true,T.gop+T.coin);
			GameCanvas.currentDialog = inputDialog;
			break;
		case 4: //open gop luong
			inputDialog = new InputDialog();
			inputDialog.setinfo(T.nhapsoluongmuongop,new iCommand(T.gop,5,7,this), true,T.gop+T.gem);
			GameCanvas.currentDialog = inputDialog;
			break;
		// Shared handler for both contribution dialogs; subIndex is 6 or 7, as set in cases 3 and
		// 4. Input that is not a number, or is zero or negative, is dropped without any message.
		case 5:
			int soxu;
			try {
				soxu = Integer.parseInt(inputDialog.tfInput.getText());
			} catch (Exception e) {
				break;
			}
			if(soxu<=0)break;
			GlobalService.gI().gop_Xu_Luong_Clan((byte) subIndex, soxu);
			GameCanvas.start_Ok_Dialog(T.pleaseWait);
			break;
		case 6:
			GlobalService.gI().info_Mem_Clan((byte) 14, GameScreen_2.player.name);
			GameCanvas.start_Wait_Dialog(T.danglaydulieu, new iCommand(T.close, -1));
			break;
		case 7: //menu chuc nang
			if(GameScreen_2.player.myClan == null || GameScreen_2.player.myClan.isRemove){
				lastScreen.Show(lastScreen.lastScreen);
				GameCanvas.start_Ok_Dialog(T.bankhongconclan);
				break;
			}
			// A member with chucvu 127 gets the sub-menu. Any other member goes straight to the
			// cmdPhongcap action, which is index 2.
			if(GameScreen_2.player.myClan.chucvu == 127){
				mVector vmenu = new mVector("Clan_Screen menu2");
				vmenu.addElement(cmdPhongcap);
				vmenu.addElement(cmdChangeSlogan);
				vmenu.addElement(cmdChangeNoiQuy);
				vmenu.addElement(cmdThongBao);
				GameCanvas.menu2.startAt(vmenu, 2, T.chucnang,false,null);
			}else cmdPhongcap.perform();		
			break;
		case 8: //doi slogan
			inputDialog = new InputDialog();
			inputDialog.setinfo(T.nhapthongtindoi, new iCommand(T.change, 10,16,this), false, T.change+" "+T.slogan);
			GameCanvas.currentDialog = inputDialog;
			break;
		case 9: //doi noi quy
			inputDialog = new InputDialog();
			inputDialog.setinfo(T.nhapthongtindoi, new iCommand(T.change, 10,17,this), false, T.change+" "+T.noiquy);
			GameCanvas.currentDialog = inputDialog;
			break;
		// Shared handler for the three edit dialogs; subIndex is 16, 17 or 2, as set in cases 8, 9
		// and 13, and tells the server which text to replace.
		case 10: //thay doi noi dung
			String changenoidung;
			changenoidung = inputDialog.tfInput.getText();
			if(changenoidung!=null){
				GlobalService.gI().Change_Slo_NoiQuy_Clan((byte) subIndex, changenoidung);
				GameCanvas.start_Ok_Dialog(T.pleaseWait);
			}
			break;
		case 11:
			GameCanvas.start_Left_Dialog(T.hoiroiClan, new iCommand(T.roiclan,15,this));
			break;
		case 12:
			GameCanvas.msgchat.addNewChat(T.tabBangHoi, "", "", (byte) 0, true);
			GameCanvas.start_Chat_Dialog();
			break;
		case 13: //mo input thay doi thong bao
			inputDialog = new InputDialog();
			inputDialog.setinfo(T.nhapthongtindoi, new iCommand(T.change, 10,2,this), false, T.change+" "+T.thongbao);
			GameCanvas.currentDialog = inputDialog;
			break;
		case 14: //hanh trang clan
			GlobalService.gI().InvenClan((byte) 21);
			GameCanvas.start_Ok_Dialog(T.pleaseWait);
			break;
		// Sends the leave request and closes the panel at once, without waiting for a reply.
		case 15: //roi bang
			GlobalService.gI().Delete_Mem_Clan((byte) 18, GameScreen_2.player.name);
			GameCanvas.end_Dialog();
			lastScreen.Show(lastScreen.lastScreen);
			break;
		default:
			break;
		}
	}
    
    
	/**
	 * Clamps the panel to 20px less than the canvas and centres it. For example, init(180) on a
	 * 176px-wide canvas gives wScreen 156. The height starts equal to the requested width before
	 * it is clamped.
	 */
	public void init(int width){
		wScreen = width;
		hScreen = wScreen;
		if(hScreen>GameCanvas.h-20){hScreen = GameCanvas.h-20;}
		if(wScreen>GameCanvas.w-20){wScreen = GameCanvas.w-20;}
		xbegin = GameCanvas.hw - wScreen / 2;
		ybegin = GameCanvas.hh - hScreen / 2;
	}


	public void paint(mGraphics g) {
		if(lastScreen!= null) lastScreen.paint(g);
		// When another screen sits on top of this one, only the screens underneath are drawn.
		if(GameCanvas.currentScreen != this)return;
		GameCanvas.resetTrans(g);
			paintFormList(g, xbegin, ybegin, wScreen, hScreen, T.clan);
			int x = xbegin + 5;
			int y = ybegin + (2+GameCanvas.hCommand);
			// The visible content area starts under the title bar and leaves room for the touch
			// button plus a 5px margin. Translating by -cam.yCam scrolls the content inside this
			// clip.
			g.setClip(xbegin, y, wScreen, hScreen-GameCanvas.hCommand-hTouch-5);
			g.saveCanvas();
			g.ClipRec(xbegin, y, wScreen, hScreen-GameCanvas.hCommand-hTouch-5);
			g.translate(0, -cam.yCam);
			// ten bang
			Font3dWhite(g, clanShow.name,xbegin+wScreen/2,y+4,2);
			y += GameCanvas.hText + GameCanvas.hText/2;
			// bieu tuong clan
			mFont.tahoma_7b_white.drawString(g, T.bieutuong, x, y, 0, true);
			MainImage ic = ObjectData.getImageIconClan(clanShow.IdIcon);
			if(ic.img!=null){
				// The strip is split into 18px rows. A strip exactly three rows tall is animated;
				// any other size is drawn as one whole image.
				int h = mImage.getImageHeight(ic.img.image)/18;
				// icon with 3 frames of 18px is animated
				if(h == 3){
					if (GameCanvas.gameTick % 6 == 0) {
						int dfl = frameicon.length;
						if (dfl == 0) {
							dfl = 1;
						}
						// Every 6 ticks the index steps through frameicon, so the rows show
						// 0,1,2,1 and then repeat.
						frameClan = (byte) ((frameClan + 1) % dfl);					
					}
					g.drawRegion(ic.img, 0,frameicon[frameClan] * 18, 18, 18, 0, x+70, y+6, 3, true);
				}else g.drawImage(ic.img , x+70,y+6, 3, true);
			}
			mFont.tahoma_7b_white.drawString(g, clanShow.shortName, x+78, y, 0, true);
			y +=GameCanvas.hText;
			// ptLv is shown with one decimal digit; for example, ptLv 457 is drawn as "+45,7%".
			mFont.tahoma_7b_white.drawString(g, T.level + clanShow.Lv+" +"+clanShow.ptLv/10+","+clanShow.ptLv%10+"%"
					+"    "+T.hang+": "+clanShow.hang, x, y, 0, true);
			y +=GameCanvas.hText;
			mFont.tahoma_7b_white.drawString(g, T.members + clanShow.numMem+"/"
					+clanShow.maxMem, x, y, 0, true);
			y +=GameCanvas.hText;
			mFont.tahoma_7b_white.drawString(g, T.mChucVuClan[0]+": "+clanShow.nameThuLinh, x, y, 0, true);
			y +=GameCanvas.hText;
			for(int i=0;i<mslogan.length;i++){
				mFont.tahoma_7_white.drawString(g, mslogan[i], x,y, 0, true);
				y +=GameCanvas.hText;
			}
			mFont.tahoma_7b_white.drawString(g, T.quyxu + MainItem.getDotNumber(clanShow.coin), x, y, 0, true);
			y +=GameCanvas.hText;
			mFont.tahoma_7b_white.drawString(g, T.quyngoc + MainItem.getDotNumber(clanShow.gold), x, y, 0, true);			
			// paint thanh tich
			if(clanShow.mthanhtich!=null){
				for(int i=0;i<clanShow.mthanhtich.length;i++){
					// Each achievement row is 20px tall and adds 5px after the list, the same
					// amounts that updateShow adds to its height estimate.
					y+=20;
					MainImage icor = ObjectData.getImageIconArCheClan((short) clanShow.mthanhtich[i].id);
					if(icor.img!=null){
						g.drawImage(icor.img,x+9,y+5,3, true);
					}
					mFont.tahoma_7_yellow.drawString(g, clanShow.mthanhtich[i].num+"", x+16,y+4, 2, true);
					mFont.tahoma_7b_white.drawString(g, ": "+clanShow.mthanhtich[i].nameThanhTich, x+22, y, 0,true);
				}
				y+=5;
			}
			y+=GameCanvas.hText;			
			for(int i=0;i<mnoiquy.length;i++){
				mFont.tahoma_7_white.drawString(g, mnoiquy[i], x,y, 0, true);
				y +=GameCanvas.hText;
			}
		
		mGraphics.resetTransAndroid(g);
		g.restoreCanvas();
		g.endClip();
		

			
		// Command buttons are drawn only when no menu, dialog or sub-dialog is open above this
		// panel.
		if (GameCanvas.currentScreen == this && !GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null&&
		 GameCanvas.subDialog == null)
		 super.paint(g);
	}
	
	
	public void setInfoClan(MainClan infoclan,byte type){
		this.type = type;
		clanShow = infoclan;
		// A null clan closes the panel before any command is built, so paint is never reached with
		// a null clanShow.
		if(clanShow == null){
			lastScreen.Show(lastScreen.lastScreen);
			return;
		}
		updateShow();
		cmdClose = new iCommand(T.close, -1,this);
		cmdXemList = new iCommand(T.xemdanhsach, 2,this);
		if(type == VIEW_CLAN){
			cmdXemList.caption = T.thanhvien;
			cmdXinvao = new iCommand(T.xinvaoclan, 1, this);
			left = cmdMenu = new iCommand(T.menu, 0, this);
		}else if (type == MY_CLAN) {
			cmdMenu = new iCommand(T.menu, 0, this);
			cmdGopXu = new iCommand(T.gop+T.coin, 3, this);
			cmdGopLuong = new iCommand(T.gop+T.gem, 4, this);
			cmdInfoMySeft = new iCommand(T.info + " " + T.banthan, 6, this);
			cmdChucNang = new iCommand(T.chucnang, 7,this);
			cmdChangeSlogan = new iCommand(T.doiSlogan,8, this);
			cmdChangeNoiQuy = new iCommand(T.doiNoiquy, 9, this);
			cmdPhongcap = new iCommand(T.phonghacap, 2,this);
			cmdRoiClan = new iCommand(T.roiclan, 11,this);
			cmdChatBang = new iCommand(T.chattoanbang, 12,this);
			cmdThongBao = new iCommand(T.doithongbao, 13,this);
			cmdInvenClan = new iCommand(T.tabhanhtrang + " " + T.clan, 14,this);
			
			left = cmdMenu;
		}
		right = cmdClose;
		// On touch devices the left button sits at the bottom centre of the panel and the close
		// button at its top-right corner.
		if(GameCanvas.isTouch){
			left.setPos(xbegin+wScreen/2, ybegin+hScreen-iCommand.hButtonCmd/2-4, PaintInfoGameScreen.fraButton, left.caption);
			right.setPos(xbegin+wScreen-12, ybegin+10, PaintInfoGameScreen.fraCloseMenu, "");
		}	
	}
	
	public void update() {
		if(lastScreen!=null)
			lastScreen.update();
		// The static flag lets outside code ask for a relayout after the clan data changes. It is
		// cleared here and again inside updateShow.
		if(isUpdateThongTin)  {updateShow(); isUpdateThongTin = false;}
		// Touch scrolling is driven by the list's drag position; on key-only devices the camera
		// moves itself toward the yTo target.
		if(GameCanvas.isTouch){
			list.moveCamera();
			cam.yCam = list.cmx;
		}else {
			cam.UpdateCamera();
		}
	    super.update();
	}
	public void updatePointer() {
		if(GameCanvas.isTouch){
			list.update_Pos_UP_DOWN();
		}
		super.updatePointer();
	}
	
    public void updateShow(){
    	// A slogan or rules text longer than 100 characters widens the panel to 220, still clamped
    	// by init, before the text is wrapped.
    	if(clanShow.slogan.length()>100)
    	init(220);
    	else if(clanShow.noiquy.length()>100)
    	init(220);
    	mslogan = mFont.tahoma_7_white.splitFontArray(clanShow.slogan, wScreen-10);
    	mnoiquy = mFont.tahoma_7_white.splitFontArray(clanShow.noiquy, wScreen-10);
    	// Estimates the content height: the title bar, six fixed text rows, and one row per
    	// wrapped slogan or rules line. Whatever exceeds the visible area becomes the scroll
    	// limit; for example, a visible height of 150 and nD of 200 give a limit of 50, and an
    	// estimate that fits gives 0.
    	int nD = GameCanvas.hCommand+2+(GameCanvas.hText*(1+1+1+3+mnoiquy.length+mslogan.length));
    	if(clanShow.mthanhtich!=null)
    	nD+=(clanShow.mthanhtich.length*20+5);
    	if(nD > hScreen-GameCanvas.hCommand-hTouch-5)
    	list = new ListNew(xbegin, ybegin, wScreen,hScreen, 0, 0, nD - (hScreen-GameCanvas.hCommand-hTouch-5));
    	else
    	list = new ListNew(xbegin, ybegin, wScreen,hScreen, 0, 0, 0);
    	cam.setAll(0, list.cmxLim, 0, 0);
		isUpdateThongTin = false;
    }
    
	public void updatekey() {
		// Up and down keys move the scroll target one text row per press, clamped to 0..yLimit.
		// The hold is cleared so that each press moves only once.
		if (cam.yLimit > 0) {
			if (GameCanvas.keyMyHold[2]) {
				if (cam.yTo > 0) {
					cam.yTo -= GameCanvas.hText ;
				}
				if (cam.yTo < 0)
					cam.yTo = 0;
				GameCanvas.clearKeyHold(2);
			} else if (GameCanvas.keyMyHold[8]) {
				if (cam.yTo <cam.yLimit) {
					cam.yTo += GameCanvas.hText ;
				}
				if (cam.yTo > cam.yLimit)
					cam.yTo = cam.yLimit;
				GameCanvas.clearKeyHold(8);
			}
		}
		super.updatekey();
	}
}
