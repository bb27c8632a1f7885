package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A character's things in the game-server stand-in: wearing and taking off equipment
 * (Use_Item, 11), drinking potions (Use_Potion, 32), throwing away or selling to the merchant
 * (delete_Item, 18), an item's details (Item_More_Info, 21), spending potential points
 * (Add_Base_Skill_Point type 0, 22) and the chest, which the storekeeper opens (getlist_from_npc,
 * 23; Update_Char_Chest, 65). Equipment ids are each character's own, 1 to 99 (pets and eggs
 * have theirs from Pets.FIRST_ID).
 */
class Items {

	/** The storekeeper's NPC id (on map 0). */
	static final int STOREKEEPER = 41;
	/** Room in the bag and the chest (mainCharInfo's maxInven and maxChest). */
	static final int BAG = 42, CHEST = 30;
	/** The slot of each equipment type (MainTemplateItem.mItem_Rotate_Tem_Equip; -1 a ring: 3 or 9). */
	static final int[] SLOT_OF_TYPE = { 1, 7, 6, 2, -1, 4, 8, 10, 0, 0, 0, 0 };
	/** Update_Char_Chest's first byte, mirrored by CharChest: the chest opens, taken out, put in. */
	static final byte CHEST_OPEN = -1, GET = 0, SET = 1;

	static void register(GameServer s) {
		s.on(11, Items::use);
		s.on(32, Items::potion);
		s.on(18, Items::delete);
		s.on(21, Items::details);
		s.on(22, Items::addPotential);
		s.on(23, Items::storekeeper);
		s.on(65, Items::chest);
	}

	/** A new character's gear in the bag: a sword and an armour. */
	static void give(Hero h) {
		h.inventory.add(Item.equip(1, "Wooden sword", 0, 0, 8, 1, 20, -1, 0, 5));
		h.inventory.add(Item.equip(2, "Cloth armour", 1, 0, 0, 1, 30, 3, 1, 2, 2, 50));
	}

	/** The smallest equipment id the character has free (1 to 99), or -1. */
	static int freeId(Hero h) {
		for (int id = 1; id < Pets.FIRST_ID; id++) {
			if (find(h.inventory, 3, id) == null && find(h.chest, 3, id) == null && wornId(h, id) == null) {
				return id;
			}
		}
		return -1;
	}

	static Item find(List<Item> list, int cat, int id) {
		for (Item it : list) {
			if (it.cat == cat && it.id == id) {
				return it;
			}
		}
		return null;
	}

	static Integer wornId(Hero h, int id) {
		for (Map.Entry<Integer, Item> e : h.worn.entrySet()) {
			if (e.getValue().id == id) {
				return e.getKey();
			}
		}
		return null;
	}

	/**
	 * Puts count of item into list (the bag or the chest): a stack joins the one of its kind.
	 * False, and nothing moves, when there is no room.
	 */
	static boolean put(List<Item> list, int room, Item item, int count) {
		if (item.isStack()) {
			Item same = find(list, item.cat, item.id);
			if (same != null) {
				same.count += count;
				return true;
			}
			if (list.size() >= room) {
				return false;
			}
			list.add(new Item(item.cat, item.id, count));
			return true;
		}
		if (list.size() >= room) {
			return false;
		}
		list.add(item);
		return true;
	}

	/** Whether it can go to another character (pet eggs stay with their owner). */
	static boolean tradable(Item it) {
		return it.canTrade == 1 && !(it instanceof Pets.Egg);
	}

	/**
	 * Equipment coming from another character under an id free for h (a copy when h has one of
	 * that id), null when h has none free; a stack as it is.
	 */
	static Item fromOther(Hero h, Item item) {
		if (item.isStack() || (find(h.inventory, 3, item.id) == null && find(h.chest, 3, item.id) == null
				&& wornId(h, item.id) == null)) {
			return item;
		}
		int id = freeId(h);
		return id < 0 ? null : item.copy(id);
	}

