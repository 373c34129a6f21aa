/*
 * Stand-in for TwinklingRefreshLayout: a FrameLayout around one content view (its child from the
 * layout). Pulling the content down past its top starts a refresh, pulling it up past its end
 * starts a load-more; each shows a spinner, calls the RefreshListenerAdapter, and lasts until
 * finishRefreshing() / finishLoadmore().
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private final int touchSlop;
    private final int triggerDistance;
    private ProgressBar headerSpinner;
    private ProgressBar footerSpinner;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private int state = STATE_IDLE;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.listener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void finishRefreshing() {
        if (state == STATE_REFRESHING) {
            reset();
        }
    }

    public void finishLoadmore() {
        if (state == STATE_LOADING) {
            reset();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addSpinners();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addSpinners();
    }

    private void addSpinners() {
        if (headerSpinner != null) {
            return;
        }
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        headerSpinner = new ProgressBar(getContext());
        headerSpinner.setVisibility(GONE);
        addView(headerSpinner, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footerSpinner = new ProgressBar(getContext());
        footerSpinner.setVisibility(GONE);
        addView(footerSpinner, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerSpinner && child != footerSpinner) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (content == null || state >= STATE_REFRESHING) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            state = STATE_IDLE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev, content)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean startPull(MotionEvent ev, View content) {
        float dy = ev.getY() - downY;
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            state = STATE_PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
            state = STATE_PULL_UP;
        } else {
            return false;
        }
        downY = ev.getY();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (content == null || state >= STATE_REFRESHING) {
            return super.onTouchEvent(ev);
        }
        if (state == STATE_IDLE) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
                return enableRefresh || enableLoadmore;
            }
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !startPull(ev, content)) {
                return super.onTouchEvent(ev);
            }
        }
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (state == STATE_PULL_DOWN && offset >= triggerDistance) {
                    startRefreshing(content);
                } else if (state == STATE_PULL_UP && -offset >= triggerDistance) {
                    startLoadingMore(content);
                } else {
                    reset();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
            default:
                if (state == STATE_PULL_DOWN) {
                    content.setTranslationY(Math.max(0, Math.min(offset, triggerDistance * 2)));
                } else {
                    content.setTranslationY(Math.min(0, Math.max(offset, -triggerDistance * 2)));
                }
                return true;
        }
    }

    private void startRefreshing(View content) {
        state = STATE_REFRESHING;
        content.setTranslationY(triggerDistance);
        headerSpinner.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadingMore(View content) {
        state = STATE_LOADING;
        content.setTranslationY(-triggerDistance);
        footerSpinner.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void reset() {
        state = STATE_IDLE;
        View content = getContentView();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
        if (headerSpinner != null) {
            headerSpinner.setVisibility(GONE);
            footerSpinner.setVisibility(GONE);
        }
    }
}
