/*
 * Shows one message on its own screen. onCreate inflates and binds the layout, sets the toolbar
 * title and back icon, then parses the message JSON from the launching intent and fills in the
 * title, time and HTML content. The back button finishes the activity.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.net.response.bean.MsgBean;
import com.dravadex.zhangtengkeji.util.JsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 消息详情: shows the message that MyMsgFragment hands over as JSON under "KEY_MYMSG" (it is
 * marked read there before this screen opens).
 */
public class MsgDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.msg_detail_title)
    TextView mMsgTitle;
    @BindView(R.id.msg_detail_time)
    TextView mMsgTime;
    @BindView(R.id.msg_detail_content)
    TextView mMsgContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        // Binding must come after setContentView, because the views are looked up in the window
        // and do not exist before inflation.
        ButterKnife.bind(this);
        mTitle.setText(R.string.msg_detail);
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws nothing without bounds, so the icon first gets bounds equal
        // to its own minimum size.
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        MsgBean.DataBean msg = JsonUtil.json2Bean(getIntent().getStringExtra("KEY_MYMSG"), MsgBean.DataBean.class);
        // When json2Bean returns null, the three message views keep whatever text the layout gives
        // them.
        if (msg != null) {
            mMsgTitle.setText(msg.getTitle());
            mMsgTime.setText(msg.getCreateTime());
            // Html.fromHtml turns the content's markup into styled text instead of showing the
            // tags.
            mMsgContent.setText(Html.fromHtml(msg.getContent()));
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }
}
