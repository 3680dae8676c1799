/*
 * Binds teacher rows (avatar, name, score, finished lesson count, bookable count) and sets up one
 * action button per row, whose look and behaviour depend on the mode passed to the constructor. In
 * the two teacher-time modes, the button opens MeetMainTeacherTimeActivity for that teacher, and
 * it is enabled only when the teacher has bookable hours. In the booked-times mode, the button
 * shows whether the local database already holds this teacher for the selected slot, and it
 * forwards clicks to an OnTimeTeacherMeetListener. initTimeTeacherInfo must be called before rows
 * bind in that mode, since the database check reads the session, date and begin time it stores.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.response.bean.MeetTeacherBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.activity.MeetMainTeacherTimeActivity;
import com.dravadex.zhangtengkeji.view.imagetransform.GlideCircleTransform;
import com.dravadex.zhangtengkeji.view.widget.MyCalendarMeetView;

import java.util.List;

public class MeetTeacherAdapter extends BaseQuickAdapter<MeetTeacherBean, BaseViewHolder> {

    /**
     * Stores the session and slot that are read only by the TYPE_BUYED_TIMES lookup in convert.
     * Changing them does not rebind rows that are already shown.
     */
    public void initTimeTeacherInfo(DaoSession daoSession, long date, String begin){
        this.mDaoSession = daoSession;
        this.timeDate = date;
        this.timeBegin = begin;
    }

    DaoSession mDaoSession;
    long timeDate;
    String timeBegin;

    /**
     * Callback used only in TYPE_BUYED_TIMES mode. Clicks are ignored while no listener is set.
     */
    public interface OnTimeTeacherMeetListener {
        void onMeetAction(View v, MeetTeacherBean data);
    }

    OnTimeTeacherMeetListener listener;
    public void setListener(OnTimeTeacherMeetListener listener) {
        this.listener = listener;
    }

    /**
     * type fixes the mode for the adapter's lifetime. classTypeId is only forwarded in
     * TYPE_BUYED_TEACHER_TIME intents.
     */
    public MeetTeacherAdapter(Context context, @Nullable List<MeetTeacherBean> data, int type, long classTypeId) {
        super(R.layout.item_meet_teacher, data);
        mCtx = context;
        mType = type;
        this.classTypeId = classTypeId;
    }

    private Context mCtx;
    int mType;
    long classTypeId;

    @Override
    protected void convert(BaseViewHolder helper, final MeetTeacherBean item) {

        ImageView img_icon = helper.getView(R.id.img_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_score = helper.getView(R.id.tv_score);
        TextView tv_finishedmeetlesson = helper.getView(R.id.tv_finishedmeetlesson);
        TextView tv_canmeetcount = helper.getView(R.id.tv_canmeetcount);
        SuperButton sb_time = helper.getView(R.id.sb_time);

        GlideApp.with(mCtx)
                .load(CommonUtil.getImageUrl(item.getHeadpicUrl()))
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .transform(new GlideCircleTransform())
                .into(img_icon);

        TextViewUtils.setText(tv_name, item.getName());
        // The leading "" turns the numeric score into a String for setText.
        TextViewUtils.setText(tv_score, "" + item.getScore());
        TextViewUtils.setText(tv_finishedmeetlesson, "上课次数：" + item.getFinishedMeetLesson());
        TextViewUtils.setText(tv_canmeetcount, "可约课时：" + item.getCanMeetCount());

        // 1000 and 1001 open the teacher's timetable, 1002 books the given time slot
        if (mType == MyCalendarMeetView.TYPE_NOBUY_TEACHER_TIME || mType == MyCalendarMeetView.TYPE_BUYED_TEACHER_TIME) {
            // A count above zero enables the button with a blue fill. A count of zero or less
            // disables it and fills it grey. The button's text is left as the layout sets it.
            if (item.getCanMeetCount() > 0) {
                sb_time.setEnabled(true);
                sb_time.setShapeSolidColor(mCtx.getResources().getColor(R.color.blue)).setUseShape();
            }else {
                sb_time.setEnabled(false);
                sb_time.setShapeSolidColor(mCtx.getResources().getColor(R.color.gray_four)).setUseShape();
            }
        }else if (mType == MyCalendarMeetView.TYPE_BUYED_TIMES){
            // The button stays enabled in this mode. If the teacher is already stored at
            // timeDate/timeBegin, it shows "已约" with a white fill, blue stroke and blue text;
            // otherwise it shows "约课" with a blue fill and white text.
            sb_time.setEnabled(true);
            if (SqlUtil.isContainInTeacherHourBeans(mDaoSession, item.getTeacherId(), timeDate, timeBegin)) {
                sb_time.setShapeSolidColor(mCtx.getResources().getColor(R.color.white)).setShapeStrokeColor(mCtx.getResources().getColor(R.color.blue)).setShapeStrokeWidth(1).setUseShape();
                sb_time.setTextColor(mCtx.getResources().getColor(R.color.blue));
                sb_time.setText("已约");
            }else {
                sb_time.setShapeSolidColor(mCtx.getResources().getColor(R.color.blue)).setUseShape();
                sb_time.setTextColor(mCtx.getResources().getColor(R.color.white));
                sb_time.setText("约课");
            }
        }

        // A new listener is set on every bind, replacing the one from the recycled row, so the
        // click always uses the bean currently shown.
        sb_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == MyCalendarMeetView.TYPE_NOBUY_TEACHER_TIME || mType == MyCalendarMeetView.TYPE_BUYED_TEACHER_TIME) {
                    Intent intent = new Intent(mCtx, MeetMainTeacherTimeActivity.class);
                    intent.putExtra("key_type", mType);
                    intent.putExtra("KEY_MEETTEACHER", item);
                    // Only the bought-teacher-time mode adds the avatar URL, the name and
                    // classTypeId as extras. The other mode sends just the type and the bean.
                    if (mType == MyCalendarMeetView.TYPE_BUYED_TEACHER_TIME) {
                        intent.putExtra("KEY_HEADPICURL", item.getHeadpicUrl());
                        intent.putExtra("KEY_TEACHER_NAME", item.getName());
                        intent.putExtra("KEY_CLASSTYPEID", classTypeId);
                    }
                    mCtx.startActivity(intent);
                }else if (mType == MyCalendarMeetView.TYPE_BUYED_TIMES){
                    // Without a listener, a click in booked-times mode does nothing.
                    if (CheckUtil.isNotEmpty(listener)) {
                        listener.onMeetAction(v, item);
                    }
                }
            }
        });
    }
}
