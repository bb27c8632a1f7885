package standin;

/**
 * Test helper: what the game-server stand-in holds of a character's fights (its HP, MP, level
 * and XP, its buff, its flag, kills and PK list, its captcha ghost, its duel) and of the monsters
 * and drops of its map, read under the world's lock.
 */
public class Fights extends OfHero {

	public Fights(GameServer server, String name) {
		super(server, name);
	}

	/** hp, maxHp, mp, maxMp, lv, exp (XP in its level), potential points, skill points. */
	public int[] stats() {
		synchronized (server.world) {
			Hero h = hero();
			return new int[] { h.hp, h.maxHp, h.mp, h.maxMp, h.lv, h.exp, h.potential, h.skillPoints };
		}
	}

	/** The XP that a level takes before the next. */
	public static int bound(int lv) {
		return Fight.bound(lv);
	}

	public boolean buffed() {
		synchronized (server.world) {
			return Fight.buffed(hero());
		}
	}

	/** typePk, killer mark, how many are on its PK list. */
	public int[] pk() {
		synchronized (server.world) {
			Hero h = hero();
			return new int[] { h.typePk, h.killMark, h.enemies.size() };
		}
	}

	public boolean inDuel() {
		synchronized (server.world) {
			return hero().duel != null;
		}
	}

	/** The HP of monster id of its map (-1: none). */
	public int monsterHp(int id) {
		synchronized (server.world) {
			GameMap.Monster m = server.world.maps.get(hero().map).monster(id);
			return m == null ? -1 : m.hp;
		}
	}

	/** How many drops lie on its map. */
	public int drops() {
		synchronized (server.world) {
			return server.world.maps.get(hero().map).drops.size();
		}
	}

	/** The code of its captcha ghost, null for none. */
	public String ghostCode() {
		synchronized (server.world) {
			Hero h = hero();
			for (GameMap.Monster m : server.world.maps.get(h.map).monsters) {
				if (m.typeBoss == 2 && m.aggro != null && m.aggro.hero == h) {
					return m.code;
				}
			}
			return null;
		}
	}
}
