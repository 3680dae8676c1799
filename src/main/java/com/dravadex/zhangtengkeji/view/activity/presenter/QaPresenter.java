/*
 * Presenter for a question-and-answer list screen: it builds JSON request parameters from the
 * stored token, user id and school id, calls server endpoints through NetManager, parses the
 * replies with JsonUtil into beans and hands the results to CircleComponent.View. Each successful
 * list load in searchBbsQa caches ShowCourseType, isCorP and ansAuth from the reply. Those cached
 * values then decide which categories and tags showBbsQaFilter offers and which parameters a
 * filter sends, and they are passed as extras when the reply or detail screens open. The filter
 * popup runs a chain of calls: category query, then either hiding tags or getLabelStatus, then
 * getTags. The hasQaClassifiesBean flag is shared along that chain so a "no filter conditions"
 * toast appears when neither categories nor tags are available.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaClassifiesBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaListBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaTagBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.QaDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.QaListActivity;
import com.dravadex.zhangtengkeji.view.activity.QaReplyActivity;
import com.dravadex.zhangtengkeji.view.activity.component.CircleComponent;
import com.dravadex.zhangtengkeji.view.activity.module.BbsCircleModule;
import com.dravadex.zhangtengkeji.view.widget.BbsQaFilterPopWin;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps paging position and the flags from the last list response between calls, so the order of
 * calls matters: the filter depends on values set by an earlier loadData.
 */
public class QaPresenter extends BasePresenter implements CircleComponent.Presenter {

    private BbsCircleModule circleModel;
    QaListActivity context;
    private QaListBean qaListBean;
    /**
     * Page numbers start at 1; page and pageSize are sent only for QaListActivity.NORMAL requests.
     */
    private int mPageSize = 12;
    private int mPage = 1;
    private CircleComponent.View view;
    private long courseId;
    private int itemOneId;
    private int itemSecondId;
    /**
     * These three strings default to "" so the equals("1") checks below work before any list
     * response has arrived.
     */
    private String ansAuth = "";
    private String ShowCourseType = "";
    /**
     * Set by the category response in showBbsQaFilter and read later by the label-status and tag
     * callbacks to decide whether to show the "no filter conditions" toast.
     */
    private boolean hasQaClassifiesBean;
    private String isCorP = "";

    public QaPresenter(NetManager mNetManager, DaoSession mDaoSession, QaListActivity context,
                       CircleComponent.View view) {
        super(mNetManager, mDaoSession, context);
        circleModel = new BbsCircleModule(context);
        this.view = view;
        this.context = context;
    }

    /**
     * These ids are only sent when loadData is called with courseFlag 1, so set them before such a
     * call.
     */
    public void setCourseIds(long courseId, int itemOneId, int itemSecondId) {
        this.courseId = courseId;
        this.itemOneId = itemOneId;
        this.itemSecondId = itemSecondId;
    }

    public String getAnsAuth() {
        return ansAuth;
    }

    public void setAnsAuth(String ansAuth) {
        this.ansAuth = ansAuth;
    }

    /**
     * loadType 1 reloads from page 1, loadType 2 loads the next page, and any other value repeats
     * the current page; mode selects normal paging or filter mode.
     */
    public void loadData(final int loadType, final int courseFlag, final int mode) {

        JsonObject detailParams = BasicBean.newInstance(context);
        detailParams.addProperty("token", Setting.getInstance(context).getToken());
        if (courseFlag == 1) {
            detailParams.addProperty("courseFlag", courseFlag);
            detailParams.addProperty("courseId", courseId);
            detailParams.addProperty("itemOneId", itemOneId);
            detailParams.addProperty("itemSecondId", itemSecondId);
        }
        detailParams.addProperty("userId", Setting.getInstance(context).getUserId());
        detailParams.addProperty("schoolId", Setting.getInstance(context).getSchoolId());
        searchBbsQa(detailParams, loadType, mode);
    }

