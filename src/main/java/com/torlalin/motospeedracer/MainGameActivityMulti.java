/*
 * Checks the network and reads the server address when the view is created, then hands the race to
 * GameViewMulti. That view drives four HTTP requests that it never waits on: each request sets its
 * th flag, starts a thread that moves text between a static field and a server file, and clears
 * the flag at the end. Callers poll the flags to learn when a request is done. Once kilep sets
 * ending on Back, no new request starts, but requests already under way run to their end.
 */
package com.torlalin.motospeedracer;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * The two-player race: MainGameActivity's screen, sounds, sound setting and score file, showing
 * GameViewMulti. The race keeps text files on the game server: players.txt holds the player list,
 * and each player's distance is in "slot.txt". GameViewMulti makes its own instances to call the
 * requests on, so the requests share static state. Each one runs on a background thread of its
 * own, because the view calls them from the draw thread and from onTouchEvent.
 */
public class MainGameActivityMulti extends MainGameActivity {

	static boolean isInternetAvailable;
	/**
	 * Set when the race is left. No request starts while it is set.
	 */
	static volatile boolean ending = false;
	static String playerName = "Bela";
	/**
	 * hova is this player's slot, written to; honnan the opponent's, read from.
	 */
	static volatile String hova = "0", honnan = "0";
	/**
	 * olvasottSzoveg takes the text of the last successful readNet; irandoSzoveg is the text
	 * writeNet sends.
	 */
	static volatile String olvasottSzoveg = "", irandoSzoveg = "";
	/**
	 * "null" until the player list has been read.
	 */
	static volatile String olvasottPlayers = "null", irandoPlayers = "";
	/**
	 * How long the last read of the player list took, in ms.
	 */
	static volatile long kesleltetesPlayers = 0;
	/**
	 * True while a readNet, writeNet, readPlayers or writePlayers request is under way.
	 */
	static volatile boolean thr, thw, thpr, thpw;
	/**
	 * The game server's address, from R.string.szerver.
	 */
	static String szerver;

	@Override
	View jatekNezet() {
		NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// Checked once per view creation; a network that comes or goes afterwards is not noticed
		// until a race view is created again.
		isInternetAvailable = networkInfo != null && networkInfo.isConnected();
		szerver = getString(R.string.szerver);
		// A race left before does not hold back the requests of this one.
		ending = false;
		return new GameViewMulti(this);
	}

	@Override
	void kilep() {
		GameViewMulti.exit = true;
		ending = true;
	}

	/**
	 * Reads the opponent's distance.
	 */
	public void readNet() {
		if (ending)
			return;
		thr = true;
		new Thread(() -> {
			try {
				// On an IOException olvasottSzoveg keeps its old value and thr is still cleared,
				// so a poller cannot tell a failed read from a finished one.
				olvasottSzoveg = olvas(honnan + ".txt");
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Cleared after olvasottSzoveg is written, and both fields are volatile, so a thread
			// that sees thr false also sees the new text.
			thr = false;
		}).start();
	}

	/**
	 * Writes this player's distance.
	 */
	public void writeNet() {
		if (ending)
			return;
		thw = true;
		new Thread(() -> {
			try {
				ir(hova + ".txt", irandoSzoveg);
			} catch (IOException e) {
				e.printStackTrace();
			}
			thw = false;
		}).start();
	}

	public void readPlayers() {
		if (ending)
			return;
		thpr = true;
		new Thread(() -> {
			long kezdet = System.currentTimeMillis();
			try {
				olvasottPlayers = olvas("players.txt");
				// Measured only when the read succeeds; a failed read leaves the previous delay
				// and the previous olvasottPlayers, which can still be "null".
				kesleltetesPlayers = System.currentTimeMillis() - kezdet;
			} catch (IOException e) {
				e.printStackTrace();
			}
			thpr = false;
		}).start();
	}

	public void writePlayers() {
		if (ending)
			return;
		thpw = true;
		new Thread(() -> {
			try {
				ir("players.txt", irandoPlayers);
			} catch (IOException e) {
				e.printStackTrace();
			}
			thpw = false;
		}).start();
	}

	/**
	 * GETs a file from the server. A file that is not there reads as empty text.
	 */
	private static String olvas(String fajl) throws IOException {
		// The file name is appended to szerver as it is, so szerver must end with a slash; for
		// example, honnan "1" requests base + "1.txt".
		HttpURLConnection kapcsolat = (HttpURLConnection) new URL(szerver + fajl).openConnection();
		try {
			// getResponseCode sends the request. A 404 gives "" instead of an exception, while
			// other error statuses make getInputStream throw an IOException.
			if (kapcsolat.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
				return "";
			// With the \A delimiter, next() returns the whole body as one token; an empty body has
			// no token and gives "".
			Scanner scanner = new Scanner(kapcsolat.getInputStream(), "UTF-8").useDelimiter("\\A");
			return scanner.hasNext() ? scanner.next() : "";
		} finally {
			kapcsolat.disconnect();
		}
	}

	/**
	 * PUTs a file to the server.
	 */
	private static void ir(String fajl, String szoveg) throws IOException {
		HttpURLConnection kapcsolat = (HttpURLConnection) new URL(szerver + fajl).openConnection();
		try {
			kapcsolat.setRequestMethod("PUT");
			kapcsolat.setDoOutput(true);
			try (OutputStream out = kapcsolat.getOutputStream()) {
				out.write(szoveg.getBytes("UTF-8"));
			}
			// Reading the status completes the exchange; its value is ignored, so any status
			// counts as done.
			kapcsolat.getResponseCode();
		} finally {
			kapcsolat.disconnect();
		}
	}

}
