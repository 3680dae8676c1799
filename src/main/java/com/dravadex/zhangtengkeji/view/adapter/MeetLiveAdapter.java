/*
 * Lists lesson rows for a course detail screen. The list can also hold placeholder rows marked
 * empty, optional section headers and dividers, all driven by flags on each LiveFace. The tab type
 * picks the extras: 1002 marks cancelled lessons, 1000 shows the free badge, and 1001 shows the
 * address remark. Taps on real, non-cancelled rows go to MeetCourseDetailActivity.onLiveClick.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.LiveFace;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;

import java.util.ArrayList;

public class MeetLiveAdapter extends BaseQuickAdapter<LiveFace, BaseViewHolder> {

    int tabType;

    /**
     * Changing the tab type does not rebind rows already shown, since convert reads it only on
     * each bind. The default of 0 matches none of 1000, 1001 or 1002.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    private MeetCourseDetailActivity activity;
    public MeetLiveAdapter(MeetCourseDetailActivity context) {
        super(R.layout.item_meet_recordlist, new ArrayList());
        this.activity = context;
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveFace lf = (LiveFace) adapter.getItem(position);
                // Empty placeholder rows have no lesson to open, so only non-empty rows reach the
                // delFlag check.
                if (!lf.isMeetIsEmpty()) {
                    if (lf.getDelFlag() != 1) {//已取消的不能点击
                        activity.onLiveClick(lf);
                    }
                }
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveFace item) {
        View li_content = helper.getView(R.id.li_content);
        View li_head = helper.getView(R.id.li_head);
        View view_line = helper.getView(R.id.view_line);
        TextView tv_empty_hint = helper.getView(R.id.tv_empty_hint);
        View img_cancel = helper.getView(R.id.img_cancel);//取消状态

        TextView tv_address = helper.getView(R.id.tv_address);
        TextView detail_live_item_time = helper.getView(R.id.detail_live_item_time);
        TextView detail_live_item_name = helper.getView(R.id.detail_live_item_name);
        TextView tv_live_free = helper.getView(R.id.tv_live_free);
        TextView tv_head_title = helper.getView(R.id.tv_head_title);

        view_line.setVisibility(item.isMeetShowDivider() ? View.VISIBLE : View.GONE);
        // The header title is a string resource id, and a value of 0 or less means the row has no
        // header.
        if (item.getMeetHeadTitleId()>0) {
            li_head.setVisibility(View.VISIBLE);
            tv_head_title.setText(item.getMeetHeadTitleId());
        }else
            li_head.setVisibility(View.GONE);
        if (item.isMeetIsEmpty()) {
            li_content.setVisibility(View.GONE);
            tv_empty_hint.setVisibility(View.VISIBLE);
        } else {
            li_content.setVisibility(View.VISIBLE);
            tv_empty_hint.setVisibility(View.GONE);
            detail_live_item_name.setText(item.getLessonName());
            detail_live_item_time.setText(item.getLessonDate()+" "+item.getLessonTimeStart()+"-"+item.getLessonTimeEnd());
        }
        // The badge is reset first because holders are reused; it is shown again only for a
        // non-empty free lesson on tab 1000.
        tv_live_free.setVisibility(View.GONE);
        if (!item.isMeetIsEmpty()) {
            // The grey name and the cancel mark apply only on tab 1002; on other tabs a row with
            // delFlag 1 looks normal, though the click listener still ignores it.
            if (item.getDelFlag() == 1 && tabType==1002) {
                detail_live_item_name.setTextColor(activity.getResources().getColor(R.color.gray_four));
                img_cancel.setVisibility(View.VISIBLE);
            }else {
                detail_live_item_name.setTextColor(activity.getResources().getColor(R.color.black));
                img_cancel.setVisibility(View.GONE);
            }
            if (tabType == 1000 && item.getFreeFlag() == 1) {
                tv_live_free.setVisibility(View.VISIBLE);
            }
        }else {
            // Empty rows also reset the colour and the cancel mark, so a reused holder does not
            // keep a cancelled look.
            detail_live_item_name.setTextColor(activity.getResources().getColor(R.color.black));
            img_cancel.setVisibility(View.GONE);
        }
        if (tabType == 1001&&CheckUtil.isNotEmpty(item.getRemark())) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText("地址："+item.getRemark());
        }else {
            tv_address.setVisibility(View.GONE);
        }
    }
}
