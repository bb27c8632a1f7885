package GameScreen;

import CLib.TField;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mImage;
import CLib.mSound;
import CLib.mSystem;
import CLib.mVector;

import BraviVik.iCommand;

import Main.GameCanvas;

import Map.BackGround;

import Model.CRes;
import Model.T;

import com.fensadex.knightageindo.TemMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import netcommand.global.GlobalService;

/**
 * The login screen: account name and password, remember-me, login and register, and the way to
 * the server list. The account typed last comes back from RMS on the next start (with its
 * password when remember-me is on), and the one sent last in this run is sent again by
 * checkLoginAgain after a server change or a forced wait.
 */
public class LoginScreen extends MainScreen {

	/**
	 * The game server's host. GameCanvas.connect dials it in place of the server list's host when
	 * set. It comes only from the setting game.server.host (a Java system property), read when
	 * the screen is built; null leaves the server list in charge.
	 */
	public static String ip = null;
	/**
	 * Screen layout sent with the login: 1 the large one, 2 once GameCanvas or MainTabNew find a
	 * small or 320-wide screen.
	 */
	public static byte indexInfoLogin = 1;
	/**
	 * The menu music (0 or 1) drawn at each showing; character select and create play the same.
	 */
	public static int MusicRandom = 0;
	/**
	 * Height of the server banner at the top, sliding in 4 px a frame up to 20.
	 */
	public static int hShowServer = 0;
	public static boolean isPaintHotLine = false;
	/**
	 * The game's logo, also drawn by the loading and character screens.
	 */
	public static mImage logo;
	/**
	 * Width of the hotline text, for its underline.
	 */
	public static int wLine;

	/** The account sent last in this run, which checkLoginAgain sends again. */
	static String userLogin, passLogin;

	static final byte CMD_LOGIN = 0;
	static final byte CMD_REGISTER = 1;
	static final byte CMD_SERVER = 2;
	static final byte CMD_REMEMBER = 3;
	static final byte CMD_EXIT = 4;
	static final byte CMD_MENU = 5;

	TField tfUser, tfPass;
	iCommand cmdLogin, cmdRegister, cmdServer, cmdRemember, cmdExit, cmdMenu;
	boolean isRemember = false;
	int xPanel, yPanel, wPanel, hPanel, hRow, wLabel;

	public LoginScreen() {
		readSetting();
		logo = mImage.createImage("/interface/logo.png");
		init();
		loadAccount();
	}

	/**
	 * Reads the settings that point the client at its server: game.server.host (into ip; the
	 * port stays 19129, as the game uses) and game.server.list (the address the server list is
	 * fetched from; without
	 * it no list is fetched and the built-in one stays). The addresses written in the code are
	 * never dialled.
	 */
	static void readSetting() {
		String host = System.getProperty("game.server.host");
		if (host != null && host.trim().length() > 0) {
			ip = host.trim();
		}
		GameCanvas.linkIP = System.getProperty("game.server.list");
	}

	public void init() {
		wPanel = 200;
		if (wPanel > GameCanvas.w - 20) {
			wPanel = GameCanvas.w - 20;
		}
		hRow = TField.getHeight() + 8;
		wLabel = 60;
		hPanel = hRow * 3 + 12;
		if (GameCanvas.isTouch) {
			hPanel += iCommand.hButtonCmd + 6;
		}
		xPanel = GameCanvas.hw - wPanel / 2;
		// Below the middle, leaving room for the logo above the panel.
		yPanel = GameCanvas.hh - hPanel / 2 + 20;
		int xField = xPanel + wLabel + 6;
		int wField = wPanel - wLabel - 14;
		tfUser = new TField(xField, yPanel + 8, wField);
		tfUser.title = T.username;
		tfPass = new TField(xField, yPanel + 8 + hRow, wField);
		tfPass.title = T.password;
		tfPass.setIputType(TField.INPUT_PASSWORD);

		cmdLogin = new iCommand(T.login, CMD_LOGIN, this);
		cmdRegister = new iCommand(T.register, CMD_REGISTER, this);
		cmdServer = new iCommand(T.listserver, CMD_SERVER, this);
		cmdRemember = new iCommand(T.remember, CMD_REMEMBER, this);
		cmdExit = new iCommand(T.exit, CMD_EXIT, this);
		cmdMenu = new iCommand(T.menu, CMD_MENU, this);
		if (GameCanvas.isTouch) {
			int yButton = yPanel + 8 + hRow * 3 + iCommand.hButtonCmd / 2;
			cmdLogin.setPos(xPanel + wPanel / 4, yButton, null, cmdLogin.caption);
			cmdRegister.setPos(xPanel + wPanel * 3 / 4, yButton, null, cmdRegister.caption);
			cmdServer.setPos(GameCanvas.hw, yPanel + hPanel + 8 + iCommand.hButtonCmd / 2, null, cmdServer.caption);
			left = cmdExit;
		} else {
			tfUser.setFocus(true);
			center = cmdLogin;
			left = cmdMenu;
		}
	}

