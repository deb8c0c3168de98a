package com.torlalin.motospeedracer;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * The single game: measures the screen, creates the game's sounds and shows GameView. Back leaves
 * the game for a fresh menu.
 */
public class MainGameActivity extends Activity {

	/**
	 * Written on every onCreate, so they always hold the size of the screen this game was created
	 * on.
	 */
	static int screensize_height, screensize_width;
	/**
	 * Set by the menu's sound band; every game obeys it.
	 */
	static boolean soundOn = true;
	static MediaPlayer mediaplayerGarage, mediaplayerWheelie,
			mediaplayerWheelieReverse, mediaplayerCrash1, mediaplayerCrash2,
			mediaplayerTraffic;
	/**
	 * Never set in MainGameActivityMulti, whose jatekNezet returns its own view; that class's
	 * kilep override does not read it.
	 */
	private GameView gameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view's fields read the screen size when it is created.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screensize_width = metrics.widthPixels;
		screensize_height = metrics.heightPixels;

		// Created whatever soundOn is: the view seeks and pauses them unconditionally.
		mediaplayerGarage = MediaPlayer.create(this, R.raw.garage);
		mediaplayerWheelie = MediaPlayer.create(this, R.raw.wheelie);
		mediaplayerWheelieReverse = MediaPlayer.create(this, R.raw.wheeliereverse);
		mediaplayerCrash1 = MediaPlayer.create(this, R.raw.crash1);
		mediaplayerCrash2 = MediaPlayer.create(this, R.raw.crash2);
		mediaplayerTraffic = MediaPlayer.create(this, R.raw.traffic);

		setContentView(jatekNezet());
	}

	/**
	 * The view this activity shows. MainGameActivityMulti shows the race instead.
	 */
	View jatekNezet() {
		gameView = new GameView(this);
		return gameView;
	}

	/**
	 * Tells the shown view that the game is left.
	 */
	void kilep() {
		gameView.exit = true;
	}

	@Override
	public void onBackPressed() {
		kilep();
		// Only players that are playing are paused; the others are left as they are.
		for (MediaPlayer mediaplayer : new MediaPlayer[] { mediaplayerGarage,
				mediaplayerWheelie, mediaplayerWheelieReverse, mediaplayerCrash1,
				mediaplayerCrash2, mediaplayerTraffic }) {
			if (mediaplayer.isPlaying())
				mediaplayer.pause();
		}
		// A new menu, not the old one: its loop thread starts once and its static flags are
		// cleared.
		Intent intent = new Intent(this, MenuAppActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// finish after startActivity takes this game off the back stack, so Back from the new menu
		// does not return to it.
		finish();
	}

	/**
	 * These start calls do not check soundOn themselves; the caller has to.
	 */
	static void lejatszikGarage() {
		mediaplayerGarage.start();
	}

	static void lejatszikWheelie() {
		mediaplayerWheelie.start();
	}

	static void lejatszikWheelieReverse() {
		mediaplayerWheelieReverse.start();
	}

	static void lejatszikCrash1() {
		mediaplayerCrash1.start();
	}

	static void lejatszikCrash2() {
		mediaplayerCrash2.start();
	}

	static void lejatszikTraffic() {
		mediaplayerTraffic.start();
	}

	/**
	 * The menu's score file.
	 */
	static String readFromFile() {
		// Depends on MenuAppActivity.onCreate having run in this process, because that is what
		// stores the context the file helpers use.
		return MenuAppActivity.readFromFile();
	}

	static void writeToFile(String data) {
		MenuAppActivity.writeToFile(data);
	}

}
