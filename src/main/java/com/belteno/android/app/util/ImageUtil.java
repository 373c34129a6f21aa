package com.belteno.android.app.util;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before upload: files over MAX_BYTES are scaled down and saved as JPEG beside
 * the original. Smaller files, and files that are no picture, are returned as they are.
 */
public class ImageUtil {
    private static final long MAX_BYTES = 200 * 1024;

    public static File scal(Uri uri) {
        return scal(new File(uri.getPath()));
    }

    public static File scal(File file) {
        if (file == null || file.length() <= MAX_BYTES) {
            return file;
        }
        Bitmap bitmap = BitmapUtil.createImage(file.getPath());
        if (bitmap == null) {
            return file;
        }
        File out = new File(file.getParentFile(), "scal_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
