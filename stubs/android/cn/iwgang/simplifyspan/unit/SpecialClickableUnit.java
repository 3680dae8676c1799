/* Stand-in for SpecialClickableUnit of SimplifySpan (cn.iwgang.simplifyspan), which no registry
 * here serves: ties a text unit to the TextView that shows it and to the listener its taps go to.
 * Written from the project's callers only. */
package cn.iwgang.simplifyspan.unit;

import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class SpecialClickableUnit {

    private final TextView host;
    private final OnClickableSpanListener listener;

    public SpecialClickableUnit(TextView host, OnClickableSpanListener listener) {
        this.host = host;
        this.listener = listener;
    }

    public TextView getHost() {
        return host;
    }

    public OnClickableSpanListener getListener() {
        return listener;
    }
}
