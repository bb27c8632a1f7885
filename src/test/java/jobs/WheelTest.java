package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Forges;
import BraviVik.Info_Quayso;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;
import standin.Forged;

/**
 * The wheel: a bet of 100 coins at the seer's, then the wheel's information: the time
 * left in the round, the pot, her chance (all of it, being the only bettor), one bettor, her bet.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelTest {

	@Test
	public void betAndSeeTheWheel() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		Forging.menu(p, Forging.SEER, "Fortune", "Bet");
		p.waitFor(() -> GameCanvas.currentDialog instanceof Info_Quayso);
		p.waitFor(() -> GameScreen_2.player.coin == 900);
		assertEquals(100, forged.bet());
		p.tap(Forges.close((Info_Quayso) GameCanvas.currentDialog));
		p.waitFor(() -> GameCanvas.currentDialog == null);

		Forging.menu(p, Forging.SEER, "Fortune", "The wheel");
		p.waitFor(() -> GameCanvas.currentDialog instanceof Info_Quayso);
		Info_Quayso wheel = (Info_Quayso) GameCanvas.currentDialog;
		// the dialog shows its bare captions first; the same reader gives it the wheel's lines
		// (setInfo) a moment after
		p.assertSoon(T.info_Quayso[1] + "100", () -> Forges.wheel(wheel)[1]);
		p.assertSoon(T.info_Quayso[3] + "1", () -> Forges.wheel(wheel)[3]);
		p.assertSoon(T.info_Quayso[6] + "100", () -> Forges.wheel(wheel)[6]);
		p.assertSoon(100, () -> Forges.wheelChance(wheel));
		p.assertSoon(true, () -> Forges.wheel(wheel)[4].endsWith("-"));
	}
}
