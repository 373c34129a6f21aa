/*
 * Shows a looping loading indicator. Every constructor inflates the loading layout into this
 * LinearLayout and starts the frame animation on its image at once, so the animation runs from the
 * moment the view is created.
 */
package com.belteno.android.app.loadinglayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belteno.android.app.R;

public class LoadingView extends LinearLayout {

    private Context mContext;
    private ImageView img;
    private AnimationDrawable animationDrawable;

    public LoadingView(Context context) {
        super(context);
        mContext = context;
        setupView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setupView();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setupView();
    }

    private void setupView() {
        View.inflate(mContext, R.layout.loading, this);
        // The image is found among the children just inflated, because inflate attached them to
        // this view.
        img = (ImageView) findViewById(R.id.loading_view);
        img.setImageResource(R.drawable.anim_pull_refreshing);
        // The cast holds only if anim_pull_refreshing is a frame-animation drawable; any other
        // drawable type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) img.getDrawable();
        animationDrawable.start();
    }
}
