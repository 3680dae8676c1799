/*
 * A dropdown popup listing sort options for a course list, each with a title and a key. The
 * selected row is marked with a check icon and blue text. The constructor stores the caller's
 * click listener and then builds the list. A row tap records the position, forwards the tap to
 * that listener and dismisses the popup. Each showPopupWindow call offsets the popup from the
 * anchor and rebinds the rows, so the highlight follows the last tap. The option list is static,
 * so every instance shares it and it is filled only when empty.
 */
package com.dravadex.zhangtengkeji.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.divider.FlexibleDividerDecoration;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 课程列表的筛选的Popup
 */
@Deprecated
public class CourseOrderPopup extends BasePopupWindow implements FlexibleDividerDecoration.PaintProvider,FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    Context mContext;
    BaseQuickAdapter.OnItemClickListener listener;
    RecyclerView swipe_target;
    /**
     * Shared by every instance of this popup; getDatas refills it only when CheckUtil reports it
     * empty, so the same list backs every adapter.
     */
    public static  List<OrderTypeBean> datas = new ArrayList<>();
    CourseOrderAdapter adapter;
    /**
     * Starts at 0, so the first option (综合) shows as selected before any tap; held per instance,
     * unlike the shared list.
     */
    int selectPosition =0;
    public CourseOrderPopup(Activity context, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        super(context);
        mContext =context;
        listener = itemClickListener;

        // mContext must be assigned before this call because initView passes it to the divider
        // builder.
        initView();
    }
    public static final int COUNTDOWN_TIME = 60;


    /**
     * Lazily fills the shared list with four title/key pairs when it is empty; callers can map a
     * clicked position to its key through this list.
     */
    public List<OrderTypeBean> getDatas(){
        if (CheckUtil.isEmpty(datas)) {
            datas = new ArrayList<>();
            datas.add(new OrderTypeBean("综合","zh"));
            datas.add(new OrderTypeBean("按热度","hot"));
            datas.add(new OrderTypeBean("价格升序","asc"));
            datas.add(new OrderTypeBean("价格降序","desc"));
        }
        return datas;
    }
    private void initView(){
        getDatas();
        swipe_target = (RecyclerView) findViewById(R.id.swipe_target);

        // -1 equals LayoutParams.MATCH_PARENT, so the list stretches to the popup's width.
        swipe_target.getLayoutParams().width = -1;

        swipe_target.setLayoutManager(new LinearLayoutManager(getContext()));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new CourseOrderAdapter(R.layout.item_course_order_menu_popup ,datas);

        // The popup is itself the paint, visibility and margin provider, so the four override
        // methods at the end decide how dividers look.
        swipe_target.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(this).visibilityProvider(this).marginProvider(this).build());

        swipe_target.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before dismissing so the next rebind triggered in showPopupWindow moves
                // the check icon to this row.
                selectPosition = position;
                if (CheckUtil.isNotEmpty(listener)) {
                    listener.onItemClick(adapter, view, position);
                }
                dismiss();
            }
        });
    }

    public class CourseOrderAdapter extends BaseQuickAdapter<OrderTypeBean, BaseViewHolder>{
        public CourseOrderAdapter(@LayoutRes int layoutResId, @Nullable List<OrderTypeBean> data) {
            super(layoutResId, data);
        }



        @Override
        protected void convert(BaseViewHolder helper, OrderTypeBean item) {
            ImageView img_icon = helper.getView(R.id.img_icon);
            helper.setText(R.id.tv_title,item.getTitle());
            // Example: after a tap on position 2 (价格升序), only that row gets the visible icon and
            // blue text, and all others fall to the else branch.
            if (selectPosition == helper.getLayoutPosition()) {
                img_icon.setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_title, CommonUtil.getColor(R.color.blue));
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned
                // whether or not they are selected.
                img_icon.setVisibility(View.INVISIBLE);
                helper.setTextColor(R.id.tv_title, CommonUtil.getColor(R.color.chat_name_other_people));
            }
        }
    }
    public static class OrderTypeBean{
        public String title;
        public String orderKey;

        public OrderTypeBean(String title, String orderKey) {
            this.title = title;
            this.orderKey = orderKey;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOrderKey() {
            return orderKey;
        }

        public void setOrderKey(String orderKey) {
            this.orderKey = orderKey;
        }
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 with the pivot at the view's right edge and top, so the
        // list grows out of its top-right corner.
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        set.setDuration(200);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is given as the click-to-dismiss area.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_rt_menu);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.swipe_target);
    }

    @Override
    public void showPopupWindow(View v) {
        // Offset is the anchor's height less 2 pixels; a 48 px anchor gives an offset of 46.
        setOffsetY(v.getHeight() - 2);
        // Rebinds every row before showing so the highlight matches selectPosition.
        adapter.notifyDataSetChanged();
        super.showPopupWindow(v);
    }

    /**
     * 横向分割线的提供者
     */

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new 1-pixel gray Paint is built on every call.
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(CommonUtil.getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {

        // Never hides a divider, so every row gets one.
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Zero margins on both sides let each divider span the full row width.
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}
