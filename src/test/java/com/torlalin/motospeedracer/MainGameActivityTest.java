/*
 * Plays the single game without a loop thread. Each test taps the menu's start band, builds the
 * MainGameActivity it launches, and drives GameView by calling onDraw on a recording canvas and
 * onTouchEvent with made-up touches. Frames are read back as text, and the score, speed, camera
 * and damage lines and the bike's position are parsed out with regular expressions. Fields that no
 * touch reaches within a few frames, such as score, damage and camera progress, are set by
 * reflection to reach game over and the camera checks. The tests cover loading, throttle and
 * steering, cameras, crashes and the high-score file, muting, and leaving for a new menu.
 */
package com.torlalin.motospeedracer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kepernyo.LANDSCAPE)
public class MainGameActivityTest {

	private MainGameActivity activity;
	private GameView game;
	private final Kepernyo.Vaszon canvas = new Kepernyo.Vaszon();

	@Before
	public void setUp() {
		Kepernyo.elsoIndulas();
	}

	/** Starts the menu, taps its start band and starts the game it launches. */
	private void startFromTheMenu() {
		MenuAppActivity menuActivity = Robolectric.buildActivity(MenuAppActivity.class).setup().get();
		MenuGameView menu = Kepernyo.nezet(menuActivity);
		// (640,100) is near the top centre of the 1280x720 screen.
		Kepernyo.erint(menu, MotionEvent.ACTION_DOWN, 640, 100);
		// The menu starts the game from a drawn frame, so the started intent is read only after
		// onDraw.
		menu.onDraw(canvas);
		Intent intent = shadowOf(menuActivity).getNextStartedActivity();
		activity = Robolectric.buildActivity(MainGameActivity.class, intent).setup().get();
		game = Kepernyo.nezet(activity);
	}

	/** Draws n frames and returns what the last one drew. */
	private String frames(int n) {
		for (int i = 0; i < n; i++) {
			canvas.leiras();
			game.onDraw(canvas);
		}
		return canvas.leiras();
	}

	/** The MPH the frame shows. */
	private static int mph(String frame) {
		Matcher matcher = Pattern.compile("(\\d+) MPH").matcher(frame);
		assertTrue(matcher.find());
		return Integer.parseInt(matcher.group(1));
	}

	/** The top edge of the bike as the frame draws it. */
	private static int bikeTop(String frame) {
		// Matches only a 180x180 bitmap drawn at x 0, and also allows a negative top.
		Matcher matcher = Pattern.compile("Bitmap scaled to 180 x 180 at \\(0,(-?\\d+)\\)").matcher(frame);
		assertTrue(matcher.find());
		return Integer.parseInt(matcher.group(1));
	}

	/** Holds the throttle until the speed shows at least mph, then lets it go. */
	private String throttleTo(int mph) {
		Kepernyo.erint(game, MotionEvent.ACTION_DOWN, 100, 360);
		String frame = frames(1);
		// Draws at most 100 frames; if the speed is never reached, the last frame is returned
		// anyway.
		for (int i = 0; i < 100 && mph(frame) < mph; i++)
			frame = frames(1);
		Kepernyo.erint(game, MotionEvent.ACTION_UP, 100, 360);
		return frame;
	}

	@Test
	public void loadsTheBikeFramesThenPlays() {
		startFromTheMenu();
		// The first frame is the loading screen, with its 360-wide image centred: (1280 - 360) / 2
		// = 460.
		assertTrue(frames(1).contains("drawable/loading scaled to 360 x 180 with filter true at (460,0)"));
		frames(100);
		// By the end of the 100 loading frames, the bike frames must already be scaled to 180
		// pixels.
		for (int i = 0; i <= 100; i += 2)
			assertEquals(180, game.renderTomb[i].getWidth());
		for (int i = 0; i < 49; i++)
			assertEquals(180, game.wheelieTomb[i].getHeight());

		String frame = frames(2);
		assertTrue(frame.contains("SCORE: 0\n"));
		assertTrue(frame.contains("000 MPH\n"));
		assertTrue(frame.contains("SPEEDCAM: 100\n"));
		assertTrue(frame.contains("DAMAGE: 000\n"));
		assertEquals(162, bikeTop(frame));
		assertTrue(MainGameActivity.mediaplayerGarage.isPlaying());
	}

