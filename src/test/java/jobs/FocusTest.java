package jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;
import GameScreen.Screens;

/**
 * Targeting: a tap on a monster focuses it (its details show on the HUD), and the HUD's
 * next-target button moves the focus to another object within reach.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusTest {

	@Test
	public void tapToFocusThenNext() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		// the map's monsters (monsterInfo 7) come once the game screen shows; their numbers after them
		p.waitFor(() -> MainObject.get_Object(1, MainObject.CAT_MONSTER) != null
				&& MainObject.get_Object(1, MainObject.CAT_MONSTER).isInfo);
		MainObject slime = null;
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o.typeObject == MainObject.CAT_MONSTER && o.ID == 1) {
				slime = o;
			}
		}
		assertNotNull(slime);
		p.tap(slime);
		assertSame(slime, GameScreen_2.ObjFocus);
		assertTrue(PaintInfoGameScreen.isPaintInfoFocus);

		int[] next = Screens.hudButton(3);
		p.d.tap(next[0], next[1]);
		MainObject now = GameScreen_2.ObjFocus;
		assertNotNull(now);
		assertNotSame(slime, now);
		assertTrue(MainObject.getDistance(now.x, now.y, GameScreen_2.player.x, GameScreen_2.player.y) < GameScreen_2.player.wFocus);
	}
}
