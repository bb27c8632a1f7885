package BraviVik;

import java.lang.reflect.Field;

import GameScreen.MainScreen;

/**
 * Test helper: where a player taps on the forge's tab (TabRebuildItem), the event's tab
 * (TabEvent) and the lottery's tab (TabLottery), whose buttons and cups the tabs keep to
 * themselves.
 */
public class Forges {

	/** The forge's own button (upgrade, transfer, combine...). */
	public static iCommand doButton(TabRebuildItem tab) {
		return tab.cmdDo;
	}

	/** The middle of gift i of the event's tab, as it scrolls now. */
	public static int[] gift(TabEvent tab, int i) {
		return new int[] { TabEvent.XYpaint[i][0], TabEvent.XYpaint[i][1] - MainScreen.cameraSub.yCam + tab.sizeKill / 2 };
	}

	public static iCommand receive(TabEvent tab) {
		return tab.cmdNhanthuong;
	}

	/** A command of the lottery's tab: "cmdGetItem", "cmdStartDraw", "cmdRepick", "cmdContinue". */
	public static iCommand lottery(String name) {
		return (iCommand) field(name, null);
	}

	/** The middle of prize i of the lottery's tab (before the draw). */
	public static int[] prize(TabLottery tab, int i) {
		int w = MainTabNew.wOneItem, numW = (Integer) field("numW", tab);
		return new int[] { tab.xBegin + w / 2 + i % numW * w, tab.yBegin + w / 2 + i / numW * w - MainScreen.cameraSub.yCam };
	}

	/** The lines of the wheel's information (Info_Quayso) and its chance bar's per cent. */
	public static String[] wheel(Info_Quayso d) {
		return (String[]) field(Info_Quayso.class, "infopaint", d);
	}

	public static iCommand close(Info_Quayso d) {
		return d.cmdClose;
	}

	public static int wheelChance(Info_Quayso d) {
		return (Integer) field(Info_Quayso.class, "percenWin", d);
	}

	/** The middle of cup i of the lottery's tab. */
	public static int[] cup(TabLottery tab, int i) {
		Model.Vector2 v = ((Model.Vector2[]) field("fixPosArray", tab))[i];
		return new int[] { (int) v.x, (int) v.y };
	}

	/** The cup the prize is under, as the server last said (-1 while hidden). */
	public static int luckyCup() {
		return (Byte) field("luckyNumber", null);
	}

	/** Whether the cups have stopped and one may be picked. */
	public static boolean canPick(TabLottery tab) {
		return (Boolean) field("endDraw", tab);
	}

	static Object field(String name, Object of) {
		return field(TabLottery.class, name, of);
	}

	static Object field(Class<?> c, String name, Object of) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(of);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
