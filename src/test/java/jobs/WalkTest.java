package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameObjects.MainObject;
import GameObjects.Player;
import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;

/**
 * Walking: the arrow keys and the touch pad move the player, and the server learns each
 * move (player_move, 4) and passes it to the others of the area (objectMove, 4); another player's
 * arrival (5), moves (4) and exit (8) show on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkTest {

	@Test
	public void walkByKeysAndTouchAndSeeAnother() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Bot bob = Bot.enter(p.server, "Bobbie");
		p.waitFor(() -> other("Bobbie") != null);
		Player me = GameScreen_2.player;

		int x0 = me.x;
		for (int i = 0; i < 5; i++) {
			p.d.key(-4);
		}
		assertTrue(me.x >= x0 + 20);
		p.waitFor(() -> p.server.place("Alicia")[2] == me.x);
		int y0 = me.y;
		p.d.drag(PaintInfoGameScreen.xPointMove, PaintInfoGameScreen.yPointMove, PaintInfoGameScreen.xPointMove,
				PaintInfoGameScreen.yPointMove + 30);
		assertTrue(me.y > y0);
		p.waitFor(() -> p.server.place("Alicia")[3] == me.y);
		// Bobbie is told where Alicia went.
		p.d.frames(10);
		DataInputStream move = bob.last(4);
		assertEquals(1, move.readByte());
		assertEquals(me.ID, move.readShort());
		assertEquals(MainObject.CAT_PLAYER, move.readByte());
		assertEquals(me.x, move.readShort());
		assertEquals(me.y, move.readShort());

		MainObject bobbie = other("Bobbie");
		bob.move(bobbie.x + 48, bobbie.y + 24);
		int bx = bobbie.x + 48, by = bobbie.y + 24;
		// It walks there and stops within a step of the spot.
		p.waitFor(() -> Math.abs(bobbie.x - bx) <= 8 && Math.abs(bobbie.y - by) <= 8 && bobbie.toX == bobbie.x);
		bob.close();
		p.waitFor(() -> other("Bobbie") == null);
	}

	/** The other player of that name on the map, or null. */
	static MainObject other(String name) {
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o.typeObject == MainObject.CAT_PLAYER && o != GameScreen_2.player && name.equals(o.name)) {
				return o;
			}
		}
		return null;
	}
}
