/*
 * Quick adapter over untyped items that keeps the Context it was given alongside the data list.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeBaseAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    Context context;

    public HomeBaseAdapter(Context context, List<Object> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
