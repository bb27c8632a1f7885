package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fensadex.knightageindo.Device;

import BraviVik.Dialogs;
import BraviVik.MsgDialog;
import BraviVik.TabConfig;
import CLib.mSound;
import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;
import standin.Updates;

/**
 * The settings of the functions tab (TabConfig): music and sound volume, effects off,
 * other players hidden, low graphics, the move pad or touch. Each is kept (the TOUCH record on
 * the server) and comes back on the next start; clearing the kept data leaves them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void keptAndReadBack() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		openSettings(p);

		press(p, T.SetMusic);
		p.waitFor(() -> GameCanvas.currentDialog instanceof MsgDialog);
		stepRow(p, 0, 3);
		stepRow(p, 1, 5);
		p.tap(Dialogs.ok());
		p.waitFor(() -> GameCanvas.currentDialog == null);
		assertArrayEquals(new byte[] { 3, 5 }, MsgDialog.mvalueVolume);
		assertTrue(mSound.isMusic);
		assertEquals(0.5f, mSound.volumeSound, 0.001f);

		press(p, T.tathieuung);
		assertTrue(TabConfig.isHideEffect);
		assertEquals(1, MainObject.hideEff);
		assertNotNull(Dialogs.configButton(T.bathieuung));
		press(p, T.annguoichoi);
		p.tap(Dialogs.ok());
		assertTrue(TabConfig.isHidePlayer);
		press(p, T.cauhinhthap);
		assertTrue(GameCanvas.lowGraphic);
		boolean pad = PaintInfoGameScreen.isLevelPoint;
		press(p, T.chuyensang);
		assertEquals(!pad, PaintInfoGameScreen.isLevelPoint);
		p.waitFor(() -> p.server.record("Alicia", 4) != null);
		assertEquals(!pad ? 1 : 0, p.server.record("Alicia", 4)[0]);

		// The next start: a new program holds none of this until it reads it back.
		p.d.activity.finish();
		MsgDialog.mvalueVolume = new byte[2];
		TabConfig.isHideEffect = TabConfig.isHidePlayer = GameCanvas.lowGraphic = false;
		PaintInfoGameScreen.isLevelPoint = pad;
		GameScreen_2.player = null;
		Play next = new Play(p.server, Device.start());
		next.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login);
		assertArrayEquals(new byte[] { 3, 5 }, MsgDialog.mvalueVolume);
		assertTrue(GameCanvas.lowGraphic);
		next.login("alice", "secret");
		next.waitFor(() -> GameCanvas.currentScreen == GameCanvas.selectChar);
		next.enter(0);
		next.waitFor(() -> PaintInfoGameScreen.isLevelPoint != pad);
		assertTrue(TabConfig.isHideEffect && TabConfig.isHidePlayer);

		// The server has the client drop its kept pictures and data: the settings stay.
		File dir = next.d.activity.getFilesDir();
		assertTrue(Arrays.stream(dir.list()).anyMatch(n -> n.startsWith("img")));
		Updates.dropKept(next.server);
		next.waitFor(() -> Arrays.stream(dir.list()).noneMatch(n -> n.startsWith("img") || n.startsWith("data")));
		assertTrue(new File(dir, "isVolume").exists() && new File(dir, "isLowDevice").exists()
				&& new File(dir, "isHidePlayer").exists());
		assertSame(GameCanvas.game, GameCanvas.currentScreen);
	}

	/** The menu button, then the last tab (functions, where a touch screen has the settings). */
	static void openSettings(Play p) {
		int[] menu = Screens.menuButton();
		p.d.tap(menu[0], menu[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.AllInfo);
		int[] tab = Screens.tab(GameCanvas.AllInfo.VecTabScreen.size() - 1);
		p.d.tap(tab[0], tab[1]);
		p.waitFor(() -> GameCanvas.AllInfo.VecTabScreen.elementAt(GameCanvas.AllInfo.selectTab) instanceof TabConfig);
	}

	static void press(Play p, String caption) {
		int[] b = Dialogs.configButton(caption);
		assertNotNull(caption, b);
		p.d.tap(b[0], b[1]);
		p.d.frames(2);
	}

	/** Taps the right of row i of the settings dialog n times, stepping it up. */
	static void stepRow(Play p, int i, int n) {
		for (int k = 0; k < n; k++) {
			int[] r = Dialogs.row(i);
			p.d.tap(r[0], r[1]);
		}
	}
}
