package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.TabRebuildItem;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;
import standin.Forged;

/**
 * Transferring an upgrade: the sword, upgraded to +1, gives its upgrade to the cloth
 * armour at the smith's transfer forge: the armour is +1 with its defence up, the sword back to
 * +0 and its attack as it was; the transfer costs 50 coins.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

	@Test
	public void swordGivesItsUpgradeToTheArmour() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		upgrade(p, "Wooden sword");
		p.tap(GameCanvas.shopNpc.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);

		TabRebuildItem forge = Forging.forge(p, "Transfer");
		Forging.put(p, "Wooden sword +1", T.replace);
		p.waitFor(() -> TabRebuildItem.itemFree != null);
		Forging.put(p, "Cloth armour", T.replace);
		p.waitFor(() -> TabRebuildItem.itemPlus != null);
		Forging.forgeIt(p, forge);
		assertTrue(p.dialog("?").contains("Cloth armour"));
		p.tap(GameCanvas.currentDialog.left);
		assertTrue(p.dialog("+1").startsWith(T.plusnhanduoc));
		p.waitFor(() -> "Cloth armour +1".equals(TabRebuildItem.itemPlus.itemName));
		assertEquals("Wooden sword", TabRebuildItem.itemFree.itemName);
		p.waitFor(() -> GameScreen_2.player.coin == 850);
		assertEquals(1, forged.tier("Cloth armour"));
		assertEquals(4, forged.stat("Cloth armour", 1));
		assertEquals(0, forged.tier("Wooden sword"));
		assertEquals(5, forged.stat("Wooden sword", 0));
		assertEquals(850, forged.coin());
	}

	/** Upgrades that equipment once with coins at the smith's (the first tier never fails). */
	static void upgrade(Play p, String name) {
		TabRebuildItem forge = Forging.forge(p, "Upgrade");
		Forging.put(p, name, T.dapdo);
		p.waitFor(() -> TabRebuildItem.itemRe != null);
		Forging.forgeIt(p, forge);
		p.waitFor(() -> Dialogs.choices().size() == 3);
		p.tap((BraviVik.iCommand) Dialogs.choices().elementAt(0));
		p.dialog("+1");
		p.closeDialog();
	}
}
