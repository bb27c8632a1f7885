/*
 * Encodes and decodes saved client settings records, keyed by the record-type constants.
 * setLoadRMS routes loaded bytes to the skill, help, begin-game, auto and touch handlers.
 * setLoadAuto unpacks the auto record into Player and MsgDialog state and builds a summary text
 * for a dialog. setSaveAuto and setSaveTouch write the same byte layouts back through
 * CRes.saveRMSName.
 */
package GameObjects;

import VelteRel.IndoServer;

import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;

import BraviVik.MsgDialog;
import BraviVik.TabSkillsNew;

import Main.GameCanvas;

import Model.CRes;
import Model.T;

import Skill.Skill_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import netcommand.global.GlobalService;

public class MainRMS {
	// RMS record types
			public static final byte SKILL = 0;
			public static final byte HELP = 1;
			public static final byte BEGIN_GAME = 2;
			public static final byte AUTO = 3;
			public static final byte TOUCH = 4;
			
			/**
			 * Set to true once the begin-game record has been handled.
			 */
			public static boolean isLoadBegin = false;
			/**
			 * Lets the auto summary dialog appear only once, since setLoadAuto clears it after
			 * showing the dialog.
			 */
			public static boolean isLoadShowAuto = true;
			public static String showAuto = "";
			
			/**
			 * Sends the server request and then runs the SKILL case locally with null data.
			 */
			public static void RequietRMS(){
				GlobalService.gI().Save_RMS_Server((byte) 1, (byte)0, null);
				MainRMS.setLoadRMS((byte)0, null);
			}
			
			/**
			 * Layout: byte 0 is the auto HP/MP flag, bytes 1 and 2 are the HP and MP percentages,
			 * byte 3 is the auto-pickup flag, bytes 4 to 6 are the pickup settings, byte 7 is the
			 * auto-buff flag, and one flag per buff slot follows from byte 8. setSaveAuto writes
			 * the same order. At least eight bytes are needed.
			 */
			public static void setLoadAuto(byte[] data){
				MainRMS.showAuto = "";
				// Records whether a section is already in showAuto, so that later sections are
				// preceded by a newline.
				boolean isShowColon = false;
				Player.isAutoHPMP = data[0] == 1;
				
				MsgDialog.mHPMP[0] = data[1];
				MsgDialog.mHPMP[1] = data[2];
				if(Player.isAutoHPMP && PaintInfoGameScreen.isShowInfoAuto){
					isShowColon = true;
					showAuto += T.autoHP + "\n  +" + T.mAuto[0] + MsgDialog.mHPMP[0] + "%" +
							"\n  +" + T.mAuto[1] + MsgDialog.mHPMP[1] + "%";
				}
				boolean isAuto = data[3] == 1;
				// When the flag is 0, the previous Player.autoItem is left as it was.
				if(isAuto)
					Player.autoItem = new AutoGetItem(data[4], data[5], data[6]);
				if(isAuto && PaintInfoGameScreen.isShowInfoAuto){
					if(isShowColon)
						showAuto += "\n";
					else
						isShowColon = true;
					showAuto += T.autoItem + "\n" +
							"  +" + T.mAutoItem[0] + ": " + T.mValueAutoItem[0][Player.autoItem.valueColorItem] + "\n" +
							"  +" + T.mAutoItem[1] + ": " + T.mValueAutoItem[1][Player.autoItem.isGetMoney] + "\n" +
							"  +" + T.mAutoItem[2] + ": " + T.mValueAutoItem[2][Player.autoItem.isGetPotion] + "";
				}
				
				Player.isAutoBuff = data[7];
				int maxSkill = MsgDialog.MaxSkillBuff;
				// buff flags start at index 8; never read past the stored data
				if(data.length - 8 < maxSkill)
					maxSkill = data.length - 8;
				for (int i = 0; i < maxSkill; i++)
					MsgDialog.Autobuff[i][1] = data[i + 8];
					
				if(Player.isAutoBuff == 1 && PaintInfoGameScreen.isShowInfoAuto){
					if(isShowColon)
						showAuto += "\n";
					showAuto += T.autoBuff;
					for (int i = 0; i < maxSkill; i++) {
						if(MsgDialog.Autobuff[i][1] == 1){
							// Autobuff[i][2] is used as the index into TabSkillsNew.vecPaintSkill
							// to get the skill name.
							Skill_2 sk = (Skill_2) TabSkillsNew.vecPaintSkill.elementAt(MsgDialog.Autobuff[i][2]);
							showAuto += "\n  " + sk.name;
						}
					}
				}
				// The dialog is shown only when there is summary text, the once-only flag is still
				// set, and the game screen is current.
				if(showAuto.length() > 0 && isLoadShowAuto && GameCanvas.currentScreen == GameCanvas.game){
					isLoadShowAuto = false;
					GameCanvas.start_Show_Dialog(T.autoFire + "\n  " + showAuto, T.auto);
				}
				
			}
			
