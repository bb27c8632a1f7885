/*
 * Buys ten iron ore from the smith, puts them on his combining forge, and checks the recipe line
 * shown before forging. It then checks the result three ways: the bag's counts, the player's coin,
 * and the server's record read through Forged.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.TabRebuildItem;
import BraviVik.TabShopNew;
import GameObjects.Item;
import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import Model.T;
import standin.Forged;

/**
 * Combining materials: ten iron ore bought from the smith (their template, -106, names
 * them in the bag), five of them combine into a steel bar at his forge for combining, for 20
 * coins.
 */
@RunWith(RobolectricTestRunner.class)
public class CombineMaterialsTest {

	/**
	 * Material ids as counted in the server's record and looked up by Item.getMaterial.
	 */
	static final int ORE = 12, BAR = 13;

	@Test
	public void oreMakesASteelBar() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		Forging.buy(p, "Iron ore", true);
		assertEquals(10, Forging.held("Iron ore"));
		assertEquals("Iron ore", Item.getMaterial(ORE).itemName);

		TabRebuildItem forge = Forging.forge(p, "Combine materials");
		assertTrue(TabShopNew.isTabHopNL);
		Forging.put(p, "Iron ore", T.hopThanh);
		p.waitFor(() -> TabRebuildItem.itemRe != null && TabRebuildItem.mInfoRebuild != null);
		assertEquals("5 Iron ore to 1 Steel bar", TabRebuildItem.mInfoRebuild[0]);
		Forging.forgeIt(p, forge);
		assertTrue(p.dialog(T.thanhcong).contains("Steel bar"));
		// Five of the ten ore are used, so 10 - 5 = 5 remain beside the one bar.
		p.waitFor(() -> Forging.held("Steel bar") == 1 && Forging.held("Iron ore") == 5);
		// The 20-coin fee brings the coin from 950 after buying the ore down to 930.
		p.waitFor(() -> GameScreen_2.player.coin == 930);
		assertEquals(1, forged.count(MainObject.CAT_MATERIAL, BAR));
		assertEquals(5, forged.count(MainObject.CAT_MATERIAL, ORE));
		assertEquals(930, forged.coin());
	}
}
