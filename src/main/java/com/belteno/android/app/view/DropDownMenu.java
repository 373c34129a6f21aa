/*
 * The constructor builds the frame: a 44 dp white tab bar on top and a FrameLayout below it.
 * setDropDownMenu must then be called to fill them; it stacks the content view, the mask and the
 * popup container in that order, so the popup draws over the mask and the mask over the content.
 * Tab taps go through switchMenu, which shows only the chosen popup and colours its tab.
 */
package com.belteno.android.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of filter tabs above a content view. A tap on a tab drops its menu view over the content
 * behind a dimmed mask; a second tap, a tap on the mask or closeMenu folds it. setTabText retitles
 * the tab whose menu is open.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final View mask;
    private final FrameLayout popupContainer;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> popupViews = new ArrayList<>();
    private final int selectedColor = Color.parseColor("#FF6A00");
    private final int normalColor = Color.parseColor("#333333");
    /**
     * -1 means folded; switchMenu and closeMenu keep it at -1 or at the index of the open tab.
     */
    private int currentTab = -1;
    /**
     * Starts at 0, so before any tab is opened setTabText retitles the first tab. closeMenu leaves
     * it unchanged.
     */
    private int lastTab;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 44 dp in pixels for this screen; at density 2.0 that is 88.
        int tabHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask = new View(context);
        mask.setBackgroundColor(Color.parseColor("#88000000"));
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // The mask and popupContainer are made here but join the view tree only in
        // setDropDownMenu.
        popupContainer = new FrameLayout(context);
        popupContainer.setVisibility(GONE);
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Clears earlier tabs and views, so the method can be called again with a new set.
        tabBar.removeAllViews();
        tabs.clear();
        container.removeAllViews();
        popupContainer.removeAllViews();
        this.popupViews.clear();
        for (int i = 0; i < tabTexts.size(); i++) {
            // Copied to a final local so that each listener keeps its own tab index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(normalColor);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            // Width 0 with weight 1 splits the bar evenly: with three tabs each takes a third.
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        container.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Added last so it draws above the mask. WRAP_CONTENT gives the menu only its own height,
        // and the dimmed mask stays visible below it.
        container.addView(popupContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        for (View popup : popupViews) {
            // A view can have only one parent, so any earlier parent is detached first; otherwise
            // addView throws IllegalStateException.
            if (popup.getParent() != null) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popupContainer.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            this.popupViews.add(popup);
        }
    }

    private void switchMenu(int index) {
        // A tap on the open tab folds the menu instead of reopening it.
        if (index == currentTab) {
            closeMenu();
            return;
        }
        // Popups are matched to tabs by index, so popupViews must follow the order of tabTexts. A
        // tab with no popup at its index opens an empty container over the mask.
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == index ? selectedColor : normalColor);
        }
        currentTab = index;
        lastTab = index;
        mask.setVisibility(VISIBLE);
        popupContainer.setVisibility(VISIBLE);
    }

    /**
     * Retitles the tab whose menu is open, or the last one opened when none is.
     */
    public void setTabText(String text) {
        int index = currentTab >= 0 ? currentTab : lastTab;
        // The index is never negative here; the size check covers a later setDropDownMenu call
        // that brought fewer tabs.
        if (index < tabs.size()) {
            tabs.get(index).setText(text);
        }
    }

    public void closeMenu() {
        // The range check covers a call made before any tab exists or after the tabs were
        // replaced.
        if (currentTab >= 0 && currentTab < tabs.size()) {
            tabs.get(currentTab).setTextColor(normalColor);
        }
        currentTab = -1;
        popupContainer.setVisibility(GONE);
        mask.setVisibility(GONE);
    }
}
