/*
 * Stand-in for StatusLayoutManager's OnStatusChildClickListener: taps on the empty, error and
 * custom status layouts.
 */
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public interface OnStatusChildClickListener {

    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
