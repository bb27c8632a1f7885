package GameScreen;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mVector;

import GameObjects.MainEvent;

import BraviVik.ListNew;
import BraviVik.iCommand;

import Main.GameCanvas;

import Model.T;

/**
 * The inbox of invites and messages (friend, party, trade, duel, clan invites and chats), laid
 * over the screen it was opened from. Each new one also goes to vecEventShow, the queue of the
 * banner that PaintInfoGameScreen slides down; PaintInfoGameScreen.numMess counts those still
 * waiting for an answer.
 */
public class EventScreen extends MainScreen {

	/** The banner's queue; PaintInfoGameScreen takes them off as it shows them. */
	public static mVector vecEventShow = new mVector("EventScreen vecEventShow");
	/** The inbox. */
	public static mVector vecEvent = new mVector("EventScreen vecEvent");

	static final int CMD_CLOSE = -1;
	static final int CMD_OPEN = 0;
	static final int CMD_ACCEPT = 1;
	static final int CMD_REFUSE = 2;

	public int idSelect;
	int x, y, w, h, hItem, yList, hList;
	ListNew list;
	iCommand cmdClose, cmdOpen, cmdAccept;

	public EventScreen() {
		cmdClose = new iCommand(T.close, CMD_CLOSE);
		cmdOpen = new iCommand(T.select, CMD_OPEN);
		cmdAccept = new iCommand(T.yes, CMD_ACCEPT);
		init();
	}

	/**
	 * Puts a new invite or message in the inbox and in the banner's queue.
	 */
	public static void addEvent(MainEvent event) {
		vecEvent.addElement(event);
		vecEventShow.addElement(event);
		countMess();
	}

	/**
	 * Drops the answered ones and counts those left.
	 */
	static void countMess() {
		for (int i = vecEvent.size() - 1; i >= 0; i--) {
			if (((MainEvent) vecEvent.elementAt(i)).isRemove) {
				vecEvent.removeElementAt(i);
			}
		}
		PaintInfoGameScreen.numMess = vecEvent.size();
	}

	/**
	 * The waiting event from name of type (MainEvent.KET_BAN...), or null.
	 */
	public static MainEvent setEvent(String name, byte type) {
		int index = setIndexEvent(name, type);
		if (index < 0) {
			return null;
		}
		return (MainEvent) vecEvent.elementAt(index);
	}

