/*
 * Installs its own long-click listener at construction, which asks the WebView what lies under the
 * touch. For an image, or an image inside a link, it passes the hit's extra string to the callback
 * and consumes the long press; with no callback, no hit result or any other hit type it returns
 * false, so default long-press handling runs.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * WebView that hands the address of a long-pressed image to its LongClickCallBack.
 */
public class ClickLongZxingWebView extends WebView {
    /**
     * Null until setmCallBack is called; only one callback is held at a time.
     */
    private LongClickCallBack mCallBack;

    public ClickLongZxingWebView(Context context) {
        this(context, null);
    }

    public ClickLongZxingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HitTestResult result = getHitTestResult();
                if (mCallBack == null || result == null) {
                    return false;
                }
                int type = result.getType();
                if (type == HitTestResult.IMAGE_TYPE || type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    mCallBack.onLongClickCallBack(result.getExtra());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sets or replaces the single callback; passing null hands image long presses back to default
     * handling.
     */
    public void setmCallBack(LongClickCallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface LongClickCallBack {
        void onLongClickCallBack(String imgUrl);
    }
}