			public static void setLoadRMS(byte index, byte[] data) {
				switch (index) {
				case SKILL:
					if(GameScreen_2.player != null)
						TabSkillsNew.loadSkill(data);
					break;
				case HELP:
					GameScreen_2.help.LoadStep(data);
					GameCanvas.load.isLoadHelp = true;
					// Outside the VN and Indo builds, any help progress (Step above 0 or Next
					// above -5) marks help as finished, closes the dialog and unlocks keys.
					if (!GameCanvas.isVNLanguage && !IndoServer.isIndoSv && (GameScreen_2.help.Step > 0 || GameScreen_2.help.Next > -5)) {
						GameScreen_2.isFinishHelp = true;
						GameCanvas.end_Dialog();
						Player.isLockKey = false;
					}
					break;
				case BEGIN_GAME:
					GameScreen_2.help.loadBeginGame(data);
					isLoadBegin = true;
					break;
				case AUTO:
					// AUTO and TOUCH ignore null data, while SKILL, HELP and BEGIN_GAME pass data
					// on unchecked.
					if (data != null) setLoadAuto(data);
					break;
				case TOUCH:
					if (data != null) {
						// Touch positions are only recomputed on touch devices. Byte 1 is read
						// only when present, so a one-byte record leaves isShowInfoAuto unchanged.
						if (GameCanvas.isTouch) {
							PaintInfoGameScreen.isLevelPoint = (data[0] == 1 ? true : false);
							PaintInfoGameScreen.setPosTouch();
						}
						if (data.length > 1)
							PaintInfoGameScreen.isShowInfoAuto = (data[1] == 1);
					}
					break;
				}
			}
			
				public static void setSaveAuto() {
					ByteArrayOutputStream bo = new ByteArrayOutputStream();
					DataOutputStream d = new DataOutputStream(bo);
					try {
						d.writeByte(Player.isAutoHPMP ? 1 : 0); 
						d.writeByte(MsgDialog.mHPMP[0]); 
						d.writeByte(MsgDialog.mHPMP[1]); 
						d.writeByte(Player.autoItem != null ? 1 : 0); 
						// Three zero bytes keep the record length fixed so the buff flags still
						// start at index 8 when loaded.
						if(Player.autoItem == null){
							d.writeByte(0);
							d.writeByte(0);
							d.writeByte(0);
						}else{
							d.writeByte(Player.autoItem.valueColorItem); 
							d.writeByte(Player.autoItem.isGetMoney); 
							d.writeByte(Player.autoItem.isGetPotion); 
						}
						d.writeByte(Player.isAutoBuff); 
						// Writes MaxSkillBuff flags, and the loader clamps to the stored length if
						// the record is shorter.
						for (int i = 0; i < MsgDialog.MaxSkillBuff; i++) {
							d.writeByte(MsgDialog.Autobuff[i][1]); 
						}
						// Any exception from writing or saving is swallowed silently.
						CRes.saveRMSName(AUTO, bo.toByteArray());
						d.close();
					} catch (Exception e) {}
				}
			
				public static void setSaveTouch() {
					// A two-byte record matching the TOUCH load case: the level-point flag, then
					// the info-auto flag.
					byte[] data = { (byte) (PaintInfoGameScreen.isLevelPoint ? 1 : 0),
							(byte) (PaintInfoGameScreen.isShowInfoAuto ? 1 : 0)};
					try {
						CRes.saveRMSName(TOUCH, data);
					} catch (Exception e) {}
				}
}
