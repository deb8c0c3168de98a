/*
 * Runs a side-scrolling motorbike game on a SurfaceView, where each onDraw call advances the whole
 * game by one frame and paints it in the same pass. A frame counter splits the view's life into
 * phases: the first 101 frames load the bike's lean and wheelie frames from assets behind a
 * progress bar, the next frame loads the other bitmaps, and later frames play. onTouchEvent
 * records which screen half each of two fingers presses and turns vertical drags on the right half
 * into lean steps, and onDraw reads these flags to accelerate, lift the front wheel and steer.
 * Each game frame scrolls road, cars, buoys and potholes by sebesseg, applies collision damage and
 * slowdowns, and counts distance toward speed checkpoints that score the shown MPH when it meets a
 * rising limit. At 100 damage a result screen compares the score with the one MainGameActivity
 * stores, and a touch calls reset to start again without reloading.
 */
package com.torlalin.motospeedracer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GameView extends SurfaceView {

	private GameLoopThread gameLoopThread;
	private SurfaceHolder holder;
	private Context context;

	int mozgas = 0;

	Paint paint = new Paint();
	Paint paint2 = new Paint();

	AssetManager assets;

	String renderFilePath, wheelieFilePath, spareFilePath;
	/**
	 * Lean frames indexed by kanyarint + 70. kepelkeszites0 fills only the even slots 0..100,
	 * which is enough because every change to kanyarint keeps it even: it moves in steps of 2, is
	 * negated, or is set to 0, ±10, ±12, ±30 or -70. During play it is held to -30..30, so slots
	 * 40..100 are drawn; after the game ends stop() can lower it to -70, which is slot 0.
	 */
	Bitmap[] renderTomb = new Bitmap[141];
	/**
	 * Wheelie frames 0..48, one per loading frame for the first 49 frames, indexed directly by
	 * wheelieIndex, which the update code keeps within 0..48 by clamping after each change.
	 */
	Bitmap[] wheelieTomb = new Bitmap[49];

	InputStream renderStream, wheelieStream, spareStream;

	boolean exit = false;

	private Bitmap zold, kitolto, lightTexture, carlightTexture, jelzes,
			jelzes2, buoy, mph, pointer, katyu;
	private Bitmap car1, car2, car3, car4, car5, car3shadow;
	private Bitmap loading;

	/**
	 * Bike speed in pixels per frame: road offset and distance both move by it. Clamped to 0..58
	 * at the end of every game frame; the shown MPH is round(sebesseg * 3.44827586207), so 29
	 * shows 100 and 58 shows 200, the highest value sebessegLimit reaches.
	 */
	private double sebesseg = 0;
	/**
	 * Screen height / 25 is an integer division before the rounding, so a 720-pixel-high screen
	 * gives 28. Each lane's car moves at a fixed fraction of it, and 0.95 of it is the floor that
	 * collision slowdowns stop at when the bike is faster.
	 */
	private double autosebesseg = Math.round(MainGameActivity.screensize_height / 25);
	private int roadIndex, aszfaltIndex;
	/**
	 * Only roadXPoz0 feeds the drawing: it drops by sebesseg each frame and is moved right by
	 * whole tile widths once a tile is fully off the left edge, so it stays near 0 while the tiles
	 * keep their phase.
	 */
	private int roadXPoz0 = 0, roadXPoz1 = 0, roadXPoz2 = 0, roadXPoz3 = 0,
			roadXPoz4 = 0, roadXPoz5 = 0, roadXPoz6 = 0;

	/**
	 * Width of one road tile, a third of the screen height, set by kepelkeszites2 on frame 101. It
	 * is 0 before that, and the game frames divide by it, so they must not run earlier.
	 */
	private int roadkepszelesseg, roadkepmagassag;

	private String spareNamePrefix0, spareNamePrefix1, spareNamePrefix2;
	String renderPrefix0, renderPrefix1, renderPrefix2, wheeliePrefix0,
			wheeliePrefix1, wheeliePrefix2;

	int lightFile = R.drawable.light;
	int carlightFile = R.drawable.carlight;
	int kitoltoFile = R.drawable.kitolto;
	int jelzesFile = R.drawable.asp;
	int jelzesFile2 = R.drawable.asp2;
	int buoyFile = R.drawable.buoy0000;
	int katyuFile = R.drawable.katyu;
	int mphFile = R.drawable.mph;
	int pointerFile = R.drawable.pointer;
	int zoldFile = R.drawable.zold;
	int car1File = R.drawable.car1;
	int car1shadowFile = R.drawable.car1shadow;		
	int car2File = R.drawable.car2;
	int car3File = R.drawable.car3;
	int car3shadowFile = R.drawable.car3shadow;
	int car4File = R.drawable.car4;
	int car5File = R.drawable.car5;
	int loadingFile = R.drawable.loading;

	/**
	 * Field initializers read MainGameActivity's static screen size, so it must be set before a
	 * GameView is built. The bike's frames are scaled to a square of a quarter of the screen
	 * height, e.g. 180 by 180 on a 720-pixel-high screen.
	 */
	private int motormagassag = MainGameActivity.screensize_height / 4;
	private int motorszelesseg = motormagassag;
	/**
	 * Signed lean of the bike. Each game frame adds kanyarint / 2 to oldalraHalad, so 10 moves the
	 * bike 5 pixels down per frame and -30 moves it 15 up; touch steps it by 2 and collisions flip
	 * or set it.
	 */
	private int kanyarint = 0;
	/**
	 * Right-finger y at which the last steering step was taken; a new step needs the finger to be
	 * more than 5 pixels away from it.
	 */
	private int oldY = MainGameActivity.screensize_height / 2;
	private int oldX = MainGameActivity.screensize_width / 2;
	private int newY = oldY, newX = oldX;
	/**
	 * The bike's top is drawn at screen height / 10 + oldalraHalad, e.g. 72 + 90 = 162 at the
	 * start on a 720-pixel screen; that same y chooses the slot it is painted in between the car
	 * lanes and which collision windows it falls into.
	 */
	private int oldalraHalad = MainGameActivity.screensize_height / 8;
	/**
	 * How far each lane's car has moved left from the right edge; its x is screen width minus
	 * this. By y the lanes are car2halad's at 0, car1halad's at a quarter of the height,
	 * car3halad's at half and car4halad's at three quarters.
	 */
	private int car1halad = 0, car2halad = 0, car3halad = 0, car4halad = 0;

	int framesCountAvg = 0;
	int framesCount = 0;
	long framesTimer = 0;
	Paint fpsPaint = new Paint();
	Paint whitePaint = new Paint();
	boolean paros = true;

	boolean paratlan = false;

	/**
	 * Frame counter raised at the end of every onDraw: 0..100 load bike frames, 101 loads the
	 * other bitmaps, later values play. It also times the zigzag on the second asphalt, and reset
	 * sets it to 102 so a new game skips loading.
	 */
	private int szamlalo = 0;
	/**
	 * Sprite choice 1..5 per lane (random for car1halad's lane, then random2..random4); a new one
	 * is drawn every frame that lane's car sits at distance 0, so it settles once the car starts
	 * moving in.
	 */
	private int random = 2, random2 = 2, random3 = 2, random4 = 2;
	/**
	 * Spacing factor: a car restarts after moving past the right edge plus 6 car widths, and the
	 * buoys after the edge plus 24 buoy widths.
	 */
	private double autosuruseg = 6;

	/**
	 * Each car's x from the previous frame, refreshed after all collision tests. A hit counts as a
	 * rear-end crash only if the car was at or right of two thirds of the bike's width in that
	 * previous frame.
	 */
	private int oldcar1poz = MainGameActivity.screensize_width - car1halad,
			oldcar2poz = MainGameActivity.screensize_width - car2halad,
			oldcar3poz = MainGameActivity.screensize_width - car3halad,
			oldcar4poz = MainGameActivity.screensize_width - car4halad;
	private int crashed = 0;
	/**
	 * Set by a rear-end hit on that lane's car; later in the same frame it drops sebesseg below
	 * that car's pace and zeroes wheelieIndex, and all four are cleared near the end of the frame.
	 */
	private boolean crashed1 = false, crashed2 = false, crashed3 = false,
			crashed4 = false;

	/**
	 * wheelie marks a lifted front wheel, wheelieIndex is its frame, wheelieElenged means the
	 * throttle half is released so the frame winds back, and standingWheelie records that the
	 * frame passed 17, which makes the last part of the wind-down steeper.
	 */
	private boolean wheelie = false;
	private int wheelieIndex = 0;
	private boolean wheelieElenged = false;
	private boolean standingWheelie = false;

	private boolean moved = false, touched = false;

	// hangok
	private int hangszamlalo = 0;
	private int wheelieMillisec = 0;
	private boolean wheelieElengedTortent = false;

	/**
	 * lejatszhato lets the wheelie sound start once per press and lejatszhato2 lets the reverse
	 * sound start once per release. lejatszhato3 gates the crash, wheelie and checkpoint sounds;
	 * the game-over frame clears it and reset sets it again.
	 */
	private boolean lejatszhato = false, lejatszhato2 = false,
			lejatszhato3 = true;
	private boolean aszfaltosut = false;
	/**
	 * How far the second asphalt stretch has moved in from the right edge. Only reset rewinds it,
	 * so the stretch passes once per game.
	 */
	private int aszfalt2Halad = 0;
	/**
	 * Distance run, kept negative: each game frame subtracts sebesseg. The second asphalt appears
	 * below -10 screen heights, buoys and potholes below -12, and the HUD shows its negation.
	 */
	private int megtettut = 0;
	/**
	 * Zigzag direction on the second asphalt: true steps kanyarint up, false steps it down.
	 */
	private boolean cikkcakklogikai = false;
	private boolean autoban = false;

	private long now;

	/**
	 * Alpha of the white checkpoint flash. Every frame below a checkpoint sets it to 255, which
	 * lets the checkpoint frame itself reset the progress counter.
	 */
	private int alfa = 0;

	private double checkpointSpeed[] = new double[10];

	/**
	 * Shared x offset of the buoys and the pothole, measured from the right edge like the cars; it
	 * advances only while the bike is off the second asphalt.
	 */
	private int buoyHalad;

	int checkpointRandom = 0;
	/**
	 * Counts checkpoints, wrapping from 9 back to 0, and picks the scene tilt: 1 tilts toward +30
	 * degrees, 4 toward -30, and 2, 3 and 5 bring it back to level.
	 */
	int checkpointIndex = 0;

	static int finalScore = 0;

	private boolean kiszamolva = false;

	private boolean mellette4 = false;
	private boolean mellette1 = false, mellette2 = false, mellette3 = false;
	/**
	 * 0 until the buoy first wraps, then 1..3: the pothole's row at a quarter, half or three
	 * quarters of the height. Values 1 and 2 also show the top buoy, 2 and 3 the bottom one.
	 */
	private int randomKatyu;

	private Paint mphPaint = new Paint();
	private Paint textbgPaint = new Paint();

	/**
	 * True while the second asphalt stretch covers x = motorszelesseg, the bike's right edge. It
	 * hides buoys and potholes, freezes buoyHalad, and brings the slowdown and zigzag further
	 * down.
	 */
	private boolean rajtavan;

	/**
	 * Rises on each frame of contact by round(sebesseg) / 8, or / 4 for a rear-end crash, in
	 * integer division: at sebesseg 30 that is 3 or 7. Falls by 1 at each checkpoint passed fast
	 * enough; held to 0..100, and 100 ends the game.
	 */
	private int damage = 0;

	/**
	 * Progress to the next checkpoint in steps of a third of the screen height; 100 steps reach it
	 * and the HUD shows 100 minus this.
	 */
	private int checkpointszazalek = 0;

	/**
	 * Distance modulo a third of the screen height as of the previous frame; a smaller new value
	 * means a step boundary was crossed.
	 */
	private int modulo = 0;

	/**
	 * Sum of the shown MPH at each checkpoint reached at or above sebessegLimit.
	 */
	private int score = 0;

	private Paint scPaint = new Paint();

	private Paint damagePaint = new Paint();
	private Paint scorePaint = new Paint();

	private Paint megtettutPaint = new Paint();

	/**
	 * True while the second asphalt stretch covers the right screen edge; the buoys are not drawn
	 * then.
	 */
	private boolean kepbenvan;

	private boolean tooslow = false;
	private Paint tooslowPaint = new Paint();

	/**
	 * Tilt of the moving scene in degrees, kept to -30..30, applied around the point (screen
	 * height / 2, screen height / 2) before the road and traffic are drawn.
	 */
	private float rotateErtek = 0;

	/**
	 * Static, so it outlives this view. Set once a higher score has been written, which stops the
	 * game-over frames from writing again in the same game.
	 */
	public static boolean irvavan = false;

	private Paint hatterPaint = new Paint();

	/**
	 * MPH needed at the next checkpoint: starts at 100, gains 5 per checkpoint and stops at 200,
	 * so the cap is reached after 20 checkpoints.
	 */
	private int sebessegLimit = 100;

	/**
	 * Frames since the last checkpoint. The tilt step is rotateHozzaad / 50 (or / 100 past 25
	 * degrees), so each tilt starts slowly and speeds up.
	 */
	private int rotateHozzaad = 0;
	MenuAppActivity menuActivity;
	/**
	 * Counts frames shown on the game-over screen; reset clears it.
	 */
	private int bef = 0;

	/**
	 * Pressed flags of the left half (fingerOneDown: throttle and wheelie) and the right half
	 * (fingerTwoDown: steering), written by onTouchEvent and read by the next onDraw.
	 */
	private boolean fingerOneDown, fingerTwoDown;

	private float fingerOneX, fingerOneY, fingerTwoX, fingerTwoY;

	MenuGameView menuGameView;
	MenuGameLoopThread menuGameLoopThread;
	MainGameActivity mainActivity;
	private boolean newhighscore = false;
	
	private int oldSzamlalo=102;

	/**
	 * Only the loading-screen bitmap is loaded here; bike frames and the other bitmaps come later
	 * from onDraw, one loading step per frame.
	 */
	public GameView(Context context) {
		super(context);
		this.context = context;
		gameLoopThread = new GameLoopThread(this);
		holder = getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// setRunning(false) asks the loop to end and join blocks until it has; an
				// interrupt only retries, so this method returns only after the thread has
				// finished.
				boolean retry = true;
				gameLoopThread.setRunning(false);
				while (retry) {
					try {
						gameLoopThread.join();
						retry = false;
					} catch (InterruptedException e) {
					}
				}
				// A finished thread cannot start again: the next surfaceCreated starts this one.
				gameLoopThread = new GameLoopThread(GameView.this);
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				gameLoopThread.setRunning(true);
				gameLoopThread.start();

			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		});

		// Requested at half the screen height wide by a quarter high and drawn centred at the top
		// on every loading frame.
		loading = ScalerClass
				.decodeSampledBitmapFromResource(getResources(), loadingFile,
						MainGameActivity.screensize_height / 2, MainGameActivity.screensize_height / 4);

		// reset repeats these settings, since the game-over screen changes mphPaint's size and
		// colour and the checkpoint flash changes whitePaint's alpha.
		whitePaint.setColor(Color.WHITE);

		mphPaint.setColor(Color.rgb(50, 50, 50));
		mphPaint.setAlpha(220);
		mphPaint.setTextSize(MainGameActivity.screensize_height / 30);

		textbgPaint.setColor(Color.BLACK);
		textbgPaint.setAlpha(50);

		scPaint.setTextSize(MainGameActivity.screensize_height / 30);

		damagePaint.setTextSize(MainGameActivity.screensize_height / 30);

		scorePaint.setTextSize(MainGameActivity.screensize_height / 30);
		scorePaint.setColor(Color.rgb(255, 162, 0));

		megtettutPaint.setTextSize(MainGameActivity.screensize_height / 45);
		megtettutPaint.setColor(Color.YELLOW);

		tooslowPaint.setColor(Color.RED);
		tooslowPaint.setTextSize(MainGameActivity.screensize_height / 20);

		hatterPaint.setColor(Color.rgb(99, 99, 96));

		// checkpointSpeed[] feltöltése
		for (int p = 0; p < checkpointSpeed.length; p++) {
			checkpointSpeed[p] = 0;
		}

		// irvavan is static and only reset() clears it, so a new game clears it too or its own
		// high score would never be compared and saved.
		irvavan = false;

	}

	@SuppressWarnings("static-access")
	@Override
	protected void onDraw(Canvas canvas) {
		// One call is one frame: state is updated and drawn in the same pass, so the order of the
		// blocks is the paint order and also decides which values each test sees, e.g. collisions
		// read oldalraHalad after this frame's lean was added.
		super.onDraw(canvas);

		// ------------------------------------------------------------LOADING
		// STARTS-------------------------------------------------------------------
		if (szamlalo < 101) {
			// The bar width uses integer division first, so on a 1280-pixel-wide screen it grows
			// by 12 pixels per frame and ends at 1200 on frame 100.
			kepelkeszites0(szamlalo);
			canvas.drawRect(0, 0, MainGameActivity.screensize_width / 100 * szamlalo,
					MainGameActivity.screensize_height, whitePaint);
			canvas.drawBitmap(loading, loading.getWidth() / 2 * -1
					+ MainGameActivity.screensize_width / 2, 0, null);
		}

		if (szamlalo == 101) {
			// Frame 101 loads every remaining bitmap at once, including the road tile width that
			// the game frames divide by.
			kepelkeszites2();
			canvas.drawRect(0, 0, MainGameActivity.screensize_width / 100 * szamlalo,
					MainGameActivity.screensize_height, whitePaint);
			canvas.drawBitmap(loading, loading.getWidth() / 2 * -1
					+ MainGameActivity.screensize_width / 2, 0, null);
		}

		// --------------------------------------------------------------LOADING ENDS--------------------------------------------------------------------------------------------------------

		// -------------------------------------------------------------GAME
		// STARTS---------------------------------------------------------------------
		if (szamlalo > 101) {

			if (!exit) {

				// kanyarodáshoz kell

				if (checkpointIndex == 1 && rotateErtek != 30) {
					// The step grows with rotateHozzaad: 50 frames after the checkpoint it is 1
					// degree per frame, halved once past 25 degrees, and the angle stops at 30. A
					// frame that crosses 25 takes both steps.
					if (rotateErtek < 25) {
						rotateErtek = rotateErtek + rotateHozzaad / 50f;
					}
					if (rotateErtek >= 25) {
						rotateErtek = rotateErtek + rotateHozzaad / 100f;
					}
					if (rotateErtek > 30) {
						rotateErtek = 30;
					}
				}

				if (checkpointIndex == 4 && rotateErtek != -30) {
					// Mirror of the checkpoint-1 tilt, toward -30 degrees.
					if (rotateErtek > -25) {
						rotateErtek = rotateErtek - rotateHozzaad / 50f;
					}
					if (rotateErtek <= -25) {
						rotateErtek = rotateErtek - rotateHozzaad / 100f;
					}
					if (rotateErtek < -30) {
						rotateErtek = -30;
					}
				}

				// Checkpoints 2, 3 and 5 turn the view back to 0 with the same growing step, from
				// either side. Checkpoints 0, 6, 7 and 8 leave the angle as it is.
				if ((checkpointIndex == 2
						|| checkpointIndex == 3 || checkpointIndex == 5)
						&& rotateErtek > 0) {

					rotateErtek = rotateErtek - rotateHozzaad / 50f;
					if (rotateErtek < 0) {
						rotateErtek = 0;
					}
				}
				if ((checkpointIndex == 2
						|| checkpointIndex == 3 || checkpointIndex == 5)
						&& rotateErtek < 0) {

					rotateErtek = rotateErtek + rotateHozzaad / 50f;
					if (rotateErtek > 0) {
						rotateErtek = 0;
					}
				}

				// Raised every game frame and reset to 0 at each checkpoint, so every tilt
				// restarts at a small step.
				rotateHozzaad++;

				// Everything drawn until the matching restore tilts with the scene; HUD items
				// drawn after it stay level.
				canvas.save();
				canvas.rotate(
						rotateErtek,
						MainGameActivity.screensize_height / 2,
						MainGameActivity.screensize_height / 2); // hátteret rotálja

				if (car1halad == 0) {
					// Math.random() * 5 + 1 truncated to int gives 1..5, one per car sprite.
					random = (int) (Math.random() * 5 + 1);
				}
				if (car2halad == 0) {
					random2 = (int) (Math.random() * 5 + 1);
				}
				if (car3halad == 0) {
					random3 = (int) (Math.random() * 5 + 1);
				}
				if (car4halad == 0) {
					random4 = (int) (Math.random() * 5 + 1);
				}

				// Compound assignment to an int truncates toward zero: offset 0 with sebesseg 2.5
				// becomes -2.
				roadXPoz0 -= sebesseg;

				// fűréteg felrajzolása
				for (int z = -2; z < (MainGameActivity.screensize_width / zold
						.getWidth()) + 2; z++) {
					// Two grass rows lie above the top edge and two from the bottom edge down,
					// starting two tiles left of 0; they are out of view while the scene is level
					// and come into view when it tilts.
					for (int zz = 1; zz < 3; zz++) {
						canvas.drawBitmap(zold, (roadXPoz0 + (zold.getWidth() * z)),
								(-1 * zold.getHeight()) * zz, null);
					}
				}

				for (int y = -2; y < (MainGameActivity.screensize_width / zold
						.getWidth()) + 2; y++) {
					for (int yy = 0; yy < 2; yy++) {
						canvas.drawBitmap(zold, (roadXPoz0 + (zold.getWidth() * y)),
								MainGameActivity.screensize_height + zold.getHeight() * yy, null);
					}
				}

				// úttest felrajzolása
				roadIndex = -2;
				// Tiles start two widths left of roadXPoz0 and run two widths past the right edge,
				// so the row reaches beyond both edges for the tilt and for the wrap below.
				while (roadIndex < MainGameActivity.screensize_width / roadkepszelesseg + 2) {

					canvas.drawBitmap(jelzes, (roadXPoz0 + (roadkepszelesseg * roadIndex)), 0,
							null);

					roadIndex += 1;

				}

				// bizonyos megtett út után jön a második aszfalt
				if (megtettut < MainGameActivity.screensize_height * 10 * -1) {

					// The 30 tiles are laid from x = width - aszfalt2Halad; after the loop
					// aszfaltIndex is 30, and the coverage tests reuse it as the tile count.
					aszfaltIndex = 0;
					while (aszfaltIndex < 30) {
						canvas.drawBitmap(jelzes2, (MainGameActivity.screensize_width - aszfalt2Halad)
								+ (roadkepszelesseg * aszfaltIndex), 0, null);
						aszfaltIndex += 1;
					}

					aszfalt2Halad = (int) (aszfalt2Halad + sebesseg);
				
					
					// With the stretch's left edge at L = width - aszfalt2Halad and its right edge
					// at L + 30 tiles, this holds while L < motorszelesseg < right edge. E.g.
					// width 1280 and bike 180: it turns true once aszfalt2Halad passes 1100.
					if (aszfalt2Halad > (MainGameActivity.screensize_width - motorszelesseg)
							&& aszfalt2Halad < (roadkepszelesseg * aszfaltIndex - motorszelesseg + MainGameActivity.screensize_width)){
						rajtavan = true;
					} else {
						rajtavan = false;
					}

					// Holds while L < width < L + 30 tiles, i.e. from the first pixel of the
					// stretch on screen until its end passes the right edge.
					if (aszfalt2Halad > 0
							&& aszfalt2Halad < (roadkepszelesseg * aszfaltIndex)) {
						kepbenvan = true;
					} else {
						kepbenvan = false;
					}

				}

				// az út kezdőpontjának visszaléptetése
				for (int i = 0; i < (MainGameActivity.screensize_width / roadkepszelesseg) + 2; i++) {
					// While the first tile lies wholly left of 0, move the offset right by one
					// tile, at most once per loop pass. E.g. tile 240 and offset -250 becomes -10.
					if ((roadXPoz0 + roadkepszelesseg) < 0) {
						roadXPoz0 = roadXPoz0 + roadkepszelesseg;
					}
				}

				// kátyú
				if (megtettut < MainGameActivity.screensize_height * 12 * -1 && !rajtavan) {

					// The pothole is centred vertically on h/4, h/2 or 3h/4 at x = width -
					// buoyHalad; with randomKatyu 0 none is drawn.
					if (randomKatyu == 1) {
						canvas.drawBitmap(
								katyu,
								MainGameActivity.screensize_width - buoyHalad,
								MainGameActivity.screensize_height / 4
										- katyu.getHeight() / 2, null); // rajzolás
					} else if (randomKatyu == 2) {
						canvas.drawBitmap(
								katyu,
								MainGameActivity.screensize_width - buoyHalad,
								MainGameActivity.screensize_height / 2
										- katyu.getHeight() / 2, null); // rajzolás
					} else if (randomKatyu == 3) {
						canvas.drawBitmap(
								katyu,
								MainGameActivity.screensize_width - buoyHalad,
								MainGameActivity.screensize_height / 4 * 3
										- katyu.getHeight() / 2, null); // rajzolás
					}

				}

				// autók haladása
				car1halad = car1halad + (int) sebesseg
						- ((int) (autosebesseg * 0.95));
				// car1halad has just moved by (int) sebesseg - (int) (autosebesseg * 0.95): with
				// autosebesseg 28 and sebesseg 30 that is 30 - 26 = 4 per frame, so the car slides
				// left. Past the right edge plus 6 car widths it restarts at 0.
				if ((car1halad > MainGameActivity.screensize_width + car1.getWidth()
						* autosuruseg)) {

					car1halad = 0;
				}

				car2halad = car2halad + (int) sebesseg
						- ((int) (autosebesseg * 0.85));
				if ((car2halad > MainGameActivity.screensize_width + car1.getWidth()
						* autosuruseg)) {

					car2halad = 0;
				}

				car3halad = car3halad + (int) sebesseg
						- ((int) (autosebesseg * 0.9));
				if ((car3halad > MainGameActivity.screensize_width + car1.getWidth()
						* autosuruseg)) {

					car3halad = 0;
				}

				car4halad = car4halad + (int) sebesseg
						- ((int) (autosebesseg * 0.8));
				if ((car4halad > MainGameActivity.screensize_width + car1.getWidth()
						* autosuruseg)) {

					car4halad = 0;
				}

				// A bike slower than a lane's car would make its distance negative and move it
				// right of the edge; the clamp parks it at the edge, where a new sprite is picked
				// each frame.
				if (car1halad < 0) {
					car1halad = 0;
				}
				if (car2halad < 0) {
					car2halad = 0;
				}
				if (car3halad < 0) {
					car3halad = 0;
				}
				if (car4halad < 0) {
					car4halad = 0;
				}

				if (megtettut < MainGameActivity.screensize_height * 12 * -1) {

					if (!rajtavan) {
						// Buoys and potholes hold still while the bike is on the second asphalt.
						buoyHalad = (int) (buoyHalad + sebesseg);
					}

					if (buoyHalad > MainGameActivity.screensize_width + (buoy.getWidth() * (4 * autosuruseg))) {
						// After the right edge plus 24 buoy widths the buoy restarts and a new row
						// 1..3 is chosen for the pothole and buoys.
						buoyHalad = 0;
						randomKatyu = (int) (Math.random() * 3.0 + 1); // generálás,
																	// 1, 2 vagy 3
					}
				}

				// All four shadows and their two lights are drawn before any car body, so no
				// shadow is painted over a car. The lights sit at the shadow's right edge, at
				// 1/4.2 and 1/2.3 of its height.
				canvas.drawBitmap(car3shadow,
						MainGameActivity.screensize_width - car1halad,
						MainGameActivity.screensize_height / 4, null);
				canvas.drawBitmap(carlightTexture, MainGameActivity.screensize_width
						- car1halad + car3shadow.getWidth(),
						(MainGameActivity.screensize_height / 4)
								+ (int) (car3shadow.getHeight() / 4.2), null);
				canvas.drawBitmap(carlightTexture, MainGameActivity.screensize_width
						- car1halad + car3shadow.getWidth(),
						(MainGameActivity.screensize_height / 4)
								+ (int) (car3shadow.getHeight() / 2.3), null);

				canvas.drawBitmap(car3shadow,
						MainGameActivity.screensize_width - car2halad,
						(MainGameActivity.screensize_height / 4) * 0, null);
				canvas.drawBitmap(carlightTexture, MainGameActivity.screensize_width
						- car2halad + car3shadow.getWidth(),
						(MainGameActivity.screensize_height / 4) * 0
								+ (int) (car3shadow.getHeight() / 4.2), null);
				canvas.drawBitmap(carlightTexture, MainGameActivity.screensize_width
						- car2halad + car3shadow.getWidth(),
						(MainGameActivity.screensize_height / 4) * 0
								+ (int) (car3shadow.getHeight() / 2.3), null);

				canvas.drawBitmap(car3shadow,
						MainGameActivity.screensize_width - car3halad,
						(MainGameActivity.screensize_height / 4) * 2, null);
				canvas.drawBitmap(carlightTexture, MainGameActivity.screensize_width
						- car3halad + car3shadow.getWidth(),
						(MainGameActivity.screensize_height / 4) * 2
								+ (int) (car3shadow.getHeight() / 4.2), null);
				canvas.drawBitmap(carlightTexture, MainGameActivity.screensize_width
						- car3halad + car3shadow.getWidth(),
						(MainGameActivity.screensize_height / 4) * 2
								+ (int) (car3shadow.getHeight() / 2.3), null);

				canvas.drawBitmap(car3shadow,
						MainGameActivity.screensize_width - car4halad,
						(MainGameActivity.screensize_height / 4) * 3, null);
				canvas.drawBitmap(carlightTexture, MainGameActivity.screensize_width
						- car4halad + car3shadow.getWidth(),
						(MainGameActivity.screensize_height / 4) * 3
								+ (int) (car3shadow.getHeight() / 4.2), null);
				canvas.drawBitmap(carlightTexture, MainGameActivity.screensize_width
						- car4halad + car3shadow.getWidth(),
						(MainGameActivity.screensize_height / 4) * 3
								+ (int) (car3shadow.getHeight() / 2.3), null);

				if (!kepbenvan && !rajtavan && randomKatyu <= 2) {

					// The top buoy is drawn half above the screen, at y = -height / 2.
					canvas.drawBitmap(buoy,
							MainGameActivity.screensize_width - buoyHalad,
							(buoy.getHeight() * -1) / 2, null); // rajzolás
				}

				// motor fényszórója
				if (wheelieIndex == 0) {
					// Both beams start at the bike's right edge and shift right by a tenth of its
					// width per wheelie frame, 18 pixels on a 180-pixel bike; the upper beam shows
					// only with wheelieIndex 0, the lower one below frame 20.
					canvas.drawBitmap(carlightTexture,
							(crashed + motorszelesseg + wheelieIndex
									* (motorszelesseg / 10)), Math.round((MainGameActivity.screensize_height / 10))
									+ oldalraHalad
									+ ((int) (motormagassag / 2.8)), null);
				}

				if (wheelieIndex < 20) {
					canvas.drawBitmap(carlightTexture,
							(crashed + motorszelesseg + wheelieIndex
									* (motorszelesseg / 10)), Math.round((MainGameActivity.screensize_height / 10))
									+ oldalraHalad + (motormagassag / 3), null);
				}

				// a motor a sávja szerint az autók közé rajzolódik
				if (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad <= 0) {

					// The same bike draw appears in five slots between the lane cars and only the
					// slot whose y range holds the bike's top paints it. Here the top is at or
					// above 0, so every car is painted over it.
					if (!wheelie) {
						canvas.drawBitmap(renderTomb[kanyarint + 70], crashed,
								Math.round((MainGameActivity.screensize_height / 10))
										+ oldalraHalad, null);
					} else {
						canvas.drawBitmap(wheelieTomb[wheelieIndex], crashed,
								Math.round((MainGameActivity.screensize_height / 10))
										+ oldalraHalad, null);
					}
				}

				/*
				 * a random megfelelő értéke esetén lerajzolja az autót
				 */
				if (random2 == 1) {
					canvas.drawBitmap(car1, MainGameActivity.screensize_width - car2halad,
							0, null);
				}

				if (random2 == 2) {
					canvas.drawBitmap(car2, MainGameActivity.screensize_width - car2halad,
							0, null);
				}

				if (random2 == 3) {
					canvas.drawBitmap(car3, MainGameActivity.screensize_width - car2halad,
							0, null);
				}

				if (random2 == 4) {
					canvas.drawBitmap(car4, MainGameActivity.screensize_width - car2halad,
							0, null);
				}

				if (random2 == 5) {
					canvas.drawBitmap(car5, MainGameActivity.screensize_width - car2halad,
							0, null);
				}
				// motor: 0 < y <= 0.25h
				if (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad 
						<= MainGameActivity.screensize_height / 4
						&& Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad 
						> (MainGameActivity.screensize_height / 4) * 0) {

					// E.g. h 720 and oldalraHalad 90 put the top at 162, inside (0, 180], so the
					// bike is painted after the lane-0 car and under the car at y 180.
					if (!wheelie) {
						canvas.drawBitmap(renderTomb[kanyarint + 70], crashed,
								Math.round((MainGameActivity.screensize_height / 10))
										+ oldalraHalad, null);
					} else {
						canvas.drawBitmap(wheelieTomb[wheelieIndex], crashed,
								Math.round((MainGameActivity.screensize_height / 10))
										+ oldalraHalad, null);

					}

				}

				// autó
				if (random == 1) {
					canvas.drawBitmap(car1, MainGameActivity.screensize_width - car1halad,
							MainGameActivity.screensize_height / 4, null);
				}

				if (random == 2) {
					canvas.drawBitmap(car2, MainGameActivity.screensize_width - car1halad,
							MainGameActivity.screensize_height / 4, null);
				}

				if (random == 3) {
					canvas.drawBitmap(car3, MainGameActivity.screensize_width - car1halad,
							MainGameActivity.screensize_height / 4, null);
				}

				if (random == 4) {
					canvas.drawBitmap(car4, MainGameActivity.screensize_width - car1halad,
							MainGameActivity.screensize_height / 4, null);
				}

				if (random == 5) {
					canvas.drawBitmap(car5, MainGameActivity.screensize_width - car1halad,
							MainGameActivity.screensize_height / 4, null);
				}

				// motor: 0.25h < y <= 0.5h
				if (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad > MainGameActivity.screensize_height / 4
						&& Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad <= (MainGameActivity.screensize_height / 4) * 2) {

					if (!wheelie) {
						canvas.drawBitmap(renderTomb[kanyarint + 70], crashed,
								Math.round((MainGameActivity.screensize_height / 10))
										+ oldalraHalad, null);
					} else {
						canvas.drawBitmap(wheelieTomb[wheelieIndex], crashed,
								Math.round((MainGameActivity.screensize_height / 10))
										+ oldalraHalad, null);

					}

				}

				// autó
				if (random3 == 1) {
					canvas.drawBitmap(car1, MainGameActivity.screensize_width - car3halad,
							(MainGameActivity.screensize_height / 4) * 2, null);
				}

				if (random3 == 2) {
					canvas.drawBitmap(car2, MainGameActivity.screensize_width - car3halad,
							(MainGameActivity.screensize_height / 4) * 2, null);
				}

				if (random3 == 3) {
					canvas.drawBitmap(car3, MainGameActivity.screensize_width - car3halad,
							(MainGameActivity.screensize_height / 4) * 2, null);
				}

				if (random3 == 4) {
					canvas.drawBitmap(car4, MainGameActivity.screensize_width - car3halad,
							(MainGameActivity.screensize_height / 4) * 2, null);
				}

				if (random3 == 5) {
					canvas.drawBitmap(car5, MainGameActivity.screensize_width - car3halad,
							(MainGameActivity.screensize_height / 4) * 2, null);
				}

				// motor: 0.5h < y <= 0.75h
				if (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad > (MainGameActivity.screensize_height / 4) * 2
						&& Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad <= (MainGameActivity.screensize_height / 4) * 3) {

					if (!wheelie) {
						canvas.drawBitmap(renderTomb[kanyarint + 70], crashed,
								Math.round((MainGameActivity.screensize_height / 10))
										+ oldalraHalad, null);
					} else {
						canvas.drawBitmap(wheelieTomb[wheelieIndex], crashed,
								Math.round((MainGameActivity.screensize_height / 10))
										+ oldalraHalad, null);

					}

				}

				// autó
				if (random4 == 1) {
					canvas.drawBitmap(car1, MainGameActivity.screensize_width - car4halad,
							(MainGameActivity.screensize_height / 4) * 3, null);
				}

				if (random4 == 2) {
					canvas.drawBitmap(car2, MainGameActivity.screensize_width - car4halad,
							(MainGameActivity.screensize_height / 4) * 3, null);
				}

				if (random4 == 3) {
					canvas.drawBitmap(car3, MainGameActivity.screensize_width - car4halad,
							(MainGameActivity.screensize_height / 4) * 3, null);
				}

				if (random4 == 4) {
					canvas.drawBitmap(car4, MainGameActivity.screensize_width - car4halad,
							(MainGameActivity.screensize_height / 4) * 3, null);
				}

				if (random4 == 5) {
					canvas.drawBitmap(car5, MainGameActivity.screensize_width - car4halad,
							(MainGameActivity.screensize_height / 4) * 3, null);
				}

				if (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad > (MainGameActivity.screensize_height / 4) * 3) {

					if (!wheelie) {
						// The top is below three quarters of the height, so the bike is painted
						// over all four cars.
						canvas.drawBitmap(renderTomb[kanyarint + 70], crashed,
								Math.round((MainGameActivity.screensize_height / 10))
										+ oldalraHalad, null);

					} else {

						canvas.drawBitmap(wheelieTomb[wheelieIndex], crashed,
								Math.round((MainGameActivity.screensize_height / 10))
										+ oldalraHalad, null);

					}

				}

				// alsó bója
				if (!kepbenvan && !rajtavan && randomKatyu >= 2) {
					canvas.drawBitmap(
							buoy,
							MainGameActivity.screensize_width - buoyHalad,
							(int) (MainGameActivity.screensize_height + -1.5
									* buoy.getHeight() / 2), null); // rajzolás
				}

				// The lean moves the bike after it was drawn, so the tests below see a y that
				// differs from the drawn one by kanyarint / 2.
				oldalraHalad = oldalraHalad + (kanyarint / 2);

				// az út szélének ütközés
				if ((((Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad)
						+ (renderTomb[kanyarint + 70].getHeight() / 2) + renderTomb[kanyarint + 70]
						.getHeight()
						/ 10) < 0 || ((Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad)
						+ (renderTomb[kanyarint + 70].getHeight() / 2) + renderTomb[kanyarint + 70]
						.getHeight()
						/ 10) > MainGameActivity.screensize_height)) {

					// The tested point is the bike's top plus 6/10 of its height. Leaving
					// 0..screen height reverses the lean so the bike turns back, adds
					// round(sebesseg) / 8 damage and takes 1 speed per frame, not going below 0.95
					// of autosebesseg when starting above it.
					if (kanyarint >= -30 && kanyarint <= 30) {
						kanyarint = kanyarint * -1;

					}
					damage = damage + ((int) (Math.round(sebesseg) / 8));

					if (sebesseg > (autosebesseg * 0.95)) {
						sebesseg = sebesseg - 1;
						if (sebesseg < (autosebesseg * 0.95)) {
							sebesseg = (autosebesseg * 0.95);
						}
					}
					if (MainGameActivity.soundOn && lejatszhato3) {
						MainGameActivity.lejatszikCrash1();
					}
				}

				// autó1

				if (MainGameActivity.screensize_width - car1halad < renderTomb[kanyarint + 70]
						.getWidth() / 3 * 2
						&& MainGameActivity.screensize_width - car1halad > (car1.getWidth() / 4 * 3)
								* -1) {

					// Horizontal overlap: the car's left edge is left of two thirds of the bike's
					// width and no more than three quarters of a car width left of 0. Vertical:
					// the bike's top lies from car height / 3 above to car height / 5 below the
					// lane's y.
					if ((Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) < MainGameActivity.screensize_height / 4
							+ car1.getHeight() / 5
							&& (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) > MainGameActivity.screensize_height / 4
									- car1.getHeight() / 3) {

						// A car still at or right of the bike's front (two thirds of its width) in
						// the previous frame means a rear-end crash. E.g. a 180-pixel bike gives
						// 120: last x 125 and now 110 crashes, while a car already left of 120 is
						// a side hit.
						if (oldcar1poz >= Math.floor(renderTomb[kanyarint
								+ 70].getWidth() / 3) * 2) {

							crashed1 = true;
							damage = damage
									+ ((int) (Math.round(sebesseg) / 4));

						} else {
							
						
							// A side hit reverses the lean to push the bike off the car, costs
							// round(sebesseg) / 8 damage and slows it toward 0.95 of autosebesseg.
							if (kanyarint >= -30 && kanyarint <= 30) {
								kanyarint = kanyarint * -1;
							}
							damage = damage
									+ ((int) (Math.round(sebesseg) / 8));

							if (sebesseg > (autosebesseg * 0.95)) {
								sebesseg = sebesseg - 1;
								if (sebesseg < (autosebesseg * 0.95)) {
									sebesseg = (autosebesseg * 0.95);
								}
							}

							// During a wheelie a side hit costs more speed in bands: 2 below 20,
							// then 0.2, 0.05, 0.02 and 0.005 from 50; e.g. sebesseg 25 loses a
							// further 0.2.
							if (wheelie) {

								if (sebesseg < 20) {
									sebesseg = sebesseg - 2;
								} else if (sebesseg < 30) {
									sebesseg = sebesseg - 0.2;
								} else if (sebesseg < 40) {
									sebesseg = sebesseg - 0.05;
								} else if (sebesseg < 50) {
									sebesseg = sebesseg - 0.02;
								} else if (sebesseg >= 50) {
									sebesseg = sebesseg - 0.005;
								}

							}

						}

						// The crash sound is started on every frame of contact while sounds are on
						// and the game is running.
						if (MainGameActivity.soundOn && lejatszhato3) {
							MainGameActivity.lejatszikCrash1();
						}
					} else {
						autoban = false;

					}
				} else {
					autoban = false;
				}

				// autó2

				if (MainGameActivity.screensize_width - car2halad < renderTomb[kanyarint + 70]
						.getWidth() / 3 * 2
						&& MainGameActivity.screensize_width - car2halad > (car1.getWidth() / 4 * 3)
								* -1) {

					// Lane y is 0 here, so the vertical window runs from -car height / 3 to car
					// height / 5.
					if ((Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) < (MainGameActivity.screensize_height / 4)
							* 0 + car1.getHeight() / 5
							&& (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) > (MainGameActivity.screensize_height / 4)
									* 0 - car1.getHeight() / 3) {

						if (oldcar2poz >= Math.floor(renderTomb[kanyarint
								+ 70].getWidth() / 3) * 2) {

							crashed2 = true;
							damage = damage
									+ ((int) (Math.round(sebesseg) / 4));

						} else {

							if (kanyarint >= -30 && kanyarint <= 30) {
								kanyarint = kanyarint * -1;
							}
							damage = damage
									+ ((int) (Math.round(sebesseg) / 8));

							if (sebesseg > (autosebesseg * 0.95)) {
								sebesseg = sebesseg - 1;
								if (sebesseg < (autosebesseg * 0.95)) {
									sebesseg = (autosebesseg * 0.95);
								}
							}

							if (wheelie) {

								if (sebesseg < 20) {
									sebesseg = sebesseg - 2;
								} else if (sebesseg < 30) {
									sebesseg = sebesseg - 0.2;
								} else if (sebesseg < 40) {
									sebesseg = sebesseg - 0.05;
								} else if (sebesseg < 50) {
									sebesseg = sebesseg - 0.02;
								} else if (sebesseg >= 50) {
									sebesseg = sebesseg - 0.005;
								}

							}

						}

						if (MainGameActivity.soundOn && lejatszhato3) {
							MainGameActivity.lejatszikCrash1();
						}
					} else {
						autoban = false;
					}

				} else {
					autoban = false;
				}

				// autó3
				if (MainGameActivity.screensize_width - car3halad < renderTomb[kanyarint + 70]
						.getWidth() / 3 * 2
						&& MainGameActivity.screensize_width - car3halad > (car1.getWidth() / 4 * 3)
								* -1) {

					if (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad < (MainGameActivity.screensize_height / 4)
							* 2 + car1.getHeight() / 5
							&& (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) > (MainGameActivity.screensize_height / 4)
									* 2 - car1.getHeight() / 3) {

						if (oldcar3poz >= Math.floor(renderTomb[kanyarint
								+ 70].getWidth() / 3) * 2) {

							crashed3 = true;
							damage = damage
									+ ((int) (Math.round(sebesseg) / 4));

						} else {

							if (kanyarint >= -30 && kanyarint <= 30) {
								kanyarint = kanyarint * -1;
							}
							damage = damage
									+ ((int) (Math.round(sebesseg) / 8));

							if (sebesseg > (autosebesseg * 0.95)) {
								sebesseg = sebesseg - 1;
								if (sebesseg < (autosebesseg * 0.95)) {
									sebesseg = (autosebesseg * 0.95);
								}
							}

							if (wheelie) {

								if (sebesseg < 20) {
									sebesseg = sebesseg - 2;
								} else if (sebesseg < 30) {
									sebesseg = sebesseg - 0.2;
								} else if (sebesseg < 40) {
									sebesseg = sebesseg - 0.05;
								} else if (sebesseg < 50) {
									sebesseg = sebesseg - 0.02;
								} else if (sebesseg >= 50) {
									sebesseg = sebesseg - 0.005;
								}

							}

						}

						if (MainGameActivity.soundOn && lejatszhato3) {
							MainGameActivity.lejatszikCrash1();
						}
					} else {
						autoban = false;
					}

				} else {
					autoban = false;
				}

				// autó4
				if (MainGameActivity.screensize_width - car4halad < renderTomb[kanyarint + 70]
						.getWidth() / 3 * 2
						&& MainGameActivity.screensize_width - car4halad > (car1.getWidth() / 4 * 3)
								* -1) {

					if (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad < (MainGameActivity.screensize_height / 4)
							* 3 + car1.getHeight() / 5

							&& (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) > (MainGameActivity.screensize_height / 4)
									* 3 - car1.getHeight() / 3) {

						if (oldcar4poz >= Math.floor(renderTomb[kanyarint
								+ 70].getWidth() / 3) * 2) {

							crashed4 = true;
							damage = damage
									+ ((int) (Math.round(sebesseg) / 4));

						} else {

							if (kanyarint >= -30 && kanyarint <= 30) {
								kanyarint = kanyarint * -1;
							}
							damage = damage
									+ ((int) (Math.round(sebesseg) / 8));

							if (sebesseg > (autosebesseg * 0.95)) {
								sebesseg = sebesseg - 1;
								if (sebesseg < (autosebesseg * 0.95)) {
									sebesseg = (autosebesseg * 0.95);
								}
							}

							if (wheelie) {

								if (sebesseg < 20) {
									sebesseg = sebesseg - 2;
								} else if (sebesseg < 30) {
									sebesseg = sebesseg - 0.2;
								} else if (sebesseg < 40) {
									sebesseg = sebesseg - 0.05;
								} else if (sebesseg < 50) {
									sebesseg = sebesseg - 0.02;
								} else if (sebesseg >= 50) {
									sebesseg = sebesseg - 0.005;
								}

							}

						}

						if (MainGameActivity.soundOn && lejatszhato3) {
							MainGameActivity.lejatszikCrash1();
						}
					} else {
						autoban = false;
					}
				} else {
					autoban = false;
				}

				// Green while the shown MPH meets the current checkpoint limit.
				if (Math.round((sebesseg * 3.44827586207)) >= sebessegLimit) {

					mphPaint.setColor(Color.GREEN);

				} else {

					mphPaint.setColor(Color.rgb(50, 50, 50));

				}

				// Back to the level canvas: the light overlay, speedometer and texts drawn from
				// here on are not tilted.
				canvas.restore();

				// itt kell berajzoltatni fix pontokkal, hogy azok ne rotalodjanak
				canvas.drawBitmap(lightTexture, 0, 0, null);

				canvas.drawRect((MainGameActivity.screensize_width / 2)
						+ (int) (mph.getWidth() / 1.9),
						(int) (mph.getHeight() / 2.6), (MainGameActivity.screensize_width / 2)
								+ (mph.getWidth() / 2)
								+ (int) (MainGameActivity.screensize_height / 6.36), (int) (mph
								.getHeight() / 2.6) + MainGameActivity.screensize_height / 30, textbgPaint);

				// Pads 0..99 to three digits, e.g. 5 shows as 005 and 45 as 045.
				if (Math.round((sebesseg * 3.44827586207)) < 10) {
					// The MPH text uses the same rounding as the limit tests, so the shown number
					// is the one scored.
					canvas.drawText("00" + Math.round((sebesseg * 3.44827586207)) + " MPH",
							(MainGameActivity.screensize_width / 2) + (int) (mph.getWidth() / 1.8),
							(mph.getHeight() / 2), mphPaint);
				} else if (Math.round((sebesseg * 3.44827586207)) < 100
						&& Math.round((sebesseg * 3.44827586207)) >= 10) {
					canvas.drawText("0" + Math.round((sebesseg * 3.44827586207)) + " MPH",
							(MainGameActivity.screensize_width / 2) + (int) (mph.getWidth() / 1.8),
							(mph.getHeight() / 2), mphPaint);
				} else {
					canvas.drawText(
							Math.round((sebesseg * 3.44827586207)) + " MPH",
							(MainGameActivity.screensize_width / 2) + (int) (mph.getWidth() / 1.8),
							(mph.getHeight() / 2), mphPaint);
				}

				// felső bója ütközés
				if (randomKatyu <= 2) {
					if ((MainGameActivity.screensize_width - buoyHalad) < (buoy.getWidth() / 3 * 2)
							&& (MainGameActivity.screensize_width - buoyHalad) > ((buoy.getWidth() / 4 * 3) * -1)) {
						// A top-buoy hit needs the bike's top at or above -car height / 3, pushed
						// into the upper verge. The lean is set to 12 rather than negated, so the
						// bike always turns down.
						if (((Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) <= MainGameActivity.screensize_height / 4
								* 0 - car1.getHeight() / 3)) {

							if (MainGameActivity.soundOn && lejatszhato3) {
								MainGameActivity.lejatszikCrash2();
							}

							if (kanyarint <= 30 && kanyarint >= -30) {
								kanyarint = 12;
							}
							damage = damage + ((int) (Math.round(sebesseg) / 8));

							if (sebesseg > (autosebesseg * 0.95)) {
								sebesseg = sebesseg - 1;
								if (sebesseg < (autosebesseg * 0.95)) {
									sebesseg = (autosebesseg * 0.95);
								}
							}

						}
					}
				}

				// alsó bója ütközés
				if (randomKatyu >= 2) {

					if ((MainGameActivity.screensize_width - buoyHalad) < (buoy.getWidth() / 3 * 2)
							&& (MainGameActivity.screensize_width - buoyHalad) > ((buoy.getWidth() / 4 * 3) * -1)) {
						// A bottom-buoy hit needs the top at or below 3h/4 + car height / 5; the
						// lean is set to -12 so the bike turns up.
						if (((Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) >= MainGameActivity.screensize_height / 4
								* 3 + car1.getHeight() / 5)) {

							if (MainGameActivity.soundOn && lejatszhato3) {
								MainGameActivity.lejatszikCrash2();
							}

							if (kanyarint <= 30 && kanyarint >= -30) {
								kanyarint = -12;
							}
							damage = damage + ((int) (Math.round(sebesseg) / 8));

							if (sebesseg > (autosebesseg * 0.95)) {
								sebesseg = sebesseg - 1;
								if (sebesseg < (autosebesseg * 0.95)) {
									sebesseg = (autosebesseg * 0.95);
								}
							}

						}
					}
				}

				// kátyú ütközés
				if ((MainGameActivity.screensize_width - buoyHalad) < (buoy.getWidth() / 3 * 2)
						&& (MainGameActivity.screensize_width - buoyHalad) > ((buoy.getWidth() / 4 * 3) * -1)
						&& ((Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad <= MainGameActivity.screensize_height
								/ 4 - car1.getHeight() / 3))
						&& ((Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad >= (MainGameActivity.screensize_height / 4)
								* 0 + car1.getHeight() / 5))
						&& randomKatyu == 1) {

					// Row-1 pothole: the bike's top must lie between car height / 5 and h/4 - car
					// height / 3. A hit costs 2 speed, sets the lean to 10 with its sign kept,
					// adds damage and forces the wheelie on, 5 frames further.
					if (sebesseg > (autosebesseg * 0.95)) {
						sebesseg = sebesseg - 2;
						if (sebesseg < (autosebesseg * 0.95)) {
							sebesseg = (autosebesseg * 0.95);
						}
					}

					if (kanyarint >= 0 && kanyarint <= 30) {
						kanyarint = 10;
					} else if (kanyarint < 0 && kanyarint >= -30) {
						kanyarint = -10;
					}
					damage = damage + ((int) (Math.round(sebesseg) / 8));
					wheelie = true;
					wheelieIndex = wheelieIndex + 5;
					if (MainGameActivity.soundOn && lejatszhato3) {
						MainGameActivity.lejatszikCrash2();
					}
					// E.g. 44 + 5 = 49 is held to 47, while 43 + 5 = 48 is kept.
					if (wheelieIndex > 48) {
						wheelieIndex = 47;
					}
				}

				// Row-2 pothole: the top must lie between h/4 + car height / 5 and h/2 - car
				// height / 3.
				if (((MainGameActivity.screensize_width - buoyHalad) < (buoy.getWidth() / 3 * 2)
						&& (MainGameActivity.screensize_width - buoyHalad) > ((buoy.getWidth() / 4 * 3) * -1)
						&& (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) >= MainGameActivity.screensize_height
								/ 4 + car1.getHeight() / 5
						&& (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) <= (MainGameActivity.screensize_height / 4)
								* 2 - car1.getHeight() / 3 && randomKatyu == 2)) {

					if (sebesseg > (autosebesseg * 0.95)) {
						sebesseg = sebesseg - 2;
						if (sebesseg < (autosebesseg * 0.95)) {
							sebesseg = (autosebesseg * 0.95);
						}
					}
					if (kanyarint >= 0 && kanyarint <= 30) {
						kanyarint = 10;
					} else if (kanyarint < 0 && kanyarint >= -30) {
						kanyarint = -10;
					}

					damage = damage + ((int) (Math.round(sebesseg) / 8));
					wheelie = true;
					wheelieIndex = wheelieIndex + 5;
					if (MainGameActivity.soundOn && lejatszhato3) {
						MainGameActivity.lejatszikCrash2();
					}
					if (wheelieIndex > 48) {
						wheelieIndex = 47;
					}
				}

				// Row-3 pothole: the top must lie between h/2 + car height / 5 and 3h/4 - car
				// height / 3.
				if ((MainGameActivity.screensize_width - buoyHalad) < (buoy.getWidth() / 3 * 2)
						&& (MainGameActivity.screensize_width - buoyHalad) > ((buoy.getWidth() / 4 * 3) * -1)
						&& (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) >= (MainGameActivity.screensize_height / 4)
								* 2 + car1.getHeight() / 5
						&& (Math.round((MainGameActivity.screensize_height / 10)) + oldalraHalad) <= (MainGameActivity.screensize_height / 4)
								* 3 - car1.getHeight() / 3 && randomKatyu == 3) {

					if (sebesseg > (autosebesseg * 0.95)) {
						sebesseg = sebesseg - 2;
						if (sebesseg < (autosebesseg * 0.95)) {
							sebesseg = (autosebesseg * 0.95);
						}
					}

					if (kanyarint >= 0 && kanyarint <= 30) {
						kanyarint = 10;
					} else if (kanyarint < 0 && kanyarint >= -30) {
						kanyarint = -10;
					}

					damage = damage + ((int) (Math.round(sebesseg) / 8));
					wheelie = true;
					wheelieIndex = wheelieIndex + 5;
					if (MainGameActivity.soundOn && lejatszhato3) {
						MainGameActivity.lejatszikCrash2();
					}
					if (wheelieIndex > 48) {
						wheelieIndex = 47;
					}
				}

				// Stored after all tests, so next frame's rear-end tests compare against this
				// frame's x.
				oldcar1poz = MainGameActivity.screensize_width - car1halad;
				oldcar2poz = MainGameActivity.screensize_width - car2halad;
				oldcar3poz = MainGameActivity.screensize_width - car3halad;
				oldcar4poz = MainGameActivity.screensize_width - car4halad;

				// Each rear-end crash sets speed 0.1 of autosebesseg below that lane's own pace
				// (0.85 against 0.95 for car1halad's lane), so that car gains on the bike again,
				// and drops the front wheel at once.
				if (crashed1 == true) {

					sebesseg = autosebesseg * 0.85;

					wheelieIndex = 0;
				}
				if (crashed2 == true) {

					sebesseg = autosebesseg * 0.75;

					wheelieIndex = 0;
				}
				if (crashed3 == true) {

					sebesseg = autosebesseg * 0.80;

					wheelieIndex = 0;
				}
				if (crashed4 == true) {

					sebesseg = autosebesseg * 0.70;

					wheelieIndex = 0;
				}

				// Lifting: +3 per frame below 34 and +1 more from 17 up to 48. From 0: 3, 6, 9,
				// 12, 15, then 15 + 3 + 1 = 19 (standingWheelie set), 23, 27, 31, 35, and +1 a
				// frame up to 48.
				if (wheelie == true && wheelieIndex < 34) {
					wheelieIndex = wheelieIndex + 3;

				}

				if (wheelie == true && wheelieIndex < 48 && wheelieIndex >= 17) {

					wheelieIndex++;
					standingWheelie = true;
				}

				// Winding back runs after the lift steps in the same frame, since wheelie stays
				// true until the frame reaches 0. E.g. at 26: +3, +1, then -7 leaves 23, a net
				// drop of 3.
				if (wheelieElenged == true && wheelieIndex >= 34) {
					wheelieIndex = wheelieIndex - 3;
				}

				if (wheelieElenged == true && wheelieIndex >= 17
						&& wheelieIndex < 34) {

					wheelieIndex = wheelieIndex - 7;

				}

				if (wheelieElenged == true && standingWheelie == true
						&& wheelieIndex > 0 && wheelieIndex < 16) {
					wheelieIndex = wheelieIndex - 8;
				}

				if (wheelieElenged == true && (standingWheelie == false)
						&& wheelieIndex > 0 && wheelieIndex < 16) {

					wheelieIndex = wheelieIndex - 6;

				}

				// Only a released wheelie can end here, so a held one stays lifted at 48.
				if (wheelieElenged == true && wheelieIndex <= 0) {
					wheelieIndex = 0;
					wheelie = false;
					standingWheelie = false;
				}

				// hangok

				if (MainGameActivity.mediaplayerGarage != null) {

					// The looping engine sound is restarted whenever it has stopped and sound is
					// on.
					if (!MainGameActivity.mediaplayerGarage.isPlaying() && MainGameActivity.soundOn) {
						MainGameActivity.lejatszikGarage();
					}
				}

				// Left half alone: the wheelie lifts and the bike accelerates.
				if (fingerOneDown && !fingerTwoDown) {
					wheelie = true;
					wheelieElenged = false;
					touched = true;

					// Gain per frame falls in bands: +2 below 20, then 0.4, 0.1, 0.07 and 0.04
					// from 50. From 0 it takes 10 frames to reach 20 and 25 more to reach 30.
					if (sebesseg < 20) {
						sebesseg = sebesseg + 2;
					} else if (sebesseg < 30) {
						sebesseg = sebesseg + 0.4;
					} else if (sebesseg < 40) {
						sebesseg = sebesseg + 0.1;
					} else if (sebesseg < 50) {
						sebesseg = sebesseg + 0.07;
					} else if (sebesseg >= 50) {
						sebesseg = sebesseg + 0.04;
					}

					// Pressing cuts and rewinds the reverse sound; the wheelie sound starts only
					// on the press's first frame, because lejatszhato is cleared here and set
					// again only on a release.
					if (MainGameActivity.mediaplayerWheelieReverse.isPlaying()) {
						MainGameActivity.mediaplayerWheelieReverse.pause();
						MainGameActivity.mediaplayerWheelieReverse.seekTo(0);
					}

					lejatszhato2 = true;

					if (lejatszhato) {
						MainGameActivity.mediaplayerWheelie.seekTo(0);

						if (MainGameActivity.soundOn && lejatszhato3) {
							MainGameActivity.lejatszikWheelie();
						}
						lejatszhato = false;
					}
				}

				// Right half alone counts as a release: the wheelie winds back and the reverse
				// sound plays once.
				if ((!fingerOneDown) && fingerTwoDown) {

					wheelieElenged = true;
					if (MainGameActivity.mediaplayerWheelie.isPlaying()) {
						MainGameActivity.mediaplayerWheelie.pause();
						MainGameActivity.mediaplayerWheelie.seekTo(0);
					}

					lejatszhato = true;
					if (lejatszhato2) {

						if (MainGameActivity.soundOn && lejatszhato3) {
							MainGameActivity.lejatszikWheelieReverse();
						}
						lejatszhato2 = false;
					}

				}

				// Both halves act like the left half alone; steering happens in onTouchEvent.
				if (fingerOneDown && fingerTwoDown) {
					wheelie = true;
					wheelieElenged = false;
					touched = true;

					if (sebesseg < 20) {
						sebesseg = sebesseg + 2;
					} else if (sebesseg < 30) {
						sebesseg = sebesseg + 0.4;
					} else if (sebesseg < 40) {
						sebesseg = sebesseg + 0.1;
					} else if (sebesseg < 50) {
						sebesseg = sebesseg + 0.07;
					} else if (sebesseg >= 50) {
						sebesseg = sebesseg + 0.04;
					}

					if (MainGameActivity.mediaplayerWheelieReverse.isPlaying()) {
						MainGameActivity.mediaplayerWheelieReverse.pause();
						MainGameActivity.mediaplayerWheelieReverse.seekTo(0);
					}

					lejatszhato2 = true;

					if (lejatszhato) {
						MainGameActivity.mediaplayerWheelie.seekTo(0);

						if (MainGameActivity.soundOn && lejatszhato3) {
							MainGameActivity.lejatszikWheelie();
						}
						lejatszhato = false;
					}
				}

				// No finger: same release as the right half alone.
				if ((!fingerOneDown) && (!fingerTwoDown)) {

					wheelieElenged = true;
					wheelieElengedTortent = true;

					if (MainGameActivity.mediaplayerWheelie.isPlaying()) {
						MainGameActivity.mediaplayerWheelie.pause();
						MainGameActivity.mediaplayerWheelie.seekTo(0);
					}

					lejatszhato = true;
					if (lejatszhato2) {

						if (MainGameActivity.soundOn && lejatszhato3) {
							MainGameActivity.lejatszikWheelieReverse();
						}
						lejatszhato2 = false;
					}
				}

				// With the front wheel down and the bike moving, speed creeps up by 0.02 per
				// frame, 1 every 50 frames.
				if (sebesseg > 0 && wheelieIndex == 0) {
					sebesseg = sebesseg + 0.02;
				}

				// a második aszfalton lassul és cikkcakkozik a motor
				if (rajtavan) {

					// Below autosebesseg the bike loses 0.5 per frame down to 2. At or above it
					// loses 0.1, and a frame that lands at or below autosebesseg gets 0.2 back, so
					// this step does not take it below autosebesseg from above.
					if (sebesseg < autosebesseg) {
						sebesseg = sebesseg - 0.5;
						if (sebesseg < 2) {
							sebesseg = 2;
						}
					} else {
						sebesseg = sebesseg - 0.1;
						if (sebesseg <= autosebesseg) {
							sebesseg = sebesseg + 0.2;
						}
					}

					// Every third frame the lean swings by 2 between ±8, or ±2 during a wheelie.
					// From 0 going down: -2, -4, -6, -8, then it turns and climbs to 8.
					if (szamlalo % 3 == 0) {

						if (wheelieIndex == 0) {
							if (cikkcakklogikai) {
								kanyarint = kanyarint + 2;
								if (kanyarint >= 8) {
									cikkcakklogikai = false;
								}
							} else {
								kanyarint = kanyarint - 2;
								if (kanyarint <= -8) {
									cikkcakklogikai = true;
								}
							}
						} else {

							if (cikkcakklogikai) {
								kanyarint = kanyarint + 2;
								if (kanyarint >= 2) {
									cikkcakklogikai = false;
								}
							} else {
								kanyarint = kanyarint - 2;
								if (kanyarint <= -2) {
									cikkcakklogikai = true;
								}
							}
						}
					}

				}

				if (MainGameActivity.soundOn) {

				}

				canvas.drawBitmap(mph,
						(MainGameActivity.screensize_width / 2) - (mph.getWidth() / 2), 0, null);

				// Pivot of the needle: the centre of the gauge's horizontal position plus the
				// needle width / 1.835, at the same distance down.
				int rotateX = (int) (Math.round((MainGameActivity.screensize_width / 2))
						- Math.round((pointer.getWidth() / 2))
						+ Math.round((pointer.getWidth() / 1.835)));
				int rotateY = (int) Math.round((pointer.getWidth() / 1.835));

				canvas.save();
				// Needle angle is round(sebesseg * 3.9) degrees, 226 at the cap of 58.
				canvas.rotate(Math.round((sebesseg * 3.9)), rotateX, rotateY); // mutatót
																				// forgatja
				canvas.drawBitmap(pointer,
						(MainGameActivity.screensize_width / 2) - (mph.getWidth() / 2), 0, null);
				canvas.restore();

				megtettut = (int) (megtettut - sebesseg);

			} else {

				if (exit) {

					// With exit set, the engine and wheelie sounds stop and the screen is filled
					// green instead of a game frame.
					if (MainGameActivity.mediaplayerGarage.isPlaying()) {
						MainGameActivity.mediaplayerGarage.stop();
					}
					if (MainGameActivity.mediaplayerWheelie.isPlaying()) {
						MainGameActivity.mediaplayerWheelie.stop();
					}

					canvas.drawColor(Color.GREEN);
				}

			}

			// The cap of 58 keeps the shown MPH at most 200.
			if (sebesseg > 58) {
				sebesseg = 58;
			}

			if (sebesseg < 0) {
				sebesseg = 0;
			}
			// Rear-end flags last one frame; the next hit sets them again.
			crashed1 = false;
			crashed2 = false;
			crashed3 = false;
			crashed4 = false;

			// pontszám

			canvas.drawRect(
					MainGameActivity.screensize_width/4-MainGameActivity.screensize_height/200,
					MainGameActivity.screensize_height/28,
					MainGameActivity.screensize_width/2-MainGameActivity.screensize_height/8,
					MainGameActivity.screensize_height/14, textbgPaint);

			canvas.drawText("SCORE: " + Integer.toString(score),
					MainGameActivity.screensize_width / 4, MainGameActivity.screensize_height / 16,
					scorePaint);

			// megtett út és a traffipaxig hátralévő rész számolása
			if (((megtettut * -1) % ((MainGameActivity.screensize_height / 3))) < modulo) {
				// A smaller remainder means a step boundary was crossed. E.g. h 720: 230, then 5
				// after moving 15, adds one step; 100 steps, 24000 pixels, reach a checkpoint.
				checkpointszazalek++;
			}

			modulo = (megtettut * -1) % ((MainGameActivity.screensize_height / 3));

			canvas.drawRect(
					(int) (MainGameActivity.screensize_width/4.6), MainGameActivity.screensize_height/6-MainGameActivity.screensize_height/45, MainGameActivity.screensize_width/3,
					(int) (MainGameActivity.screensize_height/5.8), textbgPaint);

			canvas.drawText("distance: " + Integer.toString((megtettut * -1)),
					(int) (MainGameActivity.screensize_width / 4.5), MainGameActivity.screensize_height / 6,
					megtettutPaint);

			// traffipax kijelzés: közel a kamerához zöld, ha elég gyors, piros, ha nem
			if ((100 - checkpointszazalek) < 20
					&& Math.round((sebesseg * 3.44827586207)) >= sebessegLimit) {
				// Green near the checkpoint when fast enough, red when too slow, grey otherwise.
				scPaint.setColor(Color.GREEN);
			} else if ((100 - checkpointszazalek) < 20
					&& Math.round((sebesseg * 3.44827586207)) < sebessegLimit) {
				scPaint.setColor(Color.RED);
			} else {
				scPaint.setColor(Color.rgb(50, 50, 50));
			}

			canvas.drawRect((int) (MainGameActivity.screensize_width/2-MainGameActivity.screensize_height/3.5),
					MainGameActivity.screensize_height - MainGameActivity.screensize_height / 24
							- MainGameActivity.screensize_height / 28,
					(int) (MainGameActivity.screensize_width/2-MainGameActivity.screensize_height/3.5
							+ MainGameActivity.screensize_height / 4),
					MainGameActivity.screensize_height - MainGameActivity.screensize_height / 26,
					textbgPaint);

			canvas.drawText(
					"SPEEDCAM: " + Integer.toString((100 - checkpointszazalek)),
					(int)(MainGameActivity.screensize_width/2-MainGameActivity.screensize_height/3.5),
					MainGameActivity.screensize_height - MainGameActivity.screensize_height / 24,
					scPaint);

			// checkpointlogika

			if (checkpointszazalek >= 100) {

				// Runs for one frame per checkpoint: alfa is 255 on entry because every frame
				// below 100 set it, so the flash below resets checkpointszazalek at once and the
				// next frame takes the else path.
				checkpointIndex++;

				checkpointRandom = (int) (Math.random() * 3 + 1);
				if (checkpointIndex == 9) {
					checkpointIndex = 0;
				}
				rotateHozzaad = 0;

				// E.g. sebesseg 30 shows round(103.45) = 103 against the first limit of 100: score
				// gains 103 and damage drops by 1.
				if (Math.round((sebesseg * 3.44827586207)) >= sebessegLimit) {
					score = score + ((int) Math.round(sebesseg * 3.44827586207));
					canvas.drawText(Integer.toString(score), 200, 200,
							mphPaint);
					damage--;
					if (damage < 0) {
						damage = 0;
					}

				} else if (!(Math.round((sebesseg * 3.44827586207)) >= sebessegLimit)) {
					tooslow = true;
				}
				// The next checkpoint needs 5 MPH more, at most 200.
				sebessegLimit = sebessegLimit + 5;
				if (sebessegLimit >= 200) {
					sebessegLimit = 200;
				}

				if (alfa > 0) {
					// Only the first flash frame at alpha 255 resets the counter and plays the
					// sound.
					whitePaint.setAlpha(alfa);
					canvas.drawRect(0, 0, MainGameActivity.screensize_width, MainGameActivity.screensize_height,
							whitePaint);
					if (alfa == 255) {
						checkpointszazalek = 0;

						if (MainGameActivity.soundOn && lejatszhato3) {
							MainGameActivity.lejatszikTraffic();
						}
					}
					alfa = alfa - 20;
				}

			} else {
				alfa = 255;
			}

			// TOO SLOW stays up for the first 10 steps after a missed checkpoint, then tooslow is
			// cleared.
			if (tooslow && checkpointszazalek < 10) {

				canvas.drawText("TOO SLOW", MainGameActivity.screensize_height / 3,
						(MainGameActivity.screensize_height / 2) + (tooslowPaint.getTextSize() / 2),
						tooslowPaint);
			} else {
				tooslow = false;
			}

			// sérülés

			if (damage >= 50) {
				damagePaint.setColor(Color.RED);
			} else {
				damagePaint.setColor(Color.rgb(50, 50, 50));
			}

			canvas.drawRect(MainGameActivity.screensize_width/2+MainGameActivity.screensize_height/11,
					MainGameActivity.screensize_height - MainGameActivity.screensize_height / 24
							- MainGameActivity.screensize_height / 28,
					MainGameActivity.screensize_width/2+MainGameActivity.screensize_height/12
							+ MainGameActivity.screensize_height / 4,
					MainGameActivity.screensize_height - MainGameActivity.screensize_height / 26,
					textbgPaint);

			// Damage is held at 100 before it is shown, so the text never exceeds three digits.
			if (damage > 100) {
				damage = 100;
			}

			if (damage < 10) {
				// Pads to three digits: 7 shows as 007 and 45 as 045.
				canvas.drawText("DAMAGE: 00" + damage,
						(MainGameActivity.screensize_width/2+MainGameActivity.screensize_height/10),
						MainGameActivity.screensize_height - MainGameActivity.screensize_height / 24,
						damagePaint);
			} else if ((damage >= 10 && damage < 100)) {
				canvas.drawText("DAMAGE: " + 0 + damage,
						(MainGameActivity.screensize_width/2+MainGameActivity.screensize_height/10),
						MainGameActivity.screensize_height - MainGameActivity.screensize_height / 24,
						damagePaint);
			} else {
				canvas.drawText("DAMAGE: " + damage,
						(MainGameActivity.screensize_width/2+MainGameActivity.screensize_height/10),
						MainGameActivity.screensize_height - MainGameActivity.screensize_height / 24,
						damagePaint);
			}

			// játék vége
			if (damage >= 100) {

				// Plays on the first game-over frame only, because lejatszhato3 is cleared right
				// after and mutes the gated sounds until reset.
				if (MainGameActivity.soundOn && lejatszhato3) {
					MenuAppActivity.lejatszikBeep();
				}

				lejatszhato3 = false;

				whitePaint.setAlpha(255);

				canvas.drawRect(0, (MainGameActivity.screensize_height / 4) * 1, MainGameActivity.screensize_width,
						(MainGameActivity.screensize_height / 4) * 3, textbgPaint);

				mphPaint.setColor(Color.GREEN);

				mphPaint.setTextSize(MainGameActivity.screensize_height / 15);

				canvas.drawText("Your Score: " + score,
						MainGameActivity.screensize_height / 3, MainGameActivity.screensize_height / 3,
						mphPaint);
				mphPaint.setColor(Color.YELLOW);

				mphPaint.setTextSize(MainGameActivity.screensize_height / 20);

				// The stored text is parsed as an int and compared each frame until a higher score
				// is written; irvavan then stops further writes for this game.
				if (!irvavan) {
					if (Integer.parseInt(MainGameActivity.readFromFile()) >= score) {
						newhighscore = false;
					} else {
						newhighscore = true;
						MainGameActivity.writeToFile(Integer.toString(score));
						irvavan = true;
					}
				}

				if (newhighscore == false) {
					canvas.drawText("Highest score: " + MainGameActivity.readFromFile(),
							MainGameActivity.screensize_height / 3, (int)(MainGameActivity.screensize_height / 2.4),
							mphPaint);
				} else {

					mphPaint.setTextSize(MainGameActivity.screensize_height / 15);

					canvas.drawText(
							"New Highscore! Congratulations!",
							MainGameActivity.screensize_height / 3, (int)(MainGameActivity.screensize_height / 2.4),
							mphPaint);
				}

				canvas.drawText("Touch screen to restart", MainGameActivity.screensize_height / 3,
						(int)(MainGameActivity.screensize_height / 1.6), mphPaint);

				// Counts game-over frames; the simulation keeps running below the result screen.
				bef++;

				// Called on every game-over frame after the lean has moved the bike.
				stop();

			}

			// The lean is held to ±30 only while playing, so stop() can take it lower after the
			// game ends.
			if (damage < 100) {

				if (kanyarint > 30) {
					kanyarint = 30;
				} else if (kanyarint < -30) {
					kanyarint = -30;
				}
			}

		}
		szamlalo++;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {

		// The low byte is the action code; for pointer down and up events the masked index bits
		// say which pointer changed, and getPointerId gives the id that stays with that finger.
		final int action = e.getAction() & MotionEvent.ACTION_MASK;

		final int pointerIndex = (e.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

		final int pointerId = e.getPointerId(pointerIndex);
		// bal képernyőfél: gyorsítás és wheelie, jobb képernyőfél: kormányzás

		switch (action) {

		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN: {
			// While the result screen is up, any new touch restarts the game instead of pressing a
			// half.
			if (damage >= 100) {
				mphPaint.setTextSize(MainGameActivity.screensize_height / 30);
				reset();
			} else {
				// Only pointer ids 0 and 1 are tracked; a finger exactly on the middle line sets
				// neither flag.
				if (pointerId == 0) {
					if (e.getX(pointerIndex) < (MainGameActivity.screensize_width / 2)) {
						fingerOneDown = true;
						fingerOneX = e.getX(pointerIndex);
						fingerOneY = e.getY(pointerIndex);
					}
					if (e.getX(pointerIndex) > (MainGameActivity.screensize_width / 2)) {
						fingerTwoDown = true;
						fingerTwoX = e.getX(pointerIndex);
						fingerTwoY = e.getY(pointerIndex);
					}
				}

				if (pointerId == 1) {

					if (e.getX(pointerIndex) < (MainGameActivity.screensize_width / 2)) {
						fingerOneDown = true;
						fingerOneX = e.getX(pointerIndex);
						fingerOneY = e.getY(pointerIndex);
					}
					if (e.getX(pointerIndex) > (MainGameActivity.screensize_width / 2)) {
						fingerTwoDown = true;
						fingerTwoX = e.getX(pointerIndex);
						fingerTwoY = e.getY(pointerIndex);
					}

				}

			}

			break;
		}

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL: {
			// When the last finger is lifted, no finger is down. Lifting one of two fingers clears
			// the flag of the half the finger is in when lifted, not the half where it went down.
			if (action != MotionEvent.ACTION_POINTER_UP) {
				fingerOneDown = fingerTwoDown = false;
			}
			if (pointerId == 0) {
				if (e.getX(pointerIndex) < (MainGameActivity.screensize_width / 2)) {
					fingerOneDown = false;
					fingerOneX = e.getX(pointerIndex);
					fingerOneY = e.getY(pointerIndex);
				}
				if (e.getX(pointerIndex) > (MainGameActivity.screensize_width / 2)) {
					fingerTwoDown = false;
					fingerTwoX = e.getX(pointerIndex);
					fingerTwoY = e.getY(pointerIndex);
				}
			}

			if (pointerId == 1) {

				if (e.getX(pointerIndex) < (MainGameActivity.screensize_width / 2)) {
					fingerOneDown = false;
					fingerOneX = e.getX(pointerIndex);
					fingerOneY = e.getY(pointerIndex);
				}
				if (e.getX(pointerIndex) > (MainGameActivity.screensize_width / 2)) {
					fingerTwoDown = false;
					fingerTwoX = e.getX(pointerIndex);
					fingerTwoY = e.getY(pointerIndex);
				}

			}

			break;

		}

		case MotionEvent.ACTION_MOVE: {
			// Each move re-marks every tracked finger's current half as pressed without clearing
			// the other half, so a finger dragged across the middle leaves both flags set until a
			// lift clears them.
			final int pointCount = e.getPointerCount();

			for (int pointerIndex2 = 0; pointerIndex2 < pointCount; ++pointerIndex2) {
				final int pointerId2 = e.getPointerId(pointerIndex2);

				if (pointerId2 == 0) {

					if (e.getX(pointerIndex2) < (MainGameActivity.screensize_width / 2)) {
						fingerOneDown = true;
						fingerOneX = e.getX(pointerIndex2);
						fingerOneY = e.getY(pointerIndex2);
					}
					if (e.getX(pointerIndex2) > (MainGameActivity.screensize_width / 2)) {
						fingerTwoDown = true;
						fingerTwoX = e.getX(pointerIndex2);
						fingerTwoY = e.getY(pointerIndex2);

						moved = true;
					}

				}

				if (pointerId2 == 1) {

					if (e.getX(pointerIndex2) < (MainGameActivity.screensize_width / 2)) {
						fingerOneDown = true;
						fingerOneX = e.getX(pointerIndex2);
						fingerOneY = e.getY(pointerIndex2);

					}
					if (e.getX(pointerIndex2) > (MainGameActivity.screensize_width / 2)) {
						fingerTwoDown = true;
						fingerTwoX = e.getX(pointerIndex2);
						fingerTwoY = e.getY(pointerIndex2);

						moved = true;
					}

				}

			}

			// kormányzás a jobb oldali ujj függőleges mozgásával
			if (sebesseg > 1) {
				// Steering works only above speed 1 with the front wheel down. The right finger
				// must move more than 5 pixels from oldY: oldY 360 with the finger at 367 raises
				// the lean by 2 and makes 367 the new reference.
				if (wheelieIndex <= 0) {

					newY = (int) fingerTwoY;

					if (fingerTwoX > MainGameActivity.screensize_width / 2) {

						if (newY > oldY + 5) {
							kanyarint = Math.min(kanyarint + 2, 30);
							oldY = newY;
						} else if (newY < oldY - 5) {
							kanyarint = Math.max(kanyarint - 2, -30);
							oldY = newY;
						}

					}
				}
			}

			if (kanyarint > 30) {
				kanyarint = 30;
			} else if (kanyarint < -30) {
				kanyarint = -30;
			}

			break;

		}

		default:
			break;

		}

		// Returning true keeps the later events of the gesture coming to this view.
		return true;
	}

	/**
	 * Restores the game state and the paints the result screen changed. Bitmaps stay loaded, so
	 * szamlalo restarts at 102 and the loading frames are skipped.
	 */
	private void reset() {

		mozgas = 0;
		exit = false;
		sebesseg = 0;
		autosebesseg = Math.round(MainGameActivity.screensize_height / 25);
		roadXPoz0 = 0;
		roadXPoz1 = 0;
		roadXPoz2 = 0;
		roadXPoz3 = 0;
		roadXPoz4 = 0;
		roadXPoz5 = 0;
		roadXPoz6 = 0;
		motormagassag = MainGameActivity.screensize_height / 4;
		motorszelesseg = motormagassag;
		kanyarint = 0;
		oldY = MainGameActivity.screensize_height / 2;
		oldX = MainGameActivity.screensize_width / 2;
		newY = oldY;
		newX = oldX;
		oldalraHalad = MainGameActivity.screensize_height / 8;
		car1halad = 0;
		car2halad = 0;
		car3halad = 0;
		car4halad = 0;
		paros = true;
		paratlan = false;

		szamlalo = 102;
		random = 2;
		random2 = 2;
		random3 = 2;
		random4 = 2;
		autosuruseg = 6;

		oldcar1poz = MainGameActivity.screensize_width - car1halad;
		oldcar2poz = MainGameActivity.screensize_width - car2halad;
		oldcar3poz = MainGameActivity.screensize_width - car3halad;
		oldcar4poz = MainGameActivity.screensize_width - car4halad;
		crashed = 0;
		crashed1 = false;
		crashed2 = false;
		crashed3 = false;
		crashed4 = false;
		wheelie = false;
		wheelieIndex = 0;
		wheelieElenged = false;
		standingWheelie = false;
		moved = false;
		touched = false;
		hangszamlalo = 0;
		wheelieMillisec = 0;
		wheelieElengedTortent = false;
		lejatszhato = false;
		lejatszhato2 = false;
		aszfaltosut = false;
		aszfalt2Halad = 0;
		megtettut = 0;
		cikkcakklogikai = false;
		autoban = false;
		alfa = 0;
		checkpointRandom = 0;
		checkpointIndex = 0;
		finalScore = 0;
		kiszamolva = false;
		mellette4 = false;
		mellette1 = mellette2 = mellette3 = false;
		damage = 0;
		checkpointszazalek = 0;
		modulo = 0;
		score = 0;
		tooslow = false;
		irvavan = false;
		rotateErtek = 0;
		sebessegLimit = 100;
		rotateHozzaad = 0;
		rajtavan = false;
		kepbenvan = false;
		buoyHalad = 0;
		randomKatyu = 0;
		sebesseg = 0;
		bef = 0;
		damage = 0;

		whitePaint.setColor(Color.WHITE);

		mphPaint.setColor(Color.rgb(50, 50, 50));
		mphPaint.setAlpha(220);
		mphPaint.setTextSize(MainGameActivity.screensize_height / 30);

		textbgPaint.setColor(Color.BLACK);
		textbgPaint.setAlpha(50);

		scPaint.setTextSize(MainGameActivity.screensize_height / 30);

		damagePaint.setTextSize(MainGameActivity.screensize_height / 30);

		scorePaint.setTextSize(MainGameActivity.screensize_height / 30);
		scorePaint.setColor(Color.rgb(255, 162, 0));

		megtettutPaint.setTextSize(MainGameActivity.screensize_height / 45);
		megtettutPaint.setColor(Color.YELLOW);

		tooslowPaint.setColor(Color.RED);
		tooslowPaint.setTextSize(MainGameActivity.screensize_height / 20);

		hatterPaint.setColor(Color.rgb(99, 99, 96));

		// checkpointSpeed[] feltöltése
		for (int p = 0; p < checkpointSpeed.length; p++) {
			checkpointSpeed[p] = 0;
		}

		lejatszhato3 = true;

		kanyarint = 0;
		oldalraHalad = MainGameActivity.screensize_height / 8;

		newhighscore = false;

	}

	/**
	 * Winds the bike down on each game-over frame: speed -0.2, wheelie frame -8, and with the
	 * wheel down the lean drops by 2 toward -70. E.g. lean -10: onDraw first added -5 to
	 * oldalraHalad, here it becomes -12 and adds 6, so with no other change the bike moves 1 pixel
	 * down.
	 */
	private void stop() {

		fingerOneDown = fingerTwoDown = false;

		sebesseg = sebesseg - 0.2;
		if (sebesseg < 0) {
			sebesseg = 0;
		}

		wheelieIndex = wheelieIndex - 8;
		if (wheelieIndex < 0) {
			wheelieIndex = 0;
		}

		if (wheelieIndex == 0) {
			kanyarint = kanyarint - 2;
		}
		if (kanyarint < -70) {
			kanyarint = -70;
		}
		oldalraHalad = oldalraHalad + (kanyarint / -2);

	}

	/**
	 * A töltőképernyő alatt képkockánként betölt egy kanyar- és egy
	 * wheelie-képet az assetekből.
	 * 
	 * @param kepfeltolt
	 */

	private void kepelkeszites0(int kepfeltolt) {

		renderPrefix0 = "kanyar000";
		renderPrefix1 = "kanyar00";
		renderPrefix2 = "kanyar0";

		assets = context.getResources().getAssets();

		// Lean frames load only on even counts; odd slots stay empty, matching kanyarint's even
		// values. The prefix pads the count to four digits: 8 reads kanyar0008.png, 40
		// kanyar0040.png, 100 kanyar0100.png.
		if (kepfeltolt%2==0 && kepfeltolt<202) {

			if (kepfeltolt >= 0 && kepfeltolt < 10) {
				renderFilePath = renderPrefix0 + kepfeltolt + ".png";
			}
			if (kepfeltolt >= 10 && kepfeltolt < 100) {
				renderFilePath = renderPrefix1 + kepfeltolt + ".png";
			}
			if (kepfeltolt >= 100 && kepfeltolt < 1000) {
				renderFilePath = renderPrefix2 + kepfeltolt + ".png";
			}

			try {
				renderStream = new BufferedInputStream(assets.open(renderFilePath));

			} catch (IOException e) {
				e.printStackTrace();
			}

			Bitmap renderBitmap = BitmapFactory.decodeStream(renderStream);
			try {
				renderStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Scaled to the bike's square, motorszelesseg by motormagassag, so every lean frame
			// has the same size.
			renderTomb[kepfeltolt] = Bitmap.createScaledBitmap(renderBitmap, motorszelesseg,
					motormagassag, false);

			renderBitmap.recycle();
			renderBitmap = null;

			System.gc();

		}

		wheeliePrefix0 = "wheelie000";
		wheeliePrefix1 = "wheelie00";
		wheeliePrefix2 = "wheelie0";

		assets = context.getResources().getAssets();

		// Wheelie frames load on every count 0..48, e.g. 5 reads wheelie0005.png into
		// wheelieTomb[5].
		if (kepfeltolt < 49) {

			if (kepfeltolt >= 0 && kepfeltolt < 10) {
				wheelieFilePath = wheeliePrefix0 + kepfeltolt + ".png";
			}
			if (kepfeltolt >= 10 && kepfeltolt < 100) {
				wheelieFilePath = wheeliePrefix1 + kepfeltolt + ".png";
			}
			if (kepfeltolt >= 100 && kepfeltolt < 1000) {
				wheelieFilePath = wheeliePrefix2 + kepfeltolt + ".png";
			}

			try {
				wheelieStream = new BufferedInputStream(assets.open(wheelieFilePath));

			} catch (IOException e) {
				e.printStackTrace();
			}

			Bitmap wheelieBitmap = BitmapFactory.decodeStream(wheelieStream);
			try {
				wheelieStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			wheelieTomb[kepfeltolt] = Bitmap.createScaledBitmap(wheelieBitmap,
					motorszelesseg, motormagassag, false);

			wheelieBitmap.recycle();
			wheelieBitmap = null;

			System.gc();

		}

	}

	/**
	 * Loads all 49 wheelie frames in one call, with the same names and scaling as kepelkeszites0
	 * uses one frame at a time.
	 */
	private void kepelkeszites1() {

		wheeliePrefix0 = "wheelie000";
		wheeliePrefix1 = "wheelie00";
		wheeliePrefix2 = "wheelie0";

		assets = context.getResources().getAssets();

		for (int kepfeltolt2 = 0; kepfeltolt2 < 49; kepfeltolt2++) {

			if (kepfeltolt2 >= 0 && kepfeltolt2 < 10) {
				wheelieFilePath = wheeliePrefix0 + kepfeltolt2 + ".png";
			}
			if (kepfeltolt2 >= 10 && kepfeltolt2 < 100) {
				wheelieFilePath = wheeliePrefix1 + kepfeltolt2 + ".png";
			}
			if (kepfeltolt2 >= 100 && kepfeltolt2 < 1000) {
				wheelieFilePath = wheeliePrefix2 + kepfeltolt2 + ".png";
			}

			try {
				wheelieStream = new BufferedInputStream(assets.open(wheelieFilePath));

			} catch (IOException e) {
				e.printStackTrace();
			}

			Bitmap wheelieBitmap = BitmapFactory.decodeStream(wheelieStream);
			try {
				wheelieStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			wheelieTomb[kepfeltolt2] = Bitmap.createScaledBitmap(wheelieBitmap,
					motorszelesseg, motormagassag, false);

			wheelieBitmap.recycle();

			wheelieBitmap = null;
			System.gc();

		}

	}

	// ----------------MAINGAME IMPORTS----------------------------------------------------------
	private void kepelkeszites2() {
		// Tile width is a third of the screen height and its height an eighth of that, e.g. 240 by
		// 30 on a 720-pixel-high screen.
		roadkepszelesseg = MainGameActivity.screensize_height / 3;
		roadkepmagassag = roadkepszelesseg/8;
		// mph,pointer
		int mphmeret = MainGameActivity.screensize_height / 4;

		// importok

		kitolto = ScalerClass.decodeSampledBitmapFromResource(getResources(),
				kitoltoFile, roadkepszelesseg, roadkepmagassag);

		// Both asphalt bitmaps are requested at tile width by full screen height, since each tile
		// is drawn at y 0 and spans the road vertically.
		jelzes = ScalerClass.decodeSampledBitmapFromResource(getResources(),
				jelzesFile, MainGameActivity.screensize_height / 3, MainGameActivity.screensize_height);
		
		jelzes2 = ScalerClass.decodeSampledBitmapFromResource(getResources(), 
				jelzesFile2, MainGameActivity.screensize_height/3, MainGameActivity.screensize_height);

		lightTexture = ScalerClass.decodeSampledBitmapFromResource(getResources(),
				lightFile, MainGameActivity.screensize_width, MainGameActivity.screensize_height);

		carlightTexture = ScalerClass.decodeSampledBitmapFromResource(getResources(),
				carlightFile, motorszelesseg, motormagassag / 2);

		// The buoy is requested at half the bike's size and the pothole at 1.5 times that, e.g. 90
		// and 135 pixels for a 180-pixel bike.
		buoy = ScalerClass.decodeSampledBitmapFromResource(getResources(),
				buoyFile, motorszelesseg / 2, motormagassag / 2);
		
		katyu = ScalerClass.decodeSampledBitmapFromResource(getResources(),
				katyuFile, (int) ((motorszelesseg / 2)*1.5), (int)((motormagassag / 2)*1.5));

		mph = ScalerClass.decodeSampledBitmapFromResource(getResources(),
				mphFile, mphmeret, mphmeret);
		
		pointer = ScalerClass.decodeSampledBitmapFromResource(
				getResources(), pointerFile, mphmeret, mphmeret);

		zold = ScalerClass.decodeSampledBitmapFromResource(getResources(),
				zoldFile, MainGameActivity.screensize_height / 3, MainGameActivity.screensize_height / 3);

		// Every car and the shared shadow are requested at half the screen height wide by a
		// quarter high, matching the lane spacing of a quarter height.
		car1 = ScalerClass.decodeSampledBitmapFromResource(getResources(), car1File,
				MainGameActivity.screensize_height / 2, MainGameActivity.screensize_height / 4);
		
		car2 = ScalerClass.decodeSampledBitmapFromResource(getResources(), car2File,
				MainGameActivity.screensize_height / 2, MainGameActivity.screensize_height / 4);
		
		car3 = ScalerClass.decodeSampledBitmapFromResource(getResources(), car3File,
				MainGameActivity.screensize_height / 2, MainGameActivity.screensize_height / 4);

		car3shadow = ScalerClass.decodeSampledBitmapFromResource(
				getResources(), car3shadowFile, MainGameActivity.screensize_height / 2,
				MainGameActivity.screensize_height / 4);
		
		car4 = ScalerClass.decodeSampledBitmapFromResource(getResources(), car4File,
				MainGameActivity.screensize_height / 2, MainGameActivity.screensize_height / 4);
		
		car5 = ScalerClass.decodeSampledBitmapFromResource(getResources(), car5File,
				MainGameActivity.screensize_height / 2, MainGameActivity.screensize_height / 4);

	}

}
