/*
 * Stand-in for FlycoTabLayout's icon tabs (com.flyco.tablayout.CommonTabLayout), which no registry
 * here serves. A row of tabs built from CustomTabEntity items, each an icon over its title; the
 * selected tab shows its selected icon and text colour. A tap on another tab selects it and calls
 * onTabSelect, a tap on the current one calls onTabReselect; setCurrentTab selects without
 * calling the listener. showDot/hideMsg show and hide a small red dot on a tab.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * No indicator, divider or underline is drawn under any tab, whereas FlycoTabLayout draws an
 * indicator under the selected tab.
 */
public class CommonTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private final float mDensity;
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private int mCurrentTab;
    private float mTabWidthDp;
    private int mTextSelectColor = 0xFF333333;
    private int mTextUnselectColor = 0xFF999999;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Only the FrameLayout superclass sees the XML attributes: none of FlycoTabLayout's own tl_
     * attributes (colours, text size, indicator and the like) are read, so a layout that sets them
     * still gets the fixed values in this stub.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * An empty list is accepted and gives a row with no tabs, unlike FlycoTabLayout, which throws
     * IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        rebuild();
    }

    private void rebuild() {
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            mTabsContainer.addView(makeTab(i, mTabEntities.get(i)), tabParams());
        }
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    private LinearLayout.LayoutParams tabParams() {
        if (mTabWidthDp > 0) {
            return new LinearLayout.LayoutParams((int) (mTabWidthDp * mDensity), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
    }

    private View makeTab(final int position, CustomTabEntity entity) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        int iconSize = (int) (24 * mDensity);
        content.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        View dot = new View(context);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(0xFFF43530);
        dot.setBackground(red);
        dot.setVisibility(GONE);
        int dotSize = (int) (8 * mDensity);
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.leftMargin = iconSize / 2 + dotSize / 2;
        dotParams.topMargin = (int) (4 * mDensity);
        tab.addView(dot, dotParams);

        tab.setTag(new View[]{icon, title, dot});
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private View[] parts(int position) {
        View tab = mTabsContainer.getChildAt(position);
        return tab == null ? null : (View[]) tab.getTag();
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View[] parts = parts(i);
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntities.get(i);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (iconRes != 0) {
                ((ImageView) parts[0]).setImageResource(iconRes);
            } else {
                ((ImageView) parts[0]).setImageDrawable(null);
            }
            ((TextView) parts[1]).setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
        }
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setTabWidth(float tabWidthDp) {
        mTabWidthDp = tabWidthDp;
        if (!mTabEntities.isEmpty()) {
            rebuild();
        }
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabSelection();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        mTextUnselectColor = textUnselectColor;
        updateTabSelection();
    }

    public void showDot(int position) {
        View[] parts = parts(position);
        if (parts != null) {
            parts[2].setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        View[] parts = parts(position);
        if (parts != null) {
            parts[2].setVisibility(GONE);
        }
    }
}
