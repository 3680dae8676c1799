/*
 * Shows one first-level answer, taken from the launching Intent, as a list header. Below it, pages
 * of its second-level replies come from "qa/loadSecondLevelAnswer": pull-to-refresh restarts at
 * page 1 and load-more appends. onCreate reads the extras, builds the toolbar and list, then
 * fillData builds the header and sends the first loadData. Tapping the comment count, the toolbar
 * right button or a reply row records which answer to reply to and opens the input bar.
 * sendMessage posts the reply to "qa/addAnswer" and reloads page 1, and the number of replies sent
 * is returned as "addCount" when the screen closes.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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
import com.dravadex.zhangtengkeji.net.response.bean.TwoAnswersBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.view.activity.component.QaDetailInitComponent;
import com.dravadex.zhangtengkeji.view.adapter.QaDetailInitReplyTwoAdapter;
import com.dravadex.zhangtengkeji.view.widget.MultiHorizontalImageViews;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class QaAnswerDetailActivity extends BaseActivity implements QaDetailInitComponent.View {


    @BindView(R.id.toolbar_left)
    Button toolbarLeft;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.ed_content)
    EditText edContent;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_bottom2)
    LinearLayout rlBottom2;

    @BindView(R.id.swipe_target)
    RecyclerView rvList;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.toolbar_right)
    Button toolbarRight;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * Last page number requested; loadData pre-increments it, so after a reset to 0 the request
     * sends page 1, and a following load-more sends page 2.
     */
    private int page = 0;
    private int pageSize = 12;
    private QaDetailInitReplyTwoAdapter circleDetailReplyAdapter;

    OneAnswersBean.DataBean detailsBean;

    boolean isLoadMore;

    /**
     * Value 1 lets the user reply in QA mode and also decides whether the comment count and the
     * bottom bar are shown.
     */
    private int replyPrivilege;
    public static final int TYPE_REPLY = 1;
    public static final int TYPE_QA_DETAIL = 2;
    public static final int TYPE_BBS_DETAIL = 3;
    /**
     * Target of the next reply, set by canReply or update2AddCommentInit and read by sendMessage.
     */
    private int answerId;
    private int questionId;
    private int answerLevel;
    private int oneId;
    private int type;
    /**
     * oldCount is the header answer's commentCount when the screen opens; finalCount grows by one
     * per successful send, and doFinish returns the difference.
     */
    private int finalCount = 0;
    private int oldCount = 0;
    private TextView tv_comment;
    private OneAnswersBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_replay_detail_layout);
        ButterKnife.bind(this);
        // Order matters: initView builds the adapter using replyPrivilege from the extras, and
        // initData then adds the header to that adapter.
        getIntentData();
        initTitle();
        initView();
        initData();
    }


    private void getIntentData() {
        type = getIntent().getIntExtra("TYPE", TYPE_BBS_DETAIL);
        replyPrivilege = getIntent().getIntExtra("ReplyPrivilege", 0);
        // fillData reads this bean directly, so the launcher must supply the "Bean" extra.
        bean = (OneAnswersBean.DataBean) getIntent().getSerializableExtra("Bean");
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is zeroed before loadData so page 1 is requested even if isLoadMore still
                // holds true from an earlier load-more. isLoadMore is cleared afterwards so that
                // setData, which reads it when the response is handled, replaces the list instead
                // of appending.
                page = 0;
                loadData();
                isLoadMore = false;
            }
        });
        // Created with no data; rvList gets this adapter only in setData's refresh branch, so the
        // header and list appear after the first successful page-1 response.
        circleDetailReplyAdapter = new QaDetailInitReplyTwoAdapter(this, null, this);
        circleDetailReplyAdapter.setReplyPrivilege(replyPrivilege);
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                loadData();
            }
        });

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }





    private void initData() {
        fillData(bean);
    }

    /**
     * Requests one page of second-level replies for the answer oneId, bypassing the cache.
     */
    private void loadData() {
        JsonObject detailParams = BasicBean.newInstance(this);
        detailParams.addProperty("token", Setting.getInstance(this).getToken());
        detailParams.addProperty("id", oneId);
        if (!isLoadMore) {
            page = 0;
        }
        // Example: page is 0 after a refresh, so 1 is sent and stored; the next load-more sends 2.
        detailParams.addProperty("page", ++page);
        detailParams.addProperty("pageSize", pageSize);

        mNetManager.getApiData("qa/loadSecondLevelAnswer", detailParams, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TwoAnswersBean twoAnswersBeans = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TwoAnswersBean>() {
                });
                // Flag 0 means success. On failure, a load-more rolls page back so the next
                // attempt asks for the same page, and both spinners are stopped.
                if (twoAnswersBeans.getFlag() == 0) {
                    setData(twoAnswersBeans.getData());
                } else {
                    if (isLoadMore) {
                        page--;
                    }
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    /**
     * Load-more appends and stops its spinner; otherwise the data replaces the list, the adapter
     * is attached and the refresh spinner stops.
     */
    private void setData(List<TwoAnswersBean.DataBean> data) {
        if (isLoadMore) {
            circleDetailReplyAdapter.addData(data);
            mSwipeToLoadLayout.setLoadingMore(false);
        } else {
            circleDetailReplyAdapter.setNewData(data);
            rvList.setAdapter(circleDetailReplyAdapter);
            mSwipeToLoadLayout.setRefreshing(false);
        }

    }

    private void fillData(OneAnswersBean.DataBean detailsBean) {
        // oneId is the id loadData sends, so it is set here before the first request at the end of
        // this method.
        oneId = detailsBean.getId();
        this.detailsBean = detailsBean;
        View head = View.inflate(this, R.layout.head_text_view, null);
        TextView nameTv = (TextView) head.findViewById(R.id.nameTv);
        TextView timeTv = (TextView) head.findViewById(R.id.timeTv);
        TextView contentTv = (TextView) head.findViewById(R.id.contentTv);
        tv_comment = (TextView) head.findViewById(R.id.tv_comment);
        String[] images = detailsBean.getImgPaths();
        MultiHorizontalImageViews imageViews = (MultiHorizontalImageViews) head.findViewById(R.id.multi_horizontal_img);
        setImages(imageViews, images);
        oldCount = detailsBean.getCommentCount();
        finalCount = oldCount;
        // The comment count and the bottom bar are shown only when replyPrivilege is 1.
        tv_comment.setVisibility(replyPrivilege == 1 ? View.VISIBLE : View.GONE);
        showBottom(replyPrivilege == 1 ? true : false);
        tv_comment.setText(String.valueOf(finalCount));
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canReply();
            }
        });
        ImageView headIv = (ImageView) head.findViewById(R.id.headIv);
        // Avatar is circle-cropped, with the app icon shown while loading and on error.
        GlideApp.with(mCtx).load(detailsBean.getImgurl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icon).error(R.mipmap.icon).into(headIv);
        nameTv.setText(detailsBean.getName());
        timeTv.setText(detailsBean.getTimes());
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        contentTv.setTextIsSelectable(true);
        contentTv.setText(detailsBean.getAnswerDesc());
        circleDetailReplyAdapter.addHeaderView(head);
        loadData();
    }

    private void setImages(MultiHorizontalImageViews imageViews, String[] images) {
        // With null images the view keeps its layout state. Otherwise a tap opens
        // ImagePagerActivity at the tapped index, sized from the tapped view's measured width and
        // height.
        if (images != null) {
            final List<String> photoUrls = Arrays.asList(images);
            imageViews.setVisibility(View.VISIBLE);
            imageViews.setCanSetClick(true);
            imageViews.setList(photoUrls);
            imageViews.setOnItemClickListener(new MultiHorizontalImageViews.OnItemClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onItemClick(View view, int position) {
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(QaAnswerDetailActivity.this, photoUrls, "sharedView", view, position, imageSize);
                }
            });
        }
    }

    private void initTitle() {
        Drawable img_back = getResources().getDrawable(R.mipmap.fanhui);
        img_back.setBounds(0, 0, img_back.getMinimumWidth(), img_back.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(img_back, null, null, null);
        toolbarLeft.setPadding(10, 0, 0, 0);
        toolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFinish();
            }
        });
        title.setTextColor(getResources().getColor(R.color.white));
        title.setText("回复详情");
    }

    private void doFinish() {
        // The result code is type, not a standard result. Example: opened with 5 comments and two
        // successful sends, finalCount is 7, so addCount is 2.
        setResult(type, new Intent().putExtra("addCount", finalCount - oldCount));
        finish();
    }

    /**
     * Back goes through doFinish so the added count is still returned.
     */
    @Override
    public void onBackPressed() {
        doFinish();
    }

    @OnClick(R.id.toolbar_right)
    public void reply() {
        canReply();
    }

    /**
     * BBS mode always allows a level-2 reply to the header answer; QA mode needs replyPrivilege 1,
     * and any other type does nothing.
     */
    private void canReply() {
        if (type == TYPE_BBS_DETAIL) {
            answerId = detailsBean.getId();
            questionId = detailsBean.getQuestionId();
            answerLevel = 2;
            ctrlBottom(true, detailsBean.getName());
        } else if (type == TYPE_QA_DETAIL) {
            if (replyPrivilege == 1) {
                answerId = detailsBean.getId();
                questionId = detailsBean.getQuestionId();
                answerLevel = 2;
                ctrlBottom(true, detailsBean.getName());
            } else {
                noticeError("无回复权限");
            }
        }
    }

    @Override
    public void update2AddComment(int circlePosition) {

    }

    /**
     * Reply to a row in the list; unlike canReply, answerLevel is taken from the tapped item
     * instead of fixed at 2.
     */
    @Override
    public void update2AddCommentInit(int circlePosition, TwoAnswersBean.DataBean addItem) {
        if (type == TYPE_BBS_DETAIL) {
            ctrlBottom(true, addItem.getName());
            answerId = addItem.getId();
            questionId = addItem.getQuestionId();
            answerLevel = addItem.getAnswerLevel();
        } else if (type == TYPE_QA_DETAIL) {
            if (replyPrivilege == 1) {
                ctrlBottom(true, addItem.getName());
                answerId = addItem.getId();
                questionId = addItem.getQuestionId();
                answerLevel = addItem.getAnswerLevel();
            } else {
                noticeError("无回复权限");
            }
        }
    }

    /**
     * The two bars are mutually exclusive. Showing the input puts the target name in the hint,
     * focuses the field and opens the keyboard; hiding it clears the text and closes the keyboard.
     */
    public void ctrlBottom(boolean isShow, String name) {
        rlBottom.setVisibility(isShow ? View.GONE : View.VISIBLE);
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

    public void ctrlBottom(boolean isShow) {
        ctrlBottom(isShow, "");
    }

    public void showBottom(boolean isShow) {
        rlBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                ctrlBottom(false);
                break;
            case R.id.tv_send:
                String s = StringUtils.getEditTextText(edContent);
                // Empty input is rejected with an error message and nothing is sent.
                if (s.length() > 0) {
                    sendMessage(StringUtils.getEditTextText(edContent));
                } else {

                    noticeError("回复不能为空");
                }

                break;
        }
    }

    /**
     * Posts the reply with the user, school and target ids. Flag 0 shows the server message, bumps
     * the displayed count and reloads page 1; other flags change nothing here.
     */
    private void sendMessage(String text) {
        JsonObject jsonObject = BasicBean.newInstance(mCtx);
        jsonObject.addProperty("token", Setting.getInstance(this).getToken());
        jsonObject.addProperty("userId", Setting.getInstance(this).getUserId());
        jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        jsonObject.addProperty("answerDesc", text);
        jsonObject.addProperty("answerId", answerId);
        jsonObject.addProperty("questionId", questionId);
        jsonObject.addProperty("answerLevel", answerLevel);
        mNetManager.postApiDataNoCache("qa/addAnswer", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(QaAnswerDetailActivity.this, true) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<JsonObject> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                });
                if (apiResult.getFlag() == 0) {
                    noticeError("回复" + apiResult.getMsg());
                    isLoadMore = false;
                    tv_comment.setText(String.valueOf(++finalCount));
                    // Sets a result code without data; doFinish later replaces it with the code
                    // plus "addCount".
                    setResult(type);
                    loadData();
                }
            }
        });
        // Runs right after subscribing, so the input closes and clears without waiting for the
        // response; the text is already held in the text parameter.
        ctrlBottom(false);
    }


}
