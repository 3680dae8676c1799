/*
 * Shows the header of a lesson-booking cart: the hours taken by pending local slots, the hours
 * left, and a commit button coloured by whether booking is allowed. initMeetInfo must run before
 * anything else, because it supplies the activity, class type id, network manager and DAO session
 * that every other method reads, and it renders the counts once. Pressing the button checks the
 * pending TeacherHourBean rows for time clashes and asks for confirmation. saveMeetHour then
 * merges adjacent slots into requests and posts them. The reply either clears the local cart or
 * marks the failed rows, and EventBus events tell other screens to refresh.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.MeetNumInfo;
import com.dravadex.zhangtengkeji.database.bean.TeacherHourBean;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.RequestMeetHouBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.BaseActivity;
import com.dravadex.zhangtengkeji.view.dialog.ExamDialog;
import com.dravadex.zhangtengkeji.view.event.CourseStateChangeEvent;
import com.dravadex.zhangtengkeji.view.event.MeetChangeEvent;
import com.dravadex.zhangtengkeji.view.event.MeetCommitEvent;
import com.dravadex.zhangtengkeji.view.typeEnum.MeetErrorTypeEnum;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetShopCartHeadView extends LinearLayout {
  Context mCtx;
  @BindView(R.id.sb_commit)
  SuperButton sb_commit;
  @BindView(R.id.tv_all_consume)
  TextView tv_all_consume;
  @BindView(R.id.tv_remain_num)
  TextView tv_remain_num;
  /**
   * These four fields are null until initMeetInfo sets them, so fillDatas and the button handler
   * depend on that call having happened.
   */
  NetManager mNetManager;
  BaseActivity activity;
  long classTypeId;
  private ExamDialog mExamDialog;
  DaoSession mDaoSession;

  /**
   * Returns the same commit button that carries the touch listener installed in initView.
   */
  public View getBuyView() {
    return sb_commit;
  }

  /**
   * Stores the collaborators and then calls fillDatas, which needs the DAO session just stored.
   * Calling it again re-reads the local database and redraws the counts and button state.
   */
  public void initMeetInfo(BaseActivity activity, long classTypeId, NetManager mNetManager,
      DaoSession mDaoSession) {
    this.mNetManager = mNetManager;
    this.activity = activity;
    this.classTypeId = classTypeId;
    this.mDaoSession = mDaoSession;
    fillDatas();
  }

  public MeetShopCartHeadView(Context context) {
    this(context, null);
  }

  public MeetShopCartHeadView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Both shorter constructors lead here, so the layout is inflated and bound whichever constructor
   * creates the view.
   */
  public MeetShopCartHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    mCtx = context;
    // Passing this as parent attaches the layout's children to this view and returns this view, so
    // the binding below finds sb_commit and both text views among its children.
    View rootView = inflate(mCtx, R.layout.view_meet_shop_cart_head, this);
    ButterKnife.bind(this, rootView);

    // The handler acts on ACTION_DOWN rather than on a click. Returning true consumes every event
    // of the gesture, so a normal click listener on the button would not run.
    sb_commit.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          showHintDialog();
        }
        return true;
      }
    });
  }

  /**
   * If any pending slot clashes with another teacher's slot at the same hour, a toast names that
   * slot's date and start time and nothing is sent. Otherwise a non-empty cart gets a confirmation
   * dialog showing the slot count, e.g. 3 pending rows show 3. An empty cart with no clash does
   * nothing.
   */
  private void showHintDialog() {
    List<TeacherHourBean> list = SqlUtil.getLocalMeetHour(mDaoSession);
    TeacherHourBean tb = isContainSameTime(list);
    if (CheckUtil.isNotEmpty(tb)) {
      StringBuffer sb = new StringBuffer(DateUtil.getYearMonthDay(tb.getTimeDate()));
      sb.append(" ").append(tb.getTimeBegin()).append(" ")
          .append(mCtx.getResources().getString(R.string.meet_hour_same));
      ToastUtil.showStringToast(mCtx, sb.toString());
    } else if (!CheckUtil.isEmpty(list)) {
      // The number shown is the count of pending rows, not a sum of their durations.
      int meetHourNum = list.size();
      com.zrq.spanbuilder.Spans.Builder builder = com.zrq.spanbuilder.Spans.builder();
      // The count is drawn larger and in blue within the sentence, and \r\n splits the prompt over
      // two lines.
      builder.text("本次约课将耗费您 ").text(meetHourNum + "", 20, activity.getResources().getColor(R.color.blue))
          .text(" 课时,是否\r\n确认约课");
      Spans sp = builder.build();

      mExamDialog = new ExamDialog(mCtx)
          .setGreenTitle(mCtx.getResources().getString(R.string.affirm_meet_hour))
          .setContent(sp)
          .setLeftWithColor(mCtx.getResources()
                  .getString(R.string.reflect_again),
              mCtx.getResources().getColor(R.color.gray_four))
          .setLeftClick(new ExamDialog.LeftClick() {
            @Override
            public void clickLeft(ExamDialog examDialog) {
              examDialog.dismiss();
            }
          }).setRight(mCtx.getResources().getString(R.string.affirm))
          .setRightClick(new ExamDialog.RightClick() {
            @Override
            public void clickRight(ExamDialog examDialog) {
              // Confirming dismisses the dialog and calls saveMeetHour, which queries the pending
              // rows again rather than reusing this list.
              examDialog.dismiss();
              saveMeetHour();
            }
          });
      mExamDialog.show();
    }
  }

  /**
   * 填充view veiw数据
   */
  private void fillDatas() {
    //实际花费的课时数量
    long usedNum = SqlUtil.getLocalMeetHourNum(mDaoSession);
    //本地和服务器同步的预约中的预约
    long unCanMeetNum = SqlUtil.getLocalMeetedInServer(mDaoSession);
    //总课时数量
    MeetNumInfo meetNumInfo = SqlUtil.getMeetInfo(mDaoSession);
    // meetNumInfo is dereferenced directly, so a MeetNumInfo record must exist before this method
    // runs.
    int meet_totalClassHour = meetNumInfo.getTotalClassHour();
    int meet_lessonPlan = meetNumInfo.getLessonPlan();
    String all_consume = "总计消耗课时: " + usedNum + " 课时";
    TextViewUtils.setText(tv_all_consume, all_consume);
    //剩余课时
    int remainNum = (int) (meet_totalClassHour - meet_lessonPlan - usedNum);
    //如果大于零且有课时
    if (meet_totalClassHour > 0 && remainNum >= 0) {
      // Example: total 20, lessonPlan 5 and usedNum 3 give a remainder of 12, which is shown in
      // this line.
      String remain_num = "当前剩余" + remainNum + "课时";
      TextViewUtils.setText(tv_remain_num, remain_num);
      tv_remain_num.setVisibility(VISIBLE);
    } else {
      // The line is hidden when no total is recorded (0), or when planned plus pending hours
      // exceed the total, so a negative count is never shown.
      tv_remain_num.setVisibility(GONE);
    }
    // The button is blue and enabled only with at least one pending slot and a zero count from
    // getLocalMeetedInServer; otherwise it is grey and disabled.
    if (usedNum > 0 && unCanMeetNum == 0) {
      sb_commit.setEnabled(true);
      sb_commit.setShapeSolidColor(mCtx.getResources().getColor(R.color.blue)).setUseShape();
    } else {
      sb_commit.setEnabled(false);
      sb_commit.setShapeSolidColor(mCtx.getResources().getColor(R.color.gray_four)).setUseShape();
    }
  }

  /**
   * 待约课中是否有相同时间在不同老师的上课
   *
   * @param list
   */
  private TeacherHourBean isContainSameTime(List<TeacherHourBean> list) {
    // Returns the first pending slot that SqlUtil reports as clashing with a different teacher at
    // the same hour. It returns null for a null or empty list or when nothing clashes, and the
    // caller tests that with CheckUtil.isNotEmpty.
    TeacherHourBean isContainBean = null;
    if (CheckUtil.isNotEmpty(list)) {
      for (TeacherHourBean thb : list) {
        if (SqlUtil.isContainSameHourBdifferentTeacher(mDaoSession, thb)) {
          isContainBean = thb;
          break;
        }
      }
    }

    return isContainBean;
  }

  /**
   * 请求约课命令
   */
  private void saveMeetHour() {
    // Merges pending slots into contiguous requests per teacher and date. A slot whose begin
    // equals a request's end extends that end; a slot whose end equals a request's start extends
    // that start. Example: 09:00-10:00 then 10:00-11:00 become one request, 09:00-11:00, holding
    // both ids. The result depends on list order: 09-10, 11-12, 10-11 yields two requests, because
    // the third slot joins the first and is never joined to the second.
    List<TeacherHourBean> list = SqlUtil.getLocalMeetHour(mDaoSession);
    List<RequestMeetHouBean> requestList = new ArrayList<>();
    for (TeacherHourBean thb : list) {
      boolean isContain = false;
      if (CheckUtil.isNotEmpty(requestList)) {
        for (RequestMeetHouBean rhb : requestList) {
          //同一天同一老师
          if (rhb.getTeachers() == thb.getTeacherId() && rhb.getLessonDate() == thb.getTimeDate()) {
            //小于相等
            if (rhb.getLessonTimeEnd().equalsIgnoreCase(thb.getTimeBegin())) {
              // Times are compared as text, ignoring case, so slots merge only when both use
              // exactly the same time format.
              isContain = true;
              rhb.setLessonTimeEnd(thb.getTimeEnd());
              List<Integer> meetIdArr = rhb.getMeetIdArr();
              meetIdArr.add(thb.getId());
              // break stops at the first matching request, so each slot's id goes into at most one
              // request.
              break;
            }
            //大于相等
            else if (rhb.getLessonTimeStart().equalsIgnoreCase(thb.getTimeEnd())) {
              isContain = true;
              rhb.setLessonTimeStart(thb.getTimeBegin());
              List<Integer> meetIdArr = rhb.getMeetIdArr();
              meetIdArr.add(thb.getId());
              break;
            }
          }
        }
      }

      // No adjacent request was found, so the slot starts a new request that holds only its own
      // id.
      if (!isContain) {
        RequestMeetHouBean rhb = new RequestMeetHouBean();
        rhb.setTeachers(thb.getTeacherId());
        rhb.setLessonDate(thb.getTimeDate());
        rhb.setLessonTimeStart(thb.getTimeBegin());
        rhb.setLessonTimeEnd(thb.getTimeEnd());
        List<Integer> meetIdArr = new ArrayList<>();
        meetIdArr.add(thb.getId());
        rhb.setMeetIdArr(meetIdArr);

        requestList.add(rhb);
      }
    }
    // The TypeToken gives Gson the element type, so each RequestMeetHouBean becomes one object in
    // the JSON array.
    JsonArray jsonArray =
        new Gson().toJsonTree(requestList, new TypeToken<List<RequestMeetHouBean>>() {
        }.getType()).getAsJsonArray();

    // The body adds token, class type id, student id and the merged lessons to the base fields
    // from BasicBean.
    JsonObject detailParams = BasicBean.newInstance(mCtx);
    detailParams.addProperty("token", Setting.getInstance(activity).getToken());
    detailParams.addProperty("classTypeId", classTypeId);
    detailParams.addProperty("stuId", Setting.getInstance(mCtx).getStuId());
    detailParams.add("lessons", jsonArray);
    mNetManager.getApiDataFirstNet("course/saveMeetHour", detailParams)
        .subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
          @Override
          protected void onHandleSuccess(Response<String> response) {
            // Local rows change only inside this handler. Flag 0 deletes every pending row and
            // posts two refresh events. Any other flag shows the server message, and if data
            // carries errorType, local rows are updated according to the kind of error.
            YunduoApiResult<JsonObject> apiResult =
                JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                });
            //返回正常状态码
            if (apiResult.getFlag() == 0) {
              //约课成功，清空本地待约课时
              SqlUtil.removeAllTeacherHourBean(mDaoSession);
              //通知课程变更
              EventBus.getDefault().post(new CourseStateChangeEvent());
              //刷新已预约Fragment上面的课时信息
              EventBus.getDefault().post(new MeetCommitEvent());
              ToastUtil.showToast(mCtx, R.string.meet_hour_succeed);
            }
            //返回异常状态码
            else {
              // The message is shown even when data is absent or lacks errorType; in that case
              // nothing local changes.
              activity.noticeError(apiResult.getMsg());
              JsonObject js = apiResult.getData();
              if (CheckUtil.isNotEmpty(js) && js.has("errorType")) {
                //过程错误类型
                int errorType = js.getAsJsonPrimitive("errorType").getAsInt();
                String errorMsg = apiResult.getMsg();
                MeetErrorTypeEnum te = MeetErrorTypeEnum.getTypeEnumByKey(errorType);
                switch (te) {
                  //已经预约
                  case TYPE_MEETED:
                    // For slots already booked, the server lists their ids. Those rows are marked
                    // with the error type and message rather than deleted, and then the hour page
                    // is told to refresh. Without the hasMeetedIds key, nothing is marked or
                    // posted.
                    if (js.has("hasMeetedIds")) {
                      JsonArray ja = js.getAsJsonArray("hasMeetedIds");
                      List<Integer> idList =
                          JsonUtil.json2List(ja.toString(), new TypeToken<List<Integer>>() {
                          });
                      SqlUtil.updateTeacherHourBeanOut(mDaoSession, idList, errorType, errorMsg);
                      //刷新课时页面
                      EventBus.getDefault().post(new MeetChangeEvent());
                    }
                    break;
                  //被禁约
                  case TYPE_DEL_MEETED:
                    // Barred slots are handled the same way, using the delMeetedIds list instead.
                    if (js.has("delMeetedIds")) {
                      JsonArray ja = js.getAsJsonArray("delMeetedIds");
                      List<Integer> idList =
                          JsonUtil.json2List(ja.toString(), new TypeToken<List<Integer>>() {
                          });
                      SqlUtil.updateTeacherHourBeanOut(mDaoSession, idList, errorType, errorMsg);
                      //刷新课时页面
                      EventBus.getDefault().post(new MeetChangeEvent());
                    }
                    break;
                  //超过课时
                  case TYPE_OUT:
                    // When the hour limit is exceeded, the server's totalClassHour and used are
                    // stored through updateMeetInfo before the refresh event. Unlike the id lists,
                    // these two keys are read without a has check.
                    int totalClassHour = js.getAsJsonPrimitive("totalClassHour").getAsInt();
                    int used = js.getAsJsonPrimitive("used").getAsInt();
                    SqlUtil.updateMeetInfo(mDaoSession, totalClassHour, used);
                    //刷新课时页面
                    EventBus.getDefault().post(new MeetChangeEvent());
                    break;
                  // Any other error type only gets the message shown above.
                  default:
                    break;
                }
              }
            }
          }
        });
  }
}
