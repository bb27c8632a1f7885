package BraviVik;

import CLib.TField;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mVector;

import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;

import Main.GameCanvas;

import Model.T;

import netcommand.global.GlobalService;

/**
 * The chat tabs, shown as GameCanvas's sub-dialog: the incoming tab (public lines, world notices)
 * first, then one tab per player talked to privately, the clan tab (T.tabBangHoi) and the party
 * tab (T.party). A line typed in the incoming tab is said aloud (chatPopup); in any other tab it
 * goes through chatTab with the tab's name, which for the clan and party tabs is that label.
 */
public class MsgChat extends MainDialog {

	public static TField textf;
	public static iCommand cmdChat = new iCommand(T.chat, new IAction() {
		public void perform() {
			GameCanvas.msgchat.sendChat();
		}
	});
	/**
	 * Lines kept per tab; older ones are dropped first.
	 */
	public static final int MAX_LINE = 50;

	mVector vecTab = new mVector("MsgChat vecTab");
	int indexTab = 0;
	int hTab = 20;
	int yList, hList;
	ListNew list;
	boolean isDragList;
	iCommand cmdClose, cmdDelTab;

	/**
	 * One tab: its name and its lines, each kept already wrapped with the color of its kind.
	 */
	static class ChatTab {
		String name;
		mVector vecLine = new mVector("MsgChat vecLine");
		mVector vecColor = new mVector("MsgChat vecColor");
		boolean isNew;

		ChatTab(String name) {
			this.name = name;
		}
	}

	public MsgChat() {
		cmdClose = new iCommand(T.trora, -1, this);
		cmdDelTab = new iCommand(T.delTabChat, 1, this);
		vecTab.addElement(new ChatTab(T.tinden));
		setLayout();
	}

	private void setLayout() {
		wDia = GameCanvas.w - 20;
		if (wDia > 300) {
			wDia = 300;
		}
		hDia = GameCanvas.h / 4 * 3;
		xDia = GameCanvas.hw - wDia / 2;
		yDia = (GameCanvas.h - hDia) / 2;
		if (GameCanvas.isTouch) {
			yDia = 4;
		}
		numw = (wDia - 6) / 32;
		numh = (hDia - 6) / 32;
		yList = yDia + GameCanvas.hCommand + hTab + 4;
		hList = hDia - GameCanvas.hCommand - hTab - TField.getHeight() - 16;
		if (GameCanvas.isTouch) {
			hList -= iCommand.hButtonCmd + 4;
		}
	}

	private ChatTab getTab(String name) {
		for (int i = 0; i < vecTab.size(); i++) {
			ChatTab tab = (ChatTab) vecTab.elementAt(i);
			if (tab.name.compareTo(name) == 0) {
				return tab;
			}
		}
		return null;
	}

	private ChatTab getCurrentTab() {
		if (indexTab < 0 || indexTab >= vecTab.size()) {
			indexTab = 0;
		}
		return (ChatTab) vecTab.elementAt(indexTab);
	}

	/**
	 * Adds the line name + text to tab (opening the tab if it is new); an empty text only opens
	 * it. type 1 is a notice or a public line, drawn in yellow; 0 is a talk line. isFocus makes
	 * the tab the current one, otherwise it is marked as having news.
	 */
	public void addNewChat(String tab, String name, String text, byte type, boolean isFocus) {
		if (tab == null) {
			return;
		}
		ChatTab chat = getTab(tab);
		if (chat == null) {
			chat = new ChatTab(tab);
			vecTab.addElement(chat);
		}
		if (text != null && text.length() > 0) {
			String[] lines = mFont.tahoma_7_white.splitFontArray((name == null ? "" : name) + text, wDia - 20);
			Integer color = Integer.valueOf(type == 1 ? MainTabNew.COLOR_YELLOW : MainTabNew.COLOR_WHITE);
			for (int i = 0; i < lines.length; i++) {
				chat.vecLine.addElement(lines[i]);
				chat.vecColor.addElement(color);
			}
			while (chat.vecLine.size() > MAX_LINE) {
				chat.vecLine.removeElementAt(0);
				chat.vecColor.removeElementAt(0);
			}
		}
		if (isFocus) {
			indexTab = vecTab.indexOf(chat);
			chat.isNew = false;
		} else if (text != null && text.length() > 0
				&& !(GameCanvas.subDialog == this && chat == getCurrentTab())) {
			chat.isNew = true;
		}
		if (GameCanvas.subDialog == this && chat == getCurrentTab()) {
			setList(true);
		}
	}

