/*
 * Keeps ad pages turning with a main-thread Runnable that reposts itself every 3 s and moves the
 * pager one page on, wrapping at the end. setImageResources must run first: it fills the shared
 * infos list that the adapter, the dots and the Runnable all read, sets a new adapter and starts
 * the Runnable. Attaching to and detaching from a window restart and stop it, and each page change
 * repaints the dots.
 */
package com.belteno.android.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belteno.android.app.bean.ADInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that pages through ad pictures on its own every few seconds. The listener loads each
 * picture and gets the taps; setShow shows or hides the page dots.
 */
public class ImageCycleView extends LinearLayout {
    private static final long CYCLE_DELAY = 3000;

    private final ViewPager pager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ADInfo> infos = new ArrayList<>();
    private ImageCycleViewListener listener;

    /**
     * Reposts itself even with zero or one page, so the loop keeps running until it is removed;
     * with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
     */
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (infos.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % infos.size(), true);
            }
            handler.postDelayed(this, CYCLE_DELAY);
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        pager = new ViewPager(context);
        frame.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        indicatorParams.bottomMargin = dp(8);
        frame.addView(indicators, indicatorParams);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Repaints the dots on every page change, whether it comes from the Runnable or from a
        // swipe.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    /**
     * Converts dp to pixels for this screen and drops the fraction: at density 2.75, 3 dp gives
     * 8.25, which is kept as 8.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setShow(boolean show) {
        indicators.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the pages; an empty list
     * gives no dots and no pages.
     */
    public void setImageResources(ArrayList<ADInfo> infoList, ImageCycleViewListener listener) {
        this.listener = listener;
        infos.clear();
        infos.addAll(infoList);
        indicators.removeAllViews();
        for (int i = 0; i < infos.size(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            indicators.addView(dot, params);
        }
        pager.setAdapter(new CycleAdapter());
        updateIndicators(0);
        // Removing before posting keeps repeated calls from stacking loops, which would turn the
        // pages several times per delay.
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, CYCLE_DELAY);
    }

    /**
     * Builds a fresh oval for each dot and highlights the one at position in white; a position
     * past the last dot highlights none.
     */
    private void updateIndicators(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicators.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after a detach has removed it; before any pictures are set there is
        // nothing to turn.
        if (!infos.isEmpty()) {
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, CYCLE_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the Runnable would keep reposting itself on the main looper after the view
        // leaves its window.
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private class CycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison matches each page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets a new ImageView, and the listener loads the picture into it, so with
            // no listener set the page stays blank. Clicks read the listener field at the moment
            // of the click.
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final ADInfo info = infos.get(position);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(info, position, v);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.displayImage(info.getPic(), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(ADInfo info, int position, View imageView);
    }
}
