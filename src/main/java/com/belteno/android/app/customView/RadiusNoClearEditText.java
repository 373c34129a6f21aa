package com.belteno.android.app.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText on the same rounded background as RadiusEditText, without the clear mark.
 */
public class RadiusNoClearEditText extends EditText {
    public RadiusNoClearEditText(Context context) {
        this(context, null);
    }

    public RadiusNoClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        RadiusEditText.roundBackground(this);
    }
}
