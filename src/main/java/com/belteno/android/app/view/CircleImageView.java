package com.belteno.android.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circular ImageView of customView under the name the older screens use.
 */
public class CircleImageView extends com.belteno.android.app.customView.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
