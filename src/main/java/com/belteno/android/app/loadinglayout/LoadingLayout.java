/*
 * Each state page is built in code the first time it is asked for and added as a full-size child,
 * so the layout holds the content plus at most four pages. show makes one child VISIBLE and all
 * the others GONE. The content comes from wrap, which takes the target's place in its parent, or
 * from the first child when inflated from XML. The buttons and the error page all go through
 * retryForwarder, so a listener set later still applies to pages built earlier.
 */
package com.belteno.android.app.loadinglayout;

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

import com.belteno.android.app.R;

/**
 * State layout around one content view: shows either the content or an empty, error,
 * not-logged-in or VIP not-logged-in page in its place. The retry listener gets clicks on the
 * error page and on the login (R.id.login) and register (R.id.register) buttons.
 */
public class LoadingLayout extends FrameLayout {
    private static final int PADDING_DP = 20;

    private View contentView;
    private View errorPage;
    private View notLoginPage;
    private View vipNotLoginPage;
    private LinearLayout emptyPage;
    private TextView emptyText;
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts a LoadingLayout in the place of target within target's parent, with target as its
     * content.
     */
    public static LoadingLayout wrap(View target) {
        LoadingLayout layout = new LoadingLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            // The layout takes the target's index and LayoutParams, so the parent lays it out
            // where the target was. The target's params are then replaced by MATCH_PARENT ones
            // inside the layout.
            parent.addView(layout, index, params);
        } else if (params != null) {
            // With no parent, the target's params move to the layout so it can be added somewhere
            // later.
            layout.setLayoutParams(params);
        }
        layout.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.contentView = target;
        return layout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies only after XML inflation: the first child becomes the content, so the content
        // view must come first in the XML.
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public void setRetryListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    public void setEmptyText(String text) {
        // Builds the empty page if needed so emptyText exists; it does not show the page.
        emptyPage();
        emptyText.setText(text);
    }

    public void showContent() {
        // With no content view this is show(null), which hides every child.
        show(contentView);
    }

    public void showEmpty() {
        show(emptyPage());
    }

    public void showError() {
        if (errorPage == null) {
            LinearLayout page = page();
            page.addView(text("加载失败，点击重试"));
            // The whole error page is the retry target.
            page.setOnClickListener(retryForwarder);
            errorPage = page;
        }
        show(errorPage);
    }

    public void showNotLogin() {
        if (notLoginPage == null) {
            LinearLayout page = page();
            page.addView(text("您还未登录"));
            page.addView(button("去登录", R.id.login));
            notLoginPage = page;
        }
        show(notLoginPage);
    }

    public void showVipNotLogin() {
        if (vipNotLoginPage == null) {
            LinearLayout page = page();
            page.addView(text("登录后查看会员权益"));
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.addView(button("登录", R.id.login));
            buttons.addView(button("注册", R.id.register));
            page.addView(buttons);
            vipNotLoginPage = page;
        }
        show(vipNotLoginPage);
    }

    /**
     * Reads retryListener at click time, so setRetryListener works whether it is called before or
     * after the pages are built.
     */
    private final OnClickListener retryForwarder = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        }
    };

    private void show(View page) {
        // Every child except page is hidden, so pages built earlier never overlap the one shown.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == page ? VISIBLE : GONE);
        }
    }

    private LinearLayout emptyPage() {
        if (emptyPage == null) {
            emptyPage = page();
            emptyText = text("暂无数据");
            emptyPage.addView(emptyText);
        }
        return emptyPage;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private LinearLayout page() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        page.setClickable(true);
        // Starts GONE, so building a page never shows it; only show changes visibility.
        page.setVisibility(GONE);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    private TextView text(String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        // 20dp on every side, e.g. 60 px at density 3.
        view.setPadding(dp(PADDING_DP), dp(PADDING_DP), dp(PADDING_DP), dp(PADDING_DP));
        return view;
    }

    private TextView button(String value, int id) {
        TextView view = new TextView(getContext());
        // Both login pages use R.id.login, so the retry listener tells login from register by
        // v.getId(), not by page.
        view.setId(id);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#FF6A00"));
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(PADDING_DP), dp(8), dp(PADDING_DP), dp(8));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(8), 0, dp(8), 0);
        view.setLayoutParams(params);
        // Buttons forward to the same retry listener as the error page.
        view.setOnClickListener(retryForwarder);
        return view;
    }
}
