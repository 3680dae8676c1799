/* Stand-in for SinglePicker of AndroidPicker (cn.addapp.pickers), which no registry here serves: a
 * dialog at the bottom (or the gravity set) with Cancel and OK above a single wheel of the items.
 * Turning the wheel reports each item to the OnSingleWheelListener; OK closes it and reports the
 * item chosen to the OnItemPickListener; Cancel closes it. Written from the project's callers only. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> {

    protected final Activity activity;
    private final List<T> items;
    private int selectedIndex;
    /**
     * In this stub lineConfig and offset are only stored and never read, so the divider look and
     * the rows around the selection are the NumberPicker's own, while the picker library applies
     * both to the wheel it draws.
     */
    private LineConfig lineConfig;
    private OnSingleWheelListener onSingleWheelListener;
    private OnItemPickListener<T> onItemPickListener;
    private int offset = 1;
    private int gravity = Gravity.BOTTOM;
    private boolean wheelModeEnable = true;
    private boolean lineVisible = true;
    private int selectedTextColor = Color.BLACK;
    private boolean canLinkage;
    private boolean canLoop = true;
    private Dialog dialog;
    private LinearLayout rootView;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public void setLineConfig(LineConfig config) {
        lineConfig = config;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener listener) {
        onSingleWheelListener = listener;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    /** Rows shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWheelModeEnable(boolean enable) {
        wheelModeEnable = enable;
    }

    public void setLineVisible(boolean visible) {
        lineVisible = visible;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    /** A single wheel has nothing to link; kept as set. */
    public void setCanLinkage(boolean canLinkage) {
        this.canLinkage = canLinkage;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** The content of the dialog, made on the first show(). */
    public View getRootView() {
        return rootView;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            rootView = makeContentView();
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
        showAfter();
    }

    /** Called once the dialog shows. */
    protected void showAfter() {
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** OK: closes the picker and reports the chosen item. */
    public void onSubmit() {
        dismiss();
        if (onItemPickListener != null && selectedIndex < items.size()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    /** Cancel: closes the picker. */
    protected void onCancel() {
        dismiss();
    }

    private LinearLayout makeContentView() {
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
        TextView submit = new TextView(activity);
        submit.setText("确定");
        submit.setTextColor(selectedTextColor);
        submit.setPadding(pad, pad, pad, pad);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        if (!items.isEmpty()) {
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(names);
            wheel.setMaxValue(names.length - 1);
        } else {
            wheel.setMaxValue(0);
        }
        wheel.setValue(selectedIndex);
        wheel.setWrapSelectorWheel(canLoop);
        // Before API 29 this stub leaves the NumberPicker's text colour and divider untouched, so
        // selectedTextColor then tints only the OK label and setLineVisible(false) has no effect,
        // whereas the library's own wheel takes both on any release.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(selectedTextColor);
            if (!lineVisible) {
                wheel.setSelectionDividerHeight(0);
            }
        }
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedIndex = newVal;
                if (onSingleWheelListener != null && newVal < items.size()) {
                    onSingleWheelListener.onWheeled(newVal, String.valueOf(items.get(newVal)));
                }
            }
        });
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
