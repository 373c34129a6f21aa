/*
 * Forwards every scroll change to one listener, if set. The super call runs first, so the view's
 * own scroll handling is done before the listener hears about it.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports each scroll to its listener.
 */
public class ObservableNestScrollView extends NestedScrollView {
    private OnObservableScrollViewListener listener;

    public ObservableNestScrollView(Context context) {
        super(context);
    }

    public ObservableNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Passes the new and old positions as given, horizontal then vertical, whereas
            // ObservableWebView passes differences.
            listener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    public interface OnObservableScrollViewListener {
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}
