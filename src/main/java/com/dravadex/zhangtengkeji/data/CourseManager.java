/*
 * Prepares course-listing data for the UI and persists related local state. writeData replaces the
 * stored category table on a background AsyncTask. getTypeData turns a flat category list into a
 * two-level tree with a "全部" entry at each level. getTypes and getSorts supply filter and sort
 * options whose codes genFiltrateParams later maps to request fields. addSearchHistory records
 * each distinct search term once.
 */
package com.dravadex.zhangtengkeji.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.CourseList;
import com.dravadex.zhangtengkeji.database.bean.SearchHistory;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.SearchHistoryDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.SubjectResponse;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;
import com.dravadex.zhangtengkeji.view.bean.GridCheckItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CourseManager {
    private DaoSession mDaoSession;
    private Context mContext;
    public NetManager mNetManager;

    @Inject
    public CourseManager(Context context, NetManager netManager, DaoSession daoSession) {
        mContext = context;
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    /**
     * 保存课程分类数据
     *
     * @param subjectResponse
     */
    public void writeData(final SubjectResponse subjectResponse) {
        // Runs off the main thread. deleteAll before the inserts makes the table mirror exactly
        // this response. The caller does not wait for the task, so reads right after writeData may
        // still see the old rows.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                mDaoSession.getCourseListDao().deleteAll();

                // getData must be non-null; an empty list leaves the table empty.
                ArrayList<CourseList> data = subjectResponse.getData();

                for (int i = 0; i < data.size(); i++) {
                    mDaoSession.getCourseListDao().insertOrReplace(data.get(i));
                }

                return null;
            }
        }.execute();
    }

    public ArrayList<CourseTypeBean> getTypeData(List<CourseList> datas) {
        ArrayList<CourseTypeBean> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            list.add(new CourseTypeBean(datas.get(i).getId(), datas.get(i).getItemName(), datas.get(i).getParentId()));
        }


        // The first pass collects top-level entries (parentId null or 0) after a root "全部" entry
        // with id -1. Each top-level entry also gets its own "全部" child whose parent id points
        // back at it.
        ArrayList<CourseTypeBean> typeBeans = new ArrayList<>();
        typeBeans.add(new CourseTypeBean(-1l, "全部", -1l));
        for (int i = 0; i < list.size(); i++) {
            // parentId is a boxed Long, so it is checked for null before == 0 unboxes it.
            if (list.get(i).getParentId() == null || list.get(i).getParentId() == 0) {
                list.get(i).addChild(new CourseTypeBean(-1l, "全部", list.get(i).getId()));
                typeBeans.add(list.get(i));
            }
        }

        // The second pass attaches each child row to the top-level entry whose id equals its
        // parentId. Rows whose parent is missing or not top level are dropped. For example, rows
        // A(id 1, parent 0) and B(id 2, parent 1) give [全部, A[全部, B]].
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getParentId() != null && list.get(i).getParentId() != 0) {
                for (int j = 0; j < typeBeans.size(); j++) {
                    // equals compares the boxed Longs by value. == would compare references, which
                    // fails for ids outside the small cached range.
                    if (list.get(i).getParentId().equals(typeBeans.get(j).getId())) {
                        typeBeans.get(j).addChild(list.get(i));
                        break;
                    }
                }
            }
        }
        return typeBeans;
    }

    public ArrayList<GridCheckItem> getTypes() {
        ArrayList<GridCheckItem> datas = new ArrayList<>();
        // Codes are the type argument of genFiltrateParams. ALL = 10 (综合) has no case there, so
        // it adds no flag.
        datas.add(new GridCheckItem("综合", true, CourseBean.ALL));
        datas.add(new GridCheckItem("直播", false, CourseBean.LIVE));
        datas.add(new GridCheckItem("录播", false, CourseBean.VIDEO));
        datas.add(new GridCheckItem("面授", false, CourseBean.FACE));
        datas.add(new GridCheckItem("一对一", false, CourseBean.MEET));
        datas.add(new GridCheckItem("混合", false, CourseBean.MIX));
        datas.add(new GridCheckItem("会员", false, CourseBean.VIP));
        datas.add(new GridCheckItem("其他", false, CourseBean.OHTER));

        return datas;
    }

    public ArrayList<GridCheckItem> getSorts() {
        Drawable myFabulous = ContextCompat.getDrawable(YunApplation.context, R.drawable.selector_radio_back_price);
        // A drawable has no bounds until they are set, so it is sized to its minimum width and
        // height before the price item uses it.
        myFabulous.setBounds(0, 0, myFabulous.getMinimumWidth(), myFabulous.getMinimumHeight());

        ArrayList<GridCheckItem> datas = new ArrayList<>();
        // Sort codes ORDER_ALL = 1001, ORDER_DSC = 1003, ORDER_HOT = 1004, matching the sort cases
        // in genFiltrateParams.
        datas.add(new GridCheckItem("综合", true, CourseBean.ORDER_ALL));
        datas.add(new GridCheckItem("按价格", myFabulous, false, CourseBean.ORDER_DSC));
        datas.add(new GridCheckItem("按热度", false, CourseBean.ORDER_HOT));

        return datas;
    }

    /**
     * 获取筛选课程
     *
     * @param type 0面授，1直播，2录播，3其他，4混合，5一对一，6会员，10综合
     * @param sort 1001综合，1003价格，1004热度
     * @return
     */
    public JsonObject genFiltrateParams(int type, int sort) {
        // Starts from BasicBean's common request fields, then adds the stored token and school id.
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        // At most one type flag is set to 1. For example, CourseBean.VIDEO adds videoFlag and
        // CourseBean.OHTER adds remoteFlag.
        switch (type) {
            case CourseBean.FACE:
                params.addProperty("faceFlag", 1);
                break;
            case CourseBean.LIVE:
                params.addProperty("liveFlag", 1);
                break;
            case CourseBean.VIDEO:
                params.addProperty("videoFlag", 1);
                break;
            case CourseBean.OHTER:
                params.addProperty("remoteFlag", 1);
                break;
            case CourseBean.MIX:
                params.addProperty("mixedFlag", 1);
                break;
            case CourseBean.MEET:
                params.addProperty("meetFlag", 1);
                break;
            case CourseBean.VIP:
                params.addProperty("memberFlag", 1);
                break;
        }
        // cusorder is always written: ORDER_ALL gives 1, ORDER_ASC 2, ORDER_DSC 3 and ORDER_HOT 4.
        // Any other sort value falls back to 1.
        switch (sort) {
            case CourseBean.ORDER_ALL:
                params.addProperty("cusorder", 1);
                break;
            case CourseBean.ORDER_ASC:
                params.addProperty("cusorder", 2);
                break;
            case CourseBean.ORDER_DSC:
                params.addProperty("cusorder", 3);
                break;
            case CourseBean.ORDER_HOT:
                params.addProperty("cusorder", 4);
                break;
            default:
                params.addProperty("cusorder", 1);
                break;
        }

        return params;
    }

    /**
     * 添加搜索记录
     *
     * @param searchStr
     */
    public void addSearchHistory(String searchStr) {
        // Null or empty terms are ignored, and a name already stored is not inserted again, so
        // history keeps each term once.
        if (!TextUtils.isEmpty(searchStr)) {
            if (mDaoSession.getSearchHistoryDao().queryBuilder()
                    .where(SearchHistoryDao.Properties.Name.eq(searchStr))
                    .count() == 0) {
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setName(searchStr);
                mDaoSession.getSearchHistoryDao().insertOrReplace(searchHistory);
            }
        }
    }

}
