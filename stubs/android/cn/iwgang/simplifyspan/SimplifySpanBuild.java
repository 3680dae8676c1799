/* Stand-in for SimplifySpanBuild of SimplifySpan (cn.iwgang.simplifyspan), which no registry here
 * serves: appends plain text and styled units to a SpannableStringBuilder (colour, size in sp,
 * bold, clickable with the host TextView made to pass taps to links). build() may be called again
 * after more appends and returns all the text so far. Written from the project's callers only. */
package cn.iwgang.simplifyspan;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class SimplifySpanBuild {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild(String text) {
        append(text);
    }

    public SimplifySpanBuild append(String text) {
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        final String text = unit.getText() == null ? "" : unit.getText();
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        if (start == end) {
            return this;
        }
        final Integer color = unit.getTextColor();
        if (color != null) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.getTextSize() > 0) {
            builder.setSpan(new AbsoluteSizeSpan(Math.round(unit.getTextSize()), true), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.isBold()) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        final SpecialClickableUnit clickableUnit = unit.getClickableUnit();
        if (clickableUnit != null) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (clickableUnit.getListener() != null) {
                        clickableUnit.getListener().onClick(clickableUnit.getHost(), text);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (color != null) {
                        ds.setColor(color);
                    }
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView host = clickableUnit.getHost();
            if (host != null && !(host.getMovementMethod() instanceof LinkMovementMethod)) {
                host.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return new SpannableStringBuilder(builder);
    }
}
