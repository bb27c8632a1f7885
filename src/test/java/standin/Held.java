package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: what the game-server stand-in keeps of a character's things (money, potentials,
 * bag, worn equipment, chest, stall), read under the world's lock. Items are named as the client
 * names them: equipment by its name, a stack as "count x template id".
 */
public class Held extends OfHero {

	public Held(GameServer server, String name) {
		super(server, name);
	}

	static String name(Item it) {
		return it.cat == 3 ? it.name : it.count + " x " + it.cat + "/" + it.id;
	}

	static List<String> names(List<Item> list) {
		List<String> names = new ArrayList<>();
		for (Item it : list) {
			names.add(name(it));
		}
		return names;
	}

	public long coin() {
		synchronized (server.world) {
			return hero().coin;
		}
	}

	public List<String> bag() {
		synchronized (server.world) {
			return names(hero().inventory);
		}
	}

	public List<String> chest() {
		synchronized (server.world) {
			return names(hero().chest);
		}
	}

	/** The name of the equipment worn in slot i, or null. */
	public String worn(int slot) {
		synchronized (server.world) {
			Item it = hero().worn.get(slot);
			return it == null ? null : it.name;
		}
	}

	/** Unspent potential points, then the four potentials. */
	public int[] potentials() {
		synchronized (server.world) {
			Hero h = hero();
			return new int[] { h.potential, h.base[0], h.base[1], h.base[2], h.base[3] };
		}
	}

	public int hp() {
		synchronized (server.world) {
			return hero().hp;
		}
	}

	/** The slogan of its open stall, null while none is open. */
	public String stall() {
		synchronized (server.world) {
			return hero().stall == null ? null : hero().stall.slogan;
		}
	}

	/** Whether it is in a trade. */
	public boolean trading() {
		synchronized (server.world) {
			return hero().deal != null;
		}
	}
}
