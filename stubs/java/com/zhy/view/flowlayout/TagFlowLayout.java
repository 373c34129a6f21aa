/*
 * Stand-in for TagFlowLayout (zhy flowlayout-lib): a FlowLayout filled from a TagAdapter, one view
 * per item with a small margin, whose taps go to the OnTagClickListener with the item position.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item view is added directly, with no checkable wrapper, and the return value of
            // onTagClick is ignored, so no tag is ever selected, unlike the library, which wraps
            // each view and toggles its selection on tap.
            View tag = adapter.getView(this, i, adapter.getItem(i));
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            MarginLayoutParams lp;
            if (params == null) {
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
            } else {
                lp = params instanceof MarginLayoutParams
                        ? (MarginLayoutParams) params : new MarginLayoutParams(params);
            }
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag, lp);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
