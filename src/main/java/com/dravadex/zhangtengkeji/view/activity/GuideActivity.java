/*
 * Shows the first-run guide as swipeable full-screen images taken from BuildConfig.ICONS_GUIDE.
 * initData builds one ImageView per icon and makes a tap on the last image call jump. jump opens
 * either the login chooser or the main screen, records that the guide was seen, and closes it.
 * GuideAdapter pages over that same view list, so the list has to be filled before the adapter is
 * created.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.zhangtengkeji.BuildConfig;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.Setting;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_pager)
    ViewPager mPager;

    private ArrayList<View> mDatas = new ArrayList<>();
    private GuideAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // initData must run first, because the adapter keeps this list reference and uses its size
        // as the page count.
        initData();
        adapter = new GuideAdapter(mDatas);
        mPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    private void initData() {
        mDatas = getImageDatas();
        // With no icons, no view gets a tap handler and the pager shows zero pages.
        if (CheckUtil.isNotEmpty(mDatas)) {
            mDatas.get(mDatas.size() - 1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump();
                }
            });
        }
    }
    
    private ArrayList<View> getImageDatas() {
        int[] icons = null;
        icons = BuildConfig.ICONS_GUIDE;
        // Appends to the existing mDatas field and returns it, so each call adds another full set
        // of images; initData calls it once.
        for (int i = 0; i < icons.length; i++) {
            ImageView one = new ImageView(this);
            one.setImageResource(icons[i]);
            one.setScaleType(ImageView.ScaleType.FIT_XY);
            mDatas.add(one);
        }
        return mDatas;
    }

    private void jump() {
        Intent intent;
        // When Common.IS_PRIVATE is false and the stored company id is -1, the user goes to
        // ChoseLoginActivity; in every other case ShowActivity opens.
        if (!Common.IS_PRIVATE && Setting.getInstance(this).getCompanyId() == -1) {
            intent = new Intent(this, ChoseLoginActivity.class);
        }
        else {
            intent = new Intent(this, ShowActivity.class);
        }
        startActivity(intent);
        // setFirst runs after the next screen is started and before this activity finishes.
        Setting.getInstance(this).setFirst();
        finish();
    }

    private class GuideAdapter extends PagerAdapter {

        private ArrayList<View> images;

        public GuideAdapter(ArrayList<View> images) {
            this.images = images;
        }
        
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Removes the prebuilt view without discarding it, so the same view is added again
            // when the user swipes back to that page.
            view.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            view.addView(images.get(position));
            return images.get(position);
        }
    }
}
