/*
 * Starts the app. onCreate stores the screen size and the application context in statics, creates
 * a looping menu track and a beep, then shows MenuGameView. The options item opens nothing itself:
 * it only sets MenuGameView.startMulti for the view to act on. The score-file helpers use the
 * stored context, so they work only after onCreate has run once in the process; MainGameActivity
 * reaches them through its own pass-through methods.
 */
package com.torlalin.motospeedracer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Scanner;

/**
 * The launcher: measures the screen, creates the menu sounds and shows MenuGameView. Its options
 * menu starts the two-player race.
 */
public class MenuAppActivity extends Activity {

	static int screensize_height, screensize_width;
	static MediaPlayer mediaplayerMenuzene, mediaplayerBeep;

	/**
	 * The highest score, as text, in one private file of the app.
	 */
	private static final String SCORE_FILE = "score.txt";
	private static Context appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screensize_width = metrics.widthPixels;
		screensize_height = metrics.heightPixels;
		// The static field holds the application context, not this activity, so the file helpers
		// keep working after this activity finishes.
		appContext = getApplicationContext();

		mediaplayerMenuzene = MediaPlayer.create(this, R.raw.heavy);
		// Looping, so the menu music repeats until onBackPressed pauses it.
		mediaplayerMenuzene.setLooping(true);
		mediaplayerBeep = MediaPlayer.create(this, R.raw.beep);

		setContentView(new MenuGameView(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_settings) {
			MenuGameView.startMulti = true;
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		mediaplayerMenuzene.pause();
		finish();
	}

	static void lejatszikMenuzene() {
		mediaplayerMenuzene.start();
	}

	static void lejatszikBeep() {
		mediaplayerBeep.start();
	}

	static String readFromFile() {
		try (Scanner scanner = new Scanner(appContext.openFileInput(SCORE_FILE), "UTF-8")) {
			// Only the first line is read; an empty file gives "", the same as a missing file.
			return scanner.hasNextLine() ? scanner.nextLine() : "";
		} catch (FileNotFoundException e) {
			return "";
		}
	}

	static void writeToFile(String data) {
		try (OutputStreamWriter writer = new OutputStreamWriter(
				appContext.openFileOutput(SCORE_FILE, Context.MODE_PRIVATE), "UTF-8")) {
			writer.write(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
