package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.TabShopNew;
import GameScreen.GameScreen_2;
import Model.T;
import standin.Forged;

/**
 * Engraving: the bag's "others" command on the wooden sword asks whether to engrave it
 * with its owner's name; yes: it bears her name, can no longer be traded, and 50 coins are spent.
 */
@RunWith(RobolectricTestRunner.class)
public class EngraveTest {

	@Test
	public void engraveTheSword() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		TabShopNew bag = InventoryTest.openBag(p);
		InventoryTest.select(p, bag, "Wooden sword");
		p.tap(InventoryTest.command(p, bag, T.khac));
		assertTrue(p.dialog("Engrave").contains("50 coins"));
		p.tap((BraviVik.iCommand) Dialogs.choices().elementAt(0));
		p.dialog("It reads Wooden sword of Alicia");
		p.waitFor(() -> InventoryTest.indexOf("Wooden sword of Alicia") >= 0);
		p.waitFor(() -> GameScreen_2.player.coin == 950);
		assertFalse(forged.tradable("Wooden sword of Alicia"));
		assertEquals(950, forged.coin());
	}
}
