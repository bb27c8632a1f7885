package BraviVik;

import CLib.Session_ME;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mImage;
import CLib.mSound;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.AutoGetItem;
import GameObjects.Item;
import GameObjects.MainHelp;
import GameObjects.MainItem;
import GameObjects.MainQuest;
import GameObjects.MainRMS;
import GameObjects.ObjectParty;
import GameObjects.PetItem;
import GameObjects.Player;

import GameScreen.GameScreen_2;
import GameScreen.TabScreenNew;

import Main.GameCanvas;

import Model.AvMain;
import Model.CRes;
import Model.T;

import Skill.Skill_2;

import com.fensadex.knightageindo.TemMidlet;

import netcommand.global.GlobalLogicHandler;
import netcommand.global.GlobalService;

/**
 * The game's message box. Each set* method turns it into one form: a text with one command, a
 * choice between commands, a titled scrolling text, a download or wait notice, a settings panel
 * (volume, auto HP/MP, auto pick-up, auto buff), the party list, a countdown, a quest text, the
 * open-box and change-item results, a pet's details or a tutorial popup. Commands that have no
 * owner come back to commandTab: -1 closes, 0 logs in again, 6 leaves to the login screen, 7
 * cancels a login in progress and 16 closes a failed login.
 */
public class MsgDialog extends MainDialog {

	/**
	 * The forms, kept in type. The back key leaves HELP (12) open (TemMidlet.onKeyDown).
	 */
	public static final byte INFO = 0, SELECT = 1, SHOW = 2, DOWNLOAD = 3, AUTO_HPMP = 4,
			AUTO_ITEM = 5, AUTO_BUFF = 6, VOLUME = 7, UPDATE_DATA = 8, PARTY = 9, TIME = 10,
			WAIT = 11, HELP = 12, OPEN_BOX = 13, CHANGE_ITEM = 14, PET_INFO = 15, QUEST = 16;

	/**
	 * One row per buff skill of the player: 0 the skill id, 1 the on/off flag kept in the AUTO
	 * record, 2 the skill's index in TabSkillsNew.vecPaintSkill.
	 */
	public static int[][] Autobuff = new int[0][3];
	public static int MaxSkillBuff = 0;
	/**
	 * Percent of HP (0) and MP (1) under which auto HP/MP drinks a potion.
	 */
	public static byte[] mHPMP = { 30, 30 };
	/**
	 * Music (0) and sound (1) levels, 0 to MAX_VOLUME; kept in the "isVolume" record.
	 */
	public static byte[] mvalueVolume = { 0, 0 };
	public static final int MAX_VOLUME = 10;
	/**
	 * Set when the player asks to log in again; SelectCharScreen then picks the character by
	 * itself.
	 */
	public static boolean isAutologin = false;
	/**
	 * Where the pet shown in the pet dialog lies: 0 inventory or pet keeper, 1 worn. Pet_Eat sends
	 * it with the food.
	 */
	public static byte isInven_Equip = 0;
	public static PetItem pet;
	/**
	 * Room kept free under a dialog on touch screens, where the move pad and skill buttons are.
	 */
	public static int hPlus = 0;

	String name = "";
	String link;
	String strTime;
	iCommand cmdClose, cmdSave, cmdNext, cmdFeed;
	mVector vecCmd;
	ListNew list;
	int idSelect = 0;
	int hRow = 20;
	int hContent;
	int[] valueTemp;
	boolean isMust;
	boolean isLock;
	long timeEnd;
	byte posHelp;
	// quest
	int idQuest, stepQuest;
	// open box and change item
	mImage imgTitle;
	MainItem[] vItem;
	MainItem onlyItem;
	int turn, select, indexRun, tickRun;

	public MsgDialog() {
		cmdClose = new iCommand(T.close, -1, this);
	}

	private static int getWidthDia(int max) {
		int w = GameCanvas.w - 30;
		return w > max ? max : w;
	}

	/**
	 * Centres the box horizontally and sets it on the bottom, above the soft keys, or above hPlus
	 * on touch screens, where a row for the buttons is added inside the box.
	 */
	private void setLayout(int width, int height, boolean isRowCmd) {
		wDia = width;
		hDia = height;
		if (GameCanvas.isTouch && isRowCmd) {
			hDia += iCommand.hButtonCmd + 8;
		}
		xDia = GameCanvas.hw - wDia / 2;
		yDia = GameCanvas.h - hDia - (GameCanvas.isTouch ? hPlus : GameCanvas.hCommand) - 5;
		if (yDia < 2) {
			yDia = 2;
		}
		numw = (wDia - 6) / 32;
		numh = (hDia - 6) / 32;
	}

	/**
	 * One command goes in the centre and two share the row; with keys they become the soft keys.
	 */
	private void setCmd(iCommand cmdLeft, iCommand cmdRight) {
		left = center = right = null;
		if (cmdRight == null) {
			center = cmdLeft;
		} else {
			left = cmdLeft;
			right = cmdRight;
		}
		if (GameCanvas.isTouch) {
			int y = yDia + hDia - iCommand.hButtonCmd / 2 - 5;
			if (cmdRight == null) {
				if (cmdLeft != null) {
					cmdLeft.setPos(xDia + wDia / 2, y, null, cmdLeft.caption);
				}
			} else {
				cmdLeft.setPos(xDia + wDia / 4, y, null, cmdLeft.caption);
				cmdRight.setPos(xDia + wDia / 4 * 3, y, null, cmdRight.caption);
			}
		}
	}

