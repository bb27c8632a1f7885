/*
 * Drives the client through the storekeeper's chest screen, where tab 0 lists the chest and tab 1
 * the bag, and checks each move twice: in the client's Item.VecChestPlayer and in the server's own
 * record read through Held. The steps run in order: the sword goes in, then two potions whose
 * count is typed into a quantity dialog, then the sword comes back out. Later checks rely on what
 * earlier steps left, so the chest's indexes depend on this order.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.InputDialog;
import BraviVik.TabShopNew;
import BraviVik.Tabs;
import GameObjects.Item;
import Main.GameCanvas;
import Model.T;
import standin.Held;

/**
 * The chest: at the storekeeper the sword and two of the five HP potions are put in the
 * chest, and the sword is taken out again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChestTest {

	@Test
	public void putInTakeOut() throws Exception {
		Play p = Play.start();
		p.newCharacter("cheryl", "secret", "Cheryline");
		p.enter(0);
		Held held = new Held(p.server, "Cheryline");
		ShopTest.talkTo(p, ShopTest.STOREKEEPER, "Chest");
		TabShopNew chest = ShopTest.tab(0), bag = ShopTest.tab(1);
		assertEquals(0, Item.VecChestPlayer.size());

		// Items can only be put in from the bag, so its tab must be selected first.
		int[] at = Tabs.tab(1);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> GameCanvas.shopNpc.selectTab == 1);
		InventoryTest.select(p, bag, "Wooden sword");
		p.tap(InventoryTest.command(p, bag, T.catvao));
		p.waitFor(() -> InventoryTest.indexOf(Item.VecChestPlayer, "Wooden sword") == 0);
		// the bag (16) comes after the chest (65)
		p.assertSoon(true, () -> InventoryTest.indexOf("Wooden sword") < 0);

		InventoryTest.select(p, bag, "HP potion");
		p.tap(InventoryTest.command(p, bag, T.catvao));
		p.waitFor(() -> GameCanvas.currentDialog instanceof InputDialog);
		InputDialog in = (InputDialog) GameCanvas.currentDialog;
		p.fill(in.tfInput, "2");
		// Only taps the dialog's own command if filling in the field did not already close it.
		if (GameCanvas.currentDialog == in) {
			p.tap(in.left);
		}
		p.waitFor(() -> Item.VecChestPlayer.size() == 2);
		// Of the five potions, 2 go in and 5 - 2 = 3 stay, so the server shows 2 in the chest and
		// 3 in the bag.
		assertEquals(2, ((Item) Item.VecChestPlayer.elementAt(1)).numPotion);
		assertEquals(List.of("Wooden sword", "2 x 4/0"), held.chest());
		assertTrue(held.bag().contains("3 x 4/0"));

		at = Tabs.tab(0);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> GameCanvas.shopNpc.selectTab == 0);
		InventoryTest.select(p, chest, "Wooden sword");
		p.tap(InventoryTest.command(p, chest, T.layra));
		p.waitFor(() -> InventoryTest.indexOf("Wooden sword") >= 0);
		// With the sword gone, only the potion stack remains in the chest.
		assertEquals(1, Item.VecChestPlayer.size());
		assertEquals(List.of("2 x 4/0"), held.chest());
		assertTrue(held.bag().contains("Wooden sword"));
	}
}
