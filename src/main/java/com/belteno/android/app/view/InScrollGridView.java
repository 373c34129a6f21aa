package com.belteno.android.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-height GridView of customView under the name the older screens use.
 */
public class InScrollGridView extends com.belteno.android.app.customView.InScrollGridView {
    public InScrollGridView(Context context) {
        super(context);
    }

    public InScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
