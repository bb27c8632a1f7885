package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.fensadex.knightageindo.TemMidlet;

import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;

/**
 * Buying gems from the quick menu. The store (the billing stand-in) does not take the
 * payment, so nothing is bought and the player is told; once the store takes it (PaidStore, a
 * test's store), the purchase reaches the server (-75), the gems arrive and the store is told to
 * consume it.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyGemsTest {

	@Test
	public void unpaidThenPaid() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		openGemList(p);
		assertEquals(TemMidlet.google_listGems[1], ((BraviVik.iCommand) GameCanvas.menu2.menuItems.elementAt(1)).caption);

		int[] row = Screens.menuRow(0);
		p.d.tap(row[0], row[1]);
		p.d.frames(10);
		assertEquals(BillingProcessor.UNPAID, ShadowToast.getTextOfLatestToast());
		assertEquals(0, GameScreen_2.player.gold);

		PaidStore store = PaidStore.install(p.d.activity);
		openGemList(p);
		row = Screens.menuRow(1);
		p.d.tap(row[0], row[1]);
		p.dialog("100");
		assertEquals(100, GameScreen_2.player.gold);
		assertEquals(TemMidlet.google_productIds[1], store.consumed);
	}

	static void openGemList(Play p) {
		int[] quick = Screens.quickMenu();
		p.d.tap(quick[0], quick[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		int[] top = Screens.quickItem(T.naptien);
		assertNotNull(top);
		p.d.tap(top[0], top[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu && GameCanvas.menu2.menuItems.size() == TemMidlet.google_listGems.length);
	}
}
