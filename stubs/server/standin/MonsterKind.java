package standin;

/** A kind of monster of the game-server stand-in, as catalogyMonster (26) sends it. */
public class MonsterKind {

	final int id;
	/** MainMonster.createMonster's typeMove: 0 walks (rows 0-1-2), 3 flies. */
	final byte typeMove;
	final String name;
	final int maxHp, lv;
	/** Its monster skill (monsterSkillInfo, 86). */
	final byte skill;
	/**
	 * Fight: how hard it strikes back and how often (ms), its skill's reach (86), the XP a kill
	 * gives, what it may drop (an item category, -1 nothing; the id; the chance in per cent), and
	 * whether it blows up (monsterDetonate, 85) once hit under half its HP.
	 */
	int attack = 5, attackMs = 1500, range = 40, xp = 10;
	int dropCat = -1, dropId, dropPercent;
	boolean detonates;

	MonsterKind(int id, int typeMove, String name, int maxHp, int lv, int skill) {
		this.id = id;
		this.typeMove = (byte) typeMove;
		this.name = name;
		this.maxHp = maxHp;
		this.lv = lv;
		this.skill = (byte) skill;
	}
}
