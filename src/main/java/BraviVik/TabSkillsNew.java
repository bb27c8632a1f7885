/*
 * Shows the skills as a tree, lets a selected skill take a point and sets skills on hotkeys.
 * setPosSkill computes each cell's place from vecPaintSkill, and init sizes the scroll list from
 * the lowest row. paint re-runs init whenever the skill count no longer matches the layout. A
 * selection builds its command menu through doMenu. Its commands come back to commandPointer: case
 * 0 asks to confirm a point and case 1 sends it; case 2 lists the five slots and case 3 stores the
 * key in Player.mhotkey and calls saveSkill. On touch, the list's scroll offset drives
 * cameraSub.yCam; on keys, the camera follows the selection.
 */
package BraviVik;

import CLib.TField;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.MainItem;
import GameObjects.MainRMS;
import GameObjects.Player;

import GameScreen.GameScreen_2;
import GameScreen.MainScreen;
import GameScreen.PaintInfoGameScreen;
import GameScreen.TabScreenNew;

import Main.GameCanvas;

import Model.AvMain;
import Model.CRes;
import Model.T;

import Skill.HotKey;
import Skill.Skill_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import netcommand.global.GlobalService;

/**
 * The skills tab: the skills of vecPaintSkill drawn as a tree (the first alone, then in pairs),
 * under the skill points left. A chosen skill can take a point (Add_Base_Skill_Point type 1) or
 * be set on a hotkey. The hotkeys are kept in the SKILL record: the three rows of five of
 * Player.mhotkey, each key as a type byte, an id short and a potion-type byte.
 */
public class TabSkillsNew extends MainTabNew {

	/**
	 * Its order is the tree's order and the order loadSkill uses for default keys.
	 */
	public static mVector vecPaintSkill = new mVector("TabSkillsNew vecPaintSkill");

	/**
	 * XYpaint holds {centre x, top y} per skill. stylePaint holds 1 for the fork under the first
	 * skill, 0 for a straight line down to the skill two further on, and -1 for none.
	 */
	int[][] XYpaint = new int[0][2];
	int[] stylePaint = new int[0];
	/**
	 * Side of a skill cell in pixels; rows are twice this apart.
	 */
	int sizeKill = 22;
	int hKill = 4;
	int idSelect;
	/**
	 * An eighth of the width; the fork arms reach 2*w8 either side, about where the quarter-width
	 * columns stand.
	 */
	int w8;
	/**
	 * Height taken by the command rows, which setPaintInfo removes from the side panel's content
	 * area.
	 */
	int hcmd;
	ListNew list;
	mVector vecListCmd;
	iCommand cmdAddPoint, cmdSendPoint, cmdSetKey;

	public TabSkillsNew(String nameTab) {
		this.nameTab = nameTab;
		typeTab = SKILLS;
		// Shifts right by half of wblack % 8, the width that w8 loses to rounding.
		xBegin = xTab + wOneItem + wOne5 * 3 + wblack % 8 / 2;
		yBegin = yTab + GameCanvas.h / 5 + wOneItem;
		w8 = wblack / 8;
		cmdBack = new iCommand(GameCanvas.isTouch ? T.close : T.back, -1, this);
		cmdAddPoint = new iCommand(T.congdiem, 0, this);
		cmdSendPoint = new iCommand(T.cong, 1, this);
		cmdSetKey = new iCommand(T.setKey, 2, this);
		init();
	}

