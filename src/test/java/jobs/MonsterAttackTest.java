package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import GameObjects.MainObject;
import GameObjects.Player;
import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;
import Main.GameCanvas;
import Skill.Monster_Skill;
import standin.Fights;

/**
 * A puffball hit under half its HP blows up on the character (monsterDetonate, its reach
 * from monsterSkillInfo); an ogre fights back (monsterFire) until the character dies; it gets
 * up where it fell with half its HP, dies again and goes home with all of it.
 */
@RunWith(RobolectricTestRunner.class)
public class MonsterAttackTest {

	@Test
	public void blownUpKilledRevivedSentHome() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Fights f = new Fights(p.server, "Alicia");
		Player me = GameScreen_2.player;
		int[] home = p.server.place("Alicia");
		// the puffball's skill (4) reaches 120 px
		assertEquals("120", Monster_Skill.hashMonsterSkillInfo.get("4"));

		// the monsters come once the game shows the map (7 after the client's 12)
		p.waitFor(() -> MiNuongCartTest.find("Puffball") != null);
		MainObject puffball = named("Puffball");
		walkNear(p, puffball);
		AttackMonsterTest.attack(p, puffball);
		// two blows leave it under half: it blows up, twice its strength (30) less half the defence
		p.waitFor(() -> f.monsterHp(puffball.ID) == 0 && me.hp < me.maxHp);
		assertEquals(100 - 55, me.hp);
		assertEquals(me.hp, f.stats()[0]);

		MainObject ogre = named("Ogre");
		walkNear(p, ogre);
		AttackMonsterTest.attack(p, ogre);
		// it strikes back for 45 less half the defence until the character falls
		p.waitFor(() -> me.Action == MainObject.AC_DIE);
		assertEquals(0, f.stats()[0]);
		assertSame(Player.cmdRevice, GameScreen_2.gI().left);
		assertSame(Player.cmdVeLang, GameScreen_2.gI().right);

		p.tap(Player.cmdRevice);
		p.waitFor(() -> me.Action != MainObject.AC_DIE && GameCanvas.currentDialog == null);
		assertEquals(me.maxHp / 2, me.hp);
		assertEquals(me.hp, f.stats()[0]);

		AttackMonsterTest.attack(p, ogre);
		p.waitFor(() -> me.Action == MainObject.AC_DIE);
		p.tap(Player.cmdVeLang);
		p.dialog("");
		p.tap(Dialogs.ok());
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game && me.hp == me.maxHp && me.x == home[2]);
		assertArrayEquals(home, p.server.place("Alicia"));
		assertEquals(me.maxHp, f.stats()[0]);
	}

	/** The object of the map of that name. */
	static MainObject named(String name) {
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (name.equals(o.name)) {
				return o;
			}
		}
		throw new AssertionError("no " + name + " on the map");
	}

	/**
	 * Walks the character near o as a player does, with the move pad: a step right (past the NPCs
	 * by the start), down to o's row, then along it.
	 */
	static void walkNear(Play p, MainObject o) {
		Player me = GameScreen_2.player;
		if (me.x < GameScreen_2.player.x + 1 && me.x < 200) {
			walkTo(p, 204, me.y);
		}
		walkTo(p, me.x, o.y);
		walkTo(p, o.x - 70, o.y);
	}

	/** Drags on the move pad, one way at a time (across, then up or down), until near (x, y). */
	static void walkTo(Play p, int x, int y) {
		Player me = GameScreen_2.player;
		int jx = PaintInfoGameScreen.xPointMove, jy = PaintInfoGameScreen.yPointMove;
		for (int i = 0; i < 40 && Math.abs(x - me.x) > 20; i++) {
			p.d.drag(jx, jy, jx + Integer.signum(x - me.x) * 30, jy);
		}
		for (int i = 0; i < 40 && Math.abs(y - me.y) > 20; i++) {
			p.d.drag(jx, jy, jx, jy + Integer.signum(y - me.y) * 30);
		}
	}
}
