/*
 * Reuses GameLoopThread's timed loop and surface, but overrides rajzol so that each frame is drawn
 * by the GameViewMulti given here.
 */
package com.torlalin.motospeedracer;

import android.graphics.Canvas;

/**
 * GameLoopThread's loop, drawing GameViewMulti.
 */
public class GameLoopThreadMulti extends GameLoopThread {

	private final GameViewMulti view;

	public GameLoopThreadMulti(GameViewMulti view) {
		super(view.getHolder());
		this.view = view;
	}

	@Override
	void rajzol(Canvas canvas) {
		view.onDraw(canvas);
	}

}
