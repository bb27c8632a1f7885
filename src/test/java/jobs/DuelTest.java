package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameObjects.MainObject;
import GameObjects.Player;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;
import standin.Fights;

/**
 * Alicia challenges Bobbie from his details (Thach_Dau); he takes it up: the duel's
 * panels show the two of them and each wears a flag of its own; after the countdown her blows
 * bring him down to 1 HP, which ends it, won by her, flags as they were. A challenge that is no
 * longer open is refused (ThachDau -101).
 */
@RunWith(RobolectricTestRunner.class)
public class DuelTest {

	@Test
	public void challengeAcceptedFoughtWon() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Player me = GameScreen_2.player;
		Fights f = new Fights(p.server, "Alicia"), fb = new Fights(p.server, "Bobbie");
		Bot bob = Bot.enter(p.server, "Bobbie");
		p.waitFor(() -> MainObject.get_Object(bob.id, MainObject.CAT_PLAYER) != null);
		MainObject b = MainObject.get_Object(bob.id, MainObject.CAT_PLAYER);

		p.menuOf(b);
		p.choose(T.thachdau);
		DataInputStream challenge = bob.await(68, 1);
		assertEquals(0, challenge.readByte());
		assertEquals("Alicia", challenge.readUTF());
		p.dialog("You challenged Bobbie");
		p.closeDialog();
		p.tap(GameCanvas.info_other_player.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);

		bob.send(68, d -> {
			d.writeByte(1);
			d.writeUTF("Alicia");
		});
		p.waitFor(() -> GameScreen_2.isShowHoiSinh && me.typePk == 1 && b.typePk == 2);
		assertEquals(me.ID, GameScreen_2.infoGame.idCharLoiDai1);
		assertEquals(bob.id, GameScreen_2.infoGame.idCharLoiDai2);
		assertTrue(f.inDuel());

		// after the countdown: her blows until he is down to 1 HP (a tap on him while he is still
		// focused from the challenge would pass the focus on, so taps until he is)
		p.d.frames(100);
		p.focusAndFire(b);
		for (int i = 0; i < 30 && f.inDuel(); i++) {
			p.d.key('1');
			p.d.frames(20);
		}
		p.dialog("Alicia wins the duel.");
		assertFalse(GameScreen_2.isShowHoiSinh);
		assertEquals(1, fb.stats()[0]);
		p.waitFor(() -> me.typePk == -1 && b.typePk == -1);

		// taking up a challenge that is not open any more is refused
		bob.send(68, d -> {
			d.writeByte(1);
			d.writeUTF("Alicia");
		});
		DataInputStream refused = bob.await(-101, 1);
		assertEquals(1, refused.readByte());
		assertEquals("Alicia's challenge is no longer open.", refused.readUTF());
	}
}
