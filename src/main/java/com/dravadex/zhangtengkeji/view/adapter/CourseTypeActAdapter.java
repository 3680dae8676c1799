/*
 * Shows a two-level category list for CourseClassifyActivity. Each row is a parent CourseTypeBean,
 * and tapping its name shows or hides a grid with one radio button per child. setData replaces the
 * rows. clearCheck sets the children's checked flags from a chosen bean and records which parent
 * row should be expanded; binding then rebuilds each row's buttons from those flags and that
 * index. A touch on a child, or a tap on row 0, stores the choice in Utils.mCourseTypeBean and
 * hands it to the activity's finishClassify. The adapter also supplies divider paint, margins and
 * visibility to the item decorations.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.orhanobut.logger.Logger;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.Utils;
import com.dravadex.zhangtengkeji.view.activity.CourseClassifyActivity;
import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;
import com.dravadex.zhangtengkeji.view.divider.FlexibleDividerDecoration;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.widget.LinesRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页面内容适配器，已弃用
 */
@Deprecated
public class CourseTypeActAdapter extends RecyclerView.Adapter<CourseTypeActAdapter.TypeHolder> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    private static final String TAG = "CourseTypeAdapter";
    private CourseClassifyActivity mActivity;
    /**
     * The rows are never null; setData replaces their contents, and clearCheck changes the
     * children's checked flags in place.
     */
    private ArrayList<CourseTypeBean> mDatas = new ArrayList<>();

    public CourseTypeActAdapter(CourseClassifyActivity activity) {
        mActivity = activity;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TypeHolder typeHolder = new TypeHolder(mActivity.getLayoutInflater().inflate(R.layout.item_course_type, parent, false));
        return typeHolder;
    }

    public void setData(ArrayList<CourseTypeBean> data) {
        mDatas.clear();
        // The old index points into the old list, so it is reset; otherwise some row of the new
        // data could open expanded.
        current = -1;
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * This is the adapter position of the parent row to show expanded, or -1 for none. A bean
     * whose parentId equals row 2's id sets it to 2.
     */
    private int current = -1;//记录被选中的
    public void clearCheck(CourseTypeBean bean) {
        // A null bean means nothing is selected: every child is unchecked and no row stays
        // expanded.
        if(bean == null){
            Logger.t(TAG).d("bean = null");
            current = -1;
            for (int i = 0; i < mDatas.size(); i++) {
                // getChildren() is read here without a null check, so every row needs a non-null
                // child list when clearCheck runs.
                for(int j=0;j<mDatas.get(i).getChildren().size();j++){
                    mDatas.get(i).getChildren().get(j).setChecked(false);
                }
            }
        }else{
            Logger.t(TAG).d("bean != null "+" name:"+bean.getItemName()+"  pid:"+bean.getParentId()+"    cid:"+bean.getId());
            for (int i = 0; i < mDatas.size(); i++) {
                // Rows are matched on the row id against the bean's parentId; each non-matching
                // row has all its children unchecked.
                if(!mDatas.get(i).getId().equals(bean.getParentId())){
                    for(int j=0;j<mDatas.get(i).getChildren().size();j++){
                        mDatas.get(i).getChildren().get(j).setChecked(false);
                    }
                }else{
                    // If several rows share the parent id, the last one becomes the expanded row.
                    current = i;
                    for(int j=0;j<mDatas.get(i).getChildren().size();j++){
                        Logger.d(TAG,mDatas.get(i).getChildren().get(j).getId()+"  -  "+bean.getId());
                        // Only the child with the same id is checked. A child with a null id never
                        // matches and ends up unchecked.
                        if(mDatas.get(i).getChildren().get(j) != null && mDatas.get(i).getChildren().get(j).getId() != null
                                && mDatas.get(i).getChildren().get(j).getId().equals(bean.getId())){
                            mDatas.get(i).getChildren().get(j).setChecked(true);
                        }else{
                            mDatas.get(i).getChildren().get(j).setChecked(false);
                        }
                    }

                }
            }
        }
        // A full refresh makes every visible holder rebuild its buttons and its expand state from
        // the new flags and current.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        // The holder reads current through its own getAdapterPosition to decide whether it
        // expands.
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Zero left and right margins make each divider span the full row width.
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * Each call makes a new Paint with a 1-pixel stroke in gray_five.
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(mActivity.getResources().getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // A divider is drawn under every row.
        return false;
    }

    /**
     * One parent row. ButterKnife binds name and grid in the constructor, and setData refills them
     * on each bind.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_course_type_name)
        TextView name;
        @BindView(R.id.item_course_type_gird)
        LinesRadioGroup grid;
        /**
         * show is the up arrow used when the grid is open; hide is the down arrow used when it is
         * closed.
         */
        private Drawable show;
        private Drawable hide;

        public TypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //匹配图标宽高常用
            show = mActivity.getResources().getDrawable(R.mipmap.xigrig_up);
            hide = mActivity.getResources().getDrawable(R.mipmap.xigrig_down);
            // setCompoundDrawables uses the drawable's own bounds, so without these bounds the
            // arrows would draw with zero size.
            show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
            hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
        }

        @OnClick(R.id.item_course_type_name)
        void click() {
            // Before finishing with null, the shared selection in Utils is cleared, so no earlier
            // child choice is left behind.
            if (getAdapterPosition() == 0) {//总项，点击完成
                Utils.mCourseTypeBean = null;
                mActivity.finishClassify(null);
            } else if (grid.getVisibility() == View.GONE) {
                name.setCompoundDrawables(null, null, show, null);
                grid.setVisibility(View.VISIBLE);
            } else {
                name.setCompoundDrawables(null, null, hide, null);
                grid.setVisibility(View.GONE);
            }
        }

        public void setData(CourseTypeBean courseTypeBean) {
            name.setText(courseTypeBean.getItemName());
            List<CourseTypeBean> data = courseTypeBean.getChildren();
            // Holders are reused, so old buttons are removed before rebuilding. With no children,
            // the row shows no arrow (as in the layout), hides its empty grid and returns.
            grid.removeAllViews();
            if (data == null || data.size() == 0) {//总项或无子子项
                name.setCompoundDrawables(null, null, null, null);
                grid.setVisibility(View.GONE);
                return;
            }
            // The button height is 30 dp in pixels. At density 2.0 that gives a 60 px height, 4 px
            // margins and a 24 px bottom margin, and all buttons share one params object.
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (30 * mActivity.getResources().getDisplayMetrics().density));
            int margin = (int) (2 * mActivity.getResources().getDisplayMetrics().density);
            layoutParams.setMargins(margin, margin, margin, margin * 6);//底边距为6倍边距
            for (int i = 0; i < data.size(); i++) {
                final CourseTypeBean ctb = data.get(i);
                RadioButton radioButton = new RadioButton(mActivity);
                radioButton.setButtonDrawable(R.drawable.radio_button_style);
                radioButton.setBackgroundResource(R.drawable.radio_back_style);
                radioButton.setText(data.get(i).getItemName());
                radioButton.setSingleLine();
                radioButton.setEllipsize(TextUtils.TruncateAt.END);
                // The size is in sp, the unit setTextSize uses by default.
                radioButton.setTextSize(12);
                radioButton.setTag(data.get(i));
                ColorStateList csl = mActivity.getResources().getColorStateList(R.color.radio_text_color_style);
                radioButton.setTextColor(csl);
                // Buttons are created fresh on every bind, so a button stays unchecked unless its
                // bean is flagged.
                if (data.get(i).isChecked()) {
                    radioButton.setChecked(true);
                }
                grid.addView(radioButton, layoutParams);
                // The choice is made on ACTION_UP, and every event is consumed, so the button
                // never toggles itself. Its checked state comes only from isChecked(), which
                // clearCheck sets.
                radioButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            // Other touch actions, including a cancel, select nothing. ctb is
                            // captured per button, so each one reports its own child.
                            case MotionEvent.ACTION_UP:
                                Utils.mCourseTypeBean = ctb;
                                mActivity.finishClassify(ctb);
                                break;
                        }
                        return true;
                    }
                });
            }

            // Only the row whose position equals current opens. Every other row collapses, which
            // also undoes any manual toggle made before the rebind.
            if (getAdapterPosition() == current) {//1维-1标签被选中
                name.setCompoundDrawables(null, null, show, null);
                grid.setVisibility(View.VISIBLE);
            } else {
                name.setCompoundDrawables(null, null, hide, null);
                grid.setVisibility(View.GONE);
            }
        }
    }
}
