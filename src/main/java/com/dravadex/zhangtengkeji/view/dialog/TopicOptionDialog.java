/*
 * A dialog that inflates dialog_topic_option in its constructor, binds the fl_all view, and
 * dismisses itself when either fl_all or sb_ks is clicked.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;

/**
 * 作用:做题时的选项弹窗
 */
public class TopicOptionDialog extends BasicDialog {

    @BindView(R.id.fl_all)
    View fl_all;

    public TopicOptionDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        View contentView = View.inflate(context, R.layout.dialog_topic_option, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
    }

    @OnClick({R.id.fl_all, R.id.sb_ks})
    protected void viewClick(View view){
        // Both bound ids end in dismiss, so a click on either view closes the dialog.
        switch (view.getId()){
            case R.id.fl_all:
                dismiss();
                break;
            case R.id.sb_ks:
                dismiss();
                break;
        }
    }
}
