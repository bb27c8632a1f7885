package jobs;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import com.fensadex.knightageindo.Device;

import BraviVik.Dialogs;
import BraviVik.iCommand;
import CLib.TField;
import GameScreen.Screens;
import Main.GameCanvas;
import standin.GameServer;

/**
 * Test helper of the job tests: the game-server stand-in on a loopback address, the client
 * pointed at it (game.server.host) and started on the device stand-in, and the way in as a player
 * goes it: register, log in, create a character, enter the world.
 */
public class Play {

	public final GameServer server;
	public final Device d;

	Play(GameServer server, Device d) {
		this.server = server;
		this.d = d;
	}

	/** Starts the server and the client, and waits for the login screen. */
	public static Play start() throws IOException {
		GameServer server = GameServer.startOnLoopback();
		System.setProperty("game.server.host", server.host);
		Play p = new Play(server, Device.start());
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login);
		return p;
	}

	/** Steps frames until the condition holds; failing, it keeps the screen and says what shows. */
	public void waitFor(BooleanSupplier condition) {
		if (!d.waitFor(condition, 600)) {
			File shot = new File("target/screens/failed-" + System.currentTimeMillis() + ".png");
			try {
				d.screenshot(shot);
			} catch (Exception e) {
			}
			fail("still " + GameCanvas.currentScreen.getClass().getSimpleName() + ", dialog " + Dialogs.text() + "; see "
					+ shot);
		}
	}

	public void tap(iCommand c) {
		d.tap(c.xCmd, c.yCmd);
	}

	/** Taps the field and types text into the box it opens, in place of what it held. */
	public void fill(TField f, String text) {
		d.tap(f.x + f.width / 2, f.y + f.height / 2);
		d.clear();
		d.type(text);
	}

	/** Waits for a dialog whose text holds part, and gives its text. */
	public String dialog(String part) {
		waitFor(() -> Dialogs.text() != null && Dialogs.text().contains(part));
		return Dialogs.text();
	}

	/** Taps the dialog's own button (the centre one) and waits for it to close. */
	public void closeDialog() {
		tap(GameCanvas.currentDialog.center);
		waitFor(() -> GameCanvas.currentDialog == null);
	}

	public void register(String user, String pass) {
		fill(Screens.user(), user);
		fill(Screens.pass(), pass);
		tap(Screens.registerButton());
		dialog(user);
		closeDialog();
	}

	public void login(String user, String pass) {
		fill(Screens.user(), user);
		fill(Screens.pass(), pass);
		tap(Screens.loginButton());
	}

	/** From the character screen: the empty slot i, the name, the create button. */
	public void create(int slot, String name) {
		int[] s = Screens.slot(slot);
		d.tap(s[0], s[1]);
		waitFor(() -> GameCanvas.currentScreen == GameCanvas.createChar);
		fill(Screens.charName(), name);
		tap(GameCanvas.createChar.center);
	}

	/** A new account with one character, on the character screen. */
	public void newCharacter(String user, String pass, String name) {
		register(user, pass);
		login(user, pass);
		waitFor(() -> GameCanvas.currentScreen == GameCanvas.selectChar);
		create(0, name);
		waitFor(() -> GameCanvas.currentScreen == GameCanvas.selectChar && GameScreen.SelectCharScreen.VecSelectChar.size() == 1);
	}

	/** Picks the character of slot i and plays on to the game screen (past the story, if shown). */
	public void enter(int slot) {
		select(slot);
		if (GameCanvas.currentScreen == GameCanvas.story) {
			tap(GameCanvas.story.center);
		}
		waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
	}

	/** Picks the character of slot i and waits for the loading screen to end. */
	public void select(int slot) {
		int[] s = Screens.slot(slot);
		d.tap(s[0], s[1]);
		waitFor(() -> GameCanvas.currentScreen == GameCanvas.load);
		waitFor(() -> GameCanvas.currentScreen != GameCanvas.load);
	}
}
