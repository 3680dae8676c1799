/* Stand-in for JustifyContent of Flexbox (com.google.android.flexbox), whose support-library build
 * no registry here serves: the justification constants. Written from the project's callers only. */
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
