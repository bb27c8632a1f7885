package BraviVik;

import CLib.mGraphics;
import CLib.mVector;

import GameObjects.MainObject;
import GameObjects.MainRMS;

import GameScreen.Clan_Screen;
import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;

import Main.GameCanvas;

import Model.CRes;
import Model.EffectManager;
import Model.T;

import netcommand.global.GlobalService;

/**
 * The settings tab (typeTab CONFIG: sound, effects, hiding other players, graphics and, on touch
 * screens, the move pad or hotkey bar) and the functions tab (typeTab FUNCTION: events, clan,
 * party, area, mount; on touch screens the settings too, as they get no tab of their own). Each
 * entry is a button; init rebuilds the list so the captions follow the current state.
 */
public class TabConfig extends MainTabNew {

	public static iCommand cmdEvent, cmdKeypad, cmdShowClan, cmdXuongNgua;
	/**
	 * Kept in the records "isHideEff" and "isHidePlayer"; the game screen leaves effects or other
	 * players undrawn while they are set.
	 */
	public static boolean isHideEffect, isHidePlayer;

	static {
		cmdEvent = new iCommand(T.mevent, new IAction() {
			public void perform() {
				GameCanvas.mevent.init();
				GameCanvas.mevent.Show(GameCanvas.currentScreen);
			}
		});
		cmdKeypad = new iCommand(T.chuyensang + T.keypad, new IAction() {
			public void perform() {
				// touch mode taps to move and shows the hotkey bar; keypad mode shows the move pad
				PaintInfoGameScreen.isLevelPoint = !PaintInfoGameScreen.isLevelPoint;
				PaintInfoGameScreen.setPosTouch();
				MainRMS.setSaveTouch();
				cmdKeypad.caption = T.chuyensang + (PaintInfoGameScreen.isLevelPoint ? T.keypad : T.touch);
			}
		});
		cmdShowClan = new iCommand(T.clan, new IAction() {
			public void perform() {
				if (GameScreen_2.player.myClan == null) {
					GameCanvas.start_Ok_Dialog(T.bankhongconclan);
					return;
				}
				if (GameCanvas.clan == null) {
					GameCanvas.clan = new Clan_Screen();
				}
				GameCanvas.clan.Show(GameCanvas.currentScreen);
				GameCanvas.clan.setInfoClan(GameScreen_2.player.myClan, Clan_Screen.MY_CLAN);
			}
		});
		cmdXuongNgua = new iCommand(T.textXuongNgua, new IAction() {
			public void perform() {
				GameCanvas.start_Left_Dialog(T.textHoiXuongNgua, new iCommand(T.textXuongNgua, new IAction() {
					public void perform() {
						// index -1: get off the mount
						GlobalService.gI().useMount((byte) -1);
						GameCanvas.end_Dialog();
					}
				}));
			}
		});
	}

	mVector vecCmd;
	int idSelect = 0;
	int hRow, wRow, numRow;

	public TabConfig(String nameTab, mVector commands, byte typeTab) {
		this.nameTab = nameTab;
		this.typeTab = typeTab;
		vecCmd = commands;
		xBegin = xTab + wOneItem + wOne5 * 3;
		yBegin = yTab + GameCanvas.h / 5 + wOneItem;
		cmdBack = new iCommand(GameCanvas.isTouch ? T.close : T.back, -1, this);
		// the player's tabs are built on entering the world: the stored choices come back here
		isHideEffect = loadFlag("isHideEff");
		isHidePlayer = loadFlag("isHidePlayer");
		MainObject.hideEff = (byte) (isHideEffect ? 1 : 0);
		init();
	}

	private static boolean loadFlag(String name) {
		byte[] data = CRes.loadRMS(name);
		return data != null && data.length > 0 && data[0] == 1;
	}

	private static void saveFlag(String name, boolean value) {
		CRes.saveRMS(name, new byte[] { (byte) (value ? 1 : 0) });
	}

