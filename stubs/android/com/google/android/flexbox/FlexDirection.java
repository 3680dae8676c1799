/* Stand-in for FlexDirection of Flexbox (com.google.android.flexbox), whose support-library build
 * no registry here serves: the direction constants. Written from the project's callers only. */
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
