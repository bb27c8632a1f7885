package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Two players trading in the game-server stand-in (Buy_Sell, 36; Buy_Sell_Screen on each side):
 * one asks, the other accepts; each puts in and takes out items of the bag and an amount of
 * money, can chat, locks, and once both have locked agrees; when both have agreed the items and
 * money change hands. Either may cancel. Also a player's look at another (Re_Info_Other_Object
 * / other_player_info, 49).
 */
class Trade {

	/** Buy_Sell's first byte (Buy_Sell_Screen.TYPE_BUY_*), mirrored by the answers. */
	static final byte ASK = 0, ACCEPT = 1, PUT = 2, TAKE = 3, LOCK = 4, AGREE = 5, CANCEL = 6, MONEY = 7, CHAT = 9;

	/** One side of a trade: its player, what it puts in, and whether it has locked and agreed. */
	static class Side {
		final Conn c;
		final List<Item> items = new ArrayList<>();
		int money;
		boolean locked, agreed;

		Side(Conn c) {
			this.c = c;
		}
	}

	/** A trade between two players. */
	static class Deal {
		final Side[] sides;

		Deal(Conn a, Conn b) {
			sides = new Side[] { new Side(a), new Side(b) };
		}

		Side of(Conn c) {
			return sides[0].c == c ? sides[0] : sides[1];
		}

		Side other(Conn c) {
			return sides[0].c == c ? sides[1] : sides[0];
		}
	}

	static void register(GameServer s) {
		s.on(36, Trade::buySell);
		s.on(49, Trade::look);
	}

	/** The connection of the player of that name in the world, or null. */
	static Conn online(Conn c, String name) {
		for (Conn o : c.server.conns) {
			if (o.hero != null && o.hero.name.equalsIgnoreCase(name)) {
				return o;
			}
		}
		return null;
	}

	// 36 Buy_Sell: byte type; 0 ask and 1 accept: UTF name of the other; 2 put in and 3 take out:
	// byte category, short id; 4 lock, 5 agree, 6 cancel: nothing more; 7 money: int; 9 chat:
	// UTF text. Answered by 36 with the same first byte: 0 to the one asked (UTF name), 1 to both
	// (UTF the other's name), 2 the item and 3 (byte category, short id) to the other, 4 and 5 to
	// both (byte who: 0 oneself, 1 the other; 5 then boolean done, the bags (16) and money (3)
	// following a done trade), 6 to both, 7 (int) and 9 (UTF) to the other.
	static void buySell(Conn c, DataInputStream in) throws IOException {
		byte type = in.readByte();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		if (type == ASK || type == ACCEPT) {
			Conn o = online(c, in.readUTF());
			if (o == null || o == c) {
				c.send(Skills.message("That player is not here."));
				return;
			}
			if (h.deal != null || o.hero.deal != null || h.stall != null || o.hero.stall != null) {
				c.send(Skills.message(o.hero.name + " cannot trade now."));
				return;
			}
			if (type == ASK) {
				o.hero.invitedBy = h;
				o.send(new Out(36).b(ASK).u(h.name));
			} else if (h.invitedBy == o.hero) {
				h.invitedBy = null;
				h.deal = o.hero.deal = new Deal(o, c);
				o.send(new Out(36).b(ACCEPT).u(h.name));
				c.send(new Out(36).b(ACCEPT).u(o.hero.name));
			}
			return;
		}
		Deal d = h.deal;
		if (d == null) {
			return;
		}
		Side me = d.of(c), other = d.other(c);
		switch (type) {
			case PUT:
			case TAKE: {
				byte cat = in.readByte();
				int id = in.readShort();
				Item it = Items.find(h.inventory, cat, id);
				if (me.locked || it == null) {
					return;
				}
				if (type == PUT && !me.items.contains(it)) {
					if (!Items.tradable(it)) {
						c.send(Skills.message("That cannot be traded."));
						return;
					}
					me.items.add(it);
					Out m = new Out(36).b(PUT);
					it.write(m);
					other.c.send(m);
				} else if (type == TAKE && me.items.remove(it)) {
					other.c.send(new Out(36).b(TAKE).b(cat).s(id));
				}
			}
				break;
			case MONEY: {
				int money = in.readInt();
				if (!me.locked && money >= 0 && money <= h.coin) {
					me.money = money;
					other.c.send(new Out(36).b(MONEY).i(money));
				}
			}
				break;
			case CHAT:
				other.c.send(new Out(36).b(CHAT).u(in.readUTF()));
				break;
			case LOCK:
				me.locked = true;
				c.send(new Out(36).b(LOCK).b(0));
				other.c.send(new Out(36).b(LOCK).b(1));
				break;
			case AGREE:
				if (!me.locked || !other.locked) {
					c.send(Skills.message("Both of you lock first."));
					return;
				}
				me.agreed = true;
				if (!other.agreed) {
					c.send(new Out(36).b(AGREE).b(0).z(false));
					other.c.send(new Out(36).b(AGREE).b(1).z(false));
				} else {
					close(d, done(d));
				}
				break;
			case CANCEL:
				close(d, false);
				break;
		}
	}

