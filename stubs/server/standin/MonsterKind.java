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

	MonsterKind(int id, int typeMove, String name, int maxHp, int lv, int skill) {
		this.id = id;
		this.typeMove = (byte) typeMove;
		this.name = name;
		this.maxHp = maxHp;
		this.lv = lv;
		this.skill = (byte) skill;
	}
}
