package com.dravadex.zhangtengkeji.util;

import android.content.Context;
import android.widget.EditText;

/**
 * String helpers.
 */
public class StringUtils {

    /** The text typed into the field without leading and trailing blanks; "" for an empty field. */
    public static String getEditTextText(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    /** The string resource, formatted with args when there are any. */
    public static String getStringByKey(Context context, int resId, Object... args) {
        if (args == null || args.length == 0) {
            return context.getString(resId);
        }
        return context.getString(resId, args);
    }
}