	/**
	 * Places the skills: the first centred, then two a row a quarter of the width in from each
	 * side, rows sizeKill * 2 apart. Lines join each skill to the one below it.
	 */
	private void setPosSkill() {
		// With num 5: skill 0 centred at y, skills 1 and 2 left and right at y + 44, and skills 3
		// and 4 at y + 88 (sizeKill 22); styles 1, 0, 0, -1, -1, since only skills 1 and 2 have a
		// skill two further on.
		int num = vecPaintSkill.size();
		XYpaint = mSystem.new_M_Int(num, 2);
		stylePaint = new int[num];
		int y = yBegin + wOneItem / 2 + GameCanvas.hText;
		for (int i = 0; i < num; i++) {
			if (i == 0) {
				XYpaint[i][0] = xBegin + wblack / 2;
				XYpaint[i][1] = y;
				y += sizeKill * 2;
				// A lone skill gets no fork.
				stylePaint[i] = num > 1 ? 1 : -1;
			} else {
				XYpaint[i][1] = y;
				if (i % 2 == 1) {
					XYpaint[i][0] = xBegin + wblack / 4;
				} else {
					XYpaint[i][0] = xBegin + wblack / 4 * 3;
					y += sizeKill * 2;
				}
				stylePaint[i] = i + 2 < num ? 0 : -1;
			}
		}
	}

	@Override
	public void init() {
		setPosSkill();
		timePaintInfo = 0;
		int num = vecPaintSkill.size();
		// Scroll range: the bottom of the last cell, plus a 5-pixel margin, measured past the
		// visible height hblack.
		int dy = num == 0 ? 0 : XYpaint[num - 1][1] - yBegin + sizeKill - hblack + 5;
		MainScreen.cameraSub.setAll(0, dy, 0, 0);
		list = new ListNew(xBegin, yBegin + GameCanvas.hText + 2, wblack, hblack - GameCanvas.hText - 2, 0, 0,
				MainScreen.cameraSub.yLimit);
		// Touch starts with nothing selected; keys start on the first skill.
		idSelect = GameCanvas.isTouch ? -1 : 0;
		vecListCmd = null;
		listContent = null;
		left = center = null;
		if (!GameCanvas.isTouch) {
			right = cmdBack;
		}
	}

	private Skill_2 getSkillSelect() {
		// Gives null for -1 or for a selection left past the end after the list shrinks.
		if (idSelect < 0 || idSelect >= vecPaintSkill.size()) {
			return null;
		}
		return (Skill_2) vecPaintSkill.elementAt(idSelect);
	}

	/**
	 * Adding a point needs points left and the skill's level reached; a hotkey takes only a
	 * learned skill that is not passive.
	 */
	public mVector doMenu() {
		mVector cmd = new mVector("TabSkillsNew menu");
		Skill_2 sk = getSkillSelect();
		if (sk != null) {
			// The player's level must reach the skill's lvMin, and points must be left.
			if (Player.diemKyNang > 0 && GameScreen_2.player.Lv >= sk.lvMin) {
				cmd.addElement(cmdAddPoint);
			}
			// A learned level above 0 is needed for a hotkey.
			if (Player.mCurentLvSkill[sk.Id] > 0 && sk.typeSkill != Skill_2.PASSIVE) {
				cmd.addElement(cmdSetKey);
			}
		}
		// Commands are laid two per row, rounding up: 1 or 2 commands take one row and 0 take
		// none.
		hcmd = (cmd.size() + 1) / 2 * iCommand.hButtonCmd;
		return cmd;
	}

	public void cmdListBig() {
		// Only touch with a side panel shows the commands inline, and only while a skill is
		// selected.
		if (longwidth > 0 && GameCanvas.isTouch && idSelect >= 0) {
			vecListCmd = doMenu();
			setPosCmd(vecListCmd);
		}
	}

