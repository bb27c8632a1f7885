package Map;

import CLib.mGraphics;

import Main.GameCanvas;

/**
 * The sky, clouds and sea behind the screens outside the map (server list, character select and
 * create, ship voyage), drawn from plain shapes in screen coordinates. updateSky moves the clouds
 * and waves one step.
 */
public class BackGround {

	static final int SKY_TOP = 0xff4f9be8, SKY_BOTTOM = 0xffcfeaff;
	static final int SEA_TOP = 0xff2f6fb0, SEA_BOTTOM = 0xff12365e;
	static final int CLOUD = 0xffffffff, CLOUD_SHADE = 0xffdbe9f7;

	static int tick;

	public static void updateSky() {
		tick++;
	}

	/** Colour a/b of the way from c0 to c1. */
	static int mixColor(int c0, int c1, int a, int b) {
		int r = ((c0 >> 16) & 0xff) + (((c1 >> 16) & 0xff) - ((c0 >> 16) & 0xff)) * a / b;
		int gr = ((c0 >> 8) & 0xff) + (((c1 >> 8) & 0xff) - ((c0 >> 8) & 0xff)) * a / b;
		int bl = (c0 & 0xff) + ((c1 & 0xff) - (c0 & 0xff)) * a / b;
		return 0xff000000 | (r << 16) | (gr << 8) | bl;
	}

	/** Fills (0, y) to (w, y + h) with 16 bands going from colour c0 to c1. */
	static void paintGradient(mGraphics g, int y, int h, int c0, int c1) {
		for (int i = 0; i < 16; i++) {
			g.setColor(mixColor(c0, c1, i, 15));
			g.fillRect(0, y + h * i / 16, GameCanvas.w, h * (i + 1) / 16 - h * i / 16, false);
		}
	}

	/** A cloud of width size whose base is centred on (x, y). */
	static void paintCloud(mGraphics g, int x, int y, int size) {
		g.setColor(CLOUD_SHADE);
		g.fillRoundRect(x - size / 2, y - size / 4, size, size / 4, size / 4, size / 4, false);
		g.setColor(CLOUD);
		g.fillRoundRect(x - size / 2 + 2, y - size / 4 - 1, size - 4, size / 4 - 1, size / 4, size / 4, false);
		g.fillRoundRect(x - size / 3, y - size * 2 / 5, size / 2, size / 4, size / 4, size / 4, false);
		g.fillRoundRect(x - size / 12, y - size / 3, size / 3, size / 5, size / 5, size / 5, false);
	}

	/** Clouds drifting right at speed pixels per 8 ticks, wrapping round the screen. */
	static void paintDrift(mGraphics g, int n, int yTop, int hBand, int size, int speed) {
		int span = GameCanvas.w + size;
		for (int i = 0; i < n; i++) {
			int x = (i * span / n + tick * speed / 8) % span - size / 2;
			paintCloud(g, x, yTop + (i * 37) % hBand, size - (i % 3) * size / 5);
		}
	}

	/** The sky: a gradient over the whole screen with far clouds drifting slowly. */
	public static void paint(mGraphics g) {
		paintGradient(g, 0, GameCanvas.h, SKY_TOP, SKY_BOTTOM);
		paintDrift(g, 5, 20, GameCanvas.h / 2, 50, 1);
	}

	/** Sunlight from the top of the screen: pale bands that fade downwards. */
	public static void paintLight(mGraphics g) {
		for (int i = 0; i < 4; i++) {
			g.drawRecAlpa(0, 0, GameCanvas.w, GameCanvas.h / 10 * (i + 1), 0xfffff6d0);
		}
	}

	/** Clouds bobbing on either side of the logo, which SelectCharScreen draws at (hw, hh - 60). */
	public static void paint_CloudOnLogo(mGraphics g) {
		int dy = tick / 6 % 4;
		paintCloud(g, GameCanvas.hw - 60, GameCanvas.hh - 40 + dy, 70);
		paintCloud(g, GameCanvas.hw + 60, GameCanvas.hh - 40 + 3 - dy, 70);
	}

	/**
	 * The three platforms the characters of SelectCharScreen stand on, at its slots: x = hw - 80
	 * + i * 80, y = h - 60, the middle one 25 px higher.
	 */
	public static void paint_FloatingPlatform(mGraphics g) {
		for (int i = 0; i < 3; i++) {
			int x = GameCanvas.hw - 80 + i * 80;
			int y = GameCanvas.h - 60 - (i % 2) * 25;
			g.setColor(0xff6b4a2b);
			g.fillRoundRect(x - 26, y - 2, 52, 14, 8, 8, false);
			g.setColor(0xff5fae3c);
			g.fillRoundRect(x - 28, y - 6, 56, 9, 8, 8, false);
		}
	}

	/** A bank of still clouds along the bottom of the screen. */
	public static void paint_StaticCloud(mGraphics g) {
		for (int x = 0; x < GameCanvas.w + 60; x += 55) {
			paintCloud(g, x, GameCanvas.h + 6, 80);
		}
	}

	/** The sea from two thirds down the screen, with wave crests running along it. */
	public static void paint_SeaAuto(mGraphics g) {
		int ySea = GameCanvas.h * 2 / 3 - 8;
		paintGradient(g, ySea, GameCanvas.h - ySea, SEA_TOP, SEA_BOTTOM);
		g.setColor(0xff9fd0f5);
		for (int j = 0; j < 5; j++) {
			int y = ySea + 6 + j * (GameCanvas.h - ySea) / 5;
			int x0 = (tick * (j + 1) / 2 + j * 23) % 40;
			for (int x = x0 - 40; x < GameCanvas.w; x += 40) {
				g.fillRect(x, y, 12, 1, false);
			}
		}
	}

	/** Clouds drifting across the sky above the sea, in front of the ship. */
	public static void paint_SeaCloud(mGraphics g) {
		paintDrift(g, 4, 24, GameCanvas.h / 3, 60, 2);
	}
}