	@Override
	public void Show() {
		super.Show();
		hShowServer = 0;
		MusicRandom = CRes.random(2);
		mSound.stopSoundAll();
		mSound.playMus(MusicRandom, mSound.volumeMusic, true);
		setCaptionCmd();
		// The back button's frame is loaded with the game screen, after this screen is built.
		if (GameCanvas.isTouch && PaintInfoGameScreen.fraBack != null) {
			cmdExit.setPos(PaintInfoGameScreen.fraBack.frameWidth / 2, GameCanvas.h - PaintInfoGameScreen.fraBack.frameHeight / 2, PaintInfoGameScreen.fraBack, cmdExit.caption);
		}
	}

	/**
	 * Captions again from the current text table, after a language change.
	 */
	public void setCaptionCmd() {
		cmdLogin.caption = T.login;
		cmdRegister.caption = T.register;
		cmdServer.caption = T.listserver;
		cmdRemember.caption = T.remember;
		cmdExit.caption = T.exit;
		cmdMenu.caption = T.menu;
		tfUser.title = T.username;
		tfPass.title = T.password;
		wLine = mFont.tahoma_7_yellow.getWidth(T.HotLine);
	}

	@Override
	public void commandPointer(int index, int subIndex) {
		switch (index) {
			case CMD_LOGIN:
				doLogin();
				break;
			case CMD_REGISTER:
				doRegister();
				break;
			case CMD_SERVER:
				endFocus();
				GameCanvas.listIp = new List_Ip_Server_Screen();
				GameCanvas.listIp.Show();
				break;
			case CMD_REMEMBER:
				isRemember = !isRemember;
				break;
			case CMD_EXIT:
				endFocus();
				TemMidlet.instance.finish();
				break;
			case CMD_MENU: {
				mVector menu = new mVector("LoginScreen menu");
				menu.addElement(cmdRegister);
				menu.addElement(cmdServer);
				menu.addElement(cmdRemember);
				menu.addElement(cmdExit);
				GameCanvas.menu2.startAt(menu, 2, T.menu, false, null);
				break;
			}
		}
	}

	/**
	 * An empty name or password only shows a notice. Otherwise the account is kept in RMS, the
	 * session is opened and the login request (cmd 1) goes out; the reply brings the character
	 * list or the failure.
	 */
	public void doLogin() {
		String user = tfUser.getText().trim();
		String pass = tfPass.getText();
		if (user.length() == 0 || pass.length() == 0) {
			GameCanvas.start_Ok_Dialog(T.nulluserpass);
			return;
		}
		endFocus();
		saveAccount(user, pass);
		sendLogin(user, pass, -1);
	}

	/**
	 * Registers the name and password in the fields (cmd 39) and waits for the server's answer.
	 */
	public void doRegister() {
		String user = tfUser.getText().trim();
		String pass = tfPass.getText();
		if (user.length() == 0 || pass.length() == 0) {
			GameCanvas.start_Ok_Dialog(T.texthelpRegister);
			return;
		}
		endFocus();
		saveAccount(user, pass);
		GameCanvas.connect();
		GlobalService.gI().Register(user, pass);
		GameCanvas.start_Wait_Dialog(T.dagoidangky, new iCommand(T.close, 7));
	}

	/**
	 * mSession -1 is a fresh login; any other value asks the server for a reconnect.
	 */
	void sendLogin(String user, String pass, int mSession) {
		userLogin = user;
		passLogin = pass;
		GameCanvas.connect();
		GlobalService.gI().login(user, pass, android.os.Build.MANUFACTURER, android.os.Build.HARDWARE,
				android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, mSession,
				(byte) (GameCanvas.isTouch ? 1 : 0));
	}

	/**
	 * Logs in again on server idServer with the account sent last in this run: after the player
	 * picks another server, or when a forced wait before the next login runs out. With no account
	 * sent yet the login screen simply waits for the player.
	 */
	public void checkLoginAgain(byte idServer) {
		if (userLogin == null) {
			return;
		}
		GameCanvas.IndexServer = idServer;
		sendLogin(userLogin, passLogin, 1);
	}

