/*
 * Hosts a course's lesson directory as up to three tabbed pages. setData builds them in a fixed
 * order: recorded video, live lessons, then face-to-face lessons, each only when its course flag
 * equals 1. The fragments list and the tags list grow in step, so each pager position maps to a
 * string-resource tag, which getCurrentTabTag and getCurrentLiveFaceByTabTag use to find a page by
 * its kind. A tab click moves the pager and posts a TabChangeEvent on EventBus, and a page change
 * moves the tab. Scroll queries and flings are handed to the current page, so setData must run
 * before them.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talkfun.cloudlive.util.DimensionUtils;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.LiveFace;
import com.dravadex.zhangtengkeji.net.response.bean.VideoCourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoLecture;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.ScreenUtils;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.bean.CourseLiveFaceHintBean;
import com.dravadex.zhangtengkeji.view.bean.TabEntity;
import com.dravadex.zhangtengkeji.view.event.TabChangeEvent;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetDirectoryFragment extends ScrollBaseFragment {
    /**
     * Stores the activity, which is later passed to each page created here and supplies the pager
     * adapter's fragment manager.
     */
    public static MeetDirectoryFragment newInstance(MeetCourseDetailActivity activity) {
        MeetDirectoryFragment fragment = new MeetDirectoryFragment();
        fragment.activity = activity;
        return fragment;
    }

    /**
     * Replaced by a new list on each setData.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @BindView(R.id.scrollview)
    ScrollView          mScrollView;

    @BindView(R.id.commontablayout)
    CommonTabLayout commontablayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager   mViewPager;

    /**
     * Each page field is set only when setData creates that page, so it stays null while the
     * course lacks the matching flag.
     */
    MeetLiveFragment mLiveFragment;
    MeetLiveFragment mFaceFragment;
    MeetVideoFragment mVideoFragment;

    MeetCourseDetailActivity activity;
    BasePagerAdapter         mBasePagerAdapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_directory);
        ButterKnife.bind(this, mContentView);
        // Each tab gets a third of the screen width, converted from pixels to dip; for example,
        // 1080 px gives 360 px per tab.
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int tabWidth = (screenWidth / 3);
        commontablayout.setTabWidth(DimensionUtils.px2dip(getContext(), tabWidth));
    }

    @Override
    protected void setListener() {

        commontablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager to the tapped tab and tells EventBus subscribers that the tab
                // changed.
                mViewPager.setCurrentItem(position);
                EventBus.getDefault().post(new TabChangeEvent());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Makes the tab bar follow the pager's position.
                commontablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    public CourseLiveFaceHintBean getCurrentLiveFaceByTabTag(int tabTag){
        // tabTag is one of the string-resource ids stored as tags. The live tag reads from the
        // live page and the tutorial tag from the face page; any other tag, such as the video tag,
        // returns null.
        CourseLiveFaceHintBean ch=null;
        switch (tabTag) {
            case R.string.live:
                ch= mLiveFragment.getCurrentLiveFace();
                break;
            case R.string.tutorial:
                ch= mFaceFragment.getCurrentLiveFace();
                break;
            default:
                break;
        }
        return ch;
    }

    public boolean isShowDownLoadView(){
        // False while no video page exists.
        return CheckUtil.isNotEmpty(mVideoFragment)?mVideoFragment.isShowDownLoadView():false;
    }

    public void setData(CourseBean mCourseDetail,List<LiveFace> live, List<LiveFace> face, List<VideoCourseBean> video,String liveFaceMsg) {
        // Runs each time directory data arrives and rebuilds every page, the tab entries and the
        // adapter. The live and face tabs show a count only when their list is non-empty, so three
        // live lessons give a title ending in (3). The video tab always shows video.size().
        ArrayList<Fragment> fragments=new ArrayList<>();
        mTabEntities=new ArrayList<>();
        List<Object> tags = new ArrayList<>();
        if(mCourseDetail.getVideoFlag().equals(1)){
            fragments.add(mVideoFragment =MeetVideoFragment.newInstance(activity));
            mVideoFragment.setData(video);
            String tabTitle="录播("+video.size()+")";
            tags.add(R.string.video);
            mTabEntities.add(new TabEntity(tabTitle, R.mipmap.lubo_blue, R.mipmap.lubo_gray));
        }
        if(mCourseDetail.getLiveFlag().equals(1)){

            // 1000: live lessons
            fragments.add(mLiveFragment=MeetLiveFragment.newInstance(activity,1000));
            mLiveFragment.setData(live,liveFaceMsg);
            StringBuffer sb=new StringBuffer("直播");
            if(CheckUtil.isNotEmpty(live)){
                sb.append("(").append(live.size()).append(")");
            }
            String tabTitle=sb.toString();
            tags.add(R.string.live);
            mTabEntities.add(new TabEntity(tabTitle, R.mipmap.zhibo_blue, R.mipmap.zhibo_gray));
        }
        if(mCourseDetail.getFaceFlag().equals(1)){
            // 1001: face-to-face lessons
            fragments.add(mFaceFragment=MeetLiveFragment.newInstance(activity,1001));
            mFaceFragment.setData(face,liveFaceMsg);
            StringBuffer sb=new StringBuffer("面授课");
            if(CheckUtil.isNotEmpty( face)){
                sb.append("(").append(face.size()).append(")");
            }
            String tabTitle=sb.toString();
            tags.add(R.string.tutorial);
            mTabEntities.add(new TabEntity(tabTitle, R.mipmap.mianshou_blue, R.mipmap.mianshou_gray));
        }
        if(!CheckUtil.isEmpty(mTabEntities)){
            commontablayout.setTabData(mTabEntities);
            // The tab bar is shown only when there are two or more tabs. If no flag is set,
            // nothing new is installed and the earlier adapter stays.
            int i=mTabEntities.size()>1?View.VISIBLE:View.GONE;
            commontablayout.setVisibility(i);
            // The adapter uses the activity's fragment manager and the tags list that parallels
            // the pages.
            mBasePagerAdapter=new BasePagerAdapter(activity.getSupportFragmentManager(),fragments,tags);
            mViewPager.setAdapter(mBasePagerAdapter);
        }

    }
    public void refreshVideoStatus(YunduoLecture lc){
        // Ignored when there is no video page.
        if(CheckUtil.isNotEmpty(mVideoFragment)){
            mVideoFragment.refreshVideoStatus(lc);
        }
    }

    public Object[] getUnFinishVideo() {
        // Delegates to the video page, which exists only when the video flag was 1.
        return mVideoFragment.getUnFinishVideo();
    }
    public int getStudyLen() {
        // Delegates to the video page in the same way.
        return mVideoFragment.getStudyLen();
    }

    public int getCurrentTabTag(){
       // Reads the tag stored for the pager's current position and unboxes it as an int resource
       // id.
       return (int)mBasePagerAdapter.getOtherTagByPosition(mViewPager.getmCurrentPosition());
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Asks the page now showing, which must be a ScrollBaseFragment.
        return ((ScrollBaseFragment)mBasePagerAdapter.getItem(mViewPager.getmCurrentPosition())).canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        ((ScrollBaseFragment)mBasePagerAdapter.getItem(mViewPager.getmCurrentPosition())).onFlingOver(y,duration);
    }
}
