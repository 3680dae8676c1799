/* Stand-in for CanScrollVerticallyDelegate of Scrollable (ru.noties.scrollable), which no registry
 * here serves: tells ScrollableLayout whether the inner content can still scroll. Written from
 * the project's callers only. */
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    /** direction &lt; 0 asks about scrolling up (towards the top), &gt; 0 about scrolling down. */
    boolean canScrollVertically(int direction);
}
