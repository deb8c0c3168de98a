/*
 * Runs a two-player motorbike race: onDraw advances the game by one frame and draws it, and
 * onTouchEvent records which screen halves are pressed and steers. The frame counter szamlalo sets
 * the phase: frames 0 to 100 load bike sprites behind a progress bar, frame 101 loads the rest and
 * calls reset, and later frames play. Holding the left half accelerates into a wheelie, a
 * right-half drag steers across four lanes, and hits on walls, cars, buoys and potholes add damage
 * until 100 ends the run. With a network, distances pass through static fields of
 * MainGameActivityMulti and the opponent appears as a second, offset bike.
 */
package com.torlalin.motospeedracer;

import android.annotation.SuppressLint;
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

public class GameViewMulti extends SurfaceView{

	/**
	 * Both instances are used only to call network helpers: player-list writes go through
	 * playerWriteActivity.writePlayers, and every readPlayers, writeNet and readNet call goes
	 * through netActivity.
	 */
	MainGameActivityMulti playerWriteActivity = new MainGameActivityMulti();
	MainGameActivityMulti netActivity = new MainGameActivityMulti();

	private SurfaceHolder holder;
	private GameLoopThreadMulti gameLoopThreadMulti;
	MenuGameView menugameview;
	MenuAppActivity menu;
	private Context context;
	MenuGameLoopThread menugameloopthread;
	MainGameActivityMulti main;
	int mozgas=0;
	Paint paint = new Paint();
	Paint paint2 = new Paint();
	/**
	 * Slot number this player takes in the shared player list; static, so every instance sees the
	 * same value. playertKeres raises it to the first free slot, partners pair as 1 with 2, 3 with
	 * 4 and so on, and reset puts it back to 1.
	 */
	public static int sorszam=1;
	String tempName, renderFilePath, renderPrefix0, renderPrefix1,renderPrefix2,wheeliePrefix0,wheeliePrefix1,wheeliePrefix2, wheelieFilePath;
	/**
	 * Only the even slots 0..100 are filled, because loading runs for szamlalo 0..100 and
	 * kepelkeszites0 skips odd numbers. Every value this class gives kanyarint is even and
	 * lies in -70..30, so kanyarint+70 always hits a filled slot: 0 for -70, and 40..100 while
	 * steering is clamped to ±30.
	 */
	Bitmap[] renderTomb = new Bitmap[141];
	/**
	 * Wheelie frames 0 to 48, all loaded during the first 49 loading frames; wheelieIndex stays in
	 * that range through the cap to 47 after a pothole, the step rules near the end of the play
	 * frame and the floor of 0 in stop().
	 */
	Bitmap[] wheelieTomb = new Bitmap[49];	
	/**
	 * Player speed in pixels of scroll per frame; every play frame clamps it to 0..58, and 58
	 * shows as 200 MPH.
	 */
	private double sebesseg=0;
	/**
	 * Reference traffic speed, screen height/25 with integer division first, e.g. 40 for a
	 * 1000-pixel height. Lane cars move at 0.80 to 0.95 of it, and after a hit the player's speed
	 * floor is 0.95 of it, 38 in that example.
	 */
	private double autosebesseg = Math.round(MainGameActivityMulti.screensize_height/25);
	/**
	 * Scroll position shared by the road and grass tiles; it falls by the speed each frame and is
	 * wrapped back by whole tile widths.
	 */
	private int roadXPoz0 = 0;
	private int roadXPoz1 = 0;
	private int roadXPoz2 = 0;
	private int roadXPoz3 = 0;
	private int roadXPoz4 = 0;
	private int roadXPoz5 = 0;
	private int roadXPoz6 = 0;

	int lightFile=R.drawable.light;
	int carlightFile=R.drawable.carlight;
	int kitoltoFile = R.drawable.kitolto;
	int jelzesFile = R.drawable.asp;
	int jelzesFile2 = R.drawable.asp2;
	int buoyFile = R.drawable.buoy0000;
	int katyuFile=R.drawable.katyu;
	int mphFile = R.drawable.mph;
	int pointerFile = R.drawable.pointer;
	int zoldFile = R.drawable.zold;
	int car1File=R.drawable.car1;
	int car1shadowFile=R.drawable.car1shadow;
	int car2File=R.drawable.car2;
	int car3File=R.drawable.car3;
	int car3shadowFile=R.drawable.car3shadow;
	int car4File=R.drawable.car4;
	int car5File=R.drawable.car5;
	int loadingFile=R.drawable.loading;

	/**
	 * The bike sprite is square, a quarter of the screen height per side; every bike and wheelie
	 * frame is scaled to this size.
	 */
	private int motormagassag = MainGameActivityMulti.screensize_height/4; //magasság
	private int motorszelesseg = motormagassag; //szélesség
	/**
	 * Steering value, always even. Each play frame adds half of it to oldalraHalad, so positive
	 * values move the bike toward larger y, and it picks the bike frame as
	 * renderTomb[kanyarint+70].
	 */
	private int kanyarint = 0;
	/**
	 * Right-half finger y at which the last steering step was taken; onTouchEvent compares new
	 * positions against it with a 5-pixel dead zone.
	 */
	private int oldY = MainGameActivityMulti.screensize_height/2;
	private int oldX = MainGameActivityMulti.screensize_width/2;
	private int newY = oldY;
	private int newX = oldX;
	/**
	 * Vertical offset of the bike, whose top edge is at round(height/10)+oldalraHalad; with a
	 * 1000-pixel height it starts at 100+125 = 225.
	 */
	private int oldalraHalad = MainGameActivityMulti.screensize_height/8;
	/**
	 * How far each lane car has moved left from the right edge, the car being drawn at width minus
	 * this value. Lanes are car2 at y 0, car1 at height/4, car3 at height/2 and car4 at
	 * 3·height/4.
	 */
	private int car1halad = 0;
	private int car2halad = 0;
	private int car3halad = 0;
	private int car4halad = 0;
	int framesCountAvg = 0;
	int framesCount = 0;
	long framesTimer = 0;
	/**
	 * Finger one is any tracked pointer in the left half of the screen and finger two any in the
	 * right half, whatever the pointer id.
	 */
	private float fingerOneX;
	private float fingerOneY;
	private boolean fingerOneDown;
	private float fingerTwoX;
	private float fingerTwoY;
	private boolean fingerTwoDown;

	Paint fpsPaint = new Paint();
	Paint whitePaint = new Paint();

	boolean paros = true;
	boolean paratlan = false;

	/**
	 * Frame counter, raised once at the end of every onDraw: 0..100 are loading frames, 101
	 * finishes loading, and reset sets it to 102 so play frames start there. Network calls are
	 * spaced by its value modulo 10 and 200.
	 */
	private int szamlalo = 0;

	/**
	 * Model number 1..5 of the car in each lane; a lane's value is drawn again at random on every
	 * frame its car position is 0.
	 */
	private int random = 2;
	private int random2 = 2;
	private int random3 = 2;
	private int random4 = 2;

	/**
	 * Gap factor: a car respawns once it is more than 6 car widths past the left edge, and the
	 * buoy group uses 4 times this in buoy widths.
	 */
	private double autosuruseg = 6;

	/**
	 * Each car's x on the previous frame; a car that overlaps the bike now but was still at or
	 * right of two thirds of the bike's width then counts as a rear-end hit, not a scrape.
	 */
	private int oldcar1poz = MainGameActivityMulti.screensize_width - car1halad;
	private int oldcar2poz = MainGameActivityMulti.screensize_width - car2halad;
	private int oldcar3poz = MainGameActivityMulti.screensize_width - car3halad;
	private int oldcar4poz = MainGameActivityMulti.screensize_width - car4halad;

	/**
	 * x offset added to every bike drawing and collision check; reset sets it to 0 and nothing in
	 * this class changes it.
	 */
	private int crashed=0;
	/**
	 * Set when the bike runs into the back of a lane car this frame; each forces the speed down
	 * and drops the wheel, and all four are cleared at the end of the frame.
	 */
	private boolean crashed1=false;
	private boolean crashed2=false;
	private boolean crashed3=false;
	private boolean crashed4=false;

	/**
	 * wheelie is on while the front wheel is up, wheelieIndex picks the frame in wheelieTomb,
	 * wheelieElenged means the throttle is released so the wheel comes down, and standingWheelie
	 * records that the index passed 17, which makes the descent steps bigger.
	 */
	private boolean wheelie = false;
	private int wheelieIndex = 0;
	private boolean wheelieElenged = false;
	private boolean standingWheelie = false;
	private boolean moved=false;
	private boolean touched=false;

	private int hangszamlalo=0;
	private int wheelieMillisec=0;
	private boolean wheelieElengedTortent=false;

	/**
	 * Sound gates: lejatszhato lets the wheelie sound start once per throttle press, lejatszhato2
	 * the reverse sound once per release, and lejatszhato3 mutes every game sound after the game
	 * ends until reset.
	 */
	private boolean lejatszhato=false;
	private boolean lejatszhato2=false;
	private boolean lejatszhato3=true;

	private boolean aszfaltosut = false;
	/**
	 * Distance the special road strip has scrolled in from the right edge; it only grows and is
	 * zeroed by reset, so the strip passes once per game.
	 */
	private int aszfalt2Halad = 0;
	/**
	 * Distance travelled, kept negative: each play frame subtracts the speed, so it is shown and
	 * handed on as megtettut*-1.
	 */
	private int megtettut=0;
	/**
	 * Direction of the zigzag on the strip: true while kanyarint is being raised.
	 */
	private boolean cikkcakklogikai=false;
	private boolean autoban=false;
	/**
	 * Whether the high score was written during this game; static, set after one write and cleared
	 * by reset.
	 */
	public static boolean irvavan = false;

	/**
	 * Flash alpha for a checkpoint; it is set to 255 on every frame before a checkpoint, so the
	 * checkpoint frame draws one full white flash.
	 */
	private int alfa=0;

	private double[] checkpointSpeed = new double[10];

	/**
	 * checkpointIndex counts passed checkpoints modulo 9 and picks the road tilt: 1 tilts toward
	 * +30 degrees, 4 toward -30, 2, 3 and 5 return to 0, and 0, 6, 7 and 8 hold the tilt.
	 */
	int checkpointRandom=0;
	int checkpointIndex=0;

	/**
	 * When true, the play frame only stops the engine and wheelie sounds and fills the screen
	 * green; static, cleared by reset.
	 */
	static boolean exit=false;
	static int finalScore=0;

	private boolean kiszamolva = false;

	private boolean mellette4=false;
	private boolean mellette1=false;
	private boolean mellette2=false;
	private boolean mellette3=false;


	private Bitmap lightTexture;
	private Bitmap carlightTexture;
	private Bitmap kitolto;
	private Bitmap jelzes;
	private Bitmap jelzes2;
	private Bitmap buoy;
	private Bitmap katyu;
	private Bitmap mph;
	private Bitmap pointer;
	private Bitmap zold;
	private Bitmap car1;
	private Bitmap car2;
	private Bitmap car3;
	private Bitmap car3shadow;
	private Bitmap car4;
	private Bitmap car5;
	/**
	 * Distance the buoys and pothole have scrolled in from the right edge; it is frozen while the
	 * bike is on the strip.
	 */
	private int buoyHalad;
	private int jelzesIndex;
	private int aszfaltIndex;
	private int leftX;
	/**
	 * Road tile size set by kepelkeszites2: width height/3, used for tiling, wrapping and the
	 * strip's length.
	 */
	private int roadkepmagassag;
	private int roadkepszelesseg;
	/**
	 * Obstacle layout 0..3: 0 and 1 show only the top buoy, 2 both buoys, 3 only the bottom one;
	 * 1, 2 and 3 also put a pothole in the lane at height/4, height/2 or 3·height/4. reset sets 0
	 * and each respawn draws 1..3.
	 */
	private int randomKatyu;
	/**
	 * rajtavan: the bike's front overlaps the road strip. kepbenvan: the strip has entered the
	 * screen and not yet moved on by its full length. Buoys are hidden while either holds, the
	 * pothole only while rajtavan does.
	 */
	private boolean rajtavan;
	private boolean kepbenvan;

