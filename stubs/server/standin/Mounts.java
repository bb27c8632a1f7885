package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Mounts of the game-server stand-in: a horse is a potion of the bag (template ids FIRST to
 * FIRST + 4, Menu2.isNgua); using it (Use_Potion, 32) uses it up and its owner rides that kind
 * of mount (useMount -97: byte 0, short id, byte type) until getting off (useMount -1), when the
 * horse is gone. Who rides what is told to the whole map, and to a newcomer (Ok_Change_Map, 12).
 */
class Mounts {

	/** The template id of the first horse; the mount's type is the id less this. */
	static final int FIRST = 62;
	/** The horses: name, potion icon. */
	static final Object[][] HORSES = { { "Brown horse", 5 }, { "White horse", 6 }, { "Black horse", 7 },
			{ "Grey horse", 8 }, { "Red horse", 9 } };

	static void register(GameServer s) {
		s.on(32, Mounts::use);
		s.on(-97, Mounts::getOff);
		s.on(12, Mounts::newcomer);
	}

	/** A new character's horse. */
	static void give(Hero h) {
		h.inventory.add(new Item(4, FIRST, 1));
	}

	static boolean isHorse(Item it) {
		return it.cat == 4 && it.id >= FIRST && it.id < FIRST + HORSES.length;
	}

	/**
	 * The horses' potion templates, as itemTemplate (25) lists them: short id, short icon, long
	 * price, UTF name, UTF content, byte typePotion (2: used up at once), byte moneyType,
	 * byte canSell, short value, boolean canTrade.
	 */
	static void templates(Out m) {
		for (int i = 0; i < HORSES.length; i++) {
			m.s(FIRST + i).s((Integer) HORSES[i][1]).l(100).u((String) HORSES[i][0])
					.u("Ride it to go faster. Getting off, it is gone.").b(2).b(0).b(0).s(i).z(false);
		}
	}

	/** -97 useMount, 0: short id of the player, byte its mount's type (-1 on foot). */
	static Out riding(Hero h) {
		return new Out(-97).b(0).s(h.id).b(h.mount);
	}

	static void toMap(Conn c, Out m) {
		GameMap map = c.server.world.maps.get(c.hero.map);
		if (map == null || !map.players.contains(c)) {
			c.send(m);
			return;
		}
		for (Conn o : map.players) {
			o.send(m);
		}
	}

	// 32 Use_Potion: short template id; a horse (others are not this area's) is taken from the
	// bag (16) and ridden (-97 to the map); riding already, a dialog says so.
	static void use(Conn c, DataInputStream in) throws IOException {
		short id = in.readShort();
		Hero h = c.hero;
		if (h == null || id < FIRST || id >= FIRST + HORSES.length) {
			return;
		}
		Item horse = null;
		for (Item it : h.inventory) {
			if (isHorse(it) && it.id == id) {
				horse = it;
			}
		}
		if (horse == null) {
			return;
		}
		if (h.mount != -1) {
			c.send(Skills.message("Get off your mount first."));
			return;
		}
		if (--horse.count <= 0) {
			h.inventory.remove(horse);
		}
		h.mount = (byte) (id - FIRST);
		c.send(h.inventory());
		toMap(c, riding(h));
	}

	// -97 useMount: byte index; -1 gets off (the horse is gone)
	static void getOff(Conn c, DataInputStream in) throws IOException {
		byte index = in.readByte();
		Hero h = c.hero;
		if (h == null || index != -1 || h.mount == -1) {
			return;
		}
		h.mount = -1;
		toMap(c, riding(h));
	}

	// 12 Ok_Change_Map: the newcomer sees who rides on the map (itself too), and the others see
	// it ride
	static void newcomer(Conn c, DataInputStream in) throws IOException {
		if (c.hero == null) {
			return;
		}
		GameMap map = c.server.world.maps.get(c.hero.map);
		for (Conn o : map.players) {
			if (o.hero != null && o.hero.mount != -1) {
				c.send(riding(o.hero));
			}
		}
		if (c.hero.mount != -1) {
			map.sendOthers(c, riding(c.hero));
		}
	}
}
