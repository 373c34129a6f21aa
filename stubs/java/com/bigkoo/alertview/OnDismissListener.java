package com.bigkoo.alertview;

/*
 * Stand-in for AlertView's dismiss listener.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