	private Paint mphPaint = new Paint();
	private Paint textbgPaint = new Paint();
	/**
	 * Damage 0..100: hits raise it by round(speed)/4 or /8, a checkpoint passed fast enough lowers
	 * it by 1, and 100 ends the game.
	 */
	private int damage = 0;
	/**
	 * Steps of height/3 distance since the last checkpoint; a checkpoint falls at 100, and the HUD
	 * shows 100 minus this.
	 */
	private int checkpointszazalek = 0;
	/**
	 * Distance modulo height/3 on the previous frame; a drop in that remainder means a step
	 * boundary was crossed.
	 */
	private int modulo=0;
	private int score = 0;
	private Paint scPaint = new Paint();
	private Paint damagePaint = new Paint();
	private Paint scorePaint = new Paint();
	private Paint megtettutPaint = new Paint();
	private boolean tooslow=false;
	private Paint tooslowPaint = new Paint();
	private Bitmap loading;
	private Paint internetPaint = new Paint();
	/**
	 * Road tilt in degrees, kept within -30..30.
	 */
	private float rotateErtek=0;
	private Paint hatterPaint = new Paint();
	/**
	 * MPH needed at a checkpoint to score: starts at 100, rises by 5 per checkpoint, capped at
	 * 200, so it tops out after 20 checkpoints.
	 */
	private int sebessegLimit=100;
	/**
	 * Frames since the last checkpoint; tilt steps are this value /50 or /100 degrees, so the tilt
	 * speeds up the longer it runs.
	 */
	private int rotateHozzaad=0;
	private int bef=0;
	private boolean newhighscore=false;

	private String filename7;
	private String filename8;
	private String filename9;

	private int oldSzamlalo = 102;
	private String kiirni;
	/**
	 * True once a slot is claimed; from then playertKeres does nothing and the partner slots are
	 * set every frame.
	 */
	private boolean vanSzabad=false;
	public String playerName = MainGameActivityMulti.playerName;
	/**
	 * Opponent's distance minus this player's, in pixels; the opponent bike is drawn this far
	 * right of the player.
	 */
	private double opponentElony=0;

	InputStream extraStream;

	InputStream wheelieStream;
	InputStream renderStream;

	AssetManager assets;

	/**
	 * Creates the loop thread without starting it, since the surface callbacks start and stop it.
	 * Only the loading image is decoded here; the sprites come during the loading frames.
	 */
	public GameViewMulti(final Context context) {

		super(context);

		this.context = context;

		gameLoopThreadMulti = new GameLoopThreadMulti(this);
		holder = getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {

				// The join is retried until it returns, so this callback does not finish before
				// the loop thread has ended; an interrupt only repeats the wait.
				boolean retry = true;
				gameLoopThreadMulti.setRunning(false);
				while (retry) {
					try {
						gameLoopThreadMulti.join();
						retry = false;

					} catch (InterruptedException e) {
					}

				}
				// A finished thread cannot start again: the next surfaceCreated starts this one.
				gameLoopThreadMulti = new GameLoopThreadMulti(GameViewMulti.this);

			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {

				// Starts the thread made in the constructor or in the last surfaceDestroyed.
				gameLoopThreadMulti.setRunning(true);
				gameLoopThreadMulti.start();

			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {

			}
		});



		loading = ScalerClass.decodeSampledBitmapFromResource(getResources(), loadingFile, MainGameActivityMulti.screensize_height/2, MainGameActivityMulti.screensize_height/4);

		whitePaint.setColor(Color.WHITE);

		mphPaint.setColor(Color.rgb(50, 50, 50));
		mphPaint.setAlpha(220);
		mphPaint.setTextSize(MainGameActivityMulti.screensize_height/30);

		textbgPaint.setColor(Color.BLACK);
		textbgPaint.setAlpha(50);

		scPaint.setTextSize(MainGameActivityMulti.screensize_height/30);

		damagePaint.setTextSize(MainGameActivityMulti.screensize_height/30);

		scorePaint.setTextSize(MainGameActivityMulti.screensize_height/30);
		scorePaint.setColor(Color.rgb(255, 162, 0));
		// Yellow replaces the orange; reset sets only the orange, and as reset also runs when
		// loading ends, play shows the score in orange.
		scorePaint.setColor(Color.YELLOW);

		megtettutPaint.setTextSize(MainGameActivityMulti.screensize_height/45);
		megtettutPaint.setColor(Color.YELLOW);

		tooslowPaint.setColor(Color.RED);
		tooslowPaint.setTextSize(MainGameActivityMulti.screensize_height/20);

		hatterPaint.setColor(Color.rgb(99, 99, 96));

		internetPaint.setColor(Color.WHITE);
		internetPaint.setTextSize(MainGameActivityMulti.screensize_height/20);

		for (int p=0;p<checkpointSpeed.length;p++) {
			checkpointSpeed[p]=0;
		}

	}



