/*
 * Renders the bottom action bar of a course detail screen and handles its taps. The host activity
 * and a NetManager are injected through setters. Then fillData reads the activity's CourseBean,
 * sets the collect icon and label, and calls fillViewData, which shows either the single action
 * button tv_appointment or the price-and-buy block li_buy. Appointment-type courses (isMeet) take
 * the fillMeetViewData path, which also reads the MeetSetBean passed to fillData. Taps go through
 * viewClick to collect toggling, the Q&A list, purchase via the activity's presenter, or toCommit,
 * which acts on the same course state the fill methods displayed.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.MeetSetBean;
import com.dravadex.zhangtengkeji.net.response.bean.VideoCourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoLecture;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetMainActivity;
import com.dravadex.zhangtengkeji.view.activity.QaListActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.activity.presenter.MeetDetailPresenter;
import com.dravadex.zhangtengkeji.view.bean.CourseLiveFaceHintBean;

public class MeetCourseDetailBottomView extends LinearLayout {

    /**
     * Host screen that supplies the course bean, the presenter and the Context used for login
     * checks, toasts and launching screens. Must be set through setActivity before fillData, which
     * otherwise returns without touching the views.
     */
    MeetCourseDetailActivity activity;
    /**
     * Copied from the activity on each fillData call that passes its checks. fillViewData,
     * viewClick and toCommit read it, so they assume fillData has already run successfully.
     */
    CourseBean mCourseDetail;

    @BindView(R.id.img_collect_icon)
    ImageView img_collect_icon;
    @BindView(R.id.tv_collect_state)
    TextView tv_collect_state;
    @BindView(R.id.tv_qa_state)
    TextView tv_qa_state;
    @BindView(R.id.tv_buy_price)
    TextView tv_buy_price;
    @BindView(R.id.tv_appointment)
    TextView tv_appointment;
    @BindView(R.id.tv_buy_hint)
    TextView tv_buy_hint;
    @BindView(R.id.li_buy)
    View li_buy;
    @BindView(R.id.li_qa)
    LinearLayout li_qa;
    @BindView(R.id.line0)
    View line0;

    /**
     * Used only by favorite for the collect and uncollect requests, so it must be injected before
     * a logged-in user taps the collect area.
     */
    NetManager mNetManager;
    public void setmNetManager(NetManager mNetManager) {
        this.mNetManager = mNetManager;
    }

    public void setActivity(MeetCourseDetailActivity activity) {
        this.activity = activity;
    }

    public MeetCourseDetailBottomView(Context context) {
        this(context,null);
    }

    public MeetCourseDetailBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetCourseDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the layout is inflated and the views bound whether
        // the view is created in code or from XML.
        initView(context);
    }

    private void initView(Context ctx) {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout. The returned view is this, so binding against it resolves ids within the
        // inflated bar.
        View leftSearchView = View.inflate(ctx, R.layout.view_meetcoursedetail_bottom, this);
        ButterKnife.bind(this, leftSearchView);
    }

    /**
     * Both values are kept from the last fillData so the favorite success callbacks can redraw
     * with the same settings. fillMeetViewData and isOpenMeetServer also read meetSetBean.
     */
    MeetSetBean meetSetBean;
    CourseLiveFaceHintBean ch;
    public void fillData(MeetSetBean setBeantemp, CourseLiveFaceHintBean ch) {
        this.meetSetBean = setBeantemp;
        this.ch = ch;
        // meetSetBean and ch are stored before this check, but mCourseDetail and the views keep
        // their previous state when the activity or its course is not ready.
        if(CheckUtil.isEmpty(activity) || CheckUtil.isEmpty(activity.getmCourseDetail())) return;
        mCourseDetail = activity.getmCourseDetail();
        // Null-safe check on the boxed flag. A value of 1 means the course is already collected,
        // so the control offers to uncollect; null or any other value shows the collect option.
        if(mCourseDetail.getCollectFlag()!=null && mCourseDetail.getCollectFlag()==1) {
            img_collect_icon.setImageResource(R.mipmap.collect_icon);
            tv_collect_state.setText(R.string.now_uncollect);
        }else {
            img_collect_icon.setImageResource(R.mipmap.uncollect_icon);
            tv_collect_state.setText(R.string.now_collect);
        }
        tv_qa_state.setText(R.string.mv_qa);
        fillViewData(ch);
    }

    /**
     * Public so the host can refresh only the action area, for example with a new live hint,
     * without redoing the collect state. It depends on mCourseDetail having been set by an earlier
     * fillData.
     */
    public void fillViewData(CourseLiveFaceHintBean ch) {
        // The divider and the Q&A entry appear together, and only when getStuAuth() returns 1.
        line0.setVisibility(mCourseDetail.getStuAuth()==1 ? View.VISIBLE : View.GONE);
        li_qa.setVisibility(mCourseDetail.getStuAuth()==1 ? View.VISIBLE : View.GONE);
        if(mCourseDetail.isMeet()) {
            fillMeetViewData();
        }else {
            // For a purchased non-appointment course, the button follows the presenter's current
            // tab. A tab tag that matches no case leaves the button as the previous fill left it.
            if(mCourseDetail.getBuyFlag()!=null && mCourseDetail.getBuyFlag()==1) {
                tv_appointment.setVisibility(View.VISIBLE);
                li_buy.setVisibility(View.GONE);
                MeetDetailPresenter presenter = activity.getPresenter();
                int currentTabTag = presenter.getCurrentTabTag();
                switch (currentTabTag) {
                    case R.string.video:
                        tv_appointment.setEnabled(true);
                        tv_appointment.setBackgroundResource(R.color.blue);
                        // A positive study length from the directory fragment switches the label
                        // from the start wording to the continue wording. A value of 0 or less
                        // counts as not started.
                        int slen = presenter.getMDirectoryFragment().getStudyLen();
                        String s = slen>0 ? "继续学习" : "开始学习";
                        tv_appointment.setText(s);
                        break;
                    case R.string.live:
                        if(CheckUtil.isNotEmpty(ch)) {
                            tv_appointment.setEnabled(true);
                            tv_appointment.setBackgroundResource(R.color.blue);
                            // The hint bean supplies the live state text. With no bean the button
                            // is greyed out and disabled.
                            tv_appointment.setText(ch.getLiveStateHint());
                        }else {
                            tv_appointment.setEnabled(false);
                            tv_appointment.setBackgroundResource(R.color.gray_four);
                            tv_appointment.setText("暂无直播");
                        }
                        break;
                    case R.string.tutorial:
                        if(CheckUtil.isNotEmpty(ch)) {
                            // On the face-to-face tab the button stays disabled in both branches;
                            // only the background and the text differ.
                            tv_appointment.setEnabled(false);
                            tv_appointment.setBackgroundResource(R.color.blue);
                            tv_appointment.setText(ch.getLiveStateHint());
                        }else {
                            tv_appointment.setEnabled(false);
                            tv_appointment.setBackgroundResource(R.color.gray_four);
                            tv_appointment.setText("暂无面授");
                        }
                        break;
                    case R.string.meet_tab_detail:
                        tv_appointment.setEnabled(false);
                        tv_appointment.setBackgroundResource(R.color.blue);
                        tv_appointment.setText("已购买");
                        break;
                }
            }else {
                tv_appointment.setVisibility(View.VISIBLE);
                li_buy.setVisibility(View.GONE);
                // For an unpurchased course the checks run in order and the first match wins. So
                // an expired course shows the expired label even when it is also full or VIP-only.
                if(!mCourseDetail.isDataValid()) {
                    tv_appointment.setEnabled(false);
                    tv_appointment.setBackgroundResource(R.color.gray_four);
                    tv_appointment.setText("已过期");
                }else if(mCourseDetail.getBuyNumMax()>0 && mCourseDetail.getBuyNumMax()<=mCourseDetail.getBuyNum()) {
                    tv_appointment.setEnabled(false);
                    tv_appointment.setBackgroundResource(R.color.gray_four);
                    tv_appointment.setText("已报满");
                }else if(mCourseDetail.getOnlyVipFlag()==1 &&
                        mCourseDetail.getUserIsVip()==0 &&
                        Setting.getInstance(activity).getUserId()>0) {
                    // Reached only for a VIP-only course, a non-VIP user and a positive user id. A
                    // guest with id -1 skips this branch and sees the price or the join button
                    // instead.
                    tv_appointment.setEnabled(false);
                    tv_appointment.setBackgroundResource(R.color.gray_four);
                    tv_appointment.setText("仅限会员购买");
                }else {
                    // A price of 0 or below shows the free join button. Any higher price hides the
                    // button and shows li_buy, with the yuan amount formatted by CommonUtil after
                    // a currency prefix.
                    double price = mCourseDetail.getcurrentVipPrice();
                    if (price <= 0) {
                        tv_appointment.setVisibility(View.VISIBLE);
                        li_buy.setVisibility(View.GONE);
                        tv_appointment.setEnabled(true);
                        tv_appointment.setBackgroundResource(R.color.blue);
                        tv_appointment.setText(R.string.join_for_study);
                    } else {
                        tv_appointment.setVisibility(View.GONE);
                        li_buy.setVisibility(View.VISIBLE);
                        String priceStr = "￥ " + CommonUtil.covertYuanToString(price);
                        tv_buy_price.setText(priceStr);
                        tv_buy_hint.setText(R.string.now_buy);
                    }
                }
            }
        }
    }

    /**
     * Variant for appointment courses. A purchased course gets a booking button, and an
     * unpurchased one goes through the same expiry, capacity, VIP and price checks as
     * fillViewData. The purchased branch needs meetSetBean from fillData.
     */
    private void fillMeetViewData() {
        if(mCourseDetail.getBuyFlag()!=null && mCourseDetail.getBuyFlag()==1) {
            tv_appointment.setVisibility(View.VISIBLE);
            li_buy.setVisibility(View.GONE);
            // Checks run in order: course expired, booking disabled by meetSetBean, then booked
            // hours used up. Booking is enabled only when all three pass.
            if(mCourseDetail.getIsOutDate()==1) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("课程已过期");
            }else if(meetSetBean.getStuCanMeet() == 0) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("不可约课");
            }else if(mCourseDetail.getMeet_totalClassHour()!=0 &&
                    mCourseDetail.getMeet_lessonPlan()>=mCourseDetail.getMeet_totalClassHour()) {
                // A total of 0 hours skips the limit. For example, a total of 10 with 10 planned
                // is used up, while 9 planned still allows booking.
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText(R.string.meet_hour_out);
            }else {
                tv_appointment.setEnabled(true);
                tv_appointment.setBackgroundResource(R.color.blue);
                tv_appointment.setText("立即约课");
            }
        }else {
            tv_appointment.setVisibility(View.VISIBLE);
            li_buy.setVisibility(View.GONE);
            // Mirrors the unpurchased branch of fillViewData check for check, so the two copies
            // must be edited together to keep both course types consistent.
            if(!mCourseDetail.isDataValid()) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("已过期");
            }else if(mCourseDetail.getBuyNumMax()>0 && mCourseDetail.getBuyNumMax()<=mCourseDetail.getBuyNum()) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("已报满");
            }else if(mCourseDetail.getOnlyVipFlag()==1 &&
                    mCourseDetail.getUserIsVip()==0 &&
                    Setting.getInstance(activity).getUserId()>0) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("仅限会员购买");
            }else {
                double price = mCourseDetail.getcurrentVipPrice();
                if (price <= 0) {
                    tv_appointment.setVisibility(View.VISIBLE);
                    li_buy.setVisibility(View.GONE);
                    tv_appointment.setEnabled(true);
                    tv_appointment.setBackgroundResource(R.color.blue);
                    tv_appointment.setText(R.string.join_for_study);
                } else {
                    tv_appointment.setVisibility(View.GONE);
                    li_buy.setVisibility(View.VISIBLE);
                    String priceStr = "￥ " + CommonUtil.covertYuanToString(price);
                    tv_buy_price.setText(priceStr);
                    tv_buy_hint.setText(R.string.now_buy);
                }
            }
        }
    }

    /**
     * The binding class delivers taps on these four ids here, and the switch dispatches on the
     * tapped view's id.
     */
    @OnClick({R.id.li_buy, R.id.li_qa, R.id.li_collect, R.id.tv_appointment})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.li_collect:
                favorite();
                break;
            case R.id.li_qa:
                // TYPE 2, plus the course id, its two item ids and its name, are passed as extras
                // to the Q&A list screen.
                Intent i = new Intent(getContext(), QaListActivity.class);
                i.putExtra("TYPE", 2);
                i.putExtra("courseId", mCourseDetail.getId());
                i.putExtra("itemOneId", mCourseDetail.getItemOneId());
                i.putExtra("itemSecondId", mCourseDetail.getItemSecondId());
                i.putExtra("courseName", mCourseDetail.getName());
                getContext().startActivity(i);
                break;
            case R.id.li_buy:
                // Buying requires login. A user who is not logged in is sent to the login screen
                // and the presenter is not called.
                if(!idLogined()) return;
                activity.getPresenter().buy();
                break;
            case R.id.tv_appointment:
                toCommit();
                break;
        }
    }

    /**
     * For appointment courses, login and an open booking service are required. Then a purchased
     * course opens MeetMainActivity with the activity's class type id, and an unpurchased one
     * starts purchase. For other courses, a purchased one resumes video or opens the live page
     * depending on the current tab, other tabs do nothing, and an unpurchased one starts purchase
     * after the login check.
     */
    private void toCommit() {
        if(mCourseDetail.isMeet()) {
            //meet-----------
            if(!idLogined()) return;
            // Checked after login. With no MeetSetBean from fillData the service counts as closed,
            // so only a toast is shown.
            if(!isOpenMeetServer()) {
                ToastUtil.showToast(activity, R.string.no_open_meet_server);
                return;
            }
            if(mCourseDetail.getBuyFlag()!=null && mCourseDetail.getBuyFlag()==1) {
                activity.getmCourseDetail();
                Intent i = new Intent(activity, MeetMainActivity.class);
                i.putExtra("COURSE_ID", activity.getClassTypeId());
                activity.startActivity(i);
            }else {
                if(!idLogined()) return;
                activity.getPresenter().buy();
            }
        }else {
            //course------------
            if(mCourseDetail.getBuyFlag()!=null && mCourseDetail.getBuyFlag()==1) {
                MeetDetailPresenter presenter = activity.getPresenter();
                int currentTabTag = presenter.getCurrentTabTag();
                switch (currentTabTag) {
                    case R.string.video:
                        // Expects a two-element array: the video course, then the lecture. Any
                        // exception is logged, so a missing entry makes the tap do nothing else.
                        try {
                            Object[] objects = presenter.getMDirectoryFragment().getUnFinishVideo();
                            activity.onVideoClick((VideoCourseBean) objects[0], (YunduoLecture) objects[1], true);
                        }catch (Exception e) {
                            Log.w("MeetCourseDetailBottom", "Unfinished video unavailable", e);
                        }
                        break;
                    case R.string.live:
                        // The live tab hands everything to the activity.
                        activity.toLivePage();
                        break;
                }
            }else {
                if(!idLogined()) return;
                activity.getPresenter().buy();
            }
        }
    }

    /**
     * Returns false and opens LoginActivity when the stored user id is -1. Any other id, including
     * 0, counts as logged in.
     */
    private boolean idLogined() {
        boolean canUse = true;
        if(Setting.getInstance(activity).getUserId() == -1) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            canUse = false;
        }
        return canUse;
    }

    /**
     * True only when a MeetSetBean was supplied and its getMeet_service() returns 1. A null bean
     * counts as not open.
     */
    private boolean isOpenMeetServer() {
        boolean isOpen = false;
        if (CheckUtil.isNotEmpty(meetSetBean)) {//判断是否开通约课
            if (meetSetBean.getMeet_service() == 1) {//开通
                isOpen = true;
            } else {//尚未开通约课
                isOpen = false;
            }
        }

        return isOpen;
    }

    /**
     * Toggles the course's collected state on the server. On a reply with flag 0 it updates the
     * activity's CourseBean and redraws through fillData. A non-zero flag leaves both the bean and
     * the views unchanged and shows no message.
     */
    private void favorite() {
        if(CheckUtil.isEmpty(activity) || CheckUtil.isEmpty(activity.getmCourseDetail())) return;
        //若未登陆
        if (Setting.getInstance(activity).getUserId() == -1) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            CourseBean mCourseDetail = activity.getmCourseDetail();
            JsonObject jsonObject = BasicBean.newInstance(activity);
            jsonObject.addProperty("token", Setting.getInstance(activity).getToken());
            jsonObject.addProperty("userId", Setting.getInstance(activity).getUserId());

            // For an already collected course, the uncollect endpoint takes comId as a one-element
            // JSON array. The collect endpoint below takes it as a plain property instead.
            if (mCourseDetail.getCollectFlag() != null && mCourseDetail.getCollectFlag() == 1) {
                JsonArray jsonArray = new JsonArray();
                jsonArray.add(mCourseDetail.getComId());
                jsonObject.add("comId", jsonArray);
                // This request goes through getApiDataFirstNet, while the collect request below
                // uses getApiData with NO_CACHE.
                mNetManager
                        .getApiDataFirstNet("course/unCollectionCourse", jsonObject)
                        .subscribe(new YunduoProgressSubscriber<Response<String>>(activity){
                            @Override
                            protected void onHandleSuccess(Response<String> response) {
                                String rs = response.body();
                                JsonObject jsonObject = JsonUtil.json2Bean(rs, new TypeToken<JsonObject>() {
                                });
                                if (jsonObject.get("flag").getAsInt() == 0) {
                                    Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                    // The shared bean must be updated before fillData, because
                                    // fillData rereads the flag from the activity's course to
                                    // choose the icon and label.
                                    activity.getmCourseDetail().setCollectFlag(0);
                                    fillData(meetSetBean, ch);
                                }
                            }
                        });
            }else {
                jsonObject.addProperty("comId", mCourseDetail.getComId());
                mNetManager.getApiData("course/collectionCourse",
                        jsonObject, CacheMode.NO_CACHE)
                        .subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
                            @Override
                            protected void onHandleSuccess(Response<String> response) {
                                String rs = response.body();
                                JsonObject jsonObject = JsonUtil.json2Bean(rs, new TypeToken<JsonObject>() {
                                });
                                if (jsonObject.get("flag").getAsInt() == 0) {
                                    Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
                                    // Same as the uncollect path, but the flag is set to 1; the
                                    // bar is then redrawn with the stored meetSetBean and hint.
                                    activity.getmCourseDetail().setCollectFlag(1);
                                    fillData(meetSetBean, ch);
                                }
                            }
                        });
            }
        }
    }
}
