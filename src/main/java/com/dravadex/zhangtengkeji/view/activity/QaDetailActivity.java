/*
 * Shows one question thread with a header and a paged list of first-level answers, and lets the
 * user reply to the question, reply to a listed answer, or delete the question. The TYPE extra
 * picks a course Q&A or a forum (BBS) thread. onCreate reads the intent extras, then initData
 * fetches the question detail. fillData builds the header, stores the reply privilege and the
 * question id in answerId, and calls loadOneLevelAnswerData, whose response goes to setData. The
 * fields page and isLoadMore are shared by the refresh and load-more listeners, the request
 * builder and setData, and decide whether a response replaces or extends the list. Replies to the
 * question go through QaReplyActivity and come back in onActivityResult; replies to a listed
 * answer use the inline bottom bar, whose target the adapter callbacks store and sendMessage
 * reads.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.OneAnswersBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaDetailsBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.view.activity.component.QaDetailComponent;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.adapter.QaDetailAdapter;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;
import com.dravadex.zhangtengkeji.view.event.BaseEvent;
import com.dravadex.zhangtengkeji.view.widget.MultiImageVerticalViews;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class QaDetailActivity extends BaseActivity implements QaDetailComponent.View {

    public static final int TYPE_REPLY = 1;
    public static final int TYPE_QA_DETAIL = 2;//答疑详情
    public static final int TYPE_BBS_DETAIL = 3;//BBS详情


    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    @BindView(R.id.swipe_target)
    RecyclerView rvList;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Comes from the TYPE extra, or -1 if absent. Later code compares it with the literals 3 and
     * 2, which equal TYPE_BBS_DETAIL and TYPE_QA_DETAIL; any other value gets no title, no reply
     * entry point and no reply link. It is also the result code when the activity finishes.
     */
    private int type;
    private int id;
    @Inject
    NetManager mNetManager;
    /**
     * Number of the last answer page requested. It is 0 before any request, and
     * loadOneLevelAnswerData pre-increments it, so the first request asks for page 1.
     */
    private int page = 0;
    private int pageSize = 50;
    private QaDetailAdapter circleDetailReplyAdapter;
    @Inject
    DaoSession mDaoSession;
    /**
     * True while a load-more request is in flight. It is read twice: when the request is built, to
     * keep or reset page, and again in setData, to append to the list or replace it.
     */
    boolean isLoadMore;
    private int mPos = 0;
    private String mAnsAuth;
    private int mReplyPrivilege;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_bottom2)
    LinearLayout rlBottom2;
    private TextView tvReplyCount;
    /**
     * Reply count shown in the header. It starts from the server's answerCount and is then raised
     * locally after each reply, without refetching the detail.
     */
    private int finalCount = 0;
    /**
     * Despite the name, this holds the question's own id taken from the detail response. It stays
     * 0 until fillData runs, and it is the id sent to qa/loadFirstLevelAnswer.
     */
    private int answerId;
    private ConfirmDialog mConfirmDialog;
    /**
     * Decides whether the empty-list hint offers a clickable reply link. It is set only in
     * fillData: always for BBS threads, and for course Q&A only when replyPrivilege is 1.
     */
    private boolean canClick;
    QaDetailsBean.DataBean detailsBean;
    /**
     * Reply privilege from the detail response. For course Q&A (type 2), a value of 1 is the only
     * case that allows replying.
     */
    private int replyPrivilege;
    private boolean canDel;
    private String IsCorP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_rv_detail_layout);
        // Views must be bound before the steps below touch rvList, the toolbar buttons and the
        // bottom bars.
        ButterKnife.bind(this);
        // Runs before initTitle and initView because both read type, and initTitle also reads
        // canDel.
        getIntentData();
        initTitle();
        initView();
        initData();
        mConfirmDialog = new ConfirmDialog(this);
    }

    private void getIntentData() {
        type = getIntent().getIntExtra("TYPE", -1);
        id = getIntent().getIntExtra("ID", -1);
        mReplyPrivilege = getIntent().getIntExtra("ReplyPrivilege", -1);
        mAnsAuth = getIntent().getStringExtra("AnsAuth");
        canDel = getIntent().getBooleanExtra("CanDel", false);
        IsCorP  = getIntent().getStringExtra("IsCorP");
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Refresh resets to page 1 and scrolls to the top. Load more passes position -1, so the
        // list keeps its scroll position while the next page is appended.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page here means the refresh asks for page 1 even though isLoadMore may
                // still be true while the request is built. setData reads the flag only when the
                // response is handled.
                page = 0;
                loadOneLevelAnswerData(answerId);
                isLoadMore = false;
            }
        });
        // The adapter starts with no data and gets this activity as its QaDetailComponent.View,
        // which is how the like and comment callbacks further down reach it.
        circleDetailReplyAdapter = new QaDetailAdapter(this, null, this);
        circleDetailReplyAdapter.setType(type);
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                loadOneLevelAnswerData(answerId, -1);
            }
        });

        rvList.setAdapter(circleDetailReplyAdapter);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Reuses the one dialog created in onCreate, replacing its title, text and click handler on
     * each call.
     */
    private void showConfirmDialog(String titleText, String content, View.OnClickListener dialogListener) {
        mConfirmDialog.setText(titleText);
        mConfirmDialog.setContentText(content);
        mConfirmDialog.setOnclick(dialogListener);
        mConfirmDialog.show();
    }

    private void initData() {
        JsonObject detailParams = BasicBean.newInstance(this);
        detailParams.addProperty("token", Setting.getInstance(this).getToken());
        detailParams.addProperty("id", id);
        detailParams.addProperty("userId", Setting.getInstance(this).getUserId());
        // The request sends the question id from the intent with the user's token and id, and
        // bypasses the cache. A successful response is parsed into QaDetailsBean and handed to
        // fillData, which starts the answer loading.
        mNetManager.getApiData("qa/queryQuestAnswerDetail", detailParams, CacheMode.NO_CACHE).
                subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        QaDetailsBean qaDetailsBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<QaDetailsBean>() {
                        });
                        fillData(qaDetailsBean.getData());
                    }
                });
    }

    /**
     * id is the question id and pos is the scroll target passed on to setData. Example: a fresh
     * load sends page 1; two load-mores after it send pages 2 and 3, each with a page size of 50.
     */
    public void loadOneLevelAnswerData(int id, int pos) {
        JsonObject detailParams = BasicBean.newInstance(this);
        detailParams.addProperty("token", Setting.getInstance(this).getToken());
        detailParams.addProperty("id", id);
        if (!isLoadMore) {
            page = 0;
        }
        detailParams.addProperty("page", ++page);
        detailParams.addProperty("pageSize", pageSize);
        mNetManager.getApiData("qa/loadFirstLevelAnswer", detailParams, CacheMode.NO_CACHE).
                subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        OneAnswersBean oneAnswerBeans = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<OneAnswersBean>() {
                        });
                        setData(oneAnswerBeans.getData(), pos);
                    }
                });
    }

    /**
     * Convenience overload: pos 0 makes setData jump to the top of the list.
     */
    public void loadOneLevelAnswerData(int id) {
        loadOneLevelAnswerData(id, 0);
    }

    /**
     * On load more, the page is appended and the load-more spinner is stopped. Otherwise the list
     * is replaced: a non-empty page removes the empty hint and re-enables load more, while an
     * empty one shows the hint and disables load more, so a thread with no answers cannot page
     * further.
     */
    private void setData(List<OneAnswersBean.DataBean> data, int pos) {
        if (isLoadMore) {
            circleDetailReplyAdapter.addData(data);
            mSwipeToLoadLayout.setLoadingMore(false);
        } else {
            circleDetailReplyAdapter.setNewData(data);
            if (data != null && data.size() > 0) {
                removeEmptyHintView();
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadMoreEnabled(true);
            } else {
                if (canClick) {
                    showEmptyHintView("暂无回复，", "写回复");
                } else {
                    showEmptyHintView("暂无回复");
                }
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        }
        // -1 keeps the current scroll position
        if (pos != -1) {
            // pos 0 jumps to the first item without animation. Any other positive value
            // smooth-scrolls to the adapter's item count, which takes the list to its end;
            // onActivityResult uses this path after a new reply.
            if (pos == 0) {
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
            } else {
                int count = circleDetailReplyAdapter.getItemCount();
                if (rvList != null) {
                    rvList.smoothScrollToPosition(count);
                }
            }
        }
    }

    /**
     * Removes any existing footer first so only one hint is shown. The tail text gotoReplay is
     * coloured and clickable and calls reply(), the same entry point as tapping the input box.
     */
    private void showEmptyHintView(String content, String gotoReplay) {
        removeEmptyHintView();
        TextView textView = new TextView(this);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(content);
        SpecialClickableUnit specialClickableUnit = new SpecialClickableUnit(textView, new OnClickableSpanListener() {
            @Override
            public void onClick(TextView tv, String clickText) {
                reply();
            }
        });
        simplifySpanBuild.append(new SpecialTextUnit(gotoReplay, Color.parseColor("#00A9EE")).setClickableUnit(specialClickableUnit));

        simplifySpanBuild.build();

        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 50, 0, 50);
        textView.setText(simplifySpanBuild.build());
        circleDetailReplyAdapter.addFooterView(textView);
        circleDetailReplyAdapter.notifyDataSetChanged();
    }

    /**
     * Variant without a link, used when the user cannot reply.
     */
    private void showEmptyHintView(String content) {
        removeEmptyHintView();
        TextView textView = new TextView(this);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(content);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 50, 0, 50);
        textView.setText(simplifySpanBuild.build());
        circleDetailReplyAdapter.addFooterView(textView);
        circleDetailReplyAdapter.notifyDataSetChanged();
    }

    /**
     * Removes every footer view, not only the hint, so the adapter should not hold other footers
     * that must survive a refresh.
     */
    private void removeEmptyHintView() {
        circleDetailReplyAdapter.removeAllFooterView();
        circleDetailReplyAdapter.notifyDataSetChanged();
    }

    /**
     * Called once the detail has loaded. It sets the reply rules, builds the header view, records
     * the question id, and requests the first answer page.
     */
    private void fillData(QaDetailsBean.DataBean detailsBean) {
        this.detailsBean = detailsBean;
        replyPrivilege = detailsBean.getReplyPrivilege();
        if (type == 3) {
            canClick = true;
        } else if (type == 2) {
            // goneBottom(true) hides the bar. So in course Q&A the bottom reply bar is visible
            // only when replyPrivilege is 1; for BBS threads it keeps its layout visibility.
            goneBottom(replyPrivilege == 1 ? false : true);
            if (replyPrivilege == 1) {
                canClick = true;
            }
        }
        View head = View.inflate(this, R.layout.activity_circle_detail_layout, null);
        TextView tvHeadline = (TextView) head.findViewById(R.id.tv_headline);
        TextView tv_top = (TextView) head.findViewById(R.id.tv_top);
        TextView tv_essence = (TextView) head.findViewById(R.id.tv_essence);
        TextView nameTv = (TextView) head.findViewById(R.id.nameTv);
        TextView timeTv = (TextView) head.findViewById(R.id.timeTv);
        tvReplyCount = (TextView) head.findViewById(R.id.tv_reply_count);
        MultiImageVerticalViews multi_images = (MultiImageVerticalViews) head.findViewById(R.id.multi_images);
        TextView tv_questionDesc = (TextView) head.findViewById(R.id.tv_questionDesc);
        TagFlowLayout tag_flowlayout = (TagFlowLayout) head.findViewById(R.id.tag_flowlayout);
        setImages(multi_images,     Arrays.asList(detailsBean.getImgPaths()));

        ImageView headIv = (ImageView) head.findViewById(R.id.headIv);
        // The top and essence badges show only when their flag is exactly 1.
        tv_top.setVisibility(detailsBean.getTopFlag() == 1 ? View.VISIBLE : View.GONE);
        tv_essence.setVisibility(detailsBean.getEssenceFlag() == 1 ? View.VISIBLE : View.GONE);
        tvHeadline.setText(detailsBean.getQuestionTitle());
        // The avatar is drawn as a circle. The default head image stands in while loading and when
        // loading fails.
        GlideApp.with(mCtx).load(detailsBean.getHeadPic()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.head_big).error(R.mipmap.head_big).into(headIv);
        nameTv.setText(detailsBean.getUserName());
        timeTv.setText(detailsBean.getLaunchTime() + " • 浏览量 " + detailsBean.getScanCount());
        finalCount = detailsBean.getAnswerCount();
        tvReplyCount.setText(String.format("%d条回复", finalCount));
        tv_questionDesc.setText(detailsBean.getQuestionDesc());
        // Category tags are filled only for BBS threads; for course Q&A the tag layout is left
        // empty.
        if (type == 3) {
            List<QaDetailsBean.DataBean.ClassifyRelationsBean> relationsBeans = detailsBean.getClassifyRelations();
            setFlowLayout(tag_flowlayout, relationsBeans);
        }
        answerId = detailsBean.getId();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        // The inflated header becomes the adapter's header view, so it scrolls with the answers.
        circleDetailReplyAdapter.addHeaderView(head);
        circleDetailReplyAdapter.setReplyPrivilege(replyPrivilege);
        loadOneLevelAnswerData(answerId);
    }

    private void setImages(MultiImageVerticalViews multi_images, List<String> list) {
        multi_images.setList(list);
        // A tap opens ImagePagerActivity with the whole image list, the tapped index, and the
        // tapped view's measured size, so the pager can run a shared-element transition named
        // sharedView.
        multi_images.setOnItemClickListener(new MultiImageVerticalViews.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemClick(View view, int position) {
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(QaDetailActivity.this, list, "sharedView", view, position, imageSize);
            }
        });
    }

    private void initTitle() {
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables uses each drawable's existing bounds, so the bounds are set to the
        // intrinsic minimum size first or the icon would not appear.
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        Drawable del = getResources().getDrawable(R.mipmap.delete_but);
        del.setBounds(0, 0, del.getMinimumWidth(), del.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(back, null, null, null);
        toolbarLeft.setPadding(10, 0, 0, 0);
        toolbarRight.setCompoundDrawables(null, null, del, null);
        toolbarRight.setPadding(0, 0, 25, 0);
        toolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result code carries the thread type, and the intent action back tells the
                // caller that nothing was deleted.
                QaDetailActivity.this.setResult(type, new Intent("back"));
                finish();
            }
        });
        toolbarRight.setVisibility(View.GONE);
        // The delete button appears only when the caller passed CanDel. A tap does nothing until
        // the detail has loaded, because the id comes from detailsBean.
        if (canDel) {
            toolbarRight.setVisibility(View.VISIBLE);
            toolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailsBean != null) {
                        deleteCircle(detailsBean.getId());
                    }
                }
            });
        }
        title.setTextColor(getResources().getColor(R.color.white));
        if (type == 3) {
            title.setText(R.string.bbs_qa);
        } else if (type == 2) {
            title.setText(R.string.course_qa);
        }

    }

    /**
     * Asks for confirmation, then posts the question id to qa/deleteQuestionById. The server
     * message is shown whatever the outcome; only flag 0 counts as success.
     */
    public void deleteCircle(final int circleId) {
        showConfirmDialog("删除问答", "确定要删除该条问答吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject jsonObject = BasicBean.newInstance(mCtx);
                jsonObject.addProperty("token", Setting.getInstance(mCtx).getToken());
                jsonObject.addProperty("id", circleId);
                mNetManager.postApiDataNoCache("qa/deleteQuestionById", jsonObject).
                        subscribe(new YunduoProgressSubscriber<Response<String>>(QaDetailActivity.this, true) {
                            @Override
                            protected void onHandleSuccess(Response<String> stringResponse) {
                                YunduoApiResult<String> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<String>>() {
                                });
                                noticeError(apiResult.getMsg());
                                if (apiResult.getFlag() == 0) {
                                    // On success the caller gets the type as result code with
                                    // action del, and a BaseEvent carrying the type is posted on
                                    // EventBus, so other screens listening for it can refresh.
                                    setResult(type, new Intent("del"));
                                    EventBus.getDefault().post(new BaseEvent(type));
                                    finish();
                                }
                            }
                        });
            }
        });
    }

    private void setFlowLayout(TagFlowLayout tagFlowLayout, List<QaDetailsBean.DataBean.ClassifyRelationsBean> list) {
        tagFlowLayout.setAdapter(new TagAdapter<QaDetailsBean.DataBean.ClassifyRelationsBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position, QaDetailsBean.DataBean.ClassifyRelationsBean bean) {
                // Each tag is a fresh view inflated from the tag item layout with a rounded
                // background; its text is the bean's getSecondeName value.
                LinearLayout root = (LinearLayout) LayoutInflater.from(mCtx).inflate(R.layout.item_bottom_tag_bbs_detail, parent, false);
                root.setBackground(mCtx.getResources().getDrawable(R.drawable.shape_bbs_tag_r3_bg));
                TextView textView = (TextView) root.findViewById(R.id.tv_tag);
                textView.setText(bean.getSecondeName());
                return root;
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }

    /**
     * A user id of -1 is treated as logged out. In that case the login screen is started and false
     * is returned, so the caller drops the action instead of continuing.
     */
    private boolean idLogined(){
        if (Setting.getInstance(this).getUserId() == -1) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Reached from a tap on the input box and from the empty-list link. BBS threads always open
     * the reply screen, course Q&A only with replyPrivilege 1, and any other type does nothing.
     */
    @OnClick(R.id.ed_content)
    public void reply() {
        if (idLogined()){
            if (type == 3) {
                Intent intent = new Intent(mCtx, QaReplyActivity.class);
                intent.putExtra("TYPE",1);
                intent.putExtra("questionId",detailsBean.getId());
                // answerLevel 1 marks a reply to the question itself. Request code 1 brings the
                // outcome back through onActivityResult.
                intent.putExtra("answerLevel",1);
                intent.putExtra("ReplyName",detailsBean.getUserName());
                intent.putExtra("IsCorP",IsCorP);
                startActivityForResult(intent,1);
            } else if (type == 2) {
                if (replyPrivilege == 1) {
                    Intent intent = new Intent(mCtx, QaReplyActivity.class);
                    intent.putExtra("TYPE",1);
                    intent.putExtra("questionId",detailsBean.getId());
                    intent.putExtra("answerLevel",1);
                    intent.putExtra("ReplyName",detailsBean.getUserName());
                    intent.putExtra("IsCorP",IsCorP);
                    startActivityForResult(intent,1);
                } else {
                    noticeError("无回复权限");
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any returned screen that uses result code 1 is
        // treated as a posted reply.
        if (resultCode==1){
            isLoadMore = false;
            int addCount=0;
            if (data!=null){
                addCount = data.getIntExtra("addCount",0);
            }
            // The assignment inside the format call also updates finalCount. Example: with 4
            // replies and addCount 1, the header shows 5 and the reload is asked to scroll to
            // position 6, which smooth-scrolls to the end of the list.
            tvReplyCount.setText(String.format("%d条回复", finalCount += addCount));
            loadOneLevelAnswerData(answerId,finalCount + 1);
        }else if (resultCode == 6){
            if (type == 3) {
                showConfirmDialog(getString(R.string.already_save_draft), getString(R.string.click_reply_btn_can_again_edit), "toolbarLeft", type);
            } else if (type == 2) {
                showConfirmDialog(getString(R.string.already_save_draft), getString(R.string.click_reply_btn_can_again_edit), "toolbarLeft", type);
            }

        }
    }

    /**
     * An information dialog with a single I-know button that only closes it. Back cannot dismiss
     * it, so the user must tap the button.
     */
    private void showConfirmDialog(String title, String content, String button, final int tag) {
        mConfirmDialog.setText(title, content);
        mConfirmDialog.setCanBackCancel(false);
        mConfirmDialog.setRightBtnText(getString(R.string.i_know));
        mConfirmDialog.setOnlyOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmDialog.dismiss();
            }
        });
        mConfirmDialog.show();

    }

    /**
     * 点赞了一级回复
     */
    @Override
    public void update2AddFavorite(int circlePosition) {
        // Only reports the tapped position through noticeError; no like request is sent.
        noticeError(String.format("点击了第%d条数据的 赞", circlePosition));
    }

    /**
     * 点赞了二级回复
     */
    @Override
    public void update2AddFavoriteInit(int circlePosition, OneAnswersBean.DataBean.TwoAnswersBean addItem) {
        noticeError(String.format("点击了二阶回复的第%d条数据的 赞", circlePosition));
    }

    /**
     * 点击了一级回复的评论 需要先判断
     */
    @Override
    public void update2AddComment(int circlePosition, OneAnswersBean.DataBean addItem) {
        // Stores the tapped answer as the target of the inline reply and opens the bottom bar.
        // sendMessage later posts to it with answerLevel 2. The privilege rules match reply().
        if (idLogined()){
            if (type == 3) {
                currentAnswerId = addItem.getId();
                questionId = addItem.getQuestionId();
                answerLevel = 2;
                ctrlBottom(true, addItem.getName(), circlePosition);
            } else if (type == 2) {
                if (replyPrivilege == 1) {
                    currentAnswerId = addItem.getId();
                    questionId = addItem.getQuestionId();
                    answerLevel = 2;
                    ctrlBottom(true, addItem.getName(), circlePosition);
                } else {
                    noticeError("无回复权限");
                }
            }

        }
    }

    /**
     * 点击了二级回复的评论
     */
    @Override
    public void update2AddCommentInit(int circlePosition, OneAnswersBean.DataBean.TwoAnswersBean addItem) {
        if (idLogined()){
            if (type == 3) {
                // A second-level reply is targeted by its own id and still uses answerLevel 2, so
                // answers to second-level replies are posted at the same level.
                currentAnswerId = addItem.getId();
                questionId = addItem.getQuestionId();
                answerLevel = 2;
                ctrlBottom(true, addItem.getName(), circlePosition);
            } else if (type == 2) {
                if (replyPrivilege == 1) {
                    currentAnswerId = addItem.getId();
                    questionId = addItem.getQuestionId();
                    answerLevel = 2;
                    ctrlBottom(true, addItem.getName(), circlePosition);
                } else {
                    noticeError("无回复权限");
                }
            }
        }
    }

    /**
     * The argument says whether the inline bar is being shown: true hides the main bottom bar
     * rlBottom, and false makes it visible again.
     */
    private void goneBottom(boolean isShow) {
        rlBottom.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Swaps the main bottom bar with the inline reply bar. Showing it names the target in the
     * hint, focuses the field and opens the keyboard; hiding it clears the text and closes the
     * keyboard.
     */
    public void ctrlBottom(boolean isShow, String name, int circlePosition) {
        goneBottom(isShow);
        rlBottom2.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            edContent.setHint("回复:" + name);
            edContent.requestFocus();
            showKeyboard(edContent);
        } else {
            edContent.setText("");
            hideKeyboard(edContent);
        }
    }

    /**
     * Reply target for the inline bar. These are written by the two comment callbacks and read
     * only by sendMessage.
     */
    private int currentAnswerId;
    private int questionId;
    private int answerLevel;

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                ctrlBottom(false, "", -1);
                break;
            case R.id.tv_send:
                String text = StringUtils.getEditTextText(edContent);
                // Empty input is rejected before any request is built, and the bar stays open so
                // the user can type.
                if (text.length() <= 0) {
                    noticeError("回复内容不能为空");
                    return;
                }
                sendMessage(text);
                break;
        }
    }

    /**
     * Posts the inline reply with the user's identity, school, text and the stored target fields.
     */
    private void sendMessage(String text) {
        JsonObject jsonObject = BasicBean.newInstance(mCtx);
        jsonObject.addProperty("token", Setting.getInstance(this).getToken());
        jsonObject.addProperty("userId", Setting.getInstance(this).getUserId());
        jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        jsonObject.addProperty("answerDesc", text);
        jsonObject.addProperty("answerId", currentAnswerId);
        jsonObject.addProperty("questionId", questionId);
        jsonObject.addProperty("answerLevel", answerLevel);
        mNetManager.postApiDataNoCache("qa/addAnswer", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<JsonObject> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                });
                // Only flag 0 counts as success. It raises the header count by one and reloads
                // page 1 with position -1, so the list is replaced without moving the scroll
                // position.
                if (apiResult.getFlag() == 0) {
                    isLoadMore = false;
                    tvReplyCount.setText(String.format("%d条回复", ++finalCount));

                    loadOneLevelAnswerData(answerId,-1);
                }
                noticeError("回复" + apiResult.getMsg());

            }
        });
        // The bar is closed as soon as the request is subscribed. The text was already copied into
        // the request, so clearing the field here does not change what is sent.
        ctrlBottom(false, "", -1);
    }

    @Override
    public void onBackPressed() {
        // Same result as the toolbar back button: the type as result code with action back.
        setResult(type, new Intent("back"));
        super.onBackPressed();
    }
}
