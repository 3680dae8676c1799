/*
 * Shows the signed-in student's course schedule for one Monday-to-Sunday week as a list grouped by
 * day, kept in step with a week calendar strip. Becoming visible, turning a calendar page or
 * pulling to refresh calls getOnlineData for the week around currentDate. fillData then turns the
 * reply into seven headed day sections, and a delayed handler message scrolls the list to
 * currentDate. Scrolling the list moves the calendar to the first visible row's day, and
 * canSetTimeByScroll stops list scrolls that the code itself starts from doing this. Tapping a
 * course opens its detail screen, or for live and face-to-face types runs a live query and a
 * permission check before playback.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lqr.recyclerview.LQRRecyclerView;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.necer.ncalendar.calendar.WeekCalendar;
import com.necer.ncalendar.listener.OnWeekCalendarChangedListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.data.CourseLiveManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.CheckLivePermissionBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseScheduleBean;
import com.dravadex.zhangtengkeji.net.response.bean.LiveFace;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.WeakReferenceHandler;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MyTimeTableActivity;
import com.dravadex.zhangtengkeji.view.adapter.TimeTableHeadAdapter;
import com.dravadex.zhangtengkeji.view.bean.TimeTablePinnedHeaderEntity;
import com.dravadex.zhangtengkeji.view.dialog.ProgressDialog;
import com.dravadex.zhangtengkeji.view.event.LoginOutEvent;
import com.dravadex.zhangtengkeji.view.event.RegisterLoginEvent;
import com.dravadex.zhangtengkeji.view.typeEnum.CourseTypeEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * 我的课程表
 */
