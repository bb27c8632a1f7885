package standin;

/**
 * Test helper: what the game-server stand-in holds of a character's quests and talks (Quests) and
 * of the watch post (Npcs): the guard's HP, the watch roll, the character's cart; read under the
 * world's lock.
 */
public class Watched extends OfHero {

	public Watched(GameServer server, String name) {
		super(server, name);
	}

	/** Quest id of the character: null not taken, else its counts, then 1 if handed in (else 0). */
	public int[] quest(int id) {
		synchronized (server.world) {
			Quests.Progress p = hero().quests.get(id);
			if (p == null) {
				return null;
			}
			int[] v = new int[p.got.length + 1];
			for (int i = 0; i < p.got.length; i++) {
				v[i] = p.got[i];
			}
			v[p.got.length] = p.done ? 1 : 0;
			return v;
		}
	}

	/** Whether the character has talked to the NPC of that id (as the client knows it). */
	public boolean met(int npc) {
		synchronized (server.world) {
			return hero().met.contains(npc);
		}
	}

	public int guardHp() {
		synchronized (server.world) {
			return server.world.post.guardHp;
		}
	}

	/** The character's call sign and watch on the roll, null while it is not on it. */
	public String[] roll() {
		synchronized (server.world) {
			return server.world.post.roll.get(name);
		}
	}

	/** The id of the character's cart, -1 for none. */
	public int cart() {
		synchronized (server.world) {
			Npcs.Cart c = hero().cart;
			return c == null ? -1 : c.id;
		}
	}

	public long coin() {
		synchronized (server.world) {
			return hero().coin;
		}
	}
}
