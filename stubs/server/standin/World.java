package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game-server stand-in's world, kept in memory: accounts, characters, the maps with what
 * stands on them, and the tables the client is sent (stat names, potions, monster kinds). Handlers
 * change it under its lock (Conn holds it while a request is handled).
 */
public class World {

	final Map<String, Account> accounts = new HashMap<>();
	final List<Hero> heroes = new ArrayList<>();
	int nextHeroId = 1;
	final Map<Integer, GameMap> maps = new HashMap<>();
	final List<MonsterKind> kinds = new ArrayList<>();
	/** The stat names (Item.nameInfoItem), by stat id: UTF name, boolean percent, int colour. */
	final String[] statNames = { "Attack", "Defence", "Max HP", "Max MP" };
	/** The potion templates (cmd 25), by id: name, icon, price, typePotion (0 hp, 1 mp), value. */
	final Object[][] potions = { { "HP potion", 0, 10L, 0, 50 }, { "MP potion", 1, 10L, 1, 30 } };

	World() {
		MonsterKind slime = new MonsterKind(0, 0, "Slime", 60, 1, 0);
		kinds.add(slime);
		// Map 0, where a new character starts: 56 x 24 tiles, larger than the tutorial
		// (GameObjects.MainHelp) walks, with one NPC and a few monsters.
		GameMap m = new GameMap(0, "Meadow", 0, 0, 56, 24);
		m.startX = GameMap.px(6);
		m.startY = GameMap.px(12);
		m.addNpc(1, 0, 9, 10, "Elder", "Welcome, traveller.", "The village elder.");
		m.addMonster(1, slime, 9, 14);
		m.addMonster(2, slime, 20, 15);
		m.addMonster(3, slime, 30, 10);
		maps.put(m.id, m);
	}

	Hero heroByName(String name) {
		for (Hero h : heroes) {
			if (h.name.equalsIgnoreCase(name)) {
				return h;
			}
		}
		return null;
	}

	Hero newHero(String name, byte clazz, byte head, byte eye, byte hair) {
		Hero h = new Hero(nextHeroId++, name, clazz, head, eye, hair);
		GameMap start = maps.get(0);
		h.map = start.id;
		h.x = start.startX;
		h.y = start.startY;
		h.inventory.add(new Item(4, 0, 5));
		h.inventory.add(new Item(4, 1, 5));
		heroes.add(h);
		return h;
	}

	MonsterKind kind(int id) {
		for (MonsterKind k : kinds) {
			if (k.id == id) {
				return k;
			}
		}
		return null;
	}

	/** The connection's character leaves its map (it logs out or its client has gone). */
	void leave(Conn c) {
		if (c.hero != null) {
			GameMap m = maps.get(c.hero.map);
			if (m != null && m.players.remove(c)) {
				// 8 playerExit: short id
				m.sendOthers(c, new Out(8).s(c.hero.id));
			}
		}
		c.hero = null;
	}
}
