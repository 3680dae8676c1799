/*
 * Binds teacher rows showing a fixed head image, the teacher's name, the learner count and the
 * number of opened courses. Rows above the last two positions show a divider line.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.HomeTeacherBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.TeacherBean;

import java.util.List;

public class HomeMode2TeacherAdapter extends BaseQuickAdapter<HomeTeacherBeanSection, BaseViewHolder> {

    Context context;

    public HomeMode2TeacherAdapter(Context context, List<HomeTeacherBeanSection> teacherListSection) {
        super(R.layout.item_home_mode2_footer_teacher, teacherListSection);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBeanSection item) {
        TeacherBean cb = item.t;

        ImageView img_icon = helper.getView(R.id.img_icon);
        // The head_big mipmap itself is loaded rather than a teacher picture, so every row shows
        // the same image.
        GlideApp.with(context)
                .load(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(img_icon);
        helper.setText(R.id.item_teacher_name, cb.getName());
        // For example, 35 learners gives "35人学习" and 6 courses gives "已开6课".
        helper.setText(R.id.item_teacher_people, cb.getStuNum()+"人学习");
        helper.setText(R.id.item_teacher_count_course,"已开"+cb.getCourseNum()+"课");

        // This is a strict comparison: with 5 items only positions 0 to 2 turn the line on. This
        // method never sets the line hidden.
        if(getItemCount()-2>helper.getLayoutPosition()) {
            helper.setVisible(R.id.line0,true);
        }
    }
}
