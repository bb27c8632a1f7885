package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DrameTro.EffectEnd;
import GameObjects.Player;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.EffectManager;
import Model.T;
import standin.Updates;

/**
 * What the server tells the players: double XP (62), rain over the map (76), an effect
 * shown on it (75); and an account that has just left waits before it comes back (-99): the
 * loading screen counts down, then logs in again by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerNoticesTest {

	static final int RAIN = 0xffa0c8ff;

	@Test
	public void doubleXpWeatherEffectWait() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);

		Updates.doubleXp(p.server, 30);
		p.waitFor(() -> Player.typeX2 == 1);
		// x2_Xp (62) sets the minutes after the type
		p.assertSoon(30, () -> Player.timeX2);
		p.d.frame();
		assertEquals(0, count(p, RAIN));
		Updates.weather(p.server, 0, 1, 60);
		p.waitFor(() -> count(p, RAIN) > 0);
		Updates.effect(p.server, 0, 3, GameScreen_2.player.x, GameScreen_2.player.y - 20);
		p.waitFor(() -> hasEffect(EffectEnd.END_ENY));

		// Out and straight back in: the server asks for a wait, which the loading screen counts.
		Updates.relogWait(p.server, 3);
		int[] quick = Screens.quickMenu();
		p.d.tap(quick[0], quick[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		int[] out = Screens.quickItem(T.logout);
		p.d.tap(out[0], out[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login);
		p.login("alice", "secret");
		p.dialog("come back in");
		assertSame(GameCanvas.load, GameCanvas.currentScreen);
		p.closeDialog();
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game || GameCanvas.currentScreen == GameCanvas.story);
		if (GameCanvas.currentScreen == GameCanvas.story) {
			p.tap(GameCanvas.story.center);
		}
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
		// Arriving again, the map's rain and the double XP are told once more.
		p.waitFor(() -> count(p, RAIN) > 0 && Player.typeX2 == 1);
	}

	static int count(Play p, int colour) {
		int n = 0;
		for (int y = 0; y < p.d.screen.getHeight(); y += 2) {
			for (int x = 0; x < p.d.screen.getWidth(); x++) {
				if (p.d.screen.getPixel(x, y) == colour) {
					n++;
				}
			}
		}
		return n;
	}

	static boolean hasEffect(int type) {
		for (EffectManager list : new EffectManager[] { EffectManager.lowEffects, EffectManager.hiEffects }) {
			for (int i = 0; i < list.size(); i++) {
				if (list.elementAt(i) instanceof EffectEnd && ((EffectEnd) list.elementAt(i)).typeEffect == type) {
					return true;
				}
			}
		}
		return false;
	}
}
