/* Stand-in for LineConfig of AndroidPicker (cn.addapp.pickers), which no registry here serves: the
 * look of the lines around the selected row, given as the share of the width they leave free at
 * each end. Written from the project's callers only. */
package cn.addapp.pickers.common;

public class LineConfig {

    private final float ratio;

    public LineConfig(float ratio) {
        this.ratio = ratio;
    }
}