	/** Takes count of item out of list (all of it for equipment). */
	static void take(List<Item> list, Item item, int count) {
		if (item.isStack() && item.count > count) {
			item.count -= count;
		} else {
			list.remove(item);
		}
	}

	/** What a character's own client shows of it after a change: its numbers, its bag. */
	static void changed(Conn c) {
		c.send(Entry.mainCharInfo(c.hero));
		c.send(c.hero.inventory());
	}

	// 11 Use_Item: byte id, byte slot. Slot -1 takes off the worn equipment of that id (into the
	// bag); another slot puts on the bag's equipment of that id there, what was worn there going
	// to the bag. Answered by the worn things (15), the bag (16) and the character's numbers (3);
	// the others of the map see the new look (5). The pet out is Pets'.
	static void use(Conn c, DataInputStream in) throws IOException {
		int id = in.readByte() & 0xff;
		int slot = in.readByte();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		if (slot == -1) {
			Integer from = wornId(h, id);
			if (from == null) {
				return;
			}
			if (h.inventory.size() >= BAG) {
				c.send(Skills.message("Your bag is full."));
				return;
			}
			Item it = h.worn.remove(from);
			wear(h, it, -1);
			h.inventory.add(it);
		} else {
			Item it = find(h.inventory, 3, id);
			if (it == null || it instanceof Pets.Egg) {
				return;
			}
			int fits = it.type < SLOT_OF_TYPE.length ? SLOT_OF_TYPE[it.type] : -2;
			String fail = null;
			if (fits != slot && !(fits == -1 && (slot == 3 || slot == 9))) {
				fail = it.name + " is not worn there.";
			} else if (it.clazz != 4 && it.clazz != h.clazz) {
				fail = it.name + " is for another class.";
			} else if (it.lv > h.lv) {
				fail = it.name + " needs level " + it.lv + ".";
			}
			if (fail != null) {
				c.send(Skills.message(fail));
				return;
			}
			h.inventory.remove(it);
			Item before = h.worn.put(slot, it);
			if (before != null) {
				wear(h, before, -1);
				h.inventory.add(before);
			}
			wear(h, it, 1);
		}
		c.send(h.charWearing());
		changed(c);
		GameMap map = c.server.world.maps.get(h.map);
		if (map != null && map.players.contains(c)) {
			map.sendOthers(c, Entry.charInfo(h));
		}
	}

	/** Max HP and MP (stats 2 and 3) grow by what is put on (sign 1) and shrink when taken off. */
	static void wear(Hero h, Item it, int sign) {
		h.maxHp += sign * it.stat(2);
		h.maxMp += sign * it.stat(3);
		h.hp = Math.min(h.hp, h.maxHp);
		h.mp = Math.min(h.mp, h.maxMp);
	}

	// 32 Use_Potion: short id (an HP or MP potion of the bag; horses are Mounts'). One of the
	// stack gives back its value of HP or MP, up to the most; answered by 32 use_Potion (short
	// id, int hp, int mp) to the map, and the bag (16).
	static void potion(Conn c, DataInputStream in) throws IOException {
		int id = in.readShort();
		Hero h = c.hero;
		Object[][] potions = c.server.world.potions;
		if (h == null || id < 0 || id >= potions.length || (Integer) potions[id][3] > 1) {
			return;
		}
		Item stack = find(h.inventory, 4, id);
		if (stack == null) {
			return;
		}
		take(h.inventory, stack, 1);
		int value = (Integer) potions[id][4];
		if ((Integer) potions[id][3] == 0) {
			h.hp = Math.min(h.maxHp, h.hp + value);
		} else {
			h.mp = Math.min(h.maxMp, h.mp + value);
		}
		Out m = new Out(32).s(h.id).i(h.hp).i(h.mp);
		c.send(m);
		GameMap map = c.server.world.maps.get(h.map);
		if (map != null && map.players.contains(c)) {
			map.sendOthers(c, m);
		}
		c.send(h.inventory());
	}