	private void setText(String s, int width) {
		strinfo = mFont.tahoma_7_white.splitFontArray(s == null ? "" : s, width - 20);
	}

	public void setinfo(String s, iCommand cmd, boolean isCenter) {
		type = INFO;
		setText(s, getWidthDia(200));
		setLayout(getWidthDia(200), strinfo.length * GameCanvas.hText + 20, true);
		if (isCenter) {
			setCmd(cmd, null);
		} else {
			setCmd(cmd, cmdClose);
		}
	}

	/**
	 * The text is followed by one button per command. Choosing one performs it and closes the box
	 * unless the command opened another one.
	 */
	public void setinfo(String s, mVector vCmd) {
		type = SELECT;
		vecCmd = vCmd;
		idSelect = 0;
		int w = getWidthDia(200);
		setText(s, w);
		hRow = iCommand.hButtonCmd + 4;
		int hText = strinfo.length * GameCanvas.hText + 14;
		setLayout(w, hText + vCmd.size() * hRow + 6, false);
		left = center = right = null;
		for (int i = 0; i < vCmd.size(); i++) {
			iCommand c = (iCommand) vCmd.elementAt(i);
			c.setPos(xDia + wDia / 2, yDia + hText + i * hRow + hRow / 2, null, c.caption);
			c.isSelect = !GameCanvas.isTouch && i == idSelect;
		}
	}

	/**
	 * A titled text that scrolls when it is taller than the screen allows.
	 */
	public void setinfoSHOW(String s, iCommand cmd, boolean isCenter, String nameDlg) {
		type = SHOW;
		name = nameDlg;
		int w = getWidthDia(240);
		setText(s, w);
		int hMax = GameCanvas.h / 4 * 3 - GameCanvas.hCommand;
		hContent = strinfo.length * GameCanvas.hText + 10;
		int hShow = hContent > hMax ? hMax : hContent;
		setLayout(w, GameCanvas.hCommand + hShow + 6, true);
		yDia = GameCanvas.hh - hDia / 2;
		if (yDia < 8) {
			yDia = 8;
		}
		list = new ListNew(xDia, yDia + GameCanvas.hCommand, wDia, hShow, 0, 0, hContent - hShow);
		if (isCenter) {
			setCmd(cmd, null);
		} else {
			setCmd(cmd, cmdClose);
		}
	}

	/**
	 * title is the notice and info the address to fetch; with isMust there is no way to close it.
	 */
	public void setinfoDownload(String title, String info, boolean isMust) {
		type = DOWNLOAD;
		link = info;
		this.isMust = isMust;
		setText(title, getWidthDia(200));
		setLayout(getWidthDia(200), strinfo.length * GameCanvas.hText + 20, true);
		iCommand cmdDownload = new iCommand(T.download, 2, this);
		setCmd(cmdDownload, isMust ? null : cmdClose);
	}

	/**
	 * Rows of a settings panel; the values are edited in valueTemp and kept only by cmdSave.
	 */
	private void setRows(String title, int nRow) {
		name = title;
		idSelect = 0;
		hRow = GameCanvas.isTouch ? 26 : 18;
		setLayout(getWidthDia(220), GameCanvas.hCommand + nRow * hRow + 12, true);
		cmdSave = new iCommand(T.xacnhan, 1, this);
		setCmd(cmdSave, cmdClose);
	}

	public void setinfoAutoHP_MP() {
		type = AUTO_HPMP;
		valueTemp = new int[] { Player.isAutoHPMP ? 1 : 0, mHPMP[0], mHPMP[1] };
		setRows(T.auto, 3);
	}

	public void setinfoAutoGetItem() {
		type = AUTO_ITEM;
		AutoGetItem auto = Player.autoItem;
		if (auto == null) {
			valueTemp = new int[] { 0, 0, 0, 0 };
		} else {
			valueTemp = new int[] { 1, auto.valueColorItem, auto.isGetMoney, auto.isGetPotion };
		}
		setRows(T.auto, 4);
	}

	public void setInfoAutoBuff() {
		type = AUTO_BUFF;
		setAutoBuffSkill();
		valueTemp = new int[MaxSkillBuff + 1];
		valueTemp[0] = Player.isAutoBuff;
		for (int i = 0; i < MaxSkillBuff; i++) {
			valueTemp[i + 1] = Autobuff[i][1];
		}
		setRows(T.autoBuff, valueTemp.length);
	}

	public void setinfoVolume() {
		type = VOLUME;
		valueTemp = new int[] { mvalueVolume[0], mvalueVolume[1] };
		setRows(T.SetMusic, 2);
	}

