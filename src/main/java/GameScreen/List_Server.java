package GameScreen;

import CLib.mFont;
import CLib.mGraphics;

import BraviVik.ListNew;
import BraviVik.iCommand;

import Main.GameCanvas;

import Model.T;

import netcommand.global.GlobalService;

/**
 * A list the server sends a page at a time (command 56), laid over the screen it was opened
 * from: a title, the rows of the page, and commands to the page before and after, which ask the
 * server for it with GlobalService.set_Page.
 */
public class List_Server extends MainScreen {

	static List_Server instance;

	public static List_Server gI() {
		if (instance == null) {
			instance = new List_Server();
		}
		return instance;
	}

	static final int CMD_CLOSE = -1;
	static final int CMD_BACK_PAGE = 0;
	static final int CMD_NEXT_PAGE = 1;

	public String title = "";
	/** The rows of the page, each wrapped to the width. */
	String[][] mRows = new String[0][];
	/** Page shown (from 0) and the number of pages. */
	public int page, maxPage;
	int x, y, w, h, yList, hList, hContent;
	ListNew list;
	iCommand cmdClose, cmdBackPage, cmdNextPage;

	public List_Server() {
		cmdClose = new iCommand(T.close, CMD_CLOSE);
		cmdBackPage = new iCommand(T.vetruoc, CMD_BACK_PAGE, this);
		cmdNextPage = new iCommand(T.toitruoc, CMD_NEXT_PAGE, this);
		w = 200;
		if (w > GameCanvas.w - 20) {
			w = GameCanvas.w - 20;
		}
		x = GameCanvas.hw - w / 2;
		h = GameCanvas.h * 3 / 5;
		y = GameCanvas.hh - h / 2 - (GameCanvas.isTouch ? iCommand.hButtonCmd / 2 : 0);
		yList = y + GameCanvas.hCommand + 2;
		hList = h - GameCanvas.hCommand - 4;
		if (GameCanvas.isTouch) {
			cmdClose.setPos(x + w - 12, y + 10, PaintInfoGameScreen.fraCloseMenu, "");
			int yButton = y + h + 4 + iCommand.hButtonCmd / 2;
			cmdBackPage.setPos(x + w / 4, yButton, null, cmdBackPage.caption);
			cmdNextPage.setPos(x + w * 3 / 4, yButton, null, cmdNextPage.caption);
		}
		right = cmdClose;
	}

	/**
	 * Takes page (from 0) of maxPage pages of the list title and shows it over the current screen
	 * if it is not shown yet. Called by the reader of command 56.
	 */
	public void setInfo(String title, String[] rows, int page, int maxPage) {
		this.title = title;
		this.page = page;
		this.maxPage = maxPage;
		mRows = new String[rows.length][];
		hContent = 0;
		for (int i = 0; i < rows.length; i++) {
			mRows[i] = mFont.tahoma_7_white.splitFontArray(rows[i], w - 16);
			hContent += mRows[i].length * GameCanvas.hText + 4;
		}
		list = new ListNew(x, yList, w, hList, 0, rows.length, hContent - hList);
		cmdBackPage.caption = T.vetruoc + page;
		cmdNextPage.caption = T.toitruoc + (page + 2);
		if (!GameCanvas.isTouch) {
			left = page > 0 ? cmdBackPage : null;
			center = page < maxPage - 1 ? cmdNextPage : null;
		}
		if (GameCanvas.currentScreen != this) {
			Show(GameCanvas.currentScreen);
		}
	}

	@Override
	public void commandPointer(int index, int subIndex) {
		switch (index) {
			case CMD_BACK_PAGE:
				GlobalService.gI().set_Page((byte) (page - 1));
				break;
			case CMD_NEXT_PAGE:
				GlobalService.gI().set_Page((byte) (page + 1));
				break;
		}
	}

	@Override
	public void commandTab(int index, int subIndex) {
		if (index == CMD_CLOSE) {
			if (lastScreen.lastScreen != null) {
				lastScreen.Show(lastScreen.lastScreen);
			} else {
				lastScreen.Show();
			}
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
		paintFormList(g, x, y, w, h, title);
		g.setClip(x, yList, w, hList);
		g.translate(0, -list.cmx);
		int yRow = yList + 2;
		for (int i = 0; i < mRows.length; i++) {
			for (int j = 0; j < mRows[i].length; j++) {
				mFont.tahoma_7_white.drawString(g, mRows[i][j], x + 8, yRow, 0, true);
				yRow += GameCanvas.hText;
			}
			yRow += 4;
			if (i < mRows.length - 1) {
				g.setColor(color[4]);
				g.fillRect(x + 8, yRow - 3, w - 16, 1, true);
			}
		}
		GameCanvas.resetTrans(g);
		mFont.tahoma_7b_white.drawString(g, (page + 1) + "/" + maxPage, x + w - 8, y + h - GameCanvas.hText, 1, true);
		if (GameCanvas.isTouch) {
			if (page > 0) {
				cmdBackPage.paint(g, cmdBackPage.xCmd, cmdBackPage.yCmd);
			}
			if (page < maxPage - 1) {
				cmdNextPage.paint(g, cmdNextPage.xCmd, cmdNextPage.yCmd);
			}
		}
		super.paint(g);
	}

	@Override
	public void update() {
		lastScreen.update();
		list.moveCamera();
	}

	@Override
	public void updatePointer() {
		list.update_Pos_UP_DOWN();
		if (page > 0) {
			cmdBackPage.updatePointer();
		}
		if (page < maxPage - 1) {
			cmdNextPage.updatePointer();
		}
		super.updatePointer();
	}

	@Override
	public void updatekey() {
		// Keys 2 and 8 scroll the page a line at a time.
		if (GameCanvas.keyMyHold[2]) {
			list.cmtoX -= GameCanvas.hText;
			if (list.cmtoX < 0) {
				list.cmtoX = 0;
			}
			GameCanvas.clearKeyHold(2);
		} else if (GameCanvas.keyMyHold[8]) {
			list.cmtoX += GameCanvas.hText;
			if (list.cmtoX > list.cmxLim) {
				list.cmtoX = list.cmxLim;
			}
			GameCanvas.clearKeyHold(8);
		}
		super.updatekey();
	}
}
