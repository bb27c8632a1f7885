package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.TabShopNew;
import BraviVik.Tabs;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;

/**
 * The world channel (Chat_World 71), which one's open stall offers: the line reaches
 * everyone playing, as a server notice (53), and the chat box keeps it; so does another's.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldChatTest {

	@Test
	public void fromTheStall() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Bot bob = Bot.enter(p.server, "Bobby1");
		StallTest.buyTicket(p);
		TabShopNew bag = InventoryTest.openBag(p);
		InventoryTest.select(p, bag, "Stall ticket");
		p.tap(InventoryTest.command(p, bag, T.use));
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.shopNpc && ShopTest.tab(0).typeTab == 15);
		TabShopNew goods = ShopTest.tab(0);
		StallTest.putUp(p, ShopTest.tab(1), "HP potion", "12", "2");
		int[] at = Tabs.tab(0);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> GameCanvas.shopNpc.selectTab == 0);
		InventoryTest.select(p, goods, "HP potion");
		p.tap(InventoryTest.command(p, goods, T.hoanthanh));
		ClanTest.input(p, "Bargains");
		p.waitFor(() -> GameScreen_2.player.isSelling());

		// the goods' commands again (an empty cell, then the potion): stop, and the world channel
		int[] empty = Tabs.cell(goods, 1);
		p.d.tap(empty[0], empty[1]);
		p.d.frames(5);
		InventoryTest.select(p, goods, "HP potion");
		p.tap(InventoryTest.command(p, goods, T.text2kenhthegioi));
		ClanTest.input(p, "Potions, cheap!");
		p.dialog("Potions, cheap!");
		p.tap(Dialogs.ok());
		assertEquals("Alicia: Potions, cheap!", bob.await(53, 1).readUTF());
		p.waitFor(() -> Dialogs.chatLines(T.tinden).contains(T.text2kenhthegioi + "Alicia: Potions, cheap!"));
		bob.send(71, d -> d.writeUTF("Two please"));
		p.waitFor(() -> Dialogs.chatLines(T.tinden).contains(T.text2kenhthegioi + "Bobby1: Two please"));
	}
}
