package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameObjects.MainObject;
import GameObjects.Player;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import standin.Fights;

/**
 * A monster attacked by touch (a tap on it) loses the HP the server works
 * out, dies and gives its XP; the next one, attacked by the hotkey of the first skill, dies too,
 * and the XP past the level's bound takes the character up a level.
 */
@RunWith(RobolectricTestRunner.class)
public class AttackMonsterTest {

	@Test
	public void touchThenHotkeyKillsAndLevelsUp() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Fights f = new Fights(p.server, "Alicia");
		Player me = GameScreen_2.player;

		// a tap on the nearest slime focuses it and, in reach, attacks it until it dies (the monsters
		// come once the game shows the map, 7 after the client's 12)
		p.waitFor(() -> EnterWorldTest.find(MainObject.CAT_MONSTER) != null);
		MainObject slime = EnterWorldTest.find(MainObject.CAT_MONSTER);
		attack(p, slime);
		assertEquals(slime, GameScreen_2.ObjFocus);
		// the server's hit: attack 17 and Slash's 10, less the slime's defence 2
		p.waitFor(() -> slime.hp < slime.maxHp);
		assertEquals(60 - 25, slime.hp);
		assertEquals(slime.hp, f.monsterHp(slime.ID));
		kill(p, slime, f);
		p.waitFor(() -> me.phantramLv > 0);
		p.waitFor(() -> slime.isDie || slime.Action == MainObject.AC_DIE);
		assertEquals(30, f.stats()[5]);
		assertEquals(30 * 1000 / Fights.bound(1), me.phantramLv);
		assertEquals(1, me.Lv);

		// the next monster taken by the Next button, then the first skill's hotkey (1), press by press
		for (int i = 0; i < 40 && me.Lv == 1; i++) {
			focusMonster(p);
			p.d.key('1');
			p.d.waitFor(() -> me.Lv > 1, 25);
		}
		assertEquals(2, me.Lv);
		int[] s = f.stats();
		assertEquals(2, s[4]);
		assertEquals(60 - Fights.bound(1), s[5]);
		p.waitFor(() -> me.phantramLv == (60 - Fights.bound(1)) * 1000 / Fights.bound(2));
		// the new max HP comes with the character's numbers (3), after the level (33)
		p.assertSoon(120, () -> me.maxHp);
		assertEquals(120, s[1]);
		p.assertSoon(true, () -> Player.diemTiemNang > 0);
	}

	/**
	 * Attacks o by touch: once it stands apart from the others, near it (the move pad) a tap on it
	 * (it is focused and, in reach, attacked with the auto fire), again until it holds the focus
	 * (a tap finds only objects near the player, so a monster that has walked on is walked to
	 * again; a tap on a crowd takes its objects by turns; a menu that a tap on an NPC opened is
	 * closed first); while no blow lands, the fire button.
	 */
	static void attack(Play p, MainObject o) {
		Player me = GameScreen_2.player;
		// the auto fire of an attack before ends with its target
		p.d.waitFor(() -> Player.isAutoFire != 1 && standsApart(o), 150);
		int hp = o.hp;
		int taps = 0;
		do {
			if (MainObject.getDistance(me.x, me.y, o.x, o.y) > 120) {
				MonsterAttackTest.walkTo(p, o.x - 50, o.y);
			}
			closeMenu(p);
			p.tap(o);
			p.d.frames(5);
		} while (++taps < 8 && GameScreen_2.ObjFocus != o);
		for (int i = 0; i < 4 && !p.d.waitFor(() -> o.hp != hp, 60); i++) {
			closeMenu(p);
			int[] fire = Screens.fireButton();
			p.d.tap(fire[0], fire[1]);
		}
	}

	/**
	 * Attacks o by touch until the server has it dead: as attack, and again whenever no blow has
	 * landed for a while (a menu opened by a tap that caught someone else is closed first, and a
	 * captcha ghost an earlier kill brought, which holds the focus, is answered). Then
	 * a step (the left key) ends the auto fire, which would take on the next monster in reach, or
	 * the captcha ghost a kill may bring, once its skill is ready again (600 ms at least).
	 */
	static void kill(Play p, MainObject o, Fights f) {
		for (int i = 0; i < 10 && f.monsterHp(o.ID) > 0; i++) {
			CaptchaTest.answer(p, f);
			closeMenu(p);
			if (GameScreen_2.ObjFocus != o) {
				attack(p, o);
			} else {
				int[] fire = Screens.fireButton();
				p.d.tap(fire[0], fire[1]);
			}
			p.d.waitFor(() -> f.monsterHp(o.ID) == 0, 90);
		}
		p.waitFor(() -> f.monsterHp(o.ID) == 0);
		for (int i = 0; i < 10 && Player.isAutoFire == 1; i++) {
			p.d.key(-3);
		}
	}

	/** Closes a menu or dialog that shows (the back key). */
	static void closeMenu(Play p) {
		if (GameCanvas.menu2.isShowMenu || GameCanvas.currentDialog != null) {
			p.d.back();
		}
	}

	/** Whether no other object of the map stands within 45 px of where a tap on o aims. */
	static boolean standsApart(MainObject o) {
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject other = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (other != o && other != GameScreen_2.player && MainObject.getDistance(o.x, o.y - o.hOne / 4,
					other.x, other.y - other.hOne / 4) < 45) {
				return false;
			}
		}
		return true;
	}

	/** Taps the Next button until a live monster is focused (a few times at most). */
	static void focusMonster(Play p) {
		for (int j = 0; j < 8 && !isLiveMonster(GameScreen_2.ObjFocus); j++) {
			int[] next = Screens.hudButton(3);
			p.d.tap(next[0], next[1]);
		}
	}

	static boolean isLiveMonster(MainObject o) {
		return o != null && o.typeObject == MainObject.CAT_MONSTER && o.hp > 0 && !o.isDie;
	}

	/** Taps where the object stands on the screen (a little above its feet). */
	static void tapOn(Play p, MainObject o) {
		p.d.tap(o.x - GameScreen_2.cameraMain.xCam, o.y - GameScreen_2.cameraMain.yCam - 8);
	}
}
