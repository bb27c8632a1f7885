/*
 * Wraps a Graphics and multiplies every position and size by the static zoomLevel before
 * forwarding, so callers draw in unzoomed units. getTranslateX and getTranslateY divide back by
 * zoomLevel. Clipping by ClipRec, saveCanvas, restoreCanvas, resetTransAndroid and
 * translateAndroid act only when TemMidlet.IS_ANDROID_9 is set. drawLine and drawRect repeat
 * strokes at small offsets so outlines thicken as zoom grows. fillRecAlpla shades a map-sized area
 * except one rectangle.
 */
package CLib;

import Main.GameCanvas;

import android.graphics.Paint;

import com.fensadex.knightageindo.TemMidlet;

public class mGraphics {

	public static final int SOLID = 0;
	public static final int DOTTED = 1;
	public static final boolean isTrue = true;
	public static final boolean isFalse = false;
	/**
	 * Shared by all instances and read by TemFont, so changing it rescales text and every later
	 * draw call.
	 */
	public static int zoomLevel = 1;
	public Graphics g;

	public static final int VCENTER = 0x02;
	public static final int HCENTER = 0x01;
	public static final int BASELINE = 0x40;
	public static final int BOTTOM = 0x20;
	public static final int TOP = 0x10;
	public static final int LEFT = 0x04;
	public static final int RIGHT = 0x08;

	/**
	 * Canvas.clipRect takes right and bottom edges, so width and height are added to the origin.
	 * With zoom 2, (10, 5, 20, 10) becomes clipRect(20, 10, 60, 30).
	 */
	public void ClipRec(int x, int y, int width, int height) {
		if (TemMidlet.IS_ANDROID_9) {
			int x0 = x * zoomLevel;
			int y0 = y * zoomLevel;
			int x1 = width * zoomLevel;
			int y1 = height * zoomLevel;
			g.canvas.clipRect(x0, y0, x0 + x1, y0 + y1);
		}
	}

