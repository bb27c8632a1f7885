/*
 * Hosts the game's drawing surface and its frame loop. The constructor stores the activity,
 * context and resources in static fields, computes the logical screen size and zoom, creates the
 * GameCanvas, starts asset loading on its own thread and sets up sound. When the surface is
 * created, a GThread repeatedly locks it, paints and then updates the GameCanvas, and posts the
 * frame. Destroying the surface clears the thread's run flag so its loop exits. Touch events are
 * passed to the GameCanvas in raw screen pixels.
 */
package com.fensadex.knightageindo;

import CLib.TemGraphics;
import CLib.mGraphics;
import CLib.mSound;

import Main.GameCanvas;

import IxmeNia.Load_Data_And_Img;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class TemCanvas extends SurfaceView implements SurfaceHolder.Callback{
	private GThread gThread;
	public static TemGraphics g=new TemGraphics();
	public static int wMain,hMain;
	public Display display;
	public static Context Context;
	public static Activity CanvasAct;
	public static Resources resources;
	public static GameCanvas gamecanvas;
	/**
	 * create Instance
	 */
	public static TemCanvas instance;
	
	public TemCanvas(Context context) {
		super(context);			
		Context = context;
		instance=this;
		// Must run before getSize, which reads the window manager from CanvasAct; TemMidlet sets
		// its instance before constructing this view.
		setCanvasAct((Activity)TemMidlet.instance);
		gThread = new GThread(this);
		resources=getResources();
		getSize();
		GameCanvas.isTouch = true;
		gamecanvas = new GameCanvas();
		new Thread((Runnable) Load_Data_And_Img.load).start();
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		getHolder().addCallback(this);
		mSound.init(9, 60);
		mSound.volumeSound=0.6f;
		mSound.volumeMusic=1f;

	}
	/**
	 * The first matching threshold wins, and smaller screens leave zoomLevel unchanged. The main
	 * size is then divided by the zoom, rounding up: 1080x1920 gives zoom 3 and a logical size of
	 * 360x640.
	 */
	private void checkZoomLevel(int width, int height) {
		if (width >= 1280 && height >= 960) {
			mGraphics.zoomLevel = 4;
		} else if (width >= 1280 && height >= 960) {
			mGraphics.zoomLevel = 4;
		}else if (width >= 720 && height >= 960) {
			mGraphics.zoomLevel = 3;
		}else if (width >= 960 && height >= 720) {
			mGraphics.zoomLevel = 3;
		}else if (width > 400 && height > 600) {
			mGraphics.zoomLevel = 2;
		}else if (width > 600 && height > 400) {
			mGraphics.zoomLevel = 2;
		}
		wMain = (wMain + mGraphics.zoomLevel - 1) / mGraphics.zoomLevel;
	    hMain = (hMain + mGraphics.zoomLevel - 1) / mGraphics.zoomLevel;
	}
	public void getSize(){
		display = CanvasAct.getWindowManager().getDefaultDisplay();
		wMain = display.getWidth();
		hMain = display.getHeight();
		checkZoomLevel(wMain, hMain);
	}
	long cost;
	@Override
	protected void onDraw(Canvas canvas) {
		// Paint comes before update, so each frame shows the state left by the previous update.
		g.g.setCanvas(canvas);		
		gamecanvas.paint(g);
		gamecanvas.update();
		super.onDraw(canvas);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A finished Thread cannot be started again, so a fresh GThread is built each time the
		// surface returns.
		if(!gThread.isAlive()){
			gThread = new GThread(this);
			gThread.setRunning(true);
			gThread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if(gThread.isAlive()){
			gThread.setRunning(false);
		}		
	}
	
	@SuppressLint("WrongCall")
	public class GThread extends Thread{
		private volatile boolean mRun = false;
		private SurfaceHolder mHolder;
		private TemCanvas canvas;
		public GThread(TemCanvas canvas){
			this.canvas = canvas;
			mHolder = this.canvas.getHolder();
		}
		@Override
		public void run() {
			Canvas canvas;
			long ststart;
			// Gives this thread a Looper, so code run from paint or update can create a Handler
			// here.
			Looper.prepare();
			while(mRun){
				ststart = System.currentTimeMillis();
				canvas = mHolder.lockCanvas();
				// lockCanvas returns null while the surface is unavailable; the frame is skipped,
				// but the loop still sleeps.
				if(canvas != null){
					this.canvas.onDraw(canvas);
					mHolder.unlockCanvasAndPost(canvas);
				}
				// Frames are paced at about 30 ms each: a 12 ms frame sleeps 18 ms, and a frame
				// taking 30 ms or more sleeps only 1 ms.
				cost = System.currentTimeMillis() - ststart;
				try {
					if(cost < 30) Thread.sleep(30-cost);
					else Thread.sleep(1);
				} catch (InterruptedException e) {}
			}
		}
		public void setRunning(boolean run){
			this.mRun = run;
		}
	}
	public void setCanvasAct(Activity a){
		CanvasAct = a;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		 // Other actions, such as cancel or extra pointers, are ignored; returning true keeps the
		 // rest of the gesture coming to this view.
		 switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
					gamecanvas.pointerPressed((int) event.getX(), (int) event.getY());
	                break;
	            case MotionEvent.ACTION_MOVE:
	            	gamecanvas.pointerDragged((int) event.getX(), (int) event.getY());
	                break;
	            case MotionEvent.ACTION_UP:
	            	gamecanvas.pointerReleased((int) event.getX(), (int) event.getY());
	                break;
		 }
		return true;
	}
}