	@Override
	public void commandPointer(int index, int subIndex) {
		Skill_2 sk = getSkillSelect();
		switch (index) {
		case -1:
			Focus = 0;
			backTab();
			break;
		case 0:
			if (sk != null) {
				// The confirmation's command, cmdSendPoint, comes back as case 1.
				GameCanvas.start_Left_Dialog(T.cong1kynang + sk.name + "?", cmdSendPoint);
			}
			break;
		case 1:
			if (sk != null) {
				GlobalService.gI().Add_Base_Skill_Point((byte) 1, (byte) sk.Id, (short) 1);
				// When GameScreen_2.help.setStep_Next(8, 7) is true, help's Next advances and
				// setNext runs.
				if (GameScreen_2.help.setStep_Next(8, 7)) {
					GameScreen_2.help.Next++;
					GameScreen_2.help.setNext();
				}
			}
			GameCanvas.end_Dialog();
			break;
		case 2: {
			mVector menu = new mVector("TabSkillsNew setkey");
			// Caption per slot: a slot number on touch, or the key's character on qwerty or keypad
			// layouts; j comes back as subIndex in case 3.
			for (int j = 0; j < 5; j++) {
				String caption;
				if (GameCanvas.isTouch) {
					caption = T.oso + (j + 1);
				} else if (TField.isQwerty) {
					caption = T.phim + PaintInfoGameScreen.mValueChar[j];
				} else {
					caption = T.phim + PaintInfoGameScreen.mValueHotKey[j];
				}
				menu.addElement(new iCommand(caption, 3, j, this));
			}
			GameCanvas.menu2.startAt(menu, 2, T.setKey, false, null);
		}
			break;
		case 3:
			if (sk != null && subIndex >= 0 && subIndex < 5) {
				// The key goes in the row Player.levelTab, overwriting whatever the slot held; it
				// is written to the record at once.
				if (Player.mhotkey[Player.levelTab][subIndex] == null) {
					Player.mhotkey[Player.levelTab][subIndex] = new HotKey();
				}
				Player.mhotkey[Player.levelTab][subIndex].setHotKey(sk.Id, HotKey.SKILL, (byte) 0);
				saveSkill();
				if (GameScreen_2.help.setStep_Next(8, 9)) {
					GameScreen_2.help.Next++;
					GameScreen_2.help.setNext();
				}
			}
			break;
		}
		super.commandPointer(index, subIndex);
	}

	/**
	 * Writes Player.mhotkey to the SKILL record.
	 */
	public static void saveSkill() {
		// Four bytes per key, type, id short and potion type, in row order; an empty slot is
		// written as HotKey.NULL, 0, 0. Exceptions are caught and dropped.
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(bo);
		try {
			for (int i = 0; i < Player.mhotkey.length; i++) {
				for (int j = 0; j < Player.mhotkey[i].length; j++) {
					HotKey key = Player.mhotkey[i][j];
					d.writeByte(key == null ? HotKey.NULL : key.type);
					d.writeShort(key == null ? 0 : key.id);
					d.writeByte(key == null ? 0 : key.typePotion);
				}
			}
			d.close();
			CRes.saveRMSName(MainRMS.SKILL, bo.toByteArray());
		} catch (Exception e) {
		}
	}

	/**
	 * Reads Player.mhotkey from the SKILL record as saveSkill wrote it. Without a whole record the
	 * keys start over: the first skills that are not passive on slots 0 to 2 of each row, slots 3
	 * and 4 taking the MP and HP potions of the inventory. The auto-buff table is rebuilt too.
	 */
	public static void loadSkill(byte[] data) {
		boolean isLoad = false;
		// size is the exact byte count saveSkill writes; a shorter record falls to the defaults,
		// while a longer one is read up to size and the rest is ignored.
		int size = 0;
		for (int i = 0; i < Player.mhotkey.length; i++) {
			size += Player.mhotkey[i].length * 4;
		}
		if (data != null && data.length >= size) {
			try {
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
				for (int i = 0; i < Player.mhotkey.length; i++) {
					for (int j = 0; j < Player.mhotkey[i].length; j++) {
						HotKey key = new HotKey();
						byte type = dis.readByte();
						short id = dis.readShort();
						key.setHotKey(id, type, dis.readByte());
						Player.mhotkey[i][j] = key;
					}
				}
				// Reached only after every key is read; a read exception leaves isLoad false, so
				// the defaults replace any keys already read.
				isLoad = true;
			} catch (Exception e) {
			}
		}
		if (!isLoad) {
			// next carries over between rows, so later rows take the following skills: with skills
			// A (passive), B, C, D and E, row 0 gets B, C and D, and row 1 gets E and then empty
			// keys.
			int next = 0;
			for (int i = 0; i < Player.mhotkey.length; i++) {
				for (int j = 0; j < Player.mhotkey[i].length; j++) {
					HotKey key = new HotKey();
					key.setHotKey(0, HotKey.NULL, (byte) 0);
					if (j < 3) {
						while (next < vecPaintSkill.size()
								&& ((Skill_2) vecPaintSkill.elementAt(next)).typeSkill == Skill_2.PASSIVE) {
							next++;
						}
						if (next < vecPaintSkill.size()) {
							key.setHotKey(((Skill_2) vecPaintSkill.elementAt(next)).Id, HotKey.SKILL, (byte) 0);
							next++;
						}
					}
					Player.mhotkey[i][j] = key;
				}
			}
			MainItem.setAddHotKey((byte) 0, true);
			MainItem.setAddHotKey((byte) 1, true);
		}
		// Runs whether or not the record loaded.
		MsgDialog.setAutoBuffSkill();
	}