	/**
	 * Drops the lines past MAX_LINE and closes the tabs left empty, apart from the incoming tab
	 * and the current one.
	 */
	public void checkRemoveText() {
		ChatTab current = getCurrentTab();
		for (int i = vecTab.size() - 1; i >= 0; i--) {
			ChatTab tab = (ChatTab) vecTab.elementAt(i);
			while (tab.vecLine.size() > MAX_LINE) {
				tab.vecLine.removeElementAt(0);
				tab.vecColor.removeElementAt(0);
			}
			if (i > 0 && tab != current && tab.vecLine.size() == 0) {
				vecTab.removeElementAt(i);
			}
		}
		indexTab = vecTab.indexOf(current);
	}

	/**
	 * Lays the box out again for the screen and sets the text field and commands.
	 */
	public void init() {
		setLayout();
		if (textf == null) {
			textf = new TField(xDia + 10, 0, wDia - 20);
			textf.setMaxTextLenght(70);
		}
		textf.x = xDia + 10;
		textf.y = yList + hList + 6;
		textf.width = wDia - 20;
		textf.setStringNull(T.chat);
		textf.setFocus(true);
		setCaptionCmd();
		left = center = right = null;
		if (GameCanvas.isTouch) {
			int y = yDia + hDia - iCommand.hButtonCmd / 2 - 5;
			cmdDelTab.setPos(xDia + wDia / 6, y, null, cmdDelTab.caption);
			cmdChat.setPos(xDia + wDia / 2, y, null, cmdChat.caption);
			cmdClose.setPos(xDia + wDia - 13, yDia + 10, PaintInfoGameScreen.fraCloseMenu, "");
			right = cmdClose;
		} else {
			right = cmdClose;
		}
		center = cmdChat;
		left = indexTab > 0 ? cmdDelTab : null;
		getCurrentTab().isNew = false;
		setList(true);
	}

	private void setList(boolean isEnd) {
		int lim = getCurrentTab().vecLine.size() * GameCanvas.hText - hList + 4;
		if (lim < 0) {
			lim = 0;
		}
		list = new ListNew(xDia, yList, wDia, hList, 0, 0, lim);
		if (isEnd) {
			list.cmx = list.cmtoX = lim;
		}
	}

	public void setCaptionCmd() {
		cmdChat.caption = T.chat;
		cmdClose.caption = GameCanvas.isTouch ? "" : T.trora;
		cmdDelTab.caption = T.delTabChat;
		((ChatTab) vecTab.elementAt(0)).name = T.tinden;
	}

	/**
	 * Sends the typed line from the current tab and shows it there.
	 */
	public void sendChat() {
		if (textf == null) {
			return;
		}
		String text = textf.getText();
		if (text == null || text.trim().length() == 0) {
			return;
		}
		if (indexTab == 0) {
			GameScreen_2.player.strChatPopup = text;
			GlobalService.gI().chatPopup(text);
		} else {
			String tab = getCurrentTab().name;
			GlobalService.gI().chatTab(tab, text);
			addNewChat(tab, GameScreen_2.player.name + ": ", text, (byte) 0, true);
		}
		textf.setText("");
	}

	private void selectTab(int index) {
		if (index == indexTab || index < 0 || index >= vecTab.size()) {
			return;
		}
		indexTab = index;
		getCurrentTab().isNew = false;
		left = indexTab > 0 ? cmdDelTab : null;
		setList(true);
	}

	@Override
	public void commandPointer(int index, int subIndex) {
		switch (index) {
		case -1:
			if (GameCanvas.subDialog == this) {
				GameCanvas.subDialog = null;
			}
			break;
		case 1:
			if (indexTab > 0) {
				vecTab.removeElementAt(indexTab);
				indexTab--;
				getCurrentTab().isNew = false;
				left = indexTab > 0 ? cmdDelTab : null;
				setList(true);
			}
			break;
		}
	}

	@Override
	public void keypress(int keyCode) {
		textf.keyPressed(keyCode);
		super.keypress(keyCode);
	}