	/**
	 * Rebuilds the buff table from the skills the player has, keeping the flag of each skill that
	 * was already listed.
	 */
	public static void setAutoBuffSkill() {
		mVector skills = TabSkillsNew.vecPaintSkill;
		int num = 0;
		for (int i = 0; i < skills.size(); i++) {
			if (((Skill_2) skills.elementAt(i)).typeSkill == Skill_2.BUFF) {
				num++;
			}
		}
		int[][] buff = new int[num][3];
		int k = 0;
		for (int i = 0; i < skills.size(); i++) {
			Skill_2 sk = (Skill_2) skills.elementAt(i);
			if (sk.typeSkill != Skill_2.BUFF) {
				continue;
			}
			buff[k][0] = sk.Id;
			buff[k][2] = i;
			for (int j = 0; j < MaxSkillBuff; j++) {
				if (Autobuff[j][0] == sk.Id) {
					buff[k][1] = Autobuff[j][1];
				}
			}
			k++;
		}
		Autobuff = buff;
		MaxSkillBuff = num;
	}

	/**
	 * Applies mvalueVolume to the sound player: level 0 silences, MAX_VOLUME is full volume.
	 */
	public static void setMusic() {
		mSound.volumeMusic = (float) mvalueVolume[0] / MAX_VOLUME;
		mSound.volumeSound = (float) mvalueVolume[1] / MAX_VOLUME;
		mSound.isMusic = mvalueVolume[0] > 0;
		mSound.isSound = mvalueVolume[1] > 0;
		if (mSound.music == null) {
			return;
		}
		boolean isPlaying = false;
		for (int i = 0; i < mSound.music.length; i++) {
			if (mSound.music[i] != null && mSound.music[i].isPlaying()) {
				isPlaying = true;
				if (mSound.isMusic) {
					mSound.music[i].setVolume(mSound.volumeMusic, mSound.volumeMusic);
				} else {
					mSound.music[i].pause();
					mSound.CurMusic = i;
				}
			}
		}
		if (!isPlaying && mSound.isMusic && mSound.CurMusic >= 0) {
			mSound.playMus(mSound.CurMusic, mSound.volumeMusic, true);
		}
	}

	/**
	 * Starts the data update at once and tells the player to wait for it.
	 */
	public void setUpdateData() {
		type = UPDATE_DATA;
		GlobalService.gI().UpdateData();
		setText(T.updateData, getWidthDia(200));
		setLayout(getWidthDia(200), strinfo.length * GameCanvas.hText + 36, true);
		setCmd(cmdClose, null);
	}

	/**
	 * The members of Player.party. Its menu lets the leader put the chosen member out or break the
	 * party up and the others leave, and opens the party chat; without a party one can be created.
	 */
	public void setinfoParty() {
		type = PARTY;
		name = T.party;
		idSelect = 0;
		hRow = GameCanvas.isTouch ? 26 : 20;
		int num = Player.party == null ? 1 : Player.party.vecPartys.size();
		setLayout(getWidthDia(200), GameCanvas.hCommand + num * hRow + 12, true);
		setCmd(Player.party == null ? new iCommand(T.lapnhom, 3, this) : new iCommand(T.menu, 4, this), cmdClose);
	}

	private boolean isLeader() {
		return Player.party != null && GameScreen_2.player != null
				&& Player.party.nameMain.compareTo(GameScreen_2.player.name) == 0;
	}

	/**
	 * A countdown of time seconds; the box closes itself when it runs out.
	 */
	public void setInfoTime(String info, short time) {
		type = TIME;
		name = info;
		timeEnd = mSystem.currentTimeMillis() + time * 1000L;
		wDia = mFont.tahoma_7b_white.getWidth(info) + 60;
		if (wDia > GameCanvas.w - 10) {
			wDia = GameCanvas.w - 10;
		}
		hDia = GameCanvas.hText + 14;
		xDia = GameCanvas.hw - wDia / 2;
		yDia = GameCanvas.h / 5;
		left = center = right = null;
	}

	public void setinfoWait(String info, iCommand cmdWait) {
		type = WAIT;
		setText(info, getWidthDia(200));
		setLayout(getWidthDia(200), strinfo.length * GameCanvas.hText + 36, true);
		setCmd(cmdWait, null);
	}

	/**
	 * A quest talk. type 0 offers the quest and 1 hands it in, sending quest action 0 or 1 for
	 * quest x with y as its main (0) or side (1) flag; any other type only shows the text.
	 */
	public void setinfoQuest(String title, String info, int x, int y, byte type) {
		this.type = QUEST;
		name = title;
		idQuest = x;
		stepQuest = y;
		setQuestText(info);
		if (type == 0) {
			setCmd(new iCommand(T.nhan, 6, 0, this), cmdClose);
		} else if (type == 1) {
			setCmd(new iCommand(T.tra, 6, 1, this), cmdClose);
		} else {
			setCmd(cmdClose, null);
		}
	}

	public void setinfoQuestRead(MainQuest quest) {
		type = QUEST;
		name = quest.name;
		setQuestText(quest.strShowDialog);
		setCmd(cmdClose, null);
	}

	private void setQuestText(String info) {
		int w = getWidthDia(220);
		setText(info, w);
		int hMax = GameCanvas.h / 3 * 2 - GameCanvas.hCommand;
		hContent = strinfo.length * GameCanvas.hText + 10;
		int hShow = hContent > hMax ? hMax : hContent;
		setLayout(w, GameCanvas.hCommand + hShow + 6, true);
		list = new ListNew(xDia, yDia + GameCanvas.hCommand, wDia, hShow, 0, 0, hContent - hShow);
	}

