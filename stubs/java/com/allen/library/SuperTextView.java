/*
 * Builds its row from plain views in code: an icon, then left, centre and right columns of three
 * lines each, with the centre column taking the spare width. A line shows only while it holds
 * non-empty text.
 */
package com.allen.library;

/*
 * Stand-in for SuperTextView (lygttpod): a row with a left icon and left, center and right
 * text columns, each with a top, middle and bottom line. Reads the left and right labels from the
 * library's layout attributes sLeftTextString and sRightTextString.
 */

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    private ImageView leftIcon;
    private TextView leftTop, left, leftBottom;
    private TextView centerTop, center, centerBottom;
    private TextView rightTop, right, rightBottom;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        setPadding(pad, pad / 2, pad, pad / 2);
        leftIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        LayoutParams iconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLp.rightMargin = dp(8);
        addView(leftIcon, iconLp);
        LinearLayout leftCol = column(Gravity.START);
        leftTop = line(leftCol, 12);
        left = line(leftCol, 15);
        leftBottom = line(leftCol, 12);
        LinearLayout centerCol = column(Gravity.CENTER_HORIZONTAL);
        centerTop = line(centerCol, 12);
        center = line(centerCol, 15);
        centerBottom = line(centerCol, 12);
        LinearLayout rightCol = column(Gravity.END);
        rightTop = line(rightCol, 12);
        right = line(rightCol, 15);
        rightBottom = line(rightCol, 12);
        addView(leftCol, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(centerCol, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightCol, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Any other attribute set on this view in a layout has no effect in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        setLeftString(a.getString(R.styleable.SuperTextView_sLeftTextString));
        setRightString(a.getString(R.styleable.SuperTextView_sRightTextString));
        a.recycle();
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private LinearLayout column(int gravity) {
        LinearLayout col = new LinearLayout(getContext());
        col.setOrientation(VERTICAL);
        col.setGravity(gravity | Gravity.CENTER_VERTICAL);
        return col;
    }

    private TextView line(LinearLayout col, int sp) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setVisibility(GONE);
        col.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private SuperTextView put(TextView tv, CharSequence text) {
        tv.setText(text);
        tv.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setLeftIcon(android.graphics.drawable.Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        leftIcon.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence s) {
        return put(leftTop, s);
    }

    public SuperTextView setLeftString(CharSequence s) {
        return put(left, s);
    }

    public SuperTextView setLeftBottomString(CharSequence s) {
        return put(leftBottom, s);
    }

    public SuperTextView setCenterTopString(CharSequence s) {
        return put(centerTop, s);
    }

    public SuperTextView setCenterString(CharSequence s) {
        return put(center, s);
    }

    public SuperTextView setCenterBottomString(CharSequence s) {
        return put(centerBottom, s);
    }

    public SuperTextView setRightTopString(CharSequence s) {
        return put(rightTop, s);
    }

    public SuperTextView setRightString(CharSequence s) {
        return put(right, s);
    }

    public SuperTextView setRightBottomString(CharSequence s) {
        return put(rightBottom, s);
    }

    public String getRightString() {
        return right.getText().toString();
    }

    /**
     * Shows the middle right line even while it is empty, so that a caller can fill it directly.
     */
    public TextView getRightTextView() {
        right.setVisibility(VISIBLE);
        return right;
    }

    public SuperTextView setLeftTextIsBold(boolean bold) {
        left.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    public SuperTextView setRightTvClickListener(final OnRightTvClickListener listener) {
        right.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }
}
