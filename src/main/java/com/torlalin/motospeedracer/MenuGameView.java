/*
 * Draws the game's main menu on a SurfaceView and turns taps into menu actions. A
 * MenuGameLoopThread drives onDraw; it is started when the surface is created and joined when the
 * surface is destroyed. Each frame, onDraw either launches a game activity once start or
 * startMulti is set, or paints the background plus overlays chosen by the kapcsolva, highscore and
 * instructionsMutat flags. onTouchEvent splits the screen height into four equal bands (start,
 * high score, sound, instructions, from top to bottom) and only sets these flags, so each tap
 * shows on the next frame.
 */
package com.torlalin.motospeedracer;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.InputStream;

public class MenuGameView extends SurfaceView  {
	private SurfaceHolder holder;
	private MenuGameLoopThread menugameloopthread;
	private Context context;
	private Bitmap background, instructions;
	/**
	 * These are public static, so they outlive this view. kapcsolva is set here only when a tap
	 * turns sound off; it shows the "Sounds: OFF" band and silences the tap beep.
	 */
	public static boolean kapcsolva = false, instructionsMutat = false;

	/**
	 * These are static, so they survive into the next menu view. The constructor clears them so
	 * that a new menu does not relaunch the game on its first frame.
	 */
	static boolean start = false, startMulti = false;
	String text;
	int mozgas = 0;
	boolean exit = false;
	AssetManager assets;
	InputStream buffer1, buffer2, buffer3;

	String label;
	String filename1;
	String filename2;

	String filename3;
	String filename4;
	String filename5;
	String filename6;
	String caption;
	MenuAppActivity main;

	int jelzesFile = R.drawable.asp;
	int jelzesFile2 = R.drawable.asp2;
	int buoyFile = R.drawable.buoy0000;
	private Bitmap backgroundsoundoff;
	int katyuFile = R.drawable.katyu;
	int instructionsFile = R.drawable.instructions;
	int car1File = R.drawable.car1;
	int car1shadowFile = R.drawable.car1shadow;
	int car2File = R.drawable.car2;
	int car3File = R.drawable.car3;
	int car3shadowFile = R.drawable.car3shadow;
	int car4File = R.drawable.car4;
	int car5File = R.drawable.car5;


	private int oldY = 0, oldX = 0;
	
	public MenuGameView(Context context) {
		super(context);
		this.context = context;
		menugameloopthread = new MenuGameLoopThread(this);
		holder = getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {
			

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// The loop repeats until join returns without being interrupted, so the loop
				// thread has ended before the surface is gone.
				boolean retry = true;
				menugameloopthread.setRunning(false);
				while (retry) {
					try {
						menugameloopthread.join();
						retry = false;
					} catch (InterruptedException e) {
						// we will try it again and again...
					}
				}
				// A finished thread cannot start again: the next surfaceCreated starts this one.
				menugameloopthread = new MenuGameLoopThread(MenuGameView.this);
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				menugameloopthread.setRunning(true);
				menugameloopthread.start();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		});
		// The bitmap is requested at twice the screen height in width and at the screen height in
		// height; onDraw centres it horizontally.
		background = ScalerClass.decodeSampledBitmapFromResource(
				this.getResources(), backgroundFile,
				MenuAppActivity.screensize_height * 2,
				MenuAppActivity.screensize_height);
	
		start = false;
		startMulti = false;
		instructions = ScalerClass.decodeSampledBitmapFromResource(this
				.getResources(), instructionsFile,
				MenuAppActivity.screensize_height * 2,
				MenuAppActivity.screensize_height);
		

		scorebgPaint.setColor(Color.BLACK);
		scorebgPaint.setAlpha(100);
		scorePaint.setColor(Color.GREEN);
		scorePaint.setTextSize(MenuAppActivity.screensize_height / 30);
		// Seeds the stored high score with "0" when it is empty, so the high-score band always has
		// a value to show.
		if (MenuAppActivity.readFromFile().isEmpty()) {
			MenuAppActivity.writeToFile("0");
		}

