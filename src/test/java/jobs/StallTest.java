package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.Gear;
import BraviVik.InputDialog;
import BraviVik.TabShopNew;
import BraviVik.Tabs;
import BraviVik.iCommand;
import GameObjects.Item;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;
import standin.Held;
import standin.Peer;

/**
 * One's own stall: with a stall ticket bought from the merchant, the sword (30 coins)
 * and two HP potions (12) are put up and the stall opens with a slogan; another player sees it
 * and buys the sword; the stall is stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class StallTest {

	@Test
	public void openSellStop() throws Exception {
		Play p = Play.start();
		p.newCharacter("stella", "secret", "Stellamaris");
		p.enter(0);
		Peer bob = Peer.join(p.server, "Bobbin");
		Held held = new Held(p.server, "Stellamaris"), bobs = new Held(p.server, "Bobbin");
		buyTicket(p);

		// the ticket opens the stall's tabs: the goods, and the bag they come from
		TabShopNew bag = InventoryTest.openBag(p);
		InventoryTest.select(p, bag, "Stall ticket");
		p.tap(InventoryTest.command(p, bag, T.use));
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.shopNpc && ShopTest.tab(0).typeTab == 15);
		TabShopNew goods = ShopTest.tab(0), mine = ShopTest.tab(1);
		putUp(p, mine, "Wooden sword", "30");
		putUp(p, mine, "HP potion", "12", "2");
		assertEquals(2, Item.VecItemSell.size());

		int[] at = Tabs.tab(0);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> GameCanvas.shopNpc.selectTab == 0);
		InventoryTest.select(p, goods, "Wooden sword");
		p.tap(InventoryTest.command(p, goods, T.hoanthanh));
		p.waitFor(() -> GameCanvas.currentDialog instanceof InputDialog);
		InputDialog in = (InputDialog) GameCanvas.currentDialog;
		p.fill(in.tfInput, "Bargains");
		if (GameCanvas.currentDialog == in) {
			p.tap(in.left);
		}
		p.waitFor(() -> GameScreen_2.player.isSelling());
		assertEquals("Bargains", held.stall());
		assertFalse(held.bag().contains("1 x 4/2"));

		// Bobbin sees it, looks at it and buys the sword
		DataInputStream opened = bob.await(-102, 3).reader();
		opened.readByte();
		short seller = opened.readShort();
		assertEquals("Bargains", opened.readUTF());
		bob.send(-102, o -> {
			o.writeByte(1);
			o.writeShort(seller);
		});
		DataInputStream look = bob.await(-102, 1).reader();
		look.skipBytes(3);
		assertEquals("Stellamaris", look.readUTF());
		assertEquals(2, look.readShort());
		assertEquals(30, look.readInt());
		assertEquals(3, look.readByte());
		short sword = look.readShort();
		bob.send(-102, o -> {
			o.writeByte(2);
			o.writeShort(sword);
			o.writeShort(seller);
			o.writeByte(3);
		});
		p.waitFor(() -> InventoryTest.indexOf("Wooden sword") < 0);
		p.waitFor(() -> GameScreen_2.player.coin == 980);
		assertEquals(980, held.coin());
		assertEquals(970, bobs.coin());
		assertEquals(2, Collections.frequency(bobs.bag(), "Wooden sword"));
		// her stall's list keeps only the potions
		p.waitFor(() -> Item.VecItemSell.size() == 1);

		// stopped
		InventoryTest.select(p, goods, "HP potion");
		p.tap(InventoryTest.command(p, goods, T.NghiBan));
		p.waitFor(() -> !GameScreen_2.player.isSelling());
		assertEquals(null, held.stall());
		bob.await(-102, 4);
		assertTrue(held.bag().contains("5 x 4/0"));
	}

	/** From the merchant: a stall ticket, 50 coins; back to the game. */
	static void buyTicket(Play p) {
		ShopTest.talkTo(p, ShopTest.MERCHANT, "Shop");
		TabShopNew shop = ShopTest.tab(0);
		ShopTest.select(p, shop, 2);
		assertEquals("Stall ticket", shop.name);
		p.tap(InventoryTest.command(p, shop, T.buy + " 1"));
		p.waitFor(() -> InventoryTest.indexOf("Stall ticket") >= 0);
		p.tap(GameCanvas.shopNpc.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
	}

	/** Puts the bag's item of that name up for sale: its price (and a count for a stack). */
	static void putUp(Play p, TabShopNew mine, String name, String... fields) {
		InventoryTest.select(p, mine, name);
		p.tap(InventoryTest.command(p, mine, T.daugia));
		p.waitFor(() -> GameCanvas.currentDialog instanceof InputDialog);
		InputDialog in = (InputDialog) GameCanvas.currentDialog;
		for (int i = 0; i < fields.length; i++) {
			p.fill(Gear.field(in, i), fields[i]);
		}
		if (GameCanvas.currentDialog == in) {
			p.tap(in.left);
		}
		p.waitFor(() -> Dialogs.choices().size() == 2);
		p.tap((iCommand) Dialogs.choices().elementAt(0));
		p.waitFor(() -> GameCanvas.currentDialog == null);
	}
}
