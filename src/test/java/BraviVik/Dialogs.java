package BraviVik;

import CLib.mVector;

import Main.GameCanvas;

/** Test helper: the text of the dialog the game shows, and the buttons of a choice dialog. */
public class Dialogs {

	public static String text() {
		MainDialog d = GameCanvas.currentDialog != null ? GameCanvas.currentDialog : GameCanvas.subDialog;
		return d == null || d.strinfo == null ? null : String.join(" ", d.strinfo);
	}

	/** The lines of the chat box's tab of that name (none while there is no such tab). */
	public static mVector chatLines(String tab) {
		for (int i = 0; i < GameCanvas.msgchat.vecTab.size(); i++) {
			MsgChat.ChatTab t = (MsgChat.ChatTab) GameCanvas.msgchat.vecTab.elementAt(i);
			if (t.name.equals(tab)) {
				return t.vecLine;
			}
		}
		return new mVector();
	}

	/** The buttons of the choice dialog shown (MsgDialog's SELECT), none for another dialog. */
	public static mVector choices() {
		MainDialog d = GameCanvas.currentDialog;
		return d instanceof MsgDialog && ((MsgDialog) d).vecCmd != null ? ((MsgDialog) d).vecCmd : new mVector();
	}

	/**
	 * Where row i of a settings dialog (volume, auto; the sub dialog of auto buff) is tapped: its
	 * right third steps it up.
	 */
	public static int[] row(int i) {
		MsgDialog d = (MsgDialog) (GameCanvas.currentDialog != null ? GameCanvas.currentDialog : GameCanvas.subDialog);
		return new int[] { d.xDia + d.wDia - 20, d.yDia + GameCanvas.hCommand + 6 + i * d.hRow + d.hRow / 2 };
	}

	/** The middle of the button of the settings tab shown whose caption holds part (null: none). */
	public static int[] configButton(String part) {
		TabConfig tab = (TabConfig) GameCanvas.AllInfo.VecTabScreen.elementAt(GameCanvas.AllInfo.selectTab);
		for (int i = 0; i < tab.vecCmd.size(); i++) {
			iCommand c = (iCommand) tab.vecCmd.elementAt(i);
			if (c.caption.contains(part)) {
				return new int[] { c.xCmd + c.wimgCmd / 2, c.yCmd + c.himgCmd / 2 };
			}
		}
		return null;
	}

	/** Field i of the form shown (an InputDialog with several fields). */
	public static CLib.TField formField(int i) {
		return ((InputDialog) GameCanvas.subDialog).mtfInput[i];
	}

	/** Where the row of member i of the party box (GameCanvas's sub-dialog) is tapped. */
	public static int[] partyRow(int i) {
		MsgDialog d = (MsgDialog) GameCanvas.subDialog;
		return new int[] { d.xDia + d.wDia / 2, d.yDia + GameCanvas.hCommand + 6 + i * d.hRow + d.hRow / 2 };
	}

	/** The left button of the dialog or sub dialog shown (the one that keeps) or its only one. */
	public static iCommand ok() {
		MainDialog d = GameCanvas.currentDialog != null ? GameCanvas.currentDialog : GameCanvas.subDialog;
		return d.left != null ? d.left : d.center;
	}

	/** The middle of the tutorial's popup (MsgDialog HELP) shown, whose tap goes on; null if none. */
	public static int[] helpBox() {
		MainDialog d = GameCanvas.currentDialog;
		return d == null ? null : new int[] { d.xDia + d.wDia / 2, d.yDia - d.hDia / 2 };
	}

	/** The quest tab shown (TabQuest). */
	static TabQuest questTab() {
		return (TabQuest) GameCanvas.AllInfo.VecTabScreen.elementAt(GameCanvas.AllInfo.selectTab);
	}

	/** The middle of row i of the quest tab's quests in progress (main quests, under their title). */
	public static int[] questRow(int i) {
		TabQuest t = questTab();
		return new int[] { t.xBegin + MainTabNew.wblack / 2,
				t.yBegin + 4 + t.HQuest * (i + 1) + t.HQuest / 2 - GameScreen.MainScreen.cameraSub.yCam };
	}

	/** The quest the quest tab's side panel shows: its name and lines, null for none. */
	public static String questPanel() {
		TabQuest t = questTab();
		return t.name == null ? null : t.name + ": " + String.join(" ", t.mContent);
	}

	/** The quest tab's button that cancels the quest selected. */
	public static iCommand questCancel() {
		return questTab().cmdCancle;
	}

	/** The middle of the quest tab's "view map" button (TabQuest), in screen coordinates. */
	public static int[] viewMapButton() {
		TabQuest t = (TabQuest) GameCanvas.AllInfo.VecTabScreen.elementAt(GameCanvas.AllInfo.selectTab);
		return new int[] { t.xMap + 48, t.yMap - GameScreen.MainScreen.cameraSub.yCam + 8 };
	}
}
