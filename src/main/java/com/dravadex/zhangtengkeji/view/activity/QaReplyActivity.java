/*
 * Edits and submits one of three kinds of post, chosen by the "TYPE" intent extra: a reply to a
 * question, a question tied to a course, or a forum question with a category and tags. onCreate
 * reads the extras and shapes the layout for that type. It then restores any local draft from the
 * greenDAO session, keyed by type plus question or course id. Submitting validates the text and,
 * if images are attached, uploads them first and appends their returned addresses as img tags
 * after the content, then posts to the server. On success it deletes the draft and finishes after
 * a one-second dialog; leaving by back or the left toolbar button saves a draft only when title,
 * content, images or tags differ from the last snapshot.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.compress.CompressImage;
import com.jph.takephoto.compress.CompressImageImpl;
import com.jph.takephoto.model.TImage;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.bean.QaSaveData;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.QaSaveDataDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.bean.BaseYunduoApi;
import com.dravadex.zhangtengkeji.net.response.bean.QaClassifiesBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaTagBean;
import com.dravadex.zhangtengkeji.net.response.bean.UpImgBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;
import com.dravadex.zhangtengkeji.view.dialog.DoneDialog;
import com.dravadex.zhangtengkeji.view.dialog.QaProgressDialog;
import com.dravadex.zhangtengkeji.view.event.BaseEvent;
import com.dravadex.zhangtengkeji.view.widget.CustomPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问答回复、问答投稿与论坛推荐的编辑界面, 根据 type 区分
 */
public class QaReplyActivity extends BaseActivity {

    /**
     * These type values arrive in the "TYPE" extra and are reused in three ways: as the prefix of
     * the draft key, as the result code set on a successful submit, and as the payload of the
     * posted BaseEvent.
     */
    public final static int TYPE_REPLY = 1; //回复
    public final static int TYPE_QA_PUSH = 2; //问答投稿
    public final static int TYPE_BBS_PUSH = 3; // 论坛推荐
    /**
     * REQUEST_TAGS is the request code used to start QaTagActivity. onActivityResult reads the
     * returned label only when that activity answers with the REST_TAGS result code.
     */
    private static final int REQUEST_TAGS = 4;
    public static final int REST_TAGS = 5;
    /**
     * Caps attached pictures: intoPhoto asks the album for SHOW_PIC_COUNT minus the files already
     * attached, so with one picture attached the picker allows two more.
     */
    private static final int SHOW_PIC_COUNT = 3;
    /**
     * Result code set by saveData, with the screen type in the "type" extra, whenever a draft is
     * written before finishing.
     */
    public static final int TYPE_SAVE_SUCCEED = 6;

    private static final int MAX_SELECT_PIC_SIZE = 3;
    /**
     * The title and content text watchers enforce these lengths by truncating the field and
     * showing an error, not by rejecting the key press.
     */
    public static final int MAX_TITLE_SIZE = 30;
    public static final int MAX_CONTENT_SIZE = 10000;

