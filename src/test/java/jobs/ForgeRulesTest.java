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
 * The rules the forge rests on: a lucky stone put in raises the chance (+1 to +2: 70% to 90%); an
 * upgrade fails as its roll says: the coins and the stone are spent, the sword stays +1; paying in
 * gems without gems is refused; a piece without an upgrade cannot give one.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgeRulesTest {

	@Test
	public void failedUpgradeRefusedPayments() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		Forging.buy(p, "Lucky stone", false);
		TransferTest.upgrade(p, "Wooden sword");

		// +1 to +2 with a lucky stone: the roll fails all the same
		TabRebuildItem forge = (TabRebuildItem) GameCanvas.shopNpc.VecTabScreen.elementAt(0);
		p.d.frames(150);
		Forging.put(p, "Lucky stone", T.dapdo);
		p.waitFor(() -> TabRebuildItem.isLucky && TabRebuildItem.mInfoRebuild.length == 4);
		assertEquals("Chance: 90%", TabRebuildItem.mInfoRebuild[1]);
		pay(p, forge, 0);
		assertTrue(p.dialog("stays +1").startsWith(T.thatbai));
		p.closeDialog();
		p.waitFor(() -> GameScreen_2.player.coin == 640 && Forging.held("Lucky stone") == 0
				&& "Chance: 70%".equals(TabRebuildItem.mInfoRebuild[1]));
		assertEquals("Wooden sword +1", TabRebuildItem.itemRe.itemName);
		assertEquals(1, forged.tier("Wooden sword"));
		assertEquals(7, forged.stat("Wooden sword", 0));
		assertEquals(0, forged.count(7, 10));
		assertEquals(640, forged.coin());

		// in gems, without any
		p.d.frames(150);
		pay(p, forge, 1);
		p.dialog("4 gems; you have 0");
		p.closeDialog();
		assertEquals(1, forged.tier("Wooden sword"));
		p.d.frames(150);
		p.tap(GameCanvas.shopNpc.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);

		// the armour has no upgrade to give
		Forging.forge(p, "Transfer");
		Forging.put(p, "Cloth armour", T.replace);
		p.dialog("Cloth armour has no upgrade to give");
		assertEquals(null, TabRebuildItem.itemFree);
	}

	/** The forge's button, then payment choice (0 coins, 1 gems). */
	static void pay(Play p, TabRebuildItem forge, int choice) {
		Forging.forgeIt(p, forge);
		p.waitFor(() -> Dialogs.choices().size() == 3);
		p.tap((BraviVik.iCommand) Dialogs.choices().elementAt(choice));
	}
}