	/**
	 * One call is one frame, so speeds, counters and cooldowns here are all per frame. Block order
	 * matters: collisions read positions moved earlier in the same frame, wheelie steps use the
	 * previous frame's touch state, and the tilted drawing ends before the HUD.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);


			// Loads sprite set number szamlalo, e.g. at 8 render frame 8 and wheelie frame 8, at 9
			// only wheelie frame 9. The bar width divides first, so with a 1080-pixel width it
			// grows 10 pixels a frame and is 1000 wide at frame 100.
			if (szamlalo<101) {
				kepelkeszites0(szamlalo);
				canvas.drawRect(0, 0, MainGameActivityMulti.screensize_width/100*szamlalo, MainGameActivityMulti.screensize_height , whitePaint);
				canvas.drawBitmap(loading,loading.getWidth()/2*-1+MainGameActivityMulti.screensize_width/2,0,null);
					
			}

			// reset sets szamlalo to 102, so the play block below also runs in this same call and
			// szamlalo leaves the call as 103.
			if(szamlalo==101){
				kepelkeszites2();

				if(MainGameActivityMulti.isInternetAvailable){
					netActivity.readPlayers();
				}

				canvas.drawRect(0, 0, MainGameActivityMulti.screensize_width/100*szamlalo,MainGameActivityMulti.screensize_height , whitePaint);
				canvas.drawBitmap(loading,loading.getWidth()/2*-1+MainGameActivityMulti.screensize_width/2,0,null);
				reset();

			}

			if (szamlalo>101) {
				if (exit==false) {					

					// Each step is rotateHozzaad/50 degrees below 25 and /100 from there; with
					// rotateHozzaad restarted at 0, a checkpoint gives 0.9 degrees after 10 frames
					// (0+1+…+9 over 50), and an overshoot is cut back to 30.
					if(checkpointIndex==1 && rotateErtek!=30){
						if(rotateErtek<25){
							rotateErtek=rotateErtek+rotateHozzaad/50f;
						}
						if(rotateErtek>=25){
							rotateErtek=rotateErtek+rotateHozzaad/100f;
						}
						if(rotateErtek>30){
							rotateErtek=30;
						}
					}
					// Same as the 30-degree case, but toward -30, capped there.
					if(checkpointIndex==4 && rotateErtek!=-30){
						if(rotateErtek>-25){
							rotateErtek=rotateErtek-rotateHozzaad/50f;
						}
						if(rotateErtek<=-25){
							rotateErtek=rotateErtek-rotateHozzaad/100f;
						}
						if(rotateErtek<-30){
							rotateErtek=-30;
						}
					}
					// Back to 0 from either side.
					if((checkpointIndex==2 || checkpointIndex==3 || checkpointIndex==5) && rotateErtek>0){
						rotateErtek=rotateErtek-rotateHozzaad/50f;
						if(rotateErtek<0){
							rotateErtek=0;
						}
					}
					if((checkpointIndex==2 || checkpointIndex==3 || checkpointIndex==5) && rotateErtek<0){
						rotateErtek=rotateErtek+rotateHozzaad/50f;
						if(rotateErtek>0){
							rotateErtek=0;
						}
					}


					// The pivot uses the height for both coordinates, so it lies at x = height/2
					// on the screen's middle row; everything up to restore is drawn tilted.
					rotateHozzaad++;
					canvas.save();
					canvas.rotate(rotateErtek, MainGameActivityMulti.screensize_height/2, MainGameActivityMulti.screensize_height/2);

					// A car at position 0 waits at the right edge, and its model is picked 1..5
					// here.
					if (car1halad==0) {
						random=(int)(Math.random()*5)+1;
					}
					if (car2halad==0) {
						random2=(int)(Math.random()*5)+1;
					}
					if (car3halad==0) {
						random3=(int)(Math.random()*5)+1;
					}
					if (car4halad==0) {
						random4=(int)(Math.random()*5)+1;
					}
					

					// The grass rows lie above y 0 and from y = height down, wholly outside the
					// untilted screen, so they show only while the road is tilted. Columns start
					// two tiles left of roadXPoz0 to cover the wrap.
					roadXPoz0=(int) (roadXPoz0-sebesseg);
					for(int i = -2; i < ((MainGameActivityMulti.screensize_width/zold.getWidth()))+2;i++) { 
						for(int x = 1; x < 3;x++) { 
						canvas.drawBitmap(zold, (roadXPoz0)+(zold.getWidth()*i),(zold.getHeight()*-1)*x,null); } }
					for(int i = -2; i < ((MainGameActivityMulti.screensize_width/zold.getWidth()))+2;i++) { 
						for(int x = 0; x < 2;x++) { 
						canvas.drawBitmap(zold, (roadXPoz0)+(zold.getWidth()*i),(MainGameActivityMulti.screensize_height)+(zold.getHeight()*x),null); } }


					// Road tiles across the top at y 0, with the same two-tile margin and the same
					// scroll value as the grass.
					for (jelzesIndex=-2;jelzesIndex<((MainGameActivityMulti.screensize_width/roadkepszelesseg))+2;jelzesIndex++) {
						canvas.drawBitmap(jelzes, (roadXPoz0)+(roadkepszelesseg*jelzesIndex),0, null);	
					}


					// megtettut counts down from 0, so these tests compare against negative
					// values. The strip starts once distance passes 10 screen heights; the
					// potholes and buoys start after 12.
					if (megtettut < (MainGameActivityMulti.screensize_height*10) * -1) {
						// After this loop aszfaltIndex is 30, so the tests below use the strip's
						// full length of 30 tiles.
						for (aszfaltIndex=0;aszfaltIndex<30;aszfaltIndex++) {
							canvas.drawBitmap(jelzes2,MainGameActivityMulti.screensize_width-aszfalt2Halad+(roadkepszelesseg*aszfaltIndex),0, null);					
						}

						aszfalt2Halad=(int) (aszfalt2Halad+sebesseg);
						// The strip's left edge is at width - aszfalt2Halad; rajtavan holds while
						// that edge is left of the bike's front at motorszelesseg and the strip's
						// right end is still right of it. With height 1000 and width 1800 (bike
						// 250, tile 333) that is aszfalt2Halad from 1551 to 11539.
						if(aszfalt2Halad>(MainGameActivityMulti.screensize_width-motorszelesseg) && aszfalt2Halad<(((roadkepszelesseg*aszfaltIndex)-motorszelesseg)+MainGameActivityMulti.screensize_width) ){
							rajtavan=true;
						}else{rajtavan=false;}
						if(aszfalt2Halad>(0) && aszfalt2Halad<(roadkepszelesseg*aszfaltIndex)){
							kepbenvan=true;
						}else{kepbenvan=false;}
					}


					// Moves roadXPoz0 forward by whole tiles while a full tile has passed off the
					// left edge; the loop limit bounds how many tiles one frame can wrap.
					for(int i=0;i<(MainGameActivityMulti.screensize_width/roadkepszelesseg)+2;i++){
						if((roadXPoz0+(roadkepszelesseg))<0){
							roadXPoz0=roadXPoz0+(roadkepszelesseg);
						}
					}


					if(megtettut < (MainGameActivityMulti.screensize_height*12) * -1){
						if(randomKatyu==1 && rajtavan==false){
							canvas.drawBitmap(katyu,MainGameActivityMulti.screensize_width-buoyHalad,(MainGameActivityMulti.screensize_height/4)-katyu.getHeight()/2,null);
						}
						if(randomKatyu==2 && rajtavan==false){
							canvas.drawBitmap(katyu,MainGameActivityMulti.screensize_width-buoyHalad,(MainGameActivityMulti.screensize_height/2)-katyu.getHeight()/2,null);
						} 
						if(randomKatyu==3 && rajtavan==false){
							canvas.drawBitmap(katyu,MainGameActivityMulti.screensize_width-buoyHalad,((MainGameActivityMulti.screensize_height/4)*3)-katyu.getHeight()/2,null);
						}
					}

					// Each car moves by the player's speed minus its share of autosebesseg, both
					// truncated: speed 50 and autosebesseg 40 move car1 50-38 = 12 pixels left.
					// Past the gap it returns to 0.
					car1halad=car1halad+(int)sebesseg-(int)(autosebesseg*0.95);
					if (car1halad>MainGameActivityMulti.screensize_width+(car1.getWidth()*autosuruseg)) {
						car1halad=0;
					}

					car2halad=car2halad+(int)sebesseg-(int)(autosebesseg*0.85);
					if (car2halad>MainGameActivityMulti.screensize_width+(car1.getWidth()*autosuruseg)) {
						car2halad=0;
					}

					car3halad=car3halad+(int)sebesseg-(int)(autosebesseg*0.9);
					if (car3halad>MainGameActivityMulti.screensize_width+(car1.getWidth()*autosuruseg)) {
						car3halad=0;
					}

					car4halad=car4halad+(int)sebesseg-(int)(autosebesseg*0.8);
					if (car4halad>MainGameActivityMulti.screensize_width+(car1.getWidth()*autosuruseg)) {
						car4halad=0;
					}

					// When the player is slower than a car, the car stays parked at the right
					// edge. Because its value is then 0, its model is rerolled every frame.
					if(car1halad<0){
						car1halad=0;
					}

					if(car2halad<0){
						car2halad=0;
					}
					if(car3halad<0){
						car3halad=0;
					}
					if(car4halad<0){
						car4halad=0;
					}

					// After the buoys are 24 buoy widths past the left edge, the group restarts at
					// the right edge with a new layout 1..3.
					if (megtettut < (MainGameActivityMulti.screensize_height*12) * -1) {
						if(rajtavan==false){
							buoyHalad=(int) (buoyHalad+sebesseg);
						}
						if (buoyHalad>MainGameActivityMulti.screensize_width+(buoy.getWidth()*(autosuruseg*4))) {   
							//random szám
							buoyHalad=0;
							randomKatyu=(int)(Math.random()*3)+1;
						}
					}

					// Shadows and two headlight spots per lane car go down before any car or the
					// bike, so they always lie underneath; the spots sit just right of each
					// shadow.
					canvas.drawBitmap(car3shadow, MainGameActivityMulti.screensize_width-car1halad, MainGameActivityMulti.screensize_height/4, null);
					canvas.drawBitmap(carlightTexture,(MainGameActivityMulti.screensize_width-car1halad)+car3shadow.getWidth(), (MainGameActivityMulti.screensize_height/4)+(int)(car3shadow.getHeight()/4.2), null);
					canvas.drawBitmap(carlightTexture,(MainGameActivityMulti.screensize_width-car1halad)+car3shadow.getWidth(), (MainGameActivityMulti.screensize_height/4)+(int)(car3shadow.getHeight()/2.3), null);
					canvas.drawBitmap(car3shadow, MainGameActivityMulti.screensize_width-car2halad, MainGameActivityMulti.screensize_height/4*0, null);
					canvas.drawBitmap(carlightTexture,(MainGameActivityMulti.screensize_width-car2halad)+car3shadow.getWidth(), (MainGameActivityMulti.screensize_height/4*0)+(int)(car3shadow.getHeight()/4.2), null);
					canvas.drawBitmap(carlightTexture,(MainGameActivityMulti.screensize_width-car2halad)+car3shadow.getWidth(), (MainGameActivityMulti.screensize_height/4*0)+(int)(car3shadow.getHeight()/2.3), null);
					canvas.drawBitmap(car3shadow, MainGameActivityMulti.screensize_width-car3halad, MainGameActivityMulti.screensize_height/4*2, null);
					canvas.drawBitmap(carlightTexture,(MainGameActivityMulti.screensize_width-car3halad)+car3shadow.getWidth(), (MainGameActivityMulti.screensize_height/4*2)+(int)(car3shadow.getHeight()/4.2), null);
					canvas.drawBitmap(carlightTexture,(MainGameActivityMulti.screensize_width-car3halad)+car3shadow.getWidth(), (MainGameActivityMulti.screensize_height/4*2)+(int)(car3shadow.getHeight()/2.3), null);
					canvas.drawBitmap(car3shadow, MainGameActivityMulti.screensize_width-car4halad, MainGameActivityMulti.screensize_height/4*3, null);
					canvas.drawBitmap(carlightTexture,(MainGameActivityMulti.screensize_width-car4halad)+car3shadow.getWidth(), (MainGameActivityMulti.screensize_height/4*3)+(int)(car3shadow.getHeight()/4.2), null);
					canvas.drawBitmap(carlightTexture,(MainGameActivityMulti.screensize_width-car4halad)+car3shadow.getWidth(), (MainGameActivityMulti.screensize_height/4*3)+(int)(car3shadow.getHeight()/2.3), null);


					// Top buoy, half above the road's top edge; shown for layouts 0..2 while the
					// strip is out of view.
					if(kepbenvan==false && rajtavan==false && randomKatyu<=2){
						canvas.drawBitmap(buoy,MainGameActivityMulti.screensize_width-buoyHalad,(buoy.getHeight()*-1)/2,null);
					}

					// Bike headlights go before the bike and move right by a tenth of the bike
					// width per wheelie frame; the first spot shows only at wheelieIndex 0, the
					// second below 20.
					if (wheelieIndex==0) {
						canvas.drawBitmap(carlightTexture, crashed+motorszelesseg+(wheelieIndex*(motorszelesseg/10)),Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad+(int)(motormagassag/2.8),null);
					}
					if (wheelieIndex<20) {
						canvas.drawBitmap(carlightTexture, crashed+motorszelesseg+(wheelieIndex*(motorszelesseg/10)),Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad+(motormagassag/3),null);
					}

					// The bike is drawn in exactly one of five y bands, between the lane cars, so
					// cars in lower lanes cover it and those in higher lanes lie under it: y at
					// most 0 goes before the lane-0 car, (0, h/4] after it, and so on to y above
					// 3h/4 after the lane-3 car.
					if (Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad<=0) {
						if (wheelie==false) {
							canvas.drawBitmap(renderTomb[kanyarint+70],  crashed, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad, null);
						}else if (wheelie==true) {
							canvas.drawBitmap(wheelieTomb[wheelieIndex],  crashed, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad, null);
						} 
					}

					if (random2==1) { canvas.drawBitmap(car1,MainGameActivityMulti.screensize_width-car2halad,0,null);}
					if (random2==2) { canvas.drawBitmap(car2,MainGameActivityMulti.screensize_width-car2halad,0,null);}
					if (random2==3) { canvas.drawBitmap(car3,MainGameActivityMulti.screensize_width-car2halad,0,null);}
					if (random2==4) { canvas.drawBitmap(car4,MainGameActivityMulti.screensize_width-car2halad,0,null);}
					if (random2==5) { canvas.drawBitmap(car5,MainGameActivityMulti.screensize_width-car2halad,0,null);}


					if (Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad<=MainGameActivityMulti.screensize_height/4 && Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad>MainGameActivityMulti.screensize_height/4*0) {
						if (wheelie==false) {
							canvas.drawBitmap(renderTomb[kanyarint+70],  crashed, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad, null);
						}
						else if (wheelie==true) {
							canvas.drawBitmap(wheelieTomb[wheelieIndex],  crashed, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad, null);
						} 
					}



					if (random==1) { canvas.drawBitmap(car1,MainGameActivityMulti.screensize_width-car1halad,MainGameActivityMulti.screensize_height/4,null);}
					if (random==2) { canvas.drawBitmap(car2,MainGameActivityMulti.screensize_width-car1halad,MainGameActivityMulti.screensize_height/4,null);}
					if (random==3) { canvas.drawBitmap(car3,MainGameActivityMulti.screensize_width-car1halad,MainGameActivityMulti.screensize_height/4,null);}
					if (random==4) { canvas.drawBitmap(car4,MainGameActivityMulti.screensize_width-car1halad,MainGameActivityMulti.screensize_height/4,null);}
					if (random==5) { canvas.drawBitmap(car5,MainGameActivityMulti.screensize_width-car1halad,MainGameActivityMulti.screensize_height/4,null);}

					if (Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad>MainGameActivityMulti.screensize_height/4 && Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad<=(MainGameActivityMulti.screensize_height/4)*2) {
						if (wheelie==false) {
							canvas.drawBitmap(renderTomb[kanyarint+70],  crashed, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad, null);
						}
						else if (wheelie==true) {
							canvas.drawBitmap(wheelieTomb[wheelieIndex],  crashed, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad, null);
						} 
					}

					if (random3==1) { canvas.drawBitmap(car1,MainGameActivityMulti.screensize_width-car3halad,MainGameActivityMulti.screensize_height/4*2,null);}
					if (random3==2) { canvas.drawBitmap(car2,MainGameActivityMulti.screensize_width-car3halad,MainGameActivityMulti.screensize_height/4*2,null);}
					if (random3==3) { canvas.drawBitmap(car3,MainGameActivityMulti.screensize_width-car3halad,MainGameActivityMulti.screensize_height/4*2,null);}
					if (random3==4) { canvas.drawBitmap(car4,MainGameActivityMulti.screensize_width-car3halad,MainGameActivityMulti.screensize_height/4*2,null);}
					if (random3==5) { canvas.drawBitmap(car5,MainGameActivityMulti.screensize_width-car3halad,MainGameActivityMulti.screensize_height/4*2,null);}

					if (Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad>MainGameActivityMulti.screensize_height/4*2 && Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad<=MainGameActivityMulti.screensize_height/4*3) {
						if (wheelie==false) {
							canvas.drawBitmap(renderTomb[kanyarint+70],  crashed, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad, null);
						}
						else if (wheelie==true) {
							canvas.drawBitmap(wheelieTomb[wheelieIndex],  crashed, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad, null);
						} 
					}

					if (random4==1) { canvas.drawBitmap(car1,MainGameActivityMulti.screensize_width-car4halad,MainGameActivityMulti.screensize_height/4*3,null);}
					if (random4==2) { canvas.drawBitmap(car2,MainGameActivityMulti.screensize_width-car4halad,MainGameActivityMulti.screensize_height/4*3,null);}
					if (random4==3) { canvas.drawBitmap(car3,MainGameActivityMulti.screensize_width-car4halad,MainGameActivityMulti.screensize_height/4*3,null);}
					if (random4==4) { canvas.drawBitmap(car4,MainGameActivityMulti.screensize_width-car4halad,MainGameActivityMulti.screensize_height/4*3,null);}
					if (random4==5) { canvas.drawBitmap(car5,MainGameActivityMulti.screensize_width-car4halad,MainGameActivityMulti.screensize_height/4*3,null);}

					if (Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad>MainGameActivityMulti.screensize_height/4*3) {
						if (wheelie==false) {
							canvas.drawBitmap(renderTomb[kanyarint+70],  crashed, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad, null);
						}
						else if (wheelie==true) {
							canvas.drawBitmap(wheelieTomb[wheelieIndex],  crashed, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad, null);
						} 
					}

					scPaint.setARGB(100, 40, 145, 22);
					// Opponent bike: the player's steering frame, shifted right by the distance
					// gap and lower by round(h/2.5) minus round(h/10), 300 pixels for a 1000-pixel
					// height; a gap of 0 puts it straight below.
					canvas.drawBitmap(renderTomb[kanyarint+70],  Math.round(crashed+opponentElony), (int) Math.round(MainGameActivityMulti.screensize_height/2.5)+oldalraHalad, null);

					// Recolors the player bike pixel by pixel: red-dominant pixels get a
					// translucent blue while riding or orange in a wheelie, greenish ones green or
					// dark red. It reads every pixel of the frame, e.g. 250×250 = 62,500 getPixel
					// calls per frame for a 1000-pixel height.
					if (wheelie==false) {
						for (int i=0;i<renderTomb[kanyarint+70].getWidth();i++) {
							for (int j=0;j<renderTomb[kanyarint+70].getHeight();j++) {
								int colorVal = renderTomb[kanyarint+70].getPixel(i, j);
								int alpha_val = (colorVal >>> 24) & 0xFF;
								int red_val = (colorVal >>> 16) & 0xFF;
								int green_val = (colorVal >>> 8) & 0xFF;
								int blue_val = colorVal & 0xFF;

								//SZÍNKISZŰRÉS
								if(alpha_val>0 && red_val>90 && green_val<100 && blue_val<100){
									scPaint.setARGB(80, 59, 88, 212);
									canvas.drawPoint(crashed+i, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad+j, scPaint);
								}
								if(alpha_val>0 && green_val>100 && blue_val<70 && blue_val>30){
									scPaint.setARGB(80, 11, 124, 13);
									canvas.drawPoint(crashed+i, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad+j, scPaint);
								}

							}

						}
					}else if (wheelie==true) {
						for (int i=0;i<wheelieTomb[wheelieIndex].getWidth();i++) {
							for (int j=0;j<wheelieTomb[wheelieIndex].getHeight();j++) {
								int colorVal = wheelieTomb[wheelieIndex].getPixel(i, j);
								int alpha_val = (colorVal >>> 24) & 0xFF;
								int red_val = (colorVal >>> 16) & 0xFF;
								int green_val = (colorVal >>> 8) & 0xFF;
								int blue_val = colorVal & 0xFF;

								//SZÍNKISZŰRÉS

								if (alpha_val>0 && red_val>90 && green_val<100 && blue_val<100) {
									scPaint.setARGB(80, 255, 156, 0);
									canvas.drawPoint(crashed+i, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad+j, scPaint);
								}
								if(alpha_val>0 && green_val>100 && blue_val<70 && blue_val>30){
									scPaint.setARGB(80, 166, 12, 6);
									canvas.drawPoint(crashed+i, Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad+j, scPaint);
								}


							}

						}
					}


					// Bottom buoy with its lowest quarter below the screen's bottom edge; shown
					// for layouts 2 and 3.
					if(kepbenvan==false && rajtavan==false && randomKatyu >= 2){
						canvas.drawBitmap(buoy,MainGameActivityMulti.screensize_width-buoyHalad,(int) (MainGameActivityMulti.screensize_height + -1.5*(buoy.getHeight())/2),null);
					}


					// Moves the bike by half the steering value, e.g. kanyarint 30 gives 15 pixels
					// per frame.
					oldalraHalad=oldalraHalad+kanyarint/2;


					// Wall hit: the point 60% down the sprite (half plus a tenth of its height)
					// has left the 0..height band. Steering is mirrored so the bike turns back,
					// damage rises by round(speed)/8 in whole steps, so below 7.5 it adds none,
					// and speed drops by 1 but not under 0.95·autosebesseg. Beyond ±30, reached
					// only after the game ends, steering is not mirrored.
					if (Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad+(renderTomb[kanyarint+70].getHeight()/2)+(renderTomb[kanyarint+70].getHeight()/10)<0 || Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad+(renderTomb[kanyarint+70].getHeight()/2)+(renderTomb[kanyarint+70].getHeight()/10)>MainGameActivityMulti.screensize_height) {
						if(kanyarint>=-30 && kanyarint<=30){kanyarint=kanyarint*-1;}
						damage=damage+(int)Math.round(sebesseg)/8;
						if(sebesseg>autosebesseg*0.95){
							sebesseg=sebesseg-1;
							if(sebesseg<autosebesseg*0.95){
								sebesseg=autosebesseg*0.95;
							}
						}
						if(MainGameActivityMulti.soundOn){
							if(lejatszhato3==true){
								MainGameActivityMulti.lejatszikCrash1();
							}
						}
					}

					// Lane car hit: the car's x lies between minus three quarters of a car width
					// and two thirds of the bike's width, and the bike's y is within the lane's y
					// minus a third and plus a fifth of a car height. car1's size stands for every
					// model.
					if ((MainGameActivityMulti.screensize_width-car1halad)<(renderTomb[kanyarint+70].getWidth()/3)*2 && (MainGameActivityMulti.screensize_width-car1halad)>((car1.getWidth()/4)*3)*-1 && Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad<(MainGameActivityMulti.screensize_height/4)+(car1.getHeight()/5) && Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad>(MainGameActivityMulti.screensize_height/4)-(car1.getHeight()/3) ) {
						// Rear-end when last frame the car was at or right of 2/3 of the bike's
						// width: for a 250-wide bike that is 166, so a car at 170 then 160 is a
						// rear-end, while one already at 160 last frame is a side scrape that
						// bounces like a wall.
						if (oldcar1poz>=Math.floor((renderTomb[kanyarint+70].getWidth()/3))*2) {   
							crashed1=true;
							// A rear-end adds round(speed)/4, twice a scrape; its speed drop comes
							// from crashed1 further down.
							damage=damage+(int)Math.round(sebesseg)/4; //felreverés
						}else {
							if(kanyarint>=-30 && kanyarint<=30){kanyarint=kanyarint*-1;}
							damage=damage+(int)Math.round(sebesseg)/8;
							if(sebesseg>autosebesseg*0.95){
								sebesseg=sebesseg-1;
								if(sebesseg<autosebesseg*0.95){
									sebesseg=autosebesseg*0.95;
								}
							}
							// During a wheelie a scrape costs extra speed, less at higher speeds:
							// 2 below 20 down to 0.005 from 50; this comes after the floor, so it
							// can take the speed under 0.95·autosebesseg.
							if (wheelie==true) { //hárislökés
								if (sebesseg<20) {
									sebesseg=sebesseg-2;
								}else if (sebesseg<30) {
									sebesseg=sebesseg-0.2;
								}else if (sebesseg<40) {
									sebesseg=sebesseg-0.05;
								}else if (sebesseg<50) {
									sebesseg=sebesseg-0.02;
								}else if (sebesseg>=50) {
									sebesseg=sebesseg-0.005;
								}
							}
						}
						if(MainGameActivityMulti.soundOn){
							if(lejatszhato3==true){
								MainGameActivityMulti.lejatszikCrash1();
							}
						}
					}else {autoban=false;}

					// Same test for the lane-0 car at y 0; the next two blocks cover the cars at
					// height/2 and 3·height/4.
					if ((MainGameActivityMulti.screensize_width-car2halad)<(renderTomb[kanyarint+70].getWidth()/3)*2 && (MainGameActivityMulti.screensize_width-car2halad)>((car1.getWidth()/4)*3)*-1 && Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad<(MainGameActivityMulti.screensize_height/4)*0+(car1.getHeight()/5) && Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad>(MainGameActivityMulti.screensize_height/4)*0-(car1.getHeight()/3) ) {
						if (oldcar2poz>=Math.floor((renderTomb[kanyarint+70].getWidth()/3))*2) {   
							crashed2=true;
							damage=damage+(int)Math.round(sebesseg)/4; //felreverés
						}else {
							if(kanyarint>=-30 && kanyarint<=30){kanyarint=kanyarint*-1;}
							damage=damage+(int)Math.round(sebesseg)/8;
							if(sebesseg>autosebesseg*0.95){
								sebesseg=sebesseg-1;
								if(sebesseg<autosebesseg*0.95){
									sebesseg=autosebesseg*0.95;
								}
							}

							if (wheelie==true) { //hárislökés
								if (sebesseg<20) {
									sebesseg=sebesseg-2;
								}else if (sebesseg<30) {
									sebesseg=sebesseg-0.2;
								}else if (sebesseg<40) {
									sebesseg=sebesseg-0.05;
								}else if (sebesseg<50) {
									sebesseg=sebesseg-0.02;
								}else if (sebesseg>=50) {
									sebesseg=sebesseg-0.005;
								}
							}
						}
						if(MainGameActivityMulti.soundOn){
							if(lejatszhato3==true){
								MainGameActivityMulti.lejatszikCrash1();
							}
						}

					}else {autoban=false;}

					if ((MainGameActivityMulti.screensize_width-car3halad)<(renderTomb[kanyarint+70].getWidth()/3)*2 && (MainGameActivityMulti.screensize_width-car3halad)>((car1.getWidth()/4)*3)*-1 && Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad<(MainGameActivityMulti.screensize_height/4)*2+(car1.getHeight()/5) && Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad>(MainGameActivityMulti.screensize_height/4)*2-(car1.getHeight()/3) ) {
						if (oldcar3poz>=Math.floor((renderTomb[kanyarint+70].getWidth()/3))*2) {   
							crashed3=true;
							damage=damage+(int)Math.round(sebesseg)/4; //felreverés
						}else {
							if(kanyarint>=-30 && kanyarint<=30){kanyarint=kanyarint*-1;}
							damage=damage+(int)Math.round(sebesseg)/8;
							if(sebesseg>autosebesseg*0.95){
								sebesseg=sebesseg-1;
								if(sebesseg<autosebesseg*0.95){
									sebesseg=autosebesseg*0.95;
								}
							}
							if (wheelie==true) { //hárislökés
								if (sebesseg<20) {
									sebesseg=sebesseg-2;
								}else if (sebesseg<30) {
									sebesseg=sebesseg-0.2;
								}else if (sebesseg<40) {
									sebesseg=sebesseg-0.05;
								}else if (sebesseg<50) {
									sebesseg=sebesseg-0.02;
								}else if (sebesseg>=50) {
									sebesseg=sebesseg-0.005;
								}
							}
						}
						if(MainGameActivityMulti.soundOn){
							if(lejatszhato3==true){
								MainGameActivityMulti.lejatszikCrash1();
							}
						}

					}else {autoban=false;}

					if ((MainGameActivityMulti.screensize_width-car4halad)<(renderTomb[kanyarint+70].getWidth()/3)*2 && (MainGameActivityMulti.screensize_width-car4halad)>((car1.getWidth()/4)*3)*-1 && Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad<(MainGameActivityMulti.screensize_height/4)*3+(car1.getHeight()/5) && Math.round(MainGameActivityMulti.screensize_height/10)+oldalraHalad>(MainGameActivityMulti.screensize_height/4)*3-(car1.getHeight()/3) ) {
						if (oldcar4poz>=Math.floor((renderTomb[kanyarint+70].getWidth()/3))*2) {   
							crashed4=true;
							damage=damage+(int)Math.round(sebesseg)/4; //felreverés
						}else {
							if(kanyarint>=-30 && kanyarint<=30){kanyarint=kanyarint*-1;}
							damage=damage+(int)Math.round(sebesseg)/8;
							if(sebesseg>autosebesseg*0.95){
								sebesseg=sebesseg-1;
								if(sebesseg<autosebesseg*0.95){
									sebesseg=autosebesseg*0.95;
								}
							}
							if (wheelie==true) { //hárislökés
								if (sebesseg<20) {
									sebesseg=sebesseg-2;
								}else if (sebesseg<30) {
									sebesseg=sebesseg-0.2;
								}else if (sebesseg<40) {
									sebesseg=sebesseg-0.05;
								}else if (sebesseg<50) {
									sebesseg=sebesseg-0.02;
								}else if (sebesseg>=50) {
									sebesseg=sebesseg-0.005;
								}
							}
						}
						if(MainGameActivityMulti.soundOn){
							if(lejatszhato3==true){
								MainGameActivityMulti.lejatszikCrash1();
							}
						}

					}else {autoban=false;}


					// 3.44827586207 is 100/29. The speed cap of 58 shows as 200 MPH, which
					// matches the cap on sebessegLimit.
					if ((int)Math.round(sebesseg*3.44827586207) >= sebessegLimit) {
						mphPaint.setColor(Color.GREEN);
					} else {
						mphPaint.setColor(Color.rgb(50, 50, 50));
					}

					// Ends the tilt; the overlay and HUD below are drawn upright.
					canvas.restore();


					canvas.drawBitmap(lightTexture,0,0,null);
					canvas.drawRect((int) ((MainGameActivityMulti.screensize_width/2)+(mph.getWidth()/1.9)), (int)(mph.getHeight()/2.6), (MainGameActivityMulti.screensize_width/2) +(mph.getWidth()/2)+(int)(MainGameActivityMulti.screensize_height/6.36),  (int)(mph.getHeight()/2.6)+(MainGameActivityMulti.screensize_height/30), textbgPaint);

					// Speed shows with two leading zeros below 10 (e.g. "005"), with one from 10 to 99
					// (e.g. "045"), and plain from 100 up.
					if ((int)Math.round(sebesseg*3.44827586207)<10) {
						canvas.drawText("00"+Math.round(sebesseg*3.44827586207)+" MPH", (MainGameActivityMulti.screensize_width/2 )+(int) (mph.getWidth()/1.8), mph.getHeight()/2,mphPaint);
					}else if ((int)Math.round(sebesseg*3.44827586207)<100 && (int)Math.round(sebesseg*3.44827586207)>=10) {
						canvas.drawText("0"+Math.round(sebesseg*3.44827586207)+" MPH", (MainGameActivityMulti.screensize_width/2 )+(int) (mph.getWidth()/1.8), mph.getHeight()/2,mphPaint);
					}else {canvas.drawText(Math.round(sebesseg*3.44827586207)+" MPH", (MainGameActivityMulti.screensize_width/2 )+(int) (mph.getWidth()/1.8), mph.getHeight()/2,mphPaint);}

					// Top buoy hit: buoy x in the same window as for cars and the bike at least a
					// third of a car height above y 0. Steering is set to 12, sending the bike
					// down and away; damage and slowdown match a wall hit.
					if(randomKatyu<=2 && ((MainGameActivityMulti.screensize_width-buoyHalad)<(buoy.getWidth()/3)*2 && (MainGameActivityMulti.screensize_width-buoyHalad)>((buoy.getWidth()/4)*3)*-1 && (Math.round(MainGameActivityMulti.screensize_height/10))+oldalraHalad<=(MainGameActivityMulti.screensize_height/4)*0-(car1.getHeight()/3))) {
						if(MainGameActivityMulti.soundOn){
							if(lejatszhato3==true){
								MainGameActivityMulti.lejatszikCrash2();
							}
						}
						if(kanyarint<=30 && kanyarint>=-30){kanyarint=12;}

						damage=damage+(int)Math.round(sebesseg)/8;
						if(sebesseg>autosebesseg*0.95){
							sebesseg=sebesseg-1;
							if(sebesseg<autosebesseg*0.95){
								sebesseg=autosebesseg*0.95;
							}
						}
					}

					// Bottom buoy hit: bike at least a fifth of a car height below 3·height/4;
					// steering -12 sends it back up.
					if(randomKatyu>=2 && ((MainGameActivityMulti.screensize_width-buoyHalad)<(buoy.getWidth()/3)*2 && (MainGameActivityMulti.screensize_width-buoyHalad)>((buoy.getWidth()/4)*3)*-1 && (Math.round(MainGameActivityMulti.screensize_height/10))+oldalraHalad>=(MainGameActivityMulti.screensize_height/4)*3+(car1.getHeight()/5))) {
						if(MainGameActivityMulti.soundOn){
							if(lejatszhato3==true){
								MainGameActivityMulti.lejatszikCrash2();
							}
						}
						if(kanyarint<=30 && kanyarint>=-30){kanyarint=-12;}

						damage=damage+(int)Math.round(sebesseg)/8;
						if(sebesseg>autosebesseg*0.95){
							sebesseg=sebesseg-1;
							if(sebesseg<autosebesseg*0.95){
								sebesseg=autosebesseg*0.95;
							}
						}
					}

					// Pothole hit for layout 1: the bike's top lies between a fifth of a car
					// height and height/4 minus a third of one. It costs 2 speed down to the
					// floor, sets steering to ±10 keeping its sign, adds damage and throws the
					// wheel up 5 frames, capped at 47 so index 48 is never passed.
					if (((MainGameActivityMulti.screensize_width-buoyHalad)<(buoy.getWidth()/3)*2 && (MainGameActivityMulti.screensize_width-buoyHalad)>((buoy.getWidth()/4)*3)*-1) && ((Math.round(MainGameActivityMulti.screensize_height/10))+oldalraHalad<=(MainGameActivityMulti.screensize_height/4)-(car1.getHeight()/3) && (Math.round(MainGameActivityMulti.screensize_height/10))+oldalraHalad>=((MainGameActivityMulti.screensize_height/4)*0)+(car1.getHeight()/5)) && randomKatyu==1) {
						if(sebesseg>autosebesseg*0.95){
							sebesseg=sebesseg-2;
							if(sebesseg<autosebesseg*0.95){
								sebesseg=autosebesseg*0.95;
							}
						}
						if (kanyarint>=0 && kanyarint<=30) {
							kanyarint=10;
						}else if (kanyarint<0 && kanyarint>=-30) {
							kanyarint=-10;
						}
						damage=damage+(int)Math.round(sebesseg)/8;
						wheelie=true;
						wheelieIndex=wheelieIndex+5;
						if(MainGameActivityMulti.soundOn){
							if(lejatszhato3==true){
								MainGameActivityMulti.lejatszikCrash2();
							}
						}
						if (wheelieIndex>48) {
							wheelieIndex=47;
						}
					}

					// Same pothole hit one lane lower, for layout 2; the next block is for layout
					// 3.
					if (((MainGameActivityMulti.screensize_width-buoyHalad)<(buoy.getWidth()/3)*2 && (MainGameActivityMulti.screensize_width-buoyHalad)>((buoy.getWidth()/4)*3)*-1) && ((Math.round(MainGameActivityMulti.screensize_height/10))+oldalraHalad>=(MainGameActivityMulti.screensize_height/4)+(car1.getHeight()/5) && (Math.round(MainGameActivityMulti.screensize_height/10))+oldalraHalad<=((MainGameActivityMulti.screensize_height/4)*2)-(car1.getHeight()/3)) && randomKatyu==2) {
						if(sebesseg>autosebesseg*0.95){
							sebesseg=sebesseg-2;
							if(sebesseg<autosebesseg*0.95){
								sebesseg=autosebesseg*0.95;
							}
						}

						if (kanyarint>=0 && kanyarint<=30) {
							kanyarint=10;
						}else if (kanyarint<0 && kanyarint>=-30) {
							kanyarint=-10;
						}
						damage=damage+(int)Math.round(sebesseg)/8;
						wheelie=true;
						wheelieIndex=wheelieIndex+5;
						if(MainGameActivityMulti.soundOn){
							if(lejatszhato3==true){
								MainGameActivityMulti.lejatszikCrash2();
							}
						}
						if (wheelieIndex>48) {
							wheelieIndex=47;
						}
					}
					if (((MainGameActivityMulti.screensize_width-buoyHalad)<(buoy.getWidth()/3)*2 && (MainGameActivityMulti.screensize_width-buoyHalad)>((buoy.getWidth()/4)*3)*-1) && ((Math.round(MainGameActivityMulti.screensize_height/10))+oldalraHalad>=(MainGameActivityMulti.screensize_height/4)*2+(car1.getHeight()/5) && (Math.round(MainGameActivityMulti.screensize_height/10))+oldalraHalad<=((MainGameActivityMulti.screensize_height/4)*3)-(car1.getHeight()/3)) && randomKatyu==3) {
						if(sebesseg>autosebesseg*0.95){
							sebesseg=sebesseg-2;
							if(sebesseg<autosebesseg*0.95){
								sebesseg=autosebesseg*0.95;
							}
						}

						if (kanyarint>=0 && kanyarint<=30) {
							kanyarint=10;
						}else if (kanyarint<0 && kanyarint>=-30) {
							kanyarint=-10;
						}
						damage=damage+(int)Math.round(sebesseg)/8;
						wheelie=true;
						wheelieIndex=wheelieIndex+5;
						if(MainGameActivityMulti.soundOn){
							if(lejatszhato3==true){
								MainGameActivityMulti.lejatszikCrash2();
							}
						}
						if (wheelieIndex>48) {
							wheelieIndex=47;
						}
					}


					// Saves this frame's car positions for next frame's rear-end test, so it must
					// stay after the hit checks.
					oldcar1poz=MainGameActivityMulti.screensize_width-car1halad;
					oldcar2poz=MainGameActivityMulti.screensize_width-car2halad;
					oldcar3poz=MainGameActivityMulti.screensize_width-car3halad;
					oldcar4poz=MainGameActivityMulti.screensize_width-car4halad;


					// A rear-end sets the speed outright to a share of autosebesseg, lowest for
					// the lane-3 car; when several happen in one frame the later check wins. The
					// wheel drops at once.
					if (crashed1) {
						sebesseg=autosebesseg*0.85;
						wheelieIndex=0;
					}
					if (crashed2) {
						sebesseg=autosebesseg*0.75;
						wheelieIndex=0;
					}
					if (crashed3) {
						sebesseg=autosebesseg*0.80;
						wheelieIndex=0;
					}
					if (crashed4) {
						sebesseg=autosebesseg*0.70;
						wheelieIndex=0;
					}

					// Wheelie steps run in sequence on the updated value, using last frame's touch
					// state. Rising goes +3 below 34 and +1 from 17 to 47, settling at 48.
					// Released from 20 with standingWheelie: 20→23→24→17, then 17→20→21→14→6, then
					// 6→9→1, then 1→4→-4, set to 0, ending the wheelie.
					if (wheelie && wheelieIndex<34) {
						wheelieIndex=wheelieIndex+3;
					}
					if (wheelie && wheelieIndex<48 && wheelieIndex>=17) {
						wheelieIndex=wheelieIndex+1;
						standingWheelie=true;
					}    

					if (wheelieElenged && wheelieIndex>=34) {
						wheelieIndex=wheelieIndex-3;
					}
					if (wheelieElenged && (wheelieIndex>=17 && wheelieIndex<34)) {
						wheelieIndex=wheelieIndex-7;
					}
					if (wheelieElenged && standingWheelie && (wheelieIndex>0 && wheelieIndex<16)) {
						wheelieIndex=wheelieIndex-8;
					}
					if (wheelieElenged && standingWheelie==false && (wheelieIndex>0 && wheelieIndex<16)) {
						wheelieIndex=wheelieIndex-6;
					}

					if (wheelieElenged && wheelieIndex<=0) {
						wheelieIndex=0;
						wheelie=false;
						standingWheelie=false;
					}

					// Restarts the engine loop sound whenever it has stopped, as long as sound is
					// on.
					if(MainGameActivityMulti.mediaplayerGarage!=null){
						if(MainGameActivityMulti.mediaplayerGarage.isPlaying()==false){
							if(MainGameActivityMulti.soundOn){
								MainGameActivityMulti.lejatszikGarage();
							}
						}
					}

					// Left half held without the right: throttle and wheelie. Gain falls with
					// speed, +2 below 20, +0.4 below 30, +0.1 below 40, +0.07 below 50, +0.04
					// above, so from 0 it takes 10 frames to reach 20.
					if (fingerOneDown==true && fingerTwoDown==false) {
						wheelie = true;
						wheelieElenged=false;
						touched = true;

						if (sebesseg<20) {
							sebesseg=sebesseg+2;
						}else if (sebesseg<30) {
							sebesseg=sebesseg+0.4;
						}else if (sebesseg<40) {
							sebesseg=sebesseg+0.1;
						}else if (sebesseg<50) {
							sebesseg=sebesseg+0.07;
						}else if (sebesseg>=50) {
							sebesseg=sebesseg+0.04;
						}
						// Stops the reverse sound and plays the wheelie sound once per press;
						// lejatszhato is cleared here and set again only on release.
						if(MainGameActivityMulti.mediaplayerWheelieReverse.isPlaying()){
							MainGameActivityMulti.mediaplayerWheelieReverse.pause();
							MainGameActivityMulti.mediaplayerWheelieReverse.seekTo(0);
						}

						lejatszhato2=true;
						if (lejatszhato==true) {
							MainGameActivityMulti.mediaplayerWheelie.seekTo(0);
							if(MainGameActivityMulti.soundOn){
								if(lejatszhato3==true){
									MainGameActivityMulti.lejatszikWheelie();
								}
							}
							lejatszhato=false;
						}
					}

					// Right half only: the wheel comes down, and the reverse sound plays once per
					// release through lejatszhato2.
					if (fingerOneDown==false && fingerTwoDown==true) {
						wheelieElenged=true;
						if(MainGameActivityMulti.mediaplayerWheelie.isPlaying()){
							MainGameActivityMulti.mediaplayerWheelie.pause();
							MainGameActivityMulti.mediaplayerWheelie.seekTo(0);
						}
						lejatszhato=true;

						if (lejatszhato2==true) {

							if(MainGameActivityMulti.soundOn){
								if(lejatszhato3==true){
									MainGameActivityMulti.lejatszikWheelieReverse();
								}
							}
							lejatszhato2=false;
						}
					}

					// Both halves held act exactly like the left half alone.
					if (fingerOneDown==true && fingerTwoDown==true) {
						wheelie = true;
						wheelieElenged=false;
						touched = true;

						if (sebesseg<20) {
							sebesseg=sebesseg+2;
						}else if (sebesseg<30) {
							sebesseg=sebesseg+0.4;
						}else if (sebesseg<40) {
							sebesseg=sebesseg+0.1;
						}else if (sebesseg<50) {
							sebesseg=sebesseg+0.07;
						}else if (sebesseg>=50) {
							sebesseg=sebesseg+0.04;
						}
						if(MainGameActivityMulti.mediaplayerWheelieReverse.isPlaying()){

							MainGameActivityMulti.mediaplayerWheelieReverse.pause();
							MainGameActivityMulti.mediaplayerWheelieReverse.seekTo(0);
						}

						lejatszhato2=true;
						if (lejatszhato==true) {
							MainGameActivityMulti.mediaplayerWheelie.seekTo(0);
							if(MainGameActivityMulti.soundOn){
								if(lejatszhato3==true){
									MainGameActivityMulti.lejatszikWheelie();
								}
							}
							lejatszhato=false;
						}
					}

					// No finger down: the same release as a right-only touch, also marking
					// wheelieElengedTortent.
					if (fingerOneDown==false && fingerTwoDown==false) {
						wheelieElenged=true;
						wheelieElengedTortent=true;
						if(MainGameActivityMulti.mediaplayerWheelie.isPlaying()){
							MainGameActivityMulti.mediaplayerWheelie.pause();
							MainGameActivityMulti.mediaplayerWheelie.seekTo(0);
						}
						lejatszhato=true;
						if (lejatszhato2==true) {

							if(MainGameActivityMulti.soundOn){
								if(lejatszhato3==true){
									MainGameActivityMulti.lejatszikWheelieReverse();
								}
							}
							lejatszhato2=false;
						}
					}

					// Coasting gain of 0.02 per frame while the front wheel is down; it does not
					// move a bike standing at speed 0.
					if (sebesseg>0 && wheelieIndex==0) { //gyorsultás
						sebesseg=sebesseg+0.02; 
					}

					// On the strip: below autosebesseg the speed falls 0.5 per frame to a floor of
					// 2; above it falls 0.1, and a drop to autosebesseg or below gets 0.2 back, so
					// it hovers near autosebesseg.
					if (rajtavan==true) {
						if (sebesseg<autosebesseg) { 
							sebesseg=sebesseg-0.5; //aszfalton lassulás
							if (sebesseg<2) {sebesseg=2;}
						}else {
							sebesseg=sebesseg-0.1;
							if (sebesseg<=autosebesseg) {
								sebesseg=sebesseg+0.2;
							}    
						}
						// Every third frame the steering zigzags by 2 between -8 and 8, or between
						// -2 and 2 in a wheelie; e.g. from 0 heading down: -2, -4, -6, -8, then
						// back up toward 8.
						if(szamlalo%3==0){ //aszfalton cikkcakkozik
							if(wheelieIndex==0){
								if (cikkcakklogikai==true) {
									kanyarint=kanyarint+2;
									if (kanyarint>=8) {
										cikkcakklogikai=false;
									}    
								}else {
									kanyarint=kanyarint-2;
									if (kanyarint<=-8) {
										cikkcakklogikai=true;
									}    
								}    
							}else{
								if (cikkcakklogikai==true) {
									kanyarint=kanyarint+2;
									if (kanyarint>=2) {
										cikkcakklogikai=false;
									}    
								}else {
									kanyarint=kanyarint-2;
									if (kanyarint<=-2) {
										cikkcakklogikai=true;
									}    
								}
							}

						}
					}   
					canvas.drawBitmap(mph, (MainGameActivityMulti.screensize_width/2)-(mph.getWidth()/2), 0, null);
					// The needle turns 3.9 degrees per unit of speed, 226 at the cap of 58, about
					// a pivot set from the pointer image's width.
					int rotateX=(int) (Math.round(MainGameActivityMulti.screensize_width/2)-Math.round(pointer.getWidth()/2)+Math.round(pointer.getWidth()/1.835));					
					int rotateY=(int) Math.round(pointer.getWidth()/1.835);
					canvas.save();
					canvas.rotate(Math.round(sebesseg*3.9),rotateX,rotateY);						
					canvas.drawBitmap(pointer, (MainGameActivityMulti.screensize_width/2)-(mph.getWidth()/2), 0, null);				
					canvas.restore();

					// The cast truncates toward zero, e.g. -100 at speed 12.5 becomes -112.
					megtettut=(int) (megtettut-sebesseg);
				}else if(exit==true){
					if(MainGameActivityMulti.mediaplayerGarage.isPlaying()){
						MainGameActivityMulti.mediaplayerGarage.stop();
					}
					if(MainGameActivityMulti.mediaplayerWheelie.isPlaying()){
						MainGameActivityMulti.mediaplayerWheelie.stop();
					}

					canvas.drawColor(Color.GREEN);
				}

				// These clamps run after both branches, and the rear-end flags are cleared so each
				// lasts one frame.
				if (sebesseg>58) {sebesseg=58;}
				if (sebesseg<0) {sebesseg=0;}
				crashed1=false;
				crashed2=false;
				crashed3=false;
				crashed4=false;

				canvas.drawRect((MainGameActivityMulti.screensize_width/4)-MainGameActivityMulti.screensize_height/200, MainGameActivityMulti.screensize_height/28, (MainGameActivityMulti.screensize_width/2) -MainGameActivityMulti.screensize_height/8,  MainGameActivityMulti.screensize_height/14, textbgPaint);
				canvas.drawText("SCORE: "+Integer.toString(score), MainGameActivityMulti.screensize_width/4, MainGameActivityMulti.screensize_height/16, scorePaint);

				// When the remainder of distance over height/3 drops below last frame's, a
				// multiple was crossed: with height 900, distance 290 then 310 gives remainders
				// 290 then 10, so one step counts.
				if(megtettut*-1%(MainGameActivityMulti.screensize_height/3)<modulo){
					checkpointszazalek++;
				}
				modulo=(megtettut*-1%(MainGameActivityMulti.screensize_height/3));


				canvas.drawRect((int)(MainGameActivityMulti.screensize_width/4.6), (MainGameActivityMulti.screensize_height/6)-(MainGameActivityMulti.screensize_height/45), (MainGameActivityMulti.screensize_width/3), (int)(MainGameActivityMulti.screensize_height/5.8),  textbgPaint);
				canvas.drawText("distance: "+Integer.toString(megtettut*-1), (int)(MainGameActivityMulti.screensize_width/4.5),MainGameActivityMulti.screensize_height/6, megtettutPaint);


				// In the last 20 steps the SPEEDCAM text turns green when fast enough and red when
				// not. setColor also brings scPaint back to full alpha after the translucent
				// tints.
				if (100-checkpointszazalek<20 && (int)Math.round(sebesseg*3.44827586207)>=sebessegLimit) {
					scPaint.setColor(Color.GREEN);
				}else if(100-checkpointszazalek<20 && (int)Math.round(sebesseg*3.44827586207)<sebessegLimit) {
					scPaint.setColor(Color.RED);
				}else {
					scPaint.setColor(Color.rgb(50, 50, 50));
				}
				canvas.drawRect((int)((MainGameActivityMulti.screensize_width/2)-(MainGameActivityMulti.screensize_height/3.5)), MainGameActivityMulti.screensize_height-(MainGameActivityMulti.screensize_height/24)-(MainGameActivityMulti.screensize_height/28),(int) ((MainGameActivityMulti.screensize_width/2)-(MainGameActivityMulti.screensize_height/3.5)+(MainGameActivityMulti.screensize_height/4)), MainGameActivityMulti.screensize_height-(MainGameActivityMulti.screensize_height/26), textbgPaint);
				canvas.drawText("SPEEDCAM: "+Integer.toString(100-checkpointszazalek),(int) ((MainGameActivityMulti.screensize_width/2)-(MainGameActivityMulti.screensize_height/3.5)), MainGameActivityMulti.screensize_height-(MainGameActivityMulti.screensize_height/24), scPaint);

				// Checkpoint: the tilt counter restarts, a fast pass adds the shown MPH to the
				// score and takes 1 off damage, a slow one flags TOO SLOW, and the required MPH
				// rises by 5.
				if(checkpointszazalek>=100){
					checkpointIndex++;
					checkpointRandom=(int)(Math.random()*3)+1;
					if(checkpointIndex==9){
						checkpointIndex=0;
					}
					rotateHozzaad=0;

					if ((int)Math.round(sebesseg*3.44827586207)>=sebessegLimit) {
						score=score+(int)Math.round(sebesseg*3.44827586207);
						canvas.drawText(Integer.toString(score),200,200,mphPaint);
						damage--;
						if(damage<0){damage=0;}
					}else{tooslow=true;}

					sebessegLimit=sebessegLimit+5;
					if(sebessegLimit >= 200){sebessegLimit=200;}

					// alfa is 255 from the previous frame, so this draws one full white flash,
					// zeroes the step counter and plays the traffic sound; the next frame sets
					// alfa back to 255, so each checkpoint is handled once.
					if(alfa>0){
						whitePaint.setAlpha(alfa);
						canvas.drawRect(0, 0, MainGameActivityMulti.screensize_width, MainGameActivityMulti.screensize_height, whitePaint);
						if (alfa==255) {
							checkpointszazalek=0;
							if(MainGameActivityMulti.soundOn){
								if(lejatszhato3==true){
									MainGameActivityMulti.lejatszikTraffic();
								}
							}
						}
						alfa=alfa-20;
					}
				}else{
					alfa=255;
				}

				// TOO SLOW stays up for the first 10 steps after a slow checkpoint.
				if (tooslow && checkpointszazalek<10) {
					canvas.drawText("TOO SLOW",MainGameActivityMulti.screensize_height/3,MainGameActivityMulti.screensize_height/2+tooslowPaint.getTextSize()/2, tooslowPaint);
				}else{
					tooslow=false;
				}

				if (damage>=50) {
					damagePaint.setColor(Color.RED);
				}else{
					damagePaint.setColor(Color.rgb(50, 50, 50));
				}

				canvas.drawRect((MainGameActivityMulti.screensize_width/2)+MainGameActivityMulti.screensize_height/11, MainGameActivityMulti.screensize_height-(MainGameActivityMulti.screensize_height/24)-(MainGameActivityMulti.screensize_height/28), (MainGameActivityMulti.screensize_width/2) +MainGameActivityMulti.screensize_height/12+MainGameActivityMulti.screensize_height/4,  MainGameActivityMulti.screensize_height-(MainGameActivityMulti.screensize_height/26), textbgPaint);

				if (damage>100) {
					damage=100;
				}

				// Damage shows as three digits, e.g. 7 as 007 and 45 as 045.
				if (damage<10){
					canvas.drawText("DAMAGE: 00"+damage, (MainGameActivityMulti.screensize_width/2)+MainGameActivityMulti.screensize_height/10, MainGameActivityMulti.screensize_height-(MainGameActivityMulti.screensize_height/24), damagePaint);
				}else if(damage>=10 && damage<100){
					canvas.drawText("DAMAGE: 0"+damage, (MainGameActivityMulti.screensize_width/2)+MainGameActivityMulti.screensize_height/10, MainGameActivityMulti.screensize_height-(MainGameActivityMulti.screensize_height/24), damagePaint);
				}else{
					canvas.drawText("DAMAGE: "+damage, (MainGameActivityMulti.screensize_width/2)+MainGameActivityMulti.screensize_height/10, MainGameActivityMulti.screensize_height-(MainGameActivityMulti.screensize_height/24), damagePaint);
				}

				// Network work is spread over frames: distance written when szamlalo ends in 0,
				// read when it ends in 1, and the player list read and a slot sought every 200
				// frames.
				if (MainGameActivityMulti.isInternetAvailable) {
					if(szamlalo%10==0 ){
						netActivity.writeNet();
					}

					if(szamlalo%10==1 ){
						netActivity.readNet();
					}

					if(szamlalo%200==0){
						netActivity.readPlayers();
						playertKeres();
					}
					canvas.drawText("kiirni: "+MainGameActivityMulti.irandoPlayers,MainGameActivityMulti.screensize_height/20,(int)(MainGameActivityMulti.screensize_height/1.5),internetPaint);
					// Once a slot is claimed, hova is this slot and honnan its partner: odd slots
					// pair with the next and even with the previous, e.g. 3 with 4 and 4 with 3.
					if (vanSzabad) {
						MainGameActivityMulti.hova=Integer.toString(sorszam);
						if (sorszam%2==1) {
							MainGameActivityMulti.honnan=Integer.toString(sorszam+1);
						}
						if (sorszam%2==0) {
							MainGameActivityMulti.honnan=Integer.toString(sorszam-1);
						}
					}  

					// Text that does not parse as a number gives a gap of 0, drawing the opponent
					// level with the player.
					try{
						opponentElony=Double.parseDouble(MainGameActivityMulti.olvasottSzoveg)-megtettut*-1;
					}catch(NumberFormatException e){
						opponentElony=0;
					}
					// Own distance as positive text, left in irandoSzoveg for the network code.
					MainGameActivityMulti.irandoSzoveg=Integer.toString(megtettut*-1);
					canvas.drawText("Van net",MainGameActivityMulti.screensize_height/20,MainGameActivityMulti.screensize_height/2-internetPaint.getTextSize()/2,internetPaint);
					canvas.drawText("olvasottSzoveg (1.txt): "+MainGameActivityMulti.olvasottSzoveg, MainGameActivityMulti.screensize_height/20, MainGameActivityMulti.screensize_height/4+(internetPaint.getTextSize()*2),internetPaint);
					canvas.drawText("irottSzoveg (1.txt): "+MainGameActivityMulti.irandoSzoveg, MainGameActivityMulti.screensize_height/20, MainGameActivityMulti.screensize_height/4+(internetPaint.getTextSize()/2),internetPaint);
					canvas.drawText( "olvasottPlayers (players.txt): "+MainGameActivityMulti.olvasottPlayers, MainGameActivityMulti.screensize_height/20, MainGameActivityMulti.screensize_height/4+(internetPaint.getTextSize()*4),internetPaint);
					canvas.drawText("Kesleltetes: "+MainGameActivityMulti.kesleltetesPlayers+"szamlalo: "+ szamlalo+"Thr: "+MainGameActivityMulti.thr+"Thw: "+MainGameActivityMulti.thw+"Thpr: "+MainGameActivityMulti.thpr+"Thpw: " +MainGameActivityMulti.thpw,MainGameActivityMulti.screensize_height/20,MainGameActivityMulti.screensize_height/4-internetPaint.getTextSize(),internetPaint);
					// The partner counts as found when its slot number appears between spaces in
					// the list, e.g. " 2 " for slot 1; otherwise the list is read again.
					if (szamlalo%200==0) {
						if(sorszam%2==1){
							if (MainGameActivityMulti.olvasottPlayers.contains(" "+(sorszam+1)+" ")) {
								canvas.drawText("----------- Opponent found",MainGameActivityMulti.screensize_height/20,MainGameActivityMulti.screensize_height/2-internetPaint.getTextSize()/2,internetPaint);	
							}else {
								canvas.drawText("----------- Looking for opponent...",MainGameActivityMulti.screensize_height/20,MainGameActivityMulti.screensize_height/2-internetPaint.getTextSize()/2,internetPaint);
								if(MainGameActivityMulti.isInternetAvailable){
									netActivity.readPlayers();
								}
							}
						}
						if(sorszam%2==0){
							if (MainGameActivityMulti.olvasottPlayers.contains(" "+(sorszam-1)+" ")) {
								canvas.drawText("----------- Opponent found",MainGameActivityMulti.screensize_height/20,MainGameActivityMulti.screensize_height/2-internetPaint.getTextSize()/2,internetPaint);	
							}else {
								canvas.drawText("----------- Looking for opponent...",MainGameActivityMulti.screensize_height/20,MainGameActivityMulti.screensize_height/2-internetPaint.getTextSize()/2,internetPaint);
								if(MainGameActivityMulti.isInternetAvailable){
									netActivity.readPlayers();
								}
							}
						}
					}
				}else{
					canvas.drawText("Network is unavailable. Please connect to the internet and try again.",MainGameActivityMulti.screensize_height/20,MainGameActivityMulti.screensize_height/2-internetPaint.getTextSize()/2,internetPaint);
				}

				// Game over, repeated every frame while damage is 100: the beep plays only the
				// first time, since lejatszhato3 then mutes every game sound until reset.
				if(damage>=100){
					if(MainGameActivityMulti.soundOn){
						if(lejatszhato3==true){

							MenuAppActivity.lejatszikBeep();
						}
					}
					lejatszhato3=false;
					whitePaint.setAlpha(255);
					canvas.drawRect(0, (MainGameActivityMulti.screensize_height/4)*1,MainGameActivityMulti.screensize_width, (MainGameActivityMulti.screensize_height/4)*3, textbgPaint); //háttér
					mphPaint.setColor(Color.GREEN);
					mphPaint.setTextSize(MainGameActivityMulti.screensize_height/15);
					canvas.drawText("Your Score: "+score, MainGameActivityMulti.screensize_height/3, MainGameActivityMulti.screensize_height/3,mphPaint);
					mphPaint.setColor(Color.YELLOW);
					mphPaint.setTextSize(MainGameActivityMulti.screensize_height/20);

					// The high score file is compared and written once per game: irvavan blocks
					// later writes, and newhighscore keeps the message for the following frames.
					if(irvavan==false){
						if (Integer.parseInt(MainGameActivityMulti.readFromFile()) >= score) {
							newhighscore=false;
						}else{
							newhighscore=true;
							MainGameActivityMulti.writeToFile(Integer.toString(score));
							irvavan=true;
						}
					}
					if(newhighscore==false){
						canvas.drawText("Highest score: "+MainGameActivityMulti.readFromFile(),MainGameActivityMulti.screensize_height/3,(int) (MainGameActivityMulti.screensize_height/2.4),mphPaint);
					}else{
						mphPaint.setTextSize(MainGameActivityMulti.screensize_height/15);
						canvas.drawText("New Highscore! Congratulations!",MainGameActivityMulti.screensize_height/3,(int) (MainGameActivityMulti.screensize_height/2.4),mphPaint);
					}

					canvas.drawText("Touch screen to restart", MainGameActivityMulti.screensize_height/3, (int) (MainGameActivityMulti.screensize_height/1.6),mphPaint);
					bef++;
					// stop() winds the bike down on each game-over frame until a touch calls
					// reset.
					stop();
				}

				// The ±30 clamp applies only while alive, which lets stop() drive the steering
				// down to -70 after the game ends.
				if(damage<100){

					if(kanyarint>30){kanyarint=30;}
					else if(kanyarint<-30){kanyarint=-30;}

				}
			} 
		
			szamlalo++;
		
	}

	/**
	 * Records touches for the next onDraw to read; only the steering changes kanyarint here
	 * directly. Only pointer ids 0 and 1 are tracked, and a pointer exactly at width/2 counts for
	 * neither half.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		final int action = event.getAction() & MotionEvent.ACTION_MASK;

		// Index of the pointer that went down or up, taken from the action bits; for ACTION_DOWN
		// and ACTION_UP it is 0.
		int pointerIndex = ( event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
		int pointerId = event.getPointerId(pointerIndex);

		switch (action) {
		case MotionEvent.ACTION_MOVE:



			final int pointerCount = event.getPointerCount();

			// Every pointer is re-read on a move, so a finger sliding across the middle sets the
			// other half's flag without clearing its own.
			for (int i = 0; i < pointerCount; ++i) {
				pointerIndex = i;


				pointerId = event.getPointerId(pointerIndex);
				if (pointerId == 0) {


					if (event.getX(pointerIndex) < MainGameActivityMulti.screensize_width/2) {
						fingerOneDown = true;
						fingerOneX = event.getX(pointerIndex);
						fingerOneY = event.getY(pointerIndex);
					}


					if (event.getX(pointerIndex) > MainGameActivityMulti.screensize_width/2) {
						fingerTwoDown = true;
						fingerTwoX = event.getX(pointerIndex);
						fingerTwoY = event.getY(pointerIndex);
						moved=true;
					}


				}

				if (pointerId == 1) {


					if (event.getX(pointerIndex) < MainGameActivityMulti.screensize_width/2) {
						fingerOneDown = true;
						fingerOneX = event.getX(pointerIndex);
						fingerOneY = event.getY(pointerIndex);
					}


					if (event.getX(pointerIndex) > MainGameActivityMulti.screensize_width/2) {
						fingerTwoDown = true;
						fingerTwoX = event.getX(pointerIndex);
						fingerTwoY = event.getY(pointerIndex);
						moved=true;
					}


				}

			}



			// Steering works only above speed 1 with the front wheel down. Each step needs the
			// right finger to move more than 5 pixels from oldY: oldY 500 and y 507 give +2 and
			// oldY 507, after which y 503 does nothing.
			if (sebesseg > 1 && wheelieIndex <= 0) {
				newY=(int) fingerTwoY;
				if (fingerTwoX > MainGameActivityMulti.screensize_width/2) {

					if (newY > (oldY+5)) {
						kanyarint=Math.min(kanyarint+2,30);
						oldY=newY;
					} else if (newY < (oldY-5)) {
						kanyarint=Math.max(kanyarint-2,-30);
						oldY=newY;
					}
				}



			}

			if(kanyarint>30){kanyarint=30;}
			else if(kanyarint<-30){kanyarint=-30;}


			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_POINTER_UP:
			// When the last finger is lifted, no finger is down, wherever it went down.
			if(action != MotionEvent.ACTION_POINTER_UP){
				fingerOneDown=false;
				fingerTwoDown=false;
			}
			// The lifted pointer clears the flag of the half it is in; with two fingers in one
			// half, lifting one clears that half.
			if(pointerId == 0){

				if (event.getX(pointerIndex) < MainGameActivityMulti.screensize_width/2) {
					fingerOneDown = false;
					fingerOneX = event.getX(pointerIndex);
					fingerOneY = event.getY(pointerIndex);
				} 

				if (event.getX(pointerIndex) > MainGameActivityMulti.screensize_width/2) {
					fingerTwoDown = false;
					fingerTwoX = event.getX(pointerIndex);
					fingerTwoY = event.getY(pointerIndex);
				} 

			}
			if(pointerId == 1){

				if (event.getX(pointerIndex) < MainGameActivityMulti.screensize_width/2) {
					fingerOneDown = false;
					fingerOneX = event.getX(pointerIndex);
					fingerOneY = event.getY(pointerIndex);
				} 

				if (event.getX(pointerIndex) > MainGameActivityMulti.screensize_width/2) {
					fingerTwoDown = false;
					fingerTwoX = event.getX(pointerIndex);
					fingerTwoY = event.getY(pointerIndex);
				} 

			}
			break;
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:

			// After game over any touch restarts: the enlarged text size is put back and all state
			// reset.
			if(damage>=100){ //HA MEGHAL, ÉRINTÉSRE ÚJRAINDUL
				mphPaint.setTextSize(MainGameActivityMulti.screensize_height/30);
				reset();
			}
			else if (pointerId == 0) {

				if (event.getX(pointerIndex) < MainGameActivityMulti.screensize_width/2) {
					fingerOneDown = true;
					fingerOneX = event.getX(pointerIndex);
					fingerOneY = event.getY(pointerIndex);
				} 

				if (event.getX(pointerIndex) > MainGameActivityMulti.screensize_width/2) {
					fingerTwoDown = true;
					fingerTwoX = event.getX(pointerIndex);
					fingerTwoY = event.getY(pointerIndex);
				} 

			}

			else if (pointerId == 1) {

				if (event.getX(pointerIndex) < MainGameActivityMulti.screensize_width/2) {
					fingerOneDown = true;
					fingerOneX = event.getX(pointerIndex);
					fingerOneY = event.getY(pointerIndex);
				} 

				if (event.getX(pointerIndex) > MainGameActivityMulti.screensize_width/2) {
					fingerTwoDown = true;
					fingerTwoX = event.getX(pointerIndex);
					fingerTwoY = event.getY(pointerIndex);
				} 

			} 

			break;

		}
		// Returning true keeps the rest of each gesture, including its move and up events, coming
		// to this view.
		return true;

	}  

	/**
	 * Restores every game value to its start; runs both when loading ends and on a restart touch.
	 * The loaded bitmaps stay, since szamlalo is set to 102 and the loading frames do not run
	 * again. It also clears the network state, renames the player and asks for a new player list.
	 */
	private void reset(){
		opponentElony=0;
		MainGameActivityMulti.playerName="Bela";
		playerName="Bela";
		MainGameActivityMulti.honnan="0";
		MainGameActivityMulti.hova="0";
		// This literal is the marker playertKeres waits on; its test compares references, so only
		// a newly assigned string object lets the search run.
		MainGameActivityMulti.olvasottPlayers="null";
		netActivity.readPlayers();
		MainGameActivityMulti.ending=false;
		kiirni="";
		MainGameActivityMulti.irandoPlayers="";
		MainGameActivityMulti.irandoSzoveg="";

		// Slot search restarts from 1 and the claim is dropped, so the next playertKeres looks for
		// a slot again.
		sorszam=1;
		vanSzabad=false;
		mozgas=0;
		exit=false;

		sebesseg=0;
		autosebesseg = Math.round(MainGameActivityMulti.screensize_height/25);

		roadXPoz0 = 0;
		roadXPoz1 = 0;
		roadXPoz2 = 0;
		roadXPoz3 = 0;
		roadXPoz4 = 0;
		roadXPoz5 = 0;
		roadXPoz6 = 0;

		motormagassag = MainGameActivityMulti.screensize_height/4; //magasság
		motorszelesseg = motormagassag; //szélesség
		kanyarint = 0;
		oldY = MainGameActivityMulti.screensize_height/2;
		oldX = MainGameActivityMulti.screensize_width/2;
		newY = oldY;
		newX = oldX;
		oldalraHalad = MainGameActivityMulti.screensize_height/8;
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
		oldcar1poz = MainGameActivityMulti.screensize_width - car1halad;
		oldcar2poz = MainGameActivityMulti.screensize_width - car2halad;
		oldcar3poz = MainGameActivityMulti.screensize_width - car3halad;
		oldcar4poz = MainGameActivityMulti.screensize_width - car4halad;
		crashed=0;
		crashed1=false;
		crashed2=false;
		crashed3=false;
		crashed4=false;
		wheelie = false;
		wheelieIndex = 0;
		wheelieElenged = false;
		standingWheelie = false;
		moved=false;
		touched = false;
		hangszamlalo=0;
		wheelieMillisec=0;
		wheelieElengedTortent=false;
		lejatszhato=false;
		lejatszhato2=false;
		aszfaltosut = false;     
		aszfalt2Halad = 0;
		megtettut=0;
		cikkcakklogikai=false;
		autoban=false;
		alfa=0;
		checkpointRandom=0;
		checkpointIndex=0;
		finalScore=0;
		kiszamolva = false;
		mellette4=false;
		mellette1=false;
		mellette2=false;
		mellette3=false;
		damage = 0;
		checkpointszazalek = 0;
		modulo=0;
		score = 0;
		tooslow=false;
		irvavan = false;
		rotateErtek=0;
		sebessegLimit=100;
		rotateHozzaad=0;
		rajtavan=false;
		kepbenvan=false;
		buoyHalad=0;
		randomKatyu=0;
		sebesseg=0;
		bef=0;
		damage=0;

		whitePaint.setColor(Color.WHITE);

		mphPaint.setColor(Color.rgb(50, 50, 50));
		mphPaint.setAlpha(220);
		mphPaint.setTextSize(MainGameActivityMulti.screensize_height/30);

		textbgPaint.setColor(Color.BLACK);
		textbgPaint.setAlpha(50);

		scPaint.setTextSize(MainGameActivityMulti.screensize_height/30);

		damagePaint.setTextSize(MainGameActivityMulti.screensize_height/30);

		scorePaint.setTextSize(MainGameActivityMulti.screensize_height/30);
		scorePaint.setColor(Color.rgb(255, 162, 0));

		megtettutPaint.setTextSize(MainGameActivityMulti.screensize_height/45);
		megtettutPaint.setColor(Color.YELLOW);

		tooslowPaint.setColor(Color.RED);
		tooslowPaint.setTextSize(MainGameActivityMulti.screensize_height/20);

		hatterPaint.setColor(Color.rgb(99, 99, 96));

		for (int p=0;p<checkpointSpeed.length;p++) {
			checkpointSpeed[p]=0;
		}

		// Sounds are allowed again after the game-over mute.
		lejatszhato3=true;

		kanyarint = 0;
		oldalraHalad = MainGameActivityMulti.screensize_height/8;

		newhighscore=false;

	}

