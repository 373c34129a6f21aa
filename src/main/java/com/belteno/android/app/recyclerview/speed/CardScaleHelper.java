/*
 * Its scroll listener rescales every visible card on each scroll step and records the adapter
 * position of the card nearest the middle once scrolling stops. mCurrentItemPos is both that
 * recorded position and the position scrolled to when the helper is attached.
 */
package com.belteno.android.app.recyclerview.speed;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Makes a horizontal RecyclerView a card gallery: it snaps a card to the middle and shrinks the
 * cards beside it.
 */
public class CardScaleHelper {
    /**
     * Scale of a card whose middle is one card width or more away from the list's middle.
     */
    private static final float MIN_SCALE = 0.9f;
    private int mCurrentItemPos;

    /**
     * Changes the first shown card only if called before attachToRecyclerView, which scrolls to
     * this position.
     */
    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = currentItemPos;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        // LinearSnapHelper throws IllegalStateException when a fling listener is already set, so a
        // list that already has one keeps it and gets no second snap helper.
        if (recyclerView.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scaleCards(rv);
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View center = centerChild(rv);
                    if (center != null) {
                        // Stored so a later attach starts at the card that was centred when
                        // scrolling last stopped.
                        mCurrentItemPos = rv.getChildAdapterPosition(center);
                    }
                }
            }
        });
        recyclerView.scrollToPosition(mCurrentItemPos);
        // Posting waits for layout; before it the list has no width and no children to scale.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scaleCards(recyclerView);
            }
        });
    }

    private static void scaleCards(RecyclerView rv) {
        float middle = rv.getWidth() / 2f;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            float childMiddle = (child.getLeft() + child.getRight()) / 2f;
            // Example: card width 300 with its middle 150 px off centre gives offset 0.5 and scale
            // 1 - 0.1 * 0.5 = 0.95; max(1, width) avoids dividing by zero for a zero-width child.
            float offset = Math.min(1f, Math.abs(childMiddle - middle) / Math.max(1f, child.getWidth()));
            float scale = 1f - (1f - MIN_SCALE) * offset;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    private static View centerChild(RecyclerView rv) {
        float middle = rv.getWidth() / 2f;
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - middle);
            // The strict comparison keeps the earlier child on a tie; with no children the method
            // returns null.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}