    @BindView(R.id.toolbar_left) Button toolbarLeft;
    @BindView(R.id.toolbar_right) Button toolbarRight;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.ed_title) EditText edTitle;
    @BindView(R.id.ed_content) EditText edContent;
    @BindView(R.id.line0) View line0;
    @BindView(R.id.tv_qc_or_tag) TextView tv_qc_or_tag;
    @BindView(R.id.tv_type_name) TextView tv_type_name;
    @BindView(R.id.gv_list) GridView gv_list;
    @BindView(R.id.iv_input_tag) ImageView iv_input_tag;
    @BindView(R.id.btn_push_qa) Button btn_push_qa;
    @BindView(R.id.ll_bottom_menu) RelativeLayout ll_bottom_menu;
    /**
     * Stays -1 when the extra is missing; then none of the type branches in initView,
     * canSaveByType or pushQa apply.
     */
    private int type;
    /**
     * 0 means no category chosen. The discard button counts a nonzero id as user input, and
     * findClassifieById maps 0 to index 0.
     */
    private int classifyId = 0;
    /**
     * Comma-separated tag ids such as "3,7". oldLabel keeps the value loaded from the draft so
     * canSaveByType can tell whether tags changed.
     */
    private String label = "";
    private String oldLabel = "";
    private String courseName;
    /**
     * Set to 1 for a QA post and 0 for a forum post. A reply keeps 0 unless a draft restores
     * another value. The value is sent with addQuestion and stored in the draft.
     */
    private int courseFlag;
    private long courseId;
    private int itemOneId;
    private int itemSecondId;
    private int questionId;
    /**
     * qa_title and content are a snapshot rather than live field text. They are set on submit, on
     * draft save and on draft load, and canSaveByType compares the fields against them. Starting
     * as "" makes any typed text on a fresh screen count as a change.
     */
    private String qa_title = "";
    private String content = "";
    /**
     * HTML img tags placed after the content inside the submitted paragraph; getImgJson sets it to
     * "" when no picture is attached.
     */
    private String images_p;

    /**
     * In forum mode "1" takes the tag list from the category endpoint and hides the bottom menu.
     * Any other value loads the category picker and asks the server whether tags are enabled.
     */
    private String IsCorP;
    private String reply_name;
    /**
     * The adapter is built over the allFiles instance, so removing a picture through the grid
     * checkbox also removes it from allFiles. oldAllFiles holds the files loaded from the draft.
     */
    private GVAdapter adapter;
    private List<File> allFiles;
    private Set<Integer> set;
    private ConfirmDialog mConfirmDialog;

    private List<File> oldAllFiles;
    private DoneDialog doneDialog;
    /**
     * Categories from the server, null until onOptionPicker succeeds; until then the category
     * field only shows an error.
     */
    private List<QaClassifiesBean.DataBean.QcListBean> qcListBeans;

    private void setImages_P(String images_p) {
        this.images_p = images_p;
    }

    public String getContent() {
        return content;
    }

    public String getQa_title() {
        return qa_title;
    }

    /**
     * Snapshot used by pushQa for the request body and by canSaveByType as the baseline.
     */
    private void setTitleAndContent(String qaTitle, String content) {
        this.qa_title = qaTitle;
        this.content = content;
    }

    /**
     * A non-empty list resets the selection to the first category's id unless the current id is in the list.
     */
    public void setQcListBeans(List<QaClassifiesBean.DataBean.QcListBean> qcListBeans) {
        // Example: a draft restores classifyId 12 and the server returns ids [5, 9].
        // findClassifieById finds no match and returns 0, item 0 has id 5, not 12, so classifyId
        // becomes 5. If 12 were at index 1 the ids would match and 12 would stay.
        this.qcListBeans = qcListBeans;
        if (qcListBeans != null && qcListBeans.size() > 0
                && qcListBeans.get(findClassifieById(classifyId)).getId() != classifyId) {
            this.classifyId = qcListBeans.get(0).getId();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before use, the type must be read before initView
        // configures for it, and initData creates allFiles and restores the draft into views
        // already set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_reply);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        initData();
    }

    private void getIntentData() {
        // Missing extras fall back to -1, and -1 for courseId or questionId still ends up in the
        // draft key, for example "1_-1".
        type = getIntent().getIntExtra("TYPE", -1);
        courseId = getIntent().getLongExtra("courseId", -1L);
        courseName = getIntent().getStringExtra("courseName");
        itemOneId = getIntent().getIntExtra("itemOneId", -1);
        itemSecondId = getIntent().getIntExtra("itemSecondId", -1);
        reply_name = getIntent().getStringExtra("ReplyName");
        //bbs 回复的 questionId
        questionId = getIntent().getIntExtra("questionId", -1);
        //bbs 推荐的
        IsCorP = getIntent().getStringExtra("IsCorP");
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Matches against the whole inserted text. If any character falls in the pattern's ranges,
     * returning "" drops the entire insertion and shows a toast; returning null keeps the input
     * unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtil.showStringToast(mCtx, "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * topbar + line + bottombar
     * 回复 ,提问, 推荐 根据type分别初始化
     */
    private void initView() {
        //init title
        initTitle();
        // Each type shows or hides the title field, tag button and bottom menu; an unrecognised
        // type leaves the layout defaults.
        if (type == TYPE_REPLY) {
            initActionReply(reply_name);

        } else if (type == TYPE_QA_PUSH) {
            initActionPush();

        } else if (type == TYPE_BBS_PUSH) {
            initActionBbsPush();

        }
        initClick();
    }

    private void initTitle() {

        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // from its intrinsic minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);

        title.setTextColor(getResources().getColor(R.color.white));
        // All three types give the right button the same "cancel" look; only the title text
        // differs.
        if (type == TYPE_REPLY) {
            title.setText(R.string.reply);

            //init dynamic toolbar_right

            toolbarRight.setText(R.string.cancel);
            toolbarRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            toolbarRight.setPadding(0, 0, 20, 0);

        } else if (type == TYPE_QA_PUSH) {
            title.setText(R.string.push_qa);

            toolbarRight.setText(R.string.cancel);
            toolbarRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            toolbarRight.setPadding(0, 0, 20, 0);

        } else if (type == TYPE_BBS_PUSH) {
            title.setText(R.string.push_question);

            toolbarRight.setText(R.string.cancel);
            toolbarRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            toolbarRight.setPadding(0, 0, 20, 0);

        }
        initClickTitle();
    }

    private void initClickTitle() {
        // The right button discards. With nothing entered it simply closes; otherwise it asks
        // before deleting the draft. Once categories load, setQcListBeans sets a nonzero
        // classifyId, so a forum screen then counts as having input even if nothing was typed.
        toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //无任何输入时直接退出, 否则确认后清空数据
                if (allFiles.size() == 0 && classifyId == 0 && TextUtils.isEmpty(edTitle.getText().toString()) && TextUtils.isEmpty(label) && TextUtils.isEmpty(edContent.getText().toString())) {
                    finish();
                } else {
                    // TAG 2 with "toolbarRight" makes the confirm action delete this type's draft
                    // and finish without saving.
                    showConfirmDialog(getString(R.string.are_you_sure_clear), "toolbarRight", 2);
                }

            }
        });

        //暂存
        toolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSaveByType()) {
                    saveData();
                } else {
                    finish();
                }
            }
        });
    }

    private void initActionBbsPush() {
        courseFlag = 0;
        btn_push_qa.setText(R.string.push);
        edTitle.setVisibility(View.VISIBLE);
        line0.setVisibility(View.VISIBLE);
        ll_bottom_menu.setVisibility(View.VISIBLE);

        tv_type_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qcListBeans != null) {
                    // The picker opens at the current category's index so the selected row matches
                    // classifyId.
                    showPickerView(qcListBeans, (TextView) v, findClassifieById(classifyId));
                } else {
                    noticeError("暂无可选分类");
                }
            }
        });

        // Both branches keep the tag button visible; only the bottom menu, which holds the
        // category field, differs. For "1" the menu is hidden because tags come from the category
        // list instead.
        if (IsCorP.equals("1")) {
            iv_input_tag.setVisibility(View.VISIBLE);
            ll_bottom_menu.setVisibility(View.GONE);
        } else {
            iv_input_tag.setVisibility(View.VISIBLE);
            ll_bottom_menu.setVisibility(View.VISIBLE);
        }
        edContent.setHint(String.format(getString(R.string.there_edit_content_least_10)));
        // The 50 px bottom padding keeps the last content lines clear of the bottom menu shown in
        // this mode.
        edContent.setPadding(0, 0, 0, 50);
    }


    private void initActionPush() {
        // courseFlag 1 is sent with addQuestion together with the course and item ids from the
        // intent.
        courseFlag = 1;
        btn_push_qa.setText(R.string.push);
        edTitle.setVisibility(View.VISIBLE);
        line0.setVisibility(View.VISIBLE);
        iv_input_tag.setVisibility(View.GONE);
        edContent.setHint(String.format(getString(R.string.there_edit_content_least_10)));
    }

    private void initActionReply(String reply_name) {
        btn_push_qa.setText(R.string.push);
        edTitle.setVisibility(View.GONE);
        line0.setVisibility(View.GONE);
        iv_input_tag.setVisibility(View.GONE);
        // Replies have no title, so title and divider are hidden and the hint names the person
        // being answered.
        edContent.setHint(String.format("回复：%s", reply_name));
    }

    private void initClick() {
        //标题输入监听
        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the truncated text re-enters this watcher with exactly MAX_TITLE_SIZE
                // characters, which passes the check, so the loop stops after one pass. For
                // example, pasting 35 characters keeps the first 30 with the cursor at the end.
                if (s.length() > MAX_TITLE_SIZE) {
                    edTitle.setText(s.toString().substring(0, MAX_TITLE_SIZE));
                    edTitle.setSelection(MAX_TITLE_SIZE);
                    noticeError(String.format("标题不能超过%d个字", MAX_TITLE_SIZE));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Fires for every change, including the setText calls made when a draft is
                // restored, since these listeners are added before initData. Nothing in this class
                // resets the colour afterwards.
                if (btn_push_qa != null) {
                    btn_push_qa.setBackgroundColor(Color.parseColor("#00A9FF"));
                }
            }
        });
        //内容输入监听
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //内容限制10000字
                if (s.length() > MAX_CONTENT_SIZE) {
                    edContent.setText(s.toString().substring(0, MAX_CONTENT_SIZE));
                    edContent.setSelection(MAX_CONTENT_SIZE);
                    noticeError(String.format("回复不能超过%d个字", MAX_CONTENT_SIZE));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (btn_push_qa != null) {
                    btn_push_qa.setBackgroundColor(Color.parseColor("#00A9FF"));
                }
            }
        });

        btn_push_qa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabled at once so repeated taps cannot start a second upload or post.
                // Validation failures and nonzero server flags turn it back on.
                btn_push_qa.setClickable(false);
                String qa_title = edTitle.getText().toString();
                String content = edContent.getText().toString();
                // The snapshot must be taken before submitting: pushQa reads getContent and
                // getQa_title, not the fields.
                setTitleAndContent(qa_title, content);
                // Only forum posts check title and tags. QA posts show a title field, but only the
                // content length is enforced.
                if (type == TYPE_BBS_PUSH) {  //标题 长度和标签判空
                    // Short-circuit order means only the first failing check shows its message:
                    // title, then content, then tags.
                    if (!checkTitle(qa_title) || !checkContent(content) || !checkCourseTags(label)) {
                        btn_push_qa.setClickable(true);
                        return;
                    } else {
                        getImgJson(type);
                    }
                } else {
                    if (!checkContent(content)) {
                        btn_push_qa.setClickable(true);
                    } else {
                        getImgJson(type);
                    }
                }
            }
        });
    }

    /**
     * 回复 : 文字||图片
     * 问答 || 推荐： 标题|| 文字||标签 || 图片[列表]
     *
     * @return res
     */
    private boolean canSaveByType() {
        // Returns true when leaving should write a draft. Example: a draft loaded with content
        // "abcdefghij" and left untouched gives no differences, so the screen just closes. Typing
        // one more character makes diffContent true and a draft is saved.
        boolean quit = false;

        //标题
        boolean diffTitle = !getQa_title().equals(StringUtils.getEditTextText(edTitle));
        //内容
        boolean diffContent = !getContent().equals(StringUtils.getEditTextText(edContent));
        //标题或内容变更
        boolean diffContentAll = diffTitle || diffContent;
        //列表
        boolean diffFile = !allFiles.equals(oldAllFiles);

        // Replies ignore the title, which is hidden; QA posts ignore tags; only forum posts also
        // compare the label with oldLabel.
        if (type == TYPE_REPLY) {
            quit = diffContent || diffFile;
        } else if (type == TYPE_QA_PUSH) {
            quit = diffContentAll || diffFile;
        } else if (type == TYPE_BBS_PUSH) {
            quit = diffContentAll || diffFile || !oldLabel.equals(label);
        }

        return quit;
    }


    private boolean checkCourseTags(String label) {
        boolean flag = true;
        //标签按钮可见时, 必须添加标签
        if (TextUtils.isEmpty(label) && iv_input_tag.isShown()) {
            noticeError("至少选择一个标签");
            flag = false;
        }
        return flag;
    }

    private boolean checkContent(String content) {
        // Requires at least 10 characters, counted as Java chars, so a character outside the basic
        // plane counts as two.
        boolean flag = false;
        if (TextUtils.isEmpty(content)) {
            noticeError("内容不能为空");
        } else if (content.length() < 10) {
            noticeError("内容不能小于10个字");
        } else {
            flag = true;
        }
        return flag;
    }

    private boolean checkTitle(String qa_title) {
        // Requires at least 5 characters; the upper limit of 30 is enforced by the title watcher
        // instead.
        boolean flag = false;
        if (TextUtils.isEmpty(qa_title)) {
            noticeError("标题不能为空");
        } else if (qa_title.length() < 5) {
            noticeError("标题不能小于5个字");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Path of the last request started with a progress dialog, read by getIProgressDialog to
     * choose the dialog text. getLabelStatus and getTags do not set it.
     */
    private String currentRequestUrl;

    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    public void onOptionPicker(TextView textView) {
        // Loads the school's categories and writes the name of the current category into textView.
        // An empty list changes nothing; any exception while reading the response, such as missing
        // data, shows a failure toast.
        JsonObject detailParamsTag = BasicBean.newInstance(this);
        detailParamsTag.addProperty("token", Setting.getInstance(this).getToken());
        detailParamsTag.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        currentRequestUrl = "qa/queryQACategory";
        mNetManager.getApiData("qa/queryQACategory", detailParamsTag, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        QaClassifiesBean qaClassifiesBean = JsonUtil.json2Bean(response.body(), new TypeToken<QaClassifiesBean>() {
                        });

                        try {
                            List<QaClassifiesBean.DataBean.QcListBean> qcListBeans = qaClassifiesBean.getData().getQcList();
                            if (qcListBeans.size() > 0) {
                                setQcListBeans(qcListBeans);
                                // After setQcListBeans, classifyId is always an id from the list,
                                // so the lookup returns its real index.
                                textView.setText(qcListBeans.get(findClassifieById(classifyId)).getClassifyName());
                            }

                        } catch (Exception e) {
                            noticeError("分类获取失败!");
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 选择分类
     */
    private void showPickerView(List<QaClassifiesBean.DataBean.QcListBean> qcListBeans,
                                TextView textView,
                                int position) {
        // Names are added in list order, so the picked index maps straight back to qcListBeans.
        List<String> classifyNames = new ArrayList<>();
        for (QaClassifiesBean.DataBean.QcListBean qcListBean : qcListBeans) {
            classifyNames.add(qcListBean.getClassifyName());
        }
        CustomPicker picker = new CustomPicker(this, classifyNames, position);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                textView.setText(item);
                // Picking writes classifyId directly without calling setQcListBeans, since the
                // chosen id comes from the list.
                QaReplyActivity.this.classifyId = qcListBeans.get(index).getId();
            }
        });
        picker.show();
    }

    /**
     * Returns the index of the id. It returns 0 when the list is null, the id is 0, or the id is
     * not found, so callers always get an index valid for any non-empty list. 0 therefore also
     * means "not found", which setQcListBeans resolves by comparing ids.
     */
    private int findClassifieById(int classifyId) {
        if (qcListBeans == null || classifyId == 0)
            return 0;
        for (int i = 0; i < qcListBeans.size(); i++) {
            if (classifyId == qcListBeans.get(i).getId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取暂存数据：暂存路径、课程id、名称
     */
    private void initData() {
        // allFiles must exist before getSaveData fills it. The adapter shares the same instance,
        // so the grid shows restored pictures.
        mConfirmDialog = new ConfirmDialog(this);
        allFiles = new ArrayList<>();
        oldAllFiles = new ArrayList<>();
        adapter = new GVAdapter(allFiles);
        gv_list.setAdapter(adapter);
        //搜索暂存数据/持久化
        getSaveData(type);
        if (type == TYPE_BBS_PUSH) {//论坛推荐
            // For "1" only the category-based tag list is loaded. Otherwise categories load, and
            // the tag button appears or stays hidden depending on getLabelStatus.
            if (IsCorP.equals("1")) {
                getTags(iv_input_tag, IsCorP);
            } else {
                onOptionPicker(tv_type_name);
                getLabelStatus(iv_input_tag);
            }
        }
    }

    /**
     * 按照按钮的不同 分别取消退出时 弹出提示框
     *
     * @param text
     */

    private void showConfirmDialog(String text, final String button, int TAG) {
        // TAG 3 and TAG 2 behave the same for "toolbarRight"; only TAG 2 also saves a draft when
        // the button is "toolbarLeft". Any other TAG shows the dialog without attaching a handler.
        mConfirmDialog.setContentText(text);
        mConfirmDialog.setCanBackCancel(true);
        if (TAG == 3) {
            mConfirmDialog.setLeftBtnText("暂不");
            mConfirmDialog.setOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (button.equals("toolbarRight")) {
                        delByType(type);
                        finish();
                    }
                }
            });
        } else if (TAG == 2) {
            mConfirmDialog.setLeftBtnText("暂不");
            mConfirmDialog.setOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (button.equals("toolbarRight")) {
                        delByType(type);
                        finish();
                    } else if (button.equals("toolbarLeft")) {
                        saveData();
                    }
                }
            });
        }
        mConfirmDialog.show();
    }

    /**
     * 根据类型 删除数据
     * case 1 论坛回复 按 questionId
     * case 2：论坛提问 按 courseId
     * case 3 论坛推荐 按 type
     */
    private void delByType(int type) {
        // Does nothing when no draft exists for this key, so it can be called before every save
        // and after every successful post.
        QaSaveData qaSaveData = getQaDataByType(type);
        if (qaSaveData != null) {
            mDaoSession.getQaSaveDataDao().delete(qaSaveData);
        }
    }

    @Nullable
    private QaSaveData getQaDataByType(int type) {
        QaSaveData qaSaveData = null;
        // The Type column holds the draft key: the screen type with the questionId for a reply
        // ("1_questionId"), with the courseId for a QA post ("2_courseId"), and the constant "3"
        // for a BBS post. So there is one draft per question, one per course, and a single shared
        // BBS draft. unique() expects at most one matching row, which saveData keeps true by
        // deleting before it inserts.
        if (type == TYPE_REPLY) { //回复
            qaSaveData = mDaoSession.getQaSaveDataDao().queryBuilder().where(QaSaveDataDao.Properties.Type.eq(type + "_" + questionId)).build().unique();
        } else if (type == TYPE_QA_PUSH) { //问答
            qaSaveData = mDaoSession.getQaSaveDataDao().queryBuilder().where(QaSaveDataDao.Properties.Type.eq(type + "_" + courseId)).build().unique();
        } else if (type == TYPE_BBS_PUSH) { //论坛
            qaSaveData = mDaoSession.getQaSaveDataDao().queryBuilder().where(QaSaveDataDao.Properties.Type.eq(String.valueOf(type))).build().unique();
        }
        return qaSaveData;
    }

    /**
     * 把这个保存数据存入Data中
     */

    private void saveData() {
        // Snapshots the fields first, because the stored title and description come from
        // getQa_title and getContent, and the later canSaveByType comparisons use them.
        String qaTitle = StringUtils.getEditTextText(edTitle);

        String content = StringUtils.getEditTextText(edContent);

        setTitleAndContent(qaTitle, content);

        delByType(type);

        QaSaveData qaSaveData = new QaSaveData();

        if (adapter != null) {
            // Each path is followed by '&', for example "a.jpg&b.jpg&". On load, split("&") drops
            // the trailing empty piece and gives back two paths. With no pictures, paths stay
            // unset, so getSaveData skips the file lists.
            StringBuilder stringBuffer = new StringBuilder();
            List<File> list = adapter.getList();
            if (list.size() > 0) {
                for (File file : list) {
                    stringBuffer.append(file.getPath()).append("&");
                }
                qaSaveData.setPaths(stringBuffer.toString());
            }
        }
        qaSaveData.setClassifyId(classifyId);
        qaSaveData.setCourseFlag(courseFlag);
        qaSaveData.setCourseName(courseName);
        qaSaveData.setLabel(label);
        qaSaveData.setQuestionDesc(getContent());
        qaSaveData.setQuestionTitle(getQa_title());
        // Must build the same key as getQaDataByType, or the draft would never be found or
        // deleted.
        if (type == TYPE_REPLY) { //回复
            qaSaveData.setType(type + "_" + questionId);
        } else if (type == TYPE_QA_PUSH) { //问答
            qaSaveData.setType(type + "_" + courseId);
        } else if (type == TYPE_BBS_PUSH) { //论坛
            qaSaveData.setType(String.valueOf(type));
        }

        mDaoSession.getQaSaveDataDao().insertOrReplace(qaSaveData);
        // Saving always closes the screen and reports TYPE_SAVE_SUCCEED with the type, so a caller
        // can tell a saved draft from a submitted post.
        Intent intent = new Intent();
        intent.putExtra("type", type);
        setResult(TYPE_SAVE_SUCCEED, intent);
        finish();
    }

    private void getSaveData(int type) {
        // allFiles and oldAllFiles get separate File objects with the same paths, so they compare
        // equal until the user changes the pictures.
        QaSaveData qaSaveData = getQaDataByType(type);
        if (qaSaveData != null) {
            if (qaSaveData.getPaths() != null) {
                String[] split = qaSaveData.getPaths().split("&");
                if (split.length > 0) {
                    for (String string : split) {
                        allFiles.add(new File(string));
                        oldAllFiles.add(new File(string));
                    }
                }
                adapter.setData(allFiles);
            }

            classifyId = qaSaveData.getClassifyId();
            courseFlag = qaSaveData.getCourseFlag();
            courseName = qaSaveData.getCourseName();
            // A missing label becomes "" in both copies, so oldLabel.equals(label) never meets
            // null when unchanged.
            label = qaSaveData.getLabel() != null ? qaSaveData.getLabel() : "";
            oldLabel = (qaSaveData.getLabel() != null) ? qaSaveData.getLabel() : "";
            // Only the button background changes here. Whether the button stays visible is decided
            // later by the forum requests.
            showInputTag(label);
            setTitleAndContent(qaSaveData.getQuestionTitle(), qaSaveData.getQuestionDesc());
            // setText fires the watchers, which apply the length limits and recolour the submit
            // button; the cursor is then placed at the end of the restored text.
            edTitle.setText(getQa_title());
            edTitle.setSelection(getQa_title().length());
            edContent.setText(getContent());
            edContent.setSelection(getContent().length());

        }
    }

    @Override
    public void onBackPressed() {
        // Back uses the same rule as the left toolbar button.
        if (canSaveByType()) {
            saveData();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a REST_TAGS answer to REQUEST_TAGS replaces the label. Any other result, such as
        // leaving the tag screen with back, keeps the current tags.
        if (requestCode == REQUEST_TAGS && resultCode == REST_TAGS) {
            label = data.getStringExtra("list");
            showInputTag(label);
        }
    }

    /**
     * 根据标签是否为空切换标签按钮背景
     *
     * @param lable
     */
    private void showInputTag(String lable) {
        // The two backgrounds show whether any tag is chosen; the value passed is the
        // comma-separated id string.
        if (!TextUtils.isEmpty(lable)) {
            iv_input_tag.setBackgroundResource(R.mipmap.addto_tag_but);
        } else {
            iv_input_tag.setBackgroundResource(R.mipmap.addto_tag_but_unselected);
        }
    }


    public void getImgJson(int type) {
        // With pictures attached, upload them first and let the upload callback call pushQa.
        // Without pictures, clear images_p so a stale value is not appended.
        if (adapter.getList().size() > 0) { //有图上传图片
            List<File> list = adapter.getList();
            upLoad(list, type);
        } else { //无图直接提交
            setImages_P("");
            pushQa(type);
        }
    }

    private void compressImage(List<AlbumFile> list) {
        // Shows a loading dialog, wraps each album path as a TImage and compresses them. Only
        // successfully compressed files are added to allFiles; on failure nothing is added. The
        // dialog is closed in both cases.
        QaProgressDialog qaProgressDialog = new QaProgressDialog(mCtx, "正在加载...");
        qaProgressDialog.show();
        ArrayList<TImage> tImages = new ArrayList<>();
        for (AlbumFile albumFile : list) {
            tImages.add(TImage.of(albumFile.getPath(), TImage.FromType.OTHER));
        }

        // 250 * 1000 = 250000 is handed to the library as the size limit and 800 as the pixel
        // limit.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(250 * 1000)
                .setMaxPixel(800).create();

        CompressImageImpl.of(QaReplyActivity.this, config, tImages, new CompressImage.CompressListener() {

            @Override
            public void onCompressSuccess(ArrayList<TImage> images) {
                if (qaProgressDialog.isShowing()) {
                    qaProgressDialog.dismiss();
                }
                for (TImage t : images) {
                    // The compressed copy's path is stored, not the album original, so uploads and
                    // drafts both use the compressed files.
                    File file = new File(t.getCompressPath());
                    allFiles.add(file);
                }
                // allFiles is already the adapter's list, so this call mainly triggers a redraw.
                adapter.setData(allFiles);
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> images, String msg) {
                if (qaProgressDialog.isShowing()) {
                    qaProgressDialog.dismiss();
                }
                noticeError("图片压缩失败");
                Logger.e(msg + images.size());
            }
        }).compress();
    }

    private void upLoad(List<File> list, final int type) {
        // Posts every attached file under the "imageStreams" part. Flag 0 means success, and its
        // data is one address per image. Any other flag shows the server message and re-enables
        // submit.
        currentRequestUrl = "qa/uploadQuestionImgs";
        mNetManager.postApiFile("qa/uploadQuestionImgs",
                Setting.getInstance(this).getToken(),
                "imageStreams",
                list)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        UpImgBean upImgBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<UpImgBean>() {
                        });
                        if (upImgBean.getFlag() == 0) {
                            StringBuilder ss = new StringBuilder();
                            for (String strings : upImgBean.getData()) {
                                // Two returned addresses produce two of these tags joined with no
                                // separator.
                                String sbr = "<img alt = \"\" src =\"" + strings + "\"/ >";
                                ss.append(sbr);
                            }
                            setImages_P(ss.toString());
                            pushQa(type);
                        } else {
                            btn_push_qa.setClickable(true);
                            noticeError(upImgBean.getMsg());
                        }
                    }
                });

    }


    private void pushQa(int type) {
        String url = "";
        // Example: content "hello world!" with one image becomes "<p>hello world!<img .../ ></p>",
        // and with no image simply "<p>hello world!</p>".
        String p = "<p>" + getContent() + images_p + "</p>";
        JsonObject detailParams = BasicBean.newInstance(mCtx);
        detailParams.addProperty("token", Setting.getInstance(this).getToken());
        detailParams.addProperty("userId", Setting.getInstance(this).getUserId());
        detailParams.addProperty("schoolId", Setting.getInstance(this).getSchoolId());

        if (type == TYPE_REPLY) { // 回复
            // answerId is sent only when the caller passed one, so a reply goes to the question
            // alone or to a specific answer. answerLevel is sent even when it is -1.
            int answerLevel = getIntent().getIntExtra("answerLevel", -1);
            int questionAnswerId = getIntent().getIntExtra("answerId", -1);
            url = "qa/addAnswer";
            detailParams.addProperty("answerDesc", p);
            if (questionAnswerId != -1) {
                detailParams.addProperty("answerId", questionAnswerId);
            }
            detailParams.addProperty("questionId", questionId);
            detailParams.addProperty("answerLevel", answerLevel);

        } else if (type == TYPE_QA_PUSH) { //问答投稿
            // QA posts use the same endpoint as forum posts but add the item ids, course id and
            // course name from the intent.
            url = "qa/addQuestion";
            detailParams.addProperty("questionTitle", getQa_title());
            detailParams.addProperty("questionDesc", p);
            detailParams.addProperty("itemOneId", itemOneId);
            detailParams.addProperty("itemSecondId", itemSecondId);
            detailParams.addProperty("courseFlag", courseFlag);
            detailParams.addProperty("courseId", courseId);
            detailParams.addProperty("courseName", courseName);
        } else if (type == TYPE_BBS_PUSH) { //论坛推荐
            url = "qa/addQuestion";
            detailParams.addProperty("questionTitle", getQa_title());
            detailParams.addProperty("questionDesc", p);
            detailParams.addProperty("courseFlag", courseFlag);
            // Both branches send the label; only the non-"1" mode also sends the chosen
            // classifyId.
            if (IsCorP.equals("1")) {
                detailParams.addProperty("label", label);
            } else {
                detailParams.addProperty("label", label);
                detailParams.addProperty("classifyId", classifyId);
            }
        }

        currentRequestUrl = url;
        mNetManager.postApiDataNoCache(url, detailParams)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        BaseYunduoApi apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<BaseYunduoApi>() {
                        });
                        // Flag 0 clears the draft, returns the type as result code and announces
                        // it on EventBus before the delayed close. An unparsable body, giving a
                        // null result, leaves the submit button disabled.
                        if (apiResult != null) {
                            if (apiResult.getFlag() == 0) {
                                delByType(type);
                                setResult(type);
                                EventBus.getDefault().post(new BaseEvent(type));
                                doDelayFinish();
                            } else {
                                // A server refusal reports result -1, keeps the draft and lets the
                                // user retry.
                                setResult(-1);
                                btn_push_qa.setClickable(true);
                                noticeError(apiResult.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Dismisses the success dialog if the screen is destroyed before the delayed finish runs.
        super.onDestroy();
        if (doneDialog != null) {
            if (doneDialog.isShowing()) {
                doneDialog.dismiss();
            }
            doneDialog = null;
        }
    }

    private void doDelayFinish() {
        // Replies say "回复成功", other types "提交成功". The Handler is created on the UI thread, so
        // finish runs on the main looper after 1000 ms.
        if (type == TYPE_REPLY) {
            doneDialog = new DoneDialog(mCtx, "回复成功");
        } else {
            doneDialog = new DoneDialog(mCtx, "提交成功");
        }
        doneDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }

        }, 1000);
    }


    @OnClick({R.id.iv_input_image, R.id.iv_input_tag})
    public void onViewClicked(View view) {
        // Both buttons are bound by ButterKnife; the image button opens the album and the tag
        // button opens the tag screen for a result.
        switch (view.getId()) {
            case R.id.iv_input_image: //图片
                intoPhoto();
                break;
            case R.id.iv_input_tag:  //标签
                // Passes the current label so the tag screen can preselect it, and IsCorP so it
                // knows which tag source to use.
                Intent intent = new Intent(this, QaTagActivity.class);
                intent.putExtra("label", label);
                intent.putExtra("IsCorP", IsCorP);
                startActivityForResult(intent, REQUEST_TAGS);
                break;
        }
    }


    /**
     * 添加图片
     */
    private void intoPhoto() {
        // Multiple choice with camera, three columns, and a selection count of whatever remains of
        // SHOW_PIC_COUNT. The chosen files go to compressImage rather than straight into the list.
        Album.image(this).multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(SHOW_PIC_COUNT - allFiles.size())
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        compressImage(result);
                    }

                }).onCancel(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
            }
        }).start();
    }


    @Override
    public Dialog getIProgressDialog() {
        // Identity comparison works here because currentRequestUrl is only ever assigned string
        // literals, and Java interns equal literals into one instance. Upload and addQuestion get
        // the "问题发布中" dialog; addAnswer and categories use the base dialog.
        if (currentRequestUrl == "qa/uploadQuestionImgs") {
            return new QaProgressDialog(this, "问题发布中");
        } else if (currentRequestUrl == "qa/addQuestion") {
            return new QaProgressDialog(this, "问题发布中");
        } else {
            return super.getIProgressDialog();
        }
    }

    /**
     * A flag of 0 with status "1" loads the tag list. Any other status clears the label and hides
     * the tag button, so checkCourseTags stops requiring tags. A missing status or nonzero flag
     * changes nothing, and a malformed body is only logged.
     */
    public void getLabelStatus(final View view) {
        JsonObject detailParamsTag = BasicBean.newInstance(mCtx);
        detailParamsTag.addProperty("token", Setting.getInstance(mCtx).getToken());
        mNetManager.postApiDataNoCache("qa/getLabelStatus", detailParamsTag)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse.body());
                            int flag = jsonObject.getInt("flag");
                            if (flag == 0) {
                                if (jsonObject.has("status")) {
                                    if (jsonObject.getString("status").equals("1")) {
                                        getTags(view, "");
                                    } else {
                                        label = "";
                                        view.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * "1" reads tags from the school's category list; anything else, including the "" passed by
     * getLabelStatus, uses the separate tag endpoint. Each response is parsed into its own bean
     * and handed to the matching setNewLabel overload.
     */
    private void getTags(final View view, String isCorP) {
        JsonObject detailParamsTag = BasicBean.newInstance(mCtx);
        detailParamsTag.addProperty("token", Setting.getInstance(mCtx).getToken());
        String url = "";
        if (isCorP.equals("1")) {
            detailParamsTag.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
            url = "qa/queryQACategory";
        } else {
            url = "qa/searchBiaoqian";
        }
        mNetManager.getApiData(url, detailParamsTag, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        if (isCorP.equals("1")) {
                            QaClassifiesBean bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<QaClassifiesBean>() {
                            });
                            setNewLabel(bean, view);
                        } else {
                            QaTagBean qaTagBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<QaTagBean>() {
                            });
                            setNewLabel(qaTagBean, view);
                        }

                    }
                });
    }

    /**
     * Keeps only restored tag ids that still exist on the server, in server order. Example: label
     * "4,9,12" and server ids [9, 4, 7] give "9,4"; no match gives "". An empty list hides the
     * button, and a nonzero flag changes nothing.
     */
    private void setNewLabel(QaClassifiesBean bean, View view) {
        if (bean.getFlag() == 0) {
            if (bean != null) {
                List<QaClassifiesBean.DataBean.QcListBean> data = bean.getData().getQcList();
                if (data.size() > 0) {
                    view.setVisibility(View.VISIBLE);
                    StringBuilder changeLabel = new StringBuilder();
                    if (!TextUtils.isEmpty(label)) {
                        String[] split = label.split(",");
                        //数据库标签ID 存在于 新标签ID里,更新新标签ID
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < split.length; j++) {
                                if (String.valueOf(data.get(i).getId()).equals(split[j])) {
                                    changeLabel.append(data.get(i).getId()).append(",");
                                }
                            }
                        }
                        //去除逗号
                        label = changeLabel.length() > 0 ? changeLabel.deleteCharAt(changeLabel.length() - 1).toString() : "";
                    }
                } else {//获取的标签列表内容为空
                    view.setVisibility(View.GONE);

                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same filtering as the category overload. Here a nonzero flag hides the tag button, and a
     * null data list changes nothing.
     */
    private void setNewLabel(QaTagBean qaTagBean, View view) {
        if (qaTagBean.getFlag() == 0) {
            if (qaTagBean.getData() != null) {
                List<QaTagBean.DataBean> data = qaTagBean.getData();
                if (data.size() > 0) {
                    view.setVisibility(View.VISIBLE);
                    StringBuilder changeLabel = new StringBuilder();
                    if (!TextUtils.isEmpty(label)) {
                        String[] split = label.split(",");
                        //数据库标签ID 存在于 新标签ID里,更新新标签ID
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < split.length; j++) {
                                if (String.valueOf(data.get(i).getId()).equals(split[j])) {
                                    changeLabel.append(data.get(i).getId()).append(",");
                                }
                            }
                        }
                        //去除逗号
                        label = changeLabel.length() > 0 ? changeLabel.deleteCharAt(changeLabel.length() - 1).toString() : "";
                    }
                } else {//获取的标签列表内容为空
                    view.setVisibility(View.GONE);

                }
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows attached pictures with a remove checkbox on each. It works on the list it is given,
     * which is allFiles, so changes made here are seen by upload, save and canSaveByType.
     */
    private class GVAdapter extends BaseAdapter {
        List<File> list;

        public GVAdapter(List<File> list) {
            this.list = list;
        }

        /**
         * Replaces the list reference and redraws; callers in this class always pass allFiles,
         * keeping the shared instance.
         */
        public void setData(List<File> data) {
            list = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        public List<File> getList() {
            return list;
        }

        @Override
        public Object getItem(int position) {
            // Items are identified only by position; the File is read straight from list in
            // getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates once per recycled row and caches the two views in a ViewHolder tag, so
            // scrolling does not repeat findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplication()).inflate(R.layout.activity_add_photo_gv_items, parent, false);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.main_gridView_item_photo);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.main_gridView_item_cb);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String url = list.get(position).getPath();
            holder.checkBox.setVisibility(View.VISIBLE);
            // Loads the local path with the icon as placeholder and error image, cropped to fill
            // the cell.
            GlideApp.with(mCtx)
                    .load(url)
                    .error(R.mipmap.icon)
                    .placeholder(R.mipmap.icon)
                    .centerCrop()
                    .into(holder.imageView);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox acts as a delete button. Removing from the shared list changes
                    // allFiles, so leaving afterwards counts as changed pictures, and the redraw
                    // rebinds every row with its new position.
                    list.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Holds the row's image and remove checkbox so getView can reuse them from the view tag.
         */
        private class ViewHolder {
            ImageView imageView;
            CheckBox checkBox;
        }
    }


}