	/**
	 * The items of an opened box. The mark runs over them turn times round and stops on the won
	 * item, sttSelect; then the text shows.
	 */
	public void setShowOpenBox(String linkImg, MainItem[] vItem, String strInfo, byte sttTurn,
			byte sttSelect) {
		type = OPEN_BOX;
		this.vItem = vItem;
		turn = sttTurn < 0 ? 0 : sttTurn;
		select = sttSelect;
		indexRun = select < 0 ? -1 : 0;
		tickRun = 0;
		setItemLayout(linkImg, strInfo, vItem.length);
		setCmd(cmdClose, null);
	}

	/**
	 * What is given (vItem) for what is received (onlyItem).
	 */
	public void setShowChangeItem(String linkImg, String strInfo, MainItem[] vItem, MainItem onlyItem) {
		type = CHANGE_ITEM;
		this.vItem = vItem;
		this.onlyItem = onlyItem;
		setItemLayout(linkImg, strInfo, vItem.length + 2);
		setCmd(cmdClose, null);
	}

	private void setItemLayout(String linkImg, String strInfo, int numCell) {
		imgTitle = linkImg == null ? null : mImage.createImage(linkImg);
		int w = getWidthDia(220);
		int wItem = MainTabNew.wOneItem;
		int nRow = (numCell - 1) / ((w - 20) / wItem) + 1;
		strinfo = strInfo == null ? new String[0] : mFont.tahoma_7_white.splitFontArray(strInfo, w - 20);
		hContent = (imgTitle != null && imgTitle.image != null ? mImage.getImageHeight(imgTitle.image) + 4 : 0);
		setLayout(w, 10 + hContent + nRow * wItem + 6 + strinfo.length * GameCanvas.hText, true);
	}

	/**
	 * index is where the pet lies (see isInven_Equip).
	 */
	public void setPetInfo(PetItem petFull, byte index) {
		type = PET_INFO;
		if (petFull != null) {
			pet = petFull;
		}
		isInven_Equip = index;
		name = pet == null ? T.info : pet.itemName;
		int nLine = 5 + T.mKynangPet.length;
		setLayout(getWidthDia(200), GameCanvas.hCommand + 60 + nLine * GameCanvas.hText, true);
		yDia = GameCanvas.hh - hDia / 2;
		if (yDia < 8) {
			yDia = 8;
		}
		cmdFeed = new iCommand(T.choan, 7, this);
		setCmd(pet == null ? cmdClose : cmdFeed, pet == null ? null : cmdClose);
	}

	/**
	 * A tutorial popup of width w whose bottom edge is at y, with its arrow at pos (MainHelp.POS_*).
	 * Tapping the popup, or the left soft key, performs cmd. Unless isLock, other taps and keys go
	 * on to the screen, so the player can do what the popup asks.
	 */
	public void setDiaHelp(String s, iCommand cmd, int x, int y, byte pos, boolean isLock, int w) {
		setDiaHelp(s, cmd, x, y, (int) pos, isLock, w);
	}

	public void setDiaHelp(String s, iCommand cmd, int x, int y, int pos, boolean isLock, int w) {
		type = HELP;
		this.isLock = isLock;
		posHelp = (byte) pos;
		cmdNext = cmd;
		strinfo = mFont.tahoma_7_black.splitFontArray(s, w);
		xDia = x;
		yDia = y;
		wDia = w;
		hDia = strinfo.length * GameCanvas.hText;
		left = center = right = null;
		if (!GameCanvas.isTouch) {
			left = cmd;
		}
	}

	@Override
	public void commandPointer(int index, int subIndex) {
		switch (index) {
		case -1:
			GameCanvas.end_Dialog();
			break;
		case 1:
			doSave();
			GameCanvas.end_Dialog();
			break;
		case 2:
			TemMidlet.openUrl(link);
			if (!isMust) {
				GameCanvas.end_Dialog();
			}
			break;
		case 3:
			GlobalService.gI().Party((byte) 0, "");
			GameCanvas.end_Dialog();
			break;
		case 4: {
			mVector menu = new mVector("MsgDialog party menu");
			if (isLeader()) {
				ObjectParty pt = getMemberSelect();
				if (pt != null && pt.name.compareTo(GameScreen_2.player.name) != 0) {
					menu.addElement(new iCommand(T.mainLeave, 8, this));
				}
				menu.addElement(new iCommand(T.mainCancle, 9, this));
			} else {
				menu.addElement(new iCommand(T.leave, 5, this));
			}
			menu.addElement(new iCommand(T.chatParty, 10, this));
			GameCanvas.menu2.startAt(menu, 2, T.party, false, null);
		}
			break;
		case 5:
			GlobalService.gI().Party((byte) 4, "");
			GameCanvas.end_Dialog();
			break;
		case 6:
			GlobalService.gI().quest((short) idQuest, (byte) stepQuest, (byte) subIndex);
			if (GameCanvas.subDialog == this) {
				GameCanvas.subDialog = null;
			}
			break;
		case 7: {
			// the food tab of TabShopNew, tied to this pet
			mVector vectab = new mVector("MsgDialog food tab");
			TabShopNew tabshop = new TabShopNew(MainItem.VecInvetoryPlayer, (byte) 0, T.choan, -1,
					TabShopNew.INVEN_FOOD_PET);
			tabshop.petCur = pet;
			vectab.addElement(tabshop);
			GameCanvas.end_Dialog();
			GameCanvas.foodPet = new TabScreenNew();
			GameCanvas.foodPet.selectTab = 0;
			GameCanvas.foodPet.addMoreTab(vectab);
			GameCanvas.foodPet.Show(GameCanvas.currentScreen);
		}
			break;
		case 8: {
			ObjectParty pt = getMemberSelect();
			if (pt != null) {
				GlobalService.gI().Party((byte) 3, pt.name);
			}
			GameCanvas.end_Dialog();
		}
			break;
		case 9:
			GlobalService.gI().Party((byte) 5, "");
			GameCanvas.end_Dialog();
			break;
		case 10:
			GameCanvas.end_Dialog();
			GameCanvas.msgchat.addNewChat(T.party, "", "", (byte) 0, true);
			GameCanvas.start_Chat_Dialog();
			break;
		}
	}

