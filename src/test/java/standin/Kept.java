package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: what the game-server stand-in keeps for a character (its skills, the records its
 * client keeps there, its pets and its mount, its bag), read under the world's lock.
 */
public class Kept extends OfHero {

	public Kept(GameServer server, String name) {
		super(server, name);
	}

	public int skillLevel(int skill) {
		synchronized (server.world) {
			return hero().skillLv[skill];
		}
	}

	public int skillPoints() {
		synchronized (server.world) {
			return hero().skillPoints;
		}
	}

	/** The record of that type the client keeps on the server (Save_RMS_Server), or null. */
	public byte[] record(int type) {
		synchronized (server.world) {
			return hero().records.get(type);
		}
	}

	/** The names of the pets the keeper keeps. */
	public List<String> petsKept() {
		synchronized (server.world) {
			List<String> names = new ArrayList<>();
			for (Pets.Pet p : hero().pets) {
				names.add(p.name());
			}
			return names;
		}
	}

	/** The name of the pet out with the character, null for none. */
	public String petOut() {
		synchronized (server.world) {
			return hero().pet == null ? null : hero().pet.name();
		}
	}

	/** Level, grow points and experience of the pet of that id, kept or out. */
	public int[] pet(int id) {
		synchronized (server.world) {
			Pets.Pet p = Pets.find(hero(), id);
			return new int[] { p.lv, p.grow, p.exp };
		}
	}

	/** The mount it rides, -1 on foot. */
	public int mount() {
		synchronized (server.world) {
			return hero().mount;
		}
	}

	/** How many of that item (category, id) its bag holds. */
	public int count(int cat, int id) {
		synchronized (server.world) {
			int n = 0;
			for (Item it : hero().inventory) {
				if (it.cat == cat && it.id == id) {
					n += it.count;
				}
			}
			return n;
		}
	}

	/** The HP of monster id of the character's map. */
	public int monsterHp(int id) {
		synchronized (server.world) {
			return server.world.maps.get(hero().map).monster(id).hp;
		}
	}
}
