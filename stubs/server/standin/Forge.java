package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The forge of the game-server stand-in: the smith (NPC SMITH of map 0), whose menu (-30) opens
 * each of his forges as npcInfo (23) of that forge's mode, and his goods (a shop, 23 and 24).
 * Upgrading equipment and combining materials (Rebuild_Item, 67), moving an upgrade to another
 * piece (Replace_Item, 73), upgrading a wing (Rebuild_Wing, 77), combining junk (Hop_rac, -105),
 * gem slots and gems (KhamNgoc, -100) and engraving a piece with its owner's name (DoKhacItem
 * doo 6, -91, confirmed in a server dialog, -32). What is put in is remembered on the
 * character's bench; each forging takes its materials and money and rolls its chance with the
 * world's luck. The materials' templates (-106) are this area's too.
 */
class Forge {

	/** The smith's NPC id (on map 0), also the id of his shop. */
	static final int SMITH = 30;
	/** TabShopNew's modes: upgrade, transfer, wing, junk, drill, combine gems, set gems. */
	static final byte REBUILD = 3, REPLACE = 6, WING = 7, JUNK = 16, DRILL = 14, COMBINE_GEMS = 13, SET_GEMS = 12;
	/** The smith's menu (menu 0): its rows, and the forge mode each opens (-1: his goods). */
	static final String[] ROWS = { "Upgrade", "Transfer an upgrade", "Wings", "Combine materials", "Combine junk",
			"Drill a gem slot", "Combine gems", "Set gems", "Goods" };
	static final byte[] MODES = { REBUILD, REPLACE, WING, REBUILD, JUNK, DRILL, COMBINE_GEMS, SET_GEMS, -1 };
	/** The materials (category 7), by id. */
	static final int LUCKY = 10, FEATHER = 11, ORE = 12, BAR = 13, SHARD = 14, RUBY = 15, CHARM = 16, PATTERN = 17,
			BOX = 18;
	/**
	 * Their templates: id, name, picture (material/n), price, typeMaterial (11 the lucky stone, 15
	 * a mystic charm, 16 a gem to combine, 49 a gem to set: the values TabShopNew asks), text.
	 */
	static final Object[][] MATERIALS = { { LUCKY, "Lucky stone", 0, 60, 11, "Adds 20% to the chance of an upgrade." },
			{ FEATHER, "Feather", 1, 10, 1, "Wings are made and upgraded with feathers." },
			{ ORE, "Iron ore", 2, 5, 2, "Five combine into a steel bar." },
			{ BAR, "Steel bar", 3, 40, 3, "Combined from iron ore." },
			{ SHARD, "Ruby shard", 4, 15, 16, "Five combine into a ruby." },
			{ RUBY, "Ruby", 5, 80, 49, "Set into a gem slot: attack +" + 3 + "." },
			{ CHARM, "Mystic charm", 6, 40, 15, "Drills a gem slot into equipment." },
			{ PATTERN, "Wing pattern", 7, 50, 20, "Use it with 5 feathers to make a wing." },
			{ BOX, "Mystery box", 8, 30, 21, "Open it for a prize." } };
	/** The smith's goods: every material but the steel bar, and a wing (shop id 40). */
	static final int[] GOODS = { LUCKY, FEATHER, ORE, SHARD, RUBY, CHARM, PATTERN, BOX };
	static final Item WING_GOODS = wing(40);
	/** The stat an upgrade tier adds to (an item's first stat) grows by this much a tier. */
	static final int PER_TIER = 2;
	/** A ruby set adds this much attack; equipment takes at most MAX_SLOTS gem slots (stat SLOTS). */
	static final int RUBY_ATTACK = 3, MAX_SLOTS = 3, SLOTS = 4;
	/** How many pieces combine: ore, shards, junk. */
	static final int COMBINE = 5;
	/** The server dialog (-32) of an engraving, and what an engraving costs. */
	static final short ENGRAVE_DIALOG = 1401;
	static final int ENGRAVE_COIN = 50;
	/** What combining junk makes: a material id, by its chance in per cent. */
	static final int[][] JUNK_MAKES = { { FEATHER, 40 }, { SHARD, 30 }, { ORE, 20 }, { LUCKY, 10 } };

