/*
 * Binds course-package data to a sectioned list: convertHead fills each header row with its
 * section title, and convert fills each package row with cover, name, enrollment count, stage and
 * class counts, and one price-area label. What that label shows depends on type: the price or a
 * free label, learning progress, or an unfavorite action that passes the row's adapter position to
 * the FavorClickListener. The setters only change fields that convert reads, so rows already on
 * screen keep their old look until they are bound again.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBeanSection;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.widget.ImageTextView;

import java.util.List;

public class HomeCourseFooterAdapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {

    /**
     * Used for Glide requests and for resource lookups in convert.
     */
    Context context;
    /**
     * Pixel sizes read once in the constructor from dimension resources; the cast truncates any
     * fraction.
     */
    int home_space;
    int home_bottom_space;
    FavorClickListener listener;
    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;//展示课包
    public static final int TYPE_MYCOURSEPACKAGE = 1002;//查询我的课包
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 1003;//查询收藏课包
    /**
     * Chooses the convert branch for the price-area label; any value other than the three
     * constants leaves that label untouched.
     */
    int type = TYPE_SHOW_COURSEPACKAGE;
    public int mStatus = 0;

    /**
     * The agreement row is visible only when this flag and the package's own protocol flag are
     * both true.
     */
    boolean visAgreement = false;

    public HomeCourseFooterAdapter(Context context, int layoutResId, int sectionHeadResId, List<CoursePackageBeanSection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
        // Every new adapter starts in the plain price-display mode until setType is called.
        this.type = TYPE_SHOW_COURSEPACKAGE;
    }

    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    public void setViewClickListener(FavorClickListener listener) {
        this.listener = listener;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The "more" view is registered as a child click, so the host's item-child click listener
     * handles it rather than this adapter.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {
        // Content rows carry their package in t, while header rows carry only header text.
        CoursePackageBean cb = item.t;
        //课程封面
        ImageView imageView = helper.getView(R.id.item_course_image);
        //课程名
        TextView item_home_title_name = (TextView) helper.getView(R.id.item_home_title_name);
        //课程人数
        TextView item_course_people = (TextView) helper.getView(R.id.item_course_people);
        //课程包价格
        ImageTextView free = helper.getView(R.id.item_course_free);
        //课程数量
        TextView item_course_count = (TextView) helper.getView(R.id.item_course_count);

        //课程阶段协议
        LinearLayout item_course_agreement = helper.getView(R.id.item_course_agreement);
        // GONE, not INVISIBLE, so the hidden agreement row takes no space in the item layout.
        item_course_agreement.setVisibility(cb.isShowProtocol() && visAgreement ? View.VISIBLE : View.GONE);
        // Registered on every bind so the host receives child clicks from this view while it is
        // visible.
        helper.addOnClickListener(R.id.item_course_agreement);

        //收藏时复选框的包装
        FrameLayout checkLayout = helper.getView(R.id.item_course_check_layout);
        //收藏时的复选框
        CheckBox checkBox = helper.getView(R.id.item_course_check);

        TextViewUtils.setText(item_home_title_name, cb.getName());
        TextViewUtils.setText(item_course_people, String.valueOf(cb.getTotalCount()));
        // The cover path goes through CommonUtil.getImageUrl before loading, and the default image
        // appears both while loading and when loading fails.
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(cb.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageView);
        // A package with 3 stages and 12 classes yields "阶段 3 | 课程 12".
        String courseContent = "阶段 " + cb.getStageCount() + " | " + "课程 " + cb.getClassTypeCount();
        TextViewUtils.setText(item_course_count, courseContent);
        if (type == TYPE_SHOW_COURSEPACKAGE) {
            // Only an exact zero price shows the blue free label; any other value is formatted in
            // yuan behind a currency sign and coloured red.
            if (cb.getRealPrice() == 0) {
                free.setText("免费");
                free.setTextColor(CommonUtil.getColor(R.color.blue));
            } else {
                free.setText("￥" + CommonUtil.covertYuanToString(cb.getRealPrice()));
                free.setTextColor(CommonUtil.getColor(R.color.red));
            }
        } else if (type == TYPE_MYCOURSEPACKAGE) {
            // A progress value of 45 produces "学习进度：45%".
            free.setText("学习进度：" + cb.getClassPackageLearnPercent() + "%");
            free.setTextColor(CommonUtil.getColor(R.color.red));
        } else if (type == TYPE_FAVORITE_COURSEPACKAGE) {
            // The listener below captures this value, so a click reports the position the row had
            // when it was bound.
            int position = helper.getAdapterPosition();
            Logger.d("取消收藏:" + position);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.pitchon);
            // The check icon is placed to the left of the unfavorite text inside the custom
            // ImageTextView.
            free.setDrawableLeft(drawable);
            free.setText("取消收藏");
            free.setTextColor(CommonUtil.getColor(R.color.gray_four));
            free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no listener has been set, the click is ignored.
                    if (CheckUtil.isNotEmpty(listener)) {
                        listener.onClick(position);
                    }
                }
            });
        }


    }

    /**
     * Callback for the unfavorite action; it receives the adapter position captured at bind time.
     */
    public interface FavorClickListener {
        void onClick(int position);
    }

}