	@Override
	public void paint(mGraphics g) {
		mFont.tahoma_7_white.drawString(g, T.diemkynang + Player.diemKyNang, xBegin + 2, yBegin + 3, 0, true);
		// Re-laying out first keeps XYpaint from being indexed past the skills.
		if (XYpaint.length != vecPaintSkill.size()) {
			init();
		}
		if (((!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null) || longwidth > 0)
				&& timePaintInfo > timeRequest && vecListCmd != null) {
			for (int i = 0; i < vecListCmd.size(); i++) {
				iCommand c = (iCommand) vecListCmd.elementAt(i);
				c.paint(g, c.xCmd, c.yCmd);
			}
		}
		// Clipped below the points line, and shifted up by the camera so the tree scrolls.
		g.setClip(xBegin, yBegin + GameCanvas.hText + 2, wblack, hblack - 2 - GameCanvas.hText);
		g.saveCanvas();
		g.ClipRec(xBegin, yBegin + GameCanvas.hText + 2, wblack, hblack - 2 - GameCanvas.hText);
		g.translate(0, -GameScreen_2.cameraSub.yCam);
		for (int i = 0; i < XYpaint.length; i++) {
			Skill_2 sk = (Skill_2) vecPaintSkill.elementAt(i);
			paintLine(g, i);
			int x = XYpaint[i][0] - sizeKill / 2;
			int y = XYpaint[i][1];
			g.setColor(0xff7B6C5C);
			g.fillRect(x, y, sizeKill, sizeKill, true);
			sk.paint(g, XYpaint[i][0], y + sizeKill / 2, 3);
			g.drawImage(AvMain.imgHotKey, x, y, 0, true);
			// A lock icon marks skills above the player's level.
			if (GameScreen_2.player.Lv < sk.lvMin) {
				g.drawImage(AvMain.imgLock, XYpaint[i][0], y + sizeKill / 2, 3, true);
			}
			int lv = Player.mCurentLvSkill[sk.Id];
			// Level 3 with a bonus of 2 reads "3+2"; an unlearned skill shows "0" with no bonus.
			String strLv = lv + (Player.mPlusLvSkill[sk.Id] > 0 && lv > 0 ? "+" + Player.mPlusLvSkill[sk.Id] : "");
			mFont.tahoma_7b_white.drawString(g, strLv, x + sizeKill + 3, y + sizeKill - GameCanvas.hText, 0, true);
			if (i == idSelect && Focus == 1) {
				g.drawImage(AvMain.imgSelect_1, x - 2, y - 2, 0, true);
			}
		}
		mGraphics.resetTransAndroid(g);
		g.restoreCanvas();
		g.endClip();
		if (((!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null) || longwidth > 0)
				&& timePaintInfo > timeRequest) {
			paintPopupContent(g, false);
		}
	}

