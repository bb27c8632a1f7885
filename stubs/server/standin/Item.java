package standin;

/**
 * An item a character holds in the game-server stand-in: a stack of a potion or a material,
 * whose name and picture come from its template (World's potion templates, cmd 25).
 */
public class Item {

	/** The item's category (MainObject.CAT_*: 4 potion, 7 material). */
	final byte cat;
	final short id;
	short count;

	Item(int cat, int id, int count) {
		this.cat = (byte) cat;
		this.id = (short) id;
		this.count = (short) count;
	}

	/** The item record as ReadMessenge.readAnyItem reads it, for the stacked categories. */
	void write(Out m) {
		m.b(cat).s(id).s(count);
	}
}
