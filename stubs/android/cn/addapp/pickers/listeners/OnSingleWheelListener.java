/* Stand-in for OnSingleWheelListener of AndroidPicker (cn.addapp.pickers), which no registry here
 * serves: told each item the wheel turns to. Written from the project's callers only. */
package cn.addapp.pickers.listeners;

public interface OnSingleWheelListener {
    void onWheeled(int index, String item);
}