public class TimeTableFragment extends BaseFragment {
	/**
	 * Host activity, set by newInstance or by initView after a recreation; it launches screens,
	 * shows toasts and decides whether the back button appears.
	 */
	Activity activity;
	String titleContent = "";
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.weekCalendar)
	WeekCalendar weekCalendar;
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.swipe_target)
	LQRRecyclerView mRecyclerView;


	@BindView(R.id.toolbar_back)
	View toolbar_back;

	/**
	 * Back only finishes a MyTimeTableActivity host; inside MainActivity the button is hidden in
	 * initView.
	 */
	@OnClick({R.id.toolbar_back})
	protected void viewClick(View view) {
		switch (view.getId()) {
		case R.id.toolbar_back:
			if (activity instanceof MyTimeTableActivity) {
				activity.finish();
			}
			break;
		}
	}

	/**
	 * Created in initView, so loading must not run before the view is set up.
	 */
	private ProgressDialog mDialog;

	/**
	 * The title, activity and both managers are set straight on the fields, and every later call
	 * reads them from there. The title is also kept in the arguments, so initView can set the
	 * fields again after a recreation.
	 */
	public static TimeTableFragment newInstance(Activity activity, DaoSession mDaoSession, NetManager mNetManager, String content) {
		Bundle args = new Bundle();
		args.putString("title", content);
		TimeTableFragment fragment = new TimeTableFragment();
		fragment.setArguments(args);
		fragment.titleContent = content;
		fragment.activity = activity;
		fragment.mNetManager = mNetManager;
		fragment.mDaoSession = mDaoSession;
		return fragment;
	}

	NetManager mNetManager;

	DaoSession mDaoSession;

	@Override
	protected void initView(Bundle savedInstanceState) {
		// A null activity means the fragment was rebuilt without newInstance, so the session,
		// network manager and title are restored from the application and the arguments.
		if (activity == null) {
			activity = getActivity();
			mDaoSession = YunApplation.getMDaoSession();
			mNetManager = new NetManager(activity.getApplicationContext());
			titleContent = getArguments().getString("title", titleContent);
		}
		// Paired with the unregister in onDestroyView, so each view lifetime registers exactly
		// once.
		EventBus.getDefault().register(this);
		setContentView(R.layout.fragment_my_timetable);
		ButterKnife.bind(this, mContentView);
		mDialog = new ProgressDialog(getContext());
		if (activity instanceof MainActivity) {
			toolbar_back.setVisibility(View.GONE);
		} else if(activity instanceof MyTimeTableActivity){
			toolbar_back.setVisibility(View.VISIBLE);
		}
		Calendar cl = Calendar.getInstance();
		// The first load uses the week containing today.
		currentDate = cl.getTime();
		mTitle.setText(titleContent);
		weekCalendar.setDateInterval("2014-1-1", "2030-12-30");
		weekCalendar.setOnWeekCalendarChangedListener(new OnWeekCalendarChangedListener() {
			@Override
			public void onWeekCalendarChanged(DateTime dateTime, int msgid) {
				Calendar cal = Calendar.getInstance();
				// Joda months run 1 to 12 and Calendar months 0 to 11, hence the minus one; the
				// time of day stays at now, which the week and same-day helpers tolerate.
				cal.set(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
				currentDate = cal.getTime();
				// 1000 only scrolls inside the already loaded week; 1002 loads the new week and
				// sets isFirstInitDate so fillData schedules the scroll to the chosen day.
				switch (msgid) {
				case 1000:// page changed automatically
					moveToPositionByDate(currentDate);
					break;
				case 1002:// page changed by the user
					isFirstInitDate = true;
					getOnlineData();
					break;
				}
			}
		});


		// Only pull-to-refresh is used; it reloads the current week without setting
		// isFirstInitDate.
		swipeToLoadLayout.setLoadMoreEnabled(false);
		swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				getOnlineData();
			}

		});

		// Starts empty; fillData supplies the rows through setNewData.
		mAdapter = new TimeTableHeadAdapter(null);
		// 1: header item type
		mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).setDividerId(R.drawable.divider).enableDivider(false).create());
		mRecyclerView.setAdapter(mAdapter);
	}

	@Override
	protected void setListener() {
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
				// Header rows (type 1) do nothing; datas is the same list handed to the adapter,
				// so the adapter position indexes it directly.
				switch (mAdapter.getItemViewType(position)) {
				case 2:// course item
					TimeTablePinnedHeaderEntity<CourseScheduleBean> te = datas.get(position);
					CourseScheduleBean cb = te.getData();
					toHandleClick(cb);
					break;
				}
			}
		});
		mRecyclerView.setOnScrollListenerExtension(new LQRRecyclerView.OnScrollListenerExtension() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Skipped while a programmatic scroll is running, so the calendar is not dragged
				// through the days passed on the way.
				if (canSetTimeByScroll) {
					GridLayoutManager glm = (GridLayoutManager) recyclerView.getLayoutManager();
					int pos = glm.findFirstVisibleItemPosition();
					getDateByPostion(pos);
				}
			}
		});
	}

	private void toHandleClick(CourseScheduleBean cb) {
		// Placeholder beans for empty days are ignored because their isEmpty() is true;
		// TEACH_METHOD_LIVE and TEACH_METHOD_MEET need the live query, and every other type opens
		// the detail screen directly.
		if (!CheckUtil.isEmpty(cb) && !cb.isEmpty()) {
			CourseTypeEnum ce = CourseTypeEnum.getTypeEnumByName(cb.getType());
			if (ce != CourseTypeEnum.TEACH_METHOD_LIVE // 直播课程
					&& ce != CourseTypeEnum.TEACH_METHOD_MEET) {// 面授直播
				toCourseDetail(cb.getClassTypeId(), CourseTypeEnum.getTypeEnumByName(cb.getType()));
			} else {
				queryLiveAndFace(cb.getClassTypeId(), cb.getLessonId(), CourseTypeEnum.getTypeEnumByName(cb.getType()));
			}
		}

	}

	private void toCourseDetail(long classTypeId, CourseTypeEnum ce) {
		Intent intent=null;
			// The detail screen receives only the class type id, under the key "COURSE_ID".
			intent=new Intent(activity, MeetCourseDetailActivity.class);
			intent.putExtra("COURSE_ID",classTypeId);
			activity.startActivity(intent);
	}

	@Override
	public void notice(String msg) {
		// No toast once the host is finishing.
		if (!activity.isFinishing())
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	private void queryLiveAndFace(final long classTypeId, final long lessonId, final CourseTypeEnum ce) {
		// The dialog shown here is closed on every path: below, in toCheckLiveFace, or in the
		// liveCanPlay callbacks.
		loading(true);
		JsonObject detailParams = BasicBean.newInstance(activity);
		detailParams.addProperty("lessonId", lessonId);
		detailParams.addProperty("token", Setting.getInstance(activity).getToken());
		detailParams.addProperty("classTypeId", classTypeId);
		detailParams.addProperty("userId", Long.valueOf(Setting.getInstance(activity).getUserId()));
		mNetManager.getApiData("course/queryCourseLiveAndFaceList", detailParams, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
			@Override
			protected void onHandleSuccess(Response<String> stringResponse) {
				YunduoApiListResult<LiveFace> apiListResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<LiveFace>>() {
				});
				// Flag 0 is treated as success; otherwise the server message is shown.
				if (apiListResult.getFlag() == 0) {
					List<LiveFace> list = apiListResult.getData();
					if (CheckUtil.isNotEmpty(list)) {
						// Only the first live entry is used.
						LiveFace liveFace = list.get(0);
						toCheckLiveFace(liveFace, classTypeId, ce);
						// Returning skips the dismiss below, because the next step owns the
						// dialog.
						return;
					}
				} else {
					notice(apiListResult.getMsg());
				}
				loading(false);
			}

			@Override
			protected void onHandleError(Throwable e) {
				loading(false);
				notice("\u6570\u636e\u9519\u8bef");
			}
		});
	}

	private void toCheckLiveFace(LiveFace liveFace, long classTypeId, CourseTypeEnum ce) {
		// Statuses 0 and 1 go on to the permission check; any other status falls back to the
		// detail screen.
		if (liveFace.getStatus().intValue() == 0 || liveFace.getStatus().intValue() == 1) {
			liveCanPlay(liveFace, classTypeId);
		} else {
			toCourseDetail(classTypeId, ce);
			loading(false);
		}
	}

	private void liveCanPlay(final LiveFace live, final long classTypeId) {
		JsonObject params = BasicBean.newInstance(activity);
		params.addProperty("token", Setting.getInstance(activity).getToken());
		params.addProperty("classTypeId", classTypeId);
		// The url sent depends on the provider type: liveroomNo for "zs", "ht" and "bjy",
		// liveroomIdGh for "gh". Any other type sends no url.
		if (live.getLiveCompanyType().equals("zs")) {
			params.addProperty("url", live.getLiveroomNo());
		} else if (live.getLiveCompanyType().equals("gh")) {
			params.addProperty("url", live.getLiveroomIdGh());
		} else if (live.getLiveCompanyType().equals("ht")) {
			params.addProperty("url", live.getLiveroomNo());
		} else if (live.getLiveCompanyType().equals("bjy")) {
			params.addProperty("url", live.getLiveroomNo());
		}
		params.addProperty("lessonId", live.getLessonId());
		params.addProperty("status", live.getStatus());
		params.addProperty("userId", Long.valueOf(Setting.getInstance(activity).getUserId()));
		// On success the dialog is closed first; only when both the outer and the inner flag are 0
		// does CourseLiveManager start the live session.
		mNetManager.getApiData("course/checkLivePermission", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
			@Override
			protected void onHandleSuccess(Response<String> stringResponse) {
				YunduoApiResult<CheckLivePermissionBean> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<CheckLivePermissionBean>>() {
				});
				loading(false);
				if (apiResult.getFlag() == 0) {
					CheckLivePermissionBean cb = apiResult.getData();
					if (cb.getFlag() == 0) {
						CourseLiveManager.newInstance(context, mDaoSession).live(live,false,cb);

					} else {
						notice(cb.getReason());
					}
				} else {
					notice(apiResult.getMsg());
				}
			}

			@Override
			protected void onHandleError(Throwable e) {
				loading(false);
				notice("\u7f51\u7edc\u9519\u8bef");
			}
		});
	}

	/**
	 * Shows or hides only when needed, so repeated calls with the same value do nothing.
	 */
	public void loading(boolean show) {
		if (show) {
			if (!mDialog.isShowing())
				mDialog.show();
		} else {
			if (mDialog.isShowing())
				mDialog.dismiss();
		}
	}

	/**
	 * Groups courses by parsed start time; fillData replaces this map with a naturally ordered
	 * TreeMap on each load.
	 */
	TreeMap<Date, List<CourseScheduleBean>> dataMap = new TreeMap<>(new Comparator<Object>() {
		@Override
		public int compare(Object o1, Object o2) {
			return (int) (((Date) o1).getTime() - ((Date) o2).getTime());
		}
	});

	/**
	 * Flat row list backing the adapter: per day, one header entity followed by its course
	 * entities.
	 */
	List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> datas = new ArrayList<>();
	private TimeTableHeadAdapter mAdapter;
	/**
	 * True when the next fillData should scroll to currentDate; cleared when MSG_ADAPTER_END is
	 * handled, and set again by page changes and login or logout events.
	 */
	private boolean isFirstInitDate = true;
	private boolean canSetTimeByScroll = true;

	/**
	 * MSG_SETTIME re-enables scroll-to-calendar syncing 500 ms after a programmatic scroll;
	 * MSG_ADAPTER_END runs the initial scroll 300 ms after new data.
	 */
	private static final int MSG_SETTIME = 1000;
	private static final int MSG_ADAPTER_END = 1001;
	Date currentDate;

	private void getOnlineData() {
		JsonObject params = BasicBean.newInstance(context);
		params.addProperty("token", Setting.getInstance(context).getToken());
		params.addProperty("stuId", Long.valueOf(Setting.getInstance(context).getStuId()));
		// For a Wednesday currentDate, startTime is the Monday two days earlier and endTime the
		// Sunday four days later, both formatted as year-month-day.
		Date firstDayDate = getFirstDayOfCurrentWeek(currentDate);
		Date endDayDate = getEndDayOfCurrentWeek(currentDate);
		params.addProperty("startTime", DateUtil.getStringYMD(firstDayDate));
		params.addProperty("endTime", DateUtil.getStringYMD(endDayDate));
		// Without a network manager nothing is requested and the refresh indicator is left as it
		// is.
		if (mNetManager != null) {
			mNetManager.getApiDataFirstNet("course/schedule", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
				@Override
				protected void onHandleSuccess(Response<String> response) {
					// The refresh indicator is stopped on both success and error, before parsing.
					refreshComplete();
					YunduoApiListResult<CourseScheduleBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<CourseScheduleBean>>() {
					});
					if (result.getFlag() == 0) {
						List<CourseScheduleBean> list = result.getData();
						fillData(list);
					} else {
						noticeError(result.getMsg());
					}
				}

				@Override
				protected void onHandleError(Throwable e) {
					super.onHandleError(e);
					refreshComplete();
				}
			});
		}
	}

	private void fillData(List<CourseScheduleBean> list) {
		dataMap = new TreeMap<>();
		datas = new ArrayList<>();
		if (CheckUtil.isNotEmpty(list)) {
			for (CourseScheduleBean cb : list) {
				CourseTypeEnum.getTypeEnumByName(cb.getType());
				Date date = DateUtil.convertYMDHMS2Date(cb.getStartTime());
				List<CourseScheduleBean> dataList = dataMap.get(date);
				// The first course for a start date opens a new list; later ones with the same
				// date are appended in reply order.
				if (CheckUtil.isEmpty(dataList)) {
					dataList = new ArrayList<>();
				}
				dataList.add(cb);
				dataMap.put(date, dataList);
			}
		}
		Date firstDate = getFirstDayOfCurrentWeek(currentDate);
		CourseScheduleBean csb;
		// one header (type 1) per day of the week, followed by its courses (type 2)
		for (int i = 0; i < 7; i++) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(firstDate);
			calendar.add(Calendar.DAY_OF_MONTH, i);
			// Zeroing the time makes dt that day's midnight, the key looked up in dataMap and the
			// date stored on the header.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			Date dt = calendar.getTime();
			List<CourseScheduleBean> dataList = dataMap.get(dt);
			if (CheckUtil.isNotEmpty(dataList)) {
				// A day with two courses adds a header carrying count 2 plus two course rows,
				// three positions in all.
				datas.add(new TimeTablePinnedHeaderEntity<CourseScheduleBean>(1, dt, dataList.size()));
				for (CourseScheduleBean cb : dataList) {
					cb.setHeadDate(dt);
					datas.add(new TimeTablePinnedHeaderEntity<CourseScheduleBean>(2, cb));
				}
			} else {
				// A day without courses still gets a count-0 header and one placeholder row, so
				// each loaded week has at least 14 rows.
				datas.add(new TimeTablePinnedHeaderEntity<CourseScheduleBean>(1, dt, 0));
				csb = new CourseScheduleBean(true);
				csb.setHeadDate(dt);
				datas.add(new TimeTablePinnedHeaderEntity<CourseScheduleBean>(2, csb));
			}
		}
		mAdapter.setNewData(datas);
		// The delay lets the adapter lay out the new rows before scrolling; removing the pending
		// message means only the latest load triggers it.
		if (isFirstInitDate) {
			canSetTimeByScroll = false;
			weakHandler.removeMessages(MSG_ADAPTER_END);
			weakHandler.sendEmptyMessageDelayed(MSG_ADAPTER_END, 300);
		}
	}

	private void moveToPositionByDate(Date date) {
		int postion = getPostionByDate(date);
		// -1 means the date is not in the loaded week, and then nothing moves.
		if (postion >= 0) {
			weakHandler.removeMessages(MSG_SETTIME);
			canSetTimeByScroll = false;
			// Scroll syncing stays off until MSG_SETTIME arrives, covering the scroll started on
			// the next line.
			weakHandler.sendEmptyMessageDelayed(MSG_SETTIME, 500);
			mRecyclerView.moveToPosition(postion);
		}
	}

	/**
	 * Returns the index of the first entry whose head date falls on the same day, which is that
	 * day's header because headers come first, or -1.
	 */
	private int getPostionByDate(Date date) {
		TimeTablePinnedHeaderEntity<CourseScheduleBean> tpe;
		for (int i = 0; i < datas.size(); i++) {
			tpe = datas.get(i);
			if (!CheckUtil.isEmpty(tpe.getHeadDate())) {
				if (DateUtil.isSameDay(date, tpe.getHeadDate())) {
					return i;
				}
			}
		}
		return -1;
	}

	private Date getDateByPostion(int pos) {
		TimeTablePinnedHeaderEntity<CourseScheduleBean> tpe = datas.get(pos);
		// Header rows carry the date themselves; course rows use the headDate that fillData stored
		// on the bean.
		if (CheckUtil.isNotEmpty(tpe.getHeadDate())) {
			// The calendar is moved only when the visible day differs from currentDate, which
			// avoids resetting it on every scroll pixel.
			if (!DateUtil.isSameDay(currentDate, tpe.getHeadDate())) {
				weekCalendar.setDate(DateUtil.getStringYMD(tpe.getHeadDate()));
			}
		} else {
			CourseScheduleBean cb = tpe.getData();
			if (!DateUtil.isSameDay(currentDate, cb.getHeadDate())) {
				weekCalendar.setDate(DateUtil.getStringYMD(cb.getHeadDate()));
			}
		}
		return null;
	}

	public void refreshComplete() {
		// The view may already have been set to null by unbind when a late network callback
		// arrives.
		if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
			swipeToLoadLayout.setRefreshing(false);
		}
	}

	@Override
	public void onFirstUserVisible(boolean isFirstUserVisible) {
		getDataWithVisible();
	}

	@Override
	public void onUserVisible() {
		getDataWithVisible();
	}

	@Override
	public void onUserInvisible() {

	}

	private void getDataWithVisible() {
		// Returning to the fragment does not reload unless a page change or a login or logout
		// event has set the flag again.
		if (isFirstInitDate) {
			getOnlineData();
		}

	}


	/**
	 * Runs on a background thread and only sets the flag, so the reload happens at the next
	 * visibility callback.
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
		isFirstInitDate = true;
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEventLoginOutEvent(LoginOutEvent event) {
		isFirstInitDate = true;
	}


	@Override
	protected void onCreateComponent() {
		super.onCreateComponent();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * 取得当前日期所在周的第一天
	 */
	private static Date getFirstDayOfCurrentWeek(Date date) {
		// Sunday gives w 0 and goes back six days to Monday; Thursday gives w 4 and adds -3, also
		// reaching Monday; the time of day is kept.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int w = c.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;
		if (w >= 1) {
			c.add(Calendar.DATE, -w + 1);
		} else if (w == 0) {
			c.add(Calendar.DATE, -6);
		}
		return c.getTime();
	}

	/**
	 * 取得当前日期所在周的最后一天
	 */
	private static Date getEndDayOfCurrentWeek(Date date) {
		// Monday gives w 1 and adds 6 to reach Sunday; Saturday adds 1; Sunday gives w 0 and stays
		// as it is.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int w = c.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;
		if (w >= 1) {
			c.add(Calendar.DATE, -w + 1 + 6);
		}
		return c.getTime();
	}

	/**
	 * Timers for the scroll logic: MSG_SETTIME turns scroll syncing back on, and MSG_ADAPTER_END
	 * clears isFirstInitDate and scrolls to currentDate, which in turn schedules MSG_SETTIME.
	 */
	WeakReferenceHandler weakHandler = new WeakReferenceHandler(this) {
		@Override
		protected void handleMessage(Message msg, Object o) {
			switch (msg.what) {
			case MSG_SETTIME:
				if (!canSetTimeByScroll) {
					canSetTimeByScroll = true;
				}
				break;
			case MSG_ADAPTER_END:
				if (isFirstInitDate) {
					isFirstInitDate = false;
					moveToPositionByDate(currentDate);
				}
				break;
			}
		}
	};

}
