package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Gear;
import BraviVik.TabShopNew;
import BraviVik.Tabs;
import GameObjects.Item;
import GameObjects.MainObject;
import GameObjects.NPC;
import GameScreen.GameScreen_2;
import GameScreen.MainScreen;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;
import standin.Held;

/**
 * The merchant's shop: ten HP potions and an armour are bought, their price coming off
 * the money; the armour is sold back, then all the white equipment at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/** The NPCs of the stand-in's map 0: the merchant and the storekeeper. */
	static final int MERCHANT = 40, STOREKEEPER = 41;

	@Test
	public void buyAndSell() throws Exception {
		Play p = Play.start();
		p.newCharacter("sally", "secret", "Sallyanne");
		p.enter(0);
		Held held = new Held(p.server, "Sallyanne");
		talkTo(p, MERCHANT, "Shop");
		TabShopNew shop = tab(0);
		assertEquals(8, Gear.items(shop).size());

		// ten HP potions at 10
		select(p, shop, 0);
		p.tap(InventoryTest.command(p, shop, T.buy + " 10"));
		p.waitFor(() -> GameCanvas.currentDialog != null);
		p.tap((BraviVik.iCommand) BraviVik.Dialogs.choices().elementAt(0));
		p.waitFor(() -> GameScreen_2.player.coin == 900);
		assertEquals(900, held.coin());
		assertTrue(held.bag().contains("15 x 4/0"));

		// the leather armour at 80
		select(p, shop, 4);
		assertEquals("Leather armour", shop.name);
		p.tap(InventoryTest.command(p, shop, T.buy));
		p.tap(GameCanvas.currentDialog.left);
		p.waitFor(() -> InventoryTest.indexOf("Leather armour") >= 0);
		assertEquals(820, GameScreen_2.player.coin);
		assertEquals(820, held.coin());

		// sold back: a blue one fetches 3
		int[] at = Tabs.tab(1);
		p.d.tap(at[0], at[1]);
		TabShopNew bag = tab(1);
		p.waitFor(() -> GameCanvas.shopNpc.selectTab == 1);
		InventoryTest.select(p, bag, "Leather armour");
		p.tap(InventoryTest.command(p, bag, T.sell));
		assertTrue(p.dialog("Leather armour").contains("3"));
		p.tap(GameCanvas.currentDialog.left);
		p.waitFor(() -> InventoryTest.indexOf("Leather armour") < 0);
		p.waitFor(() -> GameScreen_2.player.coin == 823);
		assertFalse(held.bag().contains("Leather armour"));

		// all the white ones: the sword and the cloth armour, 1 each
		InventoryTest.select(p, bag, "Wooden sword");
		p.tap(InventoryTest.command(p, bag, T.sellmore));
		p.choose(T.banhettrang);
		p.dialog("2");
		p.tap(GameCanvas.currentDialog.left);
		p.waitFor(() -> InventoryTest.indexOf("Wooden sword") < 0 && InventoryTest.indexOf("Cloth armour") < 0);
		p.waitFor(() -> GameScreen_2.player.coin == 825);
		assertEquals(825, held.coin());
	}

	/** Taps the NPC of that id, the big button, and the entry of its menu (the NPC's talk). */
	static void talkTo(Play p, int id, String entry) {
		NPC npc = null;
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o.typeObject == MainObject.CAT_NPC && o.ID == id) {
				npc = (NPC) o;
			}
		}
		NPC n = npc;
		p.d.tap(n.x - MainScreen.cameraMain.xCam, n.y - 10 - MainScreen.cameraMain.yCam);
		p.waitFor(() -> GameScreen_2.ObjFocus == n);
		int[] fire = Screens.fireButton();
		p.d.tap(fire[0], fire[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(5);
		p.tap(LogoutReconnectTest.command(GameCanvas.menu2.menuItems, entry));
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.shopNpc && GameCanvas.shopNpc.VecTabScreen.size() == 2);
	}

	static TabShopNew tab(int i) {
		return (TabShopNew) GameCanvas.shopNpc.VecTabScreen.elementAt(i);
	}

	/** Taps cell i of a grid and waits for its details. */
	static void select(Play p, TabShopNew tab, int i) {
		String name = ((Item) Gear.items(tab).elementAt(i)).itemName;
		int[] at = Tabs.cell(tab, i);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> name.equals(tab.name));
	}
}
