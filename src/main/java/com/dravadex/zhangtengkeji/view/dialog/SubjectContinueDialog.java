/*
 * Shows step progress as a count text and a CircleBar, with one button that closes the dialog and
 * then calls the ButtonClick callback with the dialog itself. Views are inflated and bound in the
 * constructor, so updateCurrentNumber can be called before show().
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.CircleBar;
import com.zrq.spanbuilder.Spans;

public class SubjectContinueDialog extends BasicDialog {
    @BindView(R.id.exam_dialog_button)
    Button mButton;
    @BindView(R.id.progress)
    CircleBar progress;
    @BindView(R.id.fl_all)
    View fl_all;
    @BindView(R.id.tv_percentum)
    TextView tv_percentum;

    private ButtonClick mButtonClick;

    @OnClick(R.id.exam_dialog_button)
    void buttonClick() {
        // Dismisses before the callback runs, so the callback can show the dialog again.
        dismiss();
        if (mButtonClick != null) {
            mButtonClick.confirm(this);
        }
    }

    public SubjectContinueDialog(Context context) {
        super(context);
        initView(context);
    }

    public SubjectContinueDialog setButtonClick(ButtonClick buttonClick) {
        this.mButtonClick = buttonClick;
        return this;
    }

    private void initView(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_subject_continue, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // A tap on the fl_all area also closes the dialog without calling the callback;
        // clearBgClick removes this.
        fl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void clearBgClick() {
        fl_all.setOnClickListener(null);
    }

    public void updateCurrentNumber(long stepnumber, long maxstepnumber) {
        Spans.Builder builder = Spans.builder();
        // Example: (3, 10) shows "3" at the larger size followed by "/10", sets the bar's maximum
        // to 10 and moves the bar to 3.
        builder.text("" + stepnumber).size(23);
        builder.text("/" + maxstepnumber);
        tv_percentum.setText(builder.build());
        progress.setMaxstepnumber(maxstepnumber);
        progress.update(stepnumber, 500);
    }

    public interface ButtonClick {
        void confirm(SubjectContinueDialog dialog);
    }
}
