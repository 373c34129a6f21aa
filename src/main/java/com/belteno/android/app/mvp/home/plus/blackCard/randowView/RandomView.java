/*
 * Draws a round ball with a fixed fill colour behind a centred white 12sp label, and carries the
 * `EgergyBall` it stands for so the layout can hand it back when the ball is tapped.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.randowView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.belteno.android.app.mvp.home.plus.blackCard.entity.EgergyBall;

/**
 * One round energy ball that a RandomFrameLayout floats at a free spot; it carries its EgergyBall.
 */
public class RandomView extends TextView {
    private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private EgergyBall egergyBall;

    public RandomView(Context context) {
        this(context, null);
    }

    public RandomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The paint colour is parsed once per view, not on every draw.
        ballPaint.setColor(Color.parseColor("#FFB400"));
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setText("能量");
    }

    public EgergyBall getEgergyBall() {
        return egergyBall;
    }

    public void setEgergyBall(EgergyBall egergyBall) {
        this.egergyBall = egergyBall;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fills the smaller side and is centred. A 144×144 view gets radius 72 at (72,
        // 72). It is drawn before `super.onDraw` so the text sits on top of it.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, ballPaint);
        super.onDraw(canvas);
    }
}
