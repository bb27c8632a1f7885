package jobs;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fensadex.knightageindo.Device;

import Main.GameCanvas;

/** Job 1: the start shows the splash, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashThenLogin() {
		Device d = Device.start();
		assertSame(GameCanvas.logo, GameCanvas.currentScreen);
		assertTrue(d.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login, 200));
	}
}
