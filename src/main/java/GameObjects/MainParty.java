/*
 * Keeps the local party roster as a list of ObjectParty entries, seeded with the leader when
 * constructed. removeObj only flags an entry, and the list is pruned in update, which also empties
 * it when isClear is set. setIsParty and setObjParty mark players on screen as party members when
 * their names match a roster entry.
 */
package GameObjects;

import CLib.mVector;

import GameScreen.GameScreen_2;

public class MainParty {
	/**
	 * Entries are matched by name with compareTo, so matching is exact and case-sensitive, and
	 * duplicate names are not rejected.
	 */
	public mVector vecPartys = new mVector("MainParty vecPartys");
	// Xóa sạch nhóm
	public boolean isClear = false;
	public String nameMain = "";

	/**
	 * A new party always starts with exactly one entry, the leader.
	 */
	public MainParty(String name, short ID, byte level, byte hair) {
		nameMain = name;
		vecPartys.removeAllElements();
		isClear = false;
		addObjParty(name, ID, level, hair);
	}

	public void addObjParty(String name, short ID, byte level, byte hair) {
		ObjectParty pt = new ObjectParty(name, ID, level, hair);
		// Placeholder hp and maxhp of 10 are kept until setPos supplies real values for this
		// member.
		pt.maxhp = 10;
		pt.hp = 10;
		vecPartys.addElement(pt);

	}

	/**
	 * Only the first entry with that name is flagged, and it stays in the list until the next
	 * update call.
	 */
	public void removeObj(String name) {
		for (int i = 0; i < vecPartys.size(); i++) {
			ObjectParty pt = (ObjectParty) vecPartys.elementAt(i);
			if (pt.name.compareTo(name) == 0) {
				pt.isRemove = true;
				break;
			}
		}
	}

	/**
	 * Every ischeck is reset first so each roster entry can match at most one player per pass;
	 * with two players sharing a member's name, only the first found gets isParty true. Players
	 * whose typeObject is not 0, and the local player, are skipped.
	 */
	public void setIsParty() {
		for (int i = 0; i < vecPartys.size(); i++) {
			ObjectParty pt = (ObjectParty) vecPartys.elementAt(i);
			pt.ischeck = false;

		}
		for (int j = 0; j < GameScreen_2.Vecplayers.size(); j++) {
			MainObject obj1 = (MainObject) GameScreen_2.Vecplayers.elementAt(j);
			if (obj1.typeObject != 0 || obj1 == GameScreen_2.player)
				continue;
			obj1.isParty = false;
			for (int i = 0; i < vecPartys.size(); i++) {
				ObjectParty pt = (ObjectParty) vecPartys.elementAt(i);
				if (!pt.ischeck && pt.name.compareTo(obj1.name) == 0) {
					obj1.isParty = true;
					pt.ischeck = true;
					break;
				}
			}
		}
	}

	/**
	 * Only ever sets isParty to true and never clears it when no entry matches.
	 */
	public void setObjParty(MainObject obj) {
		for (int i = 0; i < vecPartys.size(); i++) {
			ObjectParty pt = (ObjectParty) vecPartys.elementAt(i);
			if (pt.name.compareTo(obj.name) == 0) {
				obj.isParty = true;
				break;
			}
		}
		return;
	}

	public void setPos(String name, int x, int y, int hp, int maxhp) {
		for (int i = 0; i < vecPartys.size(); i++) {
			ObjectParty pt = (ObjectParty) vecPartys.elementAt(i);
			if (pt.name.compareTo(name) == 0) {
				pt.x = x;
				pt.y = y;
				// hp is capped at maxhp: hp 120 with maxhp 100 stores 100.
				pt.hp = hp > maxhp ? maxhp : hp;
				pt.maxhp = maxhp;
				return;
			}
		}
	}

	public boolean update() {
		// isClear is not reset here, so while it stays set every call empties the list and returns
		// true.
		if (isClear) {
			vecPartys.removeAllElements();
			return true;
		}
		for (int i = 0; i < vecPartys.size(); i++) {
			ObjectParty pt = (ObjectParty) vecPartys.elementAt(i);
			if (pt.isRemove) {
				vecPartys.removeElement(pt);
				// Steps back after a removal so the element shifted into slot i is not skipped.
				i--;
			}
		}
		return false;
	}

}
