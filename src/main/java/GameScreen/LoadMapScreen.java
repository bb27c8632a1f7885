/*
 * Loading screen shown between maps. Each frame, paint draws a black background, the logo, a
 * spinning loader and any re-login countdown. Each frame, update polls shared flags until the next
 * map, the skills and the initial storage load are all ready, then opens the story or game screen,
 * reports the map change to the server and starts the map's music. NPCBig reads NPC records from a
 * server message into both the game screen and the minimap. update also runs the disconnect,
 * re-login and login-failure timers.
 */
package GameScreen;

import VelteRel.IndoServer;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mImage;
import CLib.mSound;
import CLib.mSystem;

import DrameTro.EffectMonster;

import GameObjects.MainRMS;
import GameObjects.NPC;
import GameObjects.NPCMini;

import BraviVik.iCommand;

import Main.GameCanvas;

import Model.AvMain;
import Model.T;

import IxmeNia.MiniMap;
import IxmeNia.SaveImageRMS;

import net.Message;

import netcommand.global.GlobalService;

public class LoadMapScreen extends MainScreen {

	public static boolean isNextMap = false;

	// music id per map id
	public static byte[] mMusic = {
		//0
		2,0,3,2,3,
		//5
		2,6,2,2,2,6,
		//11
		5,5,5,6,4,4,3,6,
		//19
		8,8,8,8,8,8,4,4,4,6,
		//29
		3,3,3,6,
		//33
		1,1,1,5,5,5,5,5,5,8,8,8,8,5,6,5,5,5,2,5,0
	};
	
	public byte[] mItemMap;
	
	public byte[] mNPCMap;
	
	public byte[] mEffMap;
	
	long time;
	
	boolean isShowDisconnect;
	
	long timeWait;
	
	public boolean isLoadSkill = false;
	
	public boolean isTele = false;
	
	public boolean isLoadHelp = false;
		
	public static void NPCBig(Message msg){

		try 
		{
			// The first byte is the record count; zero or a negative count adds nothing. A failed
			// read is swallowed, so NPCs added before it stay and the rest are dropped.
			byte MapsNPCId = msg.reader().readByte();
			for(int i = 0; i < MapsNPCId;i++)
			{
				
				String infoType = msg.reader().readUTF();
				String name = msg.reader().readUTF();
				byte mapNPCid = msg.reader().readByte();
				byte npcid = msg.reader().readByte();
				short npcX  = msg.reader().readShort();
				short npcY   = msg.reader().readShort();
				byte Head   = msg.reader().readByte();
				byte Body  = msg.reader().readByte();
				byte Leg  = msg.reader().readByte();
				NPC  face = new NPC(infoType,name,mapNPCid, npcid, npcX, npcY, Head, Body, Leg);
				// The avatar id is offset by 500, so a byte of 3 becomes 503.
				face.IdBigAvatar  = msg.reader().readByte()+500;
				face.infoObject  = msg.reader().readUTF();
				face.isPerson  = msg.reader().readByte();
				face.typeObject = 2;

				GameScreen_2.addPlayer(face);
				MiniMap.addNPCMini(new NPCMini(mapNPCid, npcX, npcY));

			}
		} 
		catch (Exception e) {}
	
	}
	
	private void PlayMusicLang(){
		mSound.stopSoundAll();
		// A map id inside the checked range with a non-negative table entry plays its own track,
		// for example map 2 plays track 3. Every other id falls back to track 0.
		if(GameCanvas.loadmap.idMap < mMusic.length-1 && mMusic[GameCanvas.loadmap.idMap] >= 0){
			mSound.playMus(mMusic[GameCanvas.loadmap.idMap], mSound.volumeMusic, true);
		}else{
			mSound.playMus(0, mSound.volumeMusic, true);
		}
	}
	
	@Override
	public void Show() {
		mSystem.my_Gc();
		super.Show();
		// This start time drives both the 180-second disconnect timeout and the 45-second fallback
		// in update.
		time = GameCanvas.timeNow;
		isShowDisconnect = false;
		GameCanvas.saveImage.start();
		PaintInfoGameScreen.timeChange = 0;
	}
	