	@Test
	public void leftHalfGivesThrottleAndDragOnTheRightHalfSteers() {
		startFromTheMenu();
		frames(103);
		Kepernyo.erint(game, MotionEvent.ACTION_DOWN, 100, 360);
		// Ten frames of throttle must take the speed past 50 MPH.
		assertTrue(mph(frames(10)) > 50);
		assertTrue(MainGameActivity.mediaplayerWheelie.isPlaying());

		Kepernyo.erint(game, MotionEvent.ACTION_UP, 100, 360);
		// The bike's top after the throttle is released, used as the baseline for the steering
		// check.
		int top = bikeTop(frames(10));
		assertTrue(MainGameActivity.mediaplayerWheelieReverse.isPlaying());
		Kepernyo.erint(game, MotionEvent.ACTION_DOWN, 1000, 360);
		// A 20-pixel drag downward on the right half must move the bike more than 5 pixels down
		// within ten frames.
		Kepernyo.erint(game, MotionEvent.ACTION_MOVE, 1000, 380);
		assertTrue(bikeTop(frames(10)) > top + 5);
	}

	@Test
	public void aFingerDraggedAcrossTheMiddleAndLiftedLetsTheThrottleGo() {
		startFromTheMenu();
		frames(103);
		Kepernyo.atHuzvaFelemelve(game, () -> frames(5));
	}

	@Test
	public void theFourthCameraTiltsTheRoadThirtyDegreesTheOtherWayAndTheFifthBack() throws Exception {
		startFromTheMenu();
		frames(102);
		Kepernyo.negyedikEsOtodikKamera(game, () -> frames(1));
	}

	@Test
	public void aLoopThreadRunsAgainWhenTheUserComesBack() {
		startFromTheMenu();
		assertTrue(Kepernyo.visszaterve(game));
	}

	@Test
	public void gameOverSavesANewHighScoreAndATouchRestarts() throws Exception {
		startFromTheMenu();
		frames(102);
		// Score and damage are set directly; damage 100 ends the game on the next frame.
		Kepernyo.allapot(game, "score", 250);
		Kepernyo.allapot(game, "damage", 100);
		String frame = frames(1);
		assertTrue(frame.contains("Your Score: 250\n"));
		assertTrue(frame.contains("New Highscore! Congratulations!\n"));
		// The high score is saved as soon as the game-over frame is drawn, with no further input.
		assertEquals("250", MenuAppActivity.readFromFile());

		// A touch during game over restarts the game with score and damage back at zero.
		Kepernyo.erint(game, MotionEvent.ACTION_DOWN, 100, 360);
		frame = frames(1);
		assertFalse(frame.contains("Your Score"));
		assertTrue(frame.contains("SCORE: 0\n"));
		assertTrue(frame.contains("DAMAGE: 000\n"));
	}

	@Test
	public void aRestartedGameTakesNoDamageFromTheLastGamesPothole() throws Exception {
		startFromTheMenu();
		frames(102);
		Kepernyo.katyunalVege(game);
		frames(1);
		Kepernyo.ujraAKozepsoSavban(game);
		assertTrue(frames(20).contains("DAMAGE: 000\n"));
	}

