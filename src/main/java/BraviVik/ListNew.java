package BraviVik;

import Main.GameCanvas;

import Model.CRes;

/**
 * The touch camera of a scrolling list or text box: the area x, y, maxW, maxH, the scroll cmx
 * (eased toward cmtoX) and its limit cmxLim. Dragging inside the area scrolls it, a quick drag
 * flings it, and a drag past an end springs back. Unlike MainList it selects nothing: the
 * owner reads cmx (often into MainScreen.cameraSub.yCam) and hit-tests its rows itself.
 */
public class ListNew {

	public int x, y;
	public int maxW, maxH, itemH, maxSize;
	public int cmtoX, cmx, cmxLim;
	int cmvx, cmdx;
	private int cmRun;

	private boolean pointerIsDowning;
	private int pointerDownFirstY;
	private int[] pointerDownLastY = new int[3];

	public ListNew(int x, int y, int maxW, int maxH, int itemH, int maxSize, int cmxLim) {
		this.x = x;
		this.y = y;
		this.maxW = maxW;
		this.maxH = maxH;
		this.itemH = itemH;
		this.maxSize = maxSize;
		// Callers pass content height minus box height; content shorter than the box gives a
		// negative value, which means nothing to scroll.
		this.cmxLim = cmxLim < 0 ? 0 : cmxLim;
	}

	/**
	 * Follows the pointer: a press inside the area starts a drag, each move scrolls by the
	 * distance moved (half as much past either end), and the release either flings the list or
	 * sends it back inside its range.
	 */
	public void update_Pos_UP_DOWN() {
		if (GameCanvas.isPointerDown) {
			if (!pointerIsDowning && GameCanvas.isPointer(x, y, maxW, maxH)) {
				for (int i = 0; i < pointerDownLastY.length; i++)
					pointerDownLastY[i] = GameCanvas.py;
				pointerDownFirstY = GameCanvas.py;
				pointerIsDowning = true;
				// Touching a running list stops it.
				cmRun = 0;
			} else if (pointerIsDowning) {
				int distance = GameCanvas.py - pointerDownLastY[0];
				for (int i = pointerDownLastY.length - 1; i > 0; i--)
					pointerDownLastY[i] = pointerDownLastY[i - 1];
				pointerDownLastY[0] = GameCanvas.py;
				cmtoX -= distance;
				if (cmtoX < 0)
					cmtoX = 0;
				if (cmtoX > cmxLim)
					cmtoX = cmxLim;
				if (cmx < 0 || cmx > cmxLim)
					cmx -= distance / 2;
				else
					cmx -= distance;
			}
		}
		if (pointerIsDowning && !GameCanvas.isPointerDown) {
			if (CRes.abs(GameCanvas.py - pointerDownFirstY) >= 20) {
				if (cmx < 0)
					cmtoX = 0;
				else if (cmx > cmxLim)
					cmtoX = cmxLim;
				else {
					// Speed over the last three samples; a fast drag keeps the list running at 10
					// px a frame against the drag, slowing down in moveCamera.
					int speed = (GameCanvas.py - pointerDownLastY[0])
							+ (pointerDownLastY[0] - pointerDownLastY[1])
							+ (pointerDownLastY[1] - pointerDownLastY[2]);
					cmRun = -(speed > 10 ? 10 : speed < -10 ? -10 : 0) * 100;
				}
			}
			pointerIsDowning = false;
		}
	}

	/**
	 * One frame of the flight: a fling runs and slows down, then cmx eases toward cmtoX.
	 */
	public void moveCamera() {
		if (cmRun != 0 && !pointerIsDowning) {
			cmtoX += cmRun / 100;
			if (cmtoX < 0)
				cmtoX = 0;
			else if (cmtoX > cmxLim)
				cmtoX = cmxLim;
			else
				cmx = cmtoX;
			// cmRun holds hundredths of a pixel; it loses a tenth each frame.
			cmRun = cmRun * 9 / 10;
			if (cmRun < 100 && cmRun > -100)
				cmRun = 0;
		}
		if (cmx != cmtoX && !pointerIsDowning) {
			cmvx = cmtoX - cmx << 2;
			cmdx += cmvx;
			cmx += cmdx >> 4;
			cmdx = cmdx & 0xf;
		}
	}
}
