package com.github.florent37.fiftyshadesof;

/*
 * Stand-in for FiftyShadesOf: while started, the views with the given ids (looked up in the
 * activity) pulse as grey placeholders; stop() gives them back their look.
 */

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FiftyShadesOf {
    private final Context context;
    private final List<View> views = new ArrayList<>();
    private final List<Drawable> backgrounds = new ArrayList<>();
    private ValueAnimator animator;

    private FiftyShadesOf(Context context) {
        this.context = context;
    }

    public static FiftyShadesOf with(Context context) {
        return new FiftyShadesOf(context);
    }

    public FiftyShadesOf on(int... ids) {
        if (context instanceof Activity) {
            for (int id : ids) {
                View v = ((Activity) context).findViewById(id);
                if (v != null) {
                    views.add(v);
                }
            }
        }
        return this;
    }

    public FiftyShadesOf on(View... list) {
        for (View v : list) {
            if (v != null) {
                views.add(v);
            }
        }
        return this;
    }

    public FiftyShadesOf start() {
        stop();
        backgrounds.clear();
        for (View v : views) {
            backgrounds.add(v.getBackground());
        }
        animator = ValueAnimator.ofInt(0xDD, 0xF2);
        animator.setDuration(700);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int g = (Integer) animation.getAnimatedValue();
                for (View v : views) {
                    v.setBackgroundColor(Color.rgb(g, g, g));
                }
            }
        });
        animator.start();
        return this;
    }

    public FiftyShadesOf stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            for (int i = 0; i < views.size() && i < backgrounds.size(); i++) {
                views.get(i).setBackground(backgrounds.get(i));
            }
        }
        return this;
    }
}
