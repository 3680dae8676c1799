/*
 * Drives a two-level expandable list for MeetCourseDetailActivity, with chapter rows
 * (VideoCourseBean) that expand to show lecture rows (YunduoLecture). A chapter row toggles expand
 * or collapse and swaps its arrow. A lecture row shows a file-type icon, study progress when the
 * course is bought, a free or trial tag, the duration for videos, and a blue name when it is the
 * playing lecture. Tapping a lecture looks up its chapter in videoList by the lecture's parent
 * position and calls activity.onVideoClick. initViewByCurrentLecture sets the playing lecture and
 * rebinds all rows, and getUnFinishVideo picks the lecture to resume from videoList.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.VideoCourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoLecture;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.typeEnum.VideoFileTypeEnum;

import java.util.List;

public class MeetVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The entities' getItemType values must equal these constants for the layouts registered in
     * the constructor to be chosen.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LECTURE = 1;

    private MeetCourseDetailActivity activity;
    /**
     * show is the up arrow used for expanded chapters and hide is the down arrow for collapsed
     * ones. Their bounds are set in the constructor because setCompoundDrawables draws nothing for
     * a drawable without bounds.
     */
    private Drawable show;
    private Drawable hide;

    /**
     * Chapters in the same order as the adapter's parents. Lecture clicks index into it with
     * getParentPosition.
     */
    List<VideoCourseBean> videoList;

    public MeetVideoAdapter(MeetCourseDetailActivity context, List<MultiItemEntity> data, List<VideoCourseBean> videoList) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_video_expandable_lv0);
        addItemType(TYPE_LECTURE, R.layout.item_video_expandable_lv1);
        activity = context;
        this.videoList = videoList;

        show = context.getResources().getDrawable(R.mipmap.xigrig_up);
        hide = context.getResources().getDrawable(R.mipmap.xigrig_down);
        show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
        hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
    }

    /**
     * Returns {chapter, lecture} for the first lecture not finished, scanning chapters and
     * lectures in order. Returns null when videoList is empty, or when every lecture is finished
     * and the first chapter has no lectures.
     */
    public Object[] getUnFinishVideo(){
        Object[] os = null;
        if (!CheckUtil.isEmpty(videoList)) {
            // Example: with chapters [A: l1 status 3, l2 status 2], l1 is skipped as finished and
            // the method returns {A, l2}.
            for (int i = 0; i < videoList.size(); i++){
                for (int j = 0; j < videoList.get(i).getLectures().size(); j++){
                    // study status 3 means the lecture is finished
                    if (videoList.get(i).getLectures().get(j).getStudyStatus() != 3){
                        return new Object[]{videoList.get(i), videoList.get(i).getLectures().get(j)};
                    }
                }
            }
            // Reached only when no lecture is unfinished. It falls back to the first lecture of
            // the first chapter.
            if (CheckUtil.isNotEmpty(videoList) && CheckUtil.isNotEmpty(videoList.get(0).getLectures())) {
                VideoCourseBean vb = videoList.get(0);
                os = new Object[]{vb, vb.getLectures().get(0)};
            }
        }
        return os;
    }

    /**
     * Null until initViewByCurrentLecture is called. Rows are matched to it by id, not by
     * reference.
     */
    YunduoLecture playLecture;

    public void initViewByCurrentLecture(YunduoLecture lc) {
        this.playLecture = lc;
        // A full rebind is needed because both the previously playing row and the newly playing
        // row change their text and colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TextView view = holder.getView(R.id.item_id);
                final TextView item_course_type_name = holder.getView(R.id.item_course_type_name);
                final VideoCourseBean sb = (VideoCourseBean) item;
                TextViewUtils.setText(item_course_type_name, sb.getChapterName());
                // The arrow is picked again from the expanded flag on every bind, because recycled
                // rows would otherwise keep the previous chapter's arrow.
                Drawable drawable = hide;
                if(sb.isExpanded()){
                    drawable = show;
                }else {
                    drawable = hide;
                }
                item_course_type_name.setCompoundDrawables(null, null, drawable, null);
                holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chapters with lectures use the adapter's expand and collapse, which
                        // insert or remove the lecture rows. The position is read at click time
                        // because expanding other chapters shifts it.
                        if (sb.hasSubItem()) {
                            int pp = holder.getAdapterPosition();
                            if (sb.isExpanded()) {
                                collapse(pp, true);
                            } else {
                                expand(pp, true);
                            }
                        } else {
                            // A chapter without lectures has nothing to insert, so only its flag
                            // and arrow are flipped by hand.
                            boolean expanded = sb.isExpanded();

                            if (expanded) {
                                expanded = false;
                            } else {
                                expanded = true;
                            }
                            sb.setExpanded(expanded);
                            Drawable drawable = hide;
                            if (sb.isExpanded()) {
                                drawable = show;
                            } else {
                                drawable = hide;
                            }
                            item_course_type_name.setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                });
                break;
            case TYPE_LECTURE:
                final ImageView img_video_type = holder.getView(R.id.img_video_type);
                final TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_percent = holder.getView(R.id.tv_percent);
                TextView detail_live_item_time = holder.getView(R.id.detail_live_item_time);
                TextView tv_price = holder.getView(R.id.tv_price);
                View view_footer_space = holder.getView(R.id.view_footer_space);

                final YunduoLecture lecture = (YunduoLecture) item;

                // Stays 0 for any type the switch does not match. setImageResource(0) then leaves
                // the icon empty instead of showing a stale one.
                int imgResId = 0;

                VideoFileTypeEnum ve = VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType());

                switch (ve) {
                    case FILE_TYPE_VIDEO:
                        imgResId = R.mipmap.video_icon;
                        break;
                    case FILE_TYPE_FLASH:
                        imgResId = R.mipmap.flash_icon;
                        break;
                    case FILE_TYPE_AUDIO:
                        imgResId = R.mipmap.music_icon;
                        break;
                    case FILE_TYPE_PPT:
                        imgResId = R.mipmap.pdf_icon;
                        break;
                    case FILE_TYPE_DOC:
                        imgResId = R.mipmap.file_icon;
                        break;
                    case FILE_TYPE_TEST:
                        imgResId = R.mipmap.test_icon;
                        break;
                    default:
                        break;
                }
                img_video_type.setImageResource(imgResId);

                // Progress text is shown only when the course's buy flag is 1, and hidden
                // otherwise.
                if (activity.getmCourseDetail().getBuyFlag() == 1) { //已购买

                    String perCentStr = "未学习";

                    // The playing lecture shows "播放中" whatever its study status is.
                    if (CheckUtil.isNotEmpty(playLecture) && playLecture.getId() == lecture.getId()) {
                        perCentStr = "播放中";
                    } else {
                    // Status 1 is "未学习", 2 is "已学习" and 3 is "已学完". Any other value keeps the
                    // "未学习" default set above.
                    switch (lecture.getStudyStatus()) {
                        case 1:
                            perCentStr = "未学习";
                            break;
                        case 2:
                            perCentStr = "已学习";
                            // Only video lectures get a percentage. Example: "45" gives
                            // "已学习45.0%", "120" is capped to "已学习100.0%", and an unparseable value
                            // is logged and shows 0.0%.
                            if ("video".equalsIgnoreCase(lecture.getFileType())) {
                                String percent = lecture.getVideoLeanPercent();
                                float i = 0;
                                try {
                                    i = Float.parseFloat(percent);
                                    if (i > 100) {
                                        i = 100;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                perCentStr += (i + "%");
                            }
                            break;
                        case 3:
                            perCentStr = "已学完";
                            break;
                    }
                    }

                    tv_percent.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(tv_percent, perCentStr);

                } else {

                    tv_percent.setVisibility(View.GONE);

                }

                // Free flag 1 shows a blue "免费", 2 shows a red "试听", and any other value hides the
                // tag.
                switch (lecture.getFreeFlag()) {
                    case 1:
                        tv_price.setVisibility(View.VISIBLE);
                        tv_price.setText("免费");
                        tv_price.setTextColor(activity.getResources().getColor(R.color.blue));
                        break;
                    case 2:
                        tv_price.setVisibility(View.VISIBLE);
                        tv_price.setText("试听");
                        tv_price.setTextColor(activity.getResources().getColor(R.color.red));
                        break;
                    default:
                        tv_price.setVisibility(View.GONE);
                        break;
                }

                tv_name.setText(lecture.getLectureName());

                // The playing lecture's name is blue and every other name is black. Both cases are
                // set so recycled rows are reset.
                if (CheckUtil.isNotEmpty(playLecture) && playLecture.getId() == lecture.getId()) {
                    tv_name.setTextColor(activity.getResources().getColor(R.color.blue));
                } else {
                    tv_name.setTextColor(activity.getResources().getColor(R.color.black));
                }

                if ("video".equalsIgnoreCase(lecture.getFileType())) {//视频
                    detail_live_item_time.setVisibility(View.VISIBLE);
                    detail_live_item_time.setText(lecture.getVideoTime());
                }else {
                    detail_live_item_time.setVisibility(View.GONE);
                }

                // The spacer is shown per lecture, from its own isShowBottomLine flag.
                view_footer_space.setVisibility(lecture.isShowBottomLine() ? View.VISIBLE : View.GONE);

                holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Relies on the lecture's parent position being a valid index into
                        // videoList. The chapter, the lecture and true are handed to the activity.
                        int pos = lecture.getParentPosition();
                        VideoCourseBean vc = videoList.get(pos);
                        activity.onVideoClick(vc, lecture, true);
                    }
                });

                break;
        }
    }
}