	/**
	 * The commands that carry no owner of their own.
	 */
	@Override
	public void commandTab(int index, int subIndex) {
		switch (index) {
		case -1:
			GameCanvas.end_Dialog();
			break;
		case 0:
			// log in again and take the same character
			GameCanvas.end_Dialog();
			isAutologin = true;
			GameCanvas.login.checkLoginAgain(GameCanvas.IndexServer);
			break;
		case 6:
			GameCanvas.end_Dialog();
			GlobalLogicHandler.isDisConect = false;
			GlobalLogicHandler.timeReconnect = 0;
			Session_ME.gI().close();
			GameCanvas.login.Show();
			break;
		case 7:
			GameCanvas.end_Dialog();
			GameCanvas.countLogin = 0;
			Session_ME.gI().close();
			break;
		case 16:
			GameCanvas.end_Dialog();
			Session_ME.gI().close();
			GameCanvas.login.Show();
			break;
		default:
			GameCanvas.end_Dialog();
			GameCanvas.currentScreen.commandTab(index, subIndex);
			break;
		}
	}

	private ObjectParty getMemberSelect() {
		if (Player.party == null || idSelect < 0 || idSelect >= Player.party.vecPartys.size()) {
			return null;
		}
		return (ObjectParty) Player.party.vecPartys.elementAt(idSelect);
	}

	private int getNumRow() {
		switch (type) {
		case AUTO_HPMP:
			return 3;
		case AUTO_ITEM:
			return 4;
		case AUTO_BUFF:
			return MaxSkillBuff + 1;
		case VOLUME:
			return 2;
		case PARTY:
			return Player.party == null ? 0 : Player.party.vecPartys.size();
		}
		return 0;
	}

	private String getOnOff(int value) {
		return value != 0 ? T.on : T.off;
	}

	private String getRow(int i) {
		switch (type) {
		case AUTO_HPMP:
			if (i == 0) {
				return T.autoHP.trim() + ": " + getOnOff(valueTemp[0]);
			}
			return T.mAuto[i - 1] + valueTemp[i] + "%";
		case AUTO_ITEM:
			if (i == 0) {
				return T.autoItem.trim() + ": " + getOnOff(valueTemp[0]);
			}
			return T.mAutoItem[i - 1] + T.mValueAutoItem[i - 1][valueTemp[i]];
		case AUTO_BUFF:
			if (i == 0) {
				return T.autoBuff + ": " + getOnOff(valueTemp[0]);
			}
			Skill_2 sk = (Skill_2) TabSkillsNew.vecPaintSkill.elementAt(Autobuff[i - 1][2]);
			return sk.name + ": " + getOnOff(valueTemp[i]);
		case VOLUME:
			return T.mVolume[i] + valueTemp[i];
		}
		return "";
	}

	/**
	 * Steps row i by dir, wrapping: on/off rows toggle, percents go by 10 from 10 to 90, choices
	 * run through their list and volumes through 0 to MAX_VOLUME.
	 */
	private void changeRow(int i, int dir) {
		switch (type) {
		case AUTO_HPMP:
			if (i == 0) {
				valueTemp[0] = 1 - valueTemp[0];
			} else {
				valueTemp[i] = wrap(valueTemp[i] / 10 + dir, 1, 9) * 10;
			}
			break;
		case AUTO_ITEM:
			if (i == 0) {
				valueTemp[0] = 1 - valueTemp[0];
			} else {
				valueTemp[i] = wrap(valueTemp[i] + dir, 0, T.mValueAutoItem[i - 1].length - 1);
			}
			break;
		case AUTO_BUFF:
			valueTemp[i] = 1 - valueTemp[i];
			break;
		case VOLUME:
			valueTemp[i] = wrap(valueTemp[i] + dir, 0, MAX_VOLUME);
			break;
		}
	}

	private static int wrap(int v, int min, int max) {
		if (v < min) {
			return max;
		}
		if (v > max) {
			return min;
		}
		return v;
	}

