/*
 * A LinearLayout showing membership level progress: a level icon, a round-corner progress bar, a
 * remaining-spend line and a "progress/max" label. Construction inflates the layout into itself,
 * binds the child views with ButterKnife and works out the bar's on-screen width. initData fills
 * everything in for one level, clamping progress to that level's consumption. It then sets the
 * label's right margin so the label ends near the end of the filled part without being cut off.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.VipAreabBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.ScreenUtils;

public class VipProgressBar extends LinearLayout {

    Context context;

    @BindView(R.id.roundcornerprogressbar)
    RoundCornerProgressBar roundcornerprogressbar;
    @BindView(R.id.tv_progerss)
    TextView tv_progerss;
    @BindView(R.id.tv_limit_level_space)
    TextView tv_limit_level_space;
    @BindView(R.id.img_level)
    ImageView img_level;

    int vipPbWidth;

    public VipProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public VipProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VipProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VipProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as the parent attaches the inflated children to this view, so the returned
        // view is this layout itself.
        View rootView = View.inflate(context, R.layout.widet_vip_progressbar, this);
        ButterKnife.bind(this, rootView);
        //适配逻辑 实际进度条宽度 = 屏幕的宽度 - VIP页面中进度条左右的命名设置的space值
        int vip_space = (int) context.getResources().getDimension(R.dimen.vip_space);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // For example, a 1080-pixel screen and a vip_space of 30 gives 1020.
        vipPbWidth = screenWidth - vip_space * 2;
    }

    public void initData(int progress, VipAreabBean.CompanyMemberLevelAndLevelDetial cd) {
        GlideApp.with(context).load(CommonUtil.getImageUrl(cd.getIco()))
                .placeholder(R.mipmap.vip_default)
                .error(R.mipmap.vip_default)
                .into(img_level);

        int max = cd.getConsumption();
        // Clamping keeps the remaining amount below from going negative and the bar from
        // overflowing.
        if (progress > max) {
            progress = max;//防止进度条异常
        }

        roundcornerprogressbar.setMax(max);
        roundcornerprogressbar.setProgress(progress);

        SimplifySpanBuild sb = new SimplifySpanBuild();
        sb.append("距离下一等级还需消费 ")
                .append(new SpecialTextUnit(""+(max - progress)).setTextSize(20)
                .setTextColor(context.getResources().getColor(R.color.text_black)))
                .append(" 元");
        tv_limit_level_space.setText(sb.build());

        SimplifySpanBuild sb1 = new SimplifySpanBuild();
        sb1.append(new SpecialTextUnit(""+progress)
                .setTextColor(context.getResources().getColor(R.color.red)));
        sb1.append("/" + max);
        tv_progerss.setText(sb1.build());

        //计算进度条文字应该显示的位置
        String title = tv_progerss.getText().toString();
        //拿到View的画笔
        TextPaint textPaint = tv_progerss.getPaint();

        float textPaintWidth = textPaint.measureText(title);
        int rightSpace = 0;
        try {
            // Width of the unfilled part, for example 1020 * (500 - 200) / 500 = 612. When max is
            // 0 the division throws, the exception is caught, and rightSpace stays 0.
            rightSpace = vipPbWidth * (max - progress) / max;
        } catch (Exception e) {
        }

        // If the filled part is narrower than the label, the margin is reduced so the whole label
        // fits. With progress 10 of 500 and an 80-pixel label, 1020 - 999 = 21 < 80, so rightSpace
        // becomes 940.
        if (vipPbWidth - rightSpace < textPaintWidth) {//避光进度条文字显示不全
            rightSpace = (int) (vipPbWidth - textPaintWidth);
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_progerss.getLayoutParams();
        // Changes the label's existing LayoutParams object in place.
        lp.setMargins(0, 0, rightSpace, 0);
        postInvalidate();
    }

}
