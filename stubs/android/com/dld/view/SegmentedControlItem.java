/* Stand-in for SegmentedControlItem of SegmentedControlView (com.dld.view), which no registry here
 * serves: one segment's title. Written from the project's callers only. */
package com.dld.view;

public class SegmentedControlItem {

    private final String name;

    public SegmentedControlItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
