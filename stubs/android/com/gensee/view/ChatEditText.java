/*
 * Stand-in for the Gensee live-class SDK class com.gensee.view.ChatEditText, which no registry
 * serves: the chat input, into which emotion avatars can be put. An avatar goes in at the cursor
 * as its name, marked so that getRichText can tell it from typed text, and shown as the drawable
 * resource passed with it when that is not 0. getChatText is the plain text (avatars by name);
 * getRichText is HTML, typed text escaped and each avatar as <img src="NAME"/>.
 */
package com.gensee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Annotation;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

public class ChatEditText extends EditText {

    private static final String AVATAR = "avatar";

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getChatText() {
        return getText().toString();
    }

    public String getRichText() {
        Editable text = getText();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int next = text.nextSpanTransition(i, text.length(), Annotation.class);
            Annotation avatar = null;
            for (Annotation a : text.getSpans(i, next, Annotation.class)) {
                if (AVATAR.equals(a.getKey()) && text.getSpanStart(a) == i) {
                    avatar = a;
                }
            }
            if (avatar != null) {
                int end = text.getSpanEnd(avatar);
                sb.append("<img src=\"").append(TextUtils.htmlEncode(avatar.getValue())).append("\"/>");
                i = end;
            } else {
                sb.append(TextUtils.htmlEncode(text.subSequence(i, next).toString()));
                i = next;
            }
        }
        return sb.toString();
    }

    /** Puts the avatar at the cursor, drawn with drawableRes unless that is 0. */
    public void insertAvatar(String name, int drawableRes) {
        Editable text = getText();
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), name);
        int from = Math.min(start, end);
        int to = from + name.length();
        text.setSpan(new Annotation(AVATAR, name), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (drawableRes != 0) {
            Drawable d = getContext().getResources().getDrawable(drawableRes);
            int size = (int) getTextSize();
            d.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(d), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setSelection(to);
    }
}
