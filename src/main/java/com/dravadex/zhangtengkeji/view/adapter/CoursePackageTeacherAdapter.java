/*
 * Fills each row of a teacher list with one TeacherBean: a circular avatar loaded through Glide,
 * the name, a line that joins course count and student count, and the resume text. The caller
 * picks the row layout, and the Context kept from the constructor drives the image loading.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.TeacherBean;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.imagetransform.GlideCircleTransform;

public class CoursePackageTeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    Context context;

    /**
     * Any layout passed here must contain img_icon, tv_teacher_name, tv_zs and tv_resume, because
     * convert looks up all four by id.
     */
    public CoursePackageTeacherAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        ImageView img_icon = helper.getView(R.id.img_icon);//头像用
        TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);//老师名字
        TextView tv_zs = helper.getView(R.id.tv_zs);//招生人数   开课数
        TextView tv_resume = helper.getView(R.id.tv_resume);//简介
        // head_big shows while the image loads and stays if the load fails; GlideCircleTransform
        // is applied to the loaded image.
        GlideApp.with(context)
                .load(item.getHeadpicUrl())
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .transform(new GlideCircleTransform())
                .into(img_icon);
        TextViewUtils.setText(tv_teacher_name,item.getName());
        // Both counts go into one string, so a bean with 3 courses and 40 students reads "开课：3
        // 招生：40".
        TextViewUtils.setText(tv_zs,"开课："+item.getCourseNum()+"  招生："+item.getStuNum());
        TextViewUtils.setText(tv_resume,item.getResume());
    }
}
