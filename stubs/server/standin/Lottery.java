package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Games of luck in the game-server stand-in, and gifts: the seer (NPC SEER of map 0), whose menu
 * (-30) leads to the lottery cups (request_LotteryItems, -91 types 0, 1, 2: a prize is played
 * for, hidden under one of five cups, and won when the cup picked holds it, as the roll says),
 * the wheel (a bet on it, its information -91 3; each round's pot goes to one bettor, picked by
 * the size of the bets, when the round ends) and the event's gifts (-91 4; received with -91
 * type 5, each once, from the level it names). Boxes and exchanges: a material of the bag used
 * (doUseMaterial, -107) opens a mystery box (Open_Box 78, type 0) or makes a wing of the wing
 * pattern and feathers (78, type 1).
 */
class Lottery {

	/** The seer's NPC id (on map 0). */
	static final int SEER = 31;
	static final String[] ROWS = { "Lottery cups", "The wheel", "Bet " + 100 + " coins on the wheel", "Event gifts" };
	/** A play of the cups costs PLAY coins and wins WIN_PERCENT of the time; five cups. */
	static final int PLAY = 20, WIN_PERCENT = 30, CUPS = 5;
	/** A bet on the wheel, and how long a round lasts. */
	static final int BET = 100, ROUND_SECONDS = 120;
	/** The cups' prizes. */
	static final Item[] PRIZES = { new Item(7, Forge.LUCKY, 1), new Item(7, Forge.RUBY, 1), new Item(7, Forge.CHARM, 1),
			new Item(7, Forge.FEATHER, 5), new Item(4, 0, 10), new Item(4, 1, 10) };
	/** What a mystery box holds, one of them. */
	static final Item[] BOX_PRIZES = { new Item(4, 0, 3), new Item(4, 1, 3), new Item(7, Forge.FEATHER, 2),
			new Item(7, Forge.LUCKY, 1), new Item(7, Forge.SHARD, 2), new Item(7, Forge.ORE, 5) };
	/** The event's gifts and the level each needs (TabEvent shows them as a tree, the first alone). */
	static final String EVENT = "Newcomer's gifts";
	static final Item[] GIFTS = { new Item(4, 0, 5), new Item(7, Forge.LUCKY, 1), new Item(7, Forge.FEATHER, 3),
			new Item(7, Forge.RUBY, 1), new Item(7, Forge.CHARM, 1) };
	static final int[] GIFT_LEVEL = { 1, 2, 2, 3, 3 };
	/** Feathers the wing pattern takes. */
	static final int PATTERN_FEATHERS = 5;

	/** The wheel's round: when it ends, the bets (in order), the last winner and what it won. */
	static class Wheel {
		long end = System.currentTimeMillis() + ROUND_SECONDS * 1000L;
		final Map<Hero, Long> bets = new LinkedHashMap<>();
		String lastWinner = "-";
		long lastWon;

		long pot() {
			long p = 0;
			for (long b : bets.values()) {
				p += b;
			}
			return p;
		}
	}

