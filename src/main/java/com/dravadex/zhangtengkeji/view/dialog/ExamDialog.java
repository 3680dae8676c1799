/*
 * Builds a configurable dialog with a title, content, either one button or a left/right pair, an
 * optional progress bar and a background that dismisses on tap. initView inflates and binds the
 * layout in the constructor, so the chainable setters find their views and update them at once.
 * They also record values in fields, but initView has already read those fields at their defaults.
 * The single and left buttons dismiss before calling back; the right button leaves the dialog
 * open.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.zrq.spanbuilder.Spans;

public class ExamDialog extends BasicDialog {



    @BindView(R.id.exam_dialog_title)
    TextView mTitle;
    @BindView(R.id.exam_dialog_content)
    TextView mContent;
    @BindView(R.id.exam_dialog_button)
    Button mButton;

    @BindView(R.id.exam_dialog_left)
    Button mLeft;
    @BindView(R.id.exam_dialog_right)
    Button mRight;
    @BindView(R.id.double_button_layout)
    LinearLayout mDoubleButton;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    private ButtonClick mButtonClick;
    private LeftClick mLeftClick;
    private RightClick mRightClick;
    @BindView(R.id.fl_all)
    View fl_all;
    /**
     * Defaults that initView reads: green title, no title or content text, two-button layout,
     * hidden progress bar.
     */
    private boolean mIsGreenTitle = true;
    private String mTitleText;
    private String mContentText = null;
    private boolean mIsSingleButton = false;
    private boolean mShowProgressBar = false;

    private String mLeftText;

    private String mRightText;

    @OnClick(R.id.exam_dialog_button)
    void buttonClick() {
        dismiss();
        if (mButtonClick != null) {
            mButtonClick.confirm(this);
        }
    }

    @OnClick(R.id.exam_dialog_left)
    void leftClick() {
        dismiss();
        if (mLeftClick != null) {
            mLeftClick.clickLeft(this);
        }
    }

    @OnClick(R.id.exam_dialog_right)
    void rightClick() {
        // No dismiss here; the callback receives the dialog and must close it itself if needed.
        if (mRightClick != null) {
            mRightClick.clickRight(this);
        }
    }

    public ExamDialog(Context context) {
        super(context);
        initView(context);
    }

    public ExamDialog setButtonClick(ButtonClick buttonClick) {
        mButtonClick = buttonClick;
        return this;
    }

    public ExamDialog showProgressBar() {
        mShowProgressBar = true;
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
        return this;
    }

    public void setProgress(int progress) {
        // Relies on the bar bound in initView and makes it visible on every update, so
        // showProgressBar need not be called first.
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
    }

    public ExamDialog setLeftClick(LeftClick leftClick) {
        mLeftClick = leftClick;
        return this;
    }

    public void showButton(boolean show) {
        // Toggles only the two-button row; the single button's visibility is left as it is.
        mDoubleButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCanClick(boolean canClick) {
        if (mLeft != null) {
            mLeft.setEnabled(canClick);
        }
        if (mRight != null) {
            mRight.setEnabled(canClick);
        }
    }

    public ExamDialog setRightClick(RightClick rightClick) {
        mRightClick = rightClick;
        return this;
    }

    public ExamDialog setGreenTitle(String title) {
        mTitleText = title;
        mIsGreenTitle = true;
        if (mTitle != null) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
            // Applies the gray_two color; the green resource is used only by initView's default.
            mTitle.setTextColor(getContext().getResources().getColor(R.color.gray_two));
        }
        return this;
    }

    public ExamDialog setRedTitle(String title) {
        mTitleText = title;
        mIsGreenTitle = false;
        if (mTitle != null) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
            mTitle.setTextColor(getContext().getResources().getColor(R.color.red));
        }
        return this;
    }

    public ExamDialog setContent(String content) {
        mContentText = content;
        if (mContent != null) {
            mContent.setText(content);
            mContent.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ExamDialog setContent(Spans sp) {
        // The stored text is the plain-string form, while the view shows the styled spans.
        mContentText = sp.toString();
        if (mContent != null) {
            mContent.setText(sp);
            mContent.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ExamDialog setSingleButtonTilte(String title) {
        // Text is set before setSingleButton switches the layout; mIsSingleButton is set even if
        // the views are null.
        if (mButton != null) {
            mButton.setText(title);
        }
        return setSingleButton();
    }

    public ExamDialog setSingleButton() {
        mIsSingleButton = true;
        if (mButton != null)
            mButton.setVisibility(View.VISIBLE);
        if (mDoubleButton != null)
            mDoubleButton.setVisibility(View.GONE);
        return this;
    }

    public ExamDialog setLeft(String left) {
        // Calling setLeft, setLeftWithColor or setRight switches back to the two-button layout and
        // undoes setSingleButton.
        mIsSingleButton = false;
        mLeftText = left;
        if (mButton != null)
            mButton.setVisibility(View.GONE);
        if (mDoubleButton != null)
            mDoubleButton.setVisibility(View.VISIBLE);
        if (mLeft != null)
            mLeft.setText(left);
        return this;
    }


    public ExamDialog setLeftWithColor(String left,int col) {
        mIsSingleButton = false;
        mLeftText = left;
        if (mButton != null)
            mButton.setVisibility(View.GONE);
        if (mDoubleButton != null)
            mDoubleButton.setVisibility(View.VISIBLE);
        if (mLeft != null) {
            mLeft.setText(left);
            // col goes straight to setTextColor, so it must be a resolved color value, not a
            // resource id.
            mLeft.setTextColor(col);
        }
        return this;
    }
    public ExamDialog setRight(String right) {
        mIsSingleButton = false;
        mRightText = right;
        if (mButton != null)
            mButton.setVisibility(View.GONE);
        if (mDoubleButton != null)
            mDoubleButton.setVisibility(View.VISIBLE);
        if (mRight != null)
            mRight.setText(right);
        return this;
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.dialog_exam_common, null);
        // Binding searches rootView directly, so it can run before setContentView.
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        // Because this runs from the constructor, the fields hold their initial values. The title
        // turns green, content is hidden, the button pair shows and the progress bar is gone;
        // later setters override these.
        if (mIsGreenTitle) {
            mTitle.setTextColor(getContext().getResources().getColor(R.color.green));
        } else {
            mTitle.setTextColor(getContext().getResources().getColor(R.color.red));
        }
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitle.setText(mTitleText);
        }
        if (TextUtils.isEmpty(mContentText)) {
            mContent.setVisibility(View.GONE);
        } else {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(mContentText);
        }
        if (mIsSingleButton) {
            mButton.setVisibility(View.VISIBLE);
            mDoubleButton.setVisibility(View.GONE);
        } else {
            mButton.setVisibility(View.GONE);
            mDoubleButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mLeftText)) {
            mLeft.setText(mLeftText);
        }
        if (!TextUtils.isEmpty(mRightText)) {
            mRight.setText(mRightText);
        }
        mProgressBar.setVisibility(mShowProgressBar ? View.VISIBLE : View.GONE);

        // Tapping the background dismisses without any callback; clearBgClick removes this
        // listener.
        fl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void clearBgClick(){
        fl_all.setOnClickListener(null);
    }

    /**
     * Each callback receives the dialog whose button was clicked.
     */
    public interface ButtonClick {
        void confirm(ExamDialog dialog);
    }

    public interface LeftClick {
        void clickLeft(ExamDialog dialog);
    }

    public interface RightClick {
        void clickRight(ExamDialog dialog);
    }
}
