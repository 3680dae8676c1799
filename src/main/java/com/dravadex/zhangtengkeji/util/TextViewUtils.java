package com.dravadex.zhangtengkeji.util;

import android.widget.TextView;

/**
 * TextView helpers.
 */
public class TextViewUtils {

    /** Sets the text, "" for null; does nothing without a view. */
    public static void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : text);
    }
}
