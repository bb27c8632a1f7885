package com.fensadex.knightageindo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import BraviVik.Dialogs;

import Main.GameCanvas;

import standin.GameServer;

/**
 * The start (the device stand-in's runner): starts the game-server stand-in on a loopback
 * address, points the client at it (the setting game.server.host), starts TemMidlet under
 * Robolectric through Device and plays the steps of a steps file (-Dsteps=FILE; none or "-" reads
 * standard input), printing the program's own log as it goes. Run by ./start; `mvn test` leaves
 * it out (its name does not end in Test).
 * <p>
 * Steps, one a line ('#' starts a comment); coordinates are the game's (400 x 240 here):
 * <pre>
 * wait N              N frames (about 30 ms each)
 * wait SCREEN         until GameCanvas.SCREEN is shown (logo, login, listIp, selectChar,
 *                     createChar, load, story, game), at most 20 s
 * wait dialog         until a dialog is shown; "wait nodialog" until none is
 * tap X Y             a tap
 * drag X1 Y1 X2 Y2    a drag
 * hold X Y N         a long press of N frames
 * key CODE            a key of the keypad, in the game's codes (-1 up, -2 down, -3 left,
 *                     -4 right, -5 fire, 48..57 the digits)
 * back                the phone's back key
 * type TEXT           types TEXT into the text box the game shows, then its done key
 * screenshot FILE     writes the screen as a PNG (relative names go under -Dshots, default
 *                     target/screens)
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceStandIn {

	static final int MAX_WAIT = 660;

	Device device;
	File shots = new File(System.getProperty("shots", "target/screens"));

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		GameServer server = GameServer.startOnLoopback();
		System.setProperty("game.server.host", server.host);
		device = Device.start();
		String steps = System.getProperty("steps", "-");
		Reader source = steps.equals("-") || steps.isEmpty() ? new InputStreamReader(System.in)
				: new FileReader(steps);
		try (BufferedReader in = new BufferedReader(source)) {
			String line;
			int n = 0;
			while ((line = in.readLine()) != null) {
				n++;
				int hash = line.indexOf('#');
				line = (hash >= 0 ? line.substring(0, hash) : line).trim();
				if (line.length() > 0) {
					System.out.println("[device] " + n + ": " + line);
					step(line);
				}
			}
		} finally {
			server.stop();
		}
	}

	void step(String line) throws Exception {
		String[] a = line.split("\\s+");
		switch (a[0]) {
			case "wait":
				waitFor(a[1]);
				break;
			case "tap":
				device.tap(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
				break;
			case "drag":
				device.drag(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]),
						Integer.parseInt(a[4]));
				break;
			case "hold":
				device.hold(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				break;
			case "key":
				device.key(Integer.parseInt(a[1]));
				break;
			case "back":
				device.back();
				break;
			case "type":
				device.type(line.substring(line.indexOf(' ') + 1));
				break;
			case "screenshot": {
				File f = new File(a[1]);
				if (!f.isAbsolute()) {
					f = new File(shots, a[1]);
				}
				device.screenshot(f);
				System.out.println("[device] wrote " + f);
				break;
			}
			default:
				throw new IllegalArgumentException("unknown step: " + line);
		}
	}

	void waitFor(String what) {
		if (what.matches("\\d+")) {
			device.frames(Integer.parseInt(what));
			return;
		}
		boolean ok;
		if (what.equals("dialog")) {
			ok = device.waitFor(() -> Dialogs.text() != null, MAX_WAIT);
		} else if (what.equals("nodialog")) {
			ok = device.waitFor(() -> Dialogs.text() == null, MAX_WAIT);
		} else {
			field(what);
			ok = device.waitFor(() -> GameCanvas.currentScreen != null && GameCanvas.currentScreen == field(what),
					MAX_WAIT);
		}
		if (!ok) {
			System.out.println("[device] still waiting for " + what + "; the screen is "
					+ GameCanvas.currentScreen.getClass().getSimpleName() + ", the dialog says " + Dialogs.text());
		}
	}

	static Object field(String name) {
		try {
			return GameCanvas.class.getField(name).get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no screen " + name);
		}
	}
}
