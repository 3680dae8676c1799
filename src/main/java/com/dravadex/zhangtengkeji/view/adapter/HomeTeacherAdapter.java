/*
 * Runs a sectioned teacher grid. Header entries use the title layout, showing the section name and
 * a tappable "more" control. Content entries show a circle-cropped avatar, the name and a course
 * and student count line. Each content cell gets asymmetric padding based on the entry's position,
 * so neighbouring cells share the gap between them. Both padding sizes are read from dimension
 * resources once, in the constructor.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.HomeTeacherBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.TeacherBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.imagetransform.GlideCircleTransform;

import java.util.List;

public class HomeTeacherAdapter extends BaseSectionQuickAdapter<HomeTeacherBeanSection, BaseViewHolder> {
    Context context;
    int home_space;
    int home_bottom_space;

    public HomeTeacherAdapter(Context context, List<HomeTeacherBeanSection> data) {
        super(R.layout.item_home_footer_teacher,R.layout.item_home_title, data);
        this.context = context;
        // getDimension returns pixels as a float, which is truncated here, and both values are
        // cached for every later bind.
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HomeTeacherBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBeanSection item) {
        TeacherBean cb = item.t;
        LinearLayout mCourseRoot = helper.getView(R.id.item_course_root);
        ImageView img_icon = helper.getView(R.id.img_icon);
        // This uses the entry's own postion field, not the adapter position, so header rows do not
        // shift the parity. Even positions get half the gap on the left and the full gap on the
        // right, and odd positions the mirror: with home_space 20 px, even is left 10, right 20,
        // and odd is left 20, right 10.
        if (item.postion%2 == 0) {
            mCourseRoot.setPadding((int) (home_space / 2.0), 0, home_space, home_bottom_space);
        } else {
            mCourseRoot.setPadding(home_space, 0, (int) (home_space / 2.0), home_bottom_space);
        }
        GlideApp.with(context).load(CommonUtil.getImageUrl(cb.getHeadpicUrl())).error(R.mipmap.head_big).placeholder(R.mipmap.head_big).transform(new GlideCircleTransform()).into(img_icon);
        helper.setText(R.id.item_teacher_name, cb.getName());
        // For example, 12 courses and 300 students give "开课：12课    学员：300人".
        String people = "开课："+cb.getCourseNum()+"课    学员："+cb.getStuNum()+"人";
        helper.setText(R.id.item_teacher_people, people);

    }
}
