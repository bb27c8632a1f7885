package BraviVik;

import Main.GameCanvas;

/** Test helper: the text of the dialog the game shows. */
public class Dialogs {

	public static String text() {
		MainDialog d = GameCanvas.currentDialog != null ? GameCanvas.currentDialog : GameCanvas.subDialog;
		return d == null || d.strinfo == null ? null : String.join(" ", d.strinfo);
	}
}
