/* Stand-in for SpanBuilder TextStyle: the typeface styles a segment can take. */
package com.tortenix.spanbuilder;

import android.graphics.Typeface;

public enum TextStyle {
    BOLD(Typeface.BOLD);

    private final int typeface;

    TextStyle(int typeface) {
        this.typeface = typeface;
    }

    public int getTypeface() {
        return typeface;
    }
}
