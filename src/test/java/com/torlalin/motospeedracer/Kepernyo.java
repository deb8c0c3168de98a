package com.torlalin.motospeedracer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device's part in the tests: a 1280x720 canvas to draw frames on, the texts drawn on it, and
 * touches.
 */
final class Kepernyo {

	static final String LANDSCAPE = "w1280dp-h720dp-land-mdpi";

	/** Lets MediaPlayer.create find the raw sounds. */
	static void hangok() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** The view that the activity shows. */
	@SuppressWarnings("unchecked")
	static <T extends View> T nezet(Activity activity) {
		return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static Canvas vaszon() {
		return new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
	}

	/** What was drawn on the canvas since the last call, texts and bitmaps, which is then cleared. */
	static String leiras(Canvas canvas) {
		ShadowLegacyCanvas shadow = Shadow.extract(canvas);
		StringBuilder leiras = new StringBuilder(shadow.getDescription());
		for (int i = 0; i < shadow.getTextHistoryCount(); i++)
			leiras.append('\n').append(shadow.getDrawnTextEvent(i).text);
		shadow.resetCanvasHistory();
		return leiras.toString();
	}

	static void erint(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.onTouchEvent(event);
		event.recycle();
	}

	private Kepernyo() {
	}
}
