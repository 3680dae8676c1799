/*
 * Shows a list of top-level course categories, each row with a tappable name and a collapsible
 * group of radio buttons for its child categories. setData replaces the rows and collapses all of
 * them. clearCheck rewrites the children's checked flags and stores in current the single row that
 * opens when rows are bound. Touching a child button stores that child in the shared
 * Utils.mCourseTypeBean, and tapping the first row's name clears it. The adapter also supplies the
 * divider decoration's paint, margins and visibility.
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
import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;
import com.dravadex.zhangtengkeji.view.divider.FlexibleDividerDecoration;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;
import com.dravadex.zhangtengkeji.view.widget.LinesRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类(二级分类)适配器(废弃)
 */
@Deprecated
public class CourseTypeAdapter extends RecyclerView.Adapter<CourseTypeAdapter.TypeHolder> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    /**
     * Row holder. Its constructor reads drawables through the enclosing adapter's mCourseFragment,
     * which the adapter constructor has already set.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_type_name)
        TextView name;                          //分类名称
        @BindView(R.id.item_course_type_gird)
        LinesRadioGroup grid;                   //下级分类列表
        /**
         * show is the up arrow used while the group is open and hide the down arrow while it is
         * closed. Both get bounds in the constructor because setCompoundDrawables draws nothing
         * for a drawable without bounds.
         */
        private Drawable show;
        private Drawable hide;

        /**
         * 展开/收回二级分类,点击第一级单选按钮
         */
        @OnClick(R.id.item_course_type_name)
        void click() {
            // The first row never opens or closes; a tap on it only resets the stored child
            // selection.
            if (getAdapterPosition() == 0) {
                Utils.mCourseTypeBean = null;
            } else {
                // This toggle changes only the view, not current, so a later rebind puts the row
                // back in the state current dictates.
                if (grid.getVisibility() == View.GONE) {
                    name.setCompoundDrawables(null, null, show, null);
                    grid.setVisibility(View.VISIBLE);
                } else {
                    name.setCompoundDrawables(null, null, hide, null);
                    grid.setVisibility(View.GONE);
                }
            }
        }

        public TypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            show = mCourseFragment.getResources().getDrawable(R.mipmap.xigrig_up);
            hide = mCourseFragment.getResources().getDrawable(R.mipmap.xigrig_down);
            show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
            hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
        }

        public void setData(CourseTypeBean courseTypeBean) {
            name.setText(courseTypeBean.getItemName());

            List<CourseTypeBean> data = courseTypeBean.getChildren();
            // Old buttons are removed because holders are recycled across rows. A row with no
            // children returns here and skips the open/close step below, so it keeps the arrow and
            // visibility from its previous binding.
            grid.removeAllViews();
            if (data == null || data.size() == 0) {
                return;
            }
            // Sizes are in dp converted to pixels. With density 2.0 each button is 60 px high,
            // with 4 px margins on three sides and 24 px below. One params object is shared by
            // every button in the row.
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (30 * mCourseFragment.getResources().getDisplayMetrics().density));
            int margin = (int) (2 * mCourseFragment.getResources().getDisplayMetrics().density);
            layoutParams.setMargins(margin, margin, margin, margin * 6);

            for (int i = 0; i < data.size(); i++) {
                final CourseTypeBean ctb = data.get(i);
                RadioButton radioButton = new RadioButton(mCourseFragment.getContext());
                radioButton.setButtonDrawable(R.drawable.radio_button_style);
                radioButton.setBackgroundResource(R.drawable.radio_back_style);
                radioButton.setText(data.get(i).getItemName());
                radioButton.setSingleLine();
                radioButton.setEllipsize(TextUtils.TruncateAt.END);
                radioButton.setTextSize(12);
                // The tag carries the child bean for this button.
                radioButton.setTag(data.get(i));
                ColorStateList csl = mCourseFragment.getResources().getColorStateList(R.color.radio_text_color_style);
                radioButton.setTextColor(csl);
                // The checked look comes only from the bean's flag at bind time, which clearCheck
                // sets.
                if (data.get(i).isChecked()){
                    //checked
                    radioButton.setChecked(true);
                }
                grid.addView(radioButton, layoutParams);
                // Returning true consumes every touch event, so the button's own touch handling
                // never runs. A touch only records this child in Utils.mCourseTypeBean on
                // ACTION_DOWN.
                radioButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                /*
                                取出二级分类的点击并保存
                                 */
                                Utils.mCourseTypeBean = ctb;
                                break;
                        }
                        return true;
                    }
                });
            }
            // Only the row whose position equals current opens. With current at -1, every row with
            // children is closed.
            if (getAdapterPosition() == current) {
                name.setCompoundDrawables(null, null, show, null);
                grid.setVisibility(View.VISIBLE);
            } else {
                name.setCompoundDrawables(null, null, hide, null);
                grid.setVisibility(View.GONE);
            }
        }
    }

    private static final String TAG = "CourseTypeActAdapter";
    private ArrayList<CourseTypeBean> mDatas = new ArrayList<>();   //数据源
    private CourseFragment mCourseFragment;                         //上下文
    /**
     * Index of the row to show open; -1 means none. clearCheck sets it and setData resets it.
     */
    private int current = -1;                                       //当前展开栏目

    public CourseTypeAdapter(CourseFragment courseFragment) {
        mCourseFragment = courseFragment;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TypeHolder typeHolder = new TypeHolder(mCourseFragment.getActivity().getLayoutInflater().inflate(R.layout.item_course_type, parent, false));
        return typeHolder;
    }

    /**
     * Copies the entries into mDatas, so later adds or removes in the caller's list do not change
     * the rows, though the beans themselves are shared. A null list gives zero rows.
     */
    public void setData(ArrayList<CourseTypeBean> data) {
        mDatas.clear();
        current = -1;
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Syncs the children's checked flags with a chosen child. With null, every child is unchecked
     * and no row opens. Otherwise the row whose id equals the bean's parent id becomes current,
     * and within it only the child with the bean's id is checked; children of all other rows are
     * unchecked. Example: rows with ids "3" and "7" and a bean with parentId "7" and id "12" give
     * current 1, with only child "12" of row "7" checked. If no row matches, current keeps its old
     * value.
     */
    public void clearCheck(CourseTypeBean bean) {
        if (bean == null) {
            Logger.t(TAG).d("bean = null");
            current = -1;
            for (int i = 0; i < mDatas.size(); i++) {
                for (int j = 0; j < mDatas.get(i).getChildren().size(); j++) {
                    mDatas.get(i).getChildren().get(j).setChecked(false);
                }
            }
        } else {
            Logger.t(TAG).d("bean != null  name:" + bean.getItemName() + "  pid:" + bean.getParentId() + "    cid:" + bean.getId());
            for (int i = 0; i < mDatas.size(); i++) {
                if (!mDatas.get(i).getId().equals(bean.getParentId())) {
                    for (int j = 0; j < mDatas.get(i).getChildren().size(); j++) {
                        mDatas.get(i).getChildren().get(j).setChecked(false);
                    }
                } else {
                    current = i;
                    for (int j = 0; j < mDatas.get(i).getChildren().size(); j++) {
                        // A child with a null id is never matched and ends up unchecked.
                        if (mDatas.get(i).getChildren().get(j) != null && mDatas.get(i).getChildren().get(j).getId() != null && mDatas.get(i).getChildren().get(j).getId().equals(bean.getId())) {
                            mDatas.get(i).getChildren().get(j).setChecked(true);
                        } else {
                            mDatas.get(i).getChildren().get(j).setChecked(false);
                        }
                    }
                }
            }
        }
        // Rebinding every row applies both the new flags and the new current.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Dividers span the full width, with no left or right margin.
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
     * Each call builds a new 1 px gray paint.
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(mCourseFragment.getResources().getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // No divider is ever hidden.
        return false;
    }
}
