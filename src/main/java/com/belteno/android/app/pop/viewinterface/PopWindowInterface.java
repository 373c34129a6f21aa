/*
 * Declares what a pop-up window can be configured with (circle background, divider lines, margins,
 * content views, item actions) and callbacks that receive the window itself when showing or
 * dismissing starts.
 */
package com.belteno.android.app.pop.viewinterface;

import android.view.View;

import com.belteno.android.app.pop.PopItemAction;

public interface PopWindowInterface {
    void setIsShowCircleBackground(boolean showCircleBackground);

    void setIsShowLine(boolean showLine);

    void setPopWindowMargins(int left, int top, int right, int bottom);

    void setView(View contentView);

    void addContentView(View view);

    void addItemAction(PopItemAction addItemAction);

    public interface OnStartShowListener {
        void onStartShow(PopWindowInterface v);
    }

    public interface OnStartDismissListener {
        void onStartDismiss(PopWindowInterface v);
    }
}
