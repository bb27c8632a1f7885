package GameObjects;

/**
 * Catalog entry of a monster kind as MainMonster.VecCatalogyMonSter holds it. typeMove chooses
 * the class MainMonster.createMonster builds (walking, flying, quest, box, escort cart, ...).
 */
public class CatalogyMonster {
	public int id;
	public int typeMove;
	public String name;
	public int maxHp;
	public int lv;

	public CatalogyMonster(int id, int typeMove, String name, int maxHp, int lv) {
		this.id = id;
		this.typeMove = typeMove;
		this.name = name;
		this.maxHp = maxHp;
		this.lv = lv;
	}
}
