package com.gensee.rtdemo.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravadex.zhangtengkeji.R;
import com.gensee.room.RtSdk;
import com.gensee.rtdemo.MutiVideoActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 答题卡: the items of a card the room published, lettered A, B, C..., to be ticked and submitted.
 * A single-choice card (type TYPE_SINGLE) keeps one tick. Closing it without submitting keeps the
 * ticks for when MutiVideoActivity shows it again from its card button; submitting stores the
 * answer as the activity's selection (what ResultCardDialog shows as "my answer") and ends the card
 * for this user. The stand-in RtSdk has no call to send an answer card to the room, so the answer
 * stays on this side.
 */
public class CardDialog extends DialogFragment {

    /**
     * 单选题; any other type takes several answers.
     */
    public static final int TYPE_SINGLE = 1;

    private RtSdk mSdk;
    private String[] itemTexts = new String[0];
    private int type = TYPE_SINGLE;
    private final Set<Integer> selected = new HashSet<>();
    private final List<CheckBox> optionViews = new ArrayList<>();
    private boolean isFirstShow = true;
    private boolean isSubmitted;

    private TextView titleView;
    private LinearLayout optionLayout;

    public static CardDialog newInstance(RtSdk sdk) {
        CardDialog dialog = new CardDialog();
        dialog.mSdk = sdk;
        return dialog;
    }

    public void setItemTexts(String[] itemTexts) {
        this.itemTexts = itemTexts == null ? new String[0] : itemTexts;
        selected.clear();
        if (optionLayout != null) {
            fillOptions();
        }
    }

    public void setType(int type) {
        this.type = type;
        if (titleView != null) {
            titleView.setText(getTitle());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new card: the answer given to the previous one is no longer this user's answer.
        if (isFirstShow) {
            isFirstShow = false;
            MutiVideoActivity activity = getMutiVideoActivity();
            if (activity != null) {
                activity.setMySelected(null);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_gensee_card, container, false);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        optionLayout = (LinearLayout) rootView.findViewById(R.id.li_option);
        titleView.setText(getTitle());
        fillOptions();

        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return rootView;
    }

    private String getTitle() {
        return type == TYPE_SINGLE ? "单选题" : "多选题";
    }

    private void fillOptions() {
        optionLayout.removeAllViews();
        optionViews.clear();
        for (int i = 0; i < itemTexts.length; i++) {
            final int position = i;
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText((char) ('A' + i) + ". " + itemTexts[i]);
            checkBox.setChecked(selected.contains(i));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        selected.remove(position);
                        return;
                    }
                    if (type == TYPE_SINGLE) {
                        selected.clear();
                        for (int j = 0; j < optionViews.size(); j++) {
                            if (j != position && optionViews.get(j).isChecked()) {
                                // Its listener removes nothing more, as selected is empty now.
                                optionViews.get(j).setChecked(false);
                            }
                        }
                    }
                    selected.add(position);
                }
            });
            optionLayout.addView(checkBox);
            optionViews.add(checkBox);
        }
    }

    private void submit() {
        if (selected.isEmpty()) {
            Toast.makeText(getContext(), "请选择答案", Toast.LENGTH_SHORT).show();
            return;
        }
        isSubmitted = true;
        MutiVideoActivity activity = getMutiVideoActivity();
        if (activity != null) {
            activity.setMySelected(new HashSet<>(selected));
            activity.setCardPublish(false);
        }
        Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * The activity's card button comes back while the card is open and not yet answered.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        MutiVideoActivity activity = getMutiVideoActivity();
        if (activity != null && !isSubmitted) {
            activity.showCard();
        }
    }

    private MutiVideoActivity getMutiVideoActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof MutiVideoActivity ? (MutiVideoActivity) activity : null;
    }
}
