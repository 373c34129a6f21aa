package com.sflin.csstextview;

/*
 * Stand-in for CSSTextView (sflin): a TextView that styles each occurrence of a substring of its
 * text with a colour, a size (sp) or a typeface style.
 */

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class CSSTextView extends TextView {

    public CSSTextView(Context context) {
        super(context);
    }

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSSTextView setTextArrColor(String part, int color) {
        return span(part, new ForegroundColorSpan(color), color);
    }

    public CSSTextView setTextArrSize(String part, int sizeSp) {
        return span(part, new AbsoluteSizeSpan(sizeSp, true), sizeSp);
    }

    public CSSTextView setTextArrStyle(String part, int style) {
        return span(part, new StyleSpan(style & 3), style);
    }

    private CSSTextView span(String part, Object first, int value) {
        CharSequence text = getText();
        if (part == null || part.length() == 0 || text == null) {
            return this;
        }
        SpannableString s = new SpannableString(text);
        String plain = text.toString();
        Object span = first;
        for (int i = plain.indexOf(part); i >= 0; i = plain.indexOf(part, i + part.length())) {
            if (span == null) {
                span = copy(first, value);
            }
            s.setSpan(span, i, i + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span = null;
        }
        setText(s);
        return this;
    }

    private static Object copy(Object kind, int value) {
        if (kind instanceof ForegroundColorSpan) {
            return new ForegroundColorSpan(value);
        }
        if (kind instanceof AbsoluteSizeSpan) {
            return new AbsoluteSizeSpan(value, true);
        }
        return new StyleSpan(value & 3);
    }
}
