package com.bigkoo.alertview;

/*
 * Stand-in for AlertView's item click listener: position -1 is the cancel button, 0.. the others.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
