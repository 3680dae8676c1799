/*
 * Shows a dialog listing every school row loaded from the DAO session in a vertical RecyclerView.
 * One adapter both holds the rows and supplies the paint, visibility and margins for the dividers.
 * The session is injected through the application's component during onCreate, so it is null until
 * the dialog is first created. schoolChange reloads rows into the adapter built there, so it also
 * needs onCreate to have run. Touching the dismiss view closes the dialog when the finger is
 * lifted.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.adapter.HomeSchoolsAdapter;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

public class ChoseSchoolDialog extends BasicDialog {

    @BindView(R.id.dialog_school_list)
    RecyclerView mSchoolList;
    private HomeSchoolsAdapter mHomeSchoolsAdapter;
    @Inject
    DaoSession mDaoSession;
    private MainActivity mContext;

    @OnTouch(R.id.dialog_school_dismiss)
    boolean onTouch(View v, MotionEvent event) {
        // Dismiss only on ACTION_UP; returning true consumes every event, including DOWN, which is
        // what lets the later UP reach this handler.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    public ChoseSchoolDialog(MainActivity context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chose_school);
        ButterKnife.bind(this);
        ((YunApplation) mContext.getApplication()).getAppComponent().inject(this);
        mHomeSchoolsAdapter = new HomeSchoolsAdapter(this, mDaoSession.getSchoolDao().loadAll());
        mSchoolList.setLayoutManager(new LinearLayoutManager(getContext()));
        mSchoolList.setAdapter(mHomeSchoolsAdapter);
        mSchoolList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // The adapter is passed three times because it serves as the paint, visibility and margin
        // provider for the divider decoration.
        mSchoolList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mHomeSchoolsAdapter)
                .visibilityProvider(mHomeSchoolsAdapter)
                .marginProvider(mHomeSchoolsAdapter)
                .build());

    }


    public void schoolChange() {
        // Replaces the adapter's list with a fresh full load; it needs mHomeSchoolsAdapter and
        // mDaoSession, both set in onCreate.
        mHomeSchoolsAdapter.setData(mDaoSession.getSchoolDao().loadAll());
    }
}
