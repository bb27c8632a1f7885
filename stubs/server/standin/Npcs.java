package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The watch post of map 0 in the game-server stand-in. Its guard is an NPC the server adds to the
 * map (npcServer -96) with his details (newNPCInfo -44) and his HP (updateHpNPC 70): the slimes
 * hurt him, and the potion of the Elder's second quest (Quests) heals him. His talk (23) is
 * answered by what he says (chat_npc 60) and his menu (Dynamic_Menu -30): a rest for coin (a
 * server dialog, Dialog_server -32), the watch roll (a server form, Dialog_More_server -31,
 * answered by sendMoreServerInfo), what to do next (Help_From_Server 64) and a cart of supplies
 * to escort (a monster of the map that belongs to the character, monsterInfo 7, and follows it
 * to the Merchant, who pays for it). Mi Nuong, in the north of the meadow, tells who she is
 * (MiNuongInfo -103).
 */
class Npcs {

	/** The guard's picture id, by which the client finds him; it knows him as -GUARD. */
	static final int GUARD = 20;
	/** His tile on map 0, his HP when whole and when wounded. */
	static final int GUARD_TX = 15, GUARD_TY = 13, GUARD_HP = 100, WOUNDED_HP = 30;
	/** The look of his figure (NPCserver's dataPlayer: a class 1 character, nothing worn). */
	static final byte[] GUARD_LOOK = { 0, 1, -1, -1, -1, -1, -1, 1, -1, -1, -1, -1, 0, 0, 0 };
	/** His menu's rows (menu 0), his dialogs (Dialog_server's idItem), the watch roll's form. */
	static final byte REST = 0, ROLL = 1, HELP = 2, ESCORT = 3;
	static final byte FORM_ROLL = 0;
	static final int REST_COIN = 20, WATCHES = 3;
	/**
	 * Mi Nuong: her monster id (no NPC's or player's: the client looks NPCs up by id among every
	 * object) and kind, her tile; the cart's kind, ids, HP, pay, and how near the Merchant it is
	 * delivered.
	 */
	static final int MINUONG = 9000, MINUONG_KIND = 4, MINUONG_TX = 20, MINUONG_TY = 7;
	static final int CART_KIND = 5, CART_IDS = 11000, CART_HP = 300, CART_PAY = 50, DELIVER_REACH = 48;
	/** MainObject.CAT_MONSTER. */
	static final byte MONSTER = 1;

	/** A cart of supplies a character escorts, on the map and area where it took it. */
	static class Cart {
		final Hero owner;
		final short id;
		final byte area;
		short x, y;
		int hp = CART_HP;

		Cart(Hero owner, byte area, short x, short y) {
			this.owner = owner;
			this.id = (short) (CART_IDS + owner.id);
			this.area = area;
			this.x = x;
			this.y = y;
		}
	}

	/** The post's state (World.post): the guard's HP, the watch roll, Mi Nuong's visitors. */
	static class Post {
		int guardHp = WOUNDED_HP;
		/** By character name: its call sign and watch. */
		final Map<String, String[]> roll = new LinkedHashMap<>();
		final Set<String> visitors = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
	}

	static void register(GameServer s) {
		s.on(12, Npcs::arrived);
		s.on(51, Npcs::areaChanged);
		s.on(4, Npcs::moved);
		s.on(23, Npcs::talk);
		s.on(-30, Npcs::menu);
		s.on(-32, Npcs::dialog);
		s.on(-31, Npcs::form);
		s.on(-103, Npcs::miNuong);
	}

	/** Mi Nuong and the cart's kind, and Mi Nuong on map 0 (World calls it). */
	static void build(World w, GameMap m0) {
		MonsterKind miNuong = new MonsterKind(MINUONG_KIND, 15, "Mi Nuong", 500, 10, 0);
		w.kinds.add(miNuong);
		w.kinds.add(new MonsterKind(CART_KIND, 14, "Supply cart", CART_HP, 1, 0));
		GameMap.Monster m = m0.addMonster(MINUONG, miNuong, MINUONG_TX, MINUONG_TY);
		m.revive = 3;
	}

	static Post post(Conn c) {
		return c.server.world.post;
	}

	static boolean atPost(Conn c) {
		return c.hero != null && c.hero.map == Quests.MAP;
	}

