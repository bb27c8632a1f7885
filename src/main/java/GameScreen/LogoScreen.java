package GameScreen;

import VelteRel.IndoServer;

import SelraNex.Usa_Server;

import CLib.mGraphics;
import CLib.mSystem;

import Main.GameCanvas;

import Model.T;
import Model.TE;

import com.fensadex.knightageindo.TemMidlet;

/**
 * The splash: the logo on black for about a second and a half, while the server list is fetched
 * (when a list address is set); then the texts of the saved server's language and the login
 * screen.
 */
public class LogoScreen extends MainScreen {

	/**
	 * The server list as last fetched: one server a line, "name,host" or "name,host,lang" (lang 0
	 * for the Vietnamese texts, 1 for English), read by getServerList.
	 */
	public static String strListserver;

	/** Frames the logo stays, at about 30 ms a frame. */
	static final int TIME_LOGO = 50;

	int timeShow;

	public LogoScreen() {
	}

	@Override
	public void Show() {
		timeShow = 0;
		super.Show();
	}

	/**
	 * Takes the servers in list (see strListserver) as mSystem.listServer, with their language in
	 * GameCanvas.langServer and the game's port for each. A null or empty list leaves the current
	 * one. With isCheckIndex, a chosen server past the end of the new list falls back to the first.
	 */
	public static void getServerList(String list, boolean isCheckIndex) {
		if (list == null) {
			return;
		}
		String[] lines = mSystem.split(list.replace('\r', '\n'), "\n");
		int n = 0;
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].indexOf(',') > 0) {
				n++;
			}
		}
		if (n == 0) {
			return;
		}
		String[][] servers = new String[n][2];
		int[] lang = new int[n];
		int[] ports = new int[n];
		int k = 0;
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].indexOf(',') > 0) {
				String[] part = mSystem.split(lines[i], ",");
				servers[k][0] = part[0].trim();
				servers[k][1] = part[1].trim();
				lang[k] = part.length > 2 ? Integer.parseInt(part[2].trim()) : 0;
				ports[k] = 19129;
				k++;
			}
		}
		mSystem.listServer = servers;
		GameCanvas.langServer = lang;
		GameCanvas.portServer = ports;
		if (isCheckIndex && GameCanvas.IndexServer >= n) {
			GameCanvas.IndexServer = 0;
		}
	}

	/**
	 * Puts the language of the chosen server in force: the Vietnamese or English texts, unless the
	 * Indo or USA build has already put its own table in GameCanvas.t; then the story's page count
	 * and every shared screen's captions follow.
	 */
	public static void setChangeLang() {
		if (!IndoServer.isIndoSv && !Usa_Server.isUsa_server) {
			if (GameCanvas.isVNLanguage) {
				GameCanvas.t = new T();
			} else {
				GameCanvas.t = new TE();
			}
		}
		StoryScreen.setTypeStory();
		GameCanvas.loadCaptionCmd();
	}

	@Override
	public void paint(mGraphics g) {
		g.setColor(0);
		g.fillRect(0, 0, GameCanvas.w, GameCanvas.h, false);
		g.drawImage(LoginScreen.logo, GameCanvas.hw, GameCanvas.hh, 3, false);
	}

	@Override
	public void update() {
		timeShow++;
		// After the first frame is drawn, so the logo is up while the list loads.
		if (timeShow == 2 && GameCanvas.linkIP != null) {
			strListserver = TemMidlet.connectHTTP(GameCanvas.linkIP);
			getServerList(strListserver, true);
		}
		if (timeShow >= TIME_LOGO) {
			GameCanvas.isVNLanguage = GameCanvas.langServer[GameCanvas.IndexServer] == 0;
			setChangeLang();
			LoginScreen.isPaintHotLine = GameCanvas.isVNLanguage && !IndoServer.isIndoSv && !Usa_Server.isUsa_server;
			GameCanvas.login.Show();
		}
	}
}
