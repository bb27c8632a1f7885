package BraviVik;

import CLib.mVector;

import GameScreen.MainScreen;

import Main.GameCanvas;

import Model.Menu2;

/** Test helper: where a player taps on the tab screens and the menus they open. */
public class Tabs {

	/** The middle of tab i of the tab column. */
	public static int[] tab(int i) {
		MainTabNew t = MainTabNew.gI();
		int w = MainTabNew.wOneItem;
		return new int[] { t.xTab + (w + MainTabNew.wOne5 * 2) / 2, t.yTab + GameCanvas.h / 5 + w * i + w / 2 };
	}

	/** The middle of skill i of the skills tab. */
	public static int[] skill(TabSkillsNew tab, int i) {
		return new int[] { tab.XYpaint[i][0], tab.XYpaint[i][1] - MainScreen.cameraSub.yCam + tab.sizeKill / 2 };
	}

	/** The middle of cell i of an item grid. */
	public static int[] cell(TabShopNew tab, int i) {
		int w = MainTabNew.wOneItem;
		return new int[] { tab.xBegin + i % tab.numW * w + w / 2, tab.yBegin + i / tab.numW * w + w / 2 - MainScreen.cameraSub.yCam };
	}

	/** The command of that caption among those the tab shows for its selection, or null. */
	public static iCommand command(MainTabNew tab, String caption) {
		mVector cmds = tab instanceof TabSkillsNew ? ((TabSkillsNew) tab).vecListCmd : ((TabShopNew) tab).vecListCmd;
		for (int i = 0; cmds != null && i < cmds.size(); i++) {
			iCommand c = (iCommand) cmds.elementAt(i);
			if (caption.equals(c.caption)) {
				return c;
			}
		}
		return null;
	}

	/** The middle of row i of the menu shown. */
	public static int[] menuRow(int i) {
		Menu2 m = GameCanvas.menu2;
		return new int[] { m.menuX + m.w / 2, m.menuY + i * m.menuW + m.menuW / 2 - Menu2.cmx };
	}
}
