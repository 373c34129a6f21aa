/*
 * Until a pressed colour is set, the text gets one plain colour; after that it gets a
 * ColorStateList of the pressed and default colours.
 */
package com.aries.ui.view.radius.delegate;

/*
 * Stand-in for UIWidget's RadiusTextView delegate: the radius background plus the text colour,
 * normal and pressed.
 */

import android.content.res.ColorStateList;
import android.widget.TextView;

public class RadiusTextViewDelegate extends RadiusViewDelegate {
    private int textColor;
    private int textPressedColor;
    private boolean hasPressed;

    public RadiusTextViewDelegate(TextView view) {
        super(view);
        textColor = view.getCurrentTextColor();
    }

    public RadiusTextViewDelegate setTextColor(int color) {
        textColor = color;
        return applyText();
    }

    public RadiusTextViewDelegate setTextPressedColor(int color) {
        textPressedColor = color;
        hasPressed = true;
        return applyText();
    }

    private RadiusTextViewDelegate applyText() {
        if (hasPressed) {
            ((TextView) view).setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{textPressedColor, textColor}));
        } else {
            ((TextView) view).setTextColor(textColor);
        }
        return this;
    }
}
