package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Buying and selling in the game-server stand-in: the merchant's shop (getlist_from_npc, 23;
 * buy_item, 24; what he pays for things sold to him, salePrice, is Items' delete_Item) and the
 * players' own stalls (do_Buy_Sell_Item / StoreInfo, -102): a stall opens with goods of the bag,
 * each at the seller's price, and a slogan; another player looks at it and buys; its owner stops
 * it. A seller stands still, and everyone on the map sees the slogan.
 */
class Shops {

	/** The merchant's NPC id (on map 0), which is also his shop's id. */
	static final int MERCHANT = 40;
	/**
	 * What the merchant pays (TabShopNew works the same out to show it): for equipment, per
	 * LV_STEP levels and COLOR_STEP per cent a name colour, up to MAX_PRICE; white ones 1 and blue
	 * ones 3; a stack, per piece.
	 */
	static final int PRICE_ITEM = 10, PRICE_POTION = 2, PRICE_QUEST = 1, LV_STEP = 10, COLOR_STEP = 50,
			MAX_PRICE = 1000;
	/** The merchant's equipment; their ids, apart from the potions' (0, 1, 2), are his own. */
	static final Item[] GOODS = { Item.equip(20, "Wooden sword", 0, 0, 8, 1, 20, -1, 0, 5),
			Item.equip(21, "Leather armour", 2, 1, 0, 1, 80, 2, 1, 4, 2, 80),
			Item.equip(22, "Iron helm", 3, 0, 2, 1, 40, 0, 1, 3),
			Item.equip(23, "Silver ring", 4, 1, 4, 1, 60, -1, 0, 2),
			Item.equip(24, "Knight's blade", 5, 2, 8, 10, 500, -1, 0, 20) };
	/** StoreInfo's first byte, mirroring do_Buy_Sell_Item's. */
	static final byte OPEN = 0, LOOK = 1, BUY = 2, SELLING = 3, STOP = 4, SOLD = 5;

	/** An open stall: its slogan and goods. */
	static class Stall {
		final String slogan;
		final List<Goods> goods = new ArrayList<>();

		Stall(String slogan) {
			this.slogan = slogan;
		}
	}

	/** Goods of a stall: an item of the seller's bag, how many of a stack, and the price of them. */
	static class Goods {
		final Item item;
		final int count, price;

		Goods(Item item, int count, int price) {
			this.item = item;
			this.count = count;
			this.price = price;
		}
	}

	static void register(GameServer s) {
		s.on(23, Shops::merchant);
		s.on(24, Shops::buy);
		s.on(-102, Shops::stall);
		s.on(12, Shops::newcomer);
	}

	/** What the merchant pays for an item (delete_Item, info 1). */
	static long salePrice(Item it) {
		if (it.cat == 3) {
			if (it.color == 0) {
				return 1;
			}
			if (it.color == 1) {
				return 3;
			}
			return Math.min(MAX_PRICE, (it.lv / LV_STEP + 1) * PRICE_ITEM * (it.color * COLOR_STEP + 100) / 100);
		}
		return (long) it.count * (it.cat == 5 ? PRICE_QUEST : PRICE_POTION);
	}

	// 23 getlist_from_npc: byte NPC id; the merchant answers 23 npcInfo: byte shop id, byte kind
	// (0), UTF name, short price of selling equipment, short of potions, short of quest items,
	// short level step, short colour step, short highest price, items (his goods)
	static void merchant(Conn c, DataInputStream in) throws IOException {
		if (in.readByte() != MERCHANT || c.hero == null || c.hero.map != 0) {
			return;
		}
		World w = c.server.world;
		Out m = new Out(23).b(MERCHANT).b(0).u("Merchant").s(PRICE_ITEM).s(PRICE_POTION).s(PRICE_QUEST).s(LV_STEP)
				.s(COLOR_STEP).s(MAX_PRICE).s(w.potions.length + GOODS.length);
		for (int i = 0; i < w.potions.length; i++) {
			new Item(4, i, 1).write(m);
		}
		for (Item it : GOODS) {
			it.write(m);
		}
		c.send(m);
	}

