package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.TabRebuildItem;
import GameObjects.MainObject;
import Model.T;
import standin.Forged;

/**
 * Combining junk: the bag's ten iron ore are put in the smith's junk forge; five pieces
 * make one material, picked by chance (here a feather), and the forge is empty again.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkTest {

	static final int FEATHER = 11, ORE = 12;

	@Test
	public void junkMakesAMaterial() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		Forging.buy(p, "Iron ore", true);

		TabRebuildItem forge = Forging.forge(p, "Combine junk");
		Forging.put(p, "Iron ore", T.hoprac);
		p.waitFor(() -> TabRebuildItem.vecGem.size() == 1);
		Forging.forgeIt(p, forge);
		assertTrue(p.dialog("made a").contains("Feather"));
		p.waitFor(() -> Forging.held("Feather") == 1 && Forging.held("Iron ore") == 5);
		assertEquals(0, TabRebuildItem.vecGem.size());
		assertEquals(1, forged.count(MainObject.CAT_MATERIAL, FEATHER));
		assertEquals(5, forged.count(MainObject.CAT_MATERIAL, ORE));
	}
}
