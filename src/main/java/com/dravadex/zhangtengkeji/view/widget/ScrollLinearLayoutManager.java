/*
 * A vertical LinearLayoutManager that reports it cannot scroll vertically, so the RecyclerView
 * using it does not scroll vertically.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class ScrollLinearLayoutManager extends LinearLayoutManager {
    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        //屏蔽recyclerview 垂直滚动
        return false;
    }
}
