package GameObjects;

import CLib.mGraphics;

/**
 * Mi Nuong, the lady players bring gifts to: a monster of the map (catalog typeMove 15) drawn from
 * its sheet like a walking monster, but she stays where she stands, shows her name, and a tap on
 * her opens her info (Player asks isMiNuong) instead of an attack.
 */
public class Minuong extends MonsterWalk {

	public Minuong(int ID, int catalogymonster, int typemonster, String name, int x, int y, int maxhp, int lv) {
		super(ID, catalogymonster, typemonster, name, x, y, maxhp, lv);
	}

	@Override
	public boolean isMiNuong() {
		return true;
	}

	@Override
	public boolean canNotMove() {
		return true;
	}

	@Override
	public void paint(mGraphics g) {
		super.paint(g);
		if (!isDie && canFocusMon) {
			paintName(g, 2);
		}
	}
}
