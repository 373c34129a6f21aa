/*
 * Decodes an image file in two passes. A bounds-only decode reads its size, sampleSize picks a
 * power-of-two reduction, and a second decode loads the pixels at that reduction.
 */
package com.belteno.android.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads a picture file into a bitmap no larger than MAX_SIDE on its longer side.
 */
public class BitmapUtil {
    static final int MAX_SIDE = 1280;

    public static Bitmap createImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // If the file can't be decoded, outWidth and outHeight come back as -1, the loop leaves
        // sample at 1, and the second decode returns null.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    static int sampleSize(int width, int height) {
        int sample = 1;
        // Example: 4000x3000 gives 4000/1, then 4000/2=2000, then 4000/4=1000, which is at most
        // 1280, so sample is 4 and the result is about 1000x750.
        while (Math.max(width, height) / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }
}
