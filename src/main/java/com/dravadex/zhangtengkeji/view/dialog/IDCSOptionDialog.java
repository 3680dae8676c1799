/*
 * Lets the user pick a data-center entry from the RtSdk held by the owning MutiVideoActivity, and
 * applies the choice with setCurIDC. The list is read from the SDK when the dialog is first
 * created, and the entry that matches the SDK's current one becomes curPostion. Two indices share
 * state with the adapter. selectPostion is the row drawn as checked while the dialog is open, and
 * curPostion is the last confirmed row. show() copies curPostion into selectPostion, so a tap that
 * was never confirmed is dropped when the dialog reopens.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gensee.room.RtSdk;
import com.gensee.routine.IDCInfo;
import com.gensee.rtdemo.MutiVideoActivity;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IDCSOptionDialog extends BasicDialog {
    @BindView(R.id.confirm_dialog_title)
    TextView title;

    private String titleText = "";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.confirm_dialog_configm)
    Button confirm;
    List<IDCInfo> mIdcList = new ArrayList<>();
    private MutiVideoActivity mActivity;

    IDCSAdapter adapter;
    /**
     * Row checked in the list right now; taps change it, and only confirm() commits it.
     */
    int selectPostion = 0;
    /**
     * Last confirmed row; it stays 0 when the SDK's current entry is not found in the list.
     */
    int curPostion = 0;

    @OnClick(R.id.confirm_dialog_cancel)
    void cancelClick() {
        dismiss();
    }

    public IDCSOptionDialog(MutiVideoActivity context) {
        super(context);
        mActivity = context;
    }

    private boolean canBackCancel = false;

    public void setCanBackCancel(boolean canBackCancel) {
        this.canBackCancel = canBackCancel;
    }

    @OnClick(R.id.confirm_dialog_configm)
    void confirm() {
        dismiss();
        // The index is committed even when the null check below returns early.
        curPostion = selectPostion;
        IDCInfo info = adapter.getItem(selectPostion);
        if (info == null) {
            return;
        }
        RtSdk rtSdk = mActivity.getRtSdkInstance();
        rtSdk.setCurIDC(info.getId(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_idcs_option);
        ButterKnife.bind(this);
        // An empty titleText leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        initView();
    }

    private void initView() {
        RtSdk rtSdk = mActivity.getRtSdkInstance();
        // The SDK is queried only while the list is empty, so a list filled earlier is reused as
        // it is.
        if(CheckUtil.isEmpty(mIdcList)){
            IDCInfo[] infos =   rtSdk.getIDCs();
            mIdcList = Arrays.asList(infos);
            String curidc =   rtSdk.getCurIDC();
            int i = 0;
            for (IDCInfo idcInfo:mIdcList){
                // Example: entries A, B, C with current id B give curPostion 1; with no match the
                // loop ends and curPostion keeps its value.
                if(idcInfo.getId().equals(curidc)){
                    curPostion = i;
                    break;
                }
                i++;
            }
        }
        adapter = new IDCSAdapter(R.layout.dialog_idcs_option_item,mIdcList);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Redraws all rows so that convert() moves the single check mark to the tapped
                // row.
                selectPostion = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void show() {
        // On first show, super.show() runs onCreate, which builds the adapter used on the next
        // lines.
        super.show();
        selectPostion = curPostion;
        adapter.notifyDataSetChanged();
    }

    public void setText(String title) {
        this.title.setText(title);
    }

    public class IDCSAdapter extends BaseQuickAdapter<IDCInfo,BaseViewHolder>{
        public IDCSAdapter(@LayoutRes int layoutResId, @Nullable List<IDCInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IDCInfo item) {
            // Layout position minus header count gives the data index; with no headers, row 2 is
            // index 2 and is checked only when selectPostion is 2.
            int postion = helper.getLayoutPosition() - getHeaderLayoutCount();
            helper.setText(R.id.confirm_dialog_title,item.getName());
            helper.setChecked(R.id.checkbox,postion == selectPostion);
        }
    }
    @Override
    public void onBackPressed() {
        // With the default false the back key does nothing, because super is not called.
        if (canBackCancel) {
            dismiss();
        }
    }
}
