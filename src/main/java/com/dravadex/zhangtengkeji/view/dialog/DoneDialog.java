/*
 * Shows a completion dialog from the qa_dialog_done layout with an optional action name. The name
 * from the two-argument constructor is written into the text view in onCreate. With the
 * one-argument constructor, name stays null and the text view is given null.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;

public class DoneDialog extends BasicDialog {

    private String name;
    private Context mContext;

    public DoneDialog(Context context) {
        super(context);
        this.mContext = context;

    }

    public DoneDialog(Context context, String name) {
        super(context);
        this.mContext = context;
        this.name = name;

    }

    ImageView ivDone;
    TextView tvActionName;


    /**
     * The null check covers the views not being looked up yet; onCreate calls this only after
     * findViewById.
     */
    private void setActionName(String name) {

        if (tvActionName != null) {
            tvActionName.setText(name);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_dialog_done);
        ivDone = (ImageView) findViewById(R.id.iv_done);
        tvActionName = (TextView) findViewById(R.id.tv_action_name);
        setActionName(name);
    }


}
