package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.TabShopNew;
import GameObjects.Item;
import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;
import standin.Held;
import standin.Peer;

/**
 * Buying from another player's stall: its slogan shows over it; a tap on it opens its
 * goods, and the sword is bought at its price.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyFromStallTest {

	@Test
	public void lookAndBuy() throws Exception {
		Play p = Play.start();
		p.newCharacter("barry", "secret", "Barrington");
		p.enter(0);
		Peer bob = Peer.join(p.server, "Bobbin");
		Held held = new Held(p.server, "Barrington"), bobs = new Held(p.server, "Bobbin");
		// Bobbin buys a stall ticket and puts up his sword for 15 and two HP potions for 8
		bob.openStall();
		MainObject seller = TradeTest.find(p, bob);
		p.waitFor(() -> seller.isSelling());

		p.tap(seller);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.shopNpc && ShopTest.tab(0).isShop_Other_Player);
		TabShopNew stall = ShopTest.tab(0);
		assertEquals("Bobbin", stall.nameTab);
		assertEquals(2, Item.VecItemSell.size());
		ShopTest.select(p, stall, 0);
		assertEquals("Wooden sword", stall.name);
		p.tap(InventoryTest.command(p, stall, T.buy));
		p.dialog("Wooden sword");
		p.waitFor(() -> GameScreen_2.player.coin == 985);
		assertEquals(1, Item.VecItemSell.size());
		assertEquals(985, held.coin());
		assertEquals(965, bobs.coin());
		assertEquals(2, Collections.frequency(held.bag(), "Wooden sword"));
		assertTrue(!bobs.bag().contains("Wooden sword"));
	}
}
