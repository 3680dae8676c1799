/*
 * A popup list of text items, laid out top to bottom. addItems turns each string into a clickable
 * TextView, and each click handler shares checkedPosition with refreshItems, which repaints every
 * item so that only the checked one stands out. The constructor must run before addItems, and the
 * popup's height is fixed there, so items added later shrink the others rather than grow the menu.
 * The listener is looked up at click time, so it may be set before or after the items are added.
 */
package com.dravadex.zhangtengkeji.view.activity.cc;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出选择菜单: a column of text items on the given background, the checked one in blue.
 * Choosing an item checks it, tells the listener its position and closes the menu.
 */
public class PopMenu extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final LinearLayout itemLayout;
    private final List<TextView> itemViews = new ArrayList<>();
    private int checkedPosition;
    private OnItemClickListener onItemClickListener;

    /**
     * @param resId           背景图
     * @param checkedPosition 默认选中的位置
     * @param height          菜单高度(px), shared equally by the items
     */
    public PopMenu(Context context, int resId, int checkedPosition, int height) {
        super(context);
        this.context = context;
        this.checkedPosition = checkedPosition;
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackgroundResource(resId);
        setContentView(itemLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is what lets a touch outside close the menu.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void addItems(String[] items) {
        // 16 dp in pixels, used as the left and right padding of each item; at density 2.0 this is
        // 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (String item : items) {
            // Positions continue the running count, so a later addItems call after three items
            // numbers its first new item 3, and that number is what the listener receives.
            final int position = itemViews.size();
            TextView textView = new TextView(context);
            textView.setText(item);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, 0, padding, 0);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedPosition = position;
                    refreshItems();
                    // The listener is optional; without it the menu still checks the item and
                    // closes.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                    dismiss();
                }
            });
            // Zero height with weight 1 splits the popup height equally: 360 px over five items
            // gives each 72 px.
            itemLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1));
            itemViews.add(textView);
        }
        // Called once after all items are added so the default checked item is blue before any
        // click.
        refreshItems();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void refreshItems() {
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setTextColor(ContextCompat.getColor(context,
                    i == checkedPosition ? R.color.blue : R.color.white));
        }
    }
}
