/* Stand-in for OnFlingOverListener of Scrollable (ru.noties.scrollable), which no registry here
 * serves: receives what is left of a fling once the layout has scrolled as far as it goes.
 * Written from the project's callers only. */
package ru.noties.scrollable;

public interface OnFlingOverListener {
    void onFlingOver(int y, long duration);
}