	public void drawArc(int x, int y, int width, int height, int startAngle,
			int arcAngle, boolean start) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		int x1 = width * zoomLevel;
		int y1 = height * zoomLevel;
		g.drawArc(x0, y0, x1, y1, startAngle, arcAngle);
	}

	public void drawImage(mImage image, int x, int y, int anchor,
			boolean paramBoolean) {
		// add zoom level
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		// drawimage
		g.drawImage(image.image, x0, y0, anchor, paramBoolean);

	}

	public void drawLine(int x, int y, int disX, int disY, boolean paramBoolean) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		int z0 = disX * zoomLevel;
		int z1 = disY * zoomLevel;
		// thicken the line according to the zoom level
		for (int i = 0; i < zoomLevel; i++) {
			g.drawLine(x0 + i, y0 + i, z0 + i, z1 + i, paramBoolean);

			if ((i > 0)) {
				g.drawLine(x0 + i, y0, z0 + i, z1, paramBoolean);
				g.drawLine(x0, y0 + i, z0, z1 + i, paramBoolean);
			}

		}

	}

	public void drawRecAlpa(int x, int y, int width, int height, int alpha) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		int x1 = width * zoomLevel;
		int y1 = height * zoomLevel;
		// Passes a fixed 50 to fillTransparent along with the caller's alpha.
		g.fillTransparent(x0, y0, x1, y1, 50, alpha);

	}

	public void drawRect(int x, int y, int width, int height,
			boolean paramBoolean) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		int x1 = width * zoomLevel;
		int y1 = height * zoomLevel;
		// thicken the border according to the zoom level
		for (int i = 0; i < zoomLevel; i++) {
			g.drawRect(x0 + i, y0 + i, x1, y1, paramBoolean);
		}

	}

	public void drawRegion(mImage image, int x_src, int y_src, int width,
			int height, int transfrom, int x_dest, int y_dest, int anchor,
			boolean paramBoolean) {
		int x0 = x_dest * zoomLevel;
		int y0 = y_dest * zoomLevel;
		int x00 = x_src * zoomLevel;
		int y00 = y_src * zoomLevel;
		int x1 = width * zoomLevel;
		int y1 = height * zoomLevel;
		g.drawRegion(image.image, x00, y00, x1, y1, transfrom, x0, y0,
				anchor);
	}

	public void drawRoundRect(int x, int y, int width, int height, int arcWidth,
			int arcHeight, boolean paramBoolean) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		int x1 = width * zoomLevel;
		int y1 = height * zoomLevel;
		int z0 = arcWidth * zoomLevel;
		int z1 = arcHeight * zoomLevel;

		g.drawRoundRect(x0, y0, x1, y1, z0, z1);
	}

	public void drawString(String paramString, int x, int y, int anchor,
			Paint paint, boolean paramBoolean) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		g.drawString(paramString, x0, y0, anchor, paint, paramBoolean);
	}

	public void drawString(String paramString, int x, int y, int anchor,
			boolean paramBoolean) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		g.drawString(paramString, x0, y0, anchor, paramBoolean);
	}

	public void endClip() {
		g.endClip();
	}

	public void fillRecAlpla(int x, int y, int width, int height, int alpha) {
		// Covers four bands around the rectangle (top, left, bottom and right) within a mapW*24 by
		// mapH*24 area. For a 240 by 240 area and the rectangle (100, 50, 40, 30), the bands are
		// (0, 0, 240, 50), (0, 50, 100, 190), (100, 80, 140, 160) and (140, 50, 100, 30).
		// Coordinates go through drawRecAlpa, which zooms them.
		drawRecAlpa(0, 0, GameCanvas.loadmap.mapW * 24, y, alpha);
		drawRecAlpa(0, y, x, GameCanvas.loadmap.mapH * 24 - y, alpha);
		drawRecAlpa(x, y + height, GameCanvas.loadmap.mapW * 24 - x,
				GameCanvas.loadmap.mapH * 24 - (y + height), alpha);
		drawRecAlpa(x + width, y, GameCanvas.loadmap.mapW * 24 - (x + width),
				height, alpha);
	}

	public void fillRect(int x, int y, int width, int height, int alpha,
			int alpha2, boolean paramBoolean) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		int x1 = width * zoomLevel;
		int y1 = height * zoomLevel;

		// Only alpha2 reaches fillTransparent; the alpha argument is not read.
		g.fillTransparent(x0, y0, x1, y1, alpha2);

	}

	public void fillRect(int x, int y, int width, int height,
			boolean paramBoolean) {
		// Fill Rect using level
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		int x1 = width * zoomLevel;
		int y1 = height * zoomLevel;

		g.fillRect(x0, y0, x1, y1);

	}

	public void fillRoundRect(int x, int y, int width, int height,
			int arcWidth, int arcHeight, boolean paramBoolean) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		int x1 = width * zoomLevel;
		int y1 = height * zoomLevel;
		int z0 = arcWidth * zoomLevel;
		int z1 = arcHeight * zoomLevel;

		g.fillRoundRect(x0, y0, x1, y1, z0, z1);

	}

	public void fillTriangle(int x, int y, int disX, int disY, int f, int x1,
			boolean paramBoolean) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		int z0 = disX * zoomLevel;
		int z1 = disY * zoomLevel;
		int t0 = f * zoomLevel;
		int t1 = x1 * zoomLevel;
		g.fillTriangle(x0, y0, z0, z1, t0, t1);

	}

	public mGraphics() {
	}

	public int getTranslateX() {
		// Integer division truncates, so a raw translation that is not a multiple of zoomLevel
		// loses its remainder here.
		return g.getTranslateX() / zoomLevel;
	}

	public int getTranslateY() {
		return g.getTranslateY() / zoomLevel;
	}

	public mGraphics(Graphics graphics) {
		this.g = graphics;
	}

	public void restoreCanvas() {
		if (TemMidlet.IS_ANDROID_9) {
			g.restoreCanvas();
		}

	}

	public void saveCanvas() {
		if (TemMidlet.IS_ANDROID_9) {
			g.saveCanvas();
		}

	}

	public void setClip(int x, int y, int width, int height) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		int x1 = width * zoomLevel;
		int y1 = height * zoomLevel;

		g.setClip(x0, y0, x1, y1);

	}

	public void setColor(int backgroundColor) {
		g.setColor(backgroundColor);
	}

	public void setColor(int color, float widthStroke) {

		g.setColor(color, widthStroke);

	}

	public void translate(int x, int y) {
		int x0 = x * zoomLevel;
		int y0 = y * zoomLevel;
		g.translate(x0, y0);

	}

	public static void resetTransAndroid(mGraphics graphics) {
		if (TemMidlet.IS_ANDROID_9) {
			// Negating the unzoomed translation and passing it through translate, which multiplies
			// again, cancels the accumulated offset.
			graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
			graphics.translate(0, 0);

		}

	}

	public void translateAndroid(int x, int y) {
		if (TemMidlet.IS_ANDROID_9) {
			int x0 = x * zoomLevel;
			int y0 = y * zoomLevel;
			g.translate(x0, y0);

		}
	}
}