	/** What a character has put in at the forge. */
	static class Bench {
		/** The equipment to upgrade or the wing, or the material to combine (67, 77). */
		Item item;
		boolean lucky;
		/** Transfer (73): the piece giving its upgrade and the one taking it. */
		Item giver, taker;
		/** Junk (-105): the stacks put in. */
		final List<Item> junk = new ArrayList<>();

		void clear() {
			item = giver = taker = null;
			lucky = false;
			junk.clear();
		}
	}

	static void register(GameServer s) {
		s.on(23, Forge::talk);
		s.on(-30, Forge::menu);
		s.on(24, Forge::buy);
		s.on(67, Forge::rebuild);
		s.on(73, Forge::replace);
		s.on(77, Forge::wingForge);
		s.on(-105, Forge::junk);
		s.on(-100, Forge::gems);
		s.on(-91, Forge::engrave);
		s.on(-32, Forge::engraveChosen);
		s.on(13, Forge::entered);
	}

	static Item wing(int id) {
		return Item.equip(id, "Feather wing", 36, 2, 7, 1, 200, -1, 1, 3, 2, 20);
	}

	static Object[] material(int id) {
		for (Object[] m : MATERIALS) {
			if ((Integer) m[0] == id) {
				return m;
			}
		}
		return null;
	}

	static String name(int material) {
		Object[] m = material(material);
		return m == null ? "Material " + material : (String) m[1];
	}

	/** -106 Material_Template of one of these materials (Data answers the request), or null. */
	static Out template(int id) {
		Object[] m = material(id);
		return m == null ? null
				: new Out(-106).s(id).u((String) m[1]).s((Integer) m[2]).l((Integer) m[3]).b(0).u((String) m[5]).i(1)
						.b((Integer) m[4]).b(1).b(1);
	}

	// 13 select_char: the materials' templates, so that the shops and prizes that list them
	// show their names
	static void entered(Conn c, DataInputStream in) throws IOException {
		if (c.hero != null) {
			for (Object[] m : MATERIALS) {
				c.send(template((Integer) m[0]));
			}
		}
	}

	// 23 getlist_from_npc: byte NPC id; the smith answers with his menu (-30: short NPC id, byte
	// menu 0, UTF title, byte n, n x UTF row)
	static void talk(Conn c, DataInputStream in) throws IOException {
		if (in.readByte() != SMITH || c.hero == null || c.hero.map != 0) {
			return;
		}
		c.send(npcMenu(SMITH, "Smith", ROWS));
	}

	/** -30 Dynamic_Menu: short NPC id, byte menu 0, UTF title, byte n, n x UTF row. */
	static Out npcMenu(int npc, String title, String[] rows) {
		Out m = new Out(-30).s(npc).b(0).u(title).b(rows.length);
		for (String r : rows) {
			m.u(r);
		}
		return m;
	}

	// -30 Dynamic_Menu: short NPC id, byte menu, byte row. A forge opens as 23 npcInfo of its mode
	// (the bench emptied): byte shop id, byte mode, UTF name, six shorts (Shops' selling prices),
	// items: for combining materials the materials that combine, else none. The last row: his
	// goods, a shop (mode 0).
	static void menu(Conn c, DataInputStream in) throws IOException {
		short npc = in.readShort();
		byte menu = in.readByte();
		int row = in.readByte();
		Hero h = c.hero;
		if (h == null || npc != SMITH || menu != 0 || row < 0 || row >= ROWS.length) {
			return;
		}
		h.bench.clear();
		List<Item> items = new ArrayList<>();
		byte mode = MODES[row];
		if (mode < 0) {
			for (int id : GOODS) {
				items.add(new Item(7, id, 1));
			}
			items.add(WING_GOODS);
			mode = 0;
		} else if (row == 3) {
			items.add(new Item(7, ORE, 1));
		}
		Out m = new Out(23).b(SMITH).b(mode).u(ROWS[row]).s(Shops.PRICE_ITEM).s(Shops.PRICE_POTION)
				.s(Shops.PRICE_QUEST).s(Shops.LV_STEP).s(Shops.COLOR_STEP).s(Shops.MAX_PRICE).s(items.size());
		for (Item it : items) {
			it.write(m);
		}
		c.send(m);
	}

