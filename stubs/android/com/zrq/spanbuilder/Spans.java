/* Stand-in for Spans of SpanBuilder (com.zrq.spanbuilder), which no registry here serves: styled
 * text built piece by piece. Each text() appends a piece; text(s, size, color) gives it a size (dp)
 * and colour, and size() and deleteLine() restyle the piece appended last. Spans is the finished
 * Spannable; toString() gives the plain text. Written from the project's callers only. */
package com.zrq.spanbuilder;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

public class Spans extends SpannableString {

    private Spans(CharSequence source) {
        super(source);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int lastStart;

        public Builder text(String piece) {
            lastStart = text.length();
            text.append(piece == null ? "" : piece);
            return this;
        }

        public Builder text(String piece, int size, int color) {
            text(piece);
            size(size);
            return span(new ForegroundColorSpan(color));
        }

        public Builder size(int size) {
            return span(new AbsoluteSizeSpan(size, true));
        }

        public Builder deleteLine() {
            return span(new StrikethroughSpan());
        }

        private Builder span(Object span) {
            if (text.length() > lastStart) {
                text.setSpan(span, lastStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public Spans build() {
            return new Spans(text);
        }
    }
}
