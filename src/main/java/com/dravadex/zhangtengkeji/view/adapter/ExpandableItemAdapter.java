/*
 * Binds a two-level expandable course list. Level-0 rows are stages (StageAndClassTypesBean) and
 * level-1 rows are courses (CourseBean), each with its own layout registered in the constructor.
 * convert switches on the holder's view type. For a stage it shows purchase progress or price and
 * sale status, and wires the row to expand or collapse its children. For a course it fills name,
 * price, cover and padding. Buying a stage is handed back to the owning
 * CoursePackageStageFragment, and tapping a course opens MeetCourseDetailActivity with its class
 * type id.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.StageAndClassTypesBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.fragment.CoursePackageStageFragment;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    Context context;
    CoursePackageStageFragment fragment;
    int home_space;
    int home_bottom_space;
    /**
     * Arrow icons for expanded (show) and collapsed (hide) stage rows, loaded once and shared by
     * every bound stage row.
     */
    private Drawable show;
    private Drawable hide;

    public ExpandableItemAdapter(Context context, List<MultiItemEntity> data, CoursePackageStageFragment fragment) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_lv1);
        this.context = context;
        this.fragment = fragment;

        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
        show = context.getResources().getDrawable(R.mipmap.xigrig_up);
        hide = context.getResources().getDrawable(R.mipmap.xigrig_down);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // here or the arrow would be drawn with zero size.
        show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
        hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Position at bind time, used only to hide the top spacer on the first row.
                final int pos = holder.getAdapterPosition();
                final StageAndClassTypesBean sb = (StageAndClassTypesBean) item;
                final TextView item_course_type_name = holder.getView(R.id.item_course_type_name);
                TextView tv_pay_state = holder.getView(R.id.tv_pay_state);
                TextView free = holder.getView(R.id.item_course_free);

                // The first row gets no header gap. The footer gap is hidden while the stage is
                // expanded so its children sit directly under it.
                holder.setVisible(R.id.view_header_space, pos != 0);
                holder.setVisible(R.id.view_footer_space, !sb.isExpanded());

                if (sb.getIsBuy() == 1) {//已购买显示百分比
                    holder.setVisible(R.id.li_buy, false);
                    holder.setVisible(R.id.li_percent, true);
                    RoundCornerProgressBar roundcornerprogressbar = holder.getView(R.id.roundcornerprogressbar);
                    roundcornerprogressbar.setMax(100);
                    double percent = 0;
                    // A missing or non-numeric value leaves percent at 0. Example: "37.5" sets the
                    // bar to 37 of 100 and the label to "37.5%", while a parse failure shows
                    // "0.0%".
                    try {
                        percent = Double.parseDouble(sb.getStageLearnPercent());
                    } catch (Exception ignored) {
                    }
                    roundcornerprogressbar.setProgress((int) percent);
                    holder.setText(R.id.tv_percent, percent + "%");
                } else {//未购买
                    holder.setVisible(R.id.li_buy, true);
                    holder.setVisible(R.id.li_percent, false);
                }

                //初始化图标-展开
                Drawable drawable = null;
                if (sb.hasSubItem()) {//判断是否有子列表
                    if (sb.isExpanded()) {
                        drawable = show;
                    } else {
                        drawable = hide;
                    }

                    // Reads the adapter position again at click time instead of using pos, because
                    // expanding or collapsing an earlier stage shifts this row after it was bound.
                    holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {//有子列表才响应点击事件
                        @Override
                        public void onClick(View v) {
                            int pp = holder.getAdapterPosition();
                            if (sb.isExpanded()) {
                                collapse(pp);//折叠
                            } else {
                                expand(pp);//展开
                            }
                        }
                    });
                } else {
                    // Clears a listener left from an earlier bind of this recycled view, so a
                    // stage without children does not toggle.
                    holder.getView(R.id.li_all).setOnClickListener(null);
                }

                //设置标题名 图标
                TextViewUtils.setText(item_course_type_name, sb.getTitle());
                // drawable stays null when there are no children, which also removes an arrow left
                // from an earlier bind.
                item_course_type_name.setCompoundDrawables(null, null, drawable, null);

                // Only ALLOW_SALE shows the buy button, and only when the stage is not bought. A
                // price of 0 shows the free label in blue, otherwise the yuan price in red. For
                // any other status no branch runs, and the views keep whatever an earlier bind
                // set.
                if (sb.getPublishStatus().equalsIgnoreCase("ALLOW_SALE")) {
                    holder.setVisible(R.id.tv_pay_state, sb.getIsBuy() == 0);
                    if (sb.getRealPrice() == 0) {
                        free.setText("免费");
                        free.setTextColor(CommonUtil.getColor(R.color.blue));
                    } else {
                        free.setText("￥" + CommonUtil.covertYuanToString(sb.getRealPrice()));
                        free.setTextColor(CommonUtil.getColor(R.color.red));
                    }
                } else if (sb.getPublishStatus().equalsIgnoreCase("NOT_ALLOW_SALE")) {
                    holder.setVisible(R.id.tv_pay_state, false);
                    free.setText("不单独售卖");
                    free.setTextColor(CommonUtil.getColor(R.color.gray_four));
                } else if (sb.getPublishStatus().equalsIgnoreCase("STOP_SALE")
                        || sb.getPublishStatus().equalsIgnoreCase("STOP_SALESTOP_SALE")) {
                    holder.setVisible(R.id.tv_pay_state, false);
                    free.setText("停止售卖");
                    free.setTextColor(CommonUtil.getColor(R.color.gray_four));
                }

                // Set for every stage, but the button is only visible under the first branch
                // above.
                tv_pay_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.buyStageAndClassTypes(sb);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final CourseBean cb = (CourseBean) item;
                LinearLayout mCourseRoot = holder.getView(R.id.item_course_root);
                TextView free_ = holder.getView(R.id.item_course_free);
                ImageView imageView = holder.getView(R.id.item_course_image);

                // Alternates padding by the bean's position so two-column cells get a half gap on
                // the inner side. With home_space 20, an even item gets 10 left and 20 right, and
                // an odd one gets 20 left and 10 right.
                if (cb.getPostion() % 2 == 0) {
                    mCourseRoot.setPadding((int) (home_space / 2.0), 0, home_space, home_bottom_space);
                } else {
                    mCourseRoot.setPadding(home_space, 0, (int) (home_space / 2.0), home_bottom_space);
                }

                holder.setText(R.id.item_course_name, cb.getName());

                double percent = 0;
                try {
                    // As for stages, an unparseable count stays 0. For a bought course this value
                    // is shown as a completion percent in place of the price.
                    percent = Double.parseDouble(cb.getCtLearnCount());
                } catch (Exception ignored) {
                }

                if (cb.getBuyFlag() == 1) {//已购买
                    free_.setText("学完：" + percent + "%");//已经用进度代替了是否购买
                    free_.setTextColor(CommonUtil.getColor(R.color.red));
                } else if (cb.getRealPrice() == 0) {
                    free_.setText("免费");
                    free_.setTextColor(CommonUtil.getColor(R.color.blue));
                } else {
                    free_.setText("￥" + CommonUtil.covertYuanToString(cb.getRealPrice()));
                    free_.setTextColor(CommonUtil.getColor(R.color.red));
                }

                // The course layout reuses the tv_pay_state id to show the course type name.
                holder.setText(R.id.tv_pay_state, cb.getTypeName());

                GlideApp.with(context).load(cb.getCover()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(imageView);

                // Opens the course detail screen keyed by the class type id.
                mCourseRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MeetCourseDetailActivity.class);
                        intent.putExtra("COURSE_ID", cb.getClassTypeId());
                        context.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }


}
