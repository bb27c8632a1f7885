package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.LongSupplier;
import java.util.function.Supplier;

import com.fensadex.knightageindo.Device;

import BraviVik.Dialogs;
import BraviVik.iCommand;
import CLib.TField;
import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.Menu2;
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
		// The session is one for the whole run: one an earlier test left open would take this
		// client to that test's server.
		CLib.Session_ME.gI().close();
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

	/**
	 * Asserts a value that a message after the one waited on may bring (the client reads the
	 * server's messages beside its frames): waits for the expected value, then asserts what came.
	 */
	public void assertSoon(long expected, LongSupplier actual) {
		d.waitFor(() -> actual.getAsLong() == expected, 600);
		assertEquals(expected, actual.getAsLong());
	}

	public void assertSoon(Object expected, Supplier<?> actual) {
		d.waitFor(() -> Objects.equals(expected, actual.get()), 600);
		assertEquals(expected, actual.get());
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

	/**
	 * Waits for a menu (Menu2) with an entry whose caption holds part, and taps that entry: a
	 * button of an NPC's menu, or a row of a list (menuW high from menuY).
	 */
	public void choose(String part) {
		Menu2 m = GameCanvas.menu2;
		waitFor(() -> m.isShowMenu && row(m, part) >= 0);
		d.frames(10);
		int i = row(m, part);
		if (Menu2.isNPCMenu == Menu2.NPC_MENU) {
			tap((iCommand) m.menuItems.elementAt(i));
			return;
		}
		// a row below the list's end is first dragged up into sight
		int x = m.menuX + m.w / 2, bottom = m.menuY + m.menuH - 8;
		int below = m.menuY + m.menuW * i + m.menuW - Menu2.cmx - bottom;
		if (below > 0) {
			d.drag(x, bottom, x, bottom - below - m.menuW / 2);
			d.frames(40);
		}
		d.tap(x, m.menuY + m.menuW * i + m.menuW / 2 - Menu2.cmx);
	}

	static int row(Menu2 m, String part) {
		for (int i = 0; m.menuItems != null && i < m.menuItems.size(); i++) {
			if (((iCommand) m.menuItems.elementAt(i)).caption.contains(part)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Taps another player on the map (the focus), then the big button, which opens their details
	 * (Info_Other_Player) or shows a talk button over them to tap; waits for the details.
	 */
	public void lookAt(MainObject o) {
		focusAndFire(o);
		waitFor(() -> GameScreen_2.timePaintCmdGiaotiep > 0 || GameCanvas.currentScreen == GameCanvas.info_other_player);
		if (GameCanvas.currentScreen != GameCanvas.info_other_player) {
			tap(GameScreen_2.gI().cmdGiaotiep);
		}
		waitFor(() -> GameCanvas.currentScreen == GameCanvas.info_other_player);
	}

	/**
	 * Taps o until it is focused (a first tap may only bring back the HUD, which hides after a
	 * while without input; a tap on a crowd takes its objects by turns; a tap finds only objects
	 * near the player), then the big button: talk, attack, or look at it.
	 */
	public void focusAndFire(MainObject o) {
		for (int i = 0; i < 8 && GameScreen_2.ObjFocus != o; i++) {
			tap(o);
			d.frames(5);
		}
		assertEquals(o, GameScreen_2.ObjFocus);
		int[] fire = Screens.fireButton();
		d.tap(fire[0], fire[1]);
	}

	/** Opens the menu of what can be done with another player: their details, then their figure. */
	public void menuOf(MainObject o) {
		lookAt(o);
		int[] figure = Screens.otherPlayerFigure();
		d.tap(figure[0], figure[1]);
	}

	/** A character of that name (a Bot) comes online beside the player; waits until it shows. */
	public Bot botBeside(String name) throws IOException {
		Bot bob = Bot.enter(server, name);
		bob.move(GameScreen_2.player.x + 40, GameScreen_2.player.y);
		waitFor(() -> MainObject.get_Object(bob.id, MainObject.CAT_PLAYER) != null);
		d.frames(20);
		return bob;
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

	/**
	 * Waits for map id to be loaded and its loading screen gone; passes the story, which a
	 * character sees on each map until it has taken its first quest.
	 */
	public void arrive(int id) {
		// The map comes on the network's thread, the loading screen a moment after it.
		for (int i = 0; i < 3; i++) {
			waitFor(() -> GameCanvas.loadmap.idMap == id && GameCanvas.currentScreen != GameCanvas.load);
			d.frames(3);
		}
		if (GameCanvas.currentScreen == GameCanvas.story) {
			tap(GameCanvas.story.center);
		}
		waitFor(() -> GameCanvas.currentScreen != GameCanvas.story);
	}

	/** As arrive(id) for the map that comes next: waits (3 s at most) for its loading screen. */
	public void arrive() {
		d.waitFor(() -> GameCanvas.currentScreen == GameCanvas.load, 100);
		arrive(GameCanvas.loadmap.idMap);
	}

	/** Taps o where it stands on the game screen (a quarter of its height above its feet). */
	public void tap(GameObjects.MainObject o) {
		d.tap(o.x - GameScreen.MainScreen.cameraMain.xCam, o.y - o.hOne / 4 - GameScreen.MainScreen.cameraMain.yCam);
	}

	/** Picks the character of slot i and waits for the loading screen to end. */
	public void select(int slot) {
		int[] s = Screens.slot(slot);
		d.tap(s[0], s[1]);
		waitFor(() -> GameCanvas.currentScreen == GameCanvas.load);
		waitFor(() -> GameCanvas.currentScreen != GameCanvas.load);
	}
}
