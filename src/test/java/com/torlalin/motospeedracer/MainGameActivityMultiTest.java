/*
 * Runs the two-player race against a JatekSzerver created for each test and stopped after it. Each
 * test enters through the menu's options item, points MainGameActivityMulti.szerver at that
 * server, and draws frames by calling onDraw directly on a recording canvas, with no loop thread.
 * Requests run on their own threads, so checks on server files and static fields go through await,
 * which polls for about five seconds. The tests cover taking a slot in the player list, exchanging
 * distances, leaving and restarting, the touch and camera behaviour shared with the single game,
 * and the message shown without a network.
 */
package com.torlalin.motospeedracer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.JatekSzerver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kepernyo.LANDSCAPE)
public class MainGameActivityMultiTest {

	private JatekSzerver szerver;
	private MainGameActivityMulti activity;
	private GameViewMulti race;
	private final Kepernyo.Vaszon canvas = new Kepernyo.Vaszon();

	@Before
	public void setUp() throws Exception {
		Kepernyo.elsoIndulas();
		szerver = new JatekSzerver(0);
	}

	@After
	public void tearDown() {
		szerver.server.stop(0);
	}

	/** Starts the menu, picks its options item and starts the race it launches. */
	private void startFromTheMenu() {
		MenuAppActivity menuActivity = Robolectric.buildActivity(MenuAppActivity.class).setup().get();
		shadowOf(menuActivity).clickMenuItem(R.id.menu_settings);
		MenuGameView menu = Kepernyo.nezet(menuActivity);
		// The menu launches the race from its onDraw, so one frame has to be drawn before the
		// started intent exists.
		menu.onDraw(canvas);
		Intent intent = shadowOf(menuActivity).getNextStartedActivity();
		activity = Robolectric.buildActivity(MainGameActivityMulti.class, intent).setup().get();
		race = Kepernyo.nezet(activity);
		// Set after setup, because jatekNezet overwrites szerver from the resources during
		// onCreate.
		MainGameActivityMulti.szerver = "http://127.0.0.1:" + szerver.port() + "/";
	}

	private String frames(int n) {
		for (int i = 0; i < n; i++) {
			// Clears what the previous frame drew, so only the last frame's text is returned.
			canvas.leiras();
			race.onDraw(canvas);
		}
		return canvas.leiras();
	}

	/** Draws frames up to the one that looks for an opponent in the player list. */
	private String framesToThePlayerSearch() {
		String frame = frames(1);
		// Draws up to 200 more frames; if the search text never appears, the caller's assertion on
		// the returned frame fails.
		for (int i = 0; i < 200 && !frame.contains("----------- "); i++)
			frame = frames(1);
		return frame;
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// 500 tries of 10 ms each: about five seconds before the final assertion fails.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(condition.getAsBoolean());
	}

	private String file(String name) {
		byte[] tartalom = szerver.fajlok.get(name);
		return tartalom == null ? null : new String(tartalom);
	}

