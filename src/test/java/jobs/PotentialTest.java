package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.Gear;
import BraviVik.InputDialog;
import BraviVik.TabInfoChar;
import BraviVik.Tabs;
import GameObjects.Player;
import Main.GameCanvas;
import Model.T;
import standin.Held;

/**
 * Stats: on the character's stats tab a potential point is spent on strength, which
 * rises; asking for more points than are left is refused by the tab itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PotentialTest {

	@Test
	public void spendAPointThenAskTooMany() throws Exception {
		Play p = Play.start();
		p.newCharacter("stan", "secret", "Stanley");
		p.enter(0);
		Held held = new Held(p.server, "Stanley");
		InventoryTest.openBag(p);
		int[] at = Tabs.tab(2);
		p.d.tap(at[0], at[1]);
		TabInfoChar stats = (TabInfoChar) GameCanvas.AllInfo.VecTabScreen.elementAt(2);
		p.waitFor(() -> InventoryTest.shown(GameCanvas.AllInfo) == stats);
		assertEquals(3, Player.diemTiemNang);
		assertEquals(5, Player.mTiemnang[0][0]);

		spend(p, stats, 0, "1");
		p.waitFor(() -> Dialogs.text() != null && Dialogs.text().startsWith("1"));
		p.tap(GameCanvas.currentDialog.left);
		p.waitFor(() -> Player.diemTiemNang == 2);
		// the potentials come in the same numbers (3) as the points, read after them
		p.assertSoon(6, () -> Player.mTiemnang[0][0]);
		assertArrayEquals(new int[] { 2, 6, 5, 5, 5 }, held.potentials());

		spend(p, stats, 1, "5");
		assertTrue(p.dialog(T.khongthecong).contains("2"));
		assertArrayEquals(new int[] { 2, 6, 5, 5, 5 }, held.potentials());
	}

	/** Taps potential box i and types how many points go to it. */
	static void spend(Play p, TabInfoChar stats, int i, String points) {
		int[] at = Gear.potential(stats, i);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> GameCanvas.currentDialog instanceof InputDialog);
		InputDialog in = (InputDialog) GameCanvas.currentDialog;
		p.fill(in.tfInput, points);
		if (GameCanvas.currentDialog == in) {
			p.tap(in.left);
		}
	}
}