	// 24 buy_item: byte shop id, short id, short count; the smith's goods: a material (count of
	// them) or the wing (one), at their price in coin
	static void buy(Conn c, DataInputStream in) throws IOException {
		byte shop = in.readByte();
		int id = in.readShort();
		int count = in.readShort();
		Hero h = c.hero;
		if (h == null || shop != SMITH || count <= 0) {
			return;
		}
		Item goods;
		long price;
		if (id == WING_GOODS.id) {
			goods = WING_GOODS.copy(Items.freeId(h));
			price = WING_GOODS.price;
			count = 1;
		} else {
			Object[] m = material(id);
			if (m == null || id == BAR) {
				return;
			}
			goods = new Item(7, id, count);
			price = (Integer) m[3];
		}
		long total = price * count;
		if (h.coin < total) {
			c.send(Skills.message("That costs " + total + " coins; you have " + h.coin + "."));
			return;
		}
		if (goods.id < 0 || !Items.put(h.inventory, Items.BAG, goods, count)) {
			c.send(Skills.message("Your bag is full."));
			return;
		}
		h.coin -= total;
		Items.changed(c);
	}

	/** The equipment of the bag of that id (not an egg), or null. */
	static Item equipment(Hero h, int id) {
		Item it = Items.find(h.inventory, 3, id);
		return it instanceof Pets.Egg ? null : it;
	}

	/** How many of a material the bag holds. */
	static int count(Hero h, int id) {
		Item it = Items.find(h.inventory, 7, id);
		return it == null ? 0 : it.count;
	}

	/** Takes n of a material out of the bag (the bag must hold them). */
	static void use(Hero h, int id, int n) {
		Items.take(h.inventory, Items.find(h.inventory, 7, id), n);
	}

	/** Adds v to a stat of the item (a new stat line when it has none; a line at 0 goes). */
	static void addStat(Item it, int stat, int v) {
		int[] s = it.stats;
		for (int i = 0; i + 1 < s.length; i += 2) {
			if (s[i] == stat) {
				s[i + 1] += v;
				if (s[i + 1] == 0) {
					int[] t = new int[s.length - 2];
					System.arraycopy(s, 0, t, 0, i);
					System.arraycopy(s, i + 2, t, i, s.length - i - 2);
					it.stats = t;
				}
				return;
			}
		}
		if (v != 0) {
			int[] t = java.util.Arrays.copyOf(s, s.length + 2);
			t[s.length] = stat;
			t[s.length + 1] = v;
			it.stats = t;
		}
	}

	/** The stat an upgrade adds to: the item's first, else attack. */
	static int mainStat(Item it) {
		return it.stats.length >= 2 ? it.stats[0] : 0;
	}

	/** The chance in per cent of upgrading from that tier; a lucky stone adds 20. */
	static int chance(int tier, boolean lucky) {
		return Math.min(100, Math.max(10, 100 - 30 * tier) + (lucky ? 20 : 0));
	}

	/** Whether the world's luck gives a roll of that chance in per cent. */
	static boolean roll(Conn c, int percent) {
		return c.server.world.luck.nextInt(100) < percent;
	}

	/** The forge's lines for what is put in: byte n, n x (UTF line, byte colour). */
	static Out lines(Out m, String... lines) {
		m.b(lines.length);
		for (int i = 0; i < lines.length; i++) {
			m.u(lines[i]).b(i == 0 ? 2 : 0);
		}
		return m;
	}