	/**
	 * Fills the list for this tab's type and lays the buttons out in two columns.
	 */
	@Override
	public void init() {
		vecCmd.removeAllElements();
		if (typeTab == FUNCTION) {
			cmdEvent.caption = T.mevent;
			vecCmd.addElement(cmdEvent);
			if (GameScreen_2.player.myClan != null) {
				cmdShowClan.caption = T.clan;
				vecCmd.addElement(cmdShowClan);
			}
			vecCmd.addElement(new iCommand(T.party, 16, this));
			vecCmd.addElement(new iCommand(T.changeArea, 14, this));
			vecCmd.addElement(new iCommand(GameScreen_2.player.typeMount != -1 ? T.textXuongNgua : T.TuseNgua, 15,
					this));
		}
		if (typeTab == CONFIG || GameCanvas.isTouch) {
			vecCmd.addElement(new iCommand(T.SetMusic, 10, this));
			vecCmd.addElement(new iCommand(isHideEffect ? T.bathieuung : T.tathieuung, 11, this));
			vecCmd.addElement(new iCommand(isHidePlayer ? T.hiennguoichoi : T.annguoichoi, 12, this));
			vecCmd.addElement(new iCommand((GameCanvas.lowGraphic ? T.off : T.on) + T.cauhinhthap, 13, this));
			if (GameCanvas.isTouch) {
				cmdKeypad.caption = T.chuyensang + (PaintInfoGameScreen.isLevelPoint ? T.keypad : T.touch);
				vecCmd.addElement(cmdKeypad);
			}
		}
		numRow = (vecCmd.size() + 1) / 2;
		hRow = iCommand.hButtonCmd;
		if (numRow > 0 && numRow * (hRow + 4) > hblack - 4) {
			hRow = (hblack - 4) / numRow - 4;
		}
		wRow = (wblack - 12) / 2;
		for (int i = 0; i < vecCmd.size(); i++) {
			iCommand c = (iCommand) vecCmd.elementAt(i);
			c.setPos_BoxText(xBegin + 4 + (i % 2) * (wRow + 4), yBegin + 4 + (i / 2) * (hRow + 4), null, c.caption,
					wRow, hRow);
		}
		idSelect = resetSelect(idSelect, vecCmd.size() - 1, false);
		left = center = null;
		if (!GameCanvas.isTouch) {
			right = cmdBack;
		}
		setSelect();
	}

	private void setSelect() {
		for (int i = 0; i < vecCmd.size(); i++) {
			((iCommand) vecCmd.elementAt(i)).isSelect = !GameCanvas.isTouch && Focus == 1 && i == idSelect;
		}
	}

	@Override
	public void commandPointer(int index, int subIndex) {
		switch (index) {
		case -1:
			Focus = 0;
			idSelect = 0;
			backTab();
			break;
		case 10:
			GameCanvas.start_Volume_Dialog();
			break;
		case 11:
			isHideEffect = !isHideEffect;
			MainObject.hideEff = (byte) (isHideEffect ? 1 : 0);
			if (isHideEffect) {
				EffectManager.lowEffects.reMoveAll();
				EffectManager.hiEffects.reMoveAll();
			}
			saveFlag("isHideEff", isHideEffect);
			init();
			break;
		case 12:
			GameCanvas.start_Left_Dialog(isHidePlayer ? T.hoihienguoichoi : T.hoiannguoichoi,
					new iCommand(T.yes, 17, this));
			break;
		case 17:
			isHidePlayer = !isHidePlayer;
			saveFlag("isHidePlayer", isHidePlayer);
			GameCanvas.end_Dialog();
			init();
			break;
		case 13:
			GameCanvas.lowGraphic = !GameCanvas.lowGraphic;
			saveFlag("isLowDevice", GameCanvas.lowGraphic);
			init();
			break;
		case 14:
			GlobalService.gI().Request_Area();
			GameCanvas.start_Wait_Dialog(T.pleaseWait, new iCommand(T.close, -1));
			break;
		case 15:
			// the same choice as the mount button of the quick bar
			GameCanvas.menu2.commandPointer(14, 10);
			init();
			break;
		case 16:
			GameCanvas.start_Party_Dialog();
			break;
		}
		super.commandPointer(index, subIndex);
	}

	@Override
	public void paint(mGraphics g) {
		GameCanvas.resetTrans(g);
		setSelect();
		for (int i = 0; i < vecCmd.size(); i++) {
			iCommand c = (iCommand) vecCmd.elementAt(i);
			c.paint(g, c.xCmd, c.yCmd);
		}
	}

	@Override
	public void update() {
	}

	@Override
	public void updatePointer() {
		for (int i = 0; i < vecCmd.size(); i++) {
			iCommand c = (iCommand) vecCmd.elementAt(i);
			if (GameCanvas.isPointSelect(c.xCmd - 5, c.yCmd - 5, wRow + 10, hRow + 10)) {
				idSelect = i;
			}
			c.updatePointer();
		}
		super.updatePointer();
	}

	@Override
	public void updatekey() {
		int num = vecCmd.size();
		if (GameCanvas.keyMyHold[2]) {
			if (idSelect >= 2) {
				idSelect -= 2;
			}
			GameCanvas.clearKeyHold(2);
		} else if (GameCanvas.keyMyHold[8]) {
			if (idSelect + 2 < num) {
				idSelect += 2;
			}
			GameCanvas.clearKeyHold(8);
		} else if (GameCanvas.keyMyHold[4]) {
			// left from the first column hands the keys back to the tab list
			if (idSelect % 2 == 0) {
				Focus = 0;
			} else {
				idSelect--;
			}
			GameCanvas.clearKeyHold(4);
		} else if (GameCanvas.keyMyHold[6]) {
			if (idSelect % 2 == 0 && idSelect + 1 < num) {
				idSelect++;
			}
			GameCanvas.clearKeyHold(6);
		} else if (GameCanvas.keyMyHold[5] && idSelect >= 0 && idSelect < num) {
			GameCanvas.clearKeyHold(5);
			GameCanvas.clearKeyPressed(5);
			((iCommand) vecCmd.elementAt(idSelect)).perform();
		}
		setSelect();
		super.updatekey();
	}
}
