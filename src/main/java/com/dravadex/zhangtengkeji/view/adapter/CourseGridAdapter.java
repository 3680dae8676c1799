package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;

import java.util.List;

/**
 * Two-column grid of the classes of a course package without stages. A bought package shows each
 * class's learning progress instead of its price. A tap opens the class's detail.
 */
public class CourseGridAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    private final Context context;
    private final boolean hasBuy;
    private final int home_space;
    private final int home_bottom_space;

    public CourseGridAdapter(Context context, int layoutResId, List<CourseBean> data, boolean hasBuy) {
        super(layoutResId, data);
        this.context = context;
        this.hasBuy = hasBuy;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CourseBean cb) {
        LinearLayout mCourseRoot = holder.getView(R.id.item_course_root);
        TextView free = holder.getView(R.id.item_course_free);
        ImageView imageView = holder.getView(R.id.item_course_image);

        // Positions are numbered from 1, so odd positions are the left column: full space on the
        // outer side, half of it towards the other column.
        if (cb.getPostion() % 2 == 0) {
            mCourseRoot.setPadding((int) (home_space / 2.0), 0, home_space, home_bottom_space);
        } else {
            mCourseRoot.setPadding(home_space, 0, (int) (home_space / 2.0), home_bottom_space);
        }

        holder.setText(R.id.item_course_name, cb.getName());

        if (hasBuy) {
            // The learn count is a percent string; 0 when it is missing or not numeric.
            double percent = 0;
            try {
                percent = Double.parseDouble(cb.getCtLearnCount());
            } catch (Exception ignored) {
            }
            free.setText("学完：" + percent + "%");
            free.setTextColor(CommonUtil.getColor(R.color.red));
        } else if (cb.getRealPrice() == 0) {
            free.setText("免费");
            free.setTextColor(CommonUtil.getColor(R.color.blue));
        } else {
            free.setText("￥" + CommonUtil.covertYuanToString(cb.getRealPrice()));
            free.setTextColor(CommonUtil.getColor(R.color.red));
        }

        GlideApp.with(context).load(cb.getCover()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(imageView);

        mCourseRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MeetCourseDetailActivity.class);
                intent.putExtra("COURSE_ID", cb.getClassTypeId());
                context.startActivity(intent);
            }
        });
    }
}
