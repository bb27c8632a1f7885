package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import GameObjects.Other_Players;
import GameScreen.SelectCharScreen;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;

/**
 * A name under 6 letters is refused by the create screen itself (nothing is sent); a
 * good one makes the character, which the character screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCharTest {

	@Test
	public void shortNameRefusedGoodNameMade() throws Exception {
		Play p = Play.start();
		p.register("alice", "secret");
		p.login("alice", "secret");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.selectChar);

		p.create(0, "Ali");
		p.dialog(T.nameMin6char);
		p.d.frames(30);
		// Still the create screen's own notice: no answer of the server replaced it.
		assertEquals(T.nameMin6char, Dialogs.text());
		assertTrue(p.server.characters("alice").isEmpty());
		p.closeDialog();

		p.fill(Screens.charName(), "Alicia");
		p.tap(GameCanvas.createChar.center);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.selectChar && SelectCharScreen.VecSelectChar.size() == 1);
		assertEquals("Alicia", ((Other_Players) SelectCharScreen.VecSelectChar.elementAt(0)).name);
		assertEquals(List.of("Alicia"), p.server.characters("alice"));
		assertSame(null, Dialogs.text());
	}
}