	/** The lines of an upgrade of the bench's item. */
	static Out upgradeLines(Hero h, Out m) {
		Item it = h.bench.item;
		int t = it.tier;
		List<String> l = new ArrayList<>(List.of(it.name + " +" + t + " to +" + (t + 1),
				"Chance: " + chance(t, h.bench.lucky) + "%", "Cost: " + 100 * (t + 1) + " coins or " + 2 * (t + 1) + " gems"));
		if (h.bench.lucky) {
			l.add("With a lucky stone: +20%");
		}
		return lines(m, l.toArray(new String[0]));
	}

	// 67 Rebuild_Item: byte doo, short id, byte category. 0 put in (equipment to upgrade, or the
	// lucky stone), 1 taken out, 2 and 3 the upgrade paid in coins or gems; 4 put in a material
	// to combine, 6 taken out, 5 combine. Put in and taken out are answered by 67: byte doo, byte
	// category, short id (and the forge's lines for a put in); a forging by 67: byte doo,
	// boolean success, UTF text, then the bag (16), the money (3) and the lines again (67 0).
	static void rebuild(Conn c, DataInputStream in) throws IOException {
		byte doo = in.readByte();
		int id = in.readShort();
		byte cat = in.readByte();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		Bench b = h.bench;
		if (doo == 0) {
			if (cat == 7 && id == LUCKY && count(h, LUCKY) > 0) {
				b.lucky = true;
			} else if (cat == 3 && equipment(h, id) != null) {
				Item it = equipment(h, id);
				if (it.type == WING) {
					c.send(Skills.message("Wings are upgraded at the wing forge."));
					return;
				}
				b.item = it;
			} else {
				return;
			}
			Out m = new Out(67).b(0).b(cat).s(id);
			c.send(b.item == null ? lines(m, name(LUCKY) + ": +20% to the next upgrade") : upgradeLines(h, m));
		} else if (doo == 1 || doo == 6) {
			if (cat == 7 && id == LUCKY && doo == 1) {
				b.lucky = false;
			} else if (b.item != null && b.item.id == id && b.item.cat == cat) {
				b.item = null;
			}
			c.send(new Out(67).b(doo).b(cat).s(id));
		} else if (doo == 2 || doo == 3) {
			upgrade(c, doo, id);
		} else if (doo == 4) {
			if (cat != 7 || id != ORE || count(h, ORE) == 0) {
				return;
			}
			b.item = Items.find(h.inventory, 7, ORE);
			c.send(lines(new Out(67).b(4).b(7).s(ORE), COMBINE + " " + name(ORE) + " to 1 " + name(BAR), "Chance: 90%",
					"Cost: 20 coins"));
		} else if (doo == 5) {
			combine(c, id);
		}
	}

	/** Rebuild_Item 2 or 3: the bench's equipment goes up a tier, or stays, as the roll says. */
	static void upgrade(Conn c, byte doo, int id) {
		Hero h = c.hero;
		Bench b = h.bench;
		Item it = b.item;
		if (it == null || it.cat != 3 || it.id != id || !h.inventory.contains(it)) {
			c.send(Skills.message("Put the equipment in first."));
			return;
		}
		int t = it.tier;
		boolean gems = doo == 3;
		long cost = gems ? 2 * (t + 1) : 100 * (t + 1);
		if ((gems ? h.gold : h.coin) < cost) {
			c.send(Skills.message("The upgrade costs " + cost + (gems ? " gems" : " coins") + "; you have "
					+ (gems ? h.gold : h.coin) + "."));
			return;
		}
		boolean lucky = b.lucky && count(h, LUCKY) > 0;
		if (gems) {
			h.gold -= cost;
		} else {
			h.coin -= cost;
		}
		if (lucky) {
			use(h, LUCKY, 1);
		}
		b.lucky = false;
		boolean ok = roll(c, chance(t, lucky));
		if (ok) {
			it.tier++;
			addStat(it, mainStat(it), PER_TIER);
		}
		c.send(new Out(67).b(doo).z(ok)
				.u(ok ? it.name + " is now +" + it.tier + "." : it.name + " stays +" + t + "; the payment is spent."));
		Items.changed(c);
		c.send(upgradeLines(h, new Out(67).b(0).b(3).s(it.id)));
	}