	@Override
	public void paint(mGraphics g) {
		g.setColor(0x00000);
		g.fillRect(0, 0, GameCanvas.w, GameCanvas.h, false);
		if(LoginScreen.logo != null){
			g.drawImage(LoginScreen.logo, GameCanvas.hw, GameCanvas.hh-16, 3, false);
			// The loader frame is gameTick modulo 12, taken from 16-pixel strips, so tick 25 draws
			// frame 1 from y 16.
			g.drawRegion(AvMain.imgLoadImg, 0, (GameCanvas.gameTick%12)*16,16, 16, 0, GameCanvas.hw, GameCanvas.hh+mImage.getImageHeight(LoginScreen.logo.image)/2 - 9, 3, false);
			if(timeWait>0)mFont.tahoma_7_white.drawString(g,timeWait+"",GameCanvas.hw,GameCanvas.hh+mImage.getImageHeight(LoginScreen.logo.image)/2 - 15,  2, false);
		}
	}
	
	@Override
	public void update(){
		// The dialog is shown only once per Show, because isShowDisconnect stays true until Show
		// runs again.
		if(!isShowDisconnect&&(GameCanvas.timeNow-time)/1000>180){
			isShowDisconnect = true;
			GameCanvas.start_Center_Dialog_Only(T.disconnect, new iCommand(T.exit, 0));
			if(GameScreen_2.player != null) GameScreen_2.player.resetAction();
		}
		// The loading screen is left once at most 5 images remain queued, or after 45 seconds,
		// whichever comes first.
		if( isNextMap && 
			isLoadSkill && 
			(MainRMS.isLoadBegin && (SaveImageRMS.vecSaveImage.size() <=5 || (GameCanvas.timeNow-time)/1000 > 45))){
			// When this help step applies, the story screen opens instead of the game screen.
			if(GameScreen_2.help.setStep_Next(0, -5)){

				GameCanvas.story = new StoryScreen();
				GameCanvas.story.setContent();
				GameCanvas.story.Show();
			}else {	
				
				GameScreen_2.player.resetMove();
				GameScreen_2.player.posTransRoad = null;
				GameScreen_2.player.resetAction();
				GameCanvas.game.Show();
				GameCanvas.game.checkRemoveImage();
				if(MainRMS.showAuto.length() > 0 && MainRMS.isLoadShowAuto){
					MainRMS.isLoadShowAuto = false;
					GameCanvas.start_Show_Dialog(T.autoFire+"\n"+MainRMS.showAuto, T.auto);
				}
				GameCanvas.hLoad = GameCanvas.h/4*3;
				PaintInfoGameScreen.setNameMap();
				if(isTele){
					
					GameScreen_2.addEffectKill(58, GameScreen_2.player.ID, GameScreen_2.player.typeObject, GameScreen_2.player.ID, GameScreen_2.player.typeObject, 0, GameScreen_2.player.hp);
					GameScreen_2.player.isTanHinh = true;
					
				}
				if(GameCanvas.loadmap.idMap == 0 && GameScreen_2.help.setStep_Next(5,8) && (GameCanvas.isVNLanguage || IndoServer.isIndoSv)){
					GameScreen_2.help.NextStep();
					GameScreen_2.help.setNext();
				}
			}
			
			if(isLoadHelp){
				GameScreen_2.help.setNext();
				isLoadHelp = false;
			}
			// Both branches then confirm the map change to the server, clear monster effects and
			// restart the music.
			SelectCharScreen.isSelectOk = true;
			GlobalService.gI().Ok_Change_Map();
			GlobalService.gI().send_cmd_server((byte)59);
			EffectMonster.listEffectMonster.removeAllElements();
			PlayMusicLang();
		}
		// The wait is shown in whole seconds, so 4500 ms left displays 4.
		if(GameCanvas.timenextLogin-mSystem.currentTimeMillis()>0)timeWait = (GameCanvas.timenextLogin-mSystem.currentTimeMillis())/1000;
		
		// Clearing timenextLogin makes this re-login attempt run only once per deadline.
		if(GameCanvas.timenextLogin-mSystem.currentTimeMillis()<=0&&GameCanvas.timenextLogin>0){
			timeWait = 0;
			GameCanvas.timenextLogin = 0;
			GameCanvas.login.checkLoginAgain(GameCanvas.IndexServer);
			SelectCharScreen.reSelect = true;
			SelectCharScreen.Canselect = true;
		}	
		// countLogin holds a start time; after 15 seconds it is cleared and a failure dialog is
		// shown.
		if(GameCanvas.countLogin>0 && (mSystem.currentTimeMillis()-GameCanvas.countLogin)/1000 > 15 ){
			GameCanvas.countLogin =0;
			GameCanvas.start_Wait_Dialog(T.Logifail,new iCommand(T.close, 16));
		}	
	}
	
}
