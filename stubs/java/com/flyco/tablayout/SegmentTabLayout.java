package com.flyco.tablayout;

/*
 * Stand-in for FlycoTabLayout's SegmentTabLayout: a row of segments from the given titles; the
 * tapped segment is marked and reported.
 */

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    private OnTabSelectListener listener;
    private int current;
    private int selectedColor = Color.WHITE;
    private int selectedBg = Color.parseColor("#FF222222");
    private int unselectedColor = Color.parseColor("#FF222222");

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes that style the library's segments are not read here, so colours stay at
     * the fixed values above, and there is no rounded frame or sliding indicator.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != current) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (current >= titles.length) {
            current = 0;
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == current ? selectedColor : unselectedColor);
            tab.setBackgroundColor(i == current ? selectedBg : Color.TRANSPARENT);
        }
    }

    public void setCurrentTab(int position) {
        current = position;
        updateTabs();
    }

    public int getCurrentTab() {
        return current;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