	/** Rebuild_Item 5: five iron ore and 20 coins make a steel bar, as the roll says. */
	static void combine(Conn c, int id) {
		Hero h = c.hero;
		if (id != ORE || h.bench.item == null) {
			return;
		}
		String fail = count(h, ORE) < COMBINE ? "It takes " + COMBINE + " " + name(ORE) + "."
				: h.coin < 20 ? "Combining costs 20 coins." : null;
		if (fail != null) {
			c.send(Skills.message(fail));
			return;
		}
		use(h, ORE, COMBINE);
		h.coin -= 20;
		boolean ok = roll(c, 90);
		if (ok && !Items.put(h.inventory, Items.BAG, new Item(7, BAR, 1), 1)) {
			ok = false;
		}
		c.send(new Out(67).b(5).z(ok).u(ok ? "The ore made a " + name(BAR) + "." : "The ore crumbled."));
		Items.changed(c);
	}

	// 73 Replace_Item: byte index, short id. 0 put in: the first piece gives its upgrade (it must
	// have one), the next takes it; answered by 73: byte 0, byte slot (0 giving, 1 taking), short
	// id. 1 the transfer (50 coins a tier): the taker gets the giver's tier and the stat it adds,
	// the giver goes back to +0; answered by 73: byte 1, UTF text, then the bag (16), the money (3).
	static void replace(Conn c, DataInputStream in) throws IOException {
		byte index = in.readByte();
		int id = in.readShort();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		Bench b = h.bench;
		Item it = equipment(h, id);
		if (index == 0 && it != null) {
			if (b.giver == null || !h.inventory.contains(b.giver)) {
				if (it.tier == 0) {
					c.send(Skills.message(it.name + " has no upgrade to give."));
					return;
				}
				b.giver = it;
				b.taker = null;
				c.send(new Out(73).b(0).b(0).s(id));
			} else {
				// the giver again (the forge's tab lets go of what it shows when left) stays the giver
				if (it != b.giver) {
					b.taker = it;
				}
				c.send(new Out(73).b(0).b(it == b.giver ? 0 : 1).s(id));
			}
		} else if (index == 1) {
			Item from = b.giver, to = b.taker;
			String fail = from == null || to == null || from.id != id || !h.inventory.contains(from)
					|| !h.inventory.contains(to) ? "Put in the piece giving its upgrade, then the one taking it."
							: from.tier == 0 ? from.name + " has no upgrade to give."
									: h.coin < 50L * from.tier ? "The transfer costs " + 50 * from.tier + " coins." : null;
			if (fail != null) {
				c.send(Skills.message(fail));
				return;
			}
			h.coin -= 50L * from.tier;
			addStat(to, mainStat(to), PER_TIER * (from.tier - to.tier));
			addStat(from, mainStat(from), -PER_TIER * from.tier);
			to.tier = from.tier;
			from.tier = 0;
			b.giver = b.taker = null;
			c.send(new Out(73).b(1).u(to.name + " +" + to.tier + "; " + from.name + " is back to +0."));
			Items.changed(c);
		}
	}

	/** The lines of a wing's upgrade. */
	static Out wingLines(Item it, Out m) {
		int t = it.tier;
		return lines(m, it.name + " +" + t + " to +" + (t + 1), "Chance: " + Math.max(10, 100 - 25 * t) + "%",
				"Cost: " + 2 * (t + 1) + " " + name(FEATHER) + "s and " + 50 * (t + 1) + " coins");
	}

