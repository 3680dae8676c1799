package com.dravadex.zhangtengkeji.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pager of the home screen's top area, one view per page. HomeModule provides it to the home
 * screen; nothing in the app gives it pages yet, so it shows none.
 */
public class HomeTopPagerAdapter extends PagerAdapter {

    private final List<View> mViews = new ArrayList<>();

    @Inject
    public HomeTopPagerAdapter() {
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
