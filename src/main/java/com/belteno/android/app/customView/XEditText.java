/*
 * Lets a caller react to taps on the right-hand compound drawable of a text field. onTouchEvent
 * consumes a finger-up that lands in the drawable's strip and passes it to the listener; every
 * other event goes to the normal EditText handling.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * EditText whose right compound drawable is clickable and reported to a DrawableRightListener.
 */
public class XEditText extends EditText {
    private DrawableRightListener drawableRightListener;

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableRightListener(DrawableRightListener listener) {
        this.drawableRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // Index 2 of getCompoundDrawables is the right drawable. The strip is measured from the
        // right edge, so a 600px field with 20px right padding and a 48px-wide drawable counts any
        // x from 532 up.
        if (event.getAction() == MotionEvent.ACTION_UP && drawableRightListener != null && right != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            drawableRightListener.onDrawableRightClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface DrawableRightListener {
        void onDrawableRightClick(View view);
    }
}
