package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Forges;
import BraviVik.TabEvent;
import GameObjects.Item;
import GameObjects.MainObject;
import Main.GameCanvas;
import standin.Forged;

/**
 * The event's gifts: the seer opens the event tab (GameCanvas.TabEvent) with its gifts;
 * the first, five HP potions, is picked and received with the tab's Receive command.
 */
@RunWith(RobolectricTestRunner.class)
public class EventGiftsTest {

	@Test
	public void receiveTheFirstGift() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		Forging.menu(p, Forging.SEER, "Fortune", "Event gifts");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.TabEvent);
		TabEvent tab = (TabEvent) GameCanvas.TabEvent.VecTabScreen.elementAt(0);
		assertEquals(5, TabEvent.vecItem.size());
		assertEquals("HP potion", ((Item) TabEvent.vecItem.elementAt(0)).itemName);

		int[] at = Forges.gift(tab, 0);
		p.d.tap(at[0], at[1]);
		p.d.frames(20);
		p.tap(Forges.receive(tab));
		assertTrue(p.dialog("You received").contains("5 HP potion"));
		p.waitFor(() -> Forging.held("HP potion") == 10);
		assertEquals(10, forged.count(MainObject.CAT_POTION, 0));
	}

	/** The tab sizes its slots by the bag: it opens with nothing in it too. */
	@Test
	public void tabOpensWithAnEmptyBag() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		new Forged(p.server, "Alicia").emptyBag();
		p.enter(0);
		Forging.menu(p, Forging.SEER, "Fortune", "Event gifts");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.TabEvent);
		assertEquals(5, TabEvent.vecItem.size());
	}
}