	private int getWTab() {
		int w = (wDia - 8) / vecTab.size();
		return w > 70 ? 70 : w;
	}

	@Override
	public void paint(mGraphics g) {
		GameCanvas.resetTrans(g);
		paintFormList(g, xDia, yDia, wDia, hDia, T.tinnhan);
		int wTab = getWTab();
		int yTab = yDia + GameCanvas.hCommand + 2;
		for (int i = 0; i < vecTab.size(); i++) {
			ChatTab tab = (ChatTab) vecTab.elementAt(i);
			int x = xDia + 4 + i * wTab;
			if (i == indexTab) {
				paintSelect(g, x, yTab, wTab - 2, hTab);
			} else {
				paintRect(g, x, yTab, wTab - 2, hTab);
			}
			mFont font = i == indexTab ? mFont.tahoma_7b_black : mFont.tahoma_7_white;
			if (tab.isNew && GameCanvas.gameTick % 10 < 5) {
				font = mFont.tahoma_7b_yellow;
			}
			String name = tab.name;
			while (name.length() > 1 && font.getWidth(name) > wTab - 6) {
				name = name.substring(0, name.length() - 1);
			}
			font.drawString(g, name, x + wTab / 2 - 1, yTab + 4, 2, false);
		}
		ChatTab tab = getCurrentTab();
		g.setClip(xDia, yList, wDia, hList);
		g.saveCanvas();
		g.ClipRec(xDia, yList, wDia, hList);
		g.translate(0, -list.cmx);
		if (tab.vecLine.size() == 0) {
			mFont.tahoma_7_white.drawString(g, T.noMessage, xDia + wDia / 2, yList + 4, 2, false);
		}
		for (int i = 0; i < tab.vecLine.size(); i++) {
			int color = ((Integer) tab.vecColor.elementAt(i)).intValue();
			MainTabNew.setTextColor(color).drawString(g, (String) tab.vecLine.elementAt(i), xDia + 10,
					yList + 2 + i * GameCanvas.hText, 0, true);
		}
		mGraphics.resetTransAndroid(g);
		g.restoreCanvas();
		g.endClip();
		GameCanvas.resetTrans(g);
		textf.paint(g);
		if (GameCanvas.isTouch) {
			if (indexTab > 0) {
				cmdDelTab.paint(g, cmdDelTab.xCmd, cmdDelTab.yCmd);
			}
			cmdChat.paint(g, cmdChat.xCmd, cmdChat.yCmd);
			cmdClose.paint(g, cmdClose.xCmd, cmdClose.yCmd);
		} else {
			paintCmd(g);
		}
	}

	@Override
	public void update() {
		textf.update();
		if (GameCanvas.isTouch) {
			int wTab = getWTab();
			int yTab = yDia + GameCanvas.hCommand + 2;
			if (GameCanvas.isPointSelect(xDia + 4, yTab, wTab * vecTab.size(), hTab)) {
				GameCanvas.isPointerSelect = false;
				selectTab((GameCanvas.px - xDia - 4) / wTab);
			}
			if (GameCanvas.isPoint(xDia, yList, wDia, hList) || isDragList) {
				list.update_Pos_UP_DOWN();
				isDragList = GameCanvas.isPointerDown;
			}
			textf.updatePoiter();
			cmdChat.updatePointer();
			if (indexTab > 0) {
				cmdDelTab.updatePointer();
			}
			cmdClose.updatePointer();
		} else if (textf.getText().length() == 0 && (GameCanvas.keyMyHold[4] || GameCanvas.keyMyHold[6])) {
			selectTab(resetSelect(indexTab + (GameCanvas.keyMyHold[4] ? -1 : 1), vecTab.size() - 1, true));
			GameCanvas.clearKeyHold();
		} else if (GameCanvas.keyMyHold[2]) {
			list.cmtoX = list.cmtoX > GameCanvas.hText ? list.cmtoX - GameCanvas.hText : 0;
			GameCanvas.clearKeyHold(2);
		} else if (GameCanvas.keyMyHold[8]) {
			list.cmtoX = list.cmtoX + GameCanvas.hText < list.cmxLim ? list.cmtoX + GameCanvas.hText : list.cmxLim;
			GameCanvas.clearKeyHold(8);
		} else {
			updatekey();
		}
		list.moveCamera();
	}
}
