/*
 * Drives MenuAppActivity under Robolectric on a 1280 x 720 landscape screen and checks what the
 * menu draws and starts. Each test calls Kepernyo.elsoIndulas, builds the activity and takes its
 * MenuGameView. It then taps at a fixed x and a chosen y and reads the text description of the
 * next drawn frame. The assertions read static state of MenuAppActivity, MainGameActivity and
 * MenuGameLoopThread: the music player, the sound flag and the loop flag.
 */
package com.torlalin.motospeedracer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kepernyo.LANDSCAPE)
public class MenuAppActivityTest {

	private MenuAppActivity activity;
	private MenuGameView menu;
	private final Kepernyo.Vaszon canvas = new Kepernyo.Vaszon();

	@Before
	public void setUp() {
		Kepernyo.elsoIndulas();
		activity = Robolectric.buildActivity(MenuAppActivity.class).setup().get();
		menu = Kepernyo.nezet(activity);
	}

	/**
	 * Touches at x = 640, the middle of the 1280-wide screen, so only y picks the band; the frame
	 * is drawn after the touch so the tap's effect shows in the description.
	 */
	private String tap(float y) {
		Kepernyo.erint(menu, MotionEvent.ACTION_DOWN, 640, y);
		menu.onDraw(canvas);
		return canvas.leiras();
	}

	@Test
	public void startsAndDrawsTheMenuFrameAfterFrameWithMusic() throws Exception {
		assertEquals(1280, MenuAppActivity.screensize_width);
		assertEquals(720, MenuAppActivity.screensize_height);
		assertTrue(MenuAppActivity.mediaplayerMenuzene.isPlaying());
		assertEquals("0", MenuAppActivity.readFromFile());

		menu.onDraw(canvas);
		// The 1440 x 720 size matches the picture's height to the 720 screen height, and the x of
		// -80 is (1440 - 1280) / 2, which centres the wider image.
		assertTrue(canvas.leiras().contains("drawable/background scaled to 1440 x 720 with filter true at (-80,0)"));

		// Takes the first surface callback the view registered, then plays creation and
		// destruction by hand to check that the loop flag follows them.
		SurfaceHolder.Callback callback = shadowOf(menu).getFakeSurfaceHolder().getCallbacks().iterator().next();
		callback.surfaceCreated(menu.getHolder());
		assertTrue(MenuGameLoopThread.running);
		callback.surfaceDestroyed(menu.getHolder());
		assertFalse(MenuGameLoopThread.running);
		assertTrue(Kepernyo.visszaterve(menu));
	}

	@Test
	public void startBandOpensTheSingleGame() {
		tap(100);
		assertEquals(MainGameActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(MenuAppActivity.mediaplayerMenuzene.isPlaying());
	}

	@Test
	public void highScoreBandTogglesTheStoredScore() {
		MenuAppActivity.writeToFile("250");
		assertTrue(tap(300).contains("Highest score: 250"));
		assertFalse(tap(300).contains("Highest score"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void soundBandMutesAndUnmutesForMenuAndGames() {
		assertTrue(tap(450).contains("Sounds: OFF"));
		assertFalse(MainGameActivity.soundOn);
		assertFalse(MenuAppActivity.mediaplayerMenuzene.isPlaying());

		assertFalse(tap(450).contains("Sounds: OFF"));
		assertTrue(MainGameActivity.soundOn);
		assertTrue(MenuAppActivity.mediaplayerMenuzene.isPlaying());
	}

	@Test
	public void instructionsBandShowsThePictureUntilTheNextTap() {
		assertTrue(tap(600).contains("drawable/instructions"));
		// The next tap, even on the start band, only hides the picture.
		assertFalse(tap(100).contains("drawable/instructions"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void optionsItemOpensTheTwoPlayerRace() {
		RoboMenu options = new RoboMenu(activity);
		activity.onCreateOptionsMenu(options);
		MenuItem item = options.findItem(R.id.menu_settings);
		assertEquals("Two-player race", item.getTitle().toString());

		assertTrue(activity.onOptionsItemSelected(item));
		menu.onDraw(canvas);
		assertEquals(MainGameActivityMulti.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backLeavesTheApp() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertFalse(MenuAppActivity.mediaplayerMenuzene.isPlaying());
	}

	@Test
	public void tapsOnBandEdgesHitNoBand() {
		// Taps at 100, 300, 450 and 600 each hit one band; these y values are the multiples of 180
		// (720 / 4) between them, and each is expected to hit none.
		for (int y : new int[] { 180, 360, 540 }) {
			String frame = tap(y);
			assertFalse(frame.contains("Highest score") || frame.contains("Sounds: OFF")
					|| frame.contains("drawable/instructions"));
		}
		assertTrue(MainGameActivity.soundOn);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void scoreFileIsSeededOnlyWhenEmpty() {
		// The score is stored before a second activity is set up; keeping 250 shows that the "0"
		// seen at first start is written only into an empty file.
		MenuAppActivity.writeToFile("250");
		Robolectric.buildActivity(MenuAppActivity.class).setup();
		assertEquals("250", MenuAppActivity.readFromFile());
	}
}
