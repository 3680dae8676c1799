package com.dravadex.zhangtengkeji.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over a fixed list of fragments, optionally with a title and a tag (any object the caller
 * keys pages by) per page, in the same order. A state adapter, so that a new adapter set on the
 * same pager (tabs rebuilt in another order) shows its own fragments and not the old ones.
 */
public class BasePagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Fragment> fragments;
    private final List<String> titles;
    private final List<Object> tags;

    public BasePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        this(fm, fragments, null, null);
    }

    public BasePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<Object> tags) {
        this(fm, fragments, null, tags);
    }

    public BasePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles,
                            List<Object> tags) {
        super(fm);
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        this.titles = titles;
        this.tags = tags;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return null;
    }

    /**
     * The page titles given to the constructor, or null when none were given.
     */
    public List<String> getTitles() {
        return titles;
    }

    /**
     * The tag of the page at position; null without tags or past their end.
     */
    public Object getOtherTagByPosition(int position) {
        if (tags != null && position >= 0 && position < tags.size()) {
            return tags.get(position);
        }
        return null;
    }
}
