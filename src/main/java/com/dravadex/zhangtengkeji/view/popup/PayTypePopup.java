/*
 * Shows a full-screen popup that lists the payment methods PayActivity's static flags mark as
 * open, with one row per method showing an icon and a name, and passes the tapped row to a
 * caller-supplied listener. The constructor inflates the layout and sets up the list. Rows and an
 * adapter are built only when setItmeClickListener runs, so the list stays empty until that call.
 * The tap handler looks up the bean by adapter position in the same list the adapter displays.
 */
package com.dravadex.zhangtengkeji.view.popup;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.OrderBean;
import com.dravadex.zhangtengkeji.view.activity.PayActivity;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PayTypePopup extends BasePopupWindow {
    private PayActivity mActivity;
    private RecyclerView swipe_target;
    private ItemClickListener mListener;
    private OrderBean mData;

    public PayTypePopup(PayActivity context) {
        super(context);
        mActivity = context;
        initView();
    }

    public void setData(OrderBean data) {
        mData = data;
    }

    private void initView() {
        setPopupWindowFullScreen(true);
        swipe_target = (RecyclerView) findViewById(R.id.swipe_target);
        swipe_target.setLayoutManager(new LinearLayoutManager(getContext()));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The transparent dividers of size 36 add only spacing between rows; nothing visible is
        // drawn.
        swipe_target.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(Color.TRANSPARENT)
                .size(36)
                .build());
    }

    /**
     * Each call replaces the listener and rebuilds the rows with a fresh adapter, so any change to
     * PayActivity's flags since the last call shows up here.
     */
    public void setItmeClickListener(ItemClickListener listener) {
        mListener = listener;
        initData();
    }

    private void initData() {
        final List<PayTypeBean> data = initPayImageResoure();
        PayTypeAdapter adapter = new PayTypeAdapter(data);
        swipe_target.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list passed to the adapter; taps are ignored while
                // no listener is set.
                if (null != mListener) mListener.onItemClick(data.get(position));
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    /**
     * The whole popup view is given to the base window as its tap-to-dismiss area.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_pay_type_list);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.swipe_target);
    }

    /**
     * Entries are added in a fixed order, Alipay first and then WeChat, each only when its flag is
     * on; with both flags off the list is empty and no rows appear.
     */
    private List<PayTypeBean> initPayImageResoure() {
        List<PayTypeBean> data = new ArrayList<>();
        if (PayActivity.isAliPayOpen) {
            PayTypeBean pb = new PayTypeBean(R.mipmap.pay_ali_pay, "支付宝支付");
            data.add(pb);
        }
        if (PayActivity.isWxPayOpen) {
            PayTypeBean pb = new PayTypeBean(R.mipmap.pay_wechat_pay, "微信支付");
            data.add(pb);
        }
        return data;
    }

    public interface ItemClickListener {
        public void onItemClick(PayTypeBean payType);
    }

    public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

        public PayTypeAdapter(@Nullable List<PayTypeBean> data) {
            super(R.layout.item_pay_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayTypeBean item) {
            helper.setImageResource(R.id.img_pay_icon, item.getImgResId());
            helper.setText(R.id.tv_pay_name, item.getName());
        }
    }

    /**
     * The key is set to the image resource id, so two beans share a key exactly when they share an
     * icon.
     */
    public class PayTypeBean {
        int imgResId;
        String name;
        int key;

        public int getImgResId() {
            return imgResId;
        }

        public String getName() {
            return name;
        }

        public int getKey() {
            return key;
        }

        public PayTypeBean(int imgResId, String name) {
            this.imgResId = imgResId;
            this.name = name;
            key = imgResId;
        }
    }

}
