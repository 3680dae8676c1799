/*
 * Inflates the teacher footer layout for each section entry, but as a plain quick adapter rather
 * than a sectioned one. Every row loads its icon from the bundled head_big resource, and both text
 * fields are set to fixed strings.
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

public class HomeMode3TeacherAdapter extends BaseQuickAdapter<HomeTeacherBeanSection,BaseViewHolder> {
    Context context;
    public HomeMode3TeacherAdapter(Context context,List<HomeTeacherBeanSection> data) {
        super(R.layout.item_home_mode3_footer_teacher,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBeanSection item) {
        TeacherBean t = item.t;
        ImageView img_icon = helper.getView(R.id.img_icon);
        // The source, placeholder and error images are the same resource, so the icon looks the
        // same whether the load is pending, finished or failed.
        GlideApp.with(context).load(R.mipmap.head_big).error(R.mipmap.head_big).placeholder(R.mipmap.head_big).into(img_icon);
        helper.setText(R.id.item_teacher_name,"老师好");
        helper.setText(R.id.item_teacher_people,"ssssss");
    }
}
