package BraviVik;

import CLib.mFont;
import CLib.mGraphics;

import Main.GameCanvas;

/**
 * Text that types itself out, a few letters a frame: an NPC's talk in Menu2 and the dialogue
 * pages of the intro story. A text is a chain of steps (parts split at a blank line);
 * dlgChainInfo holds the wrapped lines of the current step, null when no chain runs.
 */
public class RunWord {

	/** Letters added to the shown part of the step each frame. */
	static final int SPEED = 2;

	public String[] dlgChainInfo;
	String[] steps;
	int indexStep;
	int xText, yText, wText;
	mFont fontText;
	/** Letters of the current step shown so far. */
	int nShow;
	int nTotal;

	public RunWord() {
	}

	/**
	 * Starts the chain of text at step indexStep, to be drawn from (x, y) wrapped at w with font.
	 */
	public void startDialogChain(String text, int indexStep, int x, int y, int w, mFont font) {
		if (text == null)
			text = "";
		steps = mFont.split(text, "\n\n");
		xText = x;
		yText = y;
		wText = w;
		fontText = font;
		if (indexStep < 0 || indexStep >= steps.length)
			indexStep = 0;
		setStep(indexStep);
	}

	void setStep(int index) {
		indexStep = index;
		dlgChainInfo = fontText.splitFontArray(steps[index], wText);
		nTotal = 0;
		for (int i = 0; i < dlgChainInfo.length; i++)
			nTotal += dlgChainInfo[i].length();
		nShow = 0;
	}

	/** Types the next letters of the current step. */
	public void updateDlg() {
		if (dlgChainInfo != null && nShow < nTotal) {
			nShow += SPEED;
			if (nShow > nTotal)
				nShow = nTotal;
		}
	}

	/**
	 * True once the current step is typed out in full (or no chain runs).
	 */
	public boolean checkDlgStep() {
		return dlgChainInfo == null || nShow >= nTotal;
	}

	/**
	 * The player's "next": a step still typing is shown whole at once; a whole step gives way to
	 * the next one. True when there is no next step, that is when the chain is over.
	 */
	public boolean nextDlgStep() {
		if (dlgChainInfo == null)
			return true;
		if (nShow < nTotal) {
			nShow = nTotal;
			return false;
		}
		if (indexStep + 1 < steps.length) {
			setStep(indexStep + 1);
			return false;
		}
		return true;
	}

	public void paintText(mGraphics g) {
		paintText(g, 0);
	}

	/**
	 * Draws the typed part of the current step, line by line. anchor 0 starts each line at x,
	 * 2 centres it in the width w.
	 */
	public void paintText(mGraphics g, int anchor) {
		if (dlgChainInfo == null)
			return;
		int left = nShow;
		int x = anchor == 2 ? xText + wText / 2 : xText;
		for (int i = 0; i < dlgChainInfo.length && left > 0; i++) {
			String line = dlgChainInfo[i];
			if (line.length() > left)
				line = line.substring(0, left);
			left -= dlgChainInfo[i].length();
			fontText.drawString(g, line, x, yText + i * GameCanvas.hText, anchor, false);
		}
	}
}
