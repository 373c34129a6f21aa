/*
 * Keeps two parallel lists: `textList` holds each ball view, and `tagViews` holds the rectangle it
 * was placed in, at the same index. Every add and every remove touches both lists so the indexes
 * stay aligned. `updateView` asks `freeSpot` for a rectangle, adds the ball there, starts an
 * endless bobbing animator and stores that animator in the view's tag. A tap runs `remove`, which
 * drops the ball from both lists and from the layout. `onViewRemoved` then cancels the stored
 * animator, and the listener is told last.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.randowView;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.belteno.android.app.mvp.home.plus.blackCard.entity.EgergyBall;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Area where the collectable energy balls float. updateView adds one RandomView at a random spot
 * that overlaps no other ball; tapping a ball removes it and reports it with its EgergyBall to
 * the OnRemoveListener.
 */
public class RandomFrameLayout extends FrameLayout {
    /**
     * Upper bound on random placements tried per ball before the last candidate is accepted.
     */
    private static final int TRIES = 30;

    /** The balls on screen. */
    public List<RandomView> textList = new ArrayList<>();
    /** The spots the balls on screen take, in the order of textList. */
    public List<Rect> tagViews = new ArrayList<>();

    private final Random random = new Random();
    private final int ballSize;
    private OnRemoveListener onRemoveListener;

    public RandomFrameLayout(Context context) {
        this(context, null);
    }

    public RandomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp converted to pixels; at a display density of 3 this gives 144px for both width and
        // height of every ball.
        ballSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        this.onRemoveListener = listener;
    }

    public void updateView(EgergyBall egergyBall) {
        final RandomView view = new RandomView(getContext());
        view.setEgergyBall(egergyBall);
        // The spot is computed from the current size. Before the layout has been measured, width
        // and height are 0 and get clamped to `ballSize`, so every ball lands at the top-left
        // padding corner.
        Rect spot = freeSpot();
        LayoutParams params = new LayoutParams(ballSize, ballSize);
        params.leftMargin = spot.left;
        params.topMargin = spot.top;
        addView(view, params);
        textList.add(view);
        tagViews.add(spot);
        // Bobs the ball up by one eighth of its size and back. For example, a 144px ball moves
        // 18px.
        ObjectAnimator floating = ObjectAnimator.ofFloat(view, "translationY", 0, -ballSize / 8f, 0);
        // Random duration between 2000 and 2999 ms, so balls do not move in step.
        floating.setDuration(2000 + random.nextInt(1000));
        floating.setRepeatCount(ValueAnimator.INFINITE);
        floating.start();
        // The animator is kept in the tag so `onViewRemoved` can find and cancel it.
        view.setTag(floating);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(view);
            }
        });
    }

    private void remove(RandomView view) {
        // A second tap on a ball already removed finds index -1 and returns, so the listener fires
        // at most once per ball.
        int index = textList.indexOf(view);
        if (index < 0) {
            return;
        }
        // Removing by the same index from both lists keeps `textList` and `tagViews` aligned.
        textList.remove(index);
        tagViews.remove(index);
        // `clearAnimation` does not stop an `ObjectAnimator`. The animator is cancelled in
        // `onViewRemoved` when `removeView` runs.
        view.clearAnimation();
        removeView(view);
        // The listener is called after the ball has left both lists and the layout, so it sees the
        // remaining balls only.
        if (onRemoveListener != null) {
            onRemoveListener.remove(view, view.getEgergyBall());
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Any child whose tag is a `ValueAnimator` has it cancelled, which stops the endless
        // animator from running on a detached view.
        if (child.getTag() instanceof ValueAnimator) {
            ((ValueAnimator) child.getTag()).cancel();
        }
    }

    private Rect freeSpot() {
        // The usable area is never smaller than one ball. This keeps the bound passed to `nextInt`
        // at 1 or more.
        int width = Math.max(ballSize, getWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(ballSize, getHeight() - getPaddingTop() - getPaddingBottom());
        Rect spot = new Rect();
        for (int i = 0; i < TRIES; i++) {
            // With a 300px usable width and a 144px ball, left ranges from `paddingLeft` plus 0 to
            // plus 156, so the ball always fits.
            int left = getPaddingLeft() + random.nextInt(width - ballSize + 1);
            int top = getPaddingTop() + random.nextInt(height - ballSize + 1);
            spot.set(left, top, left + ballSize, top + ballSize);
            boolean free = true;
            // A candidate is free only if it intersects no rectangle already taken.
            for (Rect taken : tagViews) {
                if (Rect.intersects(taken, spot)) {
                    free = false;
                    break;
                }
            }
            if (free) {
                break;
            }
        }
        // If all 30 candidates overlapped, the last one tried is returned.
        return spot;
    }
}
