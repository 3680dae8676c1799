/*
 * A ViewPager whose height follows the content of its current page. Before the normal measure, it
 * measures the current fragment's view with unbounded height and passes that height on as an exact
 * size. The adapter must be a FragmentPagerAdapter and must be set before measuring.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Described:展示内容页面的Viewpager
 */

public class ContentViewPager extends ViewPager {
    /**
     * 构    造
     */
    public ContentViewPager(Context context) {
        super(context,null);
    }

    /**
     * 构    造
     */
    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 在onMeasure中拿到view,测量，决定大小
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取当前的fragment
        int index=getCurrentItem();//记录当前fragment的位置，用来具体处理每个fragment的高度
        FragmentPagerAdapter adapter= (FragmentPagerAdapter) getAdapter();
        //返回持有此位置指定的 Fragment 的实例
        Fragment fragment=adapter.getItem(index);
        View view=fragment.getView();
        // Before the fragment has created its view, the incoming height spec is kept. Example: a
        // page view measuring 480 px tall yields an exact 480 px spec.
        if (view!=null) {
            //measure
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h=view.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        // 将获取到的高度重新设置给系统
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }
}
