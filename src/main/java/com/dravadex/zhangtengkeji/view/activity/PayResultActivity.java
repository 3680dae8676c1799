/*
 * Shows the outcome of a payment. onCreate reads the order id, order number and success flag from
 * the launching Intent's extras. appPayResult then switches the screen between a success layout
 * and a failure layout. viewClick routes four buttons: it either posts a CourseStateChangeEvent
 * and closes, or opens MyOrderActivity or PayActivity before closing. The success flag also
 * decides where the toolbar back button leads.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.event.CourseStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.li_fail)
    LinearLayout li_fail;
    @BindView(R.id.btn_success)
    Button btn_success;
    @BindView(R.id.tv_pay_reuslt)
    TextView tv_pay_reuslt;
    @BindView(R.id.tv_pay_order)
    TextView tv_pay_order;
    @BindView(R.id.img_pay_result)
    ImageView img_pay_result;

    String ordernum;
    int orderId;
    @BindView(R.id.title)
    TextView title;

    /**
     * A caller must use these keys when putting the result, order number and order id into the
     * Intent extras.
     */
    public static String KEY_RESULT = "KEY_RESULT";
    public static String KEY_ORDERNUM = "KEY_ORDERNUM";
    public static String KEY_ORDER_ID = "KEY_ORDER_ID";

    boolean payResult = false;



    @OnClick({R.id.btn_cancel, R.id.btn_try_agin, R.id.toolbar_back, R.id.btn_success})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.btn_success:
                // Posted on EventBus's default instance before finish, so any subscriber
                // registered there can refresh course state.
                EventBus.getDefault().post(new CourseStateChangeEvent());
                finish();
                break;
            case R.id.btn_cancel:
                Intent intent2 = new Intent(mCtx, MyOrderActivity.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.btn_try_agin:
                Intent intent3 = new Intent(mCtx, PayActivity.class);
                // Retry passes only the order id, under the plain key "orderId" rather than this
                // class's KEY_ORDER_ID.
                intent3.putExtra("orderId",orderId);
                startActivity(intent3);
                finish();
                break;
            case R.id.toolbar_back:
                // After a success, back acts like btn_success. After a failure, it goes to the
                // order list like btn_cancel.
                if(payResult) {
                    EventBus.getDefault().post(new CourseStateChangeEvent());
                    finish();
                }
                else {
                    Intent intent4 = new Intent(mCtx, MyOrderActivity.class);
                    startActivity(intent4);
                    finish();
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        Bundle bd = getIntent().getExtras();
        orderId = BundleUtil.getIntFormBundle(bd, KEY_ORDER_ID);
        ordernum = BundleUtil.getStringFormBundle(bd, KEY_ORDERNUM);
        // All three values must be read before appPayResult, which renders them.
        payResult = BundleUtil.getBooleanFormBundle(bd, KEY_RESULT);
        appPayResult();
    }

    private void appPayResult() {
        // Built by string concatenation, so a null ordernum shows as the text "null".
        TextViewUtils.setText(tv_pay_order,"订单号："+ordernum);
        if(payResult){
            // Each branch sets the same five views, so neither state leaves behind content from
            // the other.
            li_fail.setVisibility(View.GONE);
            btn_success.setVisibility(View.VISIBLE);
            img_pay_result.setImageResource(R.mipmap.pay_result_success);
            tv_pay_reuslt.setText("支付成功");
            title.setText("支付成功");
        }
        else {
            li_fail.setVisibility(View.VISIBLE);
            btn_success.setVisibility(View.GONE);
            img_pay_result.setImageResource(R.mipmap.pay_result_fail);
            tv_pay_reuslt.setText("支付失败");
            title.setText("支付失败");
        }
    }
}
