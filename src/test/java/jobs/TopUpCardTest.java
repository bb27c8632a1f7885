package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.content.Intent;
import android.telephony.SmsManager;

import com.fensadex.knightageindo.TemMidlet;

import BraviVik.Dialogs;
import BraviVik.InputDialog;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;

/**
 * The card top-up: in a build for no store, the quick menu's top-up asks the server for
 * the card form (-56, answered by nap_tien -53); the form goes back filled in (-53). Then the SMS
 * top-up's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpCardTest {

	/**
	 * Without a store (a build for none), the quick menu's top-up asks the server for the card
	 * form; an empty card, a good one (its gems arrive) and the same card again.
	 */
	@Test
	public void cardAndSms() throws Exception {
		TemMidlet.currentIAPStore = TemMidlet.NONE;
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);

		openForm(p);
		p.tap(GameCanvas.subDialog.left);
		p.dialog("Enter the card's serial");
		p.closeDialog();

		openForm(p);
		p.fill(Dialogs.formField(0), "1001");
		p.fill(Dialogs.formField(1), "4207");
		p.tap(GameCanvas.subDialog.left);
		p.dialog("50 gems");
		assertEquals(50, GameScreen_2.player.gold);
		p.closeDialog();

		openForm(p);
		p.fill(Dialogs.formField(0), "1001");
		p.fill(Dialogs.formField(1), "4207");
		p.tap(GameCanvas.subDialog.left);
		p.dialog("has been used");
		assertEquals(50, GameScreen_2.player.gold);

		// The SMS top-up: no screen of the game offers it; TemMidlet's own calls reach the
		// phone's messages as far as Robolectric's shadows go.
		TemMidlet.sendSMS("NAP alice", "8785");
		assertEquals("NAP alice", Shadows.shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		TemMidlet.OpenMess("8785", "NAP alice");
		Intent sms = Shadows.shadowOf(p.d.activity).getNextStartedActivity();
		assertEquals("smsto:8785", sms.getDataString());
		assertEquals("NAP alice", sms.getStringExtra("sms_body"));
	}

	/** The quick menu's top-up, and the card form the server sends. */
	static void openForm(Play p) {
		int[] quick = Screens.quickMenu();
		p.d.tap(quick[0], quick[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		int[] top = Screens.quickItem(T.naptien);
		p.d.tap(top[0], top[1]);
		p.waitFor(() -> GameCanvas.subDialog instanceof InputDialog);
	}
}
