package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameObjects.MainObject;
import GameObjects.Player;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import standin.Fights;

/**
 * Every third kill brings a captcha ghost beside the character, with its code in a
 * picture (9999); focused, it takes no blows, only the hotkeys of its code: a wrong key starts it
 * over, the whole code kills it for its XP.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {

	@Test
	public void thirdKillBringsGhostAnsweredByItsCode() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Fights f = new Fights(p.server, "Alicia");
		Player me = GameScreen_2.player;

		for (int i = 0; i < 3; i++) {
			// the nearest live slime (one that has come back, if need be); the attack walks near it
			p.waitFor(() -> liveSlime() != null);
			MainObject slime = liveSlime();
			AttackMonsterTest.kill(p, slime, f);
		}
		p.waitFor(() -> ghost() != null && MainObject.imgCapchar != null);
		MainObject ghost = ghost();
		String code = f.ghostCode();
		assertNotNull(code);
		// the XP of all levels, as a kill past the three (the auto fire hunting on) may level up
		int exp = xp(f);

		// the Next button takes each one near in turn: the ghost's focus then stays
		focus(p, ghost);
		assertSame(ghost, GameScreen_2.ObjFocus);
		// a wrong key first: the code starts over
		char wrong = "13579".charAt(("13579".indexOf(code.charAt(0)) + 1) % 5);
		p.d.key(wrong);
		for (char c : code.toCharArray()) {
			p.d.key(c);
		}
		p.waitFor(() -> f.ghostCode() == null);
		p.waitFor(() -> ghost.hp == 0);
		assertEquals(code, MainObject.strCapchar.substring(MainObject.strCapchar.length() - code.length()));
		assertSame(me, GameScreen_2.player);
		assertEquals(exp + 50, xp(f));
	}

	/** Taps the Next button until the ghost is focused (a dozen times at most). */
	static void focus(Play p, MainObject ghost) {
		for (int i = 0; i < 12 && GameScreen_2.ObjFocus != ghost; i++) {
			int[] next = Screens.hudButton(3);
			p.d.tap(next[0], next[1]);
		}
	}

	/** Answers the ghost a kill has brought, if any, as a player does: focused, its code's keys. */
	static void answer(Play p, Fights f) {
		if (f.ghostCode() == null) {
			return;
		}
		p.waitFor(() -> ghost() != null);
		focus(p, ghost());
		for (char c : f.ghostCode().toCharArray()) {
			p.d.key(c);
		}
		p.waitFor(() -> f.ghostCode() == null && ghost() == null);
	}

	/** The character's XP in all: the bounds of the levels it has passed, and its level's XP. */
	static int xp(Fights f) {
		int[] s = f.stats();
		int xp = s[5];
		for (int lv = 1; lv < s[4]; lv++) {
			xp += Fights.bound(lv);
		}
		return xp;
	}

	/** The live slime nearest the player. */
	static MainObject liveSlime() {
		MainObject near = null;
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if ("Slime".equals(o.name) && AttackMonsterTest.isLiveMonster(o)
					&& (near == null || EnterWorldTest.distance(o) < EnterWorldTest.distance(near))) {
				near = o;
			}
		}
		return near;
	}

	/** The captcha monster on the map (typeBoss 2), or null. */
	static MainObject ghost() {
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o.typeObject == MainObject.CAT_MONSTER && o.typeBoss == 2) {
				return o;
			}
		}
		return null;
	}
}
