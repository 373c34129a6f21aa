/*
 * Stand-in for StatusLayoutManager: swaps a content view, in its parent and with its layout
 * params, for a loading, empty or error layout and back. Layouts given by id are inflated from
 * the app; those not given are plain views built here. A tap on the empty or error layout goes
 * to the OnStatusChildClickListener.
 */
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StatusLayoutManager {

    private final View contentLayout;
    private final Context context;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;
    private final int emptyLayoutId;
    private final int errorLayoutId;
    private final Integer backgroundColor;
    /**
     * Only taps on the empty and error layouts reach this listener; there is no custom layout
     * here, so onCustomerChildClick is never called, unlike the library's showCustomLayout.
     */
    private final OnStatusChildClickListener listener;
    private View currentLayout;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.context = contentLayout.getContext();
        this.loadingLayout = builder.loadingLayout;
        this.emptyLayout = builder.emptyLayout;
        this.emptyLayoutId = builder.emptyLayoutId;
        this.errorLayoutId = builder.errorLayoutId;
        this.backgroundColor = builder.backgroundColor;
        this.listener = builder.listener;
        this.currentLayout = contentLayout;
    }

    public void showSuccessLayout() {
        show(contentLayout);
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            FrameLayout frame = new FrameLayout(context);
            frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingLayout = frame;
        }
        show(prepare(loadingLayout));
    }

    public void showEmptyLayout() {
        show(getEmptyLayout());
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = errorLayoutId != 0 ? inflate(errorLayoutId) : textLayout("加载失败，点击重试");
            // The tap listener goes on the whole error layout here, while the library binds it to
            // a clickable child inside the layout, chosen by view id.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onErrorChildClick(v);
                    }
                }
            });
        }
        show(prepare(errorLayout));
    }

    public View getEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = emptyLayoutId != 0 ? inflate(emptyLayoutId) : textLayout("暂无数据");
        }
        if (!emptyLayout.hasOnClickListeners()) {
            // As with the error layout, the whole empty layout takes the tap here rather than a
            // child chosen by id as in the library.
            emptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEmptyChildClick(v);
                    }
                }
            });
        }
        return prepare(emptyLayout);
    }

    private View inflate(@LayoutRes int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    private View textLayout(String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private View prepare(View layout) {
        if (backgroundColor != null && layout.getBackground() == null) {
            layout.setBackgroundColor(backgroundColor);
        }
        return layout;
    }

    private void show(View layout) {
        if (layout == currentLayout) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        ViewGroup.LayoutParams params = currentLayout.getLayoutParams();
        parent.removeViewAt(index);
        ViewGroup oldParent = (ViewGroup) layout.getParent();
        if (oldParent != null) {
            oldParent.removeView(layout);
        }
        parent.addView(layout, index, params);
        currentLayout = layout;
    }

    public static final class Builder {

        private final View contentLayout;
        private View loadingLayout;
        private View emptyLayout;
        private int emptyLayoutId;
        private int errorLayoutId;
        private Integer backgroundColor;
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setLoadingLayout(View loadingLayout) {
            this.loadingLayout = loadingLayout;
            return this;
        }

        public Builder setEmptyLayout(@LayoutRes int emptyLayoutResId) {
            this.emptyLayoutId = emptyLayoutResId;
            return this;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public Builder setErrorLayout(@LayoutRes int errorLayoutResId) {
            this.errorLayoutId = errorLayoutResId;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
