package com.belteno.android.app.mvp.blackcard;

import android.content.Context;

import java.io.File;

/**
 * Names the app-private file a camera shot is saved to.
 */
public class FileUtil {

    public static File getSaveFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }
}
