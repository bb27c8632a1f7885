package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Forges;
import BraviVik.TabLottery;
import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import standin.Forged;

/**
 * The lottery cups: the seer shows the prizes; the lucky stone is played for (20 coins),
 * goes under a cup and the cups are shuffled; the cup picked is empty (the stone shows under
 * another); played again, the cup picked holds it, and it is in the bag.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

	static final int LUCKY = 10;

	@Test
	public void playTheCups() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		Forging.menu(p, Forging.SEER, "Fortune", "Lottery cups");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.shopNpc
				&& GameCanvas.shopNpc.VecTabScreen.elementAt(0) instanceof TabLottery);
		TabLottery cups = (TabLottery) GameCanvas.shopNpc.VecTabScreen.elementAt(0);
		int[] at = Forges.prize(cups, 0);
		p.d.tap(at[0], at[1]);
		p.d.frames(10);
		p.tap(Forges.lottery("cmdGetItem"));
		p.waitFor(() -> GameScreen_2.player.coin == 980);

		// lost: the cup picked is empty, the stone shows under another
		pick(p, cups);
		p.waitFor(() -> Forges.luckyCup() >= 0);
		assertFalse(TabLottery.isWin);
		assertTrue(Forges.luckyCup() != 0);
		assertEquals(0, forged.count(MainObject.CAT_MATERIAL, LUCKY));

		// again: won
		p.tap(Forges.lottery("cmdContinue"));
		p.waitFor(() -> GameScreen_2.player.coin == 960);
		pick(p, cups);
		p.waitFor(() -> TabLottery.isWin && Forging.held("Lucky stone") == 1);
		assertEquals(0, Forges.luckyCup());
		assertEquals(1, forged.count(MainObject.CAT_MATERIAL, LUCKY));
		assertEquals(960, forged.coin());
	}

	/** Starts the shuffle, waits for the cups to stop and picks the first. */
	static void pick(Play p, TabLottery cups) {
		p.d.frames(40);
		p.tap(Forges.lottery("cmdStartDraw"));
		p.waitFor(() -> Forges.canPick(cups));
		int[] cup = Forges.cup(cups, 0);
		p.d.tap(cup[0], cup[1]);
	}
}
