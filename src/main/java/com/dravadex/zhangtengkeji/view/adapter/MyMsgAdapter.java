package com.dravadex.zhangtengkeji.view.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.MsgBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;

import java.util.Date;

/**
 * Message list. Tapping delete or the content is reported through the adapter's child click
 * listener.
 */
public class MyMsgAdapter extends BaseQuickAdapter<MsgBean.DataBean, BaseViewHolder> {
    public MyMsgAdapter() {
        super(R.layout.item_mymsg_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBean myMsgBean) {
        TextView title = helper.getView(R.id.item_msg_title);
        TextView content = helper.getView(R.id.item_msg_content);
        ImageView status = helper.getView(R.id.item_msg_status);
        TextView time = helper.getView(R.id.item_msg_time);

        title.setText(myMsgBean.getTitle());
        //去除所有标签
        String con = myMsgBean.getContent().replaceAll("<.*?>", "");
        content.setText(Html.fromHtml(con));

        Date date = DateUtil.getDate(myMsgBean.getCreateTime());
        // If the time cannot be parsed, the time view is left as it was.
        if (CheckUtil.isNotEmpty(date)) {
            time.setText(DateUtil.getString(date, DateUtil.FORMATOR_HM));
        }
        // Read flag "0" shows the unread marker. INVISIBLE keeps its space so rows stay aligned.
        if (myMsgBean.getReadFlag().equals("0")) {
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.INVISIBLE);
        }

        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.content);
    }
}
