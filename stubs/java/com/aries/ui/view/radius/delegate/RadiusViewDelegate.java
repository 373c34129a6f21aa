/*
 * Every setter reapplies all four values to one shared GradientDrawable and sets it as the
 * background; values never set stay 0.
 */
package com.aries.ui.view.radius.delegate;

/*
 * Stand-in for UIWidget's radius view delegate: keeps a view's background colour, stroke and
 * corner radius in one GradientDrawable.
 */

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RadiusViewDelegate {
    protected final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private float radius;

    public RadiusViewDelegate(View view) {
        this.view = view;
    }

    public RadiusViewDelegate setBackgroundColor(int color) {
        backgroundColor = color;
        return init();
    }

    public RadiusViewDelegate setStrokeColor(int color) {
        strokeColor = color;
        return init();
    }

    public RadiusViewDelegate setStrokeWidth(int width) {
        strokeWidth = width;
        return init();
    }

    public RadiusViewDelegate setRadius(float radius) {
        this.radius = radius;
        return init();
    }

    public RadiusViewDelegate init() {
        drawable.setColor(backgroundColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
        return this;
    }
}
