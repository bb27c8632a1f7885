package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameObjects.Item;
import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import standin.Fights;
import standin.Kept;

/**
 * A slime's kill drops an HP potion where it fell; a tap on it, or the big button once the
 * game has focused it, picks it up: it leaves the map and joins the stack in the bag, on the server as in the game.
 */
@RunWith(RobolectricTestRunner.class)
public class DropPickupTest {

	@Test
	public void killDropsPotionPickedUp() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Fights f = new Fights(p.server, "Alicia");
		Kept kept = new Kept(p.server, "Alicia");
		int potions = kept.count(MainObject.CAT_POTION, 0);

		// the monsters come once the game shows the map (7 after the client's 12)
		p.waitFor(() -> EnterWorldTest.find(MainObject.CAT_MONSTER) != null);
		MainObject slime = EnterWorldTest.find(MainObject.CAT_MONSTER);
		AttackMonsterTest.kill(p, slime, f);
		p.waitFor(() -> EnterWorldTest.find(MainObject.CAT_POTION) != null);
		MainObject drop = EnterWorldTest.find(MainObject.CAT_POTION);
		assertEquals("HP potion", drop.name);
		assertEquals(1, f.drops());

		// once its monster is dead the game may focus the drop; then the big button picks it up (a
		// tap on an object already focused passes the focus on), else a tap on it does (a few times:
		// a tap may focus something beside it first)
		p.d.frames(20);
		for (int i = 0; i < 5 && GameScreen_2.Vecplayers.contains(drop); i++) {
			if (GameCanvas.menu2.isShowMenu || GameCanvas.currentDialog != null) {
				p.d.back();
			}
			if (GameScreen_2.ObjFocus == drop) {
				int[] fire = Screens.fireButton();
				p.d.tap(fire[0], fire[1]);
			} else {
				AttackMonsterTest.tapOn(p, drop);
			}
			p.d.waitFor(() -> !GameScreen_2.Vecplayers.contains(drop), 30);
		}
		p.waitFor(() -> !GameScreen_2.Vecplayers.contains(drop));
		p.waitFor(() -> Item.getItemInventory(MainObject.CAT_POTION, (short) 0).numPotion == potions + 1);
		assertEquals(potions + 1, kept.count(MainObject.CAT_POTION, 0));
		assertEquals(0, f.drops());
		assertFalse(drop == GameScreen_2.ObjFocus && GameScreen_2.Vecplayers.contains(drop));
	}
}