	// 24 buy_item: byte shop id, short id of the goods, short count. The price times the count
	// comes off the money; not enough money, or no room in the bag, is refused with a dialog.
	// Answered by the bag (16) and the money (3).
	static void buy(Conn c, DataInputStream in) throws IOException {
		byte shop = in.readByte();
		int id = in.readShort();
		int count = in.readShort();
		Hero h = c.hero;
		World w = c.server.world;
		if (h == null || shop != MERCHANT || count <= 0) {
			return;
		}
		Item goods = null;
		long price = 0;
		String name = null;
		if (id >= 0 && id < w.potions.length) {
			goods = new Item(4, id, count);
			price = (Long) w.potions[id][2];
			name = (String) w.potions[id][0];
		} else {
			for (Item it : GOODS) {
				if (it.id == id) {
					goods = it;
					price = it.price;
					name = it.name;
					count = 1;
				}
			}
		}
		if (goods == null) {
			return;
		}
		long total = price * count;
		if (h.coin < total) {
			c.send(Skills.message("Not enough money: " + count + " " + name + " cost " + total + " coins, you have "
					+ h.coin + "."));
			return;
		}
		Item bought = goods.isStack() ? goods : goods.copy(Items.freeId(h));
		if (bought.id < 0 || !Items.put(h.inventory, Items.BAG, bought, count)) {
			c.send(Skills.message("Your bag is full."));
			return;
		}
		h.coin -= total;
		Items.changed(c);
	}

	// -102 do_Buy_Sell_Item: byte doo; 0 open the stall: byte n, n x (short id, int price, short
	// count, byte category), UTF slogan (a stall ticket of the bag is used up); 1 look at a stall:
	// short seller id; 2 buy: short item id, short seller id, byte category; 4 stop the stall.
	static void stall(Conn c, DataInputStream in) throws IOException {
		byte doo = in.readByte();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		if (doo == OPEN) {
			int n = in.readByte();
			List<Goods> goods = new ArrayList<>();
			for (int i = 0; i < n; i++) {
				int id = in.readShort();
				int price = in.readInt();
				int count = in.readShort();
				Item it = Items.find(h.inventory, in.readByte(), id);
				if (it != null && Items.tradable(it)) {
					goods.add(new Goods(it, it.isStack() ? Math.max(1, Math.min(count, it.count)) : 1, Math.max(0, price)));
				}
			}
			Stall st = new Stall(in.readUTF());
			st.goods.addAll(goods);
			Item ticket = ticket(c);
			if (ticket == null || st.goods.isEmpty()) {
				c.send(Skills.message(ticket == null ? "A stall needs a stall ticket." : "Put something up for sale."));
				return;
			}
			Items.take(h.inventory, ticket, 1);
			h.stall = st;
			c.send(new Out(-102).b(OPEN).u(st.slogan));
			c.send(h.inventory());
			toMap(c, new Out(-102).b(SELLING).s(h.id).u(st.slogan), false);
		} else if (doo == LOOK) {
			Conn seller = seller(c, in.readShort());
			if (seller != null) {
				c.send(goods(seller.hero));
			}
		} else if (doo == BUY) {
			int itemId = in.readShort();
			Conn seller = seller(c, in.readShort());
			byte cat = in.readByte();
			if (seller == null || seller == c) {
				return;
			}
			buyFromStall(c, seller, cat, itemId);
		} else if (doo == STOP && h.stall != null) {
			h.stall = null;
			toMap(c, new Out(-102).b(STOP).s(h.id), true);
		}
	}

	/** The stall ticket of the character's bag (typePotion 10), or null. */
	static Item ticket(Conn c) {
		Object[][] potions = c.server.world.potions;
		for (Item it : c.hero.inventory) {
			if (it.cat == 4 && it.id < potions.length && (Integer) potions[it.id][3] == 10) {
				return it;
			}
		}
		return null;
	}

