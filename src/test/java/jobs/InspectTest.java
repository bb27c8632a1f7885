package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.iCommand;
import GameObjects.Item;
import GameScreen.Info_Other_Player;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;
import standin.Peer;

/**
 * Looking at another player: its details show its level, HP and the sword it wears, and
 * a tap on its figure opens its menu (chat, friend, party, trade, duel).
 */
@RunWith(RobolectricTestRunner.class)
public class InspectTest {

	@Test
	public void detailsAndMenu() throws Exception {
		Play p = Play.start();
		p.newCharacter("ingrid", "secret", "Ingridson");
		p.enter(0);
		Peer bob = Peer.join(p.server, "Bobbin");
		// Bobbin puts on his sword (weapon slot 0)
		bob.send(11, o -> {
			o.writeByte(1);
			o.writeByte(0);
		});
		bob.await(15);

		p.lookAt(TradeTest.find(p, bob));
		assertEquals("Bobbin", Info_Other_Player.showObject.name);
		assertEquals(1, Info_Other_Player.showObject.Lv);
		assertEquals(100, Info_Other_Player.showObject.maxHp);
		assertEquals("Wooden sword", ((Item) Info_Other_Player.vecEquipShow.get("0")).itemName);
		assertEquals(1, Info_Other_Player.vecEquipShow.size());

		int[] figure = Screens.otherPlayerFigure();
		p.d.tap(figure[0], figure[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		List<String> menu = new ArrayList<>();
		for (int i = 0; i < GameCanvas.menu2.menuItems.size(); i++) {
			menu.add(((iCommand) GameCanvas.menu2.menuItems.elementAt(i)).caption);
		}
		assertTrue(menu.toString(), menu.containsAll(List.of(T.trochuyen, T.addFriend, T.moiParty, T.buySell, T.thachdau)));
	}
}
