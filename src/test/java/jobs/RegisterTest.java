/*
 * Uses Play to register the same account twice from the login screen, then checks the outcome
 * through static GameCanvas and Dialogs state.
 */
package jobs;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import GameScreen.Screens;
import Main.GameCanvas;

/** Registering an account from the login screen; a name taken is refused. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	@Test
	public void registerOnceOnly() throws Exception {
		Play p = Play.start();
		p.fill(Screens.user(), "alice");
		p.fill(Screens.pass(), "secret");
		p.tap(Screens.registerButton());
		assertTrue(p.dialog("alice").contains("made"));
		p.closeDialog();

		// Taps register again without filling the fields again, so the dialog for the second
		// attempt must name alice and say the account exists.
		p.tap(Screens.registerButton());
		assertTrue(p.dialog("alice").contains("exists"));
		p.closeDialog();
		// The refusal keeps the login screen current, and closing the dialog leaves no dialog
		// text.
		assertSame(GameCanvas.login, GameCanvas.currentScreen);
		assertTrue(Dialogs.text() == null);
	}
}
