/*
 * Hosts a two-page screen where a segmented control switches a view pager between a teachers page
 * and a times page, and a sliding drawer holds a cart header and content over a dimming backdrop.
 * onCreate sets the layout and binds views. initView then reads the course id from the intent,
 * builds the presenter, pager and drawer listeners, and registers with EventBus. The cart views
 * are reloaded on every resume from classTypeId, mNetManager and mDaoSession. A posted
 * MeetCommitEvent closes the screen, and the EventBus registration is dropped in onDestroy.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dld.view.SegmentedControlItem;
import com.dld.view.SegmentedControlView;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.presenter.MeetMainPresenter;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.event.MeetCommitEvent;
import com.dravadex.zhangtengkeji.view.fragment.MeetMainTeachersFragment;
import com.dravadex.zhangtengkeji.view.fragment.MeetMainTimeFragment;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartContentView;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartHeadView;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.OnDrawerCloseListener;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.OnDrawerOpenListener;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.OnDrawerScrollListener;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.SlidingDrawer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetMainActivity extends BaseActivity implements OnDrawerScrollListener, OnDrawerOpenListener, OnDrawerCloseListener {


    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Returns the id read from the intent in initView; it is 0 before that runs or when the extra
     * is absent.
     */
    public long getClassTypeId() {
        return classTypeId;
    }

    public NetManager getmNetManager() {
        return mNetManager;
    }

    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.scv2)
    SegmentedControlView scv2;
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    public static final String KEY_TEACHER_NAME = "KEY_TEACHER_NAME";
    public static final String KEY_HEADPICURL = "KEY_HEADPICURL";
    public static final String KEY_CLASSTYPEID = "KEY_CLASSTYPEID";

    @BindView(R.id.drawer)
    SlidingDrawer drawer;
    @BindView(R.id.view_bg)
    View view_bg;

    @BindView(R.id.handle)
    MeetShopCartHeadView handle;

    @BindView(R.id.content)
    MeetShopCartContentView content;
    MeetMainPresenter presenter;
    public long classTypeId;

    /**
     * Both ids go through this one method, which the binding wires up with debouncing listeners.
     */
    @OnClick({R.id.toolbar_back, R.id.view_bg})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back: {
                finish();
                break;
            }
            case R.id.view_bg: {
                // Disabling the backdrop before the close animation keeps further taps from
                // starting another close; onDrawerClosed enables it again.
                view_bg.setEnabled(false);
                drawer.animateClose();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, and initView must follow binding, because initView
        // uses the bound views.
        setContentView(R.layout.activity_meet_main);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        EventBus.getDefault().register(this);
        getIntent().getExtras();
        // The key is the literal "COURSE_ID"; a missing extra leaves classTypeId at 0.
        classTypeId = getIntent().getLongExtra("COURSE_ID", 0);
        presenter = new MeetMainPresenter(mNetManager, mDaoSession, this);
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        List<SegmentedControlItem> items = new ArrayList<>();
        // Item order must match the fragment order below, because a click passes its position
        // straight to setCurrentItem: position 0 is the teachers page and position 1 the times
        // page.
        items.add(new SegmentedControlItem("约老师"));
        items.add(new SegmentedControlItem("约时间"));
        scv2.addItems(items);
        scv2.setOnSegItemClickListener(new SegmentedControlView.OnSegItemClickListener() {

            @Override
            public void onItemClick(SegmentedControlItem item, int position) {
                view_pager.setCurrentItem(position);
            }
        });
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment receives this activity, whose public getters expose the DaoSession, the
        // NetManager and the class type id.
        fragments.add(MeetMainTeachersFragment.newInstance(this));
        fragments.add(MeetMainTimeFragment.newInstance(this));
        BasePagerAdapter meetPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(meetPagerAdapter);
        // The drawer reports scroll, open and close to this activity; only open and close change
        // anything, by toggling the backdrop.
        drawer.setOnDrawerScrollListener(this);
        drawer.setOnDrawerOpenListener(this);
        drawer.setOnDrawerCloseListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetCommitEvent(MeetCommitEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate, so the cart is rebuilt
        // with the current classTypeId whenever the screen returns.
        resetShoppingCart();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check means unregister is only called for a subscriber that is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void resetShoppingCart() {
        handle.initMeetInfo(this, classTypeId, mNetManager, mDaoSession);
        content.initMeetInfo(mDaoSession);
    }

    @Override
    public void onScrollStarted() {

    }

    @Override
    public void onScrollEnded() {

    }

    @Override
    public void onDrawerOpened() {
        // The visible backdrop takes taps outside the drawer, and viewClick closes the drawer on
        // them.
        view_bg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDrawerClosed() {
        // Hiding the backdrop and enabling it again readies it for the next time the drawer opens.
        view_bg.setVisibility(View.GONE);
        view_bg.setEnabled(true);
    }
}