	// -96 npcServer: byte idImage, short x, short y, byte dx, byte dy, byte nFrame, UTF talk,
	// UTF name, short xBlock, short yBlock, byte wBlock, byte hBlock, short n + n bytes look,
	// short n + n bytes picture (PNG), byte n + n bytes frame order: the watch post, the guard
	// beside it
	static Out guard() {
		byte[] post = Data.placeholder(12, 48, GUARD);
		short x = (short) (GUARD_TX * GameMap.TILE), y = (short) ((GUARD_TY + 1) * GameMap.TILE);
		return new Out(-96).b(GUARD).s(x).s(y).b(16).b(0).b(1).u("Watch post").u("Guard").s(x + 12).s(y - GameMap.TILE)
				.b(1).b(1).s(GUARD_LOOK.length).raw(GUARD_LOOK).s(post.length).raw(post).b(1).b(0);
	}

	// -44 newNPCInfo: short id, UTF talk, UTF info, byte isPerson (1: his talk is a menu entry)
	static Out guardInfo(Post p) {
		String info = (p.guardHp < GUARD_HP ? "Keeps watch over the meadow; the slimes hurt him."
				: "Keeps watch over the meadow.") + " Names on the watch roll: " + p.roll.size() + ".";
		return new Out(-44).s(GUARD).u("Watch post").u(info).b(1);
	}

	// 70 updateHpNPC: short id, int hp, int maxHp
	static Out guardHp(Post p) {
		return new Out(70).s(GUARD).i(p.guardHp).i(GUARD_HP);
	}

	// 60 chat_npc: short id, UTF text
	static Out says(String text) {
		return new Out(60).s(GUARD).u(text);
	}

	/** To every character on the post's map. */
	static void toMap(Conn c, Out m) {
		for (Conn o : c.server.world.maps.get(Quests.MAP).players) {
			o.send(m);
		}
	}

	// 12 Ok_Change_Map: on map 0 the guard (-96, -44, 70) and the carts of the area (7); a
	// character that has left the map leaves its cart behind (it goes)
	static void arrived(Conn c, DataInputStream in) throws IOException {
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		if (h.cart != null && !atPost(c)) {
			drop(c);
		}
		if (atPost(c)) {
			Post p = post(c);
			c.send(guard());
			c.send(guardInfo(p));
			c.send(guardHp(p));
			List<Cart> carts = new ArrayList<>();
			for (Conn o : c.server.world.maps.get(Quests.MAP).players) {
				if (o.hero != null && o.hero.cart != null && o.hero.cart.area == h.area) {
					carts.add(o.hero.cart);
				}
			}
			if (!carts.isEmpty()) {
				c.send(cartInfo(carts));
			}
		}
	}

	// 51 Change_Area: the cart stays behind (it goes); the new area's carts come (7)
	static void areaChanged(Conn c, DataInputStream in) throws IOException {
		Hero h = c.hero;
		if (h == null || !atPost(c)) {
			return;
		}
		if (h.cart != null && h.cart.area != h.area) {
			Cart cart = h.cart;
			h.cart = null;
			removeCart(c, cart);
		}
		List<Cart> carts = new ArrayList<>();
		for (Conn o : c.server.world.maps.get(Quests.MAP).players) {
			if (o.hero != null && o.hero.cart != null && o.hero.cart.area == h.area) {
				carts.add(o.hero.cart);
			}
		}
		if (!carts.isEmpty()) {
			c.send(cartInfo(carts));
		}
	}

	// 23 getlist_from_npc: byte NPC id; the guard (asked for by his picture id, or by the id the
	// client knows him by) greets the character (60) and shows his menu (-30 Dynamic_Menu: short
	// NPC id, byte menu id, UTF title, byte n, n x UTF caption)
	static void talk(Conn c, DataInputStream in) throws IOException {
		int npc = in.readByte();
		Hero h = c.hero;
		if (!atPost(c) || Math.abs(npc) != GUARD) {
			return;
		}
		c.send(says(post(c).guardHp < GUARD_HP ? "Ouch... the slimes got me, " + h.name + "." : "All quiet, " + h.name + "."));
		c.send(new Out(-30).s(-GUARD).b(0).u("Guard").b(4).u("Rest at the post (" + REST_COIN + " coin)")
				.u("Sign the watch roll").u("What do I do next?").u("Escort a cart of supplies"));
	}

