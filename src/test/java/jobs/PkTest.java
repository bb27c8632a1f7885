package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import GameObjects.MainObject;
import GameObjects.Player;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;
import standin.Fights;

/**
 * Alicia puts on the red flag from the quick menu, Bobbie the green one; her blows on him
 * (the hotkey) take the HP the server works out until he dies: her killer mark goes up and she
 * goes on his PK list. He gets up where he fell, on her screen too. In slaughter mode she is
 * open to anyone: Bobbie, with no flag, kills her; he is on her PK list, and she goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class PkTest {

	@Test
	public void flagsKillMarkSlaughterGoHome() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Player me = GameScreen_2.player;
		int[] home = p.server.place("Alicia");
		Fights f = new Fights(p.server, "Alicia"), fb = new Fights(p.server, "Bobbie");
		Bot bob = Bot.enter(p.server, "Bobbie");
		p.waitFor(() -> MainObject.get_Object(bob.id, MainObject.CAT_PLAYER) != null);
		MainObject b = MainObject.get_Object(bob.id, MainObject.CAT_PLAYER);

		AutoPlayTest.quick(p, T.setPk);
		p.choose(T.mColorPk[1]);
		p.waitFor(() -> me.typePk == 1);
		assertEquals(1, f.pk()[0]);
		bob.send(42, d -> d.writeByte(2));
		p.waitFor(() -> b.typePk == 2);

		// a tap on him starts the blows; attack 17 and Slash's 10, less his defence 11
		p.tap(b);
		p.waitFor(() -> b.hp < b.maxHp);
		assertEquals(100 - 16, b.hp);
		assertEquals(b.hp, fb.stats()[0]);
		for (int i = 0; i < 30 && fb.stats()[0] > 0; i++) {
			p.d.key('1');
			p.d.frames(20);
		}
		p.waitFor(() -> b.Action == MainObject.AC_DIE && me.markKiller == 1);
		assertEquals(1, f.pk()[1]);
		DataInputStream list = bob.await(57, 1);
		assertEquals(1, list.readShort());
		assertEquals(me.ID, list.readShort());

		// slaughter mode, and Bobbie up again with no flag
		AutoPlayTest.quick(p, T.dosat);
		p.dialog(T.hoibatdosat);
		p.tap(Dialogs.ok());
		p.waitFor(() -> me.typePk == 0);
		bob.send(31, d -> d.writeByte(1));
		p.waitFor(() -> b.Action != MainObject.AC_DIE && b.hp == 50);
		bob.send(42, d -> d.writeByte(-1));
		for (int i = 0; i < 20 && f.stats()[0] > 0; i++) {
			bob.send(6, d -> {
				d.writeByte(0);
				d.writeByte(1);
				d.writeShort(me.ID);
			});
			p.d.frames(15);
		}
		p.waitFor(() -> me.Action == MainObject.AC_DIE);
		p.waitFor(() -> Player.vecPlayerPk.length == 1 && Player.vecPlayerPk[0] == bob.id);
		assertEquals(1, fb.pk()[1]);

		p.tap(Player.cmdVeLang);
		p.dialog("");
		p.tap(Dialogs.ok());
		p.arrive(0);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game && me.hp == me.maxHp);
		assertArrayEquals(home, p.server.place("Alicia"));
	}
}