	/**
	 * Keeps the edited settings: the auto ones in the AUTO record (MainRMS.setSaveAuto), the
	 * volume in "isVolume".
	 */
	private void doSave() {
		switch (type) {
		case AUTO_HPMP:
			Player.isAutoHPMP = valueTemp[0] == 1;
			mHPMP[0] = (byte) valueTemp[1];
			mHPMP[1] = (byte) valueTemp[2];
			MainRMS.setSaveAuto();
			break;
		case AUTO_ITEM:
			if (valueTemp[0] == 1) {
				Player.autoItem = new AutoGetItem((byte) valueTemp[1], (byte) valueTemp[3],
						(byte) valueTemp[2]);
			} else {
				Player.autoItem = null;
			}
			MainRMS.setSaveAuto();
			break;
		case AUTO_BUFF:
			Player.isAutoBuff = (byte) valueTemp[0];
			for (int i = 0; i < MaxSkillBuff; i++) {
				Autobuff[i][1] = valueTemp[i + 1];
			}
			MainRMS.setSaveAuto();
			break;
		case VOLUME:
			mvalueVolume[0] = (byte) valueTemp[0];
			mvalueVolume[1] = (byte) valueTemp[1];
			setMusic();
			CRes.saveRMS("isVolume", mvalueVolume);
			break;
		}
	}

	@Override
	public void keypress(int keyCode) {
		if (type == HELP && !isLock) {
			GameCanvas.currentScreen.keyPress(keyCode);
		}
		super.keypress(keyCode);
	}

	@Override
	public void paint(mGraphics g) {
		GameCanvas.resetTrans(g);
		switch (type) {
		case HELP:
			MainHelp.paintPopup(g, xDia, yDia, wDia, hDia, posHelp, strinfo);
			break;
		case TIME: {
			paintDialog(g, xDia, yDia, wDia, hDia, 2);
			long time = (timeEnd - mSystem.currentTimeMillis()) / 1000;
			mFont.tahoma_7b_white.drawString(g, name + " " + (time < 0 ? 0 : time), xDia + wDia / 2,
					yDia + 7, 2, false);
		}
			break;
		case SHOW:
		case QUEST:
			paintFormList(g, xDia, yDia, wDia, hDia, name);
			paintListText(g);
			break;
		case AUTO_HPMP:
		case AUTO_ITEM:
		case AUTO_BUFF:
		case VOLUME:
		case PARTY:
			paintFormList(g, xDia, yDia, wDia, hDia, name);
			paintRows(g);
			break;
		case PET_INFO:
			paintFormList(g, xDia, yDia, wDia, hDia, name);
			paintPet(g);
			break;
		case OPEN_BOX:
		case CHANGE_ITEM:
			paintDialog(g, xDia, yDia, wDia, hDia, 2);
			paintItems(g);
			break;
		default:
			paintDialog(g, xDia, yDia, wDia, hDia, 2);
			int y = yDia + 10;
			if (type == WAIT || type == UPDATE_DATA) {
				g.drawRegion(AvMain.imgLoadImg, 0, (GameCanvas.gameTick % 12) * 16, 16, 16, 0,
						xDia + wDia / 2, y + 8, 3, false);
				y += 20;
			}
			for (int i = 0; i < strinfo.length; i++) {
				mFont.tahoma_7b_white.drawString(g, strinfo[i], xDia + wDia / 2, y + i * GameCanvas.hText,
						2, false);
			}
			break;
		}
		if (type == SELECT) {
			for (int i = 0; i < vecCmd.size(); i++) {
				iCommand c = (iCommand) vecCmd.elementAt(i);
				c.paint(g, c.xCmd, c.yCmd);
			}
		} else {
			paintCmd(g);
		}
	}

	private void paintListText(mGraphics g) {
		int yBegin = yDia + GameCanvas.hCommand;
		g.setClip(xDia, yBegin, wDia, list.maxH);
		g.saveCanvas();
		g.ClipRec(xDia, yBegin, wDia, list.maxH);
		g.translate(0, -list.cmx);
		for (int i = 0; i < strinfo.length; i++) {
			mFont.tahoma_7_white.drawString(g, strinfo[i], xDia + 8, yBegin + 5 + i * GameCanvas.hText, 0,
					true);
		}
		mGraphics.resetTransAndroid(g);
		g.restoreCanvas();
		g.endClip();
		GameCanvas.resetTrans(g);
	}

	private void paintRows(mGraphics g) {
		int num = getNumRow();
		int y = yDia + GameCanvas.hCommand + 6;
		if (type == PARTY && num == 0) {
			mFont.tahoma_7_white.drawString(g, T.noParty, xDia + wDia / 2, y + 4, 2, false);
			return;
		}
		for (int i = 0; i < num; i++) {
			int yRow = y + i * hRow;
			if (i == idSelect && (!GameCanvas.isTouch || type == PARTY)) {
				paintSelect(g, xDia + 4, yRow, wDia - 8, hRow - 2);
			}
			int yText = yRow + (hRow - GameCanvas.hText) / 2;
			if (type == PARTY) {
				ObjectParty pt = (ObjectParty) Player.party.vecPartys.elementAt(i);
				mFont font = pt.name.compareTo(Player.party.nameMain) == 0 ? mFont.tahoma_7b_yellow
						: mFont.tahoma_7b_white;
				font.drawString(g, pt.name, xDia + 10, yText, 0, false);
				mFont.tahoma_7_white.drawString(g, T.Lv + pt.level, xDia + wDia - 50, yText, 0, false);
				int wHp = pt.maxhp > 0 ? pt.hp * 36 / pt.maxhp : 0;
				g.setColor(0xff400000);
				g.fillRect(xDia + wDia - 50, yRow + hRow - 5, 36, 2, false);
				g.setColor(0xffff3030);
				g.fillRect(xDia + wDia - 50, yRow + hRow - 5, wHp, 2, false);
			} else {
				mFont.tahoma_7b_yellow.drawString(g, "<", xDia + 10, yText, 0, false);
				mFont.tahoma_7b_white.drawString(g, getRow(i), xDia + wDia / 2, yText, 2, false);
				mFont.tahoma_7b_yellow.drawString(g, ">", xDia + wDia - 10, yText, 1, false);
			}
		}
	}

