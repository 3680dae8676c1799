/*
 * Fetches the teacher hours open for booking, grouped by date, from the
 * course/findMeetHourByOperatTime endpoint the first time the fragment is shown. Each date keeps
 * only hours with status 0 or 1. The kept hours go into a date-sorted map that is handed to
 * MyCalendarMeetView. initView first gives the calendar the activity's DAO session and its type
 * and class type id, so newInstance must have set the activity before the view is built.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.TeacherHourBean;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.MeetMainActivity;
import com.dravadex.zhangtengkeji.view.widget.MyCalendarMeetView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MeetMainTimeFragment extends BaseFragment {

    /**
     * Set only by newInstance; initView and the request both dereference it.
     */
    MeetMainActivity activity;

    /**
     * 为Fragment传递参数
     *
     * @return Fragment
     */
    public static MeetMainTimeFragment newInstance(MeetMainActivity activity) {
        MeetMainTimeFragment f = new MeetMainTimeFragment();
        f.activity = activity;
        return f;
    }
    @BindView(R.id.mycalendarmeetview)
    MyCalendarMeetView mycalendarmeetview;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_main_time);
        ButterKnife.bind(this, mContentView);

        //初始化数据库数据
        mycalendarmeetview.setDaoSession(activity.getDaoSession());
        mycalendarmeetview.setType(1002, activity.getClassTypeId());
    }



    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        if (isFirstUserVisible) {
            // Loads only on the first visit; later visits keep the calendar's current map.
            findMeetHourByOperatTime();
        }

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    // 某几天的老师时间类型
    Map<String, List<TeacherHourBean>> canMeetMap = new TreeMap<>(new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            int i = 0;
            try {
                DateFormat FORMATOR_YMD = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = FORMATOR_YMD.parse(o1);
                Date date2 = FORMATOR_YMD.parse(o2);
                i = Long.compare(date1.getTime(), date2.getTime());
            } catch (Exception e) {
            }

            return i;
        }
    });

    protected void findMeetHourByOperatTime() {
        JsonObject detailParams = BasicBean.newInstance(activity);
        detailParams.addProperty("token", Setting.getInstance(activity).getToken());
        detailParams.addProperty("classTypeId", activity.getClassTypeId());
        detailParams.addProperty("stuId", Setting.getInstance(activity).getStuId());


        activity.getmNetManager().getApiDataFirstNet("course/findMeetHourByOperatTime", detailParams)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<JsonObject> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                        });
                        if (apiResult.getFlag() == 0) {

                            JsonObject js = apiResult.getData();
                            // The map is cleared and the calendar updated only when
                            // date_teacherHour is present; otherwise the earlier map stays in
                            // place.
                            if (js.has("date_teacherHour")) {
                                canMeetMap.clear();
                                JsonObject jdata = js.getAsJsonObject("date_teacherHour");

                                Set<Map.Entry<String, JsonElement>> jset = jdata.entrySet();

                                Iterator<Map.Entry<String, JsonElement>> it = jset.iterator();
                                while (it.hasNext()) {
                                    Map.Entry<String, JsonElement> tempEntry =  it.next();
                                    String k = tempEntry.getKey();
                                    // Each date's value must be a JSON array, or getAsJsonArray
                                    // throws inside the success handler.
                                    JsonArray jaValue = tempEntry.getValue().getAsJsonArray();
                                    List<TeacherHourBean> tempList = JsonUtil.json2List(jaValue.toString(), new TypeToken<List<TeacherHourBean>>() {});
                                    List<TeacherHourBean> tempList2 = new ArrayList<>();
                                    if (CheckUtil.isNotEmpty(tempList)) {
                                        // Only status 0 or 1 is kept; any other value is skipped,
                                        // as the inline comment notes for booked hours.
                                        for (TeacherHourBean tb : tempList) {
                                            //判断空闲
                                            if (tb.getStatus() != 0 && tb.getStatus() != 1) {
                                                //去除已预约的时间
                                                continue;
                                            }
                                            tempList2.add(tb);
                                        }
                                    }
                                    // A date with no remaining hours is left out of the map
                                    // entirely rather than stored with an empty list.
                                    if (CheckUtil.isNotEmpty(tempList2)) {
                                        canMeetMap.put(k, tempList2);
                                    }
                                }

                                // The same map instance is handed over on each load, cleared and
                                // refilled in place.
                                mycalendarmeetview.setCanMeetMap(canMeetMap);
                            }
                        } else {
                            // A non-zero flag only shows the server message; the map and the
                            // calendar keep their previous contents.
                            notice(apiResult.getMsg());
                        }
                    }
                });
    }


}