	// -30 Dynamic_Menu: short NPC id, byte menu id, byte row. The guard's menu 0: a rest (-32
	// Dialog_server: short id, byte idItem, UTF text, byte n, n x UTF caption), the watch roll's
	// form (-31 Dialog_More_server: short key, short type, UTF title, byte n, n x UTF field), what
	// to do next (64), a cart to escort (-32)
	static void menu(Conn c, DataInputStream in) throws IOException {
		short npc = in.readShort();
		byte menu = in.readByte();
		byte row = in.readByte();
		Hero h = c.hero;
		if (!atPost(c) || Math.abs(npc) != GUARD || menu != 0) {
			return;
		}
		if (row == REST) {
			c.send(new Out(-32).s(GUARD).b(REST).u("Rest at the watch post? Your HP and MP come back for " + REST_COIN
					+ " coin.").b(2).u("Rest").u("Not now"));
		} else if (row == ROLL) {
			c.send(new Out(-31).s(GUARD).s(FORM_ROLL).u("Watch roll").b(2).u("Call sign").u("Watch (1 to " + WATCHES + ")"));
		} else if (row == HELP) {
			c.send(Quests.help(c.server.world, h));
		} else if (row == ESCORT) {
			if (h.cart != null) {
				c.send(Social.say("Your cart is waiting for you."));
			} else {
				c.send(new Out(-32).s(GUARD).b(ESCORT).u("Take a cart of supplies to the Merchant? He pays "
						+ CART_PAY + " coin when it comes.").b(2).u("Take it").u("Not now"));
			}
		}
	}

	// -32 dialog_Server: short id, byte choice, byte idItem; the guard's: a rest (choice 0) takes
	// its coin and gives back HP and MP (3; he says so, 60), or says why not (-32); a cart (choice
	// 0) comes behind the character (7, to its area)
	static void dialog(Conn c, DataInputStream in) throws IOException {
		short id = in.readShort();
		byte choice = in.readByte();
		byte item = in.readByte();
		Hero h = c.hero;
		if (!atPost(c) || id != GUARD || choice != 0) {
			return;
		}
		if (item == REST) {
			if (h.coin < REST_COIN) {
				c.send(Social.say("A rest costs " + REST_COIN + " coin."));
				return;
			}
			h.coin -= REST_COIN;
			h.hp = h.maxHp;
			h.mp = h.maxMp;
			c.send(Entry.mainCharInfo(h));
			c.send(says("Rest well, " + h.name + "."));
		} else if (item == ESCORT && h.cart == null) {
			h.cart = new Cart(h, h.area, h.x, (short) (h.y + GameMap.TILE));
			Fight.area(c, cartInfo(List.of(h.cart)));
			c.send(says("Mind the wheels on the way to the Merchant."));
		}
	}

	// -31 sendMoreServerInfo: short key, short type, byte n, n x UTF field; the watch roll (key
	// GUARD, type 0): a call sign and a watch of 1 to 3 put the character on the roll, answered by
	// a message (-32) and the guard's details to the map (-44); a field left empty or a watch out
	// of range is refused by a message (-32)
	static void form(Conn c, DataInputStream in) throws IOException {
		short key = in.readShort();
		short type = in.readShort();
		String[] fields = new String[in.readByte()];
		for (int i = 0; i < fields.length; i++) {
			fields[i] = in.readUTF().trim();
		}
		Hero h = c.hero;
		if (!atPost(c) || key != GUARD || type != FORM_ROLL || fields.length < 2) {
			return;
		}
		if (fields[0].isEmpty()) {
			c.send(Social.say("Write your call sign."));
			return;
		}
		int watch;
		try {
			watch = Integer.parseInt(fields[1]);
		} catch (NumberFormatException e) {
			watch = 0;
		}
		if (watch < 1 || watch > WATCHES) {
			c.send(Social.say("The watches are 1 to " + WATCHES + "."));
			return;
		}
		Post p = post(c);
		p.roll.put(h.name, new String[] { fields[0], "" + watch });
		c.send(Social.say(h.name + " is on the watch roll as " + fields[0] + ", watch " + watch + ". Names on the roll: "
				+ p.roll.size() + "."));
		toMap(c, guardInfo(p));
	}

