package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Clans (guilds). The clan master (NPC MASTER of map 0) offers founding one, by choosing its icon
 * from the icon pages (69 8, bought as shop 8 with buy_item 24) and naming it (a server form, -31),
 * and shows the clans there are (a server menu, -30; a clan's page, 69 15). The requests of
 * Clan_Screen and its menus (Clan, 69): asking to join and a leader accepting, inviting and
 * accepting an invitation, the member list and a member's details, ranks, donating coin and gems,
 * slogan, rules and notice, putting out and leaving, the clan's inventory, the icon pages. A
 * clan's tag (clan tag of 3, 5 and 13) goes over its members' heads, and a member entering the
 * world gets its clan's details (69 9) for the clan's page. The castle (map CASTLE) is
 * held by the clan of the first member who comes into it while nobody holds it; who holds it
 * shows there (infoclanChiemthanh, -104).
 */
class Clans {

	/** The clan master's NPC id (map 0), and the castle's map (PaintInfoGameScreen.isMapchienthanh). */
	static final int MASTER = 8, CASTLE = 83;
	/** The ranks (MainClan): leader, deputy, three knights, new member. */
	static final byte LEADER = 127, DEPUTY = 126, NEW = 122;
	static final String[] RANKS = { "Leader", "Deputy Leader", "Great Knight", "Noble Knight", "Knight of Honor",
			"New Member" };
	static final int MAX_MEMBERS = 20;
	/** The clan icons (pictures iconclan/0..3), what each costs in coin, and how many a page shows. */
	static final long[] ICON_PRICE = { 100, 200, 300, 400 };
	static final int PAGE = 2;
	/** A clan's level grows with every LEVEL_COIN coin of its funds. */
	static final int LEVEL_COIN = 5000;
	/** The first bytes of Clan (69), as MainClan names them. */
	static final byte ASK = 0, NOTICE = 2, ACCEPT = 3, RANK = 4, COIN = 6, GEMS = 7, ICONS = 8, INFO = 9, INVITE = 10,
			OK_INVITE = 11, MEMBERS = 13, MEMBER = 14, PAGE_OF = 15, SLOGAN = 16, RULES = 17, REMOVE = 18, TAG = 19,
			REFUSED = 20, INVENTORY = 21;

	/** A member of a clan: its rank and what it has given. */
	static class Member {
		final Hero hero;
		byte rank;
		long coin;
		int gems;

		Member(Hero hero, byte rank) {
			this.hero = hero;
			this.rank = rank;
		}
	}

	/** A clan: its names, icon, texts, funds, members (the leader first) and inventory. */
	static class Clan {
		final int id;
		final String name, shortName;
		short icon;
		String slogan = "", rules = "";
		long coin;
		int gems;
		final List<Member> members = new ArrayList<>();
		final List<Item> inventory = new ArrayList<>();
		/** Who asked to join, and who was invited. */
		final Set<Hero> asks = new HashSet<>(), invited = new HashSet<>();

		Clan(int id, String name, String shortName, int icon) {
			this.id = id;
			this.name = name;
			this.shortName = shortName;
			this.icon = (short) icon;
		}

		Member member(Hero h) {
			for (Member m : members) {
				if (m.hero == h) {
					return m;
				}
			}
			return null;
		}

		List<Hero> heroes() {
			List<Hero> l = new ArrayList<>();
			for (Member m : members) {
				l.add(m.hero);
			}
			return l;
		}

		/** The clan tag as h carries it: int id, short icon, UTF shortName, byte h's rank. */
		void tag(Out m, Hero h) {
			Member mb = member(h);
			m.i(id).s(icon).u(shortName).b(mb == null ? 0 : mb.rank);
		}
	}

	static void register(GameServer s) {
		s.on(23, Clans::talk);
		s.on(-30, Clans::menu);
		s.on(24, Clans::buyIcon);
		s.on(-31, Clans::found);
		s.on(69, Clans::clan);
		s.on(12, Clans::arrived);
		s.on(13, Clans::entered);
	}

	// 13 select_char: a character of a clan entering the world gets its clan's details (69 9),
	// for the clan's page, after the character's own (3, with its clan tag)
	static void entered(Conn c, DataInputStream in) throws IOException {
		Hero h = c.hero;
		if (h != null && h.clan != null) {
			c.send(details(c.server.world, h.clan, h, INFO));
		}
	}

	static String rankName(byte rank) {
		return rank >= NEW && rank <= LEADER ? RANKS[LEADER - rank] : "";
	}

	static Clan byId(World w, int id) {
		for (Clan k : w.clans) {
			if (k.id == id) {
				return k;
			}
		}
		return null;
	}

	/** 69 20: UTF text, a refusal shown in a dialog. */
	static Out refused(String text) {
		return new Out(69).b(REFUSED).u(text);
	}

	// 23 getlist_from_npc: byte NPC id; the clan master answers with his menu (-30 Dynamic_Menu:
	// short NPC id, byte menu id, UTF title, byte n, n x UTF caption): menu 0, founding a clan (or,
	// for a clan's leader, a new icon) and the list of clans
	static void talk(Conn c, DataInputStream in) throws IOException {
		int npc = in.readByte();
		Hero h = c.hero;
		if (h == null || npc != MASTER || h.map != 0) {
			return;
		}
		c.send(new Out(-30).s(MASTER).b(0).u("Clan master").b(2).u(h.clan == null ? "Found a clan" : "Clan icons")
				.u("Clan list"));
	}

	// -30 Dynamic_Menu: short NPC id, byte menu id, byte row. Menu 0: row 0 the icon pages (69 8),
	// row 1 the clans (menu 1, a row a clan); menu 1: row i the page of clan i (69 15)
	static void menu(Conn c, DataInputStream in) throws IOException {
		short npc = in.readShort();
		byte menu = in.readByte();
		int row = in.readByte();
		Hero h = c.hero;
		World w = c.server.world;
		if (h == null || npc != MASTER) {
			return;
		}
		if (menu == 0 && row == 0) {
			h.iconPage = 0;
			c.send(icons(0));
		} else if (menu == 0 && row == 1) {
			if (w.clans.isEmpty()) {
				c.send(Social.say("There is no clan yet."));
				return;
			}
			Out m = new Out(-30).s(MASTER).b(1).u("Clan list").b(w.clans.size());
			for (Clan k : w.clans) {
				m.u(k.name + " [" + k.shortName + "], " + k.members.size() + " members");
			}
			c.send(m);
		} else if (menu == 1 && row >= 0 && row < w.clans.size()) {
			c.send(details(w, w.clans.get(row), h, PAGE_OF));
		}
	}

	// 69 8: items, a page of the icons (item category 8: short id, long price)
	static Out icons(int page) {
		int from = page * PAGE, to = Math.min(ICON_PRICE.length, from + PAGE);
		Out m = new Out(69).b(ICONS).s(to - from);
		for (int i = from; i < to; i++) {
			m.b(8).s(i).l(ICON_PRICE[i]);
		}
		return m;
	}

	// 24 buy_item: byte shop, short id, short quantity; shop 8 is the icon pages. Without a clan
	// the icon founds one: its form follows (-31 Dialog_More_server: short key MASTER, short the
	// icon, UTF title, byte n, n x UTF field); a leader's clan takes it for its icon.
	static void buyIcon(Conn c, DataInputStream in) throws IOException {
		byte shop = in.readByte();
		short icon = in.readShort();
		Hero h = c.hero;
		if (h == null || shop != ICONS || icon < 0 || icon >= ICON_PRICE.length) {
			return;
		}
		if (h.coin < ICON_PRICE[icon]) {
			c.send(refused("The icon costs " + ICON_PRICE[icon] + " coin."));
		} else if (h.clan == null) {
			c.send(new Out(-31).s(MASTER).s(icon).u("Found a clan").b(2).u("Clan name").u("Tag (2 to 4 letters)"));
		} else if (h.clan.member(h).rank != LEADER) {
			c.send(refused("Only the leader chooses the clan's icon."));
		} else {
			h.coin -= ICON_PRICE[icon];
			h.clan.icon = icon;
			c.send(Entry.mainCharInfo(h));
			for (Hero o : h.clan.heroes()) {
				showTag(c.server, o);
			}
			refresh(c.server, h.clan);
		}
	}

	// -31 sendMoreServerInfo: short key, short type, byte n, n x UTF; the clan master's form
	// (key MASTER, type the icon): clan name, tag. The new clan's leader gets the clan's page
	// (69 15); its tag goes over the leader's head (69 19). A name or tag taken or of the wrong
	// length is refused (69 20).
	static void found(Conn c, DataInputStream in) throws IOException {
		short key = in.readShort();
		short icon = in.readShort();
		String[] f = new String[in.readByte()];
		for (int i = 0; i < f.length; i++) {
			f[i] = in.readUTF().trim();
		}
		Hero h = c.hero;
		World w = c.server.world;
		if (h == null || key != MASTER || f.length < 2 || icon < 0 || icon >= ICON_PRICE.length || h.clan != null) {
			return;
		}
		String name = f[0], tag = f[1].toUpperCase();
		String fail = null;
		if (name.length() < 4 || name.length() > 20) {
			fail = "A clan name has 4 to 20 letters.";
		} else if (tag.length() < 2 || tag.length() > 4) {
			fail = "A tag has 2 to 4 letters.";
		} else if (h.coin < ICON_PRICE[icon]) {
			fail = "The icon costs " + ICON_PRICE[icon] + " coin.";
		}
		for (Clan k : w.clans) {
			if (fail == null && (k.name.equalsIgnoreCase(name) || k.shortName.equals(tag))) {
				fail = "There is a clan of that name or tag already.";
			}
		}
		if (fail != null) {
			c.send(refused(fail));
			return;
		}
		h.coin -= ICON_PRICE[icon];
		Clan k = new Clan(w.nextClanId++, name, tag, icon);
		// the founder's gift: potions for the members, in the clan's inventory
		k.inventory.add(new Item(4, 0, 10));
		k.members.add(new Member(h, LEADER));
		h.clan = k;
		w.clans.add(k);
		c.send(Entry.mainCharInfo(h));
		showTag(c.server, h);
		c.send(details(w, k, h, PAGE_OF));
	}

	/**
	 * 69 9 (the own clan's details, kept by the client) or 15 (a clan's page, shown): clan tag
	 * (with the rank of to, 0 for one not in it), UTF name, short lv, short ptLv (tenths of a %),
	 * short rank among the clans, short members, short max members, UTF slogan, UTF rules,
	 * UTF leader, long coin, int gems, byte n achievements (none).
	 */
	static Out details(World w, Clan k, Hero to, byte type) {
		int place = 1;
		for (Clan o : w.clans) {
			if (o.coin > k.coin || o.coin == k.coin && o.members.size() > k.members.size()) {
				place++;
			}
		}
		Out m = new Out(69).b(type);
		k.tag(m, to);
		return m.u(k.name).s((int) (1 + k.coin / LEVEL_COIN)).s((int) (k.coin % LEVEL_COIN * 1000 / LEVEL_COIN))
				.s(place).s(k.members.size()).s(MAX_MEMBERS).u(k.slogan).u(k.rules).u(k.members.get(0).hero.name)
				.l(k.coin).i(k.gems).b(0);
	}

	/** Sends m to each member of k online. */
	static void sendAll(GameServer s, Clan k, Out m) {
		for (Hero o : k.heroes()) {
			Conn oc = Social.conn(s, o);
			if (oc != null) {
				oc.send(m);
			}
		}
	}

	/** Its own clan's details to each member online (9), each with its own rank. */
	static void refresh(GameServer s, Clan k) {
		for (Hero o : k.heroes()) {
			Conn oc = Social.conn(s, o);
			if (oc != null) {
				oc.send(details(s.world, k, o, INFO));
			}
		}
	}

	/** 69 19: short id, clan tag; to h and those in h's area of its map, when h is on it. */
	static void showTag(GameServer s, Hero h) {
		Conn c = Social.conn(s, h);
		GameMap map = s.world.maps.get(h.map);
		if (c == null || map == null) {
			return;
		}
		Out m = new Out(69).b(TAG).s(h.id);
		h.clanTag(m);
		c.send(m);
		map.sendArea(c, m);
	}

	/** h comes into k with the rank of a new member. */
	static void join(GameServer s, Clan k, Hero h) {
		k.asks.remove(h);
		k.invited.remove(h);
		k.members.add(new Member(h, NEW));
		h.clan = k;
		showTag(s, h);
		refresh(s, k);
	}

	// 69 Clan: byte type, then by type: 0 ask to join (int clan id); 3 accept one who asked and
	// 10 invite (UTF name); 11 accept an invitation (UTF name of who invited); 13 the member
	// list (int clan id); 14 a member's details (UTF name); 4 a rank (byte rank, UTF name);
	// 6 and 7 donate coin or gems (int); 2 the notice, 16 the slogan, 17 the rules (UTF text);
	// 18 put out or, with one's own name, leave (UTF name); 21 the clan's inventory; 8 the next
	// page of icons. The answers' layouts are ReadMessenge.Clan's.
	static void clan(Conn c, DataInputStream in) throws IOException {
		byte type = in.readByte();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		GameServer s = c.server;
		World w = s.world;
		Clan k = h.clan;
		Member me = k == null ? null : k.member(h);
		boolean leads = me != null && me.rank >= DEPUTY;
		switch (type) {
			case ASK: {
				Clan to = byId(w, in.readInt());
				if (to == null) {
					return;
				}
				if (k != null) {
					c.send(refused("You are in a clan already."));
					return;
				}
				to.asks.add(h);
				boolean told = false;
				for (Member m : to.members) {
					Conn mc = Social.conn(s, m.hero);
					if (m.rank >= DEPUTY && mc != null) {
						mc.send(new Out(69).b(ASK).u(h.name).u(to.name));
						told = true;
					}
				}
				if (!told) {
					c.send(Social.say("No leader of " + to.name + " is online."));
				}
			}
				break;
			case ACCEPT:
			case INVITE:
			case OK_INVITE: {
				Hero o = w.heroByName(in.readUTF());
				if (o == null || o == h) {
					return;
				}
				if (type == OK_INVITE) {
					if (k == null && o.clan != null && o.clan.invited.contains(h)) {
						if (o.clan.members.size() >= MAX_MEMBERS) {
							c.send(refused(o.clan.name + " is full."));
						} else {
							join(s, o.clan, h);
						}
					}
					return;
				}
				if (!leads) {
					c.send(refused("Only the leader and the deputy take members in."));
				} else if (o.clan != null) {
					c.send(refused(o.name + " is in a clan already."));
				} else if (k.members.size() >= MAX_MEMBERS) {
					c.send(refused("The clan is full."));
				} else if (type == ACCEPT) {
					if (k.asks.contains(o)) {
						join(s, k, o);
					}
				} else {
					Conn oc = Social.conn(s, o);
					if (oc == null) {
						c.send(Social.say(o.name + " is not online."));
					} else {
						k.invited.add(o);
						oc.send(new Out(69).b(INVITE).u(h.name).u(k.name));
					}
				}
			}
				break;
			case MEMBERS: {
				Clan of = byId(w, in.readInt());
				if (of == null) {
					return;
				}
				Out m = new Out(69).b(MEMBERS).b(of.members.size());
				for (Member mb : of.members) {
					m.u(mb.hero.name).b(mb.rank).s(mb.hero.lv).z(Social.conn(s, mb.hero) != null);
				}
				c.send(m);
			}
				break;
			case MEMBER: {
				Hero o = w.heroByName(in.readUTF());
				Member mb = k == null || o == null ? null : k.member(o);
				if (mb == null) {
					c.send(refused("Not a member of your clan."));
					return;
				}
				c.send(new Out(69).b(MEMBER).u(o.name).u(rankName(mb.rank) + ", level " + o.lv + "\nGiven: " + mb.coin
						+ " coin, " + mb.gems + " gems\n" + (Social.conn(s, o) != null ? "Online" : "Offline")));
			}
				break;
			case RANK: {
				byte rank = in.readByte();
				Hero o = w.heroByName(in.readUTF());
				Member mb = k == null || o == null ? null : k.member(o);
				// a leader gives the ranks below its own to those below it; so does a deputy
				if (!leads || mb == null || o == h || mb.rank >= me.rank || rank < NEW || rank >= me.rank) {
					c.send(refused("You cannot give that rank."));
					return;
				}
				mb.rank = rank;
				sendAll(s, k, new Out(69).b(RANK).u(o.name).b(rank));
				showTag(s, o);
			}
				break;
			case COIN:
			case GEMS: {
				int amount = in.readInt();
				if (k == null || amount <= 0) {
					return;
				}
				if (type == COIN ? h.coin < amount : h.gold < amount) {
					c.send(refused("You do not have " + amount + (type == COIN ? " coin." : " gems.")));
					return;
				}
				if (type == COIN) {
					h.coin -= amount;
					k.coin += amount;
					me.coin += amount;
				} else {
					h.gold -= amount;
					k.gems += amount;
					me.gems += amount;
				}
				c.send(Entry.mainCharInfo(h));
				sendAll(s, k, new Out(69).b(type).l(k.coin).i(k.gems));
			}
				break;
			case NOTICE:
			case SLOGAN:
			case RULES: {
				String text = in.readUTF().trim();
				if (k == null || me.rank != LEADER) {
					c.send(refused("Only the leader changes it."));
					return;
				}
				if (type == SLOGAN) {
					k.slogan = text;
				} else if (type == RULES) {
					k.rules = text;
				}
				sendAll(s, k, new Out(69).b(type).u(text));
			}
				break;
			case REMOVE: {
				Hero o = w.heroByName(in.readUTF());
				Member mb = k == null || o == null ? null : k.member(o);
				if (mb == null) {
					return;
				}
				if (o == h ? me.rank == LEADER : (!leads || mb.rank >= me.rank)) {
					c.send(refused(o == h ? "The leader cannot leave the clan." : "You cannot put them out."));
					return;
				}
				sendAll(s, k, new Out(69).b(REMOVE).u(o.name));
				k.members.remove(mb);
				o.clan = null;
				showTag(s, o);
				refresh(s, k);
			}
				break;
			case INVENTORY:
				if (k != null) {
					Out m = new Out(69).b(INVENTORY).s(k.inventory.size());
					for (Item it : k.inventory) {
						it.write(m);
					}
					c.send(m);
				}
				break;
			case ICONS:
				h.iconPage = (byte) ((h.iconPage + 1) % ((ICON_PRICE.length + PAGE - 1) / PAGE));
				c.send(icons(h.iconPage));
				break;
		}
	}

	// 12 Ok_Change_Map: on the castle the newcomer learns who holds it (-104 infoclanChiemthanh:
	// short icon, -1 for none, UTF clan name); an unheld castle goes to the clan of the first
	// member who comes, and everyone there learns it
	static void arrived(Conn c, DataInputStream in) throws IOException {
		Hero h = c.hero;
		World w = c.server.world;
		if (h == null || h.map != CASTLE) {
			return;
		}
		if (w.castle == null && h.clan != null) {
			w.castle = h.clan;
			Out m = holder(w);
			for (Conn o : w.maps.get(CASTLE).players) {
				o.send(m);
			}
		} else {
			c.send(holder(w));
		}
	}

	static Out holder(World w) {
		return w.castle == null ? new Out(-104).s(-1).u("") : new Out(-104).s(w.castle.icon).u(w.castle.name);
	}
}
