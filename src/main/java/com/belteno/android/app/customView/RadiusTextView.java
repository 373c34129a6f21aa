/*
 * Lets callers restyle a TextView's rounded background and its pressed and normal text colours
 * through one Delegate, which the constructor creates. Each Delegate setter stores its value,
 * reapplies the affected drawable or colour list at once and returns the Delegate, so calls can be
 * chained.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView on a rounded background whose fill, stroke and text colours are set through
 * {@link #getDelegate()}.
 */
public class RadiusTextView extends TextView {
    private final Delegate delegate;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new Delegate(this);
    }

    public Delegate getDelegate() {
        return delegate;
    }

    /**
     * Keeps the background and text colours of one view and applies each change at once.
     */
    public static class Delegate {
        private final TextView view;
        private final GradientDrawable background = new GradientDrawable();
        private int strokeColor = Color.TRANSPARENT;
        private int strokeWidth;
        private int textColor;
        private int textPressedColor;

        /**
         * Both text colours start from the view's current colour, so a colour list built later
         * keeps that colour until it is changed. A background already on the view, for example one
         * set in XML, stays in place until a background or stroke setter is first called.
         */
        Delegate(TextView view) {
            this.view = view;
            textColor = view.getCurrentTextColor();
            textPressedColor = textColor;
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, view.getResources().getDisplayMetrics()));
            if (view.getBackground() == null) {
                background.setColor(Color.TRANSPARENT);
                view.setBackground(background);
            }
        }

        /**
         * The stroke is set again from both stored fields each time because GradientDrawable takes
         * width and colour together. The default colour is transparent, so no stroke shows until
         * one is set.
         */
        private void applyBackground() {
            background.setStroke(strokeWidth, strokeColor);
            view.setBackground(background);
        }

        public Delegate setBackgroundColor(int color) {
            background.setColor(color);
            applyBackground();
            return this;
        }

        public Delegate setStrokeColor(int color) {
            strokeColor = color;
            applyBackground();
            return this;
        }

        public Delegate setStrokeWidth(int width) {
            strokeWidth = width;
            applyBackground();
            return this;
        }

        public Delegate setTextColor(int color) {
            textColor = color;
            applyTextColors();
            return this;
        }

        public Delegate setTextPressedColor(int color) {
            textPressedColor = color;
            applyTextColors();
            return this;
        }

        /**
         * The pressed state comes first because a ColorStateList uses the first state set that
         * matches. The empty set matches every state and supplies the normal colour.
         */
        private void applyTextColors() {
            view.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                    new int[]{textPressedColor, textColor}));
        }
    }
}
