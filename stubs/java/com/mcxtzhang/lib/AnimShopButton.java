package com.mcxtzhang.lib;

/*
 * Stand-in for AnimShopButton: a "- count +" cart counter; "+" adds one up to the maximum, "-"
 * removes one down to zero (at zero only "+" shows), each reported to the listener. While
 * "replenish" is set it shows the hint text and adds nothing.
 */

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AnimShopButton extends View {
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sign = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int maxCount = Integer.MAX_VALUE;
    private boolean replenish;
    private boolean ignoreHintArea;
    private String replenishText = "补货中";
    private IOnAddDelListener listener;

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        circle.setColor(Color.parseColor("#FFFFA500"));
        sign.setColor(Color.WHITE);
        sign.setStrokeWidth(2 * d);
        text.setColor(Color.DKGRAY);
        text.setTextSize(14 * d);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setReplenish(boolean replenish) {
        this.replenish = replenish;
        invalidate();
    }

    public void setIgnoreHintArea(boolean ignoreHintArea) {
        this.ignoreHintArea = ignoreHintArea;
    }

    public void setOnAddDelListener(IOnAddDelListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return Math.min(getHeight() / 2f, getWidth() / 6f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (84 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cy = getHeight() / 2f;
        if (replenish) {
            canvas.drawText(replenishText, getWidth() / 2f, cy - (text.descent() + text.ascent()) / 2, text);
            return;
        }
        float addX = getWidth() - r;
        canvas.drawCircle(addX, cy, r, circle);
        canvas.drawLine(addX - r / 2, cy, addX + r / 2, cy, sign);
        canvas.drawLine(addX, cy - r / 2, addX, cy + r / 2, sign);
        if (count > 0) {
            canvas.drawCircle(r, cy, r, circle);
            canvas.drawLine(r / 2, cy, r * 1.5f, cy, sign);
            canvas.drawText(String.valueOf(count), getWidth() / 2f, cy - (text.descent() + text.ascent()) / 2, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float r = radius();
        if (replenish) {
            if (!ignoreHintArea && listener != null) {
                listener.onAddFailed(count, IOnAddDelListener.FailType.REPLENISH);
            }
            return true;
        }
        if (x >= getWidth() - 2 * r) {
            if (count >= maxCount) {
                if (listener != null) {
                    listener.onAddFailed(count, IOnAddDelListener.FailType.COUNT_MAX);
                }
            } else {
                count++;
                invalidate();
                if (listener != null) {
                    listener.onAddSuccess(count);
                }
            }
        } else if (x <= 2 * r && count > 0) {
            count--;
            invalidate();
            if (listener != null) {
                listener.onDelSuccess(count);
            }
        } else if (x <= 2 * r && listener != null) {
            listener.onDelFaild(count, IOnAddDelListener.FailType.COUNT_MIN);
        }
        performClick();
        return true;
    }
}
