package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Entering the world with a character: select_char (13) and everything the map needs (the
 * character, its gear and bags, the tables, its skills, the map with its NPCs), the client's
 * Ok_Change_Map (12: the monsters and the other players follow), its stamina (59) and the
 * records it keeps on the server (Save_RMS_Server, 55).
 */
class Entry {

	static void register(GameServer s) {
		s.on(13, Entry::select);
		s.on(12, Entry::okChangeMap);
		s.on(59, Entry::stamina);
		s.on(55, Entry::record);
	}

	// 13 select_char: byte index, int charID
	static void select(Conn c, DataInputStream in) throws IOException {
		in.readByte();
		int id = in.readInt();
		if (c.account == null) {
			return;
		}
		Hero h = null;
		for (Hero o : c.account.heroes) {
			if (o.id == id) {
				h = o;
			}
		}
		if (h == null) {
			c.send(new Out(2).u("No such character."));
			return;
		}
		World w = c.server.world;
		w.leave(c);
		c.hero = h;
		c.send(mainCharInfo(h));
		// The potion templates first: the bag's potions take their names from them.
		c.send(itemTemplate(w));
		c.send(h.charWearing());
		Out inv = new Out(16).s(h.inventory.size());
		for (Item it : h.inventory) {
			it.write(inv);
		}
		c.send(inv);
		c.send(catalogyMonster(w));
		c.send(monsterSkillInfo(w));
		c.send(mounts());
		c.send(Skills.skillList(h));
		enterMap(c, false);
	}

	// 3 mainCharInfo: int id, UTF name, byte clazz, short lv, short phantramLv, int hp, int maxHp,
	// int mp, int maxMp, long coin, long gold, byte typePk, look, clan tag, short potential points,
	// short skill points, 4 x short base potential, 4 x short bonus, info, byte n, n x (byte skill
	// level, byte bonus level), short maxInven, short maxChest, short maxPet
	static Out mainCharInfo(Hero h) {
		Out m = new Out(3).i(h.id).u(h.name).b(h.clazz).s(h.lv).s(h.phantramLv).i(h.hp).i(h.maxHp).i(h.mp)
				.i(h.maxMp).l(h.coin).l(h.gold).b(h.typePk).raw(h.look());
		h.clanTag(m);
		m.s(h.potential).s(h.skillPoints);
		for (short b : h.base) {
			m.s(b);
		}
		for (int i = 0; i < 4; i++) {
			m.s(0);
		}
		h.info(m);
		m.b(h.skillLv.length);
		for (byte lv : h.skillLv) {
			m.b(lv).b(0);
		}
		return m.s(42).s(30).s(3);
	}

	// 25 itemTemplate: byte n, n x (UTF stat name, boolean percent, int color), short n, n x potion
	// template (short id, short icon, long price, UTF name, UTF content, byte typePotion,
	// byte moneyType, byte canSell, short value, boolean canTrade)
	static Out itemTemplate(World w) {
		Out m = new Out(25).b(w.statNames.length);
		for (String s : w.statNames) {
			m.u(s).z(false).i(0xffffff);
		}
		m.s(w.potions.length + Mounts.HORSES.length);
		Mounts.templates(m);
		for (int i = 0; i < w.potions.length; i++) {
			Object[] p = w.potions[i];
			m.s(i).s((Integer) p[1]).l((Long) p[2]).u((String) p[0]).u(p.length > 5 ? (String) p[5] : "Gives back " + p[4] + ".").b((Integer) p[3])
					.b(0).b(1).s((Integer) p[4]).z(true);
		}
		return m;
	}

	// 26 catalogyMonster: short n, n x (short id, byte typeMove, UTF name, int maxHp, short lv)
	static Out catalogyMonster(World w) {
		Out m = new Out(26).s(w.kinds.size());
		for (MonsterKind k : w.kinds) {
			m.s(k.id).b(k.typeMove).u(k.name).i(k.maxHp).s(k.lv);
		}
		return m;
	}

	// 86 monsterSkillInfo: byte n, n x (byte skill id, short range)
	static Out monsterSkillInfo(World w) {
		Out m = new Out(86).b(w.kinds.size());
		for (MonsterKind k : w.kinds) {
			m.b(k.skill).s(k.range);
		}
		return m;
	}

	// -97 useMount, 1 the mounts' tables: byte n, n x (byte speed, 8 bytes dx, 8 bytes dy, 4 bytes
	// stand dy, 12 bytes move dy, four frame lists of byte n + n bytes); one for each of the five
	// horse types (GameObjects.MountTemplate)
	static Out mounts() {
		Out m = new Out(-97).b(1).b(5);
		byte[] frames = { 0, 1, 2, 1 };
		for (int i = 0; i < 5; i++) {
			m.b(2).raw(new byte[8]).raw(new byte[8]).raw(new byte[4]).raw(new byte[12]);
			for (int j = 0; j < 4; j++) {
				m.b(frames.length).raw(frames);
			}
		}
		return m;
	}

	/**
	 * Puts the character on its map: 12 changeMap (int n, n bytes map blob, short x, short y,
	 * byte area, boolean teleport), then the map's NPCs (-50). The monsters and the other players
	 * follow once the client is ready (12 from the client).
	 */
	static void enterMap(Conn c, boolean teleport) {
		Hero h = c.hero;
		GameMap map = c.server.world.maps.get(h.map);
		byte[] blob = map.blob();
		c.send(new Out(12).i(blob.length).raw(blob).s(h.x).s(h.y).b(h.area).z(teleport));
		c.send(map.npcBig());
	}

	// 12 Ok_Change_Map: no payload; the client shows the map. Its monsters and the players on it
	// come now, and those players see the newcomer.
	static void okChangeMap(Conn c, DataInputStream in) throws IOException {
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		GameMap map = c.server.world.maps.get(h.map);
		c.send(GameMap.monsterInfo(map.monsters));
		// Only the players of its area (Moves) see each other.
		for (Conn o : map.players) {
			if (o != c && o.hero.area == h.area) {
				c.send(charInfo(o.hero));
			}
		}
		if (!map.players.contains(c)) {
			map.players.add(c);
			map.sendArea(c, charInfo(h));
		}
		Moves.arrived(c, map);
		Updates.onMap(c);
	}

	// 5 charInfo: short id, UTF name, byte clazz, short lv, short x, short y, int hp, int maxHp,
	// byte typePk, look, clan tag
	static Out charInfo(Hero h) {
		Out m = new Out(5).s(h.id).u(h.name).b(h.clazz).s(h.lv).s(h.x).s(h.y).i(h.hp).i(h.maxHp).b(h.typePk)
				.raw(h.look());
		h.clanTag(m);
		return m;
	}

	// 59: no payload; answered by 59 suckhoe: short stamina points
	static void stamina(Conn c, DataInputStream in) throws IOException {
		if (c.hero != null) {
			c.send(new Out(59).s(c.hero.stamina));
		}
	}

	// 55 Save_RMS_Server: byte type (0 save, 1 load), byte record, then for a save short n,
	// n bytes. A load is answered by 55: byte record, short n (-1: none), n bytes.
	static void record(Conn c, DataInputStream in) throws IOException {
		byte type = in.readByte();
		int record = in.readByte();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		if (type == 0) {
			byte[] data = new byte[in.available() >= 2 ? in.readShort() : 0];
			in.readFully(data);
			h.records.put(record, data);
		} else {
			byte[] data = h.records.get(record);
			Out m = new Out(55).b(record);
			if (data == null) {
				m.s(-1);
			} else {
				m.s(data.length).raw(data);
			}
			c.send(m);
		}
	}
}