	/**
	 * Where the waiting event from name of type stands in the inbox, or -1.
	 */
	public static int setIndexEvent(String name, byte type) {
		countMess();
		for (int i = 0; i < vecEvent.size(); i++) {
			MainEvent event = (MainEvent) vecEvent.elementAt(i);
			if (event.IDCmd == type && event.nameEvent.equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Lays the inbox out for the events it holds now; idSelect is kept when still in range.
	 */
	public void init() {
		countMess();
		if (idSelect >= vecEvent.size()) {
			idSelect = vecEvent.size() - 1;
		}
		if (idSelect < 0) {
			idSelect = 0;
		}
		w = 200;
		if (w > GameCanvas.w - 20) {
			w = GameCanvas.w - 20;
		}
		hItem = GameCanvas.hText * 2 + 4;
		int nShow = vecEvent.size();
		if (nShow < 1) {
			nShow = 1;
		}
		// At most as many rows as fit in 3/5 of the screen; the rest scrolls.
		int maxRow = (GameCanvas.h * 3 / 5) / hItem;
		if (nShow > maxRow) {
			nShow = maxRow;
		}
		hList = nShow * hItem;
		h = GameCanvas.hCommand + hList + 4;
		x = GameCanvas.hw - w / 2;
		y = GameCanvas.hh - h / 2;
		yList = y + GameCanvas.hCommand + 2;
		list = new ListNew(x, yList, w, hList, hItem, vecEvent.size(), vecEvent.size() * hItem - hList);
		if (GameCanvas.isTouch) {
			cmdClose.setPos(x + w - 12, y + 10, PaintInfoGameScreen.fraCloseMenu, "");
			left = null;
			center = null;
		} else {
			left = vecEvent.size() > 0 ? cmdAccept : null;
			center = vecEvent.size() > 0 ? cmdOpen : null;
		}
		right = cmdClose;
	}

	public void setCaptionCmd() {
		if (!GameCanvas.isTouch) {
			cmdClose.caption = T.close;
		}
		cmdOpen.caption = T.select;
		cmdAccept.caption = T.yes;
	}

	/**
	 * Answers event: with accept, yes at once through MainEvent (the matching GlobalService
	 * request); otherwise the player is asked, yes, no (and for a duel, the challenger's info).
	 * A chat opens the chat box.
	 */
	public void doEvent(boolean accept, MainEvent event) {
		if (event.IDCmd == MainEvent.CHAT) {
			event.isRemove = true;
			countMess();
			GameCanvas.start_Chat_Dialog();
			return;
		}
		if (accept) {
			event.commandPointer(event.IDCmd, 1);
			countMess();
			return;
		}
		mVector menu = new mVector("EventScreen menu");
		menu.addElement(new iCommand(T.yes, event.IDCmd, 1, event));
		if (event.IDCmd == MainEvent.THACH_DAU) {
			menu.addElement(new iCommand(T.info, event.IDCmd, 2, event));
		}
		menu.addElement(new iCommand(T.tuchoi, CMD_REFUSE, event, this));
		GameCanvas.start_Select_Dialog(event.nameEvent + ": " + event.contentEvent, menu);
	}

	/**
	 * The refuse choice of doEvent's question: the event is dropped with no answer sent.
	 */
	@Override
	public void commandPointer(int index, Object p) {
		if (index == CMD_REFUSE) {
			((MainEvent) p).isRemove = true;
			countMess();
			GameCanvas.end_Dialog();
		}
	}

	@Override
	public void commandTab(int index, int subIndex) {
		switch (index) {
			case CMD_CLOSE:
				if (lastScreen.lastScreen != null) {
					lastScreen.Show(lastScreen.lastScreen);
				} else {
					lastScreen.Show();
				}
				break;
			case CMD_OPEN:
				if (idSelect < vecEvent.size()) {
					doEvent(false, (MainEvent) vecEvent.elementAt(idSelect));
				}
				break;
			case CMD_ACCEPT:
				if (idSelect < vecEvent.size()) {
					doEvent(true, (MainEvent) vecEvent.elementAt(idSelect));
				}
				break;
		}
		super.commandTab(index, subIndex);
	}

	@Override
	public void paint(mGraphics g) {
		lastScreen.paint(g);
		if (GameCanvas.currentScreen != this) {
			return;
		}
		GameCanvas.resetTrans(g);
		paintFormList(g, x, y, w, h, T.mevent);
		if (vecEvent.size() == 0) {
			mFont.tahoma_7_white.drawString(g, T.noEvent, GameCanvas.hw, yList + hList / 2 - 6, 2, false);
		} else {
			g.setClip(x, yList, w, hList);
			g.translate(0, -list.cmx);
			for (int i = 0; i < vecEvent.size(); i++) {
				MainEvent event = (MainEvent) vecEvent.elementAt(i);
				int yRow = yList + i * hItem;
				if (i == idSelect) {
					paintSelect(g, x + 2, yRow + 1, w - 4, hItem - 2);
				}
				PaintInfoGameScreen.fraEvent.drawFrame(event.IDCmd * 2, x + 16, yRow + hItem / 2, 0, 3, g);
				mFont.tahoma_7b_white.drawString(g, event.nameEvent, x + 32, yRow + 2, 0, true);
				mFont.tahoma_7_white.drawString(g, event.contentEvent, x + 32, yRow + 2 + GameCanvas.hText, 0, true);
				if (i < vecEvent.size() - 1) {
					g.setColor(color[4]);
					g.fillRect(x + 8, yRow + hItem - 1, w - 16, 1, true);
				}
			}
			GameCanvas.resetTrans(g);
		}
		super.paint(g);
	}

	@Override
	public void update() {
		lastScreen.update();
		int size = vecEvent.size();
		countMess();
		// Answers taken out of the inbox change its size, and with it the layout.
		if (size != vecEvent.size()) {
			init();
		}
		list.moveCamera();
	}

	@Override
	public void updatePointer() {
		list.update_Pos_UP_DOWN();
		if (GameCanvas.isPointSelect(x, yList, w, hList)) {
			int index = (GameCanvas.py - yList + list.cmx) / hItem;
			GameCanvas.isPointerSelect = false;
			if (index >= 0 && index < vecEvent.size()) {
				idSelect = index;
				doEvent(false, (MainEvent) vecEvent.elementAt(idSelect));
			}
		}
		super.updatePointer();
	}

	@Override
	public void updatekey() {
		int size = vecEvent.size();
		if (size > 0) {
			if (GameCanvas.keyMyHold[2]) {
				idSelect--;
				GameCanvas.clearKeyHold(2);
			} else if (GameCanvas.keyMyHold[8]) {
				idSelect++;
				GameCanvas.clearKeyHold(8);
			}
			idSelect = resetSelect(idSelect, size - 1, true);
			// Keeps the selected row in view.
			if (idSelect * hItem < list.cmtoX) {
				list.cmtoX = idSelect * hItem;
			} else if ((idSelect + 1) * hItem > list.cmtoX + hList) {
				list.cmtoX = (idSelect + 1) * hItem - hList;
			}
		}
		super.updatekey();
	}
}
