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
	/**
	 * Characters' ids start above the monsters' and NPCs' (the client tells some objects apart by
	 * id alone: Player.setFocus passes over any object whose id is its own).
	 */
	int nextHeroId = 100;
	final Map<Integer, GameMap> maps = new HashMap<>();
	final List<MonsterKind> kinds = new ArrayList<>();
	/** The clans (Clans), the next one's id, and the clan holding the castle (null: nobody). */
	final List<Clans.Clan> clans = new ArrayList<>();
	int nextClanId = 1;
	Clans.Clan castle;
	/** Fight's rolls (drops), seeded so that a run repeats itself. */
	final java.util.Random random = new java.util.Random(9);
	/** Forge's and Lottery's rolls (seeded apart from Fight's), and the wheel's round (Lottery). */
	final java.util.Random luck = new java.util.Random(54);
	final Lottery.Wheel wheel = new Lottery.Wheel();
	/** Purchases: the store orders already given, the prepaid cards not yet used (serial/code, gems). */
	final java.util.Set<String> orders = new java.util.HashSet<>();
	final Map<String, Integer> cards = new HashMap<>(Map.of("1001/4207", 50, "1002/9316", 50));
	/**
	 * Updates: the data's version (-1, as a new client holds, until data is published), a newer
	 * client's notice and link (null: none), the seconds an account that left waits before it
	 * comes back, when double XP ends.
	 */
	short dataVersion = -1;
	String[] download;
	int relogWait;
	long x2Until;
	/** Npcs: the watch post (the guard, the watch roll, Mi Nuong's visitors). */
	final Npcs.Post post = new Npcs.Post();
	/** The stat names (Item.nameInfoItem), by stat id: UTF name, boolean percent, int colour. */
	final String[] statNames = { "Attack", "Defence", "Max HP", "Max MP", "Gem slots" };
	/**
	 * The potion templates (cmd 25), by id: name, icon, price, typePotion (0 hp, 1 mp, 10 the
	 * stall ticket, Item.ID_TEM_VE_MUA_BAN), value, and a text where "Gives back value." is not it.
	 */
	final Object[][] potions = { { "HP potion", 0, 10L, 0, 50 }, { "MP potion", 1, 10L, 1, 30 },
			{ "Stall ticket", 2, 50L, 10, 0, "Opens your own stall." } };

	World() {
		MonsterKind slime = new MonsterKind(0, 0, "Slime", 60, 1, 0);
		kinds.add(slime);
		// Map 0, where a new character starts: 56 x 24 tiles, larger than the tutorial
		// (GameObjects.MainHelp) walks, with one NPC and a few monsters.
		GameMap m = new GameMap(0, "Meadow", 0, 0, 56, 24);
		m.startX = GameMap.px(6);
		m.startY = GameMap.px(12);
		m.addNpc(FirstQuest.ELDER, 0, 9, 10, "Elder", "Welcome, traveller.", "The village elder.");
		m.addNpc(Pets.KEEPER, 1, 3, 9, "Pet keeper", "My pets", "Keeps, hatches and feeds pets.");
		m.addNpc(Shops.MERCHANT, 2, 10, 12, "Merchant", "Shop", "Sells and buys goods.");
		m.addNpc(Items.STOREKEEPER, 3, 7, 9, "Storekeeper", "Chest", "Keeps your chest.");
		m.addNpc(Clans.MASTER, 4, 6, 14, "Clan master", "Clans", "Founds clans and knows them all.");
		m.addNpc(Forge.SMITH, 6, 3, 11, "Smith", "Forge", "Upgrades, combines and engraves.");
		m.addNpc(Lottery.SEER, 7, 5, 10, "Seer", "Fortune", "Lottery cups, the wheel and the event's gifts.");
		m.addMonster(1, slime, 9, 14);
		m.addMonster(2, slime, 20, 15);
		m.addMonster(3, slime, 30, 10);
		Fight.monsters(this, m);
		Npcs.build(this, m);
		Arena.build(this, m);
		maps.put(m.id, m);
		// West of the start a gate leads to the harbour (map 19), whose dock boards the ship to the
		// island (map 67) and back; the client draws each one's ship by its map id
		// (PaintInfoGameScreen.paintShip). Gate landings: 1 for the island, 3 for the harbour.
		m.addGate(2, 12, 19, 37, 5, 0);
		GameMap harbour = new GameMap(19, "Harbour", 3, 0, 50, 10);
		for (int i = harbour.w; i < harbour.w * 4; i++) {
			// the sea (tile 4), along the top
			harbour.tiles[i] = 4;
			harbour.walk[i] = GameMap.BLOCK;
		}
		harbour.addGate(34, 5, 0, 5, 12, 0);
		harbour.addGate(41, 4, 67, 12, 26, 1);
		maps.put(harbour.id, harbour);
		GameMap island = new GameMap(67, "Island", 0, 0, 24, 30);
		island.addGate(15, 26, 19, 37, 6, 3);
		maps.put(island.id, island);
		// North-east of the start, off the tutorial's walks, a gate leads to the castle (Clans),
		// which one clan holds.
		m.addGate(12, 9, Clans.CASTLE, 4, 7, 0);
		GameMap castle = new GameMap(Clans.CASTLE, "Castle", 0, 0, 30, 14);
		castle.addGate(2, 7, 0, 12, 11, 0);
		maps.put(castle.id, castle);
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
		Pets.give(h);
		Mounts.give(h);
		Items.give(h);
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
			Shops.leave(c);
			Trade.leave(c);
			Npcs.leave(c);
			if (c.account != null) {
				c.account.lastLogout = System.currentTimeMillis();
			}
		}
		c.hero = null;
	}
}
