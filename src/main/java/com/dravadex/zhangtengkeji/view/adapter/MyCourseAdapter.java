/*
 * Shows the user's courses as rows with type, cover, name and a people count, and serves as its
 * own divider provider for a HorizontalDividerItemDecoration. Tapping the row opens
 * MeetCourseDetailActivity for the course's class type id. The agreement view is shown only when
 * the course asks for it. Tapping it opens ProtocolActivity with the protocol id, the same class
 * type id and the product type "course". The divider methods return fixed values, so every row
 * gets the same full-width 1-pixel divider.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.ProtocolActivity;
import com.dravadex.zhangtengkeji.view.divider.FlexibleDividerDecoration;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    public MyCourseAdapter(@Nullable List<CourseBean> data) {
        super(R.layout.item_my_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseBean item) {
        // Both listeners are set again on every bind, so a recycled view always opens the item it
        // currently shows.
        helper.getView(R.id.item_course_agreement).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextIntent = new Intent(mContext, ProtocolActivity.class);
                nextIntent.putExtra("key_protocolId", item.getProtocolId());
                nextIntent.putExtra("key_productid", item.getClassTypeId());
                nextIntent.putExtra("key_producttype", "course");
                mContext.startActivity(nextIntent);
            }
        });
        helper.getView(R.id.item_course_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MeetCourseDetailActivity.class);
                intent.putExtra("COURSE_ID",item.getClassTypeId());
                mContext.startActivity(intent);
            }
        });
        // Visibility is set on every bind in both directions, so a recycled row that had the
        // agreement visible hides it again.
        int y = item.isShowProtocol()?View.VISIBLE:View.GONE;
        helper.getView(R.id.item_course_agreement).setVisibility(y);
        // The shown count is the base number plus the real buy count. For example, a base of 100
        // and 5 purchases show "105".
        int buynum = item.getBaseNum()+item.getBuyNum();
        helper.setText(R.id.item_course_type,item.getTypeName()).setText(R.id.item_course_people,""+buynum)
                .setText(R.id.item_course_name,item.getName());
        // The default image is used both while the cover loads and when loading fails.
        GlideApp.with(mContext).load(item.getCover()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into((ImageView) helper.getView(R.id.item_course_image));
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {

        // A new Paint is made on each call, one for each divider position the decoration asks
        // about.
        Paint paint = new Paint();
        // Width of divider
        paint.setStrokeWidth(1);

        // Color of divider
        paint.setColor(mContext.getResources().getColor(R.color.gray_five));

        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        //return true means hide the divider
        return false;

    }
}
