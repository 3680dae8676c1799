/*
 * Shows the chapters and lectures of the current course as an expandable list, plus a "studied
 * x/y" line for bought courses. The chapter list can reach setData before the views are bound; in
 * that case it is only stored, and initView passes the stored list to setData again once binding
 * is done. setData turns each chapter's lectures into sub items, records their positions and
 * builds a new adapter with the first chapter expanded. refreshVideoStatus and getUnFinishVideo
 * work through that adapter, while the counts and the download check read the stored chapter list
 * and the activity's course detail.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.net.response.bean.VideoCourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoLecture;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.MeetVideoAdapter;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

public class MeetVideoFragment extends ScrollBaseFragment {
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint_msg)
    EmptyHintView tv_hint_msg;
    @BindView(R.id.li_content)
    View li_content;
    @BindView(R.id.tv_studylength)
    TextView tv_studylength;
    MeetCourseDetailActivity activity;
    MeetVideoAdapter adapter;
    /**
     * Chapter list last passed to setData. It may be null or empty, and getLenth and getStudyLen
     * iterate it directly.
     */
    List<VideoCourseBean> video;

    public static MeetVideoFragment newInstance(MeetCourseDetailActivity activity) {
        MeetVideoFragment fragment = new MeetVideoFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_course_video);
        // The views must be bound before the stored chapter list is replayed through setData; if
        // no list was stored, the empty hint is shown.
        ButterKnife.bind(this, mContentView);
        //初始化view
        setData(video);
    }

    @Override
    protected void setListener() {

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

    /**
     * adapter stays null until setData has been given a non-empty list with the views bound, so
     * the null check skips the highlight and the count in that case (setData shows the count).
     */
    public void refreshVideoStatus(YunduoLecture lc) {
        if (CheckUtil.isNotEmpty(adapter)) {
            adapter.initViewByCurrentLecture(lc);
            //设置已学章数  本课程已学185/200
            refreshStudylength();
        }
    }

    //获取已经学完章数的逻辑
    private void refreshStudylength() {
        // The line appears only when the course detail exists, its buy flag is exactly 1 and the
        // chapter list is not empty; a null buy flag hides it.
        if (CheckUtil.isNotEmpty(activity.getmCourseDetail()) && activity.getmCourseDetail().getBuyFlag() != null && activity.getmCourseDetail().getBuyFlag() == 1 && !CheckUtil.isEmpty(video)) {
            tv_studylength.setVisibility(View.VISIBLE);
            int max = getLenth();
            int currentStudy = getStudyLen();
            // With no lectures at all the line is hidden, though its text is still set below.
            if (max == 0) {
                //如果是空隐藏学习时长
                tv_studylength.setVisibility(View.GONE);
            }
            tv_studylength.setText("本课程已学" + currentStudy + "/" + max);
        } else {
            tv_studylength.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return null != mScrollView && mScrollView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (null != mScrollView) {
            mScrollView.smoothScrollBy(0, y);
        }
    }

    /**
     * 获取总章节数
     *
     * @return
     */
    public int getLenth() {
        int len = 0;
        // Counts lectures across all chapters and treats a null lecture list as zero, so chapters
        // with 3, null and 2 lectures give 5. video must not be null.
        for (int i = 0; i < video.size(); i++) {
            for (int j = 0; video.get(i).getLectures() != null && j < video.get(i).getLectures().size(); j++) {
                len++;
            }
        }
        return len;
    }

    /**
     * 获取已通过章节数
     *
     * @return
     */
    public int getStudyLen() {
        int len = 0;
        for (int i = 0; i < video.size(); i++) {
            for (int j = 0; video.get(i).getLectures() != null && j < video.get(i).getLectures().size(); j++) {
                // Every lecture whose study status is not 1 is counted, so statuses 1, 2 and 0
                // give 2.
                if (video.get(i).getLectures().get(j).getStudyStatus() != 1) {
                    len++;
                }
            }
        }
        return len;
    }

    public Object[] getUnFinishVideo() {
        // Needs the adapter that setData builds from a non-empty list; before that, adapter is
        // null.
        return adapter.getUnFinishVideo();
    }


    public void setData(List<VideoCourseBean> videoList) {
        video=videoList;
        // Until the views are bound, only the list is stored, and initView calls this method again
        // afterwards.
        if (!CheckUtil.isEmpty(recyclerView)) {

            if (CheckUtil.isEmpty(videoList)) {
                tv_hint_msg.setVisibility(View.VISIBLE);
                li_content.setVisibility(View.GONE);
                tv_studylength.setVisibility(View.GONE);
                tv_hint_msg.setHintContent(R.string.video_is_empty_hint);
            } else {
                //初始化章节
                tv_hint_msg.setVisibility(View.GONE);
                li_content.setVisibility(View.VISIBLE);
                ArrayList<MultiItemEntity> arrayList = new ArrayList<>();
                for (int i = 0; i < videoList.size(); i++) {
                    VideoCourseBean vb = videoList.get(i);
                    // Records each chapter's index here and each lecture's parent index below, so
                    // the adapter can map a lecture row back to its chapter.
                    vb.setExpandablePosition(i);
                    List<YunduoLecture> tempList = vb.getLectures();
                    if (CheckUtil.isNotEmpty(tempList)) {
                        for (int j = 0; j < tempList.size(); j++) {
                            YunduoLecture lc = tempList.get(j);
                            lc.setParentPosition(i);
                            // Only the last lecture of a chapter gets the bottom line. With three
                            // lectures, index 2 shows it and indexes 0 and 1 do not.
                            if (j == tempList.size() - 1) {
                                lc.setShowBottomLine(true);
                            } else {
                                lc.setShowBottomLine(false);
                            }
                            // Lectures become sub items of their chapter. Only the chapter goes
                            // into arrayList, and the adapter shows the sub items when the chapter
                            // is expanded.
                            vb.addSubItem(lc);
                        }
                    }
                    arrayList.add(vb);
                }
                // Runs before the adapter is built, since it needs only video and the course
                // detail.
                refreshStudylength();
                adapter = new MeetVideoAdapter(activity, arrayList, videoList);
                GridLayoutManager manager = new GridLayoutManager(activity, 1);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Rows of view type 1 take one column and all other rows take the full
                        // span count; with a span count of 1, every row is one column wide.
                        return adapter.getItemViewType(position) != 1 ? manager.getSpanCount() : 1;
                    }
                });
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(manager);
                // Opens the first chapter so its lectures show at once.
                adapter.expand(0);
            }
        }
    }

    public boolean isShowDownLoadView() {
        // All three conditions below must hold: at least one downloadable video, the download
        // service switched on, and the course bought.
        List<DownLoadVideo> vList = CommonUtil.getDownLoadVideoByVCB(activity.getmCourseDetail(), video, activity);
        boolean numCanDownload = false;
        if (CheckUtil.isNotEmpty(vList)) {
            numCanDownload = true;
        } else {
            numCanDownload = false;
        }
        boolean showDownLoad = false;
        List<SysConfigService> syslist = activity.getMDaoSession().getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(syslist)) {
            // Only the first stored config row is checked; with an empty table the download view
            // stays hidden.
            if (syslist.get(0).getServiceVideoDownLoad() == 1) {
                showDownLoad = true;
            } else {
                showDownLoad = false;
            }
        }
        boolean isBuy = false;
        if (CheckUtil.isNotEmpty(activity.getmCourseDetail()) && activity.getmCourseDetail().getBuyFlag() != null && activity.getmCourseDetail().getBuyFlag() == 1) {
            isBuy = true;
        }
        return numCanDownload && showDownLoad && isBuy;
    }
}
