package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.iCommand;
import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import standin.Watched;

/**
 * The escort cart and Mi Nuong: a cart of supplies the guard gives comes beside the
 * character as its own (monsterInfo 7 with its owner), and tapped it shows its details
 * (GameScreen_2's cart info: name, owner, HP); it follows the character, and near the Merchant
 * it is delivered for its pay. Mi Nuong, in the north of the meadow, tapped, tells who she is
 * (RequestInfo_MiNuong and MiNuongInfo, -103).
 */
@RunWith(RobolectricTestRunner.class)
public class MiNuongCartTest {

	/** Row 7 and column 6 of the meadow (in pixels), where no NPC stands. */
	static final int NORTH = 7 * 24 + 12, WEST = 6 * 24 + 12;

	@Test
	public void theCartThenMiNuong() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Watched w = new Watched(p.server, "Alicia");

		// the guard's cart, beside her
		ServerMenusTest.menu(p, "Escort a cart");
		p.dialog("Take a cart of supplies to the Merchant?");
		p.tap((iCommand) Dialogs.choices().elementAt(0));
		p.waitFor(() -> find("Supply cart") != null);
		MainObject cart = find("Supply cart");
		// its owner is read after the cart is on the map (monsterInfo 7)
		p.assertSoon("Alicia", () -> cart.getnameOwner());
		assertEquals(w.cart(), cart.ID);
		p.focusAndFire(cart);
		assertEquals("Supply cart Alicia 300/300", p.dialog("Supply cart"));
		p.closeDialog();

		// it follows her back west, up to the Merchant, who pays for it
		long coin = w.coin();
		MonsterAttackTest.walkTo(p, WEST, NpcTalkTest.ROW);
		assertTrue(p.dialog("The Merchant takes the supplies").endsWith("pays you 50 coin."));
		assertEquals(-1, w.cart());
		assertEquals(coin + 50, w.coin());
		p.waitFor(() -> find("Supply cart") == null);
		p.closeDialog();

		// Mi Nuong, in the north-east: up column 6, then along row 7
		MainObject miNuong = find("Mi Nuong");
		MonsterAttackTest.walkTo(p, WEST, NORTH);
		MonsterAttackTest.walkTo(p, miNuong.x - 60, NORTH);
		p.focusAndFire(miNuong);
		assertEquals("Mi Nuong, level 10, waits in the north of the meadow for the gifts of travellers. "
				+ "Travellers who have come to see her: 1. She smiles at Alicia.", p.dialog("Mi Nuong"));
	}

	/** The monster of that name on the map (not yet removed), or null. */
	static MainObject find(String name) {
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o.typeObject == MainObject.CAT_MONSTER && name.equals(o.name) && !o.isRemove) {
				return o;
			}
		}
		return null;
	}
}
