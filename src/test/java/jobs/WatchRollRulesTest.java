package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.InputDialog;
import Main.GameCanvas;
import standin.Watched;

/**
 * The server form's rules (the watch roll, Dialog_More_server -31): the form has no check of its
 * own, so a field left empty goes to the server, which refuses it, as it refuses a watch that
 * does not exist; neither puts the character on the roll.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRollRulesTest {

	@Test
	public void emptyCallSignAndUnknownWatchAreRefused() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Watched w = new Watched(p.server, "Alicia");

		sign(p, "", "2");
		assertEquals("Write your call sign.", p.dialog("call sign"));
		p.closeDialog();
		sign(p, "Hawk", "7");
		assertEquals("The watches are 1 to 3.", p.dialog("watches"));
		assertNull(w.roll());
	}

	/** The guard's watch roll, filled in and sent. */
	static void sign(Play p, String callSign, String watch) {
		ServerMenusTest.menu(p, "Sign the watch roll");
		p.waitFor(() -> GameCanvas.subDialog instanceof InputDialog);
		if (callSign.length() > 0) {
			p.fill(Dialogs.formField(0), callSign);
		}
		p.fill(Dialogs.formField(1), watch);
		p.tap(GameCanvas.subDialog.left);
	}
}
