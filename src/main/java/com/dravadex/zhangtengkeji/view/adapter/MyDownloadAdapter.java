/*
 * Lists downloaded courses, one row per CourseDownloadBean, whose list of DownLoadVideo records
 * supplies the course name, the cover and the counts. The owning MyDownloadActivity is asked for
 * its edit status on every bind. In NORMAL mode the select mark is hidden. Otherwise it shows the
 * selected or unselected image, chosen by the item's flag.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.activity.MyDownloadActivity;
import com.dravadex.zhangtengkeji.view.bean.CourseDownloadBean;
import com.dravadex.zhangtengkeji.view.typeEnum.DownloadState;
import com.dravadex.zhangtengkeji.view.typeEnum.EditStatusEnum;

import java.util.List;

public class MyDownloadAdapter extends BaseQuickAdapter<CourseDownloadBean, BaseViewHolder> {
    MyDownloadActivity activity;

    public MyDownloadAdapter(MyDownloadActivity activity) {
        // No data list is passed, so the adapter starts with no rows until data is set on it
        // through the base adapter.
        super(R.layout.item_my_download);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDownloadBean item) {
        ImageView item_course_image = helper.getView(R.id.item_course_image);
        TextView item_course_name = helper.getView(R.id.item_course_name);
        TextView item_download_num = helper.getView(R.id.item_download_num);
        ImageView img_select = helper.getView(R.id.img_select);
        // The status is read only here, so a switch into or out of editing shows only after the
        // rows are bound again.
        EditStatusEnum editStatusEnum = activity.getEditStatusEnum();
        if (editStatusEnum == EditStatusEnum.NORMAL) {
            img_select.setVisibility(View.GONE);
        } else {
            img_select.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                img_select.setImageResource(R.mipmap.yes_default);
            } else {
                img_select.setImageResource(R.mipmap.no_active);
            }
        }
        // The first video stands for the whole course, so the list must hold at least one entry or
        // get(0) throws.
        List<DownLoadVideo> l = item.getList();
        TextViewUtils.setText(item_course_name, l.get(0).getCourseName());
        GlideApp.with(activity).load(l.get(0).getCover()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(item_course_image);
        StringBuffer sb = new StringBuffer();
        // The three counts come from SqlUtil. The count for a null state is shown under the total
        // label, followed by the in-progress and completed states.
        sb.append("总下载:").append(SqlUtil.getNumByDownLoadVideoType(l, null));
        sb.append("  下载中:").append(SqlUtil.getNumByDownLoadVideoType(l, DownloadState.DOWNLOGING));
        sb.append("  已经完成:").append(SqlUtil.getNumByDownLoadVideoType(l, DownloadState.COMPLETED));
        item_download_num.setText(sb.toString());
    }
}
