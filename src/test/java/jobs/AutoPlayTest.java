package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.iCommand;
import GameObjects.MainObject;
import GameObjects.MainRMS;
import GameObjects.Player;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.Menu2;
import Model.T;
import standin.Fights;
import standin.Kept;

/**
 * Auto-play set from the quick menu (auto HP/MP under 90% MP, auto pick-up, auto buff
 * with the class's buff), kept in the AUTO record on the server; then a slime attacked by touch:
 * auto fire casts the buff, the MP it costs brings an MP potion, and the slime's drop is picked
 * up by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoPlayTest {

	@Test
	public void autoBuffPotionPickUp() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Fights f = new Fights(p.server, "Alicia");
		Kept kept = new Kept(p.server, "Alicia");
		int hpPotions = kept.count(MainObject.CAT_POTION, 0);
		int mpPotions = kept.count(MainObject.CAT_POTION, 1);

		// auto HP/MP: on, MP under 90%
		autoMenu(p, T.autoHP.trim());
		p.waitFor(() -> GameCanvas.currentDialog != null);
		tapRow(p, 0, 1);
		tapRow(p, 2, 6);
		p.tap(Dialogs.ok());
		// auto pick-up: on, everything
		autoMenu(p, T.autoItem.trim());
		p.waitFor(() -> GameCanvas.currentDialog != null);
		tapRow(p, 0, 1);
		p.tap(Dialogs.ok());
		// auto buff: on, with the class's buff (its only one)
		autoMenu(p, T.autoBuff);
		p.waitFor(() -> GameCanvas.subDialog != null);
		tapRow(p, 0, 1);
		tapRow(p, 1, 1);
		p.tap(Dialogs.ok());
		p.waitFor(() -> GameCanvas.subDialog == null);
		assertTrue(Player.isAutoHPMP && Player.autoItem != null && Player.isAutoBuff == 1);

		// kept on the server: auto HP/MP on at 30% HP and 90% MP, pick-up on, buff on with its skill
		p.waitFor(() -> kept.record(MainRMS.AUTO) != null && kept.record(MainRMS.AUTO)[7] == 1);
		byte[] auto = kept.record(MainRMS.AUTO);
		assertEquals(1, auto[0]);
		assertEquals(90, auto[2]);
		assertEquals(1, auto[3]);
		assertEquals(1, auto[8]);

		MainObject slime = EnterWorldTest.find(MainObject.CAT_MONSTER);
		AttackMonsterTest.attack(p, slime);
		p.waitFor(() -> f.buffed());
		// the buff's MP (15 of 50) leaves under 90%: an MP potion is drunk
		p.waitFor(() -> kept.count(MainObject.CAT_POTION, 1) == mpPotions - 1);
		// the slime dies and its HP potion comes into the bag by itself
		AttackMonsterTest.kill(p, slime, f);
		p.waitFor(() -> kept.count(MainObject.CAT_POTION, 0) == hpPotions + 1);
		assertEquals(0, f.drops());
	}

	/** Opens the quick menu's auto menu and chooses the entry of that caption. */
	static void autoMenu(Play p, String caption) {
		quick(p, T.auto);
		p.choose(caption);
	}

	/** Opens the quick menu (the icons along the bottom) and taps the icon of that caption. */
	static void quick(Play p, String caption) {
		int[] quick = Screens.quickMenu();
		p.d.tap(quick[0], quick[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(10);
		iCommand icon = LogoutReconnectTest.command(GameCanvas.menu2.menuItems, caption);
		p.d.tap(icon.xCmd - Menu2.cmx, icon.yCmd);
	}

	/** Taps row i of the settings dialog shown n times (each steps it up). */
	static void tapRow(Play p, int i, int n) {
		for (int k = 0; k < n; k++) {
			int[] row = Dialogs.row(i);
			p.d.tap(row[0], row[1]);
		}
	}
}
