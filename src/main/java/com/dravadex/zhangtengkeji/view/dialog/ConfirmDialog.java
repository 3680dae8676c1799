/*
 * A confirm dialog with a title, an optional content line and cancel/confirm buttons. Views are
 * bound in the constructor, so setters can update them right after construction; each setter
 * stores its text and updates the bound view if present. Both buttons dismiss first and then call
 * their registered listener with the clicked button. setOnlyOnclick hides cancel and the spacer
 * for a single action. Back closes the dialog only after setCanBackCancel(true).
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;

public class ConfirmDialog extends BasicDialog {
    @BindView(R.id.confirm_dialog_title)
    TextView title;
    @BindView(R.id.confirm_dialog_content)
    TextView content;

    @BindView(R.id.view_space)
    View view_space;
    @BindView(R.id.confirm_dialog_cancel)
    Button cancel;
    @BindView(R.id.confirm_dialog_configm)
    Button confirm;
    private View.OnClickListener mListener;
    private String titleText = "";
    private String contentText = "";
    private boolean canBackCancel = false;
    private Context mContext;
    private View.OnClickListener cancelListener;


    public void setLeftBtnText(String text) {
        cancel.setText(text);
    }

    public void setRightBtnText(String text) {
        confirm.setText(text);
    }

    @OnClick(R.id.confirm_dialog_cancel)
    void cancelClick() {
        // The dialog is already dismissed when the listener runs.
        this.dismiss();
        if (cancelListener != null)
            cancelListener.onClick(cancel);
    }



    public void setCanBackCancel(boolean canBackCancel) {
        this.canBackCancel = canBackCancel;
    }

    @OnClick(R.id.confirm_dialog_configm)
    void confirm() {
        this.dismiss();
        if (mListener != null)
            mListener.onClick(confirm);
    }

    public ConfirmDialog(Context context) {
        super(context);
        mContext = context;

        // Layout and binding happen here rather than in onCreate, which is why setLeftBtnText,
        // setRightBtnText and setOnlyOnclick can touch the views before show().
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        // Field initializers have already run, so both texts are "" here: the title keeps the
        // layout's text and the content view starts hidden.
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        if (TextUtils.isEmpty(contentText)) {
            content.setVisibility(View.GONE);
        } else {
            content.setText(contentText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setText(String title) {
        // Passes null content, which hides the content view.
        setText(title, null);
    }

    public void setText(String title, String content) {
        titleText = title;
        this.contentText = content;
        if (this.title != null)
            this.title.setText(title);
        if (this.content != null) {
            if (TextUtils.isEmpty(content)) {
                this.content.setVisibility(View.GONE);
            } else {
                this.content.setText(content);
                this.content.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setContentText(String content) {
        contentText = content;
        if (title != null) {
            // Showing only content hides the title view; titleText itself is kept.
            title.setVisibility(View.GONE);
        }

        if (this.content != null) {
            if (TextUtils.isEmpty(content)) {
                this.content.setVisibility(View.GONE);
            } else {
                this.content.setText(content);
                this.content.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling does not call super, so back does nothing unless canBackCancel was set.
        if (canBackCancel)
            dismiss();
    }

    public void setOnclick(View.OnClickListener listener) {
        mListener = listener;
    }

    public void setOnCancelClick(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setOnlyOnclick(View.OnClickListener listener) {
        mListener = listener;
        // With the spacer and cancel gone, confirm is the only button left.
        view_space.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);


    }
}
