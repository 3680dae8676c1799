/*
 * Shows a popup menu of five fixed actions offset below an anchor view, and runs a countdown after
 * the row at position 2 is tapped. A tap records the position, dismisses the popup, toggles that
 * row's check state and reports both to the RtMenuPopupListener; the rows are redrawn from that
 * state on the next show. The countdown writes into a TextView captured from the position-2 row
 * the first time that row is bound, so it cannot start before then. Timer ticks pass through
 * handler, which updates the text and, at zero, hides the view and calls onHanddown.
 */
package com.dravadex.zhangtengkeji.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.WeakReferenceHandler;
import com.dravadex.zhangtengkeji.view.bean.RtMenuPopupBean;
import com.dravadex.zhangtengkeji.view.divider.FlexibleDividerDecoration;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import razerdp.basepopup.BasePopupWindow;

public class RtMenuPopup extends BasePopupWindow implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    RecyclerView swipe_target;
    Context mContext;
    List<RtMenuPopupBean> datas = new ArrayList<>();
    MenuPopuPAdapter adapter;
    RtMenuPopupListener listener;
    Timer timer;
    int time = COUNTDOWN_TIME;
    /**
     * The value -1 matches no item position, so before any tap no row except row 0 can use its
     * selected look.
     */
    int selectPostion = -1;
    public static final int COUNTDOWN_TIME = 60;


    TextView cv_countdownview = null;
    // Counts down once per tick and ends the countdown when it reaches zero
    WeakReferenceHandler handler = new WeakReferenceHandler(this) {
        @Override
        protected void handleMessage(Message msg, Object o) {
            // Example: starting from 60, ticks 1 to 59 show 59 down to 1, and tick 60 brings time
            // to 0 and calls stopCountDownView(true), about 59.1 s after runTimer given the 100 ms
            // delay and the 1000 ms period.
            time--;
            if (time>0){
                cv_countdownview.setText(""+time);
            }else {
                stopCountDownView(true);
            }
        }
    };



    public RtMenuPopup(Activity context, RtMenuPopupListener li) {
        super(context);
        mContext = context;
        listener=li;
        initView();

    }

    private void initView() {

        // The first argument, 0 to 4, must match each item's place in the list, because convert
        // compares it with selectPostion, which is an adapter position.
        datas.add(new RtMenuPopupBean(0,R.mipmap.menu_item1_unselected,R.mipmap.menu_item1_selected,"打开视频","关闭视频",CommonUtil.getColor(R.color.chat_name_other_people), CommonUtil.getColor(R.color.chat_name_other_people)));
        datas.add(new RtMenuPopupBean(1,R.mipmap.menu_item2_selected,R.mipmap.menu_item2_selected,"切换",CommonUtil.getColor(R.color.chat_name_other_people), CommonUtil.getColor(R.color.chat_name_other_people)));
        datas.add(new RtMenuPopupBean(2,R.mipmap.menu_item3_selected,R.mipmap.menu_item3_unselected,"举手",CommonUtil.getColor(R.color.blue), CommonUtil.getColor(R.color.chat_name_other_people)));
        datas.add(new RtMenuPopupBean(3,R.mipmap.menu_item4_selected,R.mipmap.menu_item4_selected,"切换屏幕",CommonUtil.getColor(R.color.chat_name_other_people), CommonUtil.getColor(R.color.chat_name_other_people)));
        datas.add(new RtMenuPopupBean(4,R.mipmap.menu_item5_selected,R.mipmap.menu_item5_selected,"切换网络",CommonUtil.getColor(R.color.chat_name_other_people), CommonUtil.getColor(R.color.chat_name_other_people)));
        swipe_target = (RecyclerView) findViewById(R.id.swipe_target);
        swipe_target.setLayoutManager(new LinearLayoutManager(getContext()));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new MenuPopuPAdapter(R.layout.item_rt_menu_popup, datas);
        // The divider decoration calls back into this popup for paint, visibility and margins
        // through the three provider interfaces it implements.
        swipe_target.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(this).visibilityProvider(this).marginProvider(this).build());
        swipe_target.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPostion = position;
                // Position 2 starts, or restarts, the countdown before the popup closes; the
                // listener is told afterwards and gets the row's toggled state.
                if (position==2){
                    startCountDownView();
                }
                dismiss();
                // The item is toggled in place without notifying the adapter; the change becomes
                // visible when showPopupWindow refreshes the list.
                RtMenuPopupBean rb= (RtMenuPopupBean) adapter.getItem(position);
                rb.changeCheckState();
                if (CheckUtil.isNotEmpty(listener)){
                    listener.onItemClick(position,rb.isCheck());
                }


            }
        });

    }
    /**
     * Cancelling any running timer first means a repeat tap restarts the count from COUNTDOWN_TIME
     * instead of leaving two timers that both decrement time.
     */
    public void runTimer() {
        if (CheckUtil.isNotEmpty(timer)){
            timer.cancel();
            timer=null;
        }
        time=COUNTDOWN_TIME;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // The task runs on the Timer's own background thread, so each tick is sent as a
                // message and only handleMessage touches the view.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        timer.schedule(task, 100, 1000);
    }

    public void startCountDownView(){
        if (CheckUtil.isNotEmpty(cv_countdownview)){
            cv_countdownview.setVisibility(View.VISIBLE);
            runTimer();
        }
    }

    /**
     * With notify false the countdown is stopped and hidden without informing anyone; with true
     * the listener also gets onHanddown. Nothing happens before the view is captured, and time is
     * not reset here.
     */
    public void stopCountDownView(boolean notify){
        if (CheckUtil.isNotEmpty(cv_countdownview)){
            if (CheckUtil.isNotEmpty(timer)){
                timer.cancel();
                timer=null;
            }
            cv_countdownview.setVisibility(View.GONE);
            if (notify){
                if (CheckUtil.isNotEmpty(listener)){
                    listener.onHanddown();
                }
            }
        }

    }

    private void initCountDownView(TextView cd){
        cv_countdownview=cd;
    }


    public  class MenuPopuPAdapter extends BaseQuickAdapter<RtMenuPopupBean, BaseViewHolder> {
        public MenuPopuPAdapter(@LayoutRes int layoutResId, @Nullable List<RtMenuPopupBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RtMenuPopupBean item) {
            // The first item shows its own toggle state; the others follow the last clicked position
            if (helper.getLayoutPosition()==0){
                if (item.isCheck()){
                    helper.setImageResource(R.id.img_icon, item.getSelectImageResId());
                    helper.setTextColor(R.id.tv_title, item.getSelectColor());
                    helper.setText(R.id.tv_title,item.getSelectTitle());

                }else {
                    helper.setImageResource(R.id.img_icon, item.getDefalutImageRetId());
                    helper.setTextColor(R.id.tv_title, item.getDefalutColor());
                    helper.setText(R.id.tv_title,item.getDefalutTitle());

                }

            }else {
                // Only the row whose position equals the last tapped one uses its selected look,
                // so tapping another row moves the highlight there on the next show.
                if (selectPostion==item.getPostion()){
                    helper.setImageResource(R.id.img_icon, item.getSelectImageResId());
                    helper.setTextColor(R.id.tv_title, item.getSelectColor());
                    helper.setText(R.id.tv_title,item.getSelectTitle());
                }else {
                    helper.setImageResource(R.id.img_icon, item.getDefalutImageRetId());
                    helper.setTextColor(R.id.tv_title, item.getDefalutColor());
                    helper.setText(R.id.tv_title,item.getDefalutTitle());

                }
            }
            // The TextView is captured once, from the first binding of the position-2 row; later
            // bindings leave the stored reference unchanged.
            if (item.getPostion()==2&&CheckUtil.isEmpty(cv_countdownview)){
                initCountDownView((TextView) helper.getView(R.id.cv_countdownview));
            }
        }


    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 about the popup's own top-right corner while fading in,
        // over 200 ms with deceleration.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        set.setDuration(200);
        return set;
    }

    @Override
    public View getClickToDismissView() {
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
        // The Y offset is the anchor's height minus 2, and the rows are rebound before showing so
        // that taps from the last showing appear.
        setOffsetY(v.getHeight()-2);
        adapter.notifyDataSetChanged();
       super.showPopupWindow(v);
    }

    /**
     * Each divider gets a new 1-width gray_five paint; the methods below never hide a divider and
     * give zero side margins.
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(CommonUtil.getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * onItemClick gets the tapped position and that row's check state after toggling; onHanddown
     * fires whenever stopCountDownView runs with true, including when the countdown reaches zero.
     */
    public interface RtMenuPopupListener {

        public void onItemClick(int position,boolean isSelect);

        public void onHanddown();

    }


}