	/**
	 * The guard's quest handed in: it takes an HP potion from the bag (16) and heals him (70 and
	 * -44 to the map; he thanks the character, 60); without a potion it is refused (-32).
	 */
	static boolean heal(Conn c) {
		Hero h = c.hero;
		Item potion = Items.find(h.inventory, 4, 0);
		if (potion == null) {
			c.send(Social.say("You have no HP potion for the guard."));
			return false;
		}
		if (--potion.count <= 0) {
			h.inventory.remove(potion);
		}
		c.send(h.inventory());
		Post p = post(c);
		p.guardHp = GUARD_HP;
		toMap(c, guardHp(p));
		toMap(c, guardInfo(p));
		c.send(says("Thank you, " + h.name + "!"));
		return true;
	}

	// -103 RequestInfo_MiNuong: byte doo (1 her info; 0 with a short item id is a gift); her info
	// is answered by -103 MiNuongInfo: byte doo, UTF text
	static void miNuong(Conn c, DataInputStream in) throws IOException {
		byte doo = in.readByte();
		Hero h = c.hero;
		if (h == null || doo != 1) {
			return;
		}
		Post p = post(c);
		p.visitors.add(h.name);
		MonsterKind k = c.server.world.kind(MINUONG_KIND);
		c.send(new Out(-103).b(doo).u(k.name + ", level " + k.lv + ", waits in the north of the meadow for the gifts of travellers. "
				+ "Travellers who have come to see her: " + p.visitors.size() + ". She smiles at " + h.name + "."));
	}

	// 4 player_move: short x, short y; the character's cart follows it (4 objectMove: byte n,
	// n x (short id, byte typeObject, short x, short y), to its area); near the Merchant it is
	// delivered: its pay (3, a message -32) and it goes (90)
	static void moved(Conn c, DataInputStream in) throws IOException {
		Hero h = c.hero;
		if (h == null || h.cart == null) {
			return;
		}
		if (!atPost(c)) {
			drop(c);
			return;
		}
		Cart cart = h.cart;
		// a tile behind the character, on the side it was
		cart.x = (short) (h.x + (cart.x < h.x ? -GameMap.TILE : GameMap.TILE));
		cart.y = h.y;
		Fight.area(c, new Out(4).b(1).s(cart.id).b(MONSTER).s(cart.x).s(cart.y));
		for (GameMap.Npc n : c.server.world.maps.get(Quests.MAP).npcs) {
			if (n.id == Shops.MERCHANT && Fight.distance(cart.x, cart.y, n.x, n.y) <= DELIVER_REACH) {
				h.cart = null;
				removeCart(c, cart);
				h.coin += CART_PAY;
				c.send(Entry.mainCharInfo(h));
				c.send(Social.say("The Merchant takes the supplies and pays you " + CART_PAY + " coin."));
			}
		}
	}

	/** A character leaving the world leaves its cart behind (it goes). */
	static void leave(Conn c) {
		if (c.hero.cart != null) {
			drop(c);
		}
	}

	static void drop(Conn c) {
		Cart cart = c.hero.cart;
		c.hero.cart = null;
		removeCart(c, cart);
	}

	// 90 remove_Actor: short id, byte typeObject; to the cart's area of map 0
	static void removeCart(Conn c, Cart cart) {
		Out m = new Out(90).s(cart.id).b(MONSTER);
		for (Conn o : c.server.world.maps.get(Quests.MAP).players) {
			if (o.hero != null && o.hero.area == cart.area) {
				o.send(m);
			}
		}
	}

	// 7 monsterInfo of carts: as GameMap.monsterInfo (revive -1: it comes back only when sent
	// again), then for a cart (typeMove 14) UTF owner
	static Out cartInfo(List<Cart> carts) {
		Out m = new Out(7).b(carts.size());
		for (Cart k : carts) {
			m.s(k.id).s(CART_KIND).s(k.x).s(k.y).i(k.hp).i(CART_HP).s(1).b(0).b(0).s(-1).u(k.owner.name);
		}
		return m;
	}
}
