package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.InputDialog;
import BraviVik.iCommand;
import GameObjects.MainObject;
import GameObjects.NPCserver;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;
import standin.Watched;

/**
 * The server's dialogs, menus and forms: from the guard's menu (Dynamic_Menu -30, shown
 * by Menu2) a rest at the post, asked in a server dialog with its choices (Dialog_server -32),
 * takes its coin; the watch roll is a server form (Dialog_More_server -31, an InputDialog) whose
 * fields go back with sendMoreServerInfo and put the character on the roll, which the guard's
 * details (newNPCInfo -44) then count; what to do next comes as Help_From_Server (64).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerMenusTest {

	@Test
	public void restSignTheRollAskForHelp() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Watched w = new Watched(p.server, "Alicia");
		long coin = w.coin();

		// a rest: the dialog's first choice
		menu(p, "Rest at the post");
		assertTrue(p.dialog("Rest at the watch post?").contains("20 coin"));
		assertEquals(2, Dialogs.choices().size());
		assertEquals("Rest", ((iCommand) Dialogs.choices().elementAt(0)).caption);
		p.tap((iCommand) Dialogs.choices().elementAt(0));
		p.waitFor(() -> w.coin() == coin - 20);
		p.waitFor(() -> GameScreen_2.player.coin == coin - 20);

		// the watch roll: a form of two fields
		menu(p, "Sign the watch roll");
		p.waitFor(() -> GameCanvas.subDialog instanceof InputDialog);
		p.fill(Dialogs.formField(0), "Hawk");
		p.fill(Dialogs.formField(1), "2");
		p.tap(GameCanvas.subDialog.left);
		assertTrue(p.dialog("on the watch roll").contains("Alicia is on the watch roll as Hawk, watch 2."));
		assertArrayEquals(new String[] { "Hawk", "2" }, w.roll());
		NPCserver guard = NpcTalkTest.guard();
		p.waitFor(() -> guard.infoObject.endsWith("Names on the watch roll: 1."));
		p.closeDialog();

		// what to do next: talk to the Elder
		menu(p, "What do I do next?");
		assertEquals("Talk to the elder: he has a quest for you, Slimes in the meadow.", p.dialog("Talk to the elder"));
		assertEquals(1, MainObject.StepHelpServer);
	}

	/** Opens the guard's menu (his talk; walks to him first) and chooses the row that holds part. */
	static void menu(Play p, String part) {
		NpcTalkTest.toGuard(p);
		NpcTalkTest.talk(p, NpcTalkTest.guard());
		p.choose("Watch post");
		p.choose(part);
	}
}
