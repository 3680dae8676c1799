/*
 * Lists the current user's downloaded courses from the local database. The user can open a course,
 * or switch to an edit mode to select courses and delete their downloaded videos. onResume reloads
 * the list through fillData, and the shared datas list feeds the adapter, the select-all toggle
 * and the delete dialog. editStatusEnum decides what a tap does: in NORMAL it opens
 * CacheManageActivity, and in EDITED it toggles selection and shows the bottom option bar.
 * initViewByData runs after each change to switch between the list and the empty hint.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.view.adapter.MyDownloadAdapter;
import com.dravadex.zhangtengkeji.view.bean.CourseDownloadBean;
import com.dravadex.zhangtengkeji.view.dialog.ExamDialog;
import com.dravadex.zhangtengkeji.view.typeEnum.EditStatusEnum;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyDownloadActivity extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }


    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.toolbar_right)
    Button toolbar_right;
    @OnClick(R.id.toolbar_right)
    void option() {
        // Flips between NORMAL and EDITED; leaving edit mode through initViewByStatus clears every
        // selection flag.
        initViewByStatus(changeEditStatus());
    }

    @BindView(R.id.my_course_empty)
    EmptyHintView empty;

    @BindView(R.id.favorite_chose_all)
    Button favorite_chose_all;
    /**
     * allSelected holds what the next tap applies, not the current state. Entering edit mode sets
     * it true, so the first tap marks every course selected and sets it false; the second tap
     * clears them all and sets it true again.
     */
    @OnClick(R.id.favorite_chose_all)
    void choseAll() {
        if(CheckUtil.isNotEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                CourseDownloadBean bean = datas.get(i);
                bean.setSelected(allSelected);
            }
            adapter.setNewData(datas);
        }
        initAllSelectView(!allSelected);
    }

    /**
     * True means the next select-all tap selects every course; the button text follows it in
     * initAllSelectView.
     */
    boolean allSelected = false;

    /**
     * Stores the flag and labels the button: all_chose while the next tap selects, all_cancel
     * while it clears.
     */
    private void initAllSelectView(boolean selected) {
        allSelected = selected;
        if(allSelected) {
            favorite_chose_all.setText(R.string.all_chose);
        } else {
            favorite_chose_all.setText(R.string.all_cancel);
        }
    }

    @BindView(R.id.favorite_option_layout)
    LinearLayout favorite_option_layout;
    @OnClick(R.id.favorite_delete)
    void delete() {
        // Opens a confirmation dialog; nothing is removed until the right button is pressed.
        mExamDialog = new ExamDialog(MyDownloadActivity.this)
                .setGreenTitle("删除所选内容")
                .setContent("确定删除所选内容吗？")
                .setLeft("取消").setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog examDialog) {
                        examDialog.dismiss();
                    }
                })
                .setRight("确定").setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog examDialog) {
                        examDialog.dismiss();
                        // Splits datas into kept and selected courses: with three courses where
                        // only the second is selected, datasCopy gets the first and third and
                        // delDatas the second.
                        List<CourseDownloadBean> delDatas = new ArrayList<>();
                        if (CheckUtil.isNotEmpty(datas)) {
                            List<CourseDownloadBean> datasCopy = new ArrayList<>();
                            for (int i = 0; i < datas.size(); i++) {
                                if (!datas.get(i).isSelected())
                                    datasCopy.add(datas.get(i));
                                else
                                    delDatas.add(datas.get(i));
                            }
                            // The list is replaced before the videos are deleted, so the adapter
                            // already shows only the kept courses.
                            datas = datasCopy;
                            adapter.setNewData(datas);
                        }
                        deleteData(delDatas);
                        // Returning to NORMAL hides the option bar, clears leftover selection
                        // flags and shows the empty hint if no course remains.
                        initViewByStatus(EditStatusEnum.NORMAL);
                    }
                });
        mExamDialog.show();
    }

    /**
     * Hands each removed course's video list to the download service; an empty or missing list
     * does nothing.
     */
    private void deleteData(List<CourseDownloadBean> delDatas) {
        if(CheckUtil.isNotEmpty(delDatas)){
            for(CourseDownloadBean cb : delDatas){
                YunduoDownloadService.getInstance().deleteDownLoadVideoList(cb.getList());
            }
        }
    }

    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    MyDownloadAdapter adapter;

    ExamDialog mExamDialog;
    @Inject
    DaoSession mDaoSession;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    NetManager mNetManager;
    /**
     * Courses shown by the adapter; null until the first onResume loads them, which is why each
     * loop over it is guarded.
     */
    List<CourseDownloadBean> datas;

    /**
     * Current mode; set only by initViewByStatus and read by the item click listener.
     */
    EditStatusEnum editStatusEnum;
    public EditStatusEnum getEditStatusEnum() {
        return editStatusEnum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        initView();
        YunduoDownloadService.setmDaoSession(mDaoSession);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    private void initView(){
        mTitle.setText(R.string.my_download);
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0,0,back.getMinimumWidth(),back.getMinimumHeight());
        mBack.setCompoundDrawables(back,null,null,null);
        adapter = new MyDownloadAdapter(this);
        swipe_target.setAdapter(adapter);
        swipe_target.setLayoutManager(new LinearLayoutManager(mCtx));
        swipe_target.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // In NORMAL mode a tap opens the course's cache page; in EDITED mode it flips that
        // course's selection and redraws the list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from datas, so the position must match the list last passed to setNewData.
                CourseDownloadBean bean = datas.get(position);
                if(editStatusEnum == EditStatusEnum.NORMAL)
                    toNextPage(bean);
                else{
                    bean.setSelected(!bean.isSelected());
                    datas.set(position, bean);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Starts in NORMAL; datas is still null here, so only the toolbar and option bar are set
        // up.
        initViewByStatus(EditStatusEnum.NORMAL);
    }

    private void fillData(){
        // Loads the courses for the stored user id and company id from the local database session.
        datas = SqlUtil.getCourseDownLoadList(mDaoSession,Setting.getInstance(this).getUserId(),Setting.getInstance(this).getCompanyId());
        adapter.setNewData(datas);

        initViewByData();
    }

    @Override
    protected void onResume() {
        // Reloading on each resume picks up database changes made while the activity was not in
        // front.
        fillData();

        super.onResume();
    }

    private void toNextPage(CourseDownloadBean courseDownloadBean) {
        // The next page receives only a course id, taken from the first video in the course's
        // list, so each course is expected to hold at least one video.
        Intent nextIntent = new Intent(this, CacheManageActivity.class);
        nextIntent.putExtra("COURSE_ID", courseDownloadBean.getList().get(0).getCourseId());
        startActivity(nextIntent);
    }

    /**
     * NORMAL labels the right button for editing, hides the option bar and clears selections.
     * EDITED labels it as complete, shows the bar and primes select-all to select on the next tap.
     */
    private void initViewByStatus(EditStatusEnum e) {
        editStatusEnum = e;
        switch (editStatusEnum){
            case NORMAL:
                toolbar_right.setText(R.string.option_edited);
                favorite_option_layout.setVisibility(View.GONE);
                if(CheckUtil.isNotEmpty(datas)) {
                    for (int i = 0; i < datas.size(); i++) {
                        CourseDownloadBean bean = datas.get(i);
                        bean.setSelected(false);
                    }
                }
                adapter.setNewData(datas);
                break;
            case EDITED:
                toolbar_right.setText(R.string.option_complete);
                favorite_option_layout.setVisibility(View.VISIBLE);
                initAllSelectView(true);
                break;
        }
        initViewByData();
    }


    private EditStatusEnum changeEditStatus(){
        return editStatusEnum == EditStatusEnum.NORMAL ? EditStatusEnum.EDITED : EditStatusEnum.NORMAL;
    }

    /**
     * Shows the list and the edit button when the adapter has items; otherwise hides both, since
     * there is nothing to edit, and shows the empty hint.
     */
    private void initViewByData(){
        if(CheckUtil.isNotEmpty(adapter)){
            adapter.notifyDataSetChanged();
            if(adapter.getItemCount()>0){
                toolbar_right.setVisibility(View.VISIBLE);
                swipe_target.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }else{
                toolbar_right.setVisibility(View.GONE);
                swipe_target.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }

    /**
     * Builds the hint text ("no cached content yet") as a span before making the hint visible.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无缓存内容"));
        empty.setHintContent(simplifySpanBuild.build());
        empty.setVisibility(View.VISIBLE);
    }
}
