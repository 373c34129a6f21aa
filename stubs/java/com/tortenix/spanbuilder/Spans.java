/* Stand-in for SpanBuilder Spans: a SpannableStringBuilder built segment by segment; size, colour,
   style, strike-through and alignment calls apply to the segment last added with text(). */
package com.tortenix.spanbuilder;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

public class Spans extends SpannableStringBuilder {

    public Spans() {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private final Spans spans = new Spans();
        private int start;

        public Builder text(CharSequence text) {
            start = spans.length();
            if (text != null) {
                spans.append(text);
            }
            return this;
        }

        public Builder text(CharSequence text, int size, int color) {
            return text(text).size(size).color(color);
        }

        public Builder size(int dp) {
            return span(new AbsoluteSizeSpan(dp, true));
        }

        public Builder color(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder style(TextStyle style) {
            return span(new StyleSpan(style.getTypeface()));
        }

        public Builder deleteLine() {
            return span(new StrikethroughSpan());
        }

        public Builder alignment(Layout.Alignment alignment) {
            return span(new AlignmentSpan.Standard(alignment));
        }

        public Spans build() {
            return spans;
        }

        private Builder span(Object what) {
            if (spans.length() > start) {
                spans.setSpan(what, start, spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }
    }
}