	// 77 Rebuild_Wing: byte doo, int 0, short id of the wing. 2 put in, answered by 77: byte 2,
	// short id, the forge's lines; 1 the upgrade (feathers and coins, its chance falling with the
	// tier), answered by 77: byte 1, UTF text, then the bag (16), the money (3) and the lines again
	static void wingForge(Conn c, DataInputStream in) throws IOException {
		byte doo = in.readByte();
		in.readInt();
		int id = in.readShort();
		Hero h = c.hero;
		Item it = h == null ? null : equipment(h, id);
		if (it == null || it.type != WING) {
			return;
		}
		if (doo == 2) {
			h.bench.item = it;
			c.send(wingLines(it, new Out(77).b(2).s(id)));
		} else if (doo == 1 && h.bench.item == it) {
			int t = it.tier;
			String fail = count(h, FEATHER) < 2 * (t + 1) ? "It takes " + 2 * (t + 1) + " " + name(FEATHER) + "s."
					: h.coin < 50 * (t + 1) ? "It costs " + 50 * (t + 1) + " coins." : null;
			if (fail != null) {
				c.send(Skills.message(fail));
				return;
			}
			use(h, FEATHER, 2 * (t + 1));
			h.coin -= 50 * (t + 1);
			boolean ok = roll(c, Math.max(10, 100 - 25 * t));
			if (ok) {
				it.tier++;
				addStat(it, mainStat(it), PER_TIER);
			}
			c.send(new Out(77).b(1).u(ok ? it.name + " is now +" + it.tier + "." : it.name + " stays +" + t + "."));
			Items.changed(c);
			c.send(wingLines(it, new Out(77).b(2).s(id)));
		}
	}

	// -105 Hop_rac: byte type; 0 put in and 1 taken out: short id, byte category (a stack of
	// materials), answered by -105: byte type, byte category, short id; 2 combine: five pieces of
	// what is put in make one material, picked by chance (JUNK_MAKES); answered by -105: byte 2,
	// UTF text, then the bag (16)
	static void junk(Conn c, DataInputStream in) throws IOException {
		byte type = in.readByte();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		List<Item> put = h.bench.junk;
		if (type == 0 || type == 1) {
			int id = in.readShort();
			byte cat = in.readByte();
			Item it = Items.find(h.inventory, cat, id);
			if (it == null || cat != 7) {
				return;
			}
			if (type == 0 && !put.contains(it) && put.size() < COMBINE) {
				put.add(it);
			} else if (type == 1) {
				put.remove(it);
			}
			c.send(new Out(-105).b(type).b(cat).s(id));
		} else if (type == 2) {
			put.removeIf(it -> !h.inventory.contains(it));
			int pieces = 0;
			for (Item it : put) {
				pieces += it.count;
			}
			if (pieces < COMBINE) {
				c.send(Skills.message("Put in " + COMBINE + " pieces of materials."));
				return;
			}
			int left = COMBINE;
			for (Item it : new ArrayList<>(put)) {
				int n = Math.min(left, it.count);
				Items.take(h.inventory, it, n);
				left -= n;
			}
			put.clear();
			int r = c.server.world.luck.nextInt(100), made = JUNK_MAKES[0][0];
			for (int[] j : JUNK_MAKES) {
				made = j[0];
				if ((r -= j[1]) < 0) {
					break;
				}
			}
			Items.put(h.inventory, Items.BAG, new Item(7, made, 1), 1);
			c.send(new Out(-105).b(2).u(COMBINE + " pieces made a " + name(made) + "."));
			c.send(h.inventory());
		}
	}

