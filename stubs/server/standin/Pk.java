package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Fighting other characters in the game-server stand-in: the PK flag and slaughter mode (set_Pk
 * 42, which the area sees by pk 42); a character's skills on another (fire_Pk 6, answered to the
 * area by firePK 6), who may hit whom following the client's own rule (Player.setFirePlayer); a
 * kill's killer mark (updateMarkKiller -95) and the dead one's PK list of its killers (List_Pk
 * 57); and duels (Thach_Dau 68: the challenge, its acceptance, the fight with its countdown and
 * its end; a challenge that cannot be made is answered by ThachDau -101).
 */
class Pk {

	/** Seconds before a duel's first blow may land, and how long it lasts at most. */
	static final int DUEL_COUNTDOWN = 3, DUEL_SECONDS = 60;
	/** The flags the two fighters of a duel wear while it lasts, so that each may hit the other. */
	static final byte FLAG_A = 1, FLAG_B = 2;
	/** LoadMap.TYPE_VILLAGE: no one fights there. */
	static final byte VILLAGE = 3;

	/** A duel: the challenger a and the one who took it up b, their flags before, its times. */
	static class Duel {
		Conn a, b;
		Hero ha, hb;
		byte flagA, flagB;
		long start, end;
	}

	static void register(GameServer s) {
		s.on(42, Pk::setPk);
		s.on(6, Pk::firePk);
		s.on(68, Pk::duel);
	}

	// 42 set_Pk: byte typePk (-1 the flag off, 0 slaughter mode, 1..9 a flag's colour); answered
	// to the area by 42 pk: short id, byte typePk. Not while in a duel.
	static void setPk(Conn c, DataInputStream in) throws IOException {
		byte type = in.readByte();
		Hero h = c.hero;
		if (h == null || type < -1 || type > 9 || h.duel != null) {
			return;
		}
		h.typePk = type;
		Fight.area(c, new Out(42).s(h.id).b(type));
	}

	/**
	 * Whether a may hit b, as the client's Player.setFirePlayer has it: the two fighters of a
	 * started duel; else no one shielded in the arena (Arena) nor in a village; anyone in slaughter
	 * mode; one with no flag only by a slaughterer, and above level 10; two flags (or a flag and
	 * slaughter mode) that differ.
	 */
	static boolean mayHit(GameServer s, Hero a, Hero b) {
		if (a == b || b.hp <= 0 || a.map != b.map || a.area != b.area) {
			return false;
		}
		if (a.duel != null && a.duel == b.duel) {
			return System.currentTimeMillis() >= a.duel.start;
		}
		if (Arena.shielded(b)) {
			return false;
		}
		if (s.world.maps.get(a.map).type == VILLAGE) {
			return false;
		}
		if (b.typePk == 0) {
			return true;
		}
		if (a.typePk == -1 || b.typePk == -1) {
			return a.typePk == 0 && b.typePk == -1 && b.lv > 10;
		}
		return a.typePk != b.typePk;
	}

	/** The connection of the character of that id on c's map and area, or null. */
	static Conn near(Conn c, int id) {
		for (Conn o : Fight.map(c).players) {
			if (o.hero != null && o.hero.id == id && o.hero.area == c.hero.area) {
				return o;
			}
		}
		return null;
	}

	// 6 fire_Pk: byte skill index, byte n, n x short id of a character. Each one the caster may
	// hit takes the damage the caster's stats, the skill's level and its defence work out; the
	// skill takes its MP. Answered to the area by 6 firePK: short id of the attacker, byte skill
	// index, byte n, n x (short id, int damage, int hp left). In a duel the last blow leaves 1 HP
	// and ends it; elsewhere 0 HP is a death, a kill for the caster.
	static void firePk(Conn c, DataInputStream in) throws IOException {
		int skill = in.readByte();
		short[] ids = new short[in.readByte()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = in.readShort();
		}
		Hero a = c.hero;
		if (a == null || a.hp <= 0 || skill < 0 || skill >= Skills.PER_CLASS || skill == Skills.BUFF
				|| a.skillLv[skill] <= 0) {
			return;
		}
		int lv = a.skillLv[skill];
		a.mp = Math.max(0, a.mp - Skills.mp(skill, lv));
		Out m = new Out(6).s(a.id).b(skill);
		Out targets = new Out(0);
		int n = 0;
		Conn dead = null;
		Duel won = null;
		for (short id : ids) {
			Conn o = near(c, id);
			if (o == null || !mayHit(c.server, a, o.hero)) {
				continue;
			}
			Hero b = o.hero;
			int dmg = Fight.damage(a, skill, lv, b.stats()[1]);
			b.hp = Math.max(0, b.hp - dmg);
			if (b.hp == 0 && a.duel != null && a.duel == b.duel) {
				b.hp = 1;
				won = a.duel;
			} else if (b.hp == 0) {
				dead = o;
			}
			targets.s(b.id).i(dmg).i(b.hp);
			n++;
		}
		if (n == 0) {
			return;
		}
		Fight.area(c, m.b(n).raw(targets.bytes.toByteArray()));
		if (won != null) {
			end(won, c);
		}
		if (dead != null) {
			kill(c, dead);
		}
	}

	/**
	 * c's character kills o's: its killer mark goes up (-95 updateMarkKiller: short id, short
	 * mark, to the area), the dead one's PK list takes the killer (57 List_Pk: short n, n x short
	 * id) and it dies (41).
	 */
	static void kill(Conn c, Conn o) {
		Hero a = c.hero;
		Hero b = o.hero;
		a.killMark++;
		Fight.area(c, new Out(-95).s(a.id).s(a.killMark));
		if (a.map == Arena.MAP) {
			a.arenaKills++;
			Arena.status(c.server);
		}
		if (!b.enemies.contains(a)) {
			b.enemies.add(a);
		}
		Out list = new Out(57).s(b.enemies.size());
		for (Hero e : b.enemies) {
			list.s(e.id);
		}
		o.send(list);
		Fight.die(o);
	}

