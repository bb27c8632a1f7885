package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.iCommand;
import CLib.Session_ME;
import CLib.mVector;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.Menu2;
import Model.T;

/**
 * Logging out from the quick menu goes back to the login screen; when the server drops
 * the connection, the disconnect dialog offers Again and Exit, and Again logs in and enters the
 * world again by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutReconnectTest {

	@Test
	public void logoutThenDropAndAgain() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);

		int[] quick = Screens.quickMenu();
		p.d.tap(quick[0], quick[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(10);
		iCommand logout = command(GameCanvas.menu2.menuItems, T.logout);
		p.d.tap(logout.xCmd - Menu2.cmx, logout.yCmd);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login);
		assertFalse(Session_ME.gI().isConnected());

		p.login("alice", "secret");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.selectChar);
		p.enter(0);

		p.server.dropAll();
		p.dialog(T.disconnect);
		mVector choices = Dialogs.choices();
		assertEquals(2, choices.size());
		assertEquals(T.exit, ((iCommand) choices.elementAt(1)).caption);
		p.tap(command(choices, T.again));
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.load);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
		assertTrue(Session_ME.gI().isConnected());
		assertEquals("Alicia", GameScreen_2.player.name);
	}

	static iCommand command(mVector commands, String caption) {
		for (int i = 0; i < commands.size(); i++) {
			iCommand c = (iCommand) commands.elementAt(i);
			// The quick menu's icons show their caption only while pressed (clickCaption).
			if (caption.equals(c.caption) || caption.equals(c.clickCaption)) {
				return c;
			}
		}
		throw new AssertionError("no command " + caption);
	}
}