	public void paintLine(mGraphics g, int i) {
		g.setColor(color[6]);
		if (stylePaint[i] == 0) {
			// A straight line from the cell's bottom down toward the skill two further on, in the
			// same column.
			g.fillRect(XYpaint[i][0], XYpaint[i][1] + sizeKill, 1, sizeKill + hKill * 2, true);
		} else if (stylePaint[i] == 1) {
			// the fork from the first skill to the two below it
			g.fillRect(XYpaint[i][0], XYpaint[i][1] + sizeKill, 1, sizeKill / 2, true);
			// The crossbar spans 4*w8 + 1 pixels centred under the first skill, and the two drops
			// fall from its ends to the first pair.
			g.fillRect(XYpaint[i][0] - w8 * 2, XYpaint[i][1] + sizeKill + sizeKill / 2, w8 * 4 + 1, 1, true);
			g.fillRect(XYpaint[i][0] - w8 * 2, XYpaint[i][1] + sizeKill + sizeKill / 2 + 1, 1, sizeKill / 2, true);
			g.fillRect(XYpaint[i][0] + w8 * 2, XYpaint[i][1] + sizeKill + sizeKill / 2 + 1, 1, sizeKill / 2, true);
		}
	}

	@Override
	public void setPaintInfo() {
		Skill_2 sk = getSkillSelect();
		if (sk == null) {
			timePaintInfo = 0;
			return;
		}
		name = sk.name;
		colorName = 0;
		mContent = sk.getContent();
		mcolor = null;
		mSubContent = null;
		mPlusContent = null;
		listContent = null;
		int sizeContent = mContent.length;
		if (longwidth > 0) {
			cmdListBig();
			int lim = GameCanvas.hText * sizeContent - (hMaxContent - hcmd);
			listContent = new ListNew(xlongwidth, ylongwidth, longwidth, hMaxContent - hcmd, 0, 0, lim > 0 ? lim : 0);
		} else {
			wContent = 130;
			xCon = XYpaint[idSelect][0] - 45;
			if (xCon < 2) {
				xCon = 2;
			} else if (xCon + wContent > GameCanvas.w) {
				xCon = GameCanvas.w - wContent;
			}
			int yCore = XYpaint[idSelect][1] - GameScreen_2.cameraSub.yCam;
			if (yCore < yBegin + hblack / 2) {
				yCon = yCore + sizeKill + 2;
			} else {
				// Above the cell, room is left for the title line plus each content line and 10
				// pixels.
				yCon = yCore - GameCanvas.hText * (sizeContent + 1) - 10;
			}
			if (yCon < 2) {
				yCon = 2;
			}
			if (GameCanvas.hText * sizeContent > hMaxContent) {
				listContent = new ListNew(xCon, yCon, wContent, hMaxContent, 0, 0,
						GameCanvas.hText * sizeContent - hMaxContent);
			}
		}
	}

	@Override
	public void update() {
		if (Focus != 1) {
			timePaintInfo = 0;
			return;
		}
		if (listContent != null) {
			listContent.moveCamera();
		}
		if (timePaintInfo < timeRequest + 2) {
			timePaintInfo++;
			if (timePaintInfo == timeRequest) {
				setPaintInfo();
			}
		} else if (getSkillSelect() != null && getSkillSelect().mcontent == null) {
			// the skill's lines were dropped (Skill_2.resetContent: its level changed): shown anew
			setPaintInfo();
		}
		// Touch scrolls through list; keys move the camera toward its target.
		if (GameCanvas.isTouch) {
			list.moveCamera();
		} else {
			GameScreen_2.cameraSub.UpdateCamera();
		}
	}

