/*
 * Stand-in for blankj utilcode's SpanUtils (com.blankj.utilcode.util.SpanUtils), which no
 * registry here serves except as an AndroidX build. Builds styled text piece by piece: each
 * setter styles the piece appended just before it; create() returns the whole text.
 */
package com.blankj.utilcode.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public final class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence pending;
    private final List<Object> pendingSpans = new ArrayList<>();

    public SpanUtils() {
    }

    public SpanUtils append(CharSequence text) {
        flush();
        pending = text == null ? "" : text;
        return this;
    }

    public SpanUtils appendLine() {
        return append("\n");
    }

    /** A blank gap of the given width in pixels. */
    public SpanUtils appendSpace(int size) {
        append(" ");
        pendingSpans.add(new SpaceSpan(size));
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        pendingSpans.add(new ForegroundColorSpan(color));
        return this;
    }

    /** Text size in pixels. */
    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    /** Text size in dp when isDp, else in pixels. */
    public SpanUtils setFontSize(int size, boolean isDp) {
        pendingSpans.add(new AbsoluteSizeSpan(size, isDp));
        return this;
    }

    public SpanUtils setBold() {
        pendingSpans.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public SpanUtils setStrikethrough() {
        pendingSpans.add(new StrikethroughSpan());
        return this;
    }

    public SpanUtils setAlign(Layout.Alignment align) {
        pendingSpans.add(new AlignmentSpan.Standard(align));
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        return builder;
    }

    private void flush() {
        if (pending == null) {
            pendingSpans.clear();
            return;
        }
        int start = builder.length();
        builder.append(pending);
        int end = builder.length();
        for (Object span : pendingSpans) {
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        pending = null;
        pendingSpans.clear();
    }

    /** Takes up a fixed width and draws nothing. */
    private static final class SpaceSpan extends ReplacementSpan {
        private final int width;

        SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
        }
    }
}
