package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.content.Intent;

import com.fensadex.knightageindo.Device;

import BraviVik.Dialogs;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.CRes;
import Model.MainTemplateItem;
import Model.T;
import standin.Updates;

/**
 * Data and images: the pictures the game fetches while it plays (-52) are kept; when the
 * server's data changes (-54), the next login updates it (-57), dropping what was kept; a newer
 * client's notice (37) opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class DataUpdateTest {

	@Test
	public void keptUpdatedDownload() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		File dir = p.d.activity.getFilesDir();
		p.waitFor(() -> kept(dir) > 0);
		// The potion templates (itemTemplate, 25) came with the character.
		assertEquals("HP potion", ((MainTemplateItem) MainTemplateItem.hashPotionTem.get("0")).name);

		// New data on the server: the next login checks it and updates.
		Updates.publishData(p.server, 2);
		Play next = restart(p);
		next.login("alice", "secret");
		next.dialog(T.updateok);
		assertEquals(2, GameCanvas.IndexCharPar);
		assertArrayEquals(new byte[] { 0, 2 }, CRes.loadRMS("isIndexPart"));
		assertEquals(0, kept(dir));
		next.closeDialog();

		// A newer client is out: told at login (the data is up to date now), its link opened.
		Updates.newClient(next.server, "Version 2 is out.", "http://127.0.0.1/game-2.apk");
		next = restart(next);
		assertEquals(2, GameCanvas.IndexCharPar);
		next.login("alice", "secret");
		next.dialog("Version 2 is out.");
		next.tap(Dialogs.ok());
		Intent open = Shadows.shadowOf(next.d.activity).getNextStartedActivity();
		assertEquals("http://127.0.0.1/game-2.apk", open.getDataString());
		assertTrue(GameCanvas.currentDialog == null);
	}

	/** The kept pictures and data (the files TemMidlet.delRMS drops). */
	static long kept(File dir) {
		return Arrays.stream(dir.list()).filter(CRes::CheckDelRMS).count();
	}

	/** The next start of the program (a new one holds no player), on the login screen. */
	static Play restart(Play p) {
		p.d.activity.finish();
		GameScreen_2.player = null;
		Play next = new Play(p.server, Device.start());
		next.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login);
		return next;
	}
}