	@Override
	public void updatePointer() {
		// A drag inside the popup scrolls only the popup; any other drag scrolls the tree and
		// copies the offset to the camera.
		boolean isList = false;
		if (listContent != null && GameCanvas.isPoint(listContent.x, listContent.y, listContent.maxW, listContent.maxH)) {
			listContent.update_Pos_UP_DOWN();
			isList = true;
		}
		if (!isList) {
			list.update_Pos_UP_DOWN();
			MainScreen.cameraSub.yCam = list.cmx;
		}
		if (!isList && GameCanvas.isPointSelect(xBegin, yBegin, wblack, hblack)) {
			for (int i = 0; i < XYpaint.length; i++) {
				// Hit boxes are 2 pixels larger on each side and shifted by the camera.
				if (GameCanvas.isPoint(XYpaint[i][0] - sizeKill / 2 - 2,
						XYpaint[i][1] - 2 - MainScreen.cameraSub.yCam, sizeKill + 4, sizeKill + 4)) {
					Focus = 1;
					if (i != idSelect) {
						idSelect = i;
						timePaintInfo = 0;
						listContent = null;
						vecListCmd = null;
					} else if (longwidth == 0) {
						// a second tap on the skill opens its commands
						mVector menu = doMenu();
						if (menu.size() > 0) {
							GameCanvas.menu2.startAt(menu, 2, T.kynang, false, null);
						}
					}
					GameCanvas.isPointerSelect = false;
					cmdListBig();
					break;
				}
			}
			// Any tap in the tab's area is consumed, even one between cells.
			GameCanvas.isPointerSelect = false;
		}
		if (vecListCmd != null && timePaintInfo > timeRequest) {
			for (int i = 0; i < vecListCmd.size(); i++) {
				((iCommand) vecListCmd.elementAt(i)).updatePointer();
			}
		}
		super.updatePointer();
	}

	@Override
	public void updatekey() {
		int num = vecPaintSkill.size();
		int select = idSelect;
		// With a popup open, up and down scroll it by one text line, kept between 0 and cmxLim.
		if (listContent != null && (GameCanvas.keyMyHold[2] || GameCanvas.keyMyHold[8])) {
			if (GameCanvas.keyMyHold[2]) {
				listContent.cmtoX = listContent.cmtoX > GameCanvas.hText ? listContent.cmtoX - GameCanvas.hText : 0;
			} else {
				listContent.cmtoX = listContent.cmtoX + GameCanvas.hText < listContent.cmxLim
						? listContent.cmtoX + GameCanvas.hText : listContent.cmxLim;
			}
			GameCanvas.clearKeyHold();
		} else if (GameCanvas.keyMyHold[2]) {
			// Up moves one row in the same column, e.g. 3 to 1, and anything at 2 or below goes to
			// 0.
			idSelect = idSelect <= 2 ? 0 : idSelect - 2;
			GameCanvas.clearKeyHold(2);
		} else if (GameCanvas.keyMyHold[8]) {
			// Down from the first skill goes to the left one below it (1); otherwise it moves one
			// row down (+2).
			idSelect = idSelect == 0 ? 1 : idSelect + 2;
			GameCanvas.clearKeyHold(8);
		} else if (GameCanvas.keyMyHold[4]) {
			if (idSelect <= 0) {
				Focus = 0;
			} else {
				idSelect--;
			}
			GameCanvas.clearKeyHold(4);
		} else if (GameCanvas.keyMyHold[6]) {
			idSelect++;
			GameCanvas.clearKeyHold(6);
		} else if (GameCanvas.keyMyHold[5]) {
			GameCanvas.clearKeyHold(5);
			GameCanvas.clearKeyPressed(5);
			mVector menu = doMenu();
			if (menu.size() > 0) {
				GameCanvas.menu2.startAt(menu, 2, T.kynang, false, null);
			}
		}
		// A new selection restarts the popup and moves the camera so the selected row sits half a
		// screen below the top.
		if (num > 0 && idSelect >= 0) {
			idSelect = resetSelect(idSelect, num - 1, false);
			if (idSelect != select) {
				TabScreenNew.timeRepaint = 10;
				timePaintInfo = 0;
				listContent = null;
				MainScreen.cameraSub.moveCamera(0, XYpaint[idSelect][1] - yBegin - hblack / 2);
			}
		}
		super.updatekey();
	}
}
