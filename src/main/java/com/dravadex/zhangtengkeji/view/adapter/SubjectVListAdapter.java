/*
 * Shows a two-level list: level 0 rows are chapters (TikuChapterInfoBean) and level 1 rows are
 * their sections (TikuSection). A chapter row can expand or collapse its sections through the base
 * adapter's expand and collapse calls, but only when section display is enabled and the chapter
 * has sections. Tapping a chapter or section passes its topic count, name and ids to toNextPage,
 * which looks up an unfinished chapter-type exercise for that chapter and section. If none is
 * found it opens the option setup screen; otherwise it shows a continue dialog whose confirm
 * button opens the exercise in TopicActivity.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.TikuSection;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicOptionConfigActivity;
import com.dravadex.zhangtengkeji.view.bean.TikuChapterInfoBean;
import com.dravadex.zhangtengkeji.view.dialog.SubjectContinueDialog;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 这是我定义的一个适配器，来源于BaseQuickAdapter ，方便后期维护  为了减少不必要的空间，两级统一用这个类实现了
 */
public class SubjectVListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type keys registered in the constructor. convert casts each item by this type, so level
     * 0 items must be TikuChapterInfoBean and level 1 items must be TikuSection.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    //弹出框
    private SubjectContinueDialog mContinueDialog;

    private SubjectPaperTypeActivity activity;
    /**
     * Holds 5 dp converted to pixels; it is set in the constructor and used only to derive
     * topMargin.
     */
    float dp_10 = 0;

    /**
     * Top margin for each section row's dot: half of what remains of the title font height after
     * subtracting dp_10.
     */
    int topMargin;

    /**
     * When false, no chapter shows the collapse icon, so sections cannot be toggled from a row.
     */
    boolean isOpenSection;

    private Drawable show, hide;

    public SubjectVListAdapter(SubjectPaperTypeActivity activity, List<MultiItemEntity> data, boolean isOpenSection) {
        super(data);
        this.activity = activity;
        this.isOpenSection = isOpenSection;
        addItemType(TYPE_LEVEL_0, R.layout.item_subject_chapter);
        addItemType(TYPE_LEVEL_1, R.layout.item_subject_chapter_section);
        float foneSize = activity.getResources().getDimension(R.dimen.title_text_size);// 字体大小
        int foneHeight = CommonUtil.getFontHeight(foneSize);// 字体高度
        dp_10 = CommonUtil.dip2px(activity, 5);
        // Example: a font height of 40 px and dp_10 of 10 px give (40 - 10) / 2 = 15 px. The int
        // cast drops any fraction.
        this.topMargin = (int) ((foneHeight - dp_10) / 2);// 字体上下部分
        show = activity.getResources().getDrawable(R.mipmap.open_but);
        hide = activity.getResources().getDrawable(R.mipmap.takeup_but);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        int topic_num;
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:// 绘制level0层级
                TextView itemName = helper.getView(R.id.item_subject_v_name);
                TextView itemCount = helper.getView(R.id.item_subject_v_count);
                View item_subject_v_list = helper.getView(R.id.item_subject_v_list);
                ImageView img_collapse = helper.getView(R.id.img_collapse);

                TikuChapterInfoBean chapter = (TikuChapterInfoBean) item;
                // The icon is shown only when sections are enabled and the chapter has sections.
                // Otherwise it is hidden and its drawable is not updated.
                int vis = isOpenSection && CheckUtil.isNotEmpty(chapter.getSections()) ? View.VISIBLE : View.GONE;
                img_collapse.setVisibility(vis);
                if (vis == View.VISIBLE) {
                    if (chapter.isExpanded()) {
                        img_collapse.setImageDrawable(show);
                    } else {
                        img_collapse.setImageDrawable(hide);
                    }
                }
                topic_num = chapter.getTopic_num();
                itemName.setText(chapter.getChapter_name());
                itemCount.setText("共计" + chapter.getTopic_num() + "题");
                img_collapse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not captured at bind time, because
                        // expanding or collapsing other chapters shifts rows after binding.
                        int pp = helper.getAdapterPosition();
                        boolean isExpanded = chapter.isExpanded();
                        if (isExpanded) {
                            collapse(pp);
                        } else {
                            expand(pp);
                        }
                    }
                });
                item_subject_v_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chapter's remote id is passed as the chapter id, and the
                        // three-argument overload supplies section 0.
                        toNextPage(topic_num, chapter.getChapter_name(), chapter.getRemote_id());
                    }
                });
                break;
            case TYPE_LEVEL_1:// 绘制level1层级
                TextView itemName1 = helper.getView(R.id.item_subject_v_name);
                TextView itemCount1 = helper.getView(R.id.item_subject_v_count);
                View item_subject_v_list1 = helper.getView(R.id.item_subject_v_list);
                View view_dot = helper.getView(R.id.view_dot);
                final TikuSection tikuSection = (TikuSection) item;
                itemName1.setText(tikuSection.getSection_name());
                itemCount1.setText("共计" + tikuSection.getTopic_num() + "题");
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view_dot.getLayoutParams();
                // The layout params object is changed in place, so the new margin takes effect on
                // the view's next layout pass.
                lp.setMargins(0, topMargin, 0, 0);

                item_subject_v_list1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A section passes its parent chapter id, with its own remote id as the
                        // section id.
                        toNextPage(tikuSection.getTopic_num(),
                                tikuSection.getSection_name(),
                                tikuSection.getChapter_id(), tikuSection.getRemote_id());
                    }
                });
                break;
        }
    }

    /**
     * 跳转页面的逻辑
     *
     * @param topic_num
     * @param batchName
     * @param chapterid
     */
    private void toNextPage(int topic_num, String batchName, int chapterid) {
        // Chapter rows call this overload, so their lookup and the option-screen extras always
        // carry section id 0.
        toNextPage(topic_num, batchName, chapterid, 0);
    }

    /**
     * 跳转页面的逻辑
     *
     * @param topic_num
     * @param batchName
     * @param chapterid
     * @param sectionid
     */
    private void toNextPage(int topic_num, String batchName, int chapterid, int sectionid) {
        // A chapter or section with zero or negative topics only gets a toast; no lookup or screen
        // change follows.
        if (topic_num <= 0) {
            ToastUtil.showStringToast(activity, "您选择的章节内暂无试题");
            return;
        }
        // The lookup is limited to a single exercise type, the chapter type's name.
        List<String> types = new ArrayList<>();
        types.add(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName());
        final TikuUserExerciseNet te = SqlUtil.getUnFinshUserExerciseWithSubjectChapter(activity.getYunduoSubjectDaoSession(),
                activity.getDaoSession(), (int) Setting.getInstance(activity).getUserId(), types,
                activity.getSubjectId(), chapterid, sectionid);

        final int exerciseid;
        // No unfinished exercise was found: the option setup screen is opened with the title plus
        // the chapter, section, subject and tiku ids.
        if (CheckUtil.isEmpty(te)) {
            Intent intent = new Intent(activity, TopicOptionConfigActivity.class);
            intent.putExtra("key_title_name", batchName);
            intent.putExtra("key_chapterid", chapterid);
            intent.putExtra("key_sectionid", sectionid);
            intent.putExtra("key_subjectId", activity.getSubjectId());
            intent.putExtra("key_tikuId", activity.getTikuId());
            activity.startActivity(intent);
        } else {
            int total = te.getTotalTopic();
            final int DEFAULTCOUNT = 0;
            long l = DEFAULTCOUNT;
            // isNet picks which id identifies the exercise: 0 uses the local id, 1 uses the remote
            // id, and any other value gives 0. The same isNet value is passed to the answer-count
            // query.
            exerciseid = (int) (te.getIsNet() == 0 ? te.getId() : te.getIsNet() == 1 ? te.getRemoteId() : 0);
            // The number of answers already saved for this exercise and user; it is passed with
            // the total to updateCurrentNumber.
            long count = SqlUtil.getUserExerciseAnswerNum(activity.getDaoSession(),
                    exerciseid,
                    (int) Setting.getInstance(activity).getUserId(), te.getIsNet(),
                    DEFAULTCOUNT);
            int chapterModeTemp;
            // Topic mode 1 maps to chapter mode 4, and every other value, including an empty mode,
            // maps to 0. The result is sent as the CHAPTERMODE extra.
            if (CheckUtil.isNotEmpty(te.getTopicMode()) && te.getTopicMode() == 1) {
                chapterModeTemp = 4;
            } else {
                chapterModeTemp = 0;
            }
            final int chapterMode = chapterModeTemp;
            // A new dialog is built on each tap and replaces the reference held in mContinueDialog.
            mContinueDialog = new SubjectContinueDialog(activity).setButtonClick(new SubjectContinueDialog.ButtonClick() {
                @Override
                public void confirm(SubjectContinueDialog continueDialog) {

                    Intent intent = new Intent(activity, TopicActivity.class);
                    // The extras give TopicActivity the exercise's batch id, its isNet flag as
                    // BATCHID_ORG and the id resolved above as KEY_EXERCISEID, plus the title,
                    // subject id and tiku id.
                    intent.putExtra("MODE", 0);
                    intent.putExtra("BATCHID_ORG", te.getIsNet());
                    intent.putExtra("CHAPTERMODE", chapterMode);
                    intent.putExtra("BATCHID", te.getExerciseId());
                    intent.putExtra("KEY_EXERCISEID", exerciseid);
                    intent.putExtra("key_title_name", batchName);
                    intent.putExtra("key_subjectId", activity.getSubjectId());
                    intent.putExtra("key_tikuId", activity.getTikuId());

                    activity.startActivity(intent);
                }
            });
            // The counts are set before show, so the dialog opens with them already filled in.
            mContinueDialog.updateCurrentNumber(count, total);
            mContinueDialog.show();
        }

    }
}
