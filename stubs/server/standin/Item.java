package standin;

/**
 * An item a character holds in the game-server stand-in: a stack of a potion or a material,
 * whose name and picture come from its template (World's potion templates, cmd 25), or a piece
 * of equipment (category 3, see equip), which carries its own name, picture and stats.
 */
public class Item {

	/** The item's category (MainObject.CAT_*: 4 potion, 7 material). */
	final byte cat;
	final short id;
	short count;
	/**
	 * Equipment (category 3): name, icon, upgrade tier, name colour (0 white, 1 blue, 2 yellow),
	 * class (4 any), type (MainTemplateItem.TYPE_*), level needed, price, the look part it shows
	 * when worn (-1 none), and its stats as pairs of stat id (World.statNames) and value.
	 */
	String name;
	short image, lv;
	byte tier, color, clazz = 4, type, part = -1;
	long price;
	byte canSell = 1, canTrade = 1;
	/** Forge: the name of who engraved it (null: not engraved). */
	String engraved;
	int[] stats = {};

	Item(int cat, int id, int count) {
		this.cat = (byte) cat;
		this.id = (short) id;
		this.count = (short) count;
	}

	/** A piece of equipment; stats are pairs of stat id and value. */
	static Item equip(int id, String name, int image, int color, int type, int lv, long price, int part,
			int... stats) {
		Item it = new Item(3, id, 1);
		it.name = name;
		it.image = (short) image;
		it.color = (byte) color;
		it.type = (byte) type;
		it.lv = (short) lv;
		it.price = price;
		it.part = (byte) part;
		it.stats = stats;
		return it;
	}

	/** The same equipment under another id (ids are each character's own). */
	Item copy(int newId) {
		Item it = equip(newId, name, image, color, type, lv, price, part, stats);
		it.tier = tier;
		it.clazz = clazz;
		it.canSell = canSell;
		it.canTrade = canTrade;
		return it;
	}

	/** Whether it piles up in one stack (potions and materials). */
	boolean isStack() {
		return cat == 4 || cat == 7;
	}

	/** The sum of its stat of that id. */
	int stat(int statId) {
		int v = 0;
		for (int i = 0; i + 1 < stats.length; i += 2) {
			if (stats[i] == statId) {
				v += stats[i + 1];
			}
		}
		return v;
	}

	/** info: byte n, n x (byte stat id, int value). */
	void info(Out m) {
		m.b(stats.length / 2);
		for (int i = 0; i + 1 < stats.length; i += 2) {
			m.b(stats[i]).i(stats[i + 1]);
		}
	}

	/**
	 * The item record as ReadMessenge.readAnyItem reads it: for the stacked categories short
	 * count; for equipment UTF name, short image, byte tier, byte color, byte clazz, byte type,
	 * short lv, long price, byte priceType, byte canSell, byte canTrade, int timeUse, byte isLock,
	 * info.
	 */
	void write(Out m) {
		if (cat == 3) {
			m.b(cat).s(id).u(name).s(image).b(tier).b(color).b(clazz).b(type).s(lv).l(price).b(0).b(canSell)
					.b(canTrade).i(0).b(0);
			info(m);
			return;
		}
		m.b(cat).s(id).s(count);
	}
}