	/**
	 * Hands over what each side put in, when both still have it and each has room; true when it
	 * is done.
	 */
	static boolean done(Deal d) {
		for (int i = 0; i < 2; i++) {
			Side s = d.sides[i], to = d.sides[1 - i];
			int stacksNew = 0;
			for (Item it : s.items) {
				if (!s.c.hero.inventory.contains(it)) {
					return false;
				}
				if (!it.isStack() || Items.find(to.c.hero.inventory, it.cat, it.id) == null) {
					stacksNew++;
				}
			}
			if (s.money > s.c.hero.coin
					|| to.c.hero.inventory.size() - to.items.size() + stacksNew > Items.BAG) {
				return false;
			}
		}
		for (int i = 0; i < 2; i++) {
			Side s = d.sides[i];
			for (Item it : s.items) {
				s.c.hero.inventory.remove(it);
			}
			s.c.hero.coin -= s.money;
		}
		for (int i = 0; i < 2; i++) {
			Side s = d.sides[i], to = d.sides[1 - i];
			for (Item it : s.items) {
				Items.put(to.c.hero.inventory, Integer.MAX_VALUE, Items.fromOther(to.c.hero, it), it.count);
			}
			to.c.hero.coin += s.money;
		}
		return true;
	}

	/** Ends the deal: both sides are told it is done (5) or cancelled (6). */
	static void close(Deal d, boolean done) {
		for (Side s : d.sides) {
			s.c.hero.deal = null;
			if (done) {
				s.c.send(new Out(36).b(AGREE).b(0).z(true));
				Items.changed(s.c);
			} else {
				s.c.send(new Out(36).b(CANCEL));
			}
		}
	}

	/** A player leaving the world cancels its trade. */
	static void leave(Conn c) {
		Deal d = c.hero.deal;
		if (d != null) {
			Side other = d.other(c);
			c.hero.deal = null;
			other.c.hero.deal = null;
			other.c.send(new Out(36).b(CANCEL));
		}
		c.hero.invitedBy = null;
	}

	// 49 Re_Info_Other_Object: UTF name, byte type (Info_Other_Player.VIEW 0, THACH_DAU 1);
	// answered by 49 other_player_info: byte type, short id, UTF name, byte clazz, short lv,
	// int hp, int maxHp, look, clan tag, byte n, n x (byte slot, byte can be bought (0), item)
	// (what it wears, as charWearing), boolean has a pet out, then the pet
	static void look(Conn c, DataInputStream in) throws IOException {
		String name = in.readUTF();
		byte type = in.readByte();
		Conn o = online(c, name);
		if (c.hero == null) {
			return;
		}
		if (o == null) {
			c.send(Skills.message(name + " is not online."));
			return;
		}
		Hero h = o.hero;
		Out m = new Out(49).b(type).s(h.id).u(h.name).b(h.clazz).s(h.lv).i(h.hp).i(h.maxHp).raw(h.look());
		h.clanTag(m);
		m.b(h.worn.size() + (h.pet == null ? 0 : 1));
		for (Map.Entry<Integer, Item> e : h.worn.entrySet()) {
			e.getValue().write(m.b(e.getKey()).b(0));
		}
		if (h.pet != null) {
			h.pet.write(m.b(Pets.SLOT).b(0));
		}
		m.z(h.pet != null);
		if (h.pet != null) {
			h.pet.write(m);
		}
		c.send(m);
	}
}
