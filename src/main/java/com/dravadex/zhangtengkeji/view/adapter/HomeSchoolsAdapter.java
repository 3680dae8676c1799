/*
 * Shows the schools of the school-picking dialog from a private copy of the given list. setData
 * swaps that copy and redraws. Each holder reads mDatas at its current adapter position when
 * tapped, so a tap acts on the school now shown in that row.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.School;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.dialog.ChoseSchoolDialog;
import com.dravadex.zhangtengkeji.view.divider.FlexibleDividerDecoration;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The schools of the dialog that picks one. A tap makes that school the current one and closes
 * the dialog. Also gives the list's dividers: every one shown, full width, a 1-pixel gray_five
 * line.
 */
public class HomeSchoolsAdapter extends RecyclerView.Adapter<HomeSchoolsAdapter.SchoolHolder>
        implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    private final ChoseSchoolDialog mDialog;
    private final List<School> mDatas = new ArrayList<>();

    public HomeSchoolsAdapter(ChoseSchoolDialog dialog, List<School> data) {
        mDialog = dialog;
        if (data != null) {
            // Copying means later changes to the caller's list do not show until setData is
            // called.
            mDatas.addAll(data);
        }
    }

    /**
     * Replaces the schools shown (null shows none).
     */
    public void setData(List<School> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        // Redraws every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public SchoolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SchoolHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_school, parent, false));
    }

    @Override
    public void onBindViewHolder(SchoolHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, which is mDatas.size().
        holder.name.setText(mDatas.get(position).getSchoolName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is made on each call; position is ignored, so every divider looks the same.
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(parent.getResources().getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }

    class SchoolHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView name;

        SchoolHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_school_name);
            // The holder handles its own clicks, so it looks up its row when tapped instead of
            // binding a listener on each bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the row was removed or the data reset before layout caught up;
            // indexing mDatas with it would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            School school = mDatas.get(position);
            // A school without an id still closes the dialog but leaves the stored school
            // unchanged.
            if (school.getId() != null) {
                Setting.getInstance(mDialog.getContext()).setSchoolId(school.getId());
            }
            mDialog.dismiss();
        }
    }
}