	static void register(GameServer s) {
		s.on(23, Lottery::talk);
		s.on(-30, Lottery::menu);
		s.on(-91, Lottery::play);
		s.on(-107, Lottery::useMaterial);
		Thread t = new Thread(() -> {
			while (s.socket == null || !s.socket.isClosed()) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					return;
				}
				synchronized (s.world) {
					if (System.currentTimeMillis() >= s.world.wheel.end) {
						endRound(s);
					}
				}
			}
		}, "stand-in wheel");
		t.setDaemon(true);
		t.start();
	}

	/**
	 * The wheel's round ends (its time is up, or the operator ends it): the pot goes to a bettor
	 * picked by the size of the bets, who is told if playing; the next round starts.
	 */
	static void endRound(GameServer s) {
		Wheel w = s.world.wheel;
		long pot = w.pot();
		if (pot > 0) {
			long r = (long) (s.world.luck.nextDouble() * pot);
			Hero winner = null;
			for (Map.Entry<Hero, Long> e : w.bets.entrySet()) {
				winner = e.getKey();
				if ((r -= e.getValue()) < 0) {
					break;
				}
			}
			winner.coin += pot;
			w.lastWinner = winner.name;
			w.lastWon = pot;
			for (Conn c : s.conns) {
				if (c.hero == winner) {
					c.send(Entry.mainCharInfo(winner));
					c.send(Skills.message("The wheel stopped on you: " + pot + " coins."));
				}
			}
		}
		w.bets.clear();
		w.end = System.currentTimeMillis() + ROUND_SECONDS * 1000L;
	}

	// 23 getlist_from_npc: byte NPC id; the seer answers with his menu (-30: short NPC id, byte
	// menu 0, UTF title, byte n, n x UTF row)
	static void talk(Conn c, DataInputStream in) throws IOException {
		if (in.readByte() != SEER || c.hero == null || c.hero.map != 0) {
			return;
		}
		c.send(Forge.npcMenu(SEER, "Seer", ROWS));
	}

	// -30 Dynamic_Menu: short NPC id, byte menu, byte row: the cups' prizes (-91 0), the wheel's
	// information (-91 3), a bet (BET coins, then the information), the event's gifts (-91 4)
	static void menu(Conn c, DataInputStream in) throws IOException {
		short npc = in.readShort();
		byte menu = in.readByte();
		int row = in.readByte();
		Hero h = c.hero;
		if (h == null || npc != SEER || menu != 0) {
			return;
		}
		if (row == 0) {
			c.send(prizes());
		} else if (row == 1) {
			c.send(wheel(c.server.world.wheel, h));
		} else if (row == 2) {
			if (h.coin < BET) {
				c.send(Skills.message("A bet is " + BET + " coins."));
				return;
			}
			h.coin -= BET;
			c.server.world.wheel.bets.merge(h, (long) BET, Long::sum);
			c.send(Entry.mainCharInfo(h));
			c.send(wheel(c.server.world.wheel, h));
		} else if (row == 3) {
			Out m = new Out(-91).b(4).u(EVENT).s(GIFTS.length);
			for (Item it : GIFTS) {
				it.write(m);
			}
			c.send(m);
		}
	}

	/** -91 0: UTF name, items (the cups' prizes). */
	static Out prizes() {
		Out m = new Out(-91).b(0).u("Lottery cups").s(PRIZES.length);
		for (Item it : PRIZES) {
			it.write(m);
		}
		return m;
	}

	/**
	 * -91 3, the wheel's information as h sees it: int seconds left, long pot, byte h's chance in
	 * per cent, int bettors, UTF last winner, long what it won, long h's bet.
	 */
	static Out wheel(Wheel w, Hero h) {
		long pot = w.pot(), bet = w.bets.getOrDefault(h, 0L);
		int left = (int) Math.max(1, (w.end - System.currentTimeMillis() + 999) / 1000);
		return new Out(-91).b(3).i(left).l(pot).b(pot == 0 ? 0 : (int) (bet * 100 / pot)).i(w.bets.size())
				.u(w.lastWinner).l(w.lastWon).l(bet);
	}

	/** Puts a copy of a prize into the bag; false when there is no room. */
	static boolean give(Hero h, Item prize) {
		return Items.put(h.inventory, Items.BAG, new Item(prize.cat, prize.id, prize.count), prize.count);
	}

	// -91 request_LotteryItems: byte type; 0 the prizes again (-91 0); 1 byte prize: a play
	// (PLAY coins) for that prize, answered by -91: byte 1, byte the cup it goes under, and the
	// money (3); 2 byte cup picked: won as the roll says, answered by -91: byte 2, boolean won,
	// byte the cup holding the prize (the one picked when won), and the bag (16) when won. 5 (as
	// DoKhacItem writes it: byte, short gift): one of the event's gifts, answered by -91: byte 5,
	// UTF text, and the bag (16). Type 6 is Forge's.
	static void play(Conn c, DataInputStream in) throws IOException {
		byte type = in.readByte();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		if (type == 0) {
			c.send(prizes());
		} else if (type == 1) {
			int prize = in.readByte();
			if (prize < 0 || prize >= PRIZES.length) {
				return;
			}
			if (h.coin < PLAY) {
				c.send(Skills.message("A play costs " + PLAY + " coins."));
				return;
			}
			h.coin -= PLAY;
			h.cupPrize = prize;
			c.send(new Out(-91).b(1).b(c.server.world.luck.nextInt(CUPS)));
			c.send(Entry.mainCharInfo(h));
		} else if (type == 2) {
			int cup = in.readByte();
			if (h.cupPrize < 0 || cup < 0 || cup >= CUPS) {
				return;
			}
			Item prize = PRIZES[h.cupPrize];
			h.cupPrize = -1;
			boolean won = Forge.roll(c, WIN_PERCENT) && give(h, prize);
			int holds = won ? cup : (cup + 1 + c.server.world.luck.nextInt(CUPS - 1)) % CUPS;
			c.send(new Out(-91).b(2).z(won).b(holds));
			if (won) {
				c.send(h.inventory());
			}
		} else if (type == 5) {
			in.readByte();
			int gift = in.readShort();
			if (gift < 0 || gift >= GIFTS.length) {
				return;
			}
			String what = describe(GIFTS[gift], c.server.world);
			String text = h.gifts.contains(gift) ? "You have received " + what + " already."
					: h.lv < GIFT_LEVEL[gift] ? what + " is for level " + GIFT_LEVEL[gift] + " and up."
							: !give(h, GIFTS[gift]) ? "Your bag is full." : null;
			if (text == null) {
				h.gifts.add(gift);
				text = "You received " + what + ".";
			}
			c.send(new Out(-91).b(5).u(text));
			c.send(h.inventory());
		}
	}

	// -107 doUseMaterial: short id, a material of the bag used. A mystery box opens: 78 Open_Box
	// byte 0, UTF picture, UTF text, byte turns, byte the prize won, byte n, n x item (what it
	// holds). The wing pattern with five feathers makes a wing: 78 byte 1, UTF picture, UTF text,
	// byte n, n x item given, item got. Both then the bag (16); any other material says where it
	// is used.
	static void useMaterial(Conn c, DataInputStream in) throws IOException {
		int id = in.readShort();
		Hero h = c.hero;
		if (h == null || Forge.count(h, id) == 0) {
			return;
		}
		if (id == Forge.BOX) {
			Forge.use(h, id, 1);
			int won = c.server.world.luck.nextInt(BOX_PRIZES.length);
			give(h, BOX_PRIZES[won]);
			Out m = new Out(78).b(0).u("/material/8.png")
					.u("You found " + describe(BOX_PRIZES[won], c.server.world) + ".").b(2).b(won)
					.b(BOX_PRIZES.length);
			for (Item it : BOX_PRIZES) {
				it.write(m);
			}
			c.send(m);
			c.send(h.inventory());
		} else if (id == Forge.PATTERN) {
			int id2 = Items.freeId(h);
			if (Forge.count(h, Forge.FEATHER) < PATTERN_FEATHERS || id2 < 0) {
				c.send(Skills.message(id2 < 0 ? "Your bag is full."
						: "The pattern takes " + PATTERN_FEATHERS + " " + Forge.name(Forge.FEATHER) + "s."));
				return;
			}
			Forge.use(h, id, 1);
			Forge.use(h, Forge.FEATHER, PATTERN_FEATHERS);
			Item wing = Forge.wing(id2);
			h.inventory.add(wing);
			Out m = new Out(78).b(1).u("/material/7.png").u("The pattern and the feathers made a " + wing.name + ".")
					.b(2);
			new Item(7, id, 1).write(m);
			new Item(7, Forge.FEATHER, PATTERN_FEATHERS).write(m);
			wing.write(m);
			c.send(m);
			c.send(h.inventory());
		} else {
			c.send(Skills.message(Forge.name(id) + " is used at the smith's forge."));
		}
	}

	/** What a prize is, as the player reads it: "5 HP potion", "Ruby". */
	static String describe(Item it, World w) {
		String name = it.cat == 3 ? it.name : it.cat == 4 ? (String) w.potions[it.id][0] : Forge.name(it.id);
		return it.count > 1 ? it.count + " " + name : name;
	}
}
