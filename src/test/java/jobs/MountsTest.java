package jobs;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import GameObjects.Item;
import GameObjects.MainObject;
import GameObjects.Player;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;
import standin.Kept;

/**
 * Mounts: from the quick menu the new character rides the horse of its bag (used up; it
 * goes faster, and another player on the map sees it ride), then gets off, and the horse is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class MountsTest {

	/** The new character's horse: the first mount template (Menu2.isNgua). */
	static final int HORSE = 62;

	@Test
	public void rideThenGetOff() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Kept kept = new Kept(p.server, "Alicia");
		Player me = GameScreen_2.player;
		Bot watcher = Bot.enter(p.server, "Watcher");
		assertEquals(0, me.getVmount());

		quickMounts(p);
		p.choose("Brown horse");
		p.waitFor(() -> me.typeMount == 0);
		assertEquals(2, me.getVmount());
		p.waitFor(() -> PetsTest.indexOf(Item.VecInvetoryPlayer, MainObject.CAT_POTION, HORSE) < 0);
		assertEquals(0, kept.mount());
		assertEquals(0, kept.count(MainObject.CAT_POTION, HORSE));
		// the watcher got the mounts' tables on entering, then this
		DataInputStream seen = watcher.await(-97, 2);
		assertEquals(0, seen.readByte());
		assertEquals(me.ID, seen.readShort());
		assertEquals(0, seen.readByte());

		// the same button now gets off, once the player says yes
		quickMounts(p);
		p.dialog(T.textHoiXuongNgua);
		p.tap(Dialogs.ok());
		p.waitFor(() -> me.typeMount == -1);
		assertEquals(-1, kept.mount());

		// the horse is gone
		quickMounts(p);
		p.dialog(T.khongcongua);
	}

	/** The quick menu, then its mounts button. */
	static void quickMounts(Play p) {
		int[] quick = Screens.quickMenu();
		p.d.tap(quick[0], quick[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(10);
		int[] mounts = Screens.quickItem(T.TuseNgua);
		p.d.tap(mounts[0], mounts[1]);
	}
}
