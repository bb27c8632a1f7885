package BraviVik;

import CLib.mGraphics;

import Main.GameCanvas;

import Model.CRes;

/**
 * A touch scroll over a box of nITEM items of ITEM_SIZE pixels, ITEM_PER_LINE to a line: up and
 * down (styleUPDOWN) or sideways. The owner sets the box each paint with setStyle, draws its
 * content through setClip (which shifts it by the scroll cmy), and calls updateKey and updatecm
 * once a frame.
 */
public class Scroll {

	public int cmtoY, cmy, cmyLim;
	int cmvy, cmdy;
	private int cmRun;

	public int xPos, yPos, width, height;
	public int ITEM_SIZE, nITEM, ITEM_PER_LINE = 1;
	public boolean styleUPDOWN = true;

	private boolean pointerIsDowning;
	private int pointerDownFirst;
	private int[] pointerDownLast = new int[3];
	private ScrollResult result = new ScrollResult();

	public Scroll() {
	}

	/**
	 * Sets the box and what it holds. It keeps the current scroll, only brought back within the
	 * new limit, so it may be called every paint.
	 */
	public void setStyle(int nItem, int ITEM_SIZE, int xPos, int yPos, int width, int height,
			boolean styleUPDOWN, int ITEM_PER_LINE) {
		this.nITEM = nItem;
		this.ITEM_SIZE = ITEM_SIZE;
		this.xPos = xPos;
		this.yPos = yPos;
		this.width = width;
		this.height = height;
		this.styleUPDOWN = styleUPDOWN;
		this.ITEM_PER_LINE = ITEM_PER_LINE;
		int lines = (nItem + this.ITEM_PER_LINE - 1) / this.ITEM_PER_LINE;
		cmyLim = lines * ITEM_SIZE - (styleUPDOWN ? height : width);
		if (cmyLim < 0)
			cmyLim = 0;
		if (cmtoY > cmyLim)
			cmtoY = cmyLim;
	}

	/**
	 * Clips to the visible box and shifts the drawing by the scroll, so the owner draws its items
	 * at their unscrolled places.
	 */
	public void setClip(mGraphics g, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
		if (styleUPDOWN)
			g.translate(0, -cmy);
		else
			g.translate(-cmy, 0);
	}

	private int pointerPos() {
		return styleUPDOWN ? GameCanvas.py : GameCanvas.px;
	}

	/**
	 * Follows the pointer: a press in the box starts a drag that scrolls it, a quick drag flings
	 * it, and a press released without a drag is a tap (isFinish).
	 */
	public ScrollResult updateKey() {
		result.isDowning = false;
		result.isFinish = false;
		if (GameCanvas.isPointerDown) {
			if (!pointerIsDowning && GameCanvas.isPointer(xPos, yPos, width, height)) {
				for (int i = 0; i < pointerDownLast.length; i++)
					pointerDownLast[i] = pointerPos();
				pointerDownFirst = pointerPos();
				pointerIsDowning = true;
				cmRun = 0;
			} else if (pointerIsDowning) {
				int distance = pointerPos() - pointerDownLast[0];
				for (int i = pointerDownLast.length - 1; i > 0; i--)
					pointerDownLast[i] = pointerDownLast[i - 1];
				pointerDownLast[0] = pointerPos();
				cmtoY -= distance;
				if (cmtoY < 0)
					cmtoY = 0;
				if (cmtoY > cmyLim)
					cmtoY = cmyLim;
				// Past either end the content follows the finger at half speed.
				if (cmy < 0 || cmy > cmyLim)
					cmy -= distance / 2;
				else
					cmy -= distance;
			}
			result.isDowning = pointerIsDowning;
		}
		if (pointerIsDowning && !GameCanvas.isPointerDown) {
			if (CRes.abs(pointerPos() - pointerDownFirst) < 10) {
				result.isFinish = true;
			} else if (cmy >= 0 && cmy <= cmyLim) {
				int speed = (pointerPos() - pointerDownLast[0])
						+ (pointerDownLast[0] - pointerDownLast[1])
						+ (pointerDownLast[1] - pointerDownLast[2]);
				cmRun = -(speed > 10 ? 10 : speed < -10 ? -10 : 0) * 100;
			}
			pointerIsDowning = false;
		}
		return result;
	}

	/**
	 * One frame of the scroll: a fling runs and slows down, then cmy eases toward cmtoY.
	 */
	public void updatecm() {
		if (cmRun != 0 && !pointerIsDowning) {
			cmtoY += cmRun / 100;
			if (cmtoY < 0)
				cmtoY = 0;
			else if (cmtoY > cmyLim)
				cmtoY = cmyLim;
			else
				cmy = cmtoY;
			cmRun = cmRun * 9 / 10;
			if (cmRun < 100 && cmRun > -100)
				cmRun = 0;
		}
		if (cmy != cmtoY && !pointerIsDowning) {
			cmvy = cmtoY - cmy << 2;
			cmdy += cmvy;
			cmy += cmdy >> 4;
			cmdy = cmdy & 0xf;
		}
	}
}
