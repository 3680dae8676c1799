package com.dravadex.zhangtengkeji.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.response.bean.CourseNewBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;

import java.util.Locale;

/**
 * Course list of the default theme: item_course_course rows with cover, type, name, purchase
 * count, lesson count and price.
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {

    /**
     * The callers hand in their session; a row needs nothing from the database, so it is not kept.
     */
    public CourseListAdapter(DaoSession daoSession) {
        super(R.layout.item_course_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNewBean item) {
        ImageView imageView = helper.getView(R.id.item_course_image);
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getCover())).error(R.mipmap.img_default).into(imageView);

        helper.setText(R.id.item_course_type, item.getTypeName())
                .setText(R.id.item_course_name, item.getName())
                .setText(R.id.item_course_people, String.format(Locale.CHINA, "已有%d人购买", item.getBuyNum()));

        // The lesson count is shown only when remoteFlag is 0, as the other list themes do.
        if (item.getRemoteFlag() == 0) {
            helper.setText(R.id.item_course_count, String.format(Locale.CHINA, "%d次课", item.getCountLesson()));
            helper.getView(R.id.item_course_count).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_course_count).setVisibility(View.INVISIBLE);
        }

        if (item.getRealPrice() == 0) {
            helper.setText(R.id.item_course_free, "免费");
        } else {
            helper.setText(R.id.item_course_free, "￥" + CommonUtil.covertYuanToString(item.getRealPrice()));
        }
    }
}
