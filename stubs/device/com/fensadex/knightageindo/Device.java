package com.fensadex.knightageindo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import CLib.mGraphics;

import Main.GameCanvas;

/**
 * Device stand-in: does the phone's part for TemMidlet under Robolectric and no more. It starts
 * the activity, steps frames as TemCanvas.GThread does (one onDraw about every 30 ms, on a canvas
 * over a bitmap of the screen's size), and passes on taps, drags, keys and typed text the way the
 * phone would; a screenshot writes that bitmap as a PNG. Coordinates are the game's (the screen's
 * pixels divided by mGraphics.zoomLevel), as the game's own code gives them.
 */
public class Device {

	public TemMidlet activity;
	public Bitmap screen;
	Canvas canvas;
	long lastFrame;
	Toast toast;
	long toastSince;

	public static Device start() {
		Device d = new Device();
		// As a phone's: a player that was given nothing to play (the game has no music files)
		// refuses to start instead of playing an empty track.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow
				.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		d.activity = Robolectric.buildActivity(TemMidlet.class).setup().get();
		d.screen = Bitmap.createBitmap(TemCanvas.wMain * mGraphics.zoomLevel,
				TemCanvas.hMain * mGraphics.zoomLevel, Bitmap.Config.ARGB_8888);
		d.canvas = new Canvas(d.screen);
		return d;
	}

	/** One frame: the UI thread's pending work, then the game's paint and update. */
	public void frame() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		TemMidlet.temCanvas.onDraw(canvas);
		paintToast();
		long cost = System.currentTimeMillis() - lastFrame;
		try {
			Thread.sleep(cost < 30 ? 30 - cost : 1);
		} catch (InterruptedException e) {
		}
		lastFrame = System.currentTimeMillis();
	}

	/** The toast shown last, drawn over the game near the bottom for its time, as the phone does. */
	void paintToast() {
		Toast t = ShadowToast.getLatestToast();
		if (t != toast) {
			toast = t;
			toastSince = System.currentTimeMillis();
		}
		if (t == null || System.currentTimeMillis() - toastSince > (t.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000)) {
			return;
		}
		String text = ShadowToast.getTextOfLatestToast();
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(11 * mGraphics.zoomLevel);
		float w = p.measureText(text) + 16 * mGraphics.zoomLevel, h = 22 * mGraphics.zoomLevel;
		float x = (screen.getWidth() - w) / 2, y = screen.getHeight() - 3 * h;
		p.setColor(0xe0303030);
		canvas.drawRoundRect(x, y, x + w, y + h, h / 2, h / 2, p);
		p.setColor(Color.WHITE);
		canvas.drawText(text, x + 8 * mGraphics.zoomLevel, y + h * 0.68f, p);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/** Steps frames until the condition holds; false if it still fails after max frames. */
	public boolean waitFor(BooleanSupplier condition, int max) {
		for (int i = 0; i < max; i++) {
			if (condition.getAsBoolean()) {
				return true;
			}
			frame();
		}
		return condition.getAsBoolean();
	}

	void touch(int action, int x, int y) {
		int z = mGraphics.zoomLevel;
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * z + z / 2, y * z + z / 2, 0);
		TemMidlet.temCanvas.onTouchEvent(e);
		e.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	/** A long press: the finger stays down for n frames (about 30 ms each), then lifts. */
	public void hold(int x, int y, int n) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(n);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(2);
	}

	/** A key of the phone's keypad, in the game's key codes (-1 up ... -5 fire, '0'..'9'). */
	public void key(int code) {
		GameCanvas.instance.keyPressed(code);
		frame();
		GameCanvas.instance.keyReleased(code);
		frames(2);
	}

	/** The phone's back key, through the activity. */
	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	/** Empties the text box that the game has shown, as select-all and delete do. */
	public void clear() {
		waitFor(() -> TemMidlet.currentEditText != null, 30);
		if (TemMidlet.currentEditText == null) {
			throw new IllegalStateException("no text box is shown");
		}
		TemMidlet.currentEditText.getText().clear();
		frames(1);
	}

	/** Types into the text box that the game has shown, then presses its done key. */
	public void type(String text) {
		waitFor(() -> TemMidlet.currentEditText != null, 30);
		if (TemMidlet.currentEditText == null) {
			throw new IllegalStateException("no text box is shown");
		}
		TemMidlet.currentEditText.getText().append(text);
		frames(2);
		TemMidlet.currentEditText.onKeyDown(KeyEvent.KEYCODE_ENTER,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		frames(3);
	}

	/** Draws a frame, so the picture shows what the game holds now, and writes it as a PNG. */
	public void screenshot(File file) throws Exception {
		frame();
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