	/**
	 * Record "isAccount": name, remember flag, and the password only when remembered. The chosen
	 * server goes to "isIndexServer", which GameCanvas reads at start.
	 */
	void saveAccount(String user, String pass) {
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bo);
			dos.writeUTF(user);
			dos.writeBoolean(isRemember);
			dos.writeUTF(isRemember ? pass : "");
			dos.flush();
			CRes.saveRMS("isAccount", bo.toByteArray());
			CRes.saveRMS("isIndexServer", new byte[] { GameCanvas.IndexServer });
		} catch (Exception e) {
		}
	}

	void loadAccount() {
		try {
			byte[] data = CRes.loadRMS("isAccount");
			if (data != null) {
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
				tfUser.setText(dis.readUTF());
				isRemember = dis.readBoolean();
				tfPass.setText(dis.readUTF());
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Closes the native editors before the screen is left.
	 */
	void endFocus() {
		tfUser.setFocus(false);
		tfPass.setFocus(false);
	}

	@Override
	public void keyBack() {
		cmdExit.perform();
	}

	@Override
	public void keyPress(int keyCode) {
		if (tfUser.isFocused()) {
			tfUser.keyPressed(keyCode);
		} else if (tfPass.isFocused()) {
			tfPass.keyPressed(keyCode);
		}
		super.keyPress(keyCode);
	}

	@Override
	public void paint(mGraphics g) {
		BackGround.paint(g);
		g.drawImage(logo, GameCanvas.hw, yPanel - 40, 3, false);
		BackGround.paint_CloudOnLogo(g);
		BackGround.paintLight(g);
		paintDialog(g, xPanel, yPanel, wPanel, hPanel, 0);
		mFont.tahoma_7b_white.drawString(g, T.username, xPanel + 8, tfUser.y + 4, 0, true);
		mFont.tahoma_7b_white.drawString(g, T.password, xPanel + 8, tfPass.y + 4, 0, true);
		tfUser.paint(g);
		tfPass.paint(g);
		// The remember-me box: a light square, filled in when on.
		int yCheck = yPanel + 8 + hRow * 2 + 4;
		g.setColor(0);
		g.fillRect(xPanel + 8, yCheck, 12, 12, false);
		g.setColor(-1);
		g.fillRect(xPanel + 9, yCheck + 1, 10, 10, false);
		if (isRemember) {
			g.setColor(SELECTED_COLOR);
			g.fillRect(xPanel + 11, yCheck + 3, 6, 6, false);
		}
		mFont.tahoma_7b_white.drawString(g, T.remember, xPanel + 26, yCheck, 0, true);
		if (GameCanvas.isTouch) {
			cmdLogin.paint(g, cmdLogin.xCmd, cmdLogin.yCmd);
			cmdRegister.paint(g, cmdRegister.xCmd, cmdRegister.yCmd);
			cmdServer.paint(g, cmdServer.xCmd, cmdServer.yCmd);
		}
		// The chosen server, in a banner sliding down from the top.
		String nameServer = T.server + ": " + mSystem.listServer[GameCanvas.IndexServer][0];
		int wName = mFont.tahoma_7b_white.getWidth(nameServer) + 20;
		paintDialog(g, GameCanvas.hw - wName / 2, hShowServer - 20, wName, 20, 12);
		mFont.tahoma_7b_white.drawString(g, nameServer, GameCanvas.hw, hShowServer - 16, 2, false);
		if (PaintInfoGameScreen.paint18plush == 0) {
			if (!mSystem.isIphone) {
				g.drawImage(img18Plus, 0, 0, 0, false);
			}
		} else if (PaintInfoGameScreen.paint18plush == 1) {
			PaintInfoGameScreen.paintinfo18plush(g);
		}
		if (isPaintHotLine) {
			mFont.tahoma_7_yellow.drawString(g, T.HotLine, GameCanvas.w, 0, 1, false);
			g.setColor(0xfbfd3a);
			g.fillRect(GameCanvas.w - wLine + (mSystem.isIphone ? 14 : 0), 10, wLine, 1, false);
		}
		super.paint(g);
	}

	@Override
	public void update() {
		if (hShowServer < 20) {
			hShowServer += 4;
			if (hShowServer > 20) {
				hShowServer = 20;
			}
		}
		tfUser.update();
		tfPass.update();
		if (!GameCanvas.isTouch) {
			if (tfUser.isFocused()) {
				right = tfUser.setCmdClear();
			} else if (tfPass.isFocused()) {
				right = tfPass.setCmdClear();
			} else {
				right = null;
			}
		}
		BackGround.updateSky();
	}

	@Override
	public void updatePointer() {
		tfUser.updatePoiter();
		tfPass.updatePoiter();
		if (GameCanvas.isTouch) {
			cmdLogin.updatePointer();
			cmdRegister.updatePointer();
			cmdServer.updatePointer();
			// The whole remember-me row toggles it.
			if (GameCanvas.isPointSelect(xPanel + 4, yPanel + 8 + hRow * 2, wPanel - 8, hRow - 4)) {
				cmdRemember.perform();
				GameCanvas.isPointerSelect = false;
			}
		}
		super.updatePointer();
	}

	@Override
	public void updatekey() {
		// Keys 2 and 8 move the focus between the two fields.
		if (GameCanvas.keyMyHold[2] || GameCanvas.keyMyHold[8]) {
			boolean toUser = !tfUser.isFocused();
			tfUser.setFocus(toUser);
			tfPass.setFocus(!toUser);
			GameCanvas.clearKeyHold(2);
			GameCanvas.clearKeyHold(8);
		}
		super.updatekey();
	}
}
