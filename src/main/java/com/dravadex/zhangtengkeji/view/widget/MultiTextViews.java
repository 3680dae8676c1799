/*
 * Fills a horizontal row with one grey 12sp single-line label per string, dropping the old labels
 * each time setList runs; labels are 8dp apart.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;

import java.util.List;

/**
 * Shows short texts (teacher names) side by side in one row, each a small grey label.
 */
public class MultiTextViews extends LinearLayout {

    /**
     * Converted from dp once, after super has set the context.
     */
    private final int pxTextMargin = DensityUtil.dip2px(getContext(), 8);

    public MultiTextViews(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MultiTextViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the labels with one per text, in list order; a null list clears the row.
     */
    public void setList(List<String> list) {
        // Removes every child, including any declared in XML.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (String text : list) {
            TextView textView = new TextView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Right margin only, so the last label also has 8dp after it.
            lp.setMargins(0, 0, pxTextMargin, 0);
            textView.setLayoutParams(lp);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            // The ellipsis only shows once the row is too narrow to fit every label.
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_five));
            textView.setText(text);
            addView(textView);
        }
    }
}