	private void paintPet(mGraphics g) {
		if (pet == null) {
			return;
		}
		int x = xDia + 10;
		int y = yDia + GameCanvas.hCommand + 60;
		pet.paintShowPet(g, xDia + wDia / 2, y - 8, MainTabNew.wOneItem, MainTabNew.wOneItem / 2, 0, 0);
		mFont.tahoma_7_white.drawString(g, T.level + pet.LvItem + " + " + pet.experience / 10 + ","
				+ pet.experience % 10 + "%", x, y, 0, false);
		y += GameCanvas.hText;
		mFont.tahoma_7_white.drawString(g, T.tuoi + pet.age / 24 + "d " + pet.age % 24 + "h", x, y, 0, false);
		y += GameCanvas.hText;
		if (pet.petAttack != null) {
			MainTabNew.setTextColor(Item.colorInfoItem[pet.petAttack.id]).drawString(g,
					Item.nameInfoItem[pet.petAttack.id] + ": " + pet.petAttack.value + "-" + pet.petAttack.maxDam,
					x, y, 0, false);
		}
		y += GameCanvas.hText;
		mFont.tahoma_7_white.drawString(g, T.choan + ": " + pet.growpoint + "/" + pet.maxgrow, x, y, 0, false);
		y += GameCanvas.hText;
		for (int i = 0; i < T.mKynangPet.length; i++) {
			int value = pet.mvaluetiemnang == null ? 0 : pet.mvaluetiemnang[i];
			mFont.tahoma_7_white.drawString(g, T.mKynangPet[i] + ": " + value + "/" + pet.maxtiemnang, x, y,
					0, false);
			y += GameCanvas.hText;
		}
	}

	private void paintItems(mGraphics g) {
		int x = xDia + 10;
		int y = yDia + 5;
		if (imgTitle != null && imgTitle.image != null) {
			g.drawImage(imgTitle, xDia + wDia / 2, y, 17, false);
			y += hContent;
		}
		int wItem = MainTabNew.wOneItem;
		int numW = (wDia - 20) / wItem;
		int n = 0;
		for (int i = 0; i < vItem.length; i++, n++) {
			paintCell(g, vItem[i], x + (n % numW) * wItem, y + (n / numW) * wItem,
					type == OPEN_BOX && i == indexRun);
		}
		if (type == CHANGE_ITEM) {
			mFont.tahoma_7b_yellow.drawString(g, ">>", x + (n % numW) * wItem + wItem / 2,
					y + (n / numW) * wItem + wItem / 2 - 6, 2, false);
			n++;
			paintCell(g, onlyItem, x + (n % numW) * wItem, y + (n / numW) * wItem, true);
			n++;
		}
		y += ((n - 1) / numW + 1) * wItem + 6;
		if (type == CHANGE_ITEM || turn < 0) {
			for (int i = 0; i < strinfo.length; i++) {
				mFont.tahoma_7_white.drawString(g, strinfo[i], xDia + wDia / 2, y + i * GameCanvas.hText, 2,
						false);
			}
		}
	}

	private void paintCell(mGraphics g, MainItem item, int x, int y, boolean isFocus) {
		int wItem = MainTabNew.wOneItem;
		g.setColor(MainTabNew.color[4]);
		g.drawRect(x, y, wItem, wItem, false);
		if (item != null) {
			item.paintItem(g, x + wItem / 2, y + wItem / 2, wItem, 0, 0);
		}
		if (isFocus) {
			g.setColor(MainTabNew.color[3]);
			g.drawRect(x + 1, y + 1, wItem - 2, wItem - 2, false);
		}
	}

	@Override
	public void update() {
		switch (type) {
		case SELECT:
			updateSelect();
			return;
		case HELP:
			updateHelp();
			return;
		case TIME:
			if (mSystem.currentTimeMillis() >= timeEnd
					|| GameCanvas.isPointSelect(xDia, yDia, wDia, hDia)) {
				GameCanvas.isPointerSelect = false;
				if (GameCanvas.subDialog == this) {
					GameCanvas.subDialog = null;
				}
				if (GameCanvas.currentDialog == this) {
					GameCanvas.currentDialog = null;
				}
			}
			return;
		case SHOW:
		case QUEST:
			updateList();
			break;
		case AUTO_HPMP:
		case AUTO_ITEM:
		case AUTO_BUFF:
		case VOLUME:
		case PARTY:
			updateRows();
			break;
		case OPEN_BOX:
			updateOpenBox();
			break;
		}
		updatekey();
		updatePointer();
	}