	/**
	 * Runs every game-over frame: releases the fingers, lets the speed fall 0.2 per frame less the
	 * 0.02 coasting gain, lowers the wheel 8 frames at a time, and once it is down turns the
	 * steering by -2 per frame to the -70 floor. Subtracting half the steering undoes most of the
	 * vertical move made earlier in the frame, about one pixel per frame remaining until -70.
	 */
	private void stop(){
		fingerOneDown=false;
		fingerTwoDown=false;
		sebesseg=sebesseg-0.2;
		if (sebesseg<0) {sebesseg=0;}
		wheelieIndex=wheelieIndex-8;
		if(wheelieIndex<0){wheelieIndex=0;}
		if(wheelieIndex==0){
			kanyarint=kanyarint-2;
		}
		if(kanyarint<-70){kanyarint=-70;}
		oldalraHalad=oldalraHalad-kanyarint/2;
	}

	/**
	 * Loads the sprites for one loading frame number: render frame kepfeltolt when even, and
	 * wheelie frame kepfeltolt when below 49. Names are the prefix plus the number padded to four
	 * digits, e.g. 8 gives kanyar0008.png, 40 kanyar0040.png, 7 wheelie0007.png. Each is decoded,
	 * scaled to the square bike size, and the full-size bitmap recycled.
	 */
	private void kepelkeszites0(int kepfeltolt){

			renderPrefix0 = "kanyar000";
			renderPrefix1 = "kanyar00";
			renderPrefix2 = "kanyar0";
			assets = context.getResources().getAssets();
			if(kepfeltolt%2==0 && kepfeltolt<202){
			if (kepfeltolt >= 0 && kepfeltolt < 10) {
				renderFilePath = renderPrefix0 + kepfeltolt + ".png" ;
			}
			if (kepfeltolt >= 10 && kepfeltolt < 100) {
				renderFilePath = renderPrefix1 + kepfeltolt + ".png" ;
			}
			if (kepfeltolt >= 100 && kepfeltolt < 1000) {
				renderFilePath = renderPrefix2 + kepfeltolt + ".png" ;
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
			renderTomb[kepfeltolt] = Bitmap.createScaledBitmap(renderBitmap, motorszelesseg, motormagassag, false);
			renderBitmap.recycle();
			System.gc();
		}    

		wheeliePrefix0 = "wheelie000";
		wheeliePrefix1 = "wheelie00";
		wheeliePrefix2 = "wheelie0";
		assets = context.getResources().getAssets();
		if(kepfeltolt<49){

			if (kepfeltolt >= 0 && kepfeltolt < 10) {
				wheelieFilePath = wheeliePrefix0 + kepfeltolt + ".png" ;
			}
			if (kepfeltolt >= 10 && kepfeltolt < 100) {
				wheelieFilePath = wheeliePrefix1 + kepfeltolt + ".png" ;
			}
			if (kepfeltolt >= 100 && kepfeltolt < 1000) {
				wheelieFilePath = wheeliePrefix2 + kepfeltolt + ".png" ;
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
			wheelieTomb[kepfeltolt] = Bitmap.createScaledBitmap(wheelieBitmap, motorszelesseg, motormagassag, false);
			wheelieBitmap.recycle();
			System.gc();
		} 

	}

	/**
	 * Loads all 49 wheelie frames in one call, with the same naming and scaling as the wheelie
	 * half of kepelkeszites0.
	 */
	private void kepelkeszites1(){
		wheeliePrefix0 = "wheelie000";
		wheeliePrefix1 = "wheelie00";
		wheeliePrefix2 = "wheelie0";
		assets = context.getResources().getAssets();

		for (int kepfeltolt2=0; kepfeltolt2 < 49; kepfeltolt2++) {

			if (kepfeltolt2 >= 0 && kepfeltolt2 < 10) {
				wheelieFilePath = wheeliePrefix0 + kepfeltolt2 + ".png" ;
			}
			if (kepfeltolt2 >= 10 && kepfeltolt2 < 100) {
				wheelieFilePath = wheeliePrefix1 + kepfeltolt2 + ".png" ; 
			}
			if (kepfeltolt2 >= 100 && kepfeltolt2 < 1000) {
				wheelieFilePath = wheeliePrefix2 + kepfeltolt2 + ".png" ;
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
			wheelieTomb[kepfeltolt2] = Bitmap.createScaledBitmap(wheelieBitmap, motorszelesseg, motormagassag, false);
			wheelieBitmap.recycle();
			System.gc();    

		}
	}   

	/**
	 * Loads the road, traffic, obstacle and gauge bitmaps once, at frame 101, each with the target
	 * size passed to ScalerClass. The tile sizes set first are height/3 and an eighth of that,
	 * e.g. 333 and 41 for height 1000.
	 */
	private void kepelkeszites2(){
		roadkepszelesseg = MainGameActivityMulti.screensize_height/3;
		roadkepmagassag = roadkepszelesseg/8; 
		int mphmeret = MainGameActivityMulti.screensize_height/4;

		kitolto = ScalerClass.decodeSampledBitmapFromResource(getResources(),kitoltoFile,roadkepszelesseg, roadkepmagassag);
		jelzes = ScalerClass.decodeSampledBitmapFromResource(getResources(),jelzesFile,MainGameActivityMulti.screensize_height/3, MainGameActivityMulti.screensize_height);
		jelzes2 = ScalerClass.decodeSampledBitmapFromResource(getResources(),jelzesFile2,MainGameActivityMulti.screensize_height/3, MainGameActivityMulti.screensize_height);
		lightTexture = ScalerClass.decodeSampledBitmapFromResource(getResources(),lightFile,MainGameActivityMulti.screensize_width, MainGameActivityMulti.screensize_height);
		carlightTexture = ScalerClass.decodeSampledBitmapFromResource(getResources(),carlightFile,motorszelesseg,motormagassag/2);
		buoy = ScalerClass.decodeSampledBitmapFromResource(getResources(),buoyFile,motorszelesseg/2,motormagassag/2);
		katyu = ScalerClass.decodeSampledBitmapFromResource(getResources(),katyuFile,(int)((motorszelesseg/2)*1.5),(int)((motormagassag/2)*1.5));
		mph = ScalerClass.decodeSampledBitmapFromResource(getResources(), mphFile,mphmeret,mphmeret);
		pointer = ScalerClass.decodeSampledBitmapFromResource(getResources(), pointerFile,mphmeret,mphmeret);
		zold = ScalerClass.decodeSampledBitmapFromResource(getResources(), zoldFile,MainGameActivityMulti.screensize_height/3, MainGameActivityMulti.screensize_height/3);
		car1 = ScalerClass.decodeSampledBitmapFromResource(getResources(), car1File,MainGameActivityMulti.screensize_height/2, MainGameActivityMulti.screensize_height/4);
		car2 = ScalerClass.decodeSampledBitmapFromResource(getResources(), car2File,MainGameActivityMulti.screensize_height/2, MainGameActivityMulti.screensize_height/4);
		car3 = ScalerClass.decodeSampledBitmapFromResource(getResources(), car3File,MainGameActivityMulti.screensize_height/2, MainGameActivityMulti.screensize_height/4);
		car3shadow = ScalerClass.decodeSampledBitmapFromResource(getResources(), car3shadowFile,MainGameActivityMulti.screensize_height/2, MainGameActivityMulti.screensize_height/4);
		car4 = ScalerClass.decodeSampledBitmapFromResource(getResources(), car4File,MainGameActivityMulti.screensize_height/2, MainGameActivityMulti.screensize_height/4);
		car5 = ScalerClass.decodeSampledBitmapFromResource(getResources(), car5File,MainGameActivityMulti.screensize_height/2, MainGameActivityMulti.screensize_height/4);

	}

	/**
	 * Waits one second on the calling thread, then has writePlayers publish the list; called from
	 * playertKeres inside onDraw, so that frame is held up by the wait.
	 */
	public void addPlayer(){
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {

			e.printStackTrace();
		}
		playerWriteActivity.writePlayers();
	}

	/**
	 * Claims a slot once, after loading and once a player list has been read: sorszam walks up
	 * from its current value to the first number not in the list, the entry " n name" is appended
	 * into irandoPlayers, and addPlayer publishes it.
	 */
	public void playertKeres(){
		if(szamlalo>102 && !(vanSzabad) && MainGameActivityMulti.olvasottPlayers!="null"){
			// sorszam ends at the lowest slot not in the player list, whose entries are
			// " slot name" (e.g. " 1 Bela 2 Bela"). The decrement cancels the increment below, so
			// sorszam keeps the free slot when the loop ends.
			while(!(vanSzabad)){
				if ((!MainGameActivityMulti.olvasottPlayers.contains(" "+sorszam+" "))) {
					vanSzabad=true;
					if(MainGameActivityMulti.isInternetAvailable){
						netActivity.readPlayers();
					}
					kiirni=MainGameActivityMulti.olvasottPlayers+" "+Integer.toString(sorszam)+" "+playerName;
					for (int i=0;i<20000-kiirni.length();i++) {

					}
					MainGameActivityMulti.irandoPlayers=kiirni;
					addPlayer();
					sorszam--;
				}
				sorszam++;        
			}
		}
	}

}
