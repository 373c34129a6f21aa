package com.willy.ratingbar;

/*
 * Stand-in for SimpleRatingBar's ScaleRatingBar: the base rating bar (no scale animation).
 */

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
