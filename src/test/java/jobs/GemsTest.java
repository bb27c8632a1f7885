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
 * Gems: at the smith's, five ruby shards combine into a ruby, a mystic charm drills a gem
 * slot into the wooden sword, and the ruby is set into it: the sword's attack is up by 3 and its
 * slot taken. Each forging takes its materials and coins.
 */
@RunWith(RobolectricTestRunner.class)
public class GemsTest {

	static final int SHARD = 14, RUBY = 15, CHARM = 16;

	@Test
	public void combineDrillSet() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		Forging.buy(p, "Ruby shard", true);
		Forging.buy(p, "Mystic charm", false);
		assertEquals(810, forged.coin());

		// five shards, a ruby
		TabRebuildItem forge = Forging.forge(p, "Combine gems");
		Forging.put(p, "Ruby shard", T.bovao);
		p.waitFor(() -> TabRebuildItem.vecGem.size() == 5);
		Forging.forgeIt(p, forge);
		p.dialog("made a Ruby");
		p.closeDialog();
		p.waitFor(() -> Forging.held("Ruby") == 1 && Forging.held("Ruby shard") == 5);
		p.tap(GameCanvas.shopNpc.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);

		// a gem slot drilled
		forge = Forging.forge(p, "Drill");
		Forging.put(p, "Mystic charm", T.bovao);
		Forging.put(p, "Wooden sword", T.DucLo);
		p.waitFor(() -> TabRebuildItem.vecGem.size() == 1 && TabRebuildItem.itemRe != null);
		Forging.forgeIt(p, forge);
		p.dialog("1 gem slot");
		p.closeDialog();
		p.waitFor(() -> Forging.held("Mystic charm") == 0);
		assertEquals(1, forged.stat("Wooden sword", 4));
		p.tap(GameCanvas.shopNpc.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);

		// the ruby set into it
		forge = Forging.forge(p, "Set gems");
		Forging.put(p, "Wooden sword", T.khamNgoc);
		Forging.put(p, "Ruby", T.bovao);
		p.waitFor(() -> TabRebuildItem.vecGem.size() == 1 && TabRebuildItem.itemRe != null);
		Forging.forgeIt(p, forge);
		assertTrue(p.dialog("attack +3").contains("Wooden sword"));
		p.waitFor(() -> Forging.held("Ruby") == 0);
		p.waitFor(() -> GameScreen_2.player.coin == 810 - 30 - 50 - 20);
		assertEquals(8, forged.stat("Wooden sword", 0));
		assertEquals(0, forged.stat("Wooden sword", 4));
		assertEquals(0, forged.count(MainObject.CAT_MATERIAL, RUBY));
		assertEquals(5, forged.count(MainObject.CAT_MATERIAL, SHARD));
		assertEquals(0, forged.count(MainObject.CAT_MATERIAL, CHARM));
		assertEquals(710, forged.coin());
	}
}
