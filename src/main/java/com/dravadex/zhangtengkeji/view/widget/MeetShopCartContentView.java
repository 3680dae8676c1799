/*
 * Shows the locally stored teacher-hour entries of the appointment shopping cart in a vertical
 * list, or an empty placeholder when there are none. The constructor inflates the layout and
 * attaches the adapter. The host then calls initMeetInfo with a DaoSession, which passes the
 * session to the adapter and loads the rows through SqlUtil.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.TeacherHourBean;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.view.adapter.MeetShoppingCartTeacherAdapter;

import java.util.List;

public class MeetShopCartContentView extends RelativeLayout {

    Context mCtx;
    MeetShoppingCartTeacherAdapter adapter;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.li_meetshop_empty)
    View li_meetshop_empty;

    DaoSession mDaoSession;

    /**
     * Each call reloads the rows from the database; nothing else in this view reloads them.
     */
    public void initMeetInfo(DaoSession mDaoSession) {
        this.mDaoSession = mDaoSession;
        adapter.setmDaoSession(mDaoSession);
        fillDatas();
    }

    public MeetShopCartContentView(Context context) {
        this(context,null);
    }

    public MeetShopCartContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetShopCartContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context ctx) {
        mCtx = ctx;
        View leftSearchView = View.inflate(mCtx, R.layout.view_meet_shop_cart_content, this);
        ButterKnife.bind(this, leftSearchView);

        adapter = new MeetShoppingCartTeacherAdapter(mCtx);
        // Turns off the overscroll effect at the list edges.
        rv_content.setOverScrollMode(OVER_SCROLL_NEVER);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setAdapter(adapter);
    }

    private void fillDatas() {
        List<TeacherHourBean> list = SqlUtil.getLocalMeetHour(mDaoSession);
        adapter.setNewData(list);

        // Visibility is decided from the adapter's count after setNewData, so an empty result
        // shows li_meetshop_empty and hides the list.
        if(adapter.getItemCount()>0) {
            rv_content.setVisibility(VISIBLE);
            li_meetshop_empty.setVisibility(GONE);
        }else {
            rv_content.setVisibility(GONE);
            li_meetshop_empty.setVisibility(VISIBLE);
        }
    }
}
