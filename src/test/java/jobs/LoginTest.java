package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fensadex.knightageindo.Device;

import GameScreen.Screens;
import Main.GameCanvas;

/**
 * A wrong password shows the server's refusal; the right one opens the character screen;
 * with remember-me on, the next start brings back the name and the password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void wrongThenRightRemembered() throws Exception {
		Play p = Play.start();
		p.register("alice", "secret");

		p.login("alice", "wrong");
		p.dialog("Wrong");
		p.closeDialog();
		assertSame(GameCanvas.login, GameCanvas.currentScreen);

		int[] remember = Screens.rememberRow();
		p.d.tap(remember[0], remember[1]);
		assertTrue(Screens.isRemember());
		p.login("alice", "secret");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.selectChar);

		// The next start of the program.
		p.d.activity.finish();
		Play next = new Play(p.server, Device.start());
		next.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login);
		assertEquals("alice", Screens.user().getText());
		assertEquals("secret", Screens.pass().getText());
		assertTrue(Screens.isRemember());
	}
}
