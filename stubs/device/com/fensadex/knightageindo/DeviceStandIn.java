package com.fensadex.knightageindo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import BraviVik.Dialogs;

import Main.GameCanvas;

import standin.GameServer;
import standin.Updates;

/**
 * The start (the device stand-in's runner): starts the game-server stand-in on a loopback
 * address, points the client at it and at the server list it serves (the settings
 * game.server.host and game.server.list; the list names it twice, in English and in
 * Vietnamese), starts TemMidlet under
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
 * clear               empties the text box the game shows
 * server OP ARGS      the server stand-in's operator: GameServer's method OP (dropAll) or
 *                     Updates' (doubleXp 30, weather 0 1 60, effect 0 IMAGE X Y, newClient
 *                     TEXT LINK, relogWait 30, publishData 2, dropKept), with whole numbers
 *                     or single words
 * screenshot FILE     writes the screen as a PNG (relative names go under -Dshots, default
 *                     target/screens)
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceStandIn {

	static final int MAX_WAIT = 660;

	Device device;
	GameServer server;
	File shots = new File(System.getProperty("shots", "target/screens"));

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		server = GameServer.startOnLoopback();
		server.serverList = "Stand-in EN," + server.host + ",1\nStand-in VN," + server.host + ",0";
		System.setProperty("game.server.list", server.serveList());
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
			case "clear":
				device.clear();
				break;
			case "server":
				operate(a);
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

	/** Calls the operator's method a[1] of GameServer (on the server) or Updates (for it). */
	void operate(String[] a) throws Exception {
		List<Method> all = new ArrayList<>(Arrays.asList(GameServer.class.getMethods()));
		all.addAll(Arrays.asList(Updates.class.getMethods()));
		for (Method m : all) {
			boolean forServer = m.getDeclaringClass() == Updates.class;
			Class<?>[] types = m.getParameterTypes();
			int from = forServer ? 1 : 0;
			if (!m.getName().equals(a[1]) || types.length - from != a.length - 2) {
				continue;
			}
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				String v = i < from ? null : a[i - from + 2];
				args[i] = i < from ? server : types[i] == int.class ? (Object) Integer.parseInt(v) : v;
			}
			m.invoke(forServer ? null : server, args);
			return;
		}
		throw new IllegalArgumentException("no operator's step " + String.join(" ", a));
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
