package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Accounts and characters: register (39), login (1; a wrong password gets Login_Fail, 2), the
 * character list (13) and creating a character (14).
 */
class Accounts {

	/** At most this many characters on one account, as the select screen shows. */
	static final int MAX_HEROES = 3;

	static void register(GameServer s) {
		s.on(39, Accounts::register);
		s.on(1, Accounts::login);
		s.on(14, Accounts::create);
	}

	// 39: UTF user, UTF password
	static void register(Conn c, DataInputStream in) throws IOException {
		String user = in.readUTF().trim();
		String pass = in.readUTF();
		World w = c.server.world;
		String answer;
		if (user.length() == 0 || pass.length() == 0) {
			answer = "Enter an account name and a password.";
		} else if (w.accounts.containsKey(user.toLowerCase())) {
			answer = "The account " + user + " exists already.";
		} else {
			w.accounts.put(user.toLowerCase(), new Account(user, pass));
			answer = "The account " + user + " is made. Log in to play.";
		}
		c.send(new Out(39).u(answer));
	}

	// 1: UTF user, UTF password, then the device's details (not kept)
	static void login(Conn c, DataInputStream in) throws IOException {
		String user = in.readUTF().trim();
		String pass = in.readUTF();
		Account a = c.server.world.accounts.get(user.toLowerCase());
		if (a == null || !a.pass.equals(pass)) {
			c.send(new Out(2).u("Wrong account name or password."));
			return;
		}
		if (Updates.mustWait(c, a)) {
			return;
		}
		// The account's earlier connection, if any, gives way.
		for (Conn other : c.server.conns.toArray(new Conn[0])) {
			if (other != c && other.account == a) {
				other.close();
			}
		}
		c.account = a;
		c.send(new Out(1));
		sendList(c);
		Updates.afterLogin(c, in);
	}

	// 13 listChar: byte n, n x (int id, UTF name, byte clazz, short lv, byte head, byte eye,
	// byte hair, 12 bytes wearing, clan tag)
	static void sendList(Conn c) {
		Out m = new Out(13).b(c.account.heroes.size());
		for (Hero h : c.account.heroes) {
			m.i(h.id).u(h.name).b(h.clazz).s(h.lv).b(h.head).b(h.eye).b(h.hair).raw(h.wearingList());
			h.clanTag(m);
		}
		c.send(m);
	}

	// 14: byte clazz, UTF name, byte hair, byte eye, byte head
	static void create(Conn c, DataInputStream in) throws IOException {
		byte clazz = in.readByte();
		String name = in.readUTF().trim();
		byte hair = in.readByte();
		byte eye = in.readByte();
		byte head = in.readByte();
		World w = c.server.world;
		if (c.account == null) {
			return;
		}
		String fail = null;
		if (name.length() < 6 || name.length() > 15) {
			fail = "A name has 6 to 15 letters.";
		} else if (w.heroByName(name) != null) {
			fail = "The name " + name + " is taken.";
		} else if (c.account.heroes.size() >= MAX_HEROES) {
			fail = "This account has " + MAX_HEROES + " characters already.";
		}
		if (fail != null) {
			c.send(new Out(2).u(fail));
			return;
		}
		c.account.heroes.add(w.newHero(name, clazz, head, eye, hair));
		sendList(c);
	}
}