	/** The connection of a player with an open stall on c's map, or null. */
	static Conn seller(Conn c, int id) {
		GameMap map = c.server.world.maps.get(c.hero.map);
		for (Conn o : map.players) {
			if (o.hero != null && o.hero.id == id && o.hero.stall != null) {
				return o;
			}
		}
		return null;
	}

	// StoreInfo 1: short seller id, UTF name, short n, n x (int price, item)
	static Out goods(Hero seller) {
		Out m = new Out(-102).b(LOOK).s(seller.id).u(seller.name).s(seller.stall.goods.size());
		for (Goods g : seller.stall.goods) {
			m.i(g.price);
			if (g.item.isStack()) {
				new Item(g.item.cat, g.item.id, g.count).write(m);
			} else {
				g.item.write(m);
			}
		}
		return m;
	}

	/**
	 * The buyer pays the price to the seller and gets the goods. The buyer sees the stall again
	 * and StoreInfo 2 (a dialog); the seller gets a notice (53) and its stall's list loses the
	 * goods (StoreInfo 5: short item id, byte category); a stall sold out closes.
	 */
	static void buyFromStall(Conn c, Conn seller, byte cat, int itemId) {
		Hero h = c.hero, s = seller.hero;
		Goods g = null;
		for (Goods o : s.stall.goods) {
			if (o.item.cat == cat && o.item.id == itemId) {
				g = o;
			}
		}
		if (g == null || !s.inventory.contains(g.item) || g.item.count < g.count) {
			return;
		}
		String name = name(c.server.world, g.item, g.count);
		if (h.coin < g.price) {
			c.send(Skills.message("Not enough money: " + name + " cost " + g.price + " coins, you have " + h.coin + "."));
			return;
		}
		Item got = Items.fromOther(h, g.item);
		if (got == null || !Items.put(h.inventory, Items.BAG, got, g.count)) {
			c.send(Skills.message("Your bag is full."));
			return;
		}
		h.coin -= g.price;
		s.coin += g.price;
		Items.take(s.inventory, g.item, g.count);
		s.stall.goods.remove(g);
		Items.changed(c);
		Items.changed(seller);
		seller.send(new Out(53).u(h.name + " bought " + name + " for " + g.price + " coins."));
		seller.send(new Out(-102).b(SOLD).s(g.item.id).b(g.item.cat));
		if (s.stall.goods.isEmpty()) {
			s.stall = null;
			toMap(seller, new Out(-102).b(STOP).s(s.id), true);
		} else {
			c.send(goods(s));
		}
		c.send(new Out(-102).b(BUY).u("You bought " + name + " from " + s.name + " for " + g.price + " coins."));
	}

	/** An item as a message names it: equipment by its name, a stack by its count and template. */
	static String name(World w, Item it, int count) {
		if (!it.isStack()) {
			return it.name;
		}
		return count + " x " + (it.cat == 4 && it.id < w.potions.length ? w.potions[it.id][0] : "item " + it.id);
	}

	/** Sends m to the others of c's map, and to c too when self. */
	static void toMap(Conn c, Out m, boolean self) {
		GameMap map = c.server.world.maps.get(c.hero.map);
		if (map != null) {
			for (Conn o : map.players) {
				if (o != c) {
					o.send(m);
				}
			}
		}
		if (self) {
			c.send(m);
		}
	}

	// 12 Ok_Change_Map: a newcomer on a map sees the stalls open there (StoreInfo 3); its own,
	// if one was left open by a client gone, is closed.
	static void newcomer(Conn c, DataInputStream in) throws IOException {
		if (c.hero == null) {
			return;
		}
		c.hero.stall = null;
		for (Conn o : c.server.world.maps.get(c.hero.map).players) {
			if (o != c && o.hero != null && o.hero.stall != null) {
				c.send(new Out(-102).b(SELLING).s(o.hero.id).u(o.hero.stall.slogan));
			}
		}
	}

	/** A character leaving the world closes its stall. */
	static void leave(Conn c) {
		c.hero.stall = null;
	}
}
