package com.belteno.android.app.pop;

/**
 * One tappable row of a PopWindow: its text and what a tap does.
 */
public class PopItemAction {
    private final CharSequence text;
    private final OnClickListener onClickListener;

    public PopItemAction(CharSequence text, OnClickListener onClickListener) {
        this.text = text;
        this.onClickListener = onClickListener;
    }

    public CharSequence getText() {
        return text;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
