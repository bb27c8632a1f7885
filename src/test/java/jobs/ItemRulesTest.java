package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.InputDialog;
import BraviVik.iCommand;
import BraviVik.TabShopNew;
import GameObjects.Item;
import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;
import standin.Held;
import standin.Peer;

/**
 * The rules items, shops and trades rest on: a trade another player asked for, cancelled, moves
 * nothing; buying for more
 * money than one has is refused; equipment of a higher level cannot be put on.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemRulesTest {

	@Test
	public void refusals() throws Exception {
		Play p = Play.start();
		p.newCharacter("rita", "secret", "Ritamarie");
		p.enter(0);
		Peer bob = Peer.join(p.server, "Bobbin");
		Held held = new Held(p.server, "Ritamarie");

		// Bobbin asks to trade; accepted from the inbox, the trade is cancelled after the sword
		// went in: it stays
		bob.send(36, o -> {
			o.writeByte(0);
			o.writeUTF("Ritamarie");
		});
		p.waitFor(() -> PaintInfoGameScreen.numMess > 0);
		int[] inbox = Screens.inboxButton();
		p.d.tap(inbox[0], inbox[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.mevent);
		p.d.tap(GameCanvas.hw, GameCanvas.hh);
		p.dialog("Bobbin");
		p.tap((iCommand) Dialogs.choices().elementAt(0));
		p.waitFor(() -> GameCanvas.buy_sell != null && GameCanvas.currentScreen == GameCanvas.buy_sell);
		bob.await(36, 1);
		assertEquals("Bobbin", GameCanvas.buy_sell.nameBuy);
		int[] at = Screens.tradeCell(InventoryTest.indexOf("Wooden sword"));
		p.d.tap(at[0], at[1]);
		p.d.tap(at[0], at[1]);
		bob.await(36, 2);
		p.tap(GameCanvas.buy_sell.right);
		p.dialog(T.huygiaodich);
		bob.await(36, 6);
		assertEquals(GameCanvas.game, GameCanvas.currentScreen);
		assertTrue(!held.trading());
		assertTrue(held.bag().contains("Wooden sword"));
		p.closeDialog();

		// 200 HP potions at 10 each, with 1000 coins
		ShopTest.talkTo(p, ShopTest.MERCHANT, "Shop");
		TabShopNew shop = ShopTest.tab(0);
		ShopTest.select(p, shop, 0);
		p.tap(InventoryTest.command(p, shop, T.muaNhieu));
		p.waitFor(() -> GameCanvas.currentDialog instanceof InputDialog);
		InputDialog in = (InputDialog) GameCanvas.currentDialog;
		p.fill(in.tfInput, "200");
		if (GameCanvas.currentDialog == in) {
			p.tap(in.left);
		}
		assertTrue(p.dialog("Not enough money").contains("2000"));
		assertEquals(1000, GameScreen_2.player.coin);
		assertEquals(1000, held.coin());
		assertTrue(held.bag().contains("5 x 4/0"));
		p.closeDialog();

		// the knight's blade (level 10) is bought, but a level 1 character cannot wield it
		ShopTest.select(p, shop, 7);
		p.tap(InventoryTest.command(p, shop, T.buy));
		p.tap(GameCanvas.currentDialog.left);
		p.waitFor(() -> InventoryTest.indexOf("Knight's blade") >= 0);
		p.tap(GameCanvas.shopNpc.right);
		TabShopNew bag = InventoryTest.openBag(p);
		InventoryTest.select(p, bag, "Knight's blade");
		p.tap(InventoryTest.command(p, bag, T.use));
		p.dialog("needs level 10");
		assertNull(Item.VecEquipPlayer.get("0"));
		assertNull(held.worn(0));
		assertEquals(500, held.coin());
	}
}