	// -100 KhamNgoc: byte doo. 0 set gems: short gem, short item, short second gem (-1 none),
	// short count: rubies go into the item's free gem slots (20 coins each, attack +3 each);
	// 1 combine gems: short gem: five ruby shards and 30 coins make a ruby (80%); 2 drill: short
	// charm, short item: a mystic charm and 50 coins add a gem slot (chance 100, 60, 30% for the
	// first, second, third). Answered by -100: byte doo, UTF text, then the bag (16) and money (3).
	static void gems(Conn c, DataInputStream in) throws IOException {
		byte doo = in.readByte();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		String text;
		if (doo == 0) {
			int gem = in.readShort();
			Item it = equipment(h, in.readShort());
			int gem2 = in.readShort();
			int n = in.readShort();
			int slots = it == null ? 0 : it.stat(SLOTS);
			text = it == null || gem != RUBY || (n > 1 && gem2 != RUBY) || n < 1 ? "Set rubies into equipment."
					: slots < n ? it.name + " has " + slots + " free gem slots."
							: count(h, RUBY) < n ? "You have " + count(h, RUBY) + " " + name(RUBY) + "."
									: h.coin < 20 * n ? "Setting costs 20 coins a gem." : null;
			if (text == null) {
				use(h, RUBY, n);
				h.coin -= 20 * n;
				addStat(it, SLOTS, -n);
				addStat(it, 0, RUBY_ATTACK * n);
				text = it.name + " took " + n + " " + name(RUBY) + ": attack +" + RUBY_ATTACK * n + ".";
			}
		} else if (doo == 1) {
			int gem = in.readShort();
			text = gem != SHARD ? "Combine " + name(SHARD) + "s."
					: count(h, SHARD) < COMBINE ? "It takes " + COMBINE + " " + name(SHARD) + "s."
							: h.coin < 30 ? "Combining costs 30 coins." : null;
			if (text == null) {
				use(h, SHARD, COMBINE);
				h.coin -= 30;
				boolean ok = roll(c, 80) && Items.put(h.inventory, Items.BAG, new Item(7, RUBY, 1), 1);
				text = ok ? "The shards made a " + name(RUBY) + "." : "The shards shattered.";
			}
		} else if (doo == 2) {
			int charm = in.readShort();
			Item it = equipment(h, in.readShort());
			int slots = it == null ? 0 : it.stat(SLOTS);
			text = it == null || charm != CHARM || count(h, CHARM) == 0 ? "Drill with a " + name(CHARM) + "."
					: slots >= MAX_SLOTS ? it.name + " has all its gem slots."
							: h.coin < 50 ? "Drilling costs 50 coins." : null;
			if (text == null) {
				use(h, CHARM, 1);
				h.coin -= 50;
				boolean ok = roll(c, slots == 0 ? 100 : slots == 1 ? 60 : 30);
				if (ok) {
					addStat(it, SLOTS, 1);
				}
				text = ok ? it.name + " has " + (slots + 1) + " gem slot" + (slots > 0 ? "s." : ".")
						: "The charm broke; " + it.name + " keeps " + slots + " gem slots.";
			}
		} else {
			return;
		}
		c.send(new Out(-100).b(doo).u(text));
		Items.changed(c);
	}

	// -91 DoKhacItem: byte doo 6, byte category, short id: engraving a piece of the bag with its
	// owner's name, asked first in a server dialog (-32: short id, byte item id, UTF text, byte n,
	// n x UTF caption)
	static void engrave(Conn c, DataInputStream in) throws IOException {
		if (in.readByte() != 6 || c.hero == null) {
			return;
		}
		byte cat = in.readByte();
		Item it = cat == 3 ? equipment(c.hero, in.readShort()) : null;
		if (it == null) {
			c.send(Skills.message("Only equipment can be engraved."));
		} else if (it.engraved != null) {
			c.send(Skills.message(it.name + " bears the name of " + it.engraved + " already."));
		} else {
			c.send(new Out(-32).s(ENGRAVE_DIALOG).b(it.id).u("Engrave " + it.name + " with your name for "
					+ ENGRAVE_COIN + " coins? It can no longer be traded.").b(2).u("Engrave").u("Cancel"));
		}
	}

	// -32 dialog_Server: short dialog id, byte choice, byte item id; choice 0 of the engraving's
	// dialog engraves, answered by -91: byte 6, UTF text, then the bag (16) and the money (3)
	static void engraveChosen(Conn c, DataInputStream in) throws IOException {
		short dialog = in.readShort();
		byte choice = in.readByte();
		int id = in.readByte() & 0xff;
		Hero h = c.hero;
		Item it = h == null ? null : equipment(h, id);
		if (dialog != ENGRAVE_DIALOG || choice != 0 || it == null || it.engraved != null) {
			return;
		}
		if (h.coin < ENGRAVE_COIN) {
			c.send(Skills.message("An engraving costs " + ENGRAVE_COIN + " coins."));
			return;
		}
		h.coin -= ENGRAVE_COIN;
		it.engraved = h.name;
		it.name += " of " + h.name;
		it.canTrade = 0;
		c.send(new Out(-91).b(6).u("It reads " + it.name + " now."));
		Items.changed(c);
	}
}