	@Test
	public void takesSlotOneOnAnEmptyServerAndLeavesForAFreshMenu() throws Exception {
		startFromTheMenu();
		// 102 frames get past the loading screen; then the test waits until the player-list read
		// has replaced "null".
		frames(102);
		await(() -> !"null".equals(MainGameActivityMulti.olvasottPlayers));

		assertTrue(framesToThePlayerSearch().contains("----------- Looking for opponent...\n"));
		// On an empty server the player takes slot 1 and lists itself as " 1 Bela".
		await(() -> " 1 Bela".equals(file("/players.txt")));

		activity.onBackPressed();
		assertTrue(GameViewMulti.exit);
		assertTrue(MainGameActivityMulti.ending);
		assertEquals(MenuAppActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Waits for any read still under way, so the check below only shows whether readPlayers
		// starts a new one.
		await(() -> !MainGameActivityMulti.thpr);
		activity.readPlayers();
		// With ending set, readPlayers returns before it sets thpr.
		assertFalse(MainGameActivityMulti.thpr);
	}

	@Test
	public void takesTheFreeSlotWritesItsDistanceAndDrawsTheOpponentByTheLead() throws Exception {
		// Slot 1 is taken and has a distance of 800, so this player should join as slot 2 and read
		// its opponent from 1.txt.
		szerver.fajlok.put("/players.txt", " 1 Bela".getBytes());
		szerver.fajlok.put("/1.txt", "800".getBytes());
		startFromTheMenu();
		frames(102);
		await(() -> " 1 Bela".equals(MainGameActivityMulti.olvasottPlayers));
		// Holding the throttle makes the bike cover distance, so the value written to 2.txt is
		// positive.
		Kepernyo.erint(race, MotionEvent.ACTION_DOWN, 100, 360);

		assertTrue(framesToThePlayerSearch().contains("----------- Opponent found\n"));
		await(() -> " 1 Bela 2 Bela".equals(file("/players.txt")));

		frames(10);
		// Waits until 2.txt exists and no read of the opponent is under way, so olvasottSzoveg has
		// settled.
		await(() -> file("/2.txt") != null && !MainGameActivityMulti.thr);
		assertEquals("800", MainGameActivityMulti.olvasottSzoveg);
		int distance = Integer.parseInt(file("/2.txt"));
		assertTrue(distance > 0);

		Matcher megtett = Pattern.compile("distance: (\\d+)\n").matcher(frames(1));
		assertTrue(megtett.find());
		// The opponent is drawn below the bike, as far to the right as it leads.
		int lead = 800 - Integer.parseInt(megtett.group(1));
		assertTrue(frames(1).contains("Bitmap scaled to 180 x 180 at (" + lead + ","));
	}

	@Test
	public void aRestartedRaceTakesAFreeSlotAgainAndLeavesTheOpponentsDistance() throws Exception {
		szerver.fajlok.put("/players.txt", " 1 Bela".getBytes());
		szerver.fajlok.put("/1.txt", "800".getBytes());
		startFromTheMenu();
		frames(102);
		await(() -> " 1 Bela".equals(MainGameActivityMulti.olvasottPlayers));
		framesToThePlayerSearch();
		await(() -> " 1 Bela 2 Bela".equals(file("/players.txt")));

		// Damage 100 ends the race on the next frame, and the touch that follows restarts it.
		Kepernyo.allapot(race, "damage", 100);
		frames(1);
		Kepernyo.erint(race, MotionEvent.ACTION_DOWN, 100, 360);
		await(() -> " 1 Bela 2 Bela".equals(MainGameActivityMulti.olvasottPlayers));
		// Slots 1 and 2 are both listed, so the restarted race must take slot 3 rather than reuse
		// 2.
		assertTrue(framesToThePlayerSearch().contains("----------- Looking for opponent...\n"));
		await(() -> " 1 Bela 2 Bela 3 Bela".equals(file("/players.txt")));
		frames(10);
		await(() -> !MainGameActivityMulti.thw);
		assertEquals("3", MainGameActivityMulti.hova);
		// The opponent's file keeps its value: this player writes only to its own slot.
		assertEquals("800", file("/1.txt"));
	}

	@Test
	public void aFingerDraggedAcrossTheMiddleAndLiftedLetsTheThrottleGo() {
		startFromTheMenu();
		frames(103);
		Kepernyo.atHuzvaFelemelve(race, () -> frames(5));
	}

	@Test
	public void theFourthCameraTiltsTheRoadThirtyDegreesTheOtherWayAndTheFifthBack() throws Exception {
		startFromTheMenu();
		frames(102);
		Kepernyo.negyedikEsOtodikKamera(race, () -> frames(1));
	}

	@Test
	public void aLoopThreadRunsAgainWhenTheUserComesBack() {
		startFromTheMenu();
		assertTrue(Kepernyo.visszaterve(race));
	}

	@Test
	public void aRestartedRaceTakesNoDamageFromTheLastRacesPothole() throws Exception {
		startFromTheMenu();
		frames(102);
		Kepernyo.katyunalVege(race);
		frames(1);
		Kepernyo.ujraAKozepsoSavban(race);
		// The restarted race starts at zero damage, even though the last race ended with the
		// pothole in the bike's lane.
		assertTrue(frames(20).contains("DAMAGE: 000\n"));
	}

	@Test
	public void withoutANetworkSaysSo() {
		ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, jatekNezet sets isInternetAvailable to false.
		shadowOf(connectivityManager).setActiveNetworkInfo(null);
		startFromTheMenu();
		assertTrue(frames(103).contains(
				"Network is unavailable. Please connect to the internet and try again.\n"));
		// Without a network, nothing is ever written to the server.
		assertNull(file("/players.txt"));
	}
}
