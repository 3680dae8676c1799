/*
 * Binds a sectioned list of course packages. Header rows show the section title and a tappable
 * "more" view. Content rows show the cover, the name, a stage/lesson/learner line, an optional
 * agreement row, a checkbox layer and a trailing text. The trailing text's content depends on
 * `type`: a price, learning progress, or an unfavourite action. The owner sets `type`, `mStatus`
 * and `visAgreement` through setters. These fields are read on every bind, so a change only
 * appears on rows that are bound again. Checkbox state lives in each CoursePackageBean's chose
 * flag, and unfavourite taps are forwarded to the ViewClickListener.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBeanSection;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;

import java.util.List;

/**
 * 首页课程模块的适配器
 */
public class HomeCoursePkgMode1Adapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {
    /**
     * Context used for Glide requests and for loading the favourite-mode drawable.
     */
    Context context;

    /**
     * Current display mode, one of the three TYPE_ constants below. Any other value skips all
     * three trailing-text branches in convert.
     */
    int type = TYPE_SHOW_COURSEPACKAGE;

    public final static int TYPE_SHOW_COURSEPACKAGE = 1001;    //课程包展示模式
    public final static int TYPE_MYCOURSEPACKAGE = 1002;   //我的课程包模式
    public final static int TYPE_FAVORITE_COURSEPACKAGE = 1003; //收藏课程包模式

    /**
     * 0 hides the checkbox layer on every content row. Any other value shows it.
     */
    public int mStatus = 0;
    /**
     * The agreement row is visible only when this flag is true and the package's own showProtocol
     * flag is also true.
     */
    boolean visAgreement = false;

    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    /**
     * Receives unfavourite taps in favourite mode. It may be unset; the click handler checks it
     * with CheckUtil.isNotEmpty before calling it.
     */
    ViewClickListener viewClickListener;

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The first layout is used for content rows and the second for section headers. The mode
     * starts as the showcase mode until setType changes it.
     */
    public HomeCoursePkgMode1Adapter(Context context, List<CoursePackageBeanSection> data) {
        super(R.layout.item_home_mode1_footer_course, R.layout.item_home_mode1_title, data);
        this.context = context;
        type = TYPE_SHOW_COURSEPACKAGE;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        // Clicks on the "more" view go to the adapter's child-click listener, so the hosting
        // screen decides what it opens.
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }


    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {
        CoursePackageBean cb = item.t;
        ImageView imageView = helper.getView(R.id.item_course_image);
        TextView item_home_title_name = helper.getView(R.id.item_home_title_name);
        TextView item_course_people = helper.getView(R.id.item_course_people);
        TextView free = helper.getView(R.id.item_course_free);

        LinearLayout item_course_agreement = helper.getView(R.id.item_course_agreement);
        // Visibility is set on every bind in both directions, so a recycled row never keeps a
        // previous package's agreement state.
        item_course_agreement.setVisibility(cb.isShowProtocol() && visAgreement ? View.VISIBLE : View.GONE);

        // The click is registered even when the row is GONE. Taps are only possible while it is
        // visible.
        helper.addOnClickListener(R.id.item_course_agreement);

        //选择框
        FrameLayout layout = helper.getView(R.id.item_course_check_layout);
        CheckBox check = helper.getView(R.id.item_course_check);

        TextViewUtils.setText(item_home_title_name, cb.getName());

        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(cb.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageView);


        // For example, 3 stages, 12 lessons and 500 learners give "阶段 3 • 课程 12 • 500人已学习".
        String courseContent = "阶段 " + cb.getStageCount() + " • 课程 " + cb.getCountLesson() + " • ";
        TextViewUtils.setText(item_course_people, courseContent + cb.getTotalCount() + "人已学习");

        if (type == TYPE_SHOW_COURSEPACKAGE) {
            // Only a real price of exactly 0 is labelled free in blue. Every other value goes
            // through the span formatting below.
            if (cb.getRealPrice() == 0) {
                free.setText("免费");
                free.setTextColor(CommonUtil.getColor(R.color.blue));
            } else {
                // The formatted price is split at the decimal point so the two parts can be styled
                // separately. For example, "19.90" becomes "19" and "90", and renders as a bold
                // 14sp "￥19", a ".", and a 12sp "90", all in red.
                String priceStr = CommonUtil.covertYuanToString(cb.getRealPrice());
                String onePrice = priceStr;
                String twoPrice = "";
                if (priceStr.contains(".")) {
                    String[] priceStrs = priceStr.split("\\.");
                    // Guards against a string such as "19." whose split yields a single element.
                    // In that case onePrice keeps the whole string.
                    if (priceStrs.length > 1) {
                        onePrice = priceStrs[0];
                        twoPrice = priceStrs[1];
                    }
                }
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append("￥" + onePrice)
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                        .setFontSize(SizeUtils.sp2px(14))
                        .setBold()
                        .append(".")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                        .append(twoPrice)
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                        .setFontSize(SizeUtils.sp2px(12));
                free.setText(spanUtils.create());
            }
        } else if (type == TYPE_MYCOURSEPACKAGE) {
            // The percentage is shown as delivered. For example, 45 gives "学习进度：45%".
            free.setText("学习进度：" + cb.getClassPackageLearnPercent() + "%");
            free.setTextColor(CommonUtil.getColor(R.color.red));
        } else if (type == TYPE_FAVORITE_COURSEPACKAGE) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.pitchon);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            free.setCompoundDrawables(drawable, null, null, null); // 设置左图标

            free.setText("取消收藏");
            free.setTextColor(CommonUtil.getColor(R.color.gray_four));


            // A new listener is installed on each bind and replaces the one left by the previous
            // item on this recycled view. A tap therefore reports the package currently bound, not
            // an earlier one.
            free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckUtil.isNotEmpty(viewClickListener)) {
                        viewClickListener.onClick(cb);
                    }
                }
            });

        }

        if (mStatus == 0) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }

        // The old listener is detached before restoring the checked state. Otherwise setChecked on
        // a recycled view would fire the previous row's listener and write this row's state into
        // that row's bean.
        check.setOnCheckedChangeListener(null);
        if (cb.isChose()) {
            check.setChecked(true);
        } else {
            check.setChecked(false);
        }
        // User toggles are written back to the bean, so the choice survives scrolling and can be
        // read from the data list.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cb.setChose(isChecked);
            }
        });

    }


    /**
     * Measures the text with a bold, anti-aliased paint and creates a bitmap of textWidth+10 by
     * fontSize+10 pixels. It fills the bitmap white, then draws the text at x=5 with its baseline
     * at y=fontSize. Because of SRC_OUT, the text pixels clear the opaque white instead of
     * painting over it, so the text appears as transparent cut-outs. For example, a width of 40
     * and a fontSize of 20 give a 50×30 bitmap.
     */
    public Bitmap createBitmap(String text, int fontSize) {
        int paddingLeft = 5;
        int paddingRight = 10;
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setAntiAlias(true);// 去除锯齿
        paint.setFakeBoldText(true);// 设置字体加粗
        int textWidth = (int) paint.measureText(text);
        int textHeight = fontSize;
        Bitmap bitmap = Bitmap.createBitmap(textWidth + paddingRight, textHeight + paddingRight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xffffffff);
        canvas.drawText(text, paddingLeft, textHeight, paint);
        return bitmap;
    }


    /**
     * Callback used in favourite mode; it receives the package whose "取消收藏" label was tapped.
     */
    public interface ViewClickListener {
        void onClick(CoursePackageBean cb);
    }
}
