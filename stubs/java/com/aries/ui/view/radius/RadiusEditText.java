package com.aries.ui.view.radius;

/*
 * Stand-in for UIWidget's RadiusEditText: a EditText whose background colour, stroke and corner radius
 * are kept by its delegate.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.aries.ui.view.radius.delegate.RadiusTextViewDelegate;

public class RadiusEditText extends EditText {
    private final RadiusTextViewDelegate delegate;

    public RadiusEditText(Context context) {
        this(context, null);
    }

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusTextViewDelegate(this);
    }

    public RadiusTextViewDelegate getDelegate() {
        return delegate;
    }
}
