package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameObjects.MainBuff;
import GameObjects.MainObject;
import GameObjects.Player;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import standin.Fights;

/**
 * The arena master lets Alicia into the arena: she takes the red side, its shield for a
 * few seconds (useItemArena) and the arena's status (UpdateInfoArena) shows one red fighter;
 * Bobbie comes in on the blue side, which the status shows too. His blow on her does nothing
 * while her shield lasts, and lands once it is over.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaTest {

	@Test
	public void enterSidesShieldStatus() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Player me = GameScreen_2.player;
		Fights f = new Fights(p.server, "Alicia");

		MainObject master = MonsterAttackTest.named("Arena master");
		MonsterAttackTest.walkNear(p, master);
		p.tap(master);
		p.choose("Arena");
		p.choose("Enter the arena");
		p.arrive(53);
		p.waitFor(() -> me.typePk == 4 && SkillBuffTest.hasBuff(me, MainBuff.EFF_BUFF_AMOR));
		p.waitFor(() -> Screens.arenaStatus()[0][1] == 1);
		assertEquals(0, Screens.arenaStatus()[0][2]);

		Bot bob = Bot.enter(p.server, "Bobbie");
		bob.send(23, d -> d.writeByte(12));
		bob.await(-30, 1);
		bob.send(-30, d -> {
			d.writeShort(12);
			d.writeByte(0);
			d.writeByte(0);
		});
		bob.await(12, 2);
		bob.send(12, d -> {
		});
		p.waitFor(() -> Screens.arenaStatus()[0][2] == 1);
		p.waitFor(() -> MainObject.get_Object(bob.id, MainObject.CAT_PLAYER) != null);
		assertEquals(5, MainObject.get_Object(bob.id, MainObject.CAT_PLAYER).typePk);

		// her shield: his blow does nothing; once it is over, it lands
		blow(bob, me.ID);
		p.d.frames(10);
		assertEquals(100, f.stats()[0]);
		p.d.waitFor(() -> false, 170);
		blow(bob, me.ID);
		p.waitFor(() -> me.hp < me.maxHp);
		assertEquals(100 - 16, f.stats()[0]);
		assertEquals(GameCanvas.game, GameCanvas.currentScreen);
	}

	static void blow(Bot bob, int id) throws Exception {
		bob.send(6, d -> {
			d.writeByte(0);
			d.writeByte(1);
			d.writeShort(id);
		});
	}
}
