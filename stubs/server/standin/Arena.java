package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The arena of the game-server stand-in: the arena master on map 0 (his talk, 23, answered by his
 * menu, -30) lets a character in (his answer by ThachDau -101, then the arena's map, 12). There
 * each fighter takes the side (its flag, 42) that has fewer fighters, gets the arena's shield for
 * a few seconds (useItemArena -92: no blow hurts it meanwhile), and everyone there sees the sides'
 * fighters and kills and the round's time left (UpdateInfoArena -94). Its gate leads back.
 */
class Arena {

	/** The arena master (an NPC of map 0), the arena's map (a count-time arena to the client). */
	static final int MASTER = 12, MAP = 53;
	/** The two sides, as flags (typePk) and as the status's typeCam. */
	static final byte RED = 4, BLUE = 5;
	/** How long the shield lasts, a round lasts (seconds); MainBuff.EFF_BUFF_AMOR, its look. */
	static final int SHIELD_SECONDS = 5, ROUND_SECONDS = 300;
	static final byte SHIELD = 12;

	static void register(GameServer s) {
		s.on(23, Arena::talk);
		s.on(-30, Arena::menu);
		s.on(12, Arena::arrived);
	}

	/** The arena master on map 0 (World calls it) and the arena, whose gate leads back to him. */
	static void build(World w, GameMap m0) {
		m0.addNpc(MASTER, 5, 16, 10, "Arena master", "Arena", "Lets fighters into the arena.");
		GameMap arena = new GameMap(MAP, "Arena", 2, 0, 30, 16);
		arena.startX = GameMap.px(15);
		arena.startY = GameMap.px(8);
		arena.addGate(2, 8, 0, 16, 12, 0);
		w.maps.put(arena.id, arena);
	}

	// 23 getlist_from_npc: byte NPC id; the arena master answers with his menu (-30 Dynamic_Menu:
	// short NPC id, byte menu id, UTF title, byte n, n x UTF caption)
	static void talk(Conn c, DataInputStream in) throws IOException {
		int npc = in.readByte();
		Hero h = c.hero;
		if (h == null || npc != MASTER || h.map != 0) {
			return;
		}
		c.send(new Out(-30).s(MASTER).b(0).u("Arena master").b(2).u("Enter the arena").u("Arena rules"));
	}

	// -30 Dynamic_Menu: short NPC id, byte menu id, byte row; row 0 lets the character into the
	// arena (-101 ThachDau: byte type, UTF text; then the map, 12), row 1 tells the rules (-101)
	static void menu(Conn c, DataInputStream in) throws IOException {
		short npc = in.readShort();
		in.readByte();
		int row = in.readByte();
		Hero h = c.hero;
		if (h == null || npc != MASTER || h.map != 0) {
			return;
		}
		if (row == 1) {
			c.send(new Out(-101).b(1).u("Two sides fight in the arena. Each newcomer is shielded for "
					+ SHIELD_SECONDS + " seconds. The gate in the west leads out."));
			return;
		}
		if (h.hp <= 0 || h.duel != null) {
			return;
		}
		c.send(new Out(-101).b(0).u("Welcome to the arena, " + h.name + "!"));
		GameMap map = Fight.map(c);
		if (map.players.remove(c)) {
			map.sendArea(c, new Out(8).s(h.id));
		}
		GameMap arena = c.server.world.maps.get(MAP);
		h.map = arena.id;
		h.x = arena.startX;
		h.y = arena.startY;
		h.area = 0;
		Entry.enterMap(c, false);
	}

	// 12 Ok_Change_Map: a fighter coming into the arena takes the side with fewer fighters (42 to
	// the area) and the shield (-92 useItemArena: short id, byte buff type, int seconds); everyone
	// there gets the status (-94). Coming anywhere else, a side's flag comes off.
	static void arrived(Conn c, DataInputStream in) throws IOException {
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		if (h.map != MAP) {
			// out of the arena, its side's flag comes off
			if (h.typePk == RED || h.typePk == BLUE) {
				h.typePk = -1;
				Fight.area(c, new Out(42).s(h.id).b(h.typePk));
				status(c.server);
			}
			return;
		}
		GameMap arena = Fight.map(c);
		int red = 0, blue = 0;
		for (Conn o : arena.players) {
			if (o != c && o.hero.typePk == RED) {
				red++;
			} else if (o != c && o.hero.typePk == BLUE) {
				blue++;
			}
		}
		h.typePk = red <= blue ? RED : BLUE;
		h.shieldEnd = System.currentTimeMillis() + SHIELD_SECONDS * 1000L;
		Fight.area(c, new Out(42).s(h.id).b(h.typePk));
		Fight.area(c, new Out(-92).s(h.id).b(SHIELD).i(SHIELD_SECONDS));
		status(c.server);
	}

	static boolean shielded(Hero h) {
		return h.map == MAP && System.currentTimeMillis() < h.shieldEnd;
	}

	/**
	 * -94 UpdateInfoArena to everyone in the arena: byte n, n x (byte side, byte its kills, short
	 * its fighters), short seconds left of the round.
	 */
	static void status(GameServer s) {
		GameMap arena = s.world.maps.get(MAP);
		int[] fighters = new int[2], kills = new int[2];
		for (Conn o : arena.players) {
			int side = o.hero.typePk == RED ? 0 : o.hero.typePk == BLUE ? 1 : -1;
			if (side >= 0) {
				fighters[side]++;
				kills[side] += o.hero.arenaKills;
			}
		}
		int left = ROUND_SECONDS - (int) (System.currentTimeMillis() / 1000 % ROUND_SECONDS);
		Out m = new Out(-94).b(2).b(RED).b(kills[0]).s(fighters[0]).b(BLUE).b(kills[1]).s(fighters[1]).s(left);
		Fight.sendMap(arena, m);
	}
}
