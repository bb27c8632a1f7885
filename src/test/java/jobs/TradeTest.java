package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.InputDialog;
import GameObjects.Item;
import GameObjects.MainObject;
import GameScreen.Buy_Sell_Screen;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;
import standin.Held;
import standin.Peer;

/**
 * Trading with another player: asked from the other's details, the trade opens on both
 * sides; the sword and 100 coins go in on one side (the armour in and out again), five HP
 * potions and 20 coins on the other; a chat line
 * comes and goes; both lock and agree, and the things change hands.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTest {

	@Test
	public void askPutLockAgree() throws Exception {
		Play p = Play.start();
		p.newCharacter("tina", "secret", "Tinamarie");
		p.enter(0);
		Peer bob = Peer.join(p.server, "Bobbin");
		Held held = new Held(p.server, "Tinamarie"), bobs = new Held(p.server, "Bobbin");
		open(p, bob);
		Buy_Sell_Screen trade = GameCanvas.buy_sell;
		assertEquals("Bobbin", trade.nameBuy);

		// the sword in; Bobbin sees it, and puts in his HP potions
		int[] at = Screens.tradeCell(InventoryTest.indexOf("Wooden sword"));
		p.d.tap(at[0], at[1]);
		p.d.tap(at[0], at[1]);
		assertEquals("Wooden sword", itemIn(bob));
		// the armour in, and out again
		int[] armour = Screens.tradeCell(InventoryTest.indexOf("Cloth armour"));
		p.d.tap(armour[0], armour[1]);
		p.d.tap(armour[0], armour[1]);
		assertEquals("Cloth armour", itemIn(bob));
		p.d.tap(armour[0], armour[1]);
		bob.await(36, 3);
		assertEquals(null, Buy_Sell_Screen.mItemOther[0][1]);
		bob.send(36, o -> {
			o.writeByte(2);
			o.writeByte(4);
			o.writeShort(0);
		});
		p.waitFor(() -> Buy_Sell_Screen.mItemOther[1][0] != null);
		assertEquals("HP potion", Buy_Sell_Screen.mItemOther[1][0].itemName);
		assertEquals(5, Buy_Sell_Screen.mItemOther[1][0].numPotion);

		// 100 coins
		p.tap(trade.left);
		p.choose(T.chuyentien);
		p.waitFor(() -> GameCanvas.currentDialog instanceof InputDialog);
		InputDialog in = (InputDialog) GameCanvas.currentDialog;
		p.fill(in.tfInput, "100");
		if (GameCanvas.currentDialog == in) {
			p.tap(in.left);
		}
		java.io.DataInputStream money = bob.await(36, 7).reader();
		money.readByte();
		assertEquals(100, money.readInt());
		// and 20 from Bobbin
		bob.send(36, o -> {
			o.writeByte(7);
			o.writeInt(20);
		});
		p.waitFor(() -> trade.moneyBuySell[1] == 20);

		// a chat line each way
		bob.send(36, o -> {
			o.writeByte(9);
			o.writeUTF("A fair deal?");
		});
		p.waitFor(() -> trade.mchat[1] != null);
		p.tap(trade.cmdchat);
		p.waitFor(() -> GameCanvas.currentDialog instanceof InputDialog);
		in = (InputDialog) GameCanvas.currentDialog;
		p.fill(in.tfInput, "Yes");
		if (GameCanvas.currentDialog == in && in.tfInput.getText().length() > 0) {
			p.tap(in.left);
		}
		java.io.DataInputStream chat = bob.await(36, 9).reader();
		chat.readByte();
		assertEquals("Yes", chat.readUTF());
		if (GameCanvas.currentDialog != null) {
			p.tap(GameCanvas.currentDialog.right);
		}

		// both lock, both agree
		p.tap(trade.left);
		p.choose(T.khoa);
		bob.await(36, 4);
		bob.send(36, o -> o.writeByte(4));
		p.waitFor(() -> trade.typeLock == 2 && trade.center == trade.cmdGiaodich);
		p.tap(trade.center);
		p.waitFor(() -> GameCanvas.currentDialog != null);
		p.tap(GameCanvas.currentDialog.left);
		bob.await(36, 5);
		bob.send(36, o -> o.writeByte(5));
		p.dialog(T.giaodichthanhcong);
		assertEquals(GameCanvas.game, GameCanvas.currentScreen);
		p.waitFor(() -> GameScreen_2.player.coin == 920);
		// the bag (16) comes after the money (3)
		p.assertSoon(true, () -> InventoryTest.indexOf("Wooden sword") < 0);
		// (read beside the bag's refill, which empties the list first)
		p.waitFor(() -> {
			Item potion = (Item) Item.VecInvetoryPlayer.elementAt(InventoryTest.indexOf("HP potion"));
			return potion != null && potion.numPotion == 10;
		});
		assertEquals(920, held.coin());
		assertEquals(1080, bobs.coin());
		assertTrue(held.bag().contains("10 x 4/0"));
		assertEquals(2, java.util.Collections.frequency(bobs.bag(), "Wooden sword"));
		assertTrue(!bobs.bag().contains("5 x 4/0"));
	}

	/** The other player on the map, once it stands where it went. */
	static MainObject find(Play p, Peer peer) {
		p.waitFor(() -> player(peer.name) != null && player(peer.name).x == player(peer.name).toX
				&& Math.abs(player(peer.name).x - GameScreen_2.player.x) > 20);
		return player(peer.name);
	}

	static MainObject player(String name) {
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o.typeObject == MainObject.CAT_PLAYER && name.equals(o.name)) {
				return o;
			}
		}
		return null;
	}

	/** From the other player's details, asks to trade; the other accepts and the screen opens. */
	static void open(Play p, Peer peer) throws Exception {
		p.menuOf(find(p, peer));
		p.choose(T.buySell);
		java.io.DataInputStream ask = peer.await(36, 0).reader();
		ask.readByte();
		String name = ask.readUTF();
		peer.send(36, o -> {
			o.writeByte(1);
			o.writeUTF(name);
		});
		p.waitFor(() -> GameCanvas.buy_sell != null && GameCanvas.currentScreen == GameCanvas.buy_sell);
	}

	/** The name of the item the other side put in (36, 2), as the peer reads it. */
	static String itemIn(Peer peer) throws Exception {
		java.io.DataInputStream in = peer.await(36, 2).reader();
		in.readByte();
		in.readByte();
		in.readShort();
		return in.readUTF();
	}
}
