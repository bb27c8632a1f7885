package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.MsgDialog;
import BraviVik.TabShopNew;
import BraviVik.Tabs;
import BraviVik.iCommand;
import CLib.mVector;
import GameObjects.Item;
import GameObjects.MainObject;
import GameObjects.Object_Effect_Skill;
import GameObjects.NPC;
import GameObjects.Pet;
import GameObjects.PetItem;
import GameScreen.GameScreen_2;
import GameScreen.MainScreen;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;
import standin.Kept;

/**
 * Pets: at the pet keeper the new character's egg hatches into a pet he keeps; the pet
 * is fed from the bag with its details shown; taken out (worn) it walks after its owner, and
 * hits the monster its owner attacks.
 */
@RunWith(RobolectricTestRunner.class)
public class PetsTest {

	/** The keeper's NPC id and the new character's egg (its pet keeps the id). */
	static final int KEEPER = 90, EGG = 100;

	@Test
	public void hatchFeedTakeOutFollowHit() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Kept kept = new Kept(p.server, "Alicia");

		talkToKeeper(p);
		TabShopNew keeper = tab(0), bag = tab(1);
		assertEquals(0, Item.VecPetContainer.size());
		int[] at = Tabs.tab(1);
		p.d.tap(at[0], at[1]);
		choose(p, bag, indexOf(Item.VecInvetoryPlayer, MainObject.CAT_ITEM, EGG));
		p.tap(command(p, bag, T.aptrung));
		p.waitFor(() -> Item.VecPetContainer.size() == 1);
		PetItem pet = (PetItem) Item.VecPetContainer.elementAt(0);
		assertEquals("Wolf", pet.itemName);
		assertEquals(-1, indexOf(Item.VecInvetoryPlayer, MainObject.CAT_ITEM, EGG));
		assertEquals(List.of("Wolf"), kept.petsKept());

		// fed an HP potion: its details show it grew
		at = Tabs.tab(0);
		p.d.tap(at[0], at[1]);
		choose(p, keeper, 0);
		p.tap(command(p, keeper, T.choan));
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.foodPet && GameCanvas.subDialog != null);
		assertEquals(pet.Id, MsgDialog.pet.Id);
		p.tap(GameCanvas.subDialog.right);
		p.waitFor(() -> GameCanvas.subDialog == null);
		TabShopNew food = (TabShopNew) GameCanvas.foodPet.VecTabScreen.elementAt(0);
		choose(p, food, indexOf(Item.VecInvetoryPlayer, MainObject.CAT_POTION, 0));
		p.tap(command(p, food, T.choan));
		p.waitFor(() -> ((PetItem) Item.VecPetContainer.elementAt(0)).growpoint == 20);
		// the same reader sets the experience a moment after the grow points
		p.assertSoon(250, () -> ((PetItem) Item.VecPetContainer.elementAt(0)).experience);
		assertEquals(4, kept.count(MainObject.CAT_POTION, 0));
		assertEquals(20, kept.pet(EGG)[1]);

		// taken out, it is worn and walks beside its owner
		p.tap(GameCanvas.foodPet.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.shopNpc);
		at = Tabs.tab(0);
		p.d.tap(at[0], at[1]);
		choose(p, keeper, 0);
		p.tap(command(p, keeper, T.use));
		p.waitFor(() -> Item.VecEquipPlayer.get("11") != null);
		assertEquals(0, Item.VecPetContainer.size());
		assertEquals("Wolf", kept.petOut());
		p.tap(GameCanvas.shopNpc.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game && petOf(GameScreen_2.player) != null);

		// the owner walks off (the arrow key right); the pet comes after
		Pet walker = petOf(GameScreen_2.player);
		int x0 = GameScreen_2.player.x;
		for (int i = 0; i < 60 && GameScreen_2.player.x < x0 + 100; i++) {
			p.d.key(-4);
		}
		assertTrue(GameScreen_2.player.x >= x0 + 100);
		p.waitFor(() -> MainObject.getDistance(walker.x, walker.y, GameScreen_2.player.x, GameScreen_2.player.y) < 60);
		assertTrue(walker.x > x0 + 40);

		// the owner attacks a monster (the Next button, then the first skill's key); the pet hits
		// it too, for its attack of 7
		AttackMonsterTest.focusMonster(p);
		MainObject mon = GameScreen_2.ObjFocus;
		p.d.key('1');
		p.waitFor(() -> walker.vecObjskill != null && walker.vecObjskill.size() > 0);
		Object_Effect_Skill hit = (Object_Effect_Skill) walker.vecObjskill.elementAt(0);
		assertEquals(mon.ID, hit.ID);
		assertEquals(7, hit.hpShow);
	}

	/** Walks to the pet keeper, talks to him and opens his pets (the keeper's tabs show). */
	static void talkToKeeper(Play p) {
		NPC keeper = null;
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o.typeObject == MainObject.CAT_NPC && o.ID == KEEPER) {
				keeper = (NPC) o;
			}
		}
		NPC npc = keeper;
		p.d.tap(npc.x - MainScreen.cameraMain.xCam, npc.y - 10 - MainScreen.cameraMain.yCam);
		p.waitFor(() -> GameScreen_2.ObjFocus == npc);
		int[] fire = Screens.fireButton();
		p.d.tap(fire[0], fire[1]);
		// his words run out before his buttons take a tap
		p.waitFor(() -> GameCanvas.menu2.isShowMenu
				&& (GameCanvas.menu2.runText == null || GameCanvas.menu2.runText.checkDlgStep()));
		p.tap(LogoutReconnectTest.command(GameCanvas.menu2.menuItems, "My pets"));
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.shopNpc && GameCanvas.shopNpc.VecTabScreen.size() == 2);
	}

	static TabShopNew tab(int i) {
		return (TabShopNew) GameCanvas.shopNpc.VecTabScreen.elementAt(i);
	}

	/** Taps cell i of the grid, and waits for its details. */
	static void choose(Play p, TabShopNew t, int i) {
		assertTrue(i >= 0);
		int[] at = Tabs.cell(t, i);
		p.d.tap(at[0], at[1]);
		p.d.frames(10);
	}

	/** The command of that caption beside the details, once it shows. */
	static iCommand command(Play p, TabShopNew t, String caption) {
		p.waitFor(() -> Tabs.command(t, caption) != null);
		return Tabs.command(t, caption);
	}

	static int indexOf(mVector items, int cat, int id) {
		for (int i = 0; i < items.size(); i++) {
			Item it = (Item) items.elementAt(i);
			if (it != null && it.ItemCatagory == cat && it.Id == id) {
				return i;
			}
		}
		return -1;
	}

	/** The pet walking beside owner on the map, or null. */
	static Pet petOf(MainObject owner) {
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o instanceof Pet && ((Pet) o).owner == owner && !o.isRemove) {
				return (Pet) o;
			}
		}
		return null;
	}
}
