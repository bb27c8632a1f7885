package CLib;

import android.graphics.Canvas;

/**
 * The drawing handle TemCanvas passes to GameCanvas.paint each frame. TemCanvas.onDraw binds the
 * frame's Canvas to g with g.setCanvas before painting.
 */
public class TemGraphics {

	public Graphics g = new Graphics((Canvas) null);

	public TemGraphics() {
	}
}
