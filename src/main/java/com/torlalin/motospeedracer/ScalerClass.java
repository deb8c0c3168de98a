/*
 * Loads a drawable resource at a requested size in two decodes. The first decode reads only the
 * bounds, the loop picks a sample size from them, and the second decode produces the reduced
 * bitmap, which is then stretched to the exact size.
 */
package com.torlalin.motospeedracer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ScalerClass {

	/**
	 * Decodes a drawable with the largest power-of-two inSampleSize that keeps it at least
	 * reqWidth x reqHeight, then scales it to exactly that size.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res,
			int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		options.inSampleSize = 1;
		// For a 1000x800 image wanted at 180x180: a size of 2 gives 500x400 and 4 gives 250x200,
		// both still at least 180, while 8 would give 125 wide. So inSampleSize stays 4.
		while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
				&& options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
			options.inSampleSize *= 2;
		}

		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
		return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
	}

}
