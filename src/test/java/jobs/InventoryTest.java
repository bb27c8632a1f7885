package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Gear;
import BraviVik.TabMySeftNew;
import BraviVik.TabShopNew;
import BraviVik.Tabs;
import BraviVik.iCommand;
import CLib.mVector;
import GameObjects.Item;
import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;
import GameScreen.Screens;
import GameScreen.TabScreenNew;
import Main.GameCanvas;
import Model.T;
import standin.Held;

/**
 * The bag: an item's details show beside the bag; the armour is put on (the equipment
 * tab shows it, and the max HP rises) and taken off; an HP potion set on a hotkey is drunk from
 * the hotkey; the sword is thrown away.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

	@Test
	public void detailsWearDrinkThrowAway() throws Exception {
		Play p = Play.start();
		p.newCharacter("ivan", "secret", "Ivanhoe");
		p.enter(0);
		Held held = new Held(p.server, "Ivanhoe");
		TabShopNew bag = openBag(p);

		// details, then on
		select(p, bag, "Cloth armour");
		assertEquals("Cloth armour", bag.name);
		assertTrue(Arrays.asList(bag.mContent).contains("Max HP: 50"));
		p.tap(command(p, bag, T.use));
		p.waitFor(() -> Item.VecEquipPlayer.get("1") != null);
		assertEquals("Cloth armour", ((Item) Item.VecEquipPlayer.get("1")).itemName);
		// the bag (16) comes after the worn things (15) and the character's numbers (3)
		p.assertSoon(-1, () -> indexOf("Cloth armour"));
		assertEquals("Cloth armour", held.worn(1));
		p.waitFor(() -> GameScreen_2.player.maxHp == 150);
		assertEquals(100, GameScreen_2.player.hp);
		assertEquals(3, GameScreen_2.player.body);

		// an HP potion on hotkey 1, drunk from the hotkey
		select(p, bag, "HP potion");
		p.tap(command(p, bag, T.setKey));
		p.choose(T.oso + 1);
		p.tap(GameCanvas.AllInfo.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
		p.d.tap(PaintInfoGameScreen.mPosKill[0][0] + PaintInfoGameScreen.hShowInGame, PaintInfoGameScreen.mPosKill[0][1]);
		p.waitFor(() -> GameScreen_2.player.hp == 150);
		assertEquals(150, held.hp());
		assertTrue(held.bag().contains("4 x 4/0"));

		// thrown away
		bag = openBag(p);
		select(p, bag, "Wooden sword");
		p.tap(command(p, bag, T.vucbo));
		p.dialog("Wooden sword");
		p.tap(GameCanvas.currentDialog.left);
		p.waitFor(() -> indexOf("Wooden sword") < 0);
		assertTrue(!held.bag().contains("Wooden sword"));

		// the equipment tab shows the armour and takes it off
		int[] at = Tabs.tab(1);
		p.d.tap(at[0], at[1]);
		TabMySeftNew equip = (TabMySeftNew) GameCanvas.AllInfo.VecTabScreen.elementAt(1);
		p.waitFor(() -> shown(GameCanvas.AllInfo) == equip);
		at = Gear.slot(equip, 1);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> Gear.command(equip, T.layra) != null && "Cloth armour".equals(equip.name));
		p.tap(Gear.command(equip, T.layra));
		p.waitFor(() -> Item.VecEquipPlayer.get("1") == null && indexOf("Cloth armour") >= 0);
		p.waitFor(() -> GameScreen_2.player.maxHp == 100);
		assertEquals(GameScreen_2.player.clazz, GameScreen_2.player.body);
		assertEquals(null, held.worn(1));
		assertTrue(held.bag().contains("Cloth armour"));
	}

	/** Opens the tab screen from the game's menu button, on the bag. */
	static TabShopNew openBag(Play p) {
		int[] m = Screens.menuButton();
		p.d.tap(m[0], m[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.AllInfo);
		if (GameCanvas.AllInfo.selectTab != 0) {
			int[] at = Tabs.tab(0);
			p.d.tap(at[0], at[1]);
		}
		p.waitFor(() -> GameCanvas.AllInfo.selectTab == 0);
		return (TabShopNew) GameCanvas.AllInfo.VecTabScreen.elementAt(0);
	}

	static Object shown(TabScreenNew s) {
		return s.VecTabScreen.elementAt(s.selectTab);
	}

	/** Taps the cell of the item of that name in the grid, and waits for its details. */
	static void select(Play p, TabShopNew tab, String name) {
		int i = indexOf(tab.typeTab == 0 || tab.typeTab == 16 ? Item.VecInvetoryPlayer : Gear.items(tab), name);
		assertTrue(name, i >= 0);
		int[] at = Tabs.cell(tab, i);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> name.equals(tab.name));
	}

	/** The command of that caption beside the details, once it shows. */
	static iCommand command(Play p, TabShopNew tab, String caption) {
		p.waitFor(() -> Tabs.command(tab, caption) != null);
		return Tabs.command(tab, caption);
	}

	static int indexOf(String name) {
		return indexOf(Item.VecInvetoryPlayer, name);
	}

	static int indexOf(mVector items, String name) {
		for (int i = 0; i < items.size(); i++) {
			Item it = (Item) items.elementAt(i);
			if (it != null && name.equals(it.itemName)) {
				return i;
			}
		}
		return -1;
	}
}
