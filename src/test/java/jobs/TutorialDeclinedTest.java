package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.iCommand;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.Menu2;
import Model.T;

/**
 * The tutorial's rule: answering no to its question ends it for good; the server keeps that, so
 * neither the story nor the tutorial comes again when the character enters the world later.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialDeclinedTest {

	@Test
	public void noEndsTheTutorialForGood() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		TutorialTest.takeFirstQuest(p);
		p.waitFor(() -> GameScreen_2.help.setStep_Next(0, -1));
		p.tap((iCommand) Dialogs.choices().elementAt(1));
		p.waitFor(() -> GameScreen_2.help.Step == -1 && GameCanvas.currentDialog == null);
		// the record goes to the server as the tutorial ends; the server keeps it on its own thread
		p.d.waitFor(() -> Arrays.equals(new byte[] { -1, 0 }, p.server.record("Alicia", 1)), 600);
		assertArrayEquals(new byte[] { -1, 0 }, p.server.record("Alicia", 1));
		// Back in the world later, neither the story nor the tutorial comes again.
		int[] quick = Screens.quickMenu();
		p.d.tap(quick[0], quick[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(10);
		iCommand logout = LogoutReconnectTest.command(GameCanvas.menu2.menuItems, T.logout);
		p.d.tap(logout.xCmd - Menu2.cmx, logout.yCmd);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login);
		p.login("alice", "secret");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.selectChar);
		p.select(0);
		assertSame(GameCanvas.game, GameCanvas.currentScreen);
		assertEquals(-1, GameScreen_2.help.Step);
	}
}
