package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Moving in the world: a character's moves (player_move, 4), which the others of its area see
 * (objectMove, 4); its map's gates (coming to one changes map, 12 changeMap; a harbour's dock
 * boards the ship instead, whose voyage useShip, -98, speeds up and lands); the areas of a map
 * (Request_Area 54, Change_Area 51: the old area sees it go, 90, the new one come, 5); and the
 * harbour's board, a list the server sends a page at a time once a character moves there
 * (name_server 61, List_Server 56, set_Page 56).
 */
class Moves {

	/** MainObject.CAT_PLAYER, the typeObject of a character. */
	static final byte PLAYER = 0;
	/** How many areas each map has. */
	static final int AREAS = 3;
	/** How near a gate (pixels, on each axis) a character goes through it. */
	static final int GATE_REACH = 16;
	/** How long a voyage takes, in seconds, unless it is sped up. */
	static final int VOYAGE_SECONDS = 40;
	/** The map whose arrivals get the board, its rows a page, and the server's name. */
	static final int BOARD_MAP = 19, ROWS = 4;
	static final String NAME = "Stand-in";

	/** The characters come to the harbour who have not read its board yet (they do as they move). */
	static final Set<Conn> reading = Collections.newSetFromMap(new WeakHashMap<>());

	/** A voyage under way: the landing type the client asks with, when it ends, sped up or not. */
	static class Voyage {
		byte landing;
		long end;
		boolean fast;
	}

	static void register(GameServer s) {
		s.on(4, Moves::move);
		s.on(54, Moves::areas);
		s.on(51, Moves::changeArea);
		s.on(-98, Moves::ship);
		s.on(56, Moves::page);
	}

	// 4 player_move: short x, short y
	static void move(Conn c, DataInputStream in) throws IOException {
		short x = in.readShort();
		short y = in.readShort();
		Hero h = c.hero;
		if (h == null || h.voyage != null) {
			return;
		}
		GameMap map = c.server.world.maps.get(h.map);
		if (!map.players.contains(c)) {
			return;
		}
		h.x = x;
		h.y = y;
		if (reading.remove(c)) {
			// 61 name_server: UTF name
			c.send(new Out(61).u(NAME));
			c.send(board(c.server.world, 0));
		}
		// 4 objectMove: byte n, n x (short id, byte typeObject, short x, short y)
		map.sendArea(c, new Out(4).b(1).s(h.id).b(PLAYER).s(x).s(y));
		for (short[] g : map.gates) {
			if (Math.abs(x - g[0]) <= GATE_REACH && Math.abs(y - g[1]) <= GATE_REACH) {
				through(c, map, g);
				return;
			}
		}
	}

	/**
	 * Takes the character through gate g of map: it leaves the map (the others there see 8) for
	 * the gate's map and place, in area 0; over a dock the ship sails there first.
	 */
	static void through(Conn c, GameMap map, short[] g) {
		Hero h = c.hero;
		map.players.remove(c);
		// 8 playerExit: short id
		map.sendArea(c, new Out(8).s(h.id));
		h.map = g[2];
		h.x = g[3];
		h.y = g[4];
		h.area = 0;
		if (g[5] == 0) {
			Entry.enterMap(c, false);
			return;
		}
		h.voyage = new Voyage();
		h.voyage.landing = (byte) g[5];
		h.voyage.end = System.currentTimeMillis() + VOYAGE_SECONDS * 1000L;
		// -98 useShip 0, the voyage starts: byte landing type, short seconds
		c.send(new Out(-98).b(0).b(g[5]).s(VOYAGE_SECONDS));
	}

	// -98 useShip: byte cmd; 2 speeds the voyage up (answered by -98 1), the voyage's landing type
	// lands once its time is up or it was sped up (answered by the map, 12); too early, nothing
	// happens (the client asks again later)
	static void ship(Conn c, DataInputStream in) throws IOException {
		byte cmd = in.readByte();
		Hero h = c.hero;
		if (h == null || h.voyage == null) {
			return;
		}
		if (cmd == 2) {
			if (!h.voyage.fast) {
				h.voyage.fast = true;
				c.send(new Out(-98).b(1));
			}
		} else if (cmd == h.voyage.landing && (h.voyage.fast || System.currentTimeMillis() >= h.voyage.end)) {
			h.voyage = null;
			Entry.enterMap(c, false);
		}
	}

	// 54 Request_Area: no payload; answered by 54 update_Status_Area: byte n, n x byte players in
	// the area
	static void areas(Conn c, DataInputStream in) throws IOException {
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		int[] count = new int[AREAS];
		for (Conn o : c.server.world.maps.get(h.map).players) {
			count[o.hero.area]++;
		}
		Out m = new Out(54).b(AREAS);
		for (int n : count) {
			m.b(n);
		}
		c.send(m);
	}

	// 51 Change_Area: byte area; answered by 51 changeArea (byte area), then what stands in the
	// new area: the monsters (7) and the players (5), who see the newcomer (5) while the old
	// area sees it go (90 remove_Actor: short id, byte typeObject)
	static void changeArea(Conn c, DataInputStream in) throws IOException {
		int area = in.readByte();
		Hero h = c.hero;
		if (h == null || area < 0 || area >= AREAS) {
			return;
		}
		GameMap map = c.server.world.maps.get(h.map);
		if (!map.players.contains(c)) {
			return;
		}
		map.sendArea(c, new Out(90).s(h.id).b(PLAYER));
		h.area = (byte) area;
		c.send(new Out(51).b(area));
		c.send(GameMap.monsterInfo(map.monsters));
		for (Conn o : map.players) {
			if (o != c && o.hero.area == h.area) {
				c.send(Entry.charInfo(o.hero));
			}
		}
		map.sendArea(c, Entry.charInfo(h));
	}

	/**
	 * A character has come onto its map (Ok_Change_Map): at the harbour it reads the board when
	 * it first moves there, once the game shows (not under the loading screen or the story).
	 */
	static void arrived(Conn c, GameMap map) {
		if (map.id == BOARD_MAP) {
			reading.add(c);
		} else {
			reading.remove(c);
		}
	}

	// 56 set_Page: byte page (from 0); answered by that page of the board, when there is one
	static void page(Conn c, DataInputStream in) throws IOException {
		int page = in.readByte();
		if (c.hero != null && page >= 0 && page < pages(c.server.world)) {
			c.send(board(c.server.world, page));
		}
	}

	/** The board's rows: who is in each area of each map, the maps by id. */
	static List<String> rows(World w) {
		List<String> rows = new ArrayList<>();
		for (GameMap map : new TreeMap<>(w.maps).values()) {
			for (int a = 0; a < AREAS; a++) {
				List<String> names = new ArrayList<>();
				for (Conn o : map.players) {
					if (o.hero.area == a) {
						names.add(o.hero.name);
					}
				}
				rows.add(map.name + ", area " + (a + 1) + ": " + (names.isEmpty() ? "nobody" : String.join(", ", names)));
			}
		}
		return rows;
	}

	static int pages(World w) {
		return (rows(w).size() + ROWS - 1) / ROWS;
	}

	// 56 List_Server: UTF title, byte page (from 0), byte pages, byte n, n x UTF row
	static Out board(World w, int page) {
		List<String> rows = rows(w);
		List<String> shown = rows.subList(page * ROWS, Math.min(rows.size(), page * ROWS + ROWS));
		Out m = new Out(56).u("Who is where").b(page).b(pages(w)).b(shown.size());
		for (String r : shown) {
			m.u(r);
		}
		return m;
	}
}
