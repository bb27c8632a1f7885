package BraviVik;

/** Test helper: where a player taps on the equipment tab (its slots, its commands) and the stats tab. */
public class Gear {

	/** The middle of equipment slot i (MainTemplateItem's I_ numbers). */
	public static int[] slot(TabMySeftNew tab, int i) {
		int w = MainTabNew.wOneItem;
		return new int[] { tab.xEquip + i % tab.numW * w + w / 2, tab.yEquip + i / tab.numW * w + w / 2 };
	}

	/** The command of that caption the equipment tab shows for its slot, or null. */
	public static iCommand command(TabMySeftNew tab, String caption) {
		for (int i = 0; i < tab.vecListCmd.size(); i++) {
			iCommand c = (iCommand) tab.vecListCmd.elementAt(i);
			if (caption.equals(c.caption)) {
				return c;
			}
		}
		return null;
	}

	/** The list a grid tab shows (a shop's goods, the bag, the chest...). */
	public static CLib.mVector items(TabShopNew tab) {
		return tab.vecShop;
	}

	/** Field i of a form of several fields. */
	public static CLib.TField field(InputDialog form, int i) {
		return form.mtfInput[i];
	}

	/** The middle of potential box i (strength, agility, health, spirit) of the stats tab. */
	public static int[] potential(TabInfoChar tab, int i) {
		int x = tab.xBegin + tab.w4 - tab.w4 / 4 + tab.xplus;
		int y = tab.yBegin + Main.GameCanvas.hText + 4 + tab.hitem * i + tab.plusTouch + 2;
		return new int[] { x + 14, y + 5 };
	}
}
