package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Friends and parties. Friend (35): asking to befriend someone (it waits in their inbox),
 * accepting, taking a friend off the list, and the list with who is online. Party (48): making a
 * party, inviting a player (it waits in their inbox), accepting, putting a member out, leaving
 * and breaking up; every member is told who is in it.
 */
class Social {

	/** At most this many in a party, as Info_Other_Player offers inviting. */
	static final int PARTY_MAX = 5;

	/** A party: its members, the leader first, and the players invited to it. */
	static class Party {
		final List<Hero> members = new ArrayList<>();
		final Set<Hero> invited = new HashSet<>();
	}

	static void register(GameServer s) {
		s.on(35, Social::friend);
		s.on(48, Social::party);
	}

	/**
	 * With the setting game.peer=friend, a friendly player named Bobbin (a Peer) comes online for
	 * the start: it accepts every friend ask and party invitation, answers the private and party
	 * lines it gets, and asks to join the clan whose tag it sees first beside it.
	 */
	static void friendFromSetting(GameServer s) {
		if (!System.getProperty("game.peer", "").equals("friend")) {
			return;
		}
		Thread t = new Thread(() -> {
			try {
				Peer p = Peer.join(s, "Bobbin");
				boolean asked = false;
				while (true) {
					Peer.In m = p.received.take();
					DataInputStream in = m.reader();
					byte type = m.data.length > 0 ? in.readByte() : -1;
					if (m.command == 35 && type == 0 || m.command == 48 && type == 1) {
						String name = in.readUTF();
						p.send(m.command, o -> {
							o.writeByte(m.command == 35 ? 1 : 2);
							o.writeUTF(name);
						});
					} else if (m.command == 34 && type != Chat.CLAN) {
						String from = in.readUTF();
						p.send(34, o -> {
							o.writeUTF(type == Chat.PARTY ? Chat.PARTY_TAB.get(1) : from);
							o.writeUTF("Hello, " + from + "!");
						});
					} else if (m.command == 69 && type == Clans.TAG && !asked) {
						in.readShort();
						int clan = in.readInt();
						if (clan >= 0) {
							asked = true;
							p.send(69, o -> {
								o.writeByte(Clans.ASK);
								o.writeInt(clan);
							});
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

	/** The connection playing h, null while h is not online. */
	static Conn conn(GameServer s, Hero h) {
		for (Conn c : s.conns) {
			if (c.hero == h) {
				return c;
			}
		}
		return null;
	}

	/** -32 Dialog_server with no choices (short id -1, byte 0, UTF text, byte 0): a message box. */
	static Out say(String text) {
		return new Out(-32).s(-1).b(0).u(text).b(0);
	}

	// 35 Friend: byte type, UTF name; 0 asks name to befriend (name gets 35 0 with the asker),
	// 1 accepts the ask of name (name gets 35 1 with the one accepting), 3 takes name off the
	// list (answered by 35 3), 4 the list (answered by 35 4: byte n, n x (UTF name, boolean
	// online))
	static void friend(Conn c, DataInputStream in) throws IOException {
		byte type = in.readByte();
		String name = in.readUTF();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		if (type == 4) {
			Out m = new Out(35).b(4).b(h.friends.size());
			for (String f : h.friends) {
				Hero o = c.server.world.heroByName(f);
				m.u(o.name).z(conn(c.server, o) != null);
			}
			c.send(m);
			return;
		}
		Hero o = c.server.world.heroByName(name);
		Conn oc = o == null ? null : conn(c.server, o);
		if (type == 0) {
			if (oc == null || o == h) {
				c.send(say(name + " is not online."));
			} else if (h.friends.contains(o.name)) {
				c.send(say(o.name + " is your friend already."));
			} else {
				o.friendAsks.add(h.name);
				oc.send(new Out(35).b(0).u(h.name));
			}
		} else if (type == 1) {
			if (o == null || !h.friendAsks.remove(o.name)) {
				return;
			}
			h.friends.add(o.name);
			o.friends.add(h.name);
			if (oc != null) {
				oc.send(new Out(35).b(1).u(h.name));
			}
		} else if (type == 3) {
			if (o != null && h.friends.remove(o.name)) {
				o.friends.remove(h.name);
				c.send(new Out(35).b(3).u(o.name));
			}
		}
	}

	// 48 Party: byte type, then for 1, 2 and 3 UTF name. 0 makes a party led by the sender;
	// 1 invites name (making the party first if the sender has none); 2 accepts the invitation
	// of name; 3 (the leader) puts name out; 4 leaves; 5 (the leader) breaks the party up.
	// Answers, 48: 0 made and 2 joined: byte n, n x (UTF name, short id, byte lv, byte hair), the
	// leader first; 1 an invitation: UTF name; 3 put out and 4 left: UTF name (to every member
	// and the one gone); 5 broken up; 6 where the members are: byte n, n x (UTF name, short map,
	// short x, short y, int hp, int maxHp)
	static void party(Conn c, DataInputStream in) throws IOException {
		byte type = in.readByte();
		String name = type == 1 || type == 2 || type == 3 ? in.readUTF() : "";
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		GameServer s = c.server;
		Hero o = s.world.heroByName(name);
		Party p = h.party;
		switch (type) {
			case 0:
				if (p != null) {
					c.send(say("You are in a group already."));
				} else {
					make(c);
				}
				break;
			case 1: {
				Conn oc = o == null ? null : conn(s, o);
				if (oc == null || o == h) {
					c.send(say(name + " is not online."));
					return;
				}
				if (o.party != null) {
					c.send(say(o.name + " is in a group already."));
					return;
				}
				if (p != null && p.members.size() >= PARTY_MAX) {
					c.send(say("The group is full."));
					return;
				}
				if (p == null) {
					p = make(c);
				}
				p.invited.add(o);
				oc.send(new Out(48).b(1).u(h.name));
			}
				break;
			case 2: {
				Party to = o == null ? null : o.party;
				if (p != null || to == null || !to.invited.remove(h)) {
					return;
				}
				if (to.members.size() >= PARTY_MAX) {
					c.send(say("The group is full."));
					return;
				}
				to.members.add(h);
				h.party = to;
				send(s, to, members(to, 2));
				send(s, to, places(to));
			}
				break;
			case 3:
				if (p != null && p.members.get(0) == h && o != h && o != null && p.members.contains(o)) {
					out(s, p, o, 3);
				}
				break;
			case 4:
				if (p != null) {
					out(s, p, h, 4);
				}
				break;
			case 5:
				if (p != null && p.members.get(0) == h) {
					breakUp(s, p);
				}
				break;
		}
	}

	static Party make(Conn c) {
		Party p = new Party();
		p.members.add(c.hero);
		c.hero.party = p;
		c.send(members(p, 0));
		return p;
	}

	/** m goes out of p (3 put out, 4 left); a party left with one member breaks up. */
	static void out(GameServer s, Party p, Hero m, int type) {
		Out gone = new Out(48).b(type).u(m.name);
		send(s, p, gone);
		p.members.remove(m);
		m.party = null;
		if (p.members.size() < 2) {
			breakUp(s, p);
		}
	}

	static void breakUp(GameServer s, Party p) {
		send(s, p, new Out(48).b(5));
		for (Hero m : p.members) {
			m.party = null;
		}
		p.members.clear();
	}

	static void send(GameServer s, Party p, Out m) {
		for (Hero h : p.members) {
			Conn c = conn(s, h);
			if (c != null) {
				c.send(m);
			}
		}
	}

	static Out members(Party p, int type) {
		Out m = new Out(48).b(type).b(p.members.size());
		for (Hero h : p.members) {
			m.u(h.name).s(h.id).b(h.lv).b(h.hair);
		}
		return m;
	}

	static Out places(Party p) {
		Out m = new Out(48).b(6).b(p.members.size());
		for (Hero h : p.members) {
			m.u(h.name).s(h.map).s(h.x).s(h.y).i(h.hp).i(h.maxHp);
		}
		return m;
	}
}
