package GameScreen;

import CLib.TField;

import BraviVik.iCommand;

import Main.GameCanvas;

/** Test helper: the fields and buttons of the screens on the way in, as a player sees them. */
public class Screens {

	public static TField user() {
		return GameCanvas.login.tfUser;
	}

	public static TField pass() {
		return GameCanvas.login.tfPass;
	}

	public static iCommand loginButton() {
		return GameCanvas.login.cmdLogin;
	}

	public static iCommand registerButton() {
		return GameCanvas.login.cmdRegister;
	}

	public static iCommand serverButton() {
		return GameCanvas.login.cmdServer;
	}

	/** The middle of the remember-me row, which toggles it. */
	public static int[] rememberRow() {
		LoginScreen l = GameCanvas.login;
		return new int[] { l.xPanel + l.wPanel / 2, l.yPanel + 8 + l.hRow * 2 + l.hRow / 2 - 2 };
	}

	public static boolean isRemember() {
		return GameCanvas.login.isRemember;
	}

	/** Where slot i of the character screen is tapped (its character, or its create label). */
	public static int[] slot(int i) {
		int[] s = GameCanvas.selectChar.mShadow[i];
		return new int[] { s[0] + 20, s[1] - 20 };
	}

	/** The middle of row i of the server list. */
	public static int[] serverRow(int i) {
		List_Ip_Server_Screen l = GameCanvas.listIp;
		return new int[] { l.x + l.w / 2, l.y + l.hItem / 2 + l.hItem * i - l.list.cmx };
	}

	/** The middle of the game screen's menu button (the tabs: bag, equipment, skills...). */
	public static int[] menuButton() {
		int[] pos = PaintInfoGameScreen.mPosOther[0], size = PaintInfoGameScreen.mSizeImgOther[0];
		return new int[] { pos[0] + size[0] / 2, pos[1] + size[1] / 2 };
	}

	/** The middle of the big hotkey button: attack, or talk while an NPC is focused. */
	public static int[] fireButton() {
		return new int[] { PaintInfoGameScreen.xPointKill, PaintInfoGameScreen.yPointKill };
	}

	/** The middle of the game screen's chat button (a tap: the chat line; held: quick chat). */
	public static int[] chatButton() {
		int[] pos = PaintInfoGameScreen.mPosOther[1], size = PaintInfoGameScreen.mSizeImgOther[1];
		return new int[] { pos[0] + size[0] / 2, pos[1] + size[1] / 2 };
	}

	/** The middle of the game screen's message icon (the inbox, while it holds something). */
	public static int[] inboxButton() {
		return new int[] { PaintInfoGameScreen.xMess + 8, PaintInfoGameScreen.yMess + 6 };
	}

	/** The middle of the quick menu's icon whose name (shown while pressed) is name, or null. */
	public static int[] quickItem(String name) {
		Model.Menu2 m = GameCanvas.menu2;
		for (int i = 0; i < m.menuItems.size(); i++) {
			iCommand c = (iCommand) m.menuItems.elementAt(i);
			if (name.equals(c.clickCaption)) {
				return new int[] { c.xCmd - Model.Menu2.cmx, c.yCmd };
			}
		}
		return null;
	}

	/** The middle of row i of the list menu shown (Menu2), as it scrolls now. */
	public static int[] menuRow(int i) {
		Model.Menu2 m = GameCanvas.menu2;
		return new int[] { m.menuX + m.w / 2, m.menuY + m.menuW * i + m.menuW / 2 - Model.Menu2.cmx };
	}

	/** The middle of tab i of a tab screen (the tabs stand one under the other on the left). */
	public static int[] tab(int i) {
		BraviVik.MainTabNew t = BraviVik.MainTabNew.gI();
		return new int[] { t.xTab + BraviVik.MainTabNew.wOneItem / 2,
				t.yTab + GameCanvas.h / 5 + BraviVik.MainTabNew.wOneItem * i + BraviVik.MainTabNew.wOneItem / 2 };
	}

	/** The middle of the game screen's HUD button i (PaintInfoGameScreen.mPosOther). */
	public static int[] hudButton(int i) {
		int[] pos = PaintInfoGameScreen.mPosOther[i], size = PaintInfoGameScreen.mSizeImgOther[i];
		return new int[] { pos[0] + size[0] / 2, pos[1] + size[1] / 2 };
	}

	/** The middle of the figure of the player Info_Other_Player shows (a tap: its talk menu). */
	public static int[] otherPlayerFigure() {
		Info_Other_Player s = GameCanvas.info_other_player;
		return new int[] { s.xbegin + s.wScreen / 2, s.ybegin + 60 };
	}

	/** The middle of cell i of one's own bag on the trade screen (Buy_Sell_Screen). */
	public static int[] tradeCell(int i) {
		Buy_Sell_Screen s = GameCanvas.buy_sell;
		int w = BraviVik.MainTabNew.wOneItem, y = s.yDia + w + (s.isSmall ? 0 : GameCanvas.hCommand);
		return new int[] { s.xDia + w * 4 + i % 3 * w + w / 2, y + i / 3 * w + w / 2 - s.cameraDia.yCam };
	}

	/** The rows of the page of the server's list (List_Server) shown, each row's lines joined. */
	public static String[] listRows() {
		String[][] rows = List_Server.gI().mRows;
		String[] s = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			s[i] = String.join(" ", rows[i]);
		}
		return s;
	}

	/** The server's list's buttons: -1 close, 0 the page before, 1 the page after. */
	public static iCommand listButton(int which) {
		List_Server l = List_Server.gI();
		return which < 0 ? l.cmdClose : which == 0 ? l.cmdBackPage : l.cmdNextPage;
	}

	/** The quest's map (MapScr): the map of its target (-1 none) and the quest named. */
	public static Object[] questMap() {
		return new Object[] { MapScr.gI().idMapQuest, MapScr.gI().nameQuest };
	}

	/** The middle of the game screen's quick-menu button. */
	public static int[] quickMenu() {
		int[] pos = PaintInfoGameScreen.mPosOther[4], size = PaintInfoGameScreen.mSizeImgOther[4];
		return new int[] { pos[0] + size[0] / 2, pos[1] + size[1] / 2 };
	}

	public static TField charName() {
		return GameCanvas.createChar.tfNameChar;
	}

	/** The arena status the HUD shows (UpdateInfoArena): fighters and kills of each side's slot. */
	public static int[][] arenaStatus() {
		PaintInfoGameScreen s = GameScreen_2.infoGame;
		int[][] v = new int[2][s.totalPlayer.length];
		for (int i = 0; i < v[0].length; i++) {
			v[0][i] = s.totalPlayer[i];
			v[1][i] = s.totalHouse[i];
		}
		return v;
	}
}
