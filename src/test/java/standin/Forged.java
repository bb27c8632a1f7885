package standin;

/**
 * Test helper: what the game-server stand-in keeps of a character's forging and luck (its
 * equipment's tiers and stats, its materials, the wheel's bets), read under the world's lock;
 * and the wheel's round ended, as its time running out would; and its bag emptied, as using or
 * selling all it holds would.
 */
public class Forged extends OfHero {

	public Forged(GameServer server, String name) {
		super(server, name);
	}

	/** The equipment of the bag whose name starts with that name, or null. */
	Item equipment(String item) {
		for (Item it : hero().inventory) {
			if (it.cat == 3 && it.name.startsWith(item)) {
				return it;
			}
		}
		return null;
	}

	public int tier(String item) {
		synchronized (server.world) {
			return equipment(item).tier;
		}
	}

	/** A stat of the equipment (World.statNames: 0 attack, 1 defence, 4 gem slots). */
	public int stat(String item, int stat) {
		synchronized (server.world) {
			return equipment(item).stat(stat);
		}
	}

	public boolean tradable(String item) {
		synchronized (server.world) {
			return equipment(item).canTrade == 1;
		}
	}

	/** How many of that category and id the bag holds. */
	public int count(int cat, int id) {
		synchronized (server.world) {
			Item it = Items.find(hero().inventory, cat, id);
			return it == null ? 0 : it.cat == 3 ? 1 : it.count;
		}
	}

	public long coin() {
		synchronized (server.world) {
			return hero().coin;
		}
	}

	/** The character's bet on the wheel this round. */
	public long bet() {
		synchronized (server.world) {
			return server.world.wheel.bets.getOrDefault(hero(), 0L);
		}
	}

	public void endRound() {
		synchronized (server.world) {
			Lottery.endRound(server);
		}
	}

	public void emptyBag() {
		synchronized (server.world) {
			hero().inventory.clear();
		}
	}
}
