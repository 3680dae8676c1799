/* Stand-in for OnClickableSpanListener of SimplifySpan (cn.iwgang.simplifyspan), which no registry
 * here serves. Written from the project's callers only. */
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

public interface OnClickableSpanListener {
    void onClick(TextView tv, String clickText);
}
