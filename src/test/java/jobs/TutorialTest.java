package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.MsgDialog;
import BraviVik.iCommand;
import GameObjects.MainHelp;
import GameObjects.MainObject;
import GameObjects.MainQuest;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;

/**
 * The tutorial on a first character: the Elder offers the first quest, and taking it starts
 * MainHelp (GameScreen_2.help): the scripted walk, the question, then the steps of moving, until
 * the player has walked to the flashing dot and the steps of fighting begin.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	@Test
	public void takeTheFirstQuestThenLearnToMove() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		MainHelp help = GameScreen_2.help;
		assertTrue(help.setStep_Next(0, -5));
		takeFirstQuest(p);
		// The server moves the quest to the ones in progress.
		p.waitFor(() -> MainQuest.vecQuestDoing_Main.size() == 1 && MainQuest.vecQuestList.size() == 0);
		p.waitFor(() -> help.setStep_Next(0, -1));
		assertEquals(T.hoihelp, Dialogs.text());
		p.tap((iCommand) Dialogs.choices().elementAt(0));
		// Each step's popup goes on when tapped, until the one that asks to walk to the dot.
		while (!help.setStep_Next(0, 5)) {
			p.waitFor(() -> Dialogs.helpBox() != null);
			int[] box = Dialogs.helpBox();
			p.d.tap(box[0], box[1]);
		}
		// The dot is somewhere near; the arrow keys walk there.
		for (int i = 0; i < 60 && help.Step == 0; i++) {
			int dx = help.p.x - GameScreen_2.player.x, dy = help.p.y - GameScreen_2.player.y;
			p.d.key(Math.abs(dx) >= 8 ? (dx > 0 ? -4 : -3) : (dy > 0 ? -2 : -1));
		}
		p.waitFor(() -> help.setStep_Next(1, 0) && Dialogs.helpBox() != null);
		// The server keeps where the tutorial is (record 1) and that it has begun (record 2).
		assertArrayEquals(new byte[] { 0, 0 }, p.server.record("Alicia", 1));
		assertArrayEquals(new byte[] { 0 }, p.server.record("Alicia", 2));
	}

	/** Talks to the Elder, opens his quest and takes it. */
	static void takeFirstQuest(Play p) {
		MainObject elder = npc(21);
		p.tap(elder);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(10);
		p.tap(LogoutReconnectTest.command(GameCanvas.menu2.menuItems, elder.nameGiaotiep));
		p.waitFor(() -> MainQuest.vecQuestList.size() == 1);
		p.tap(elder);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu && GameCanvas.menu2.menuItems.size() == 3);
		p.d.frames(10);
		p.tap(LogoutReconnectTest.command(GameCanvas.menu2.menuItems, T.quest));
		p.waitFor(() -> GameCanvas.menu2.isShowMenu && GameCanvas.menu2.menuItems.size() == 1);
		p.d.frames(10);
		int[] row = Screens.menuRow(0);
		p.d.tap(row[0], row[1]);
		p.waitFor(() -> GameCanvas.subDialog instanceof MsgDialog);
		MsgDialog quest = (MsgDialog) GameCanvas.subDialog;
		assertNotNull(quest.left);
		assertEquals(T.nhan, quest.left.caption);
		p.tap(quest.left);
	}

	/**
	 * Takes the first quest and says no to the tutorial, so the story no longer shows at each
	 * map (a character sees it until it has taken its first quest).
	 */
	static void skip(Play p) {
		takeFirstQuest(p);
		p.waitFor(() -> GameScreen_2.help.setStep_Next(0, -1));
		p.tap((iCommand) Dialogs.choices().elementAt(1));
		p.waitFor(() -> GameScreen_2.help.Step == -1 && GameCanvas.currentDialog == null);
	}

	/** The NPC of that id on the map (get_Object also takes other objects of that id for one). */
	static MainObject npc(int id) {
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o.typeObject == MainObject.CAT_NPC && o.ID == id) {
				return o;
			}
		}
		return null;
	}
}
