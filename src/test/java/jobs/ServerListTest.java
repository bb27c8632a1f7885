package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fensadex.knightageindo.Device;

import BraviVik.Dialogs;
import CLib.mSystem;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;
import Model.TIndo;
import standin.GameServer;

/**
 * The server list comes from the address the setting game.server.list names; while that
 * fetch fails the built-in list stays; choosing a server of another language switches the texts.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest {

	@Test
	public void chooseServerAndLanguage() throws Exception {
		GameServer server = GameServer.startOnLoopback();
		System.setProperty("game.server.list", server.serveList());
		System.setProperty("game.server.host", server.host);
		Play p = new Play(server, Device.start());
		String[][] builtIn = mSystem.listServer;
		// The splash's fetch gets no list (404): the built-in one stays.
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login);
		assertSame(builtIn, mSystem.listServer);
		assertTrue(GameCanvas.isVNLanguage);

		server.serverList = "Stand-in EN," + server.host + ",1\nStand-in VN," + server.host + ",0";
		p.tap(Screens.serverButton());
		assertSame(GameCanvas.listIp, GameCanvas.currentScreen);
		assertEquals("Stand-in EN", mSystem.listServer[0][0]);
		assertEquals(2, mSystem.listServer.length);

		int[] row = Screens.serverRow(0);
		p.d.tap(row[0], row[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login);
		assertEquals(0, GameCanvas.IndexServer);
		assertFalse(GameCanvas.isVNLanguage);
		// This build (IndoServer.isIndoSv) keeps its Indonesian texts and says the language changed.
		assertTrue(GameCanvas.t instanceof TIndo);
		assertEquals(T.TchangSv, Dialogs.text());
	}
}
