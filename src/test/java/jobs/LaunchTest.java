package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fensadex.knightageindo.Device;

import CLib.Session_ME;
import CLib.mSystem;
import Main.GameCanvas;

/**
 * The start shows the splash, then the login screen. With no server list set, nothing is
 * fetched and the built-in list stays; nothing is dialled before the player acts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashThenLogin() {
		Device d = Device.start();
		String[][] builtIn = mSystem.listServer;
		assertSame(GameCanvas.logo, GameCanvas.currentScreen);
		assertTrue(d.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login, 200));
		assertSame(builtIn, mSystem.listServer);
		assertFalse(Session_ME.gI().isConnected());
	}
}
