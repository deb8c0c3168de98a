/*
 * Plays the device's part for the Robolectric tests. Vaszon records the texts and bitmap positions
 * of each frame as lines that tests can match, erint feeds touches straight into onTouchEvent, and
 * allapot and ertek reach private game fields by reflection. elsoIndulas must run before any
 * activity is built, since it sets the media info and resets the statics that carry over between
 * tests. The scenario helpers group steps that both the single-game tests and the race tests
 * repeat.
 */
package com.torlalin.motospeedracer;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device's part in the tests: a canvas to draw frames on, touches, and the sounds' media.
 */
final class Kepernyo {

	static final String LANDSCAPE = "w1280dp-h720dp-land-mdpi";

	/**
	 * A 1280x720 canvas that keeps what is drawn on it: texts, and bitmaps with their place.
	 */
	static final class Vaszon extends Canvas {
		private final StringBuilder rajz = new StringBuilder();

		Vaszon() {
			// The bitmap only gives the canvas its size; drawText and drawBitmap are overridden
			// below and draw nothing onto it.
			super(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			rajz.append(text).append('\n');
		}

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			// The shadow's description names the resource and any scaling, for example "Bitmap
			// scaled to 180 x 180". The position is rounded so tests can match it as whole
			// numbers.
			rajz.append(Shadows.shadowOf(bitmap).getDescription()).append(" at (")
					.append(Math.round(left)).append(',').append(Math.round(top)).append(")\n");
		}

		/**
		 * What was drawn since the last call.
		 */
		String leiras() {
			String leiras = rajz.toString();
			// Clearing the buffer here is what lets the tests' frames helpers throw away earlier
			// frames and return only the last one.
			rajz.setLength(0);
			return leiras;
		}
	}

	/**
	 * A first start of the app: MediaPlayer.create finds the raw sounds, and the settings that
	 * outlive a menu in static fields have their first values.
	 */
	static void elsoIndulas() {
		// Every data source gets a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainGameActivity.soundOn = true;
		MenuGameView.kapcsolva = false;
		MenuGameView.instructionsMutat = false;
	}

	/**
	 * The view that the activity shows.
	 */
	@SuppressWarnings("unchecked")
	static <T extends View> T nezet(Activity activity) {
		return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void erint(View view, int action, float x, float y) {
		// Down time, event time and meta state are all 0; the views only read the action and the
		// position.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.onTouchEvent(event);
		event.recycle();
	}

	/**
	 * Sets a field of a game's state that no touch reaches in a few frames.
	 */
	static void allapot(Object object, String field, Object value) throws ReflectiveOperationException {
		mezo(object, field).set(object, value);
	}

	static Object ertek(Object object, String field) throws ReflectiveOperationException {
		return mezo(object, field).get(object);
	}

	private static Field mezo(Object object, String field) throws ReflectiveOperationException {
		// getDeclaredField searches only the object's own class, so a field declared in a
		// superclass is not found.
		Field mezo = object.getClass().getDeclaredField(field);
		mezo.setAccessible(true);
		return mezo;
	}

	/**
	 * The user leaves the view's screen and comes back: its surface is created, destroyed and
	 * created again. Tells whether a loop thread runs then, and stops it.
	 */
	static boolean visszaterve(SurfaceView nezet) {
		SurfaceHolder.Callback callback = Shadows.shadowOf(nezet).getFakeSurfaceHolder().getCallbacks()
				.iterator().next();
		callback.surfaceCreated(nezet.getHolder());
		callback.surfaceDestroyed(nezet.getHolder());
		callback.surfaceCreated(nezet.getHolder());
		// Any live GameLoopThread in the JVM counts, including the subclasses' threads.
		boolean fut = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof GameLoopThread);
		// The last destroy stops the thread, so no loop keeps running into the next test.
		callback.surfaceDestroyed(nezet.getHolder());
		return fut;
	}

	/**
	 * A finger goes down on the throttle half and, after the given frames, is dragged across the
	 * middle and lifted on the steering half: after the frames once more, the throttle is let go.
	 */
	static void atHuzvaFelemelve(View jatek, Runnable kepkockak) {
		// x 100 is on the left, throttle half of the 1280-wide screen; x 1000 is on the right
		// half.
		erint(jatek, MotionEvent.ACTION_DOWN, 100, 360);
		kepkockak.run();
		erint(jatek, MotionEvent.ACTION_MOVE, 1000, 360);
		erint(jatek, MotionEvent.ACTION_UP, 1000, 360);
		kepkockak.run();
		// Lifting the finger on the steering half must still end the wheelie that began on the
		// throttle half.
		assertFalse(MainGameActivity.mediaplayerWheelie.isPlaying());
		assertTrue(MainGameActivity.mediaplayerWheelieReverse.isPlaying());
	}

	/**
	 * Passes the fourth camera, then the fifth: the road tilts to -30 degrees and back to 0, a
	 * little each frame, and never the other way.
	 */
	static void negyedikEsOtodikKamera(View jatek, Runnable kepkocka) throws ReflectiveOperationException {
		for (int index = 4; index <= 5; index++) {
			allapot(jatek, "checkpointIndex", index);
			allapot(jatek, "rotateHozzaad", 0);
			float elozo = (float) ertek(jatek, "rotateErtek");
			for (int i = 0; i < 60; i++) {
				kepkocka.run();
				float szog = (float) ertek(jatek, "rotateErtek");
				// The tilt may change by at most 2 degrees per frame, so the 30-degree swing takes
				// at least 15 of the 60 frames.
				assertTrue(szog + " after " + elozo, szog >= -30 && szog <= 0 && Math.abs(szog - elozo) <= 2);
				elozo = szog;
			}
			// After 60 frames the road must rest exactly at -30 for the fourth camera and at 0 for
			// the fifth.
			assertEquals(index == 4 ? -30 : 0, elozo, 0);
		}
	}

	/**
	 * Ends a game with the pothole of the middle lane at the bike; the next frame shows game over.
	 */
	static void katyunalVege(View jatek) throws ReflectiveOperationException {
		allapot(jatek, "buoyHalad", 1280);
		allapot(jatek, "randomKatyu", 2);
		// Damage 100 ends the game, so the next drawn frame is game over, with the pothole still
		// set up as above.
		allapot(jatek, "damage", 100);
	}

	/**
	 * A touch restarts the game over; the bike moves into the middle lane and rides on.
	 */
	static void ujraAKozepsoSavban(View jatek) throws ReflectiveOperationException {
		erint(jatek, MotionEvent.ACTION_DOWN, 100, 360);
		allapot(jatek, "oldalraHalad", 180);
		erint(jatek, MotionEvent.ACTION_DOWN, 100, 360);
	}

	private Kepernyo() {
	}
}
