/*
 * Options dialog for TopicActivity with a text-size choice and a collect or mark toggle. Both are
 * reported through TopicDialogListener and both close the dialog. Callers use showWidthStatus to
 * set the current collected state before showing. show() then picks the icon and label from that
 * state and the mode given at construction. The chosen size radio is colored blue and the others
 * gray.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;

import java.util.List;

public class TopicDialog extends BasicDialog {
    /**
     * Text sizes sent to changeTextSize for the small, middle and big radios.
     */
    public static final int TEXTSIZE_SMALL = 14;
    public static final int TEXTSIZE_MIDDLE = 16;
    public static final int TEXTSIZE_BIG = 18;
    @BindView(R.id.rl_item_all)
    View rl_item_all;

    @BindView(R.id.topic_dialog_collect)
    SuperTextView topic_dialog_collect;
    @BindViews(value = {R.id.topic_dialog_small,R.id.topic_dialog_middle,R.id.topic_dialog_big})
    List<RadioButton> radioViews;
    @BindColor(R.color.blue)
    int blue;
    @BindColor(R.color.gray_two)
    int gray_two;

    private TopicActivity mTopicActivity;
    /**
     * Mode 0 uses the sign icons and texts, modes 1 to 3 use the collection ones, and the same
     * value goes back in changeCollectState.
     */
    int mMode;
    TopicDialogListener listener;

    @OnClick(R.id.back_ground)
    void clickBack() {
        dismiss();
    }

    @OnCheckedChanged({R.id.topic_dialog_small, R.id.topic_dialog_middle,R.id.topic_dialog_big})
    void sizeChange(CompoundButton view,boolean check) {
        // Only the newly checked button acts; the uncheck event of the previous one is ignored, so
        // a switch reports one size.
        if(check){
            switch (view.getId()){
                case R.id.topic_dialog_small:
                    if (CheckUtil.isNotEmpty(listener))
                        listener.changeTextSize(TEXTSIZE_SMALL);
                    dismiss();
                    break;
                case R.id.topic_dialog_middle:
                    if (CheckUtil.isNotEmpty(listener))
                        listener.changeTextSize(TEXTSIZE_MIDDLE);
                    dismiss();
                    break;
                case R.id.topic_dialog_big:
                    if (CheckUtil.isNotEmpty(listener))
                        listener.changeTextSize(TEXTSIZE_BIG);
                    dismiss();
                    break;
                default:break;
            }
            // Recolors after dismissing, so the checked radio is blue the next time the dialog is
            // shown.
            initAllRadioColor(view.getId());
        }
    }

    private void initAllRadioColor(int radioid){
        for (RadioButton rb : radioViews){
            if(rb.getId() == radioid)
                rb.setTextColor(blue);
            else
                rb.setTextColor(gray_two);
        }
    }

    @OnClick({R.id.topic_dialog_collect})
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.topic_dialog_collect:
                if (CheckUtil.isNotEmpty(listener))
                    listener.changeCollectState(mMode, !isCollect);
                dismiss();
                break;
            default:break;
        }
    }

    public TopicDialog(TopicActivity TopicActivity, int mode, TopicDialogListener listener) {
        super(TopicActivity);
        this.mTopicActivity = TopicActivity;
        mMode = mode;
        this.listener = listener;
    }

    boolean isCollect;

    public void showWidthStatus(boolean isCollect) {
        // Must be set before show(), which reads it to choose the icon and text; a plain show()
        // reuses the last value, which is false at first.
        this.isCollect = isCollect;
        this.show();
    }


    @Override
    public void show() {
        // On first show, super.show() runs onCreate, which binds topic_dialog_collect before the
        // switch uses it.
        super.show();
        final Resources rs = mTopicActivity.getResources();
        // Modes outside 0 to 3 leave the row as the layout or an earlier show set it.
        switch (mMode) {
            case 0:
                if (isCollect) {
                    Drawable draw1 = rs.getDrawable(R.mipmap.sign_active);
                    topic_dialog_collect.setLeftTvDrawableLeft(draw1);
                    topic_dialog_collect.setLeftString(rs.getString(R.string.unsign_topic));
                } else {
                    Drawable draw1 = rs.getDrawable(R.mipmap.sign_default);
                    topic_dialog_collect.setLeftTvDrawableLeft(draw1);
                    topic_dialog_collect.setLeftString(rs.getString(R.string.sign_topic));
                }
                break;
            case 1:
            case 2:
            case 3:
                if (isCollect) {
                    Drawable draw1 = rs.getDrawable(R.mipmap.shoucang_active);
                    topic_dialog_collect.setLeftTvDrawableLeft(draw1);
                    topic_dialog_collect.setLeftString(rs.getString(R.string.uncollection));
                } else {
                    Drawable draw1 = rs.getDrawable(R.mipmap.shoucang_default);
                    topic_dialog_collect.setLeftTvDrawableLeft(draw1);
                    topic_dialog_collect.setLeftString(rs.getString(R.string.collection));
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_topic);
        // ButterKnife.bind(this) searches the window's decor view, so it must follow
        // setContentView.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // This sets colors only; it does not check any radio.
        initAllRadioColor(R.id.topic_dialog_middle);
    }
    public interface TopicDialogListener{
        void changeTextSize(int size);
        void changeCollectState(int mode, boolean isCollect);
    }
}