	@Test
	public void backStopsTheSoundsAndShowsAFreshMenuThatStartsAnotherGame() {
		startFromTheMenu();
		frames(103);
		Kepernyo.erint(game, MotionEvent.ACTION_DOWN, 100, 360);
		frames(5);
		assertTrue(MainGameActivity.mediaplayerWheelie.isPlaying());

		activity.onBackPressed();
		assertTrue(game.exit);
		assertTrue(activity.isFinishing());
		assertFalse(MainGameActivity.mediaplayerGarage.isPlaying());
		assertFalse(MainGameActivity.mediaplayerWheelie.isPlaying());

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MenuAppActivity.class.getName(), intent.getComponent().getClassName());
		MenuAppActivity menuActivity = Robolectric.buildActivity(MenuAppActivity.class, intent).setup().get();
		MenuGameView menu = Kepernyo.nezet(menuActivity);
		Kepernyo.erint(menu, MotionEvent.ACTION_DOWN, 640, 100);
		menu.onDraw(canvas);
		assertEquals(MainGameActivity.class.getName(),
				shadowOf(menuActivity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void crashesEndTheGameAtDamageOneHundredAndAnUnbeatenScoreIsKept() {
		startFromTheMenu();
		// A score the test run cannot reach, so the game's end must keep it.
		MenuAppActivity.writeToFile("100000");
		frames(102);
		Kepernyo.erint(game, MotionEvent.ACTION_DOWN, 100, 360);
		String last = "", frame = frames(1);
		// The throttle stays held for up to 3000 frames, until crashes alone bring up the
		// game-over text.
		for (int i = 0; i < 3000 && !frame.contains("Your Score"); i++) {
			last = frame;
			frame = frames(1);
		}
		// The frame before game over did not yet show 100, so the game ends on the very frame
		// damage reaches 100.
		assertFalse(last.contains("DAMAGE: 100"));
		assertTrue(frame.contains("DAMAGE: 100\n"));
		assertTrue(frame.contains("Highest score: 100000\n"));
		assertEquals("100000", MenuAppActivity.readFromFile());
	}

	@Test
	public void cameraAddsTheSpeedAtOrAboveTheLimitWhichRisesEachCamera() throws Exception {
		startFromTheMenu();
		frames(102);
		int mph = mph(throttleTo(100));
		// throttleTo stops at the first frame at or above 100, so the speed stays below the next
		// camera's limit of 105.
		assertTrue(mph < 105);
		Kepernyo.allapot(game, "damage", 10);

		// Setting checkpointszazalek to 99 brings the next camera within a few frames.
		Kepernyo.allapot(game, "checkpointszazalek", 99);
		String frame = frames(1);
		for (int i = 0; i < 20 && !frame.contains("SPEEDCAM: 100"); i++)
			frame = frames(1);
		// Passing at or above the limit adds the shown speed to the score (for example, 102 MPH
		// gives SCORE: 102) and lowers damage from 10 to 9.
		assertTrue(frame.contains("SCORE: " + mph(frame) + "\n"));
		assertTrue(frame.contains("DAMAGE: 009\n"));

		// The limit is now 105: the same speed is too slow at the next camera.
		Kepernyo.allapot(game, "checkpointszazalek", 99);
		frame = frames(1);
		for (int i = 0; i < 20 && !frame.contains("TOO SLOW"); i++)
			frame = frames(1);
		assertTrue(frame.contains("TOO SLOW\n"));
		// Being too slow leaves damage at 9.
		assertTrue(frame.contains("DAMAGE: 009\n"));
	}

	@Test
	public void mutedGamePlaysNoSound() {
		// soundOn is static, so the game built next reads false from the start.
		MainGameActivity.soundOn = false;
		startFromTheMenu();
		frames(102);
		Kepernyo.erint(game, MotionEvent.ACTION_DOWN, 100, 360);
		frames(10);
		assertFalse(MainGameActivity.mediaplayerGarage.isPlaying());
		assertFalse(MainGameActivity.mediaplayerWheelie.isPlaying());
	}

	@Test
	public void aLaterGameSavesItsOwnNewHighScore() throws Exception {
		startFromTheMenu();
		frames(102);
		Kepernyo.allapot(game, "score", 250);
		Kepernyo.allapot(game, "damage", 100);
		frames(1);
		// Back between the games, so the second game starts from a fresh menu, as it would for a
		// user.
		activity.onBackPressed();

		startFromTheMenu();
		frames(102);
		Kepernyo.allapot(game, "score", 300);
		Kepernyo.allapot(game, "damage", 100);
		assertTrue(frames(1).contains("New Highscore! Congratulations!\n"));
		// 300 beats the 250 that the first game saved, so it is written.
		assertEquals("300", MenuAppActivity.readFromFile());
	}
}