	// 18 delete_Item: byte category, short id, byte info (0 thrown away, 1 sold to the merchant
	// at Shops.salePrice). Answered by the bag (16), and the money (3) for a sale.
	static void delete(Conn c, DataInputStream in) throws IOException {
		byte cat = in.readByte();
		int id = in.readShort();
		byte info = in.readByte();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		Item it = find(h.inventory, cat, id);
		if (it == null) {
			return;
		}
		if (info == 1) {
			if (it.canSell == 0) {
				c.send(Skills.message((it.name != null ? it.name : "That") + " cannot be sold."));
				return;
			}
			h.coin += Shops.salePrice(it);
		}
		h.inventory.remove(it);
		changed(c);
	}

	// 21 Item_More_Info: byte list (0 the bag, 1 worn), byte id; answered by 21: byte list,
	// byte id, info (the equipment's stat lines)
	static void details(Conn c, DataInputStream in) throws IOException {
		byte list = in.readByte();
		int id = in.readByte() & 0xff;
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		Item it = find(h.inventory, 3, id);
		Integer slot = wornId(h, id);
		if (it == null && slot != null) {
			it = h.worn.get(slot);
		}
		if (it != null && !(it instanceof Pets.Egg)) {
			Out m = new Out(21).b(list).b(id);
			it.info(m);
			c.send(m);
		}
	}

	// 22 Add_Base_Skill_Point: byte doAdd (0 the potentials; 1, a skill, is Skills'), byte which
	// (strength, agility, health, spirit), short points. Answered by the character's numbers (3),
	// or a dialog saying why not.
	static void addPotential(Conn c, DataInputStream in) throws IOException {
		byte doAdd = in.readByte();
		int which = in.readByte();
		int points = in.readShort();
		Hero h = c.hero;
		if (doAdd != 0 || h == null || which < 0 || which >= h.base.length || points <= 0) {
			return;
		}
		if (points > h.potential) {
			c.send(Skills.message("You have " + h.potential + " potential points."));
			return;
		}
		h.potential -= points;
		h.base[which] += points;
		c.send(Entry.mainCharInfo(h));
	}

	// 23 getlist_from_npc: byte NPC id; the storekeeper opens the chest: 65 CharChest byte -1,
	// items (the chest)
	static void storekeeper(Conn c, DataInputStream in) throws IOException {
		if (in.readByte() != STOREKEEPER || c.hero == null || c.hero.map != 0) {
			return;
		}
		c.send(chestList(c.hero, CHEST_OPEN));
	}

	static Out chestList(Hero h, byte type) {
		Out m = new Out(65).b(type).s(h.chest.size());
		for (Item it : h.chest) {
			it.write(m);
		}
		return m;
	}

	// 65 Update_Char_Chest: byte type (0 take out, 1 put in), short id, byte category, short
	// count (of a stack; equipment moves whole). Answered by the chest (65: type, items) and
	// the bag (16), or a dialog when the other side has no room.
	static void chest(Conn c, DataInputStream in) throws IOException {
		byte type = in.readByte();
		int id = in.readShort();
		byte cat = in.readByte();
		int count = in.readShort();
		Hero h = c.hero;
		if (h == null || (type != GET && type != SET)) {
			return;
		}
		List<Item> from = type == SET ? h.inventory : h.chest;
		List<Item> to = type == SET ? h.chest : h.inventory;
		Item it = find(from, cat, id);
		if (it == null || count <= 0) {
			return;
		}
		count = it.isStack() ? Math.min(count, it.count) : 1;
		if (!put(to, type == SET ? CHEST : BAG, it, count)) {
			c.send(Skills.message(type == SET ? "Your chest is full." : "Your bag is full."));
			return;
		}
		take(from, it, count);
		c.send(chestList(h, type));
		c.send(h.inventory());
	}
}
