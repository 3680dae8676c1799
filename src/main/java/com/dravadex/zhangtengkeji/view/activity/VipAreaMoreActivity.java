/*
 * Shows VIP privilege courses in tabs, with one VipAreaMoreFragment for each member level that the
 * "vip/vipPrivilege" request returns. onCreate binds the views and calls initView, which reads an
 * optional memberId from the intent extras and starts getData. A successful response builds the
 * tabs through initTab and then gives the course list to the fragment on the current page through
 * intData. Selecting a tab changes memberId and fetches again, but only when that tab's fragment
 * has no data yet. CBS, tabFragments and memberId are the state shared between the request
 * callback and the tab listener.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.talkfun.cloudlive.util.DimensionUtils;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.CmlcsBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.VipPrivilegeBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.ScreenUtils;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.fragment.VipAreaMoreFragment;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VipAreaMoreActivity extends BaseActivity {

	/**
	 * Intent extra key for the member-level id whose tab opens first and whose courses are
	 * requested first.
	 */
	public static String KEY_MEMBERID = "key_memberId";

	@BindView(R.id.toolbar_left) Button mBack;
	@BindView(R.id.title) TextView mTitle;
	@BindView(R.id.vp_content) NoScrollViewPager mVpContent;
	@BindView(R.id.slidingtablayout) SlidingTabLayout slidingtablayout;

    @Inject public DaoSession mDaoSession;
    @Inject NetManager mNetManager;

	/**
	 * One fragment per tab, kept in the same order as CBS and the tab titles and indexed by pager
	 * position.
	 */
	ArrayList<Fragment> tabFragments = new ArrayList<>();

	int screenWidth;
	/**
	 * 0 means no level is chosen; tab selection overwrites this value before it refetches.
	 */
	int memberId = 0;

	@OnClick(R.id.toolbar_left)
	void back() {
		finish();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vip_area_more);
        ButterKnife.bind(this);

		initView();
    }

    @Override
    protected void createComponent() {
        // Fills mDaoSession and mNetManager from the application component once the base class has
        // created its component.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

	private void initView() {
		Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
		/// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mBack.setCompoundDrawables(drawable, null, null, null);
		mTitle.setText(R.string.membersarea_privilege);

		screenWidth = ScreenUtils.getScreenWidth(mCtx);
		Bundle bd = getIntent().getExtras();
		memberId = BundleUtil.getIntFormBundle(bd, KEY_MEMBERID);
		getData();
	}

	public void getData() {
        JsonObject params = BasicBean.newInstance(mCtx);
        params.addProperty("token", Setting.getInstance(mCtx).getToken());
        params.addProperty("schoolId", Long.valueOf(Setting.getInstance(mCtx).getSchoolId()));
		// Only a positive id goes into the request, so a launch without the extra sends no
		// memberId.
		if(memberId>0){
			params.addProperty("memberId", memberId);
		}
        mNetManager.getApiDataFirstNet("vip/vipPrivilege", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<VipPrivilegeBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<VipPrivilegeBean>>(){});
                        // A flag of 0 is treated as success; any other flag shows the server's
                        // message.
                        if (apiResult.getFlag() == 0) {
							initVipPrivilege(apiResult.getData());
                        } else {
                            noticeError(apiResult.getMsg());
						}
					}

					@Override
					protected void onHandleError(Throwable e) {
						super.onHandleError(e);
						// tabs only exist after the first successful load
						if (tabFragments.isEmpty()) {
							return;
						}
						// The fragment on the current page is told that loading has ended, even
						// though the request failed.
						VipAreaMoreFragment vf = (VipAreaMoreFragment) tabFragments.get(mVpContent.getmCurrentPosition());
						vf.refreshComplete();
					}
				});
	}

	private void initVipPrivilege(VipPrivilegeBean vb) {
		// An empty or null bean leaves both the tabs and the course lists unchanged.
		if (CheckUtil.isEmpty(vb)) {
			return;
		}
		// The tabs must exist first, because intData takes its target fragment from tabFragments.
		initTab(vb.getCmlcs());
		intData(vb.getVipCourses());
	}

	private void intData(List<CourseBean> vipCourses) {
		if (tabFragments.isEmpty()) {
			return;
		}
		// The courses go to the page now showing, which is the tab whose memberId was just
		// requested.
		VipAreaMoreFragment vf = (VipAreaMoreFragment) tabFragments.get(mVpContent.getmCurrentPosition());
		vf.initData(vipCourses);
	}

	/**
	 * Member levels from the first non-empty response; once set, later responses reuse the
	 * existing tabs.
	 */
	List<CmlcsBean> CBS ;

	private void initTab(List<CmlcsBean> lbs) {
		if (CheckUtil.isEmpty(lbs) == true) {
			return;
		}
		// Later calls stop here, so the tabs are built once and the fragments keep their loaded
		// data.
		if (CheckUtil.isNotEmpty(CBS) == true) {
			return;
		}

		CBS = lbs;

		int TitleNum = lbs.size();
		tabFragments.clear();
		String[] title = new String[TitleNum];
		int postion = 0;
		for (int i = 0; i < TitleNum; i++) {
			CmlcsBean cb = lbs.get(i);
			// The tab whose id matches the requested memberId is selected at the end; with no
			// match the first tab stays selected.
			if (cb.getId() == memberId) {
				postion = i;
			}
			title[i] = cb.getName();
			tabFragments.add(VipAreaMoreFragment.newInstance(this));
		}
		// Each tab gets the screen width divided by the tab count, with the count capped at 4. For
		// example, a 1080 px screen gives 360 px for 3 tabs and 270 px for 6 tabs. The value is
		// then converted to dp for the tab layout.
		int i = TitleNum<4?screenWidth/TitleNum:screenWidth/4;
		slidingtablayout.setTabWidth(DimensionUtils.px2dip(mCtx, i));
		mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        slidingtablayout.setViewPager(mVpContent, title);
		slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// position indexes CBS and tabFragments in parallel, so both lists must stay the
				// same length.
				CmlcsBean cb = CBS.get(position);
				memberId = cb.getId();
				VipAreaMoreFragment vf = (VipAreaMoreFragment) tabFragments.get(position);
				// Only a fragment with no data triggers a request; the response is later given to
				// the page that is current.
				if (vf.isInitData() == false) {
					getData();
				}
			}

			@Override
			public void onTabReselect(int position) {
			}
		});


		// Shows the tab that matches the memberId from the intent.
		slidingtablayout.setCurrentTab(postion);
	}

}
