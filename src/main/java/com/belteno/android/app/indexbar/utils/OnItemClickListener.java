/*
 * Callback for CommonAdapter rows, giving the parent, the tapped row view, its item and its
 * adapter position.
 */
package com.belteno.android.app.indexbar.utils;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, Object o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
