package BraviVik;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mImage;

import Main.GameCanvas;

import Model.AvMain;

/**
 * A speech bubble over whoever speaks (a player, an NPC, a trade partner) or a stall's sign.
 * name holds the text; updatePos puts the bubble's tail on a point, and setOff, called once a
 * frame, says when a bubble that removes itself has been shown long enough.
 */
public class PopupChat {

	/**
	 * mPopup[0] holds the four 3x3 corner pieces stacked at rows 0, 3, 6 and 9 (top-left,
	 * top-right, bottom-right, bottom-left), which MainHelp's hint bubbles use too.
	 */
	public static mImage[] mPopup = new mImage[1];

	static {
		mPopup[0] = mImage.createImage("/interface/popupchat.png");
	}

	/** Widest line, in pixels. */
	static final int W_MAX = 100;

	public String name = "";
	String[] strChat;
	public int x, y, w, h;
	/**
	 * 0 draws the tail from the bubble down to the point; 1 draws the plain box, its bottom edge
	 * 5 px above the point (the trade screen's own line, laid over its name row).
	 */
	public int indexpaint = 0;
	boolean isAutoRemove;
	int timeShow;

	public PopupChat() {
	}

	/**
	 * Wraps text to at most W_MAX pixels. With autoRemove the bubble stays about 3 s plus a
	 * little per character; without it, it stays until replaced or dropped.
	 */
	public void setChat(String text, boolean autoRemove) {
		if (text == null)
			text = "";
		name = text;
		strChat = mFont.tahoma_7_black.splitFontArray(text, W_MAX);
		w = 0;
		for (int i = 0; i < strChat.length; i++) {
			int wl = mFont.tahoma_7_black.getWidth(strChat[i]);
			if (wl > w)
				w = wl;
		}
		w += 6;
		h = strChat.length * GameCanvas.hText + 2;
		isAutoRemove = autoRemove;
		timeShow = 100 + text.length() * 2;
	}

	/**
	 * Counts one frame down; true once an auto-removed bubble has run out, so the owner drops it.
	 */
	public boolean setOff() {
		if (!isAutoRemove)
			return false;
		if (timeShow > 0)
			timeShow--;
		return timeShow <= 0;
	}

	/** (x, y) is the point the tail touches. */
	public void updatePos(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void paint(mGraphics g) {
		if (strChat == null)
			return;
		int bx = x - w / 2;
		int by = y - 5 - h;
		// Two overlapping rects give a 3 px border with notched corners, filled by the corner
		// pieces; the inner rect leaves a 1 px line, as MainHelp draws its hints.
		g.setColor(AvMain.color[0]);
		g.fillRect(bx - 3, by, w + 6, h, false);
		g.fillRect(bx, by - 3, w, h + 6, false);
		g.setColor(AvMain.color[1]);
		g.fillRect(bx - 2, by - 2, w + 4, h + 4, false);
		g.drawRegion(mPopup[0], 0, 0, 3, 3, 0, bx - 3, by - 3, 0, false);
		g.drawRegion(mPopup[0], 0, 3, 3, 3, 0, bx + w, by - 3, 0, false);
		g.drawRegion(mPopup[0], 0, 9, 3, 3, 0, bx - 3, by + h, 0, false);
		g.drawRegion(mPopup[0], 0, 6, 3, 3, 0, bx + w, by + h, 0, false);
		// The tail: three rows narrowing down to the point.
		if (indexpaint == 0) {
			for (int i = 0; i < 3; i++) {
				int ty = by + h + 3 + i;
				g.setColor(AvMain.color[0]);
				g.fillRect(x - 3 + i, ty, 7 - i * 2, 1, false);
				if (i < 2) {
					g.setColor(AvMain.color[1]);
					g.fillRect(x - 2 + i, ty, 5 - i * 2, 1, false);
				}
			}
		}
		for (int i = 0; i < strChat.length; i++) {
			mFont.tahoma_7_black.drawString(g, strChat[i], x, by + 1 + i * GameCanvas.hText, 2, false);
		}
	}
}
