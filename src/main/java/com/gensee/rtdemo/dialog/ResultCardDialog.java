/*
 * Builds a read-only result view from the CardAnswerBean passed to setCardAnswer, which has to be
 * set before the view is created, because onCreateView reads it only once. It adds one text row
 * per entry of the counts array and marks a row when its position appears in the answers array.
 * The bottom line comes from the selection the hosting MutiVideoActivity holds, which CardDialog
 * fills on submit and clears for a new card. A missing bean gives an empty list with only the
 * answer line.
 */
package com.gensee.rtdemo.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;
import com.gensee.rtdemo.MutiVideoActivity;
import com.gensee.rtdemo.card.CardAnswerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * 答题结果: for each item of the card, its letter, how many chose it and their share of all
 * choices (e.g. 3 of 12 is 25%), the right items marked; below, this user's submitted answer.
 */
public class ResultCardDialog extends DialogFragment {

    /**
     * May stay null; onCreateView then treats both arrays as empty and shows no rows.
     */
    private CardAnswerBean cardAnswer;

    public static ResultCardDialog newInstance() {
        return new ResultCardDialog();
    }

    public void setCardAnswer(CardAnswerBean cardAnswer) {
        this.cardAnswer = cardAnswer;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_gensee_result_card, container, false);
        LinearLayout optionLayout = (LinearLayout) rootView.findViewById(R.id.li_option);
        TextView myAnswerView = (TextView) rootView.findViewById(R.id.tv_my_answer);
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Null arrays fall back to empty ones so both loops simply run zero times. Rows follow
        // counts, so a right-answer position at or past counts.length is never shown.
        int[] counts = cardAnswer == null || cardAnswer.getInts1() == null ? new int[0] : cardAnswer.getInts1();
        int[] answers = cardAnswer == null || cardAnswer.getInts() == null ? new int[0] : cardAnswer.getInts();
        // The sum of all choices, not of people: on a multi-answer card one person adds to several
        // counts, so the shares still add up to about 100%.
        int total = 0;
        for (int count : counts) {
            total += count;
        }
        for (int i = 0; i < counts.length; i++) {
            StringBuilder sb = new StringBuilder();
            // Integer division truncates. For example, 1 of 3 gives 100 / 3 = 33, so shares can
            // add up to less than 100. A total of 0 shows 0% instead of dividing by zero.
            sb.append((char) ('A' + i)).append("    ").append(counts[i]).append("人    ")
                    .append(total == 0 ? 0 : counts[i] * 100 / total).append("%");
            // Positions in answers are zero-based, like i, so position 0 marks the row lettered A.
            if (contains(answers, i)) {
                sb.append("    正确答案");
            }
            TextView row = new TextView(getContext());
            row.setText(sb.toString());
            row.setPadding(0, 8, 0, 8);
            optionLayout.addView(row);
        }

        // Stays null when the host is not a MutiVideoActivity or no answer was submitted for this
        // card.
        Set<Integer> mySelected = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof MutiVideoActivity) {
            mySelected = ((MutiVideoActivity) activity).getMySelected();
        }
        myAnswerView.setText("我的答案：" + (mySelected == null || mySelected.isEmpty() ? "未作答" : toLetters(mySelected)));
        return rootView;
    }

    /**
     * Linear scan; the arrays hold at most a handful of items.
     */
    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Item positions as letters in order, e.g. {2, 0} gives "A,C".
     */
    private static String toLetters(Set<Integer> positions) {
        // Copied into a list because the Set has no order; sorting fixes the letter order, and the
        // caller's set is left as it is.
        List<Integer> list = new ArrayList<>(positions);
        Collections.sort(list);
        StringBuilder sb = new StringBuilder();
        for (int position : list) {
            // A comma only goes between letters, never before the first one.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append((char) ('A' + position));
        }
        return sb.toString();
    }
}