	// 68 Thach_Dau: byte type, UTF name. 0 challenges that character (of the same map and area):
	// it gets 68 0 (UTF name of the challenger, int bet, none here); 1 takes up the challenge of
	// that character: both get 68 1 (short id of each fighter, short seconds before it starts)
	// and wear flags that differ (42) while it lasts. A challenge that cannot be made or taken up
	// is answered by -101 ThachDau: byte type, UTF text.
	static void duel(Conn c, DataInputStream in) throws IOException {
		byte type = in.readByte();
		String name = in.readUTF();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		Conn o = null;
		for (Conn p : Fight.map(c).players) {
			if (p.hero != null && p.hero.name.equalsIgnoreCase(name) && p.hero.area == h.area) {
				o = p;
			}
		}
		if (type == 0) {
			if (o == null || o == c) {
				c.send(new Out(-101).b(0).u(name + " is not here."));
			} else if (o.hero.duel != null || h.duel != null) {
				c.send(new Out(-101).b(0).u(name + " is fighting a duel."));
			} else {
				o.hero.challenger = h;
				o.send(new Out(68).b(0).u(h.name).i(0));
				c.send(new Out(-101).b(0).u("You challenged " + name + " to a duel."));
			}
		} else if (type == 1) {
			if (o == null || h.challenger != o.hero || h.duel != null || o.hero.duel != null || h.hp <= 0
					|| o.hero.hp <= 0) {
				c.send(new Out(-101).b(1).u(name + "'s challenge is no longer open."));
				return;
			}
			h.challenger = null;
			Duel d = new Duel();
			d.a = o;
			d.b = c;
			d.ha = o.hero;
			d.hb = h;
			d.flagA = o.hero.typePk;
			d.flagB = h.typePk;
			d.start = System.currentTimeMillis() + DUEL_COUNTDOWN * 1000L;
			d.end = d.start + DUEL_SECONDS * 1000L;
			o.hero.duel = d;
			h.duel = d;
			flag(d.a, FLAG_A);
			flag(d.b, FLAG_B);
			Out start = new Out(68).b(1).s(o.hero.id).s(h.id).s(DUEL_COUNTDOWN);
			d.a.send(start);
			d.b.send(start);
		}
	}

	static void flag(Conn c, byte type) {
		c.hero.typePk = type;
		Fight.area(c, new Out(42).s(c.hero.id).b(type));
	}

	/**
	 * The duel ends, won by winner's character (null: a draw): the fighters take their flags back
	 * and both get 68 2 (UTF the outcome).
	 */
	static void end(Duel d, Conn winner) {
		String text = winner == null ? "The duel is over: a draw." : winner.hero.name + " wins the duel.";
		for (Conn f : new Conn[] { d.a, d.b }) {
			Hero h = f == d.a ? d.ha : d.hb;
			if (h.duel != d) {
				continue;
			}
			h.duel = null;
			h.typePk = f == d.a ? d.flagA : d.flagB;
			if (f.hero == h) {
				flag(f, h.typePk);
				f.send(new Out(68).b(2).u(text));
			}
		}
	}

	/**
	 * With the setting game.peer=fighter, a fighting player named Bobbin (a Peer) comes online for
	 * the start: he wears the green flag, takes up every duel he is challenged to, strikes back
	 * (Slash) at whoever hits him and gets up where he fell when he dies.
	 */
	static void fighterFromSetting(GameServer s) {
		if (!System.getProperty("game.peer", "").equals("fighter")) {
			return;
		}
		Thread t = new Thread(() -> {
			try {
				Peer p = Peer.join(s, "Bobbin");
				p.send(42, o -> o.writeByte(FLAG_B));
				while (true) {
					Peer.In m = p.received.take();
					DataInputStream in = m.reader();
					if (m.command == 68 && m.data[0] == 0) {
						in.readByte();
						String name = in.readUTF();
						p.send(68, o -> {
							o.writeByte(1);
							o.writeUTF(name);
						});
					} else if (m.command == 6) {
						short from = in.readShort();
						in.readByte();
						int n = in.readByte();
						for (int i = 0; i < n; i++) {
							short id = in.readShort();
							in.readInt();
							int hp = in.readInt();
							if (id == p.id && from != p.id) {
								Thread.sleep(hp > 0 ? 600 : 3000);
								p.send(hp > 0 ? 6 : 31, o -> {
									if (hp > 0) {
										o.writeByte(0);
										o.writeByte(1);
										o.writeShort(from);
									} else {
										o.writeByte(1);
									}
								});
							}
						}
					}
				}
			} catch (Exception e) {
				GameServer.log("peer: " + e);
			}
		}, "peer");
		t.setDaemon(true);
		t.start();
	}

	/**
	 * The duels' timer (Fight's): a duel runs out as a draw; one whose fighter has gone (logged
	 * out, another map) is won by the other.
	 */
	static void tick(GameServer s, long now) {
		for (Conn c : new java.util.ArrayList<>(s.conns)) {
			Duel d = c.hero == null ? null : c.hero.duel;
			if (d == null) {
				continue;
			}
			Conn other = d.a == c ? d.b : d.a;
			Hero o = d.a == c ? d.hb : d.ha;
			if (other.hero != o || o.duel != d || o.map != c.hero.map || !s.conns.contains(other)) {
				end(d, c);
			} else if (now >= d.end && d.a == c) {
				end(d, null);
			}
		}
	}
}
