/*
 * Runs GameLoopThread's loop over MenuGameView, but keeps the running flag in a static field.
 * Calling setRunning on any instance therefore starts or stops every menu loop, and the view can
 * read the flag without a reference to the thread.
 */
package com.torlalin.motospeedracer;

import android.graphics.Canvas;

/**
 * GameLoopThread's loop, drawing MenuGameView. Its running flag is static, as MenuGameView reads
 * it.
 */
public class MenuGameLoopThread extends GameLoopThread {

	/**
	 * Hides the inherited instance flag, which goes unused here because both accessors are
	 * overridden.
	 */
	static volatile boolean running = false;
	private final MenuGameView view;

	public MenuGameLoopThread(MenuGameView view) {
		super(view.getHolder());
		this.view = view;
	}

	@Override
	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	boolean isRunning() {
		return running;
	}

	@Override
	void rajzol(Canvas canvas) {
		view.onDraw(canvas);
	}

}
