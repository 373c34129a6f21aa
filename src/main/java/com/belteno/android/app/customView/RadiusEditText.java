/*
 * Gives ClearEditText a filled background with 5 dp rounded corners. The static roundBackground
 * helper is shared with RadiusNoClearEditText, so both fields look the same.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * ClearEditText on a rounded light background.
 */
public class RadiusEditText extends ClearEditText {
    public RadiusEditText(Context context) {
        this(context, null);
    }

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundBackground(this);
    }

    /**
     * Replaces any background the view had. The 5 dp radius is converted to pixels with the view's
     * own display metrics; at density 2 that is 10 px.
     */
    static void roundBackground(View view) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F4F4F4"));
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, view.getResources().getDisplayMetrics()));
        view.setBackground(background);
    }
}
