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
 * Upgrading: at the smith's forge the wooden sword is put in (the forge shows its chance
 * and cost) and upgraded with coins: it is +1, its attack is up and the coins are spent.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

	@Test
	public void upgradeTheSword() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");

		TabRebuildItem forge = Forging.forge(p, "Upgrade");
		Forging.put(p, "Wooden sword", T.dapdo);
		p.waitFor(() -> TabRebuildItem.itemRe != null && TabRebuildItem.mInfoRebuild != null);
		assertEquals("Wooden sword", TabRebuildItem.itemRe.itemName);
		assertEquals("Chance: 100%", TabRebuildItem.mInfoRebuild[1]);

		Forging.forgeIt(p, forge);
		p.waitFor(() -> Dialogs.choices().size() == 3);
		p.tap((BraviVik.iCommand) Dialogs.choices().elementAt(0));
		assertTrue(p.dialog("+1").startsWith(T.thanhcong));
		p.waitFor(() -> "Wooden sword +1".equals(TabRebuildItem.itemRe.itemName));
		p.waitFor(() -> GameScreen_2.player.coin == 900);
		// the forge's new lines (67 0) come after the money (3) and the bag (16)
		p.assertSoon("Chance: 70%", () -> TabRebuildItem.mInfoRebuild[1]);
		assertEquals(1, forged.tier("Wooden sword"));
		assertEquals(7, forged.stat("Wooden sword", 0));
		assertEquals(900, forged.coin());
		p.closeDialog();
		assertEquals(GameCanvas.shopNpc, GameCanvas.currentScreen);
	}
}
