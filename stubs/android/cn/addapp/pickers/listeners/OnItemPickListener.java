/* Stand-in for OnItemPickListener of AndroidPicker (cn.addapp.pickers), which no registry here
 * serves: told the item chosen when the user confirms. Written from the project's callers only. */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
