package BraviVik;

import CLib.mVector;

import Main.GameCanvas;

/** Test helper: the text of the dialog the game shows, and the buttons of a choice dialog. */
public class Dialogs {

	public static String text() {
		MainDialog d = GameCanvas.currentDialog != null ? GameCanvas.currentDialog : GameCanvas.subDialog;
		return d == null || d.strinfo == null ? null : String.join(" ", d.strinfo);
	}

	/** The buttons of the choice dialog shown (MsgDialog's SELECT), none for another dialog. */
	public static mVector choices() {
		MainDialog d = GameCanvas.currentDialog;
		return d instanceof MsgDialog && ((MsgDialog) d).vecCmd != null ? ((MsgDialog) d).vecCmd : new mVector();
	}
}
