/*
 * Keeps typed digits in a StringBuilder capped at LENGTH and asks for a redraw on every change.
 * Digits arrive through the receiver installed on the keypad, or through onKeyDown when the view
 * has focus; both paths go through addDigit, so the cap and the single finish call hold for
 * either. onMeasure asks for a height of one sixth of the width, so the boxes come out square
 * unless the parent fixes the height.
 */
package com.belteno.android.app.mvp.password.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Six-digit pay password boxes. Digits come from the PwdInputMethodView bound by
 * setInputMethodView; each shows as a dot, and the sixth hands the whole password to the
 * InputCallBack. clearResult empties the boxes for a new try.
 */
public class PayPwdView extends View {
    /**
     * Sets both the box count and the digit count at which the callback fires.
     */
    private static final int LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StringBuilder result = new StringBuilder();
    private InputCallBack inputCallBack;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // One dp in pixels, for example 3 px at density 3.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * Takes the digits typed on inputMethodView. With showSystemInput the view also takes focus
     * for a hardware or system keyboard; the keypad works either way.
     */
    public void setInputMethodView(PwdInputMethodView inputMethodView, boolean showSystemInput) {
        inputMethodView.setInputReceiver(new PwdInputMethodView.InputReceiver() {
            @Override
            public void receive(String digit) {
                addDigit(digit);
            }

            @Override
            public void delete() {
                if (result.length() > 0) {
                    result.deleteCharAt(result.length() - 1);
                    invalidate();
                }
            }
        });
        setFocusableInTouchMode(showSystemInput);
        if (showSystemInput) {
            requestFocus();
        }
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    /**
     * Empties the password without calling the callback, so the next six digits fire it again.
     */
    public void clearResult() {
        result.setLength(0);
        invalidate();
    }

    private void addDigit(String digit) {
        // Once six digits are held, more input is dropped until a delete or clearResult makes
        // room, so the callback cannot fire twice for one password.
        if (result.length() >= LENGTH) {
            return;
        }
        result.append(digit);
        invalidate();
        // Fires only on the step that reaches exactly six digits, after the redraw request; with
        // no callback set, the full password just waits.
        if (result.length() == LENGTH && inputCallBack != null) {
            inputCallBack.onInputFinish(result.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode >= android.view.KeyEvent.KEYCODE_0 && keyCode <= android.view.KeyEvent.KEYCODE_9) {
            // KEYCODE_0 through KEYCODE_9 are consecutive, so the offset is the digit; for
            // example, KEYCODE_7 gives "7".
            addDigit(String.valueOf(keyCode - android.view.KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == android.view.KeyEvent.KEYCODE_DEL && result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
            invalidate();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(width / LENGTH, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2;
        // Cells split the width inside the border; for example, width 600 and stroke 3 give half
        // 1.5 and cell (600 - 3) / 6 = 99.5.
        float cell = (getWidth() - half * 2) / LENGTH;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            float x = half + cell * i;
            canvas.drawLine(x, half, x, getHeight() - half, borderPaint);
        }
        // The radius is an eighth of the smaller cell side, for example min(99.5, 100) / 8 ≈ 12.4,
        // and each dot is centred in its filled cell.
        float radius = Math.min(cell, getHeight()) / 8;
        for (int i = 0; i < result.length(); i++) {
            canvas.drawCircle(half + cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    public interface InputCallBack {
        void onInputFinish(String result);
    }
}
