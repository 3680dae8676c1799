/*
 * Shows a user's orders in a RecyclerView, one row per OrderBean, and also supplies the paint,
 * margins and visibility used by the divider decorations. setData replaces the adapter's list and
 * redraws every row. onBindViewHolder passes each row's OrderBean to Holder.setData, which sets
 * the text, colours and visibility from the order's commodity type and pay status. Tapping a row
 * whose status is unpaid or failed starts PayActivity for that order. The Activity given to the
 * constructor is used for inflating, for reading resources and for starting activities.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.OrderBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.activity.PayActivity;
import com.dravadex.zhangtengkeji.view.divider.FlexibleDividerDecoration;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.Holder> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    /**
     * The adapter owns this list. setData copies entries into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private ArrayList<OrderBean> mDatas = new ArrayList<OrderBean>();

    Activity context;

    public MyOrderAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Clears the list and then adds every element of the argument, so the call fully replaces the
     * data. An empty list leaves no rows, and a null argument makes addAll throw.
     */
    public void setData(ArrayList<OrderBean> mDatas) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        // Rebinds every visible row, because the whole list may have changed.
        this.notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so that layout params resolve against it, but does not attach
        // the view, because RecyclerView attaches rows itself.
        Holder holder = new MyOrderAdapter.Holder(context.getLayoutInflater()
                .inflate(R.layout.item_order_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Both margins are zero, so each divider spans the full row width.
     */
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
        Paint paint = new Paint();
        // Converts 15 dp to pixels; on a screen with density 2.0 the stroke is 30 px. A new Paint
        // is built on every call.
        paint.setStrokeWidth(15 * context.getResources().getDisplayMetrics().density);
        paint.setColor(context.getResources().getColor(R.color.gray_six));
        return paint;
    }


    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Returning false means every row gets a divider.
        return false;
    }

    /**
     * Declared as a non-static inner class, so it reads the adapter's mDatas and context directly.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_course_name)
        TextView name;
        @BindView(R.id.order_order_num)
        TextView num;
        @BindView(R.id.order_order_time)
        TextView orderTime;
        @BindView(R.id.order_order_money)
        TextView cost;
        @BindView(R.id.order_pay_type)
        TextView type;
        @BindView(R.id.order_pay_status)
        TextView status;
        @BindView(R.id.order_pay_time)
        TextView payTime;
        @BindView(R.id.order_pay_retry)
        Button retry;

        @BindView(R.id.order_pay_layout)
        FrameLayout payLayout;

        @OnClick(R.id.order_item_root)
        void click() {
            // NO_POSITION happens while the row is being removed or a layout is pending, and
            // calling get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // equals is called on the pay status itself, so getPayStatus() must not return null.
            // Only the unpaid ("未支付") and failed ("支付失败") statuses open the pay screen.
            if (mDatas.get(getAdapterPosition()).getPayStatus().equals("未支付")
                    || mDatas.get(getAdapterPosition()).getPayStatus().equals("支付失败")) {
                Intent intent = new Intent(context, PayActivity.class);
                // PayActivity receives the commodity id under "comId" and the order id under
                // "orderId".
                intent.putExtra("comId", mDatas.get(getAdapterPosition()).getCommodityId());
                intent.putExtra("orderId", mDatas.get(getAdapterPosition()).getId());
                context.startActivity(intent);
            }
        }

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife finds the generated MyOrderAdapter$Holder_ViewBinding class, which fills
            // the fields below and wires click().
            ButterKnife.bind(this, itemView);
        }

        public void setData(OrderBean order) {
            String typeName = "";
            // The commodity type match ignores case, so "member" and "MEMBER" both give the "会员:"
            // prefix. Any other type gives an empty prefix, and the row shows only the commodity
            // name.
            if ("COMMODITY_CLASS".equalsIgnoreCase(order.getCommdityType())) {
                typeName = "课程:";
            } else if ("COMMODITY_PACKAGE".equalsIgnoreCase(order.getCommdityType())) {
                typeName = "课程包:";
            } else if ("MEMBER".equalsIgnoreCase(order.getCommdityType())) {
                typeName = "会员:";
            } else if ("INTEGRAL".equalsIgnoreCase(order.getCommdityType())) {
                typeName = "积分:";
            }
            name.setText(typeName + order.getCommodityName());
            num.setText(context.getString(R.string.order_order_num, order.getOrderNum()));
            orderTime.setText(context.getString(R.string.order_order_time, order.getOrderTime()));
            // getPayPrice() must not be null, since doubleValue() is called on it before the
            // amount is formatted into the money string.
            cost.setText(context.getString(R.string.order_order_money, CommonUtil.covertYuanToString(order.getPayPrice().doubleValue())));

            // The pay-type line is hidden when the pay type is empty. VISIBLE is set again in the
            // other branch because a recycled row may have been hidden by an earlier bind.
            if (CheckUtil.isNotEmpty(order.getPayType())) {
                type.setVisibility(View.VISIBLE);
                type.setText(context.getString(R.string.order_pay_type, order.getPayType()));
            } else {
                type.setVisibility(View.GONE);
            }

            // Every branch sets the retry text and colour, the status text and the payLayout
            // visibility, so a recycled row never keeps values from another order. Only the failed
            // and unpaid statuses show payLayout, in red. Success, remittance ("汇款中") and any
            // unknown status hide it and use green.
            if (order.getPayStatus().equals("支付成功")) {
                retry.setText(context.getString(R.string.order_pay_success));
                retry.setTextColor(context.getResources().getColor(R.color.green));
                // The status is first formatted into the string resource and then parsed as HTML,
                // so the resource may carry markup such as colour tags around the placeholder.
                status.setText(Html.fromHtml(String.format(context.getString(R.string.order_pay_status_successed), order.getPayStatus())));
                payLayout.setVisibility(View.GONE);
            } else if (order.getPayStatus().equals("汇款中")) {
                retry.setText(context.getString(R.string.order_pay_retry));
                retry.setTextColor(context.getResources().getColor(R.color.green));
                status.setText(Html.fromHtml(String.format(context.getString(R.string.order_pay_status_unpay), order.getPayStatus())));
                payLayout.setVisibility(View.GONE);
            } else if (order.getPayStatus().equals("支付失败")) {
                retry.setText(context.getString(R.string.order_pay_retry));
                retry.setTextColor(context.getResources().getColor(R.color.red));
                status.setText(Html.fromHtml(String.format(context.getString(R.string.order_pay_status_unpay), order.getPayStatus())));
                payLayout.setVisibility(View.VISIBLE);
            } else if (order.getPayStatus().equals("未支付")) {
                retry.setText(context.getString(R.string.order_pay_retry));
                retry.setTextColor(context.getResources().getColor(R.color.red));
                status.setText(Html.fromHtml(String.format(context.getString(R.string.order_pay_status_unpay), order.getPayStatus())));
                payLayout.setVisibility(View.VISIBLE);
            } else {
                retry.setText(context.getString(R.string.order_pay_retry));
                retry.setTextColor(context.getResources().getColor(R.color.green));
                status.setText(Html.fromHtml(String.format(context.getString(R.string.order_pay_status_unpay), order.getPayStatus())));
                payLayout.setVisibility(View.GONE);
            }

            // The pay-time line is shown only when a pay time string exists. Unpaid orders have
            // their visibility reset here as well.
            if (CheckUtil.isEmpty(order.getPayTimeStr())) {
                payTime.setVisibility(View.GONE);
            } else {
                payTime.setText(context.getString(R.string.order_pay_time, order.getPayTimeStr()));
                payTime.setVisibility(View.VISIBLE);
            }

        }

    }

}
