/*
 * Subclass of PopAlertView adding nothing; only forwards the XML-inflation constructor to it.
 */
package com.belteno.android.app.pop.view;

import android.content.Context;
import android.util.AttributeSet;

public class PopDownView extends PopAlertView{
    public PopDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
