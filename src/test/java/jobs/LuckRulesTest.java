package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Forges;
import BraviVik.Info_Quayso;
import BraviVik.TabEvent;
import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;
import standin.Forged;

/**
 * The rules the seer's games rest on: an event gift is for the level it names, and received
 * once; when the wheel's round ends, its pot goes to a bettor (here the only one), and the
 * wheel's information names her.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckRulesTest {

	@Test
	public void giftsOnceFromTheirLevelWheelPays() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		Forging.menu(p, Forging.SEER, "Fortune", "Event gifts");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.TabEvent);
		TabEvent tab = (TabEvent) GameCanvas.TabEvent.VecTabScreen.elementAt(0);
		receive(p, tab, 1);
		p.dialog("Lucky stone is for level 2");
		p.closeDialog();
		receive(p, tab, 0);
		p.dialog("You received");
		p.closeDialog();
		receive(p, tab, 0);
		p.dialog("already");
		p.closeDialog();
		assertEquals(10, forged.count(MainObject.CAT_POTION, 0));
		assertEquals(0, forged.count(MainObject.CAT_MATERIAL, 10));
		p.tap(GameCanvas.TabEvent.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);

		// the only bettor takes the pot
		Forging.menu(p, Forging.SEER, "Fortune", "Bet");
		p.waitFor(() -> GameCanvas.currentDialog instanceof Info_Quayso && GameScreen_2.player.coin == 900);
		p.tap(Forges.close((Info_Quayso) GameCanvas.currentDialog));
		p.waitFor(() -> GameCanvas.currentDialog == null);
		forged.endRound();
		p.dialog("The wheel stopped on you: 100 coins");
		p.closeDialog();
		p.waitFor(() -> GameScreen_2.player.coin == 1000);
		assertEquals(1000, forged.coin());
		assertEquals(0, forged.bet());
		Forging.menu(p, Forging.SEER, "Fortune", "The wheel");
		p.waitFor(() -> GameCanvas.currentDialog instanceof Info_Quayso);
		Info_Quayso wheel = (Info_Quayso) GameCanvas.currentDialog;
		// the dialog shows its bare captions first; the same reader gives it the wheel's lines
		// (setInfo) a moment after
		p.assertSoon(T.info_Quayso[4] + "Alicia", () -> Forges.wheel(wheel)[4]);
		p.assertSoon(T.info_Quayso[5] + "100", () -> Forges.wheel(wheel)[5]);
		p.assertSoon(T.info_Quayso[1] + "0", () -> Forges.wheel(wheel)[1]);
		p.assertSoon(true, () -> Forges.wheelChance(wheel) == 0);
	}

	/** Picks gift i of the event's tab and taps Receive. */
	static void receive(Play p, TabEvent tab, int i) {
		int[] at = Forges.gift(tab, i);
		p.d.tap(at[0], at[1]);
		p.d.frames(20);
		p.tap(Forges.receive(tab));
	}
}
