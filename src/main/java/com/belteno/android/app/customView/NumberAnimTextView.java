/*
 * Animates text between two decimal numbers. setNumber parses both strings as BigDecimal, then a
 * 0-to-1 float animator drives a linear step from start to end on each frame. setNumberString does
 * the same with a start of "0".
 */
package com.belteno.android.app.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * TextView that counts up from one number to another; decimals keep the scale of the target.
 */
public class NumberAnimTextView extends TextView {
    private static final long DURATION = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(String number) {
        setNumber("0", number);
    }

    public void setNumber(String from, String to) {
        if (animator != null) {
            // Stops a running count, so two animators don't write the text at once.
            animator.cancel();
        }
        final BigDecimal start;
        final BigDecimal end;
        try {
            start = new BigDecimal(from.trim());
            end = new BigDecimal(to.trim());
        } catch (NumberFormatException e) {
            // Text that doesn't parse as a number is shown as it is, with no animation.
            setText(to);
            return;
        }
        // Decimal places come from the target: "12.50" gives 2, and a negative scale such as that
        // of "1E+3" becomes 0.
        final int scale = Math.max(0, end.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                BigDecimal value = start.add(end.subtract(start).multiply(new BigDecimal(fraction)));
                // Middle frames are truncated to the target's scale, so going from 0 to 12.50
                // shows "6.25" at 0.5. The last frame shows the target string exactly.
                setText(fraction >= 1f ? end.toPlainString() : value.setScale(scale, BigDecimal.ROUND_DOWN).toPlainString());
            }
        });
        animator.start();
    }
}
