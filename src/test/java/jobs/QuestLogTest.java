package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import GameObjects.MainObject;
import GameObjects.MainQuest;
import GameScreen.Screens;
import Main.GameCanvas;
import standin.Watched;

/**
 * The quest log: with the Elder's quest taken, the guard tells what to do next
 * (Help_From_Server 64, with the count so far); the quest tab (TabQuest) lists the quest, and
 * selecting it shows its description and progress beside the list; its cancel button, once
 * confirmed, gives the quest up (quest 52, action 2), and the Elder offers it again.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestLogTest {

	@Test
	public void readThenCancelFromTheQuestTab() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Watched w = new Watched(p.server, "Alicia");
		QuestTest.takeFirst(p);
		p.waitFor(() -> MainQuest.vecQuestDoing_Main.size() == 1);
		assertNotNull(w.quest(1));

		// the guard's help for the quest in progress
		ServerMenusTest.menu(p, "What do I do next?");
		assertEquals("Drive away 3 slimes, then see the Elder. Slime: 0/3", p.dialog("Drive away"));
		assertEquals(2, MainObject.StepHelpServer);
		p.closeDialog();

		// the quest tab: the quest selected shows beside the list
		openQuestTab(p);
		int[] row = Dialogs.questRow(0);
		p.d.tap(row[0], row[1]);
		p.waitFor(() -> Dialogs.questPanel() != null);
		assertTrue(Dialogs.questPanel(), Dialogs.questPanel().startsWith("Slimes in the meadow: Drive away 3 slimes"));
		assertTrue(Dialogs.questPanel().endsWith("Slime: 0/3"));

		// cancelled, once confirmed
		p.tap(Dialogs.questCancel());
		assertTrue(p.dialog("Slimes in the meadow").length() > 0);
		p.tap(GameCanvas.currentDialog.left);
		p.waitFor(() -> MainQuest.vecQuestDoing_Main.size() == 0 && offers("Slimes in the meadow"));
		assertNull(w.quest(1));
	}

	/** Whether the quest of that name is among those offered. */
	static boolean offers(String name) {
		for (int i = 0; i < MainQuest.vecQuestList.size(); i++) {
			if (((MainQuest) MainQuest.vecQuestList.elementAt(i)).name.equals(name)) {
				return true;
			}
		}
		return false;
	}

	/** Opens the tabs (the HUD's menu button) on the quest tab. */
	static void openQuestTab(Play p) {
		int[] menu = Screens.hudButton(0);
		p.d.tap(menu[0], menu[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.AllInfo);
		int[] tab = Screens.tab(4);
		p.d.tap(tab[0], tab[1]);
		p.d.frames(5);
	}
}
