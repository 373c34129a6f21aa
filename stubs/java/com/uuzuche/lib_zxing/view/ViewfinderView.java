package com.uuzuche.lib_zxing.view;

/*
 * Stand-in for ZXingLibrary's ViewfinderView: the frame drawn over the camera preview. The camera
 * scan is a device and is not run here, so it is a plain view.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
