/*
 * The dialog keeps its own copy of the subjects and the id of the current one, and the adapter
 * reads both when it draws each row. setData fills the copy. showWithSubjectId sets the id and
 * redraws before showing. A row click dismisses and, only for a new id, records it and calls the
 * activity's refreshView. The window is transparent, matches the parent's size and sits at the
 * top, so the layout's own background and dismiss area decide what covers the activity.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.Subject;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down under the title of SubjectPaperTypeActivity listing the subjects of its question
 * bank, the current one highlighted. Picking another subject switches the activity to it; picking
 * the current one, or tapping outside the list, only closes the drop-down.
 */
public class SubjectListDialog extends BasicDialog {

    private final SubjectPaperTypeActivity mActivity;
    /**
     * The adapter is given this same list object, so setData refills it in place and then notifies
     * instead of handing the adapter a new list.
     */
    private final List<Subject> mSubjects = new ArrayList<>();
    private final SubjectAdapter mAdapter;
    /**
     * Changes on each pick of a different subject and on each showWithSubjectId; convert compares
     * every row against it to choose the highlight colour.
     */
    private int mSubjectId;

    public SubjectListDialog(SubjectPaperTypeActivity activity, int subjectId) {
        super(activity);
        mActivity = activity;
        mSubjectId = subjectId;
        // The content is built here so that setData works before the first show.
        View contentView = View.inflate(activity, R.layout.dialog_subject_list, null);
        setContentView(contentView);
        contentView.findViewById(R.id.dialog_subject_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Matching the parent both ways replaces the dialog's default wrapped size, and the
            // transparent background removes the default frame.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.TOP);
        }
        RecyclerView subjectList = (RecyclerView) contentView.findViewById(R.id.dialog_subject_list);
        mAdapter = new SubjectAdapter(mSubjects);
        subjectList.setLayoutManager(new LinearLayoutManager(activity));
        subjectList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        subjectList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mSubjects directly because the adapter shows that same list in
                // the same order.
                Subject subject = mSubjects.get(position);
                // Dismiss comes first, so the drop-down closes whether or not the subject changes.
                // Example: with current id 3, picking id 3 only closes it; picking id 5 sets
                // mSubjectId to 5 and refreshes the activity with that subject.
                dismiss();
                if (subject.getSubjectId() != mSubjectId) {
                    mSubjectId = subject.getSubjectId();
                    mActivity.refreshView(subject);
                }
            }
        });
    }

    /**
     * Replaces the subjects listed (null lists none).
     */
    public void setData(List<Subject> data) {
        mSubjects.clear();
        if (data != null) {
            mSubjects.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the list with the subject of that id as the current one.
     */
    public void showWithSubjectId(int subjectId) {
        mSubjectId = subjectId;
        // Redraws every row so the highlight follows the new id even when the list itself is
        // unchanged.
        mAdapter.notifyDataSetChanged();
        show();
    }

    private class SubjectAdapter extends BaseQuickAdapter<Subject, BaseViewHolder> {

        SubjectAdapter(List<Subject> data) {
            super(R.layout.item_dialog_subject, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Subject item) {
            // Example: with mSubjectId 5, the row for id 5 gets blue and every other row
            // text_black; the resource id is turned into a colour int before setTextColor.
            int color = item.getSubjectId() == mSubjectId ? R.color.blue : R.color.text_black;
            helper.setText(R.id.item_subject_list_name, item.getSubjectName())
                    .setTextColor(R.id.item_subject_list_name, ContextCompat.getColor(mActivity, color));
        }
    }
}