		if (MainGameActivity.soundOn
				&& !MenuAppActivity.mediaplayerMenuzene.isPlaying())
			MenuAppActivity.lejatszikMenuzene();

	}

	int framesCountAvg = 0;
	int framesCount = 0;
	long framesTimer = 0;
	
	Paint fpsPaint = new Paint();
	boolean paros = true;
	boolean paratlan = false;

	

	int backgroundFile = R.drawable.background;
	private int szamlaloMenu = 0;
	private boolean highscore = false;
	private Paint scorebgPaint = new Paint();
	private Paint scorePaint = new Paint();

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// startMulti is checked before start, so it wins if both are set. Either way the music
		// pauses, the game activity starts with CLEAR_TOP, and the loop's running flag is cleared.
		if (startMulti) {
			MenuAppActivity.mediaplayerMenuzene.pause();
			Intent intent = new Intent(context, MainGameActivityMulti.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
			menugameloopthread.setRunning(false);
		} else if (start) {
			MenuAppActivity.mediaplayerMenuzene.pause();
			Intent intent = new Intent(context, MainGameActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
			menugameloopthread.setRunning(false);
		} else {

			
			// Sets the loop's static running flag again whenever the menu branch is drawn while
			// that flag is cleared.
			if (!MenuGameLoopThread.running) {
				menugameloopthread.setRunning(true);
			}

			// Drawing at screen width/2 minus bitmap width/2 centres the image; a 1600-pixel
			// bitmap on a 1280-pixel screen lands at x = -160.
			canvas.drawBitmap(background, background.getWidth() / 2 * -1
					+ MenuAppActivity.screensize_width / 2, 0, null);

			// Restarts the menu music after the sound band turns sound back on, because the touch
			// handler only flips soundOn.
			if (MainGameActivity.soundOn
					&& MenuAppActivity.mediaplayerMenuzene != null
					&& !MenuAppActivity.mediaplayerMenuzene.isPlaying())
				MenuAppActivity.lejatszikMenuzene();

			// Covers the third quarter of the screen. Its baseline at height/1.55 is 464 on a
			// 720-pixel screen, which is inside that band (360 to 540).
			if (kapcsolva) {
				canvas.drawRect(
						0,
						MenuAppActivity.screensize_height / 4 * 2,
						MenuAppActivity.screensize_width,
						MenuAppActivity.screensize_height / 4 * 3, scorebgPaint);

				canvas.drawText("Sounds: OFF",
						MenuAppActivity.screensize_height / 24,

						(int) (MenuAppActivity.screensize_height / 1.55),
						scorePaint);
			}
			// Covers the second quarter of the screen. Its baseline at height/2.5 is 288 on a
			// 720-pixel screen, which is inside that band (180 to 360).
			if (highscore) {
				canvas.drawRect(
						0,
						MenuAppActivity.screensize_height / 4 * 1,
						MenuAppActivity.screensize_width,
						MenuAppActivity.screensize_height / 4 * 2, scorebgPaint);

				if (MenuAppActivity.readFromFile() != null)
					canvas.drawText("Highest score: "
							+ MenuAppActivity.readFromFile(),
							MenuAppActivity.screensize_height / 24,

							(int) (MenuAppActivity.screensize_height / 2.5),

							scorePaint);
				else
					canvas.drawText("Highest score: " + 0,
							MenuAppActivity.screensize_height / 24,
							(int) (MenuAppActivity.screensize_height / 2.5),
							scorePaint);
			}

			// Drawn last, so the instructions image covers the background and both bands.
			if (instructionsMutat) {
				canvas.drawBitmap(instructions, instructions.getWidth() / 2
						* -1 + MenuAppActivity.screensize_width / 2, 0, null);

			}

			szamlaloMenu++;

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Masking leaves only the action. A second finger reports ACTION_POINTER_DOWN, which the
		// switch ignores.
		final int action = event.getAction() & MotionEvent.ACTION_MASK;
		final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

		@SuppressWarnings("unused")
		final int pointerId = event.getPointerId(pointerIndex);

		switch (action) {

		case (MotionEvent.ACTION_DOWN):

			// While the instructions are shown, a tap only dismisses them. In both branches the
			// beep plays unless kapcsolva is set.
			if (instructionsMutat) {

				instructionsMutat = false;
				if (!kapcsolva)
					MenuAppActivity.lejatszikBeep();

			} else if (!instructionsMutat) {
				if (!kapcsolva)
					MenuAppActivity.lejatszikBeep();

				// The band limits use integer division, e.g. 180, 360 and 540 on a 720-pixel
				// screen. The comparisons are strict, so a tap exactly on one of these limits
				// matches no band.
				if (event.getY() < MenuAppActivity.screensize_height / 4)
					start = true;

				else if (event.getY() > MenuAppActivity.screensize_height / 4
						* 2
						&& event.getY() < MenuAppActivity.screensize_height / 4
								* 3) {

					// kapcsolva is cleared first and set again only on the switch-off path, so
					// after this tap it equals !soundOn.
					kapcsolva = false;
					if (MainGameActivity.soundOn) {
						MenuAppActivity.mediaplayerMenuzene.pause();

						MainGameActivity.soundOn = false;
						kapcsolva = true;

					} else {
						MainGameActivity.soundOn = true;
					}

				} else if (event.getY() < MenuAppActivity.screensize_height / 4
						* 2
						&& event.getY() > MenuAppActivity.screensize_height / 4
								* 1) {
					if (!highscore)
						highscore = true;
					else
						highscore = false;

				} else if (event.getY() > MenuAppActivity.screensize_height / 4
						* 3) {

					instructionsMutat = true;
				}

			}

			break;

		}

		// Returns true for every event, so the view keeps receiving the later events of each
		// gesture.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Only records the request in exit; the key is still passed on to the superclass.
			exit = true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