    /**
     * 问答查询列表
     *
     * @param mode 筛选 or 普通
     */
    public void searchBbsQa(final JsonObject detailParams, final int type, final int mode) {

        // Example: after a reload mPage is 1; a type 2 call makes it 2 and requests the second
        // page. The counter changes before the request is sent, whatever the request's result.
        if (1 == type) {
            mPage = 1;
        } else if (2 == type) {
            mPage++;
        }

        // In filter mode no page or pageSize is sent, so the server's defaults apply.
        if (mode == QaListActivity.NORMAL) {
            detailParams.addProperty("page", mPage);
            detailParams.addProperty("pageSize", mPageSize);
        }

        mNetManager.getApiData("qa/loadQuestionList", detailParams, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(context, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // Each successful reply replaces the stored bean.
                        qaListBean = JsonUtil.json2Bean(
                                stringResponse.body(),
                                new TypeToken<QaListBean>() {
                                });

                        // After recycle() the view is null and the cached flags are also not
                        // updated, because the setters run only inside this check.
                        if (view != null) {
                            setShowCourseType(qaListBean.getShowCourseType());
                            // A null isCorP is stored as "" and an empty ansAuth as "", keeping
                            // later string comparisons free of null.
                            setIsCorP(qaListBean.getIsCorP() == null ? "" : qaListBean.getIsCorP());
                            setAnsAuth(TextUtils.isEmpty(qaListBean.getAnsAuth()) ? "" : qaListBean.getAnsAuth());
                            view.update2loadData(type, qaListBean.getData(), mode);
                        }
                    }
                });
    }

    /**
     * 筛选
     */
    public void showBbsQaFilter(final int pos1, final int pos2) {
        JsonObject detailParams = BasicBean.newInstance(context);
        detailParams.addProperty("token", Setting.getInstance(context).getToken());
        detailParams.addProperty("schoolId", Setting.getInstance(context).getSchoolId());
        // The popup is created before the category request returns; its mode and listeners are set
        // below and it is shown at the end of this method, and the category and tag data fill it
        // in later from the callbacks.
        final BbsQaFilterPopWin bbsQaFilterPopWin = new BbsQaFilterPopWin(context);
        mNetManager.getApiData("qa/queryQACategory", detailParams, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(context, true) {

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        QaClassifiesBean qaClassifiesBean =
                                JsonUtil.json2Bean(stringResponse.body(),
                                        new TypeToken<QaClassifiesBean>() {
                                        });

                        // Only flag 0 with non-null data fills the category list; any other flag
                        // hides both category views.
                        if (qaClassifiesBean.getFlag() == 0) {
                            if (qaClassifiesBean.getData() != null) {
                                List<QaClassifiesBean.DataBean.QcListBean> list =
                                        getNewList(qaClassifiesBean, bbsQaFilterPopWin);
                                bbsQaFilterPopWin.setOneFlowData(list, pos1);
                                // This ends up true only when the list, after getNewList adds its
                                // placeholder entries, is non-empty.
                                hasQaClassifiesBean = true;
                                if (list.size() <= 0) {
                                    hasQaClassifiesBean = false;
                                }
                            } else {
                                bbsQaFilterPopWin.setQcFlowViewVisibility(false);
                                bbsQaFilterPopWin.setQcViewVisibility(false);
                                hasQaClassifiesBean = false;
                            }
                        } else {
                            bbsQaFilterPopWin.setQcFlowViewVisibility(false);
                            bbsQaFilterPopWin.setQcViewVisibility(false);
                            hasQaClassifiesBean = false;
                        }
                        //isCorP为1时不显示标签
                        if (isCorP.equals("1")) {
                            bbsQaFilterPopWin.setTagViewVisibility(false);
                            bbsQaFilterPopWin.setTagFlowViewVisibility(false);
                            if (!hasQaClassifiesBean) {
                                ToastUtil.showStringToast(context, "暂无筛选条件");
                            }
                        } else {
                            getLabelStatus(bbsQaFilterPopWin, pos2);
                        }

                    }
                });

        // Uses the ShowCourseType cached from the most recent list response.
        bbsQaFilterPopWin.setCurrentMode(ShowCourseType);
        bbsQaFilterPopWin.setmResetData(new BbsQaFilterPopWin.ResetListenr() {
            @Override
            public void rest() {
                context.refreshDataRemoveHead();
            }
        });
        bbsQaFilterPopWin.setFilterClick(new BbsQaFilterPopWin.FilterClick() {
            @Override
            public void queryItems(QaClassifiesBean.DataBean.QcListBean qcListBean,
                                   QaTagBean.DataBean tagsBeanList, int pos1, int pos2) {
                // The filter query starts from fresh parameters, so courseId and the item ids from
                // setCourseIds are not included.
                JsonObject detailParams = BasicBean.newInstance(context);
                detailParams.addProperty("token", Setting.getInstance(context).getToken());
                detailParams.addProperty("userId", Setting.getInstance(context).getUserId());
                detailParams.addProperty("schoolId", Setting.getInstance(context).getSchoolId());

                // Id -1 marks the "all" tag, which sends no tag parameter; a real tag sends its
                // itemId as biaoSecItemId.
                if (tagsBeanList != null && -1 != tagsBeanList.getId()) {
                    detailParams.addProperty("biaoSecItemId", tagsBeanList.getItemId());//问答标签，全部则不传
                }
                if (qcListBean != null) {
                    // Ids -1 ("all") and -2 (course Q&A) are placeholders created in getNewList. A
                    // real category sends itemSecondId taken from its itemId when isCorP is "1",
                    // and otherwise sends classifyId taken from its id.
                    if (-1 != qcListBean.getId() && -2 != qcListBean.getId()) {//选择全部或者全部课程则不传
                        if (isCorP.equals("1")) {
                            detailParams.addProperty("itemSecondId", qcListBean.getItemId());//问答分类
                        } else {
                            detailParams.addProperty("classifyId", qcListBean.getId());
                        }
                    }
                    // The course Q&A placeholder drops any tag parameter and asks for course
                    // questions with courseFlag 1.
                    if (-2 == qcListBean.getId()) {//--全部课程
                        detailParams.remove("biaoSecItemId");
                        detailParams.addProperty("courseFlag", 1);//全部课程问答、
                    }
                }
                // The view is told about the chosen filter before the query runs; type 1 resets
                // the page to 1.
                view.update2AddTags(qcListBean, tagsBeanList, pos1, pos2);
                searchBbsQa(detailParams, 1, QaListActivity.TAGS);
            }
        });
        bbsQaFilterPopWin.showPop();
    }

    /**
     * Inserts placeholders into the list returned by getQcList. The course entry (id -2) goes
     * first when isCorP is not "1" and ShowCourseType is "1". The "all" entry (id -1) is then put
     * in front when the list has more than one item. Example: two server categories with
     * ShowCourseType "1" give all, course Q&A, then the two categories; zero server categories
     * give only course Q&A, with no "all" entry.
     */
    @NonNull
    private List getNewList(QaClassifiesBean qaClassifiesBean,
                                                BbsQaFilterPopWin bbsQaFilterPopWin) {
        List<QaClassifiesBean.DataBean.QcListBean> list =
                qaClassifiesBean.getData().getQcList();

        if (isCorP.equals("1")) {
            // When isCorP is "1" no course entry is added, and the tag label text is set to the
            // "tag" title instead.
            bbsQaFilterPopWin.setTagViewText("标签");
        } else {
            //增加全部课程问答
            if (getShowCourseType().equals("1")) {
                QaClassifiesBean.DataBean.QcListBean bean1 =
                        new QaClassifiesBean.DataBean.QcListBean();
                bean1.setClassifyName("课程问答");
                bean1.setId(-2);
                list.add(0, bean1);
            }
        }
        if (list.size() > 1) {
            QaClassifiesBean.DataBean.QcListBean bean =
                    new QaClassifiesBean.DataBean.QcListBean();
            bean.setClassifyName("全部");
            bean.setId(-1);
            list.add(0, bean);
        }
        return list;
    }

    /**
     * Called only from getLabelStatus when labels are enabled. An empty or null tag list shows the
     * toast only if there are no categories either; a non-zero flag leaves the popup unchanged.
     */
    private void getTags(final BbsQaFilterPopWin bbsQaFilterPopWin, int pos2) {
        JsonObject detailParamsTag = BasicBean.newInstance(context);
        detailParamsTag.addProperty("token", Setting.getInstance(context).getToken());
        mNetManager.getApiData("qa/searchBiaoqian", detailParamsTag,
                CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(context, true) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                QaTagBean qaTagBean =
                        JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<QaTagBean>() {

                                }
                        );
                if (qaTagBean.getFlag() == 0) {
                    if (qaTagBean.getData() != null) {
                        bbsQaFilterPopWin.setTwoFlowData(qaTagBean.getData(), pos2);
                        if (qaTagBean.getData().size() <= 0 && !hasQaClassifiesBean) {
                            ToastUtil.showStringToast(context, "暂无筛选条件");
                        }
                    } else if (!hasQaClassifiesBean) {
                        ToastUtil.showStringToast(context, "暂无筛选条件");
                    }
                }
            }
        });
    }

    @Override
    public void deleteCircle(final int circleId, final int pos) {
        context.showConfirmDialog("删除问答", "确定要删除该条问答吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject jsonObject = BasicBean.newInstance(context);
                jsonObject.addProperty("token", Setting.getInstance(context).getToken());
                jsonObject.addProperty("id", circleId);
                mNetManager.postApiDataNoCache("qa/deleteQuestionById", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(context) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        if (view != null) {
                            view.update2DeleteCircle(circleId, pos);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取标签开关状态，开启时加载标签
     */
    public void getLabelStatus(final BbsQaFilterPopWin bbsQaFilterPopWin, final int pos2) {
        // Reads the raw reply with org.json. If the "status" key is missing or the flag is not 0,
        // the popup is left unchanged. Status "1" goes on to load tags; any other status hides the
        // tag view. A missing flag key throws JSONException, which is only printed.
        JsonObject jsonObject = BasicBean.newInstance(context);
        jsonObject.addProperty("token", Setting.getInstance(context).getToken());
        mNetManager.postApiDataNoCache("qa/getLabelStatus", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(context) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(stringResponse.body());
                    if (jsonObject.getInt("flag") == 0) {
                        if (jsonObject.has("status")) {
                            //标签状态，1:开启
                            if (jsonObject.getString("status").equals("1")) {
                                getTags(bbsQaFilterPopWin, pos2);
                            } else {
                                if (!hasQaClassifiesBean) {
                                    ToastUtil.showStringToast(context, "暂无筛选条件");
                                }
                                bbsQaFilterPopWin.setTagViewVisibility(false);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void addFavort(int circlePosition) {
    }

    @Override
    public void addComment(int TYPE, int questionId, int answerLevel, String name) {
        // Only a logged-in user can open the reply screen.
        if (context.idLogined()) {
            Intent intent = new Intent(context, QaReplyActivity.class);
            intent.putExtra("TYPE", TYPE);
            intent.putExtra("questionId", questionId);
            intent.putExtra("answerLevel", answerLevel);
            intent.putExtra("ReplyName", name);
            intent.putExtra("IsCorP", getIsCorP());
            // TYPE is also used as the request code, so the activity's onActivityResult can tell
            // which kind of reply finished.
            context.startActivityForResult(intent, TYPE);
        }
    }

    @Override
    public void addTags(int circlePosition) {
    }

    @Override
    public void deleteFavort(final int circlePosition, final String favortId) {
        JsonObject jsonObject = BasicBean.newInstance(context);
        mNetManager.postApiDataNoCache("", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(context) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                if (view != null) {
                    view.update2DeleteFavort(circlePosition, favortId);
                }
            }
        });
    }

    @Override
    public void deleteComment(final int circlePosition, final String commentId) {
        JsonObject jsonObject = BasicBean.newInstance(context);
        mNetManager.postApiDataNoCache("", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(context) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                if (view != null) {
                    view.update2DeleteComment(circlePosition, commentId);
                }
            }
        });
    }

    /**
     * Requests still in flight check the view for null, so after this call their results no longer
     * reach the screen.
     */
    public void recycle() {
        view = null;
    }

    /**
     * @param value type为3时为回复权限，否则为AnsAuth
     */
    public void jumpToQaDetail(int type, boolean canDel, int id, String value) {
        Intent intent = new Intent(context, QaDetailActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("CanDel", canDel);
        intent.putExtra("ID", id);
        intent.putExtra("IsCorP", getIsCorP());
        // For type 3, value must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise.
        if (type == 3)
            intent.putExtra("ReplyPrivilege", Integer.parseInt(value));
        else
            intent.putExtra("AnsAuth", value);
        context.startActivity(intent);
    }

    public void setShowCourseType(String showCourseType) {
        this.ShowCourseType = showCourseType;
    }

    /**
     * Returns "" when the list response set a null value, so callers can call equals without a
     * null check.
     */
    public String getShowCourseType() {
        return ShowCourseType == null ? "" : ShowCourseType;
    }

    public String getIsCorP() {
        return isCorP;
    }

    public void setIsCorP(String isCorP) {
        this.isCorP = isCorP;
    }
}
