package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Quests in the game-server stand-in: the quests the NPCs give (FirstQuest's among them), each
 * character's progress and the four lists the client keeps (onReceiveInfoQuest, 52). An NPC offers
 * its quests once the character has talked to it (getlist_from_npc, 23) and has handed in the
 * quest before; a quest taken (quest 52, action 0) counts the monsters of its goals that the
 * character beats (Fight reports each kill; 52 1 gives the counts); once its goals are met (a
 * message to take has none) it is handed in to its NPC (action 1) for its XP and coin; a quest
 * cancelled (action 2) is offered again. A character entering the world gets its lists, and
 * Help_From_Server (64) tells it what to do next.
 */
class Quests {

	/** MainQuest.typeQuest: monsters to beat (each goal a monster kind), a message to take. */
	static final byte KILL = 1, TALK = 2;
	/** The actions of quest (52). */
	static final byte TAKE = 0, HAND_IN = 1, CANCEL = 2;
	/** The map of the NPCs that give quests. */
	static final int MAP = 0;
	/** The quest of the wounded guard (Npcs heals him when it is handed in) and the guard's. */
	static final int GUARD_QUEST = 2, PUFFBALLS = 3;

	/** A quest: the NPC that offers it and the one it is handed in to, its texts, goals, reward. */
	static class Quest {
		final int id, from, to;
		final boolean main;
		final String name;
		final byte type;
		/** What the NPC says offering it, what it says taking it back, the short description. */
		String talk, thanks, detail;
		/** Goals: the monster kind each counts and how many it needs. */
		int[] goals = {}, needed = {};
		/** The lines the quest log shows under it once it is done. */
		String[] help = {};
		/** The quest to hand in before this one is offered (-1 none). */
		int before = -1;
		int xp, coin;

		Quest(int id, boolean main, String name, int from, int to, byte type) {
			this.id = id;
			this.main = main;
			this.name = name;
			this.from = from;
			this.to = to;
			this.type = type;
		}
	}

	/** A quest a character has taken: how far each goal has got, and whether it was handed in. */
	static class Progress {
		final Quest quest;
		final short[] got;
		boolean done;

		Progress(Quest quest) {
			this.quest = quest;
			got = new short[quest.goals.length];
		}

		boolean complete() {
			for (int i = 0; i < got.length; i++) {
				if (got[i] < quest.needed[i]) {
					return false;
				}
			}
			return true;
		}
	}

	static final List<Quest> ALL = List.of(FirstQuest.quest(), guard(), puffballs());

	/** The Elder's second quest: an HP potion for the guard, whom the slimes hurt. */
	static Quest guard() {
		Quest q = new Quest(GUARD_QUEST, true, "The wounded guard", FirstQuest.ELDER, -Npcs.GUARD, TALK);
		q.before = FirstQuest.ID;
		q.talk = "The guard at the watch post fought the slimes and was hurt. Take him an HP potion, will you?";
		q.detail = "Take an HP potion to the guard at the watch post.";
		q.thanks = "A potion from the Elder? Thank you, I feel better already.";
		q.help = new String[] { "The watch post is east of the Merchant." };
		q.xp = 40;
		q.coin = 50;
		return q;
	}

	/** The guard's side quest: the puffball of the meadow's south-east. */
	static Quest puffballs() {
		Quest q = new Quest(PUFFBALLS, false, "The puffball", -Npcs.GUARD, -Npcs.GUARD, KILL);
		q.talk = "A puffball sits in the south-east of the meadow. Beat it before it blows up on somebody.";
		q.detail = "Beat the puffball in the south-east of the meadow, then see the guard.";
		q.thanks = "Gone with a bang? Well done. Here, from the watch's purse.";
		q.goals = new int[] { 2 };
		q.needed = new int[] { 1 };
		q.help = new String[] { "Hit it from afar: it blows up once it is half beaten." };
		q.xp = 30;
		q.coin = 80;
		return q;
	}

	static void register(GameServer s) {
		s.on(23, Quests::talk);
		s.on(52, Quests::quest);
		s.on(13, Quests::entered);
	}

	static Quest byId(int id) {
		for (Quest q : ALL) {
			if (q.id == id) {
				return q;
			}
		}
		return null;
	}

	/** The NPC id of a talk: the guard is asked for by his picture id or by the client's id for him. */
	static int npcId(int asked) {
		return asked == Npcs.GUARD ? -Npcs.GUARD : asked;
	}

	static boolean givesOrTakes(int npc) {
		for (Quest q : ALL) {
			if (q.from == npc || q.to == npc) {
				return true;
			}
		}
		return false;
	}

	/** Whether h is offered q: not taken, its NPC met, the quest before handed in. */
	static boolean offered(Hero h, Quest q) {
		if (h.quests.containsKey(q.id) || !h.met.contains(q.from)) {
			return false;
		}
		Progress before = h.quests.get(q.before);
		return q.before < 0 || before != null && before.done;
	}

	// 23 getlist_from_npc: byte NPC id; an NPC that gives or takes quests answers with the lists
	// (52), which now hold the quests it offers
	static void talk(Conn c, DataInputStream in) throws IOException {
		int npc = npcId(in.readByte());
		Hero h = c.hero;
		if (h == null || h.map != MAP || !givesOrTakes(npc)) {
			return;
		}
		h.met.add(npc);
		c.send(lists(h));
	}

	// 52 quest: short id, byte action (0 take, 1 hand in, 2 cancel), byte main (0) or side (1);
	// answered by the lists (52); handing in gives the quest's coin (3) and XP (30), with a notice
	// (53); a hand-in that is not done yet is refused by a message (-32)
	static void quest(Conn c, DataInputStream in) throws IOException {
		short id = in.readShort();
		byte action = in.readByte();
		Hero h = c.hero;
		Quest q = byId(id);
		if (h == null || q == null) {
			return;
		}
		Progress p = h.quests.get(q.id);
		if (action == TAKE && p == null && offered(h, q)) {
			h.quests.put(q.id, new Progress(q));
		} else if (action == CANCEL && p != null && !p.done) {
			h.quests.remove(q.id);
		} else if (action == HAND_IN && p != null && !p.done) {
			if (!p.complete()) {
				c.send(Social.say("Not done yet. " + q.detail));
				return;
			}
			if (q.id == GUARD_QUEST && !Npcs.heal(c)) {
				return;
			}
			p.done = true;
			h.coin += q.coin;
			c.send(Entry.mainCharInfo(h));
			Fight.gainXp(c, q.xp);
			// 53 InfoEasyFromServer: UTF text
			c.send(new Out(53).u(q.name + " done: " + q.xp + " XP and " + q.coin + " coin."));
		} else {
			return;
		}
		c.send(lists(h));
	}

	// 13 select_char: the character entering the world gets its quest lists (52)
	static void entered(Conn c, DataInputStream in) throws IOException {
		if (c.hero != null) {
			c.send(lists(c.hero));
		}
	}

	/**
	 * A monster of that kind beaten by c's character: each quest it has taken that counts the kind
	 * goes on (52 1: short id, byte n, n x short got); one whose goals are now met moves to the
	 * quests to hand in (the lists, 52).
	 */
	static void killed(Conn c, int kind) {
		Hero h = c.hero;
		boolean complete = false;
		for (Progress p : h.quests.values()) {
			Quest q = p.quest;
			boolean counted = false;
			for (int i = 0; i < q.goals.length && !p.done && q.type == KILL; i++) {
				if (q.goals[i] == kind && p.got[i] < q.needed[i]) {
					p.got[i]++;
					counted = true;
				}
			}
			if (counted) {
				Out m = new Out(52).b(1).s(q.id).b(p.got.length);
				for (short got : p.got) {
					m.s(got);
				}
				c.send(m);
				complete |= p.complete();
			}
		}
		if (complete) {
			c.send(lists(h));
		}
	}

	// 52 onReceiveInfoQuest 0: four lists (offered, to hand in, main in progress, side in
	// progress), each byte n, n x quest (short id, boolean main, UTF name, short NPC from,
	// short NPC to, byte typeQuest, UTF talk, UTF detail, byte n, n x (short goal id, short got,
	// short needed), byte n, n x UTF help line)
	static Out lists(Hero h) {
		List<List<Quest>> lists = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
		for (Quest q : ALL) {
			Progress p = h.quests.get(q.id);
			if (p == null) {
				if (offered(h, q)) {
					lists.get(0).add(q);
				}
			} else if (!p.done) {
				lists.get(p.complete() ? 1 : q.main ? 2 : 3).add(q);
			}
		}
		Out m = new Out(52).b(0);
		for (int l = 0; l < lists.size(); l++) {
			m.b(lists.get(l).size());
			for (Quest q : lists.get(l)) {
				Progress p = h.quests.get(q.id);
				m.s(q.id).z(q.main).u(q.name).s(q.from).s(q.to).b(q.type).u(l == 1 ? q.thanks : q.talk).u(q.detail)
						.b(q.goals.length);
				for (int i = 0; i < q.goals.length; i++) {
					m.s(q.goals[i]).s(p == null ? 0 : p.got[i]).s(q.needed[i]);
				}
				m.b(q.help.length);
				for (String line : q.help) {
					m.u(line);
				}
			}
		}
		return m;
	}

	/**
	 * 64 Help_From_Server: byte step, byte n, n x UTF line: what the character does next, by its
	 * first main quest not handed in: 1 talk to the NPC that offers it, 2 do it (its counts so
	 * far), 3 hand it in; 0 every main quest is done.
	 */
	static Out help(World w, Hero h) {
		List<String> lines = new ArrayList<>();
		int step = 0;
		for (Quest q : ALL) {
			Progress p = h.quests.get(q.id);
			if (!q.main || p != null && p.done) {
				continue;
			}
			if (p == null) {
				step = 1;
				lines.add("Talk to the " + npcName(w, q.from) + ": he has a quest for you, " + q.name + ".");
			} else if (!p.complete()) {
				step = 2;
				lines.add(q.detail);
				for (int i = 0; i < q.goals.length; i++) {
					lines.add(w.kind(q.goals[i]).name + ": " + p.got[i] + "/" + q.needed[i]);
				}
			} else {
				step = 3;
				lines.add(q.name + " is done: see the " + npcName(w, q.to) + ".");
			}
			break;
		}
		if (step == 0) {
			lines.add("You have done every quest of the meadow.");
		}
		Out m = new Out(64).b(step).b(lines.size());
		for (String line : lines) {
			m.u(line);
		}
		return m;
	}

	/** The name of a quest's NPC, in lower case after "the". */
	static String npcName(World w, int npc) {
		if (npc == -Npcs.GUARD) {
			return "guard";
		}
		for (GameMap.Npc n : w.maps.get(MAP).npcs) {
			if (n.id == npc) {
				return n.maker.toLowerCase();
			}
		}
		return "?";
	}
}
