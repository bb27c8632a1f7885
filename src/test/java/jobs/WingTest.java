package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.TabRebuildItem;
import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;
import standin.Forged;

/**
 * Wings: a feather wing and ten feathers bought from the smith, the wing is upgraded at
 * his wing forge: it is +1 with its defence up, two feathers and 50 coins are spent.
 */
@RunWith(RobolectricTestRunner.class)
public class WingTest {

	/** The feathers' material id. */
	static final int FEATHER = 11;

	@Test
	public void upgradeAWing() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		Forging.buy(p, "Feather wing", false);
		Forging.buy(p, "Feather", true);
		assertEquals(700, forged.coin());

		TabRebuildItem forge = Forging.forge(p, "Wings");
		Forging.put(p, "Feather wing", T.nangcap);
		p.waitFor(() -> TabRebuildItem.itemWing != null && TabRebuildItem.mInfoRebuild != null);
		assertEquals("Cost: 2 Feathers and 50 coins", TabRebuildItem.mInfoRebuild[2]);
		Forging.forgeIt(p, forge);
		assertTrue(p.dialog("?").contains("Feather wing"));
		p.tap(GameCanvas.currentDialog.left);
		p.dialog("is now +1");
		p.waitFor(() -> "Feather wing +1".equals(TabRebuildItem.itemWing.itemName));
		p.waitFor(() -> GameScreen_2.player.coin == 650 && Forging.held("Feather") == 8);
		assertEquals(1, forged.tier("Feather wing"));
		assertEquals(5, forged.stat("Feather wing", 1));
		assertEquals(8, forged.count(MainObject.CAT_MATERIAL, FEATHER));
		assertEquals(650, forged.coin());
	}
}
