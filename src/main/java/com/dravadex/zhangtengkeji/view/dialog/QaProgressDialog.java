/*
 * Shows a progress dialog from qa_dialog_progress, with an optional action label in
 * tv_action_name.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;

public class QaProgressDialog extends BasicDialog {

    private Context mContext;
    private String name;

    public QaProgressDialog(Context context) {
        super(context);
        mContext = context;
    }

    public QaProgressDialog(Context context, String name) {
        super(context);
        mContext = context;
        this.name = name;
        // Before onCreate the layout is not set, so the lookup finds no view and this call does
        // nothing; onCreate applies the name again.
        setActionName(name);
    }

    private void setActionName(String name) {
        TextView textView = (TextView) findViewById(R.id.tv_action_name);
        if (textView != null) {
            textView.setText(name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_dialog_progress);
        // With the one-argument constructor name is null, and the label shows no text.
        setActionName(name);
    }

}
