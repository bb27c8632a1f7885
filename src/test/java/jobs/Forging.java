package jobs;

import BraviVik.Forges;
import BraviVik.TabRebuildItem;
import BraviVik.TabShopNew;
import BraviVik.Tabs;
import GameObjects.MainObject;
import GameObjects.NPC;
import GameScreen.GameScreen_2;
import GameScreen.MainScreen;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;

/** Test helper of the forge and luck jobs: the smith's and the seer's menus, the forge's tabs. */
class Forging {

	/** The NPCs of the stand-in's map 0: the smith and the seer. */
	static final int SMITH = 30, SEER = 31;

	/** Taps the NPC, the big button, its talk entry, then the row of the menu it answers with. */
	static void menu(Play p, int id, String talk, String row) {
		NPC npc = null;
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o.typeObject == MainObject.CAT_NPC && o.ID == id) {
				npc = (NPC) o;
			}
		}
		NPC n = npc;
		// a first tap may only bring back the HUD, which hides after a while without input
		for (int i = 0; i < 3 && GameScreen_2.ObjFocus != n; i++) {
			p.d.tap(n.x - MainScreen.cameraMain.xCam, n.y - 10 - MainScreen.cameraMain.yCam);
			p.d.frames(5);
		}
		p.waitFor(() -> GameScreen_2.ObjFocus == n);
		int[] fire = Screens.fireButton();
		p.d.tap(fire[0], fire[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(5);
		p.tap(LogoutReconnectTest.command(GameCanvas.menu2.menuItems, talk));
		p.choose(row);
	}

	/** The smith's forge of that row of his menu, open on its own tab. */
	static TabRebuildItem forge(Play p, String row) {
		menu(p, SMITH, "Forge", row);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.shopNpc
				&& GameCanvas.shopNpc.VecTabScreen.elementAt(0) instanceof TabRebuildItem);
		return (TabRebuildItem) GameCanvas.shopNpc.VecTabScreen.elementAt(0);
	}

	/** Tab i of the tab screen shown (the forge 0, the bag 1). */
	static void tab(Play p, int i) {
		int[] at = Tabs.tab(i);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> GameCanvas.shopNpc.selectTab == i);
	}

	/** In the forge's bag (tab 1), the item of that name, then its command. */
	static void put(Play p, String name, String command) {
		tab(p, 1);
		TabShopNew bag = (TabShopNew) GameCanvas.shopNpc.VecTabScreen.elementAt(1);
		InventoryTest.select(p, bag, name);
		p.tap(InventoryTest.command(p, bag, command));
	}

	/** Back on the forge's tab, its button. */
	static void forgeIt(Play p, TabRebuildItem forge) {
		tab(p, 0);
		p.d.frames(5);
		p.tap(Forges.doButton(forge));
	}

	/**
	 * Buys the smith's goods of that name: the wing, or a material with his "Buy 1" or (with ten)
	 * "Buy 10" button; back to the game after.
	 */
	static void buy(Play p, String name, boolean ten) {
		menu(p, SMITH, "Forge", "Goods");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.shopNpc && GameCanvas.shopNpc.VecTabScreen.size() == 2);
		TabShopNew shop = ShopTest.tab(0);
		int before = held(name);
		ShopTest.select(p, shop, InventoryTest.indexOf(BraviVik.Gear.items(shop), name));
		if (name.equals("Feather wing")) {
			p.tap(InventoryTest.command(p, shop, T.buy));
			p.tap(GameCanvas.currentDialog.left);
		} else if (ten) {
			p.tap(InventoryTest.command(p, shop, T.buy + " 10"));
			p.waitFor(() -> GameCanvas.currentDialog != null);
			p.tap((BraviVik.iCommand) BraviVik.Dialogs.choices().elementAt(0));
		} else {
			p.tap(InventoryTest.command(p, shop, T.buy + " 1"));
		}
		p.waitFor(() -> GameCanvas.currentDialog == null && held(name) > before);
		p.tap(GameCanvas.shopNpc.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
	}

	/** How many of the item of that name the bag holds (a piece of equipment counts 1). */
	static int held(String name) {
		int n = 0;
		for (int i = 0; i < GameObjects.Item.VecInvetoryPlayer.size(); i++) {
			GameObjects.Item it = (GameObjects.Item) GameObjects.Item.VecInvetoryPlayer.elementAt(i);
			if (name.equals(it.itemName)) {
				n += it.ItemCatagory == MainObject.CAT_ITEM ? 1 : it.numPotion;
			}
		}
		return n;
	}
}
