package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Data and notices: the version of the game's data, checked at login (SoSanhDataAndroid, -54)
 * and fetched on the client's request (UpdateDataAndroid, -57), which drops its kept pictures
 * and data; dropping them at the server's word (delete_rms, 63); a newer client to download
 * (InfoServer_Download, 37); the wait before an account that has just left may come back
 * (lastlogout, -99); double XP (62); a map's weather (76) and an effect shown on it (75). The
 * public methods are the operator's side: they change the world and tell the players it concerns.
 */
public class Updates {

	static void register(GameServer s) {
		s.on(-57, Updates::updateData);
		// The start may begin with newer data on the server (-Dstandin.data=VERSION).
		s.world.dataVersion = Short.parseShort(System.getProperty("standin.data", "-1"));
	}

	/**
	 * At login, before the account is let in: one that left less than World.relogWait seconds
	 * ago is told to wait the rest (-99 lastlogout: UTF text, short seconds), and is not let in.
	 */
	static boolean mustWait(Conn c, Account a) {
		World w = c.server.world;
		long left = a.lastLogout + w.relogWait * 1000L - System.currentTimeMillis();
		if (w.relogWait <= 0 || a.lastLogout == 0 || left <= 0) {
			return false;
		}
		int seconds = (int) ((left + 999) / 1000);
		c.send(new Out(-99).u("You left the game a moment ago. You come back in " + seconds + " seconds.")
				.s(seconds));
		return true;
	}

	/**
	 * After the character list, from the rest of the login (UTF device, cpu, system version,
	 * model; byte zoom, byte device; int session; byte touch, qwerty, indexRes, indexInfoLogin,
	 * lowGraphic; short data version; UTF package): -54 SoSanhDataAndroid (short version) when
	 * the client's data is not the server's, and 37 InfoServer_Download (UTF text, UTF link) while
	 * a newer client is out.
	 */
	static void afterLogin(Conn c, DataInputStream in) throws IOException {
		for (int i = 0; i < 4; i++) {
			in.readUTF();
		}
		in.skipBytes(2 + 4 + 5);
		short version = in.readShort();
		World w = c.server.world;
		if (version != w.dataVersion) {
			c.send(new Out(-54).s(w.dataVersion));
		}
		if (w.download != null) {
			c.send(new Out(37).u(w.download[0]).u(w.download[1]));
		}
	}

	// -57 UpdateData: byte the client's data version; answered by -57: short the server's
	static void updateData(Conn c, DataInputStream in) throws IOException {
		in.readByte();
		c.send(new Out(-57).s(c.server.world.dataVersion));
	}

	/** On arriving on a map: double XP while it lasts (62), the map's weather (76). */
	static void onMap(Conn c) {
		World w = c.server.world;
		Out x2 = doubleXp(w);
		if (x2 != null) {
			c.send(x2);
		}
		Out weather = weather(w.maps.get(c.hero.map));
		if (weather != null) {
			c.send(weather);
		}
	}

	// 62 x2_Xp: byte type (1 double XP), short minutes left
	static Out doubleXp(World w) {
		long left = w.x2Until - System.currentTimeMillis();
		return left <= 0 ? null : new Out(62).b(1).s((int) ((left + 59999) / 60000));
	}

	// 76 EffWeather: byte weather (0 none, 1 rain, 2 snow), short seconds
	static Out weather(GameMap m) {
		long left = m.weatherUntil - System.currentTimeMillis();
		return m.weather == 0 || left <= 0 ? null : new Out(76).b(m.weather).s((int) ((left + 999) / 1000));
	}

	/** The data changes: clients with another version update theirs when they next log in. */
	public static void publishData(GameServer s, int version) {
		synchronized (s.world) {
			s.world.dataVersion = (short) version;
		}
	}

	/** A newer client is out (text, link), or none (null): told at each login. */
	public static void newClient(GameServer s, String text, String link) {
		synchronized (s.world) {
			s.world.download = text == null ? null : new String[] { text, link };
		}
	}

	/** How long an account that has left waits before it may log in again (0: not at all). */
	public static void relogWait(GameServer s, int seconds) {
		synchronized (s.world) {
			s.world.relogWait = seconds;
		}
	}

	/** Double XP for that many minutes, told to everyone playing now and to each who arrives. */
	public static void doubleXp(GameServer s, int minutes) {
		synchronized (s.world) {
			s.world.x2Until = System.currentTimeMillis() + minutes * 60000L;
			Out m = doubleXp(s.world);
			for (Conn c : s.conns) {
				if (c.hero != null) {
					c.send(m);
				}
			}
		}
	}

	/** Weather over a map (0 none, 1 rain, 2 snow) for that many seconds, for who is there or comes. */
	public static void weather(GameServer s, int map, int type, int seconds) {
		synchronized (s.world) {
			GameMap m = s.world.maps.get(map);
			m.weather = (byte) type;
			m.weatherUntil = System.currentTimeMillis() + seconds * 1000L;
			Out out = new Out(76).b(type).s(seconds);
			for (Conn c : m.players) {
				c.send(out);
			}
		}
	}

	/** An effect picture (its id) shown once at x, y on a map, to who is there (75, type 0). */
	public static void effect(GameServer s, int map, int image, int x, int y) {
		synchronized (s.world) {
			// 75 EffFormServer: byte 0, short image, short x, short y
			Out out = new Out(75).b(0).s(image).s(x).s(y);
			for (Conn c : s.world.maps.get(map).players) {
				c.send(out);
			}
		}
	}

	/** Every player's client drops the pictures and data it keeps (63 delete_rms: no payload). */
	public static void dropKept(GameServer s) {
		synchronized (s.world) {
			for (Conn c : s.conns) {
				if (c.account != null) {
					c.send(new Out(63));
				}
			}
		}
	}
}
