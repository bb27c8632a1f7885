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

	/** The middle of the game screen's quick-menu button. */
	public static int[] quickMenu() {
		int[] pos = PaintInfoGameScreen.mPosOther[4], size = PaintInfoGameScreen.mSizeImgOther[4];
		return new int[] { pos[0] + size[0] / 2, pos[1] + size[1] / 2 };
	}

	public static TField charName() {
		return GameCanvas.createChar.tfNameChar;
	}
}
