/*
 * Wraps a focusable PopupWindow whose content is a vertical container holding one PopDownView
 * panel; setView, addContentView and addItemAction fill that panel. show places it below an anchor
 * and starts the control view's show animation, while the dismiss animation runs from the dismiss
 * listener, so it plays whether the window closes by an outside touch, an item tap or dismiss().
 * Instances come only from Builder.create, and settings such as the line flag apply only to rows
 * added after they are set.
 */
package com.belteno.android.app.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belteno.android.app.pop.view.PopDownView;
import com.belteno.android.app.pop.viewinterface.PopWindowInterface;

/**
 * Drop-down panel shown under a view. It holds added content views and item rows; a control view
 * (such as an arrow) can play one animation when it opens and another when it closes.
 */
public class PopWindow implements PopWindowInterface {
    private final Activity activity;
    private final LinearLayout container;
    private final PopDownView panel;
    private final PopupWindow popupWindow;
    /**
     * Read as each item is added, so changing it affects only later items.
     */
    private boolean showLine = true;
    private ImageView controlView;
    private Animation showAnim;
    private Animation dismissAnim;

    private PopWindow(Activity activity) {
        this.activity = activity;
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        panel = new PopDownView(activity, null);
        container.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A focusable window with outside touches allowed and a non-null background closes when
        // the user taps outside it; the transparent background keeps the container's padding
        // invisible.
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whatever closed the window.
                if (controlView != null && dismissAnim != null) {
                    controlView.startAnimation(dismissAnim);
                }
            }
        });
    }

    @Override
    public void setIsShowCircleBackground(boolean showCircleBackground) {
        // True leaves the panel's own background alone; false paints it white, and a later call
        // with true does not restore it.
        if (!showCircleBackground) {
            panel.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public void setIsShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    @Override
    public void setPopWindowMargins(int left, int top, int right, int bottom) {
        // The margins are padding on the full-width container, so left and right values narrow the
        // panel inside the popup.
        container.setPadding(left, top, right, bottom);
    }

    @Override
    public void setView(View contentView) {
        // Clears everything in the panel, including items and divider lines added earlier.
        panel.removeAllViews();
        addContentView(contentView);
    }

    @Override
    public void addContentView(View view) {
        panel.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addItemAction(final PopItemAction itemAction) {
        // A divider goes in only when the panel already has a child, so the first row has none:
        // three items give item, line, item, line, item. Content views count as children, so an
        // item after one gets a line above it.
        if (showLine && panel.getChildCount() > 0) {
            View line = new View(activity);
            line.setBackgroundColor(Color.LTGRAY);
            panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView item = new TextView(activity);
        // 14dp converted to pixels for the screen's density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        item.setPadding(padding, padding, padding, padding);
        item.setText(itemAction.getText());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window closes before the action runs; with a null listener the tap only
                // closes it.
                dismiss();
                if (itemAction.getOnClickListener() != null) {
                    itemAction.getOnClickListener().onClick();
                }
            }
        });
        panel.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Call before show for the opening animation to play. With fillAfter true, an arrow turned by
     * the show animation stays turned until the dismiss animation turns it back; loadAnimation
     * throws if either resource is missing.
     */
    public void setControlViewAnim(ImageView controlView, int showAnimRes, int dismissAnimRes, boolean fillAfter) {
        this.controlView = controlView;
        showAnim = AnimationUtils.loadAnimation(activity, showAnimRes);
        dismissAnim = AnimationUtils.loadAnimation(activity, dismissAnimRes);
        showAnim.setFillAfter(fillAfter);
        dismissAnim.setFillAfter(fillAfter);
    }

    public void show(View anchor) {
        // A second show while visible is ignored, so the show animation does not replay.
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAsDropDown(anchor);
        if (controlView != null && showAnim != null) {
            controlView.startAnimation(showAnim);
        }
    }

    public void dismiss() {
        // Closing triggers the listener set in the constructor, which plays the dismiss animation.
        popupWindow.dismiss();
    }

    /**
     * Holds only the activity; each create call builds a new, separate window.
     */
    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public PopWindow create() {
            return new PopWindow(activity);
        }
    }
}
