/*
 * Runs a drawing loop on its own thread. While the running flag is set, each pass locks the
 * holder's canvas, has rajzol draw one frame on it while holding the holder's lock, posts the
 * frame, and sleeps out the rest of a 1000/FPS ms tick. Subclasses choose the view through rajzol,
 * and can keep the flag elsewhere by overriding setRunning and isRunning. The flag must be set
 * before start, or run returns at once.
 */
package com.torlalin.motospeedracer;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws GameView frame after frame through its holder, at a steady pace, while running.
 * GameLoopThreadMulti and MenuGameLoopThread run the same loop for their own views.
 */
public class GameLoopThread extends Thread {

	static final long FPS = 30;
	private final SurfaceHolder holder;
	private GameView view;
	private volatile boolean running = false;

	public GameLoopThread(GameView view) {
		this(view.getHolder());
		this.view = view;
	}

	GameLoopThread(SurfaceHolder holder) {
		this.holder = holder;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	boolean isRunning() {
		return running;
	}

	void rajzol(Canvas canvas) {
		view.onDraw(canvas);
	}

	@Override
	public void run() {
		// Integer division: at 30 FPS each tick is 33 ms.
		long ticksPS = 1000 / FPS;
		while (isRunning()) {
			long startTime = System.currentTimeMillis();
			// lockCanvas gives null while the surface is not ready: that frame is skipped.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					synchronized (holder) {
						rajzol(canvas);
					}
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// A frame that took 10 ms sleeps 23 ms. A frame slower than the tick gives zero or
			// less, and the next frame starts without sleeping.
			long sleepTime = ticksPS - (System.currentTimeMillis() - startTime);
			// An interrupt only cuts the sleep short; the loop goes on for as long as the flag
			// stays set.
			try {
				if (sleepTime > 0)
					sleep(sleepTime);
			} catch (InterruptedException e) {
			}
		}
	}

}