	private void updateSelect() {
		int num = vecCmd.size();
		if (num == 0) {
			return;
		}
		iCommand cmdPerform = null;
		if (GameCanvas.isTouch) {
			for (int i = 0; i < num; i++) {
				iCommand c = (iCommand) vecCmd.elementAt(i);
				if (GameCanvas.isPointSelect(c.xCmd - c.wimgCmd / 2 - 5, c.yCmd - c.himgCmd / 2 - 5,
						c.wimgCmd + 10, c.himgCmd + 10)) {
					cmdPerform = c;
				}
				c.updatePointerShow(0, 0);
			}
		} else {
			int old = idSelect;
			if (GameCanvas.keyMyHold[2] || GameCanvas.keyMyHold[4]) {
				idSelect--;
				GameCanvas.clearKeyHold();
			} else if (GameCanvas.keyMyHold[8] || GameCanvas.keyMyHold[6]) {
				idSelect++;
				GameCanvas.clearKeyHold();
			}
			idSelect = resetSelect(idSelect, num - 1, true);
			if (old != idSelect) {
				for (int i = 0; i < num; i++) {
					((iCommand) vecCmd.elementAt(i)).isSelect = i == idSelect;
				}
			}
			if (GameCanvas.keyMyHold[5]) {
				GameCanvas.clearKeyHold();
				GameCanvas.clearKeyPressed();
				cmdPerform = (iCommand) vecCmd.elementAt(idSelect);
			}
		}
		if (cmdPerform != null) {
			GameCanvas.isPointerSelect = false;
			cmdPerform.perform();
			if (GameCanvas.currentDialog == this) {
				GameCanvas.currentDialog = null;
			}
		}
	}

	private void updateHelp() {
		if (GameCanvas.isPointSelect(xDia - 3, yDia - hDia - 3, wDia + 6, hDia + 6)) {
			GameCanvas.isPointerSelect = false;
			cmdNext.perform();
			return;
		}
		if (GameCanvas.keyMyHold[12]) {
			GameCanvas.clearKeyHold(12);
			GameCanvas.clearKeyPressed(12);
			cmdNext.perform();
			return;
		}
		if (isLock) {
			if (GameCanvas.keyMyHold[5]) {
				GameCanvas.clearKeyHold(5);
				cmdNext.perform();
			}
		} else {
			GameCanvas.currentScreen.updatekey();
			GameCanvas.currentScreen.updatePointer();
		}
	}

	private void updateList() {
		if (GameCanvas.isTouch) {
			list.update_Pos_UP_DOWN();
		} else if (GameCanvas.keyMyHold[2]) {
			list.cmtoX = list.cmtoX > GameCanvas.hText ? list.cmtoX - GameCanvas.hText : 0;
			GameCanvas.clearKeyHold(2);
		} else if (GameCanvas.keyMyHold[8]) {
			list.cmtoX = list.cmtoX + GameCanvas.hText < list.cmxLim ? list.cmtoX + GameCanvas.hText
					: list.cmxLim;
			GameCanvas.clearKeyHold(8);
		}
		list.moveCamera();
	}

	private void updateRows() {
		int num = getNumRow();
		if (num == 0) {
			return;
		}
		int y = yDia + GameCanvas.hCommand + 6;
		if (GameCanvas.isTouch) {
			for (int i = 0; i < num; i++) {
				if (GameCanvas.isPointSelect(xDia, y + i * hRow, wDia, hRow)) {
					GameCanvas.isPointerSelect = false;
					idSelect = i;
					if (type != PARTY) {
						changeRow(i, GameCanvas.px < xDia + wDia / 3 ? -1 : 1);
					}
					break;
				}
			}
		} else {
			if (GameCanvas.keyMyHold[2]) {
				idSelect = resetSelect(idSelect - 1, num - 1, true);
				GameCanvas.clearKeyHold(2);
			} else if (GameCanvas.keyMyHold[8]) {
				idSelect = resetSelect(idSelect + 1, num - 1, true);
				GameCanvas.clearKeyHold(8);
			} else if (type != PARTY && (GameCanvas.keyMyHold[4] || GameCanvas.keyMyHold[6])) {
				changeRow(idSelect, GameCanvas.keyMyHold[4] ? -1 : 1);
				GameCanvas.clearKeyHold();
			}
		}
		idSelect = resetSelect(idSelect, num - 1, false);
	}

	/**
	 * The mark moves one item every 3 ticks until it has gone round turn times and reached the won
	 * item; turn is then -1 and the text shows.
	 */
	private void updateOpenBox() {
		if (turn < 0 || select < 0 || vItem.length == 0) {
			turn = -1;
			return;
		}
		tickRun++;
		if (tickRun % 3 != 0) {
			return;
		}
		if (turn == 0 && indexRun == select) {
			turn = -1;
			mSound.playSound(mSound.SOUND_EFF_SHOW_BOX, mSound.volumeSound);
			return;
		}
		indexRun++;
		if (indexRun >= vItem.length) {
			indexRun = 0;
			turn--;
			if (turn < 0) {
				turn = 0;
			}
		}
	}
}
