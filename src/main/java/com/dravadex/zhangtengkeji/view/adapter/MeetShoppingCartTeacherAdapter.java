/*
 * Shows the teacher time slots kept in a cart-style list, one row per TeacherHourBean with avatar,
 * date and time range, and teacher name. A row is greyed out when its error type is one of three
 * values. Tapping a row's delete icon takes the slot out of the list and out of the database
 * through SqlUtil, posts a MeetDeleteEvent and a MeetChangeEvent, and shows a toast. The list
 * starts empty and is filled later through the base adapter. setmDaoSession must be called before
 * any delete, because the click handler passes that session to SqlUtil.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.bean.TeacherHourBean;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.event.MeetChangeEvent;
import com.dravadex.zhangtengkeji.view.event.MeetDeleteEvent;
import com.dravadex.zhangtengkeji.view.imagetransform.GlideCircleTransform;
import com.dravadex.zhangtengkeji.view.typeEnum.MeetErrorTypeEnum;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MeetShoppingCartTeacherAdapter extends BaseQuickAdapter<TeacherHourBean, BaseViewHolder> {

    /**
     * Used only by the delete handler. It stays null until setmDaoSession is called.
     */
    DaoSession mDaoSession;
    public void setmDaoSession(DaoSession mDaoSession) {
        this.mDaoSession = mDaoSession;
    }

    public MeetShoppingCartTeacherAdapter(final Context context) {
        super(R.layout.item_meet_shoppingcart_teacher, new ArrayList<TeacherHourBean>());
        mCtx = context;
        // One listener serves every row. It only receives clicks from child views that convert
        // registers with addOnClickListener, which here is only the delete icon.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read before remove(position), so it is still available for the
                // database delete once the row is gone.
                TeacherHourBean item = (TeacherHourBean) adapter.getItem(position);
                adapter.remove(position);
                SqlUtil.removeTeacherHourBean(mDaoSession, item);
                // Both events are posted only after the list and the database have been updated,
                // so any subscriber sees the slot already removed.
                EventBus.getDefault().post(new MeetDeleteEvent());
                EventBus.getDefault().post(new MeetChangeEvent());
                ToastUtil.showStringToast(context, "移除成功");
            }
        });
    }

    /**
     * Assigned in the constructor before any row is bound. It is used for Glide loads and colour
     * lookups.
     */
    private Context mCtx;

    @Override
    protected void convert(final BaseViewHolder helper, final TeacherHourBean item) {

        LinearLayout li_root_all = helper.getView(R.id.li_root_all);

        TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);
        TextView tv_teacher_time = helper.getView(R.id.tv_teacher_time);

        ImageView img_time_icon = helper.getView(R.id.img_time_icon);
        ImageView img_icon = helper.getView(R.id.img_icon);

        GlideApp.with(mCtx)
                .load(CommonUtil.getImageUrl(item.getHeadpicUrl()))
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .transform(new GlideCircleTransform())//圆角
                .into(img_icon);


        // Builds "<date> <begin>-<end>". For example, a begin of 09:00 and an end of 10:00 gives a
        // tail of " 09:00-10:00" after the DateUtil date.
        StringBuffer sb = new StringBuffer();
        sb.append(DateUtil.getYearMonthDay(item.getTimeDate()));
        sb.append(" ").append(item.getTimeBegin()).append("-").append(item.getTimeEnd());
        tv_teacher_time.setText(sb.toString());

        MeetErrorTypeEnum te = MeetErrorTypeEnum.getTypeEnumByKey(item.getErrorType());

        // These three error types draw the row as unavailable. Both branches set the background,
        // the icon and the name colour, because recycled rows would otherwise keep the styling of
        // the item they showed before.
        if (te == MeetErrorTypeEnum.TYPE_MEETED || te == MeetErrorTypeEnum.TYPE_DEL_MEETED || te == MeetErrorTypeEnum.TYPE_OTHER) {
            li_root_all.setBackgroundResource(R.color.lightwhite);
            img_time_icon.setImageResource(R.mipmap.meet_time_unable);
            tv_teacher_name.setTextColor(mCtx.getResources().getColor(R.color.gray_four));
        } else {
            li_root_all.setBackgroundResource(R.color.white);
            img_time_icon.setImageResource(R.mipmap.meet_time_enable);
            tv_teacher_name.setTextColor(mCtx.getResources().getColor(R.color.black));
        }

        tv_teacher_name.setText(item.getTeachername());

        // Registers the delete icon so that its clicks reach the listener set in the constructor,
        // with the row's position.
        helper.addOnClickListener(R.id.img_time_delete);

    }
}
