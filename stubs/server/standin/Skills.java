package standin;

/**
 * Skills of the game-server stand-in: the few skills of each class that the Skill_List (29)
 * carries, the first of them learnt by a new character.
 */
class Skills {

	/** Skills of each class in the list; their ids are their indexes in the class's list. */
	static final int PER_CLASS = 3;

	static final String[][] NAMES = { { "Slash", "Cleave", "Fire Blade" }, { "Stab", "Twin Cut", "Poison Edge" },
			{ "Spark", "Water Orb", "Frost" }, { "Shot", "Double Shot", "Blast" } };

	// 29 Skill_List: byte n, n x skill (byte id, UTF name, UTF detail, byte icon, byte typeSkill,
	// byte typePaint, short performDur, byte subEff, short lvMin, short range, byte typeBuff,
	// byte nLv, nLv x (byte nTarget, short lvRe, short mpLost, int timeBuff, int delay,
	// short rangeLan, info, byte perSubEff, short timeSubEff, short plusHp, short plusMp))
	static Out skillList(Hero h) {
		String[] names = NAMES[h.clazz % NAMES.length];
		Out m = new Out(29).b(PER_CLASS);
		for (int i = 0; i < PER_CLASS; i++) {
			int levels = 3;
			m.b(i).u(names[i]).u(names[i] + ": hits the target.").b(i).b(0).b(0).s(300).b(0).s(i * 5 + 1).s(60)
					.b(0).b(levels);
			for (int lv = 1; lv <= levels; lv++) {
				// one target, its damage as the attack stat (id 0)
				m.b(1).s(i * 5 + lv).s(5 + i * 3 + lv).i(0).i(1000 + i * 500).s(0).b(1).b(0).i(10 * (i + 1) * lv)
						.b(0).s(0).s(0).s(0);
			}
		}
		return m;
	}
}
