package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Skills of the game-server stand-in: the few skills of each class that the Skill_List (29)
 * carries, the first of them learnt by a new character, and spending a skill point on one
 * (Add_Base_Skill_Point type 1, 22).
 */
class Skills {

	/** Skills of each class in the list; their ids are their indexes in the class's list. */
	static final int PER_CLASS = 4;
	/**
	 * The class's buff (typeSkill 1 on oneself, Fight): half as much attack again for
	 * buffSeconds; a new character knows it.
	 */
	static final int BUFF = 3;

	static final String[][] NAMES = { { "Slash", "Cleave", "Fire Blade", "Rage" },
			{ "Stab", "Twin Cut", "Poison Edge", "Shadow" }, { "Spark", "Water Orb", "Frost", "Focus" },
			{ "Shot", "Double Shot", "Blast", "Aim" } };

	/** Levels of each skill. */
	static final int LEVELS = 3;

	static void register(GameServer s) {
		s.on(22, Skills::addPoint);
	}

	/** The character level a skill is shown from (Skill_2.lvMin): the first two from the start. */
	static int lvMin(int skill) {
		return skill < 2 || skill == BUFF ? 1 : skill * 5;
	}

	/** The MP a cast of level lv takes (Fight takes it); the first skill, the plain blow, none. */
	static int mp(int skill, int lv) {
		return skill == 0 ? 0 : 5 + skill * 3 + lv;
	}

	/** Milliseconds before the skill can be cast again (LvSkill.delay). */
	static int delay(int skill) {
		return skill == BUFF ? 10000 : 1000 + skill * 500;
	}

	/** What level lv of an attack adds to the attack stat for a hit (Fight). */
	static int power(int skill, int lv) {
		return 10 * (skill + 1) * lv;
	}

	/** How long level lv of the buff lasts, in seconds. */
	static int buffSeconds(int lv) {
		return 20 * lv;
	}

	/** The character level that level lv of a skill needs (LvSkill.LvRe): two more a level. */
	static int lvRe(int skill, int lv) {
		return lvMin(skill) + (lv - 1) * 2;
	}

	// 29 Skill_List: byte n, n x skill (byte id, UTF name, UTF detail, byte icon, byte typeSkill,
	// byte typePaint, short performDur, byte subEff, short lvMin, short range, byte typeBuff,
	// byte nLv, nLv x (byte nTarget, short lvRe, short mpLost, int timeBuff, int delay,
	// short rangeLan, info, byte perSubEff, short timeSubEff, short plusHp, short plusMp))
	static Out skillList(Hero h) {
		String[] names = NAMES[h.clazz % NAMES.length];
		Out m = new Out(29).b(PER_CLASS);
		for (int i = 0; i < PER_CLASS; i++) {
			int levels = LEVELS;
			boolean buff = i == BUFF;
			// the buff: typeSkill 1 (Skill_2.BUFF), typeBuff 1 (on oneself)
			m.b(i).u(names[i]).u(names[i] + (buff ? ": attack up by half for a while." : ": hits the target.")).b(i)
					.b(buff ? 1 : 0).b(0).s(300).b(0).s(lvMin(i)).s(60).b(buff ? 1 : 0).b(levels);
			for (int lv = 1; lv <= levels; lv++) {
				// one target, its damage as the attack stat (id 0); the buff's per cent of it
				m.b(1).s(lvRe(i, lv)).s(mp(i, lv)).i(buff ? buffSeconds(lv) : 0).i(delay(i)).s(0).b(1).b(0)
						.i(buff ? 50 : power(i, lv)).b(0).s(0).s(0).s(0);
			}
		}
		return m;
	}

	// 22 Add_Base_Skill_Point: byte doAdd (1 a skill; 0, the potentials, is not this area's),
	// byte skill id, short points. The skill takes them one level each while the character has
	// points, has reached the skill's level and that of its next level; answered by the
	// character's new numbers (3 mainCharInfo), or by a dialog saying why not (-32).
	static void addPoint(Conn c, DataInputStream in) throws IOException {
		byte doAdd = in.readByte();
		int skill = in.readByte();
		int points = in.readShort();
		Hero h = c.hero;
		if (doAdd != 1 || h == null || skill < 0 || skill >= PER_CLASS) {
			return;
		}
		String name = NAMES[h.clazz % NAMES.length][skill];
		String fail = null;
		for (int i = 0; i < points && fail == null; i++) {
			int next = h.skillLv[skill] + 1;
			if (h.skillPoints <= 0) {
				fail = "You have no skill points left.";
			} else if (h.lv < lvMin(skill)) {
				fail = name + " is learnt from level " + lvMin(skill) + ".";
			} else if (next > LEVELS) {
				fail = name + " is at its highest level.";
			} else if (h.lv < lvRe(skill, next)) {
				fail = "Level " + next + " of " + name + " needs character level " + lvRe(skill, next) + ".";
			} else {
				h.skillLv[skill]++;
				h.skillPoints--;
			}
		}
		c.send(Entry.mainCharInfo(h));
		if (fail != null) {
			c.send(message(fail));
		}
	}

	/** -32 Dialog_server with no choices: a dialog with the text and its OK. */
	static Out message(String text) {
		return new Out(-32).s(-1).b(0).u(text).b(0);
	}
}
