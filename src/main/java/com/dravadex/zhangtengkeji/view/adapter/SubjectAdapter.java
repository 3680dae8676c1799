/*
 * Lists question banks, each row showing a name, a description and a wrapping FlowLayout with one
 * TextView per subject. Each subject view carries its bank and its subject as view tags. One
 * shared listener reads both tags and passes them to the activity's checkVerison. The adapter also
 * feeds a horizontal divider decoration: zero margins, a divider at every position, and a
 * transparent 20dp stroke that acts only as spacing.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nex3z.flowlayout.FlowLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.Subject;
import com.dravadex.zhangtengkeji.net.response.bean.TikuBean;
import com.dravadex.zhangtengkeji.view.activity.SubjectActivity;
import com.dravadex.zhangtengkeji.view.divider.FlexibleDividerDecoration;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectHolder>
        implements FlexibleDividerDecoration.PaintProvider,FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    private SubjectActivity mSubjectFragment;
    private ArrayList<TikuBean> mDatas = new ArrayList<>();
    /**
     * One listener serves every subject view. It depends on setData having set both tags, and
     * casts them back to their types.
     */
    private  View.OnClickListener mItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Subject tag = (Subject) v.getTag(R.id.subject_id);
            TikuBean tb=(TikuBean) v.getTag(R.id.tiku_id);
            mSubjectFragment.checkVerison(tb, tag);
        }
    };

    /**
     * Dagger calls this constructor through SubjectAdapter_Factory with the injected
     * SubjectActivity.
     */
    @Inject
    public SubjectAdapter(SubjectActivity subjectFragment) {
        mSubjectFragment = subjectFragment;
    }

    @Override
    public SubjectAdapter.SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubjectHolder databaseHolder = new SubjectHolder(mSubjectFragment.getLayoutInflater().inflate(R.layout.item_subject_item,parent,false));
        return databaseHolder;
    }

    public void setData(List<TikuBean> data) {
        mDatas.clear();
        // A null list leaves the adapter empty instead of throwing.
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SubjectAdapter.SubjectHolder holder, int position) {
        holder.setData(mDatas.get(position));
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
        Paint paint=new Paint();
        // The 20dp width is scaled by screen density, so at density 2.0 the stroke is 40px.
        paint.setStrokeWidth(20 *mSubjectFragment.getResources().getDisplayMetrics().density);
        // The color is transparent, so the divider is never seen and only adds a gap between rows.
        paint.setColor(mSubjectFragment.getResources().getColor(R.color.transparent));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }

    public class SubjectHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_subject_name)
        TextView name;
        @BindView(R.id.item_subject_describe)
        TextView describe;
        @BindView(R.id.item_subject_list)
        FlowLayout subjectList;

        public SubjectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Converts dp to pixels using the activity's display metrics. For example, 16dp at density
         * 3.0 gives 48.0, which callers truncate to int.
         */
        private float dpToPx(float dp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mSubjectFragment.getResources().getDisplayMetrics());
        }

        public void setData(TikuBean data) {
            name.setText(data.getTikuName());
            describe.setText(data.getTikuDesc());
            List<Subject> beans=data.getSubject();
            // The old subject views are removed before the early return, so a recycled row with no
            // subjects shows an empty list instead of the previous bank's subjects.
            subjectList.removeAllViews();
            if(beans==null||beans.size()==0){
                return;
            }
            for (int i=0;i<beans.size();i++){
                // New TextViews are created on every bind. They are not reused when the row is
                // recycled.
                TextView button = new TextView(mSubjectFragment);
                button.setBackgroundResource(R.drawable.radio_back_style);
                button.setText(beans.get(i).getSubjectName());
                button.setTextSize(12);
                // These two tags are exactly what mItemClick reads back, so both must stay set
                // under the same ids.
                button.setTag(R.id.tiku_id,data);
                button.setTag(R.id.subject_id,beans.get(i));
                ColorStateList csl = mSubjectFragment.getResources().getColorStateList(R.color.tv_text_color_style);
                button.setTextColor(csl);
                button.setOnClickListener(mItemClick);
                // Padding is 16dp left and right and 8dp top and bottom, converted to pixels and
                // truncated.
                button.setPadding((int) dpToPx(16), (int) dpToPx(8), (int) dpToPx(16), (int) dpToPx(8));
                subjectList.addView(button);
            }
        }
    }
}
