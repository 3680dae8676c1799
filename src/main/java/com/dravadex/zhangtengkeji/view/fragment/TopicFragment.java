/*
 * Shows one quiz topic in a JS-bridge WebView that loads a bundled HTML page. initView loads the
 * page and calls initTopicInfo, which reads the topic, its options, an optional parent topic and
 * the user's stored answer through the DAO sessions of the hosting TopicActivity. It sends all of
 * this to the page as one TEMPLATE JSON message through sendMsgToWeb. Later the activity calls
 * getAnswer, which asks the page for the chosen answer. The page's reply comes back in the
 * sendMsgToWeb callback and goes to handleUserAnser, which stores it according to mMode.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.TikuTopic;
import com.dravadex.zhangtengkeji.database.bean.TikuTopicOption;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserWrong;
import com.dravadex.zhangtengkeji.database.dao.TikuTopicOptionDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserWrongDao;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;
import com.dravadex.zhangtengkeji.view.bean.WebCallBackBean;
import com.dravadex.zhangtengkeji.view.typeEnum.TopicType;

import java.util.List;

public class TopicFragment extends BaseFragment {

    /**
     * Set by newInstance and set again in onAttach, so it is present even when the fragment is
     * rebuilt only from its arguments.
     */
    private TopicActivity mTopicActivity;
    int mMode;
    /**
     * Only the value 4 is checked, and it adds hasAnswerBtn to the template message.
     */
    int mChapterMode;
    /**
     * Passed through to SqlUtil when the stored answer is read and when a new answer is saved.
     */
    int isNet;
    // mMode: 0 答题模式 || 1 解析模式 || 2 错题模式 || 3 收藏模式

    int topic_id;
    /**
     * Used together with topic_id and the user id to find and save this topic's answer record.
     */
    int exerciseid;

    /**
     * Stays null until initTopicInfo finds the topic. ptc is filled only when a parent topic
     * exists.
     */
    TikuTopic tc;
    TikuTopic ptc;
    List<TikuTopicOption> optionList;
    @BindView(R.id.webview)
    BridgeWebView webview;

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopicType() {
        // Returns an empty string until a topic has been loaded, or when the topic was not found.
        return CheckUtil.isNotEmpty(tc) ? tc.getTopic_type() : "";
    }

    /**
     * Sets the fields directly and also copies them into the arguments bundle. onAttach reads them
     * back from the bundle, so the values survive when the system recreates the fragment without
     * this factory.
     */
    public static TopicFragment newInstance(TopicActivity at, int topic_id, int mMode, int mChapterMode, int isnet, int execiseid) {
        TopicFragment pf = new TopicFragment();
        pf.mTopicActivity = at;
        pf.topic_id = topic_id;
        pf.mMode = mMode;
        pf.mChapterMode = mChapterMode;
        pf.isNet = isnet;
        pf.exerciseid = execiseid;
        Bundle args = new Bundle();
        args.putInt("topic_id", topic_id);
        args.putInt("mMode", mMode);
        args.putInt("mChapterMode", mChapterMode);
        args.putInt("isNet", isnet);
        args.putInt("exerciseid", execiseid);
        pf.setArguments(args);
        return pf;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the hosting activity is not a TopicActivity.
        mTopicActivity = (TopicActivity) activity;
        Bundle args = getArguments();
        // The arguments are null when the fragment was created without newInstance; the fields
        // then keep the values they already have.
        if (args != null) {
            topic_id = args.getInt("topic_id");
            mMode = args.getInt("mMode");
            mChapterMode = args.getInt("mChapterMode");
            isNet = args.getInt("isNet");
            exerciseid = args.getInt("exerciseid");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_topic);
        ButterKnife.bind(this, mContentView);

         /* 获取Webview设置 */
        WebSettings webSettings = webview.getSettings();
        // Caching is turned off for both the app cache and the cache mode, so the bundled page is
        // read fresh on each load.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //可与js互相调用的handler
        webview.setDefaultHandler(new DefaultHandler());
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl("file:///android_asset/h5/html/tiku/tiku_question.html");
        webview.setVerticalScrollBarEnabled(true);
        //手机端接收消息处理
        webview.registerHandler("androidReceiveMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JsonObject js = new JsonObject();
                js.addProperty("flag", 0);
                js.addProperty("msg", "成功");
                function.onCallBack(js.getAsJsonObject().toString());
            }
        });

        initTopicInfo();
    }

    private void initTopicInfo() {
        // If the topic is missing, the method returns early: the page gets no template and tc
        // stays null.
        TikuTopic tctemp = SqlUtil.getTikuTopic(mTopicActivity.getYunduoSubjectDaoSession(), topic_id);
        if (CheckUtil.isEmpty(tctemp))//题目不存在则不处理
            return;
        tc = tctemp;
        //查询题目选项信息
        optionList = mTopicActivity.getYunduoSubjectDaoSession().getTikuTopicOptionDao().queryBuilder().where(TikuTopicOptionDao.Properties.Topic_id.eq(tc.getRemote_id())).list();


        TopicType topicType = TopicType.getTypeByName(tc.getTopic_type());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "TEMPLATE");
        jsonObject.addProperty("textsize", mTopicActivity.getWebTextSize());
        jsonObject.addProperty("callback", "");
        // The type's name goes into value, and its value() goes into topics.questions.
        jsonObject.addProperty("value", topicType.name());
        // In any other chapter mode the hasAnswerBtn key is left out entirely.
        if (mChapterMode == 4)
            jsonObject.addProperty("hasAnswerBtn", true);

        /*jsonData 格式:
        * {
	       "showType": "dotopic",
	       "topics": {
				"topicId": 100,
				"topicName": "这是一个测试数据1111",
				"questions": 1,
				"mateCon":"题干",
				"mateTitle":"标题"
			},
			"option": [{
				"optionCon": "a等于1",
				"optionNo": 0
			},
			{
				"optionCon": "b等于2",
				"optionNo": 1
			}],
			"analyse": [{
				"analyseWord": "测试数据2"
			}],
            "answer":{
                "userAnswer":{
				   "answer": "A"
               },
               "topicAnswer":{
                   "answer": "C"
               }
            }
		}
        * */
        JsonObject jData = new JsonObject();
        //topics
        JsonObject topicsItem = new JsonObject();
        topicsItem.addProperty("topicId", tc.getRemote_id());
        topicsItem.addProperty("topicName", tc.getTopic_name());
        topicsItem.addProperty("questions", topicType.value());


        // A parent id above 0 marks a sub-question. The parent's text goes into mateCon, and
        // mateTitle is sent blank. If the parent row is missing, both keys are left out.
        if (tc.getParent_id() > 0) {//如果有父题，则添加父题信息
            tctemp = SqlUtil.getTikuTopic(mTopicActivity.getYunduoSubjectDaoSession(), tc.getParent_id());
            if (CheckUtil.isNotEmpty(tctemp)) {
                ptc = tctemp;
                TopicType.getTypeByName(ptc.getTopic_type());
                topicsItem.addProperty("mateTitle", "");
                topicsItem.addProperty("mateCon", ptc.getTopic_name());
            }
        }
        jData.add("topics", topicsItem);

        //option
        JsonArray option = new JsonArray();
        for (TikuTopicOption to : optionList) {
            JsonObject optionItem = new JsonObject();
            optionItem.addProperty("optionCon", to.getOption_name());
            optionItem.addProperty("optionNo", to.getOption_no());
            option.add(optionItem);
        }
        jData.add("option", option);

        //analyse
        JsonArray analyse = new JsonArray();
        JsonObject analyseItem = new JsonObject();
        String analyse_word = tc.getAnalyse_word();
        // A missing analysis is replaced by fixed placeholder text, so the page always receives
        // one analyse item.
        if (CheckUtil.isEmpty(analyse_word)) {
            analyse_word = "暂无解析";
        }
        // Removes every LF and CR character, so the text reaches the page as one line; for example
        // "a\r\nb" becomes "ab".
        analyse_word = analyse_word.replaceAll("\\n", "").replaceAll("\\r", "");//回车，换行问题
        analyseItem.addProperty("analyseWord", analyse_word);
        analyse.add(analyseItem);
        jData.add("analyse", analyse);

        //showType
        String showType = "dotopic";
        if (this.mMode == 0) {//答题模式：dotopic
            showType = "dotopic";
        } else if (this.mMode == 2) {//错题模式：error
            showType = "error";
        } else if (mMode == 3) {//收藏模式：collect
            showType = "collect";
        } else if (mMode == 1) {//解析模式：analysis
            showType = "analysis";
        }
        jData.addProperty("showType", showType);

        //answer
        JsonObject answer = new JsonObject();
        JsonObject useranswerItem = new JsonObject();
        String userAnswerContent = "未答题";
        // In wrong-answer mode, shows the user's newest wrong answer for this topic: the record
        // with the highest Id and DelFlag 0. correctFlag is always 0 here. With no record, the
        // placeholder text is sent.
        if (mMode == 2) {//错题答案筛选,错题tab下，
            //最新一条，
            List<TikuUserWrong> wrongList = mTopicActivity.getDaoSession().getTikuUserWrongDao().queryBuilder().
                    where(TikuUserWrongDao.Properties.TopicId.eq(tc.getRemote_id()),
                            TikuUserWrongDao.Properties.DelFlag.eq(0),
                            TikuUserWrongDao.Properties.UserId.eq((int) Setting.getInstance(mTopicActivity).getUserId())).orderDesc(TikuUserWrongDao.Properties.Id).limit(1).list();
            if (CheckUtil.isNotEmpty(wrongList)) {//只获取最新一条错误记录即可
                userAnswerContent = wrongList.get(0).getUserAnswer();
            }
            useranswerItem.addProperty("answer", userAnswerContent);
            useranswerItem.addProperty("correctFlag", 0);
        } else {
            TikuUserExerciseAnswerNet answerNet = null;
            // Favorites mode uses the collect lookup, which takes no isNet. Every other mode uses
            // the exercise lookup, which also filters by isNet.
            if (this.mMode == 3) {
                answerNet = SqlUtil.getUserExerciseAnswerByCollect(mTopicActivity.getDaoSession(), exerciseid, topic_id, (int) Setting.getInstance(mTopicActivity).getUserId());
            } else {
                answerNet = SqlUtil.getUserExerciseAnswer(mTopicActivity.getDaoSession(), exerciseid, topic_id, (int) Setting.getInstance(mTopicActivity).getUserId(), isNet);
            }
            if (CheckUtil.isNotEmpty(answerNet) && CheckUtil.isNotEmpty(answerNet.getUserAnswer())) {
                userAnswerContent = answerNet.getUserAnswer();
                // correctFlag is sent only outside answer mode 0, and only when a stored answer
                // exists.
                if (mMode != 0) {
                    useranswerItem.addProperty("correctFlag", answerNet.getCorrectFlag());
                }
            }
            useranswerItem.addProperty("answer", userAnswerContent);
        }

        answer.add("userAnswer", useranswerItem);

        JsonObject answerItem = new JsonObject();
        // The correct answer is sent in every mode; the page decides whether to show it.
        answerItem.addProperty("answer", tc.getAnswer());
        answer.add("topicAnswer", answerItem);

        jData.add("answer", answer);

        jsonObject.add("data", jData);
        String data = jsonObject.toString();
        Logger.t("---->js").d(data);
        this.sendMsgToWeb(data);
    }

    /* {"type":"EVENT",
    "callback":"TEXTSIZE",
    "value":20
    "data":{}
     }*/
    public void changeTextSize(int textsize) {
        // Built by string concatenation. textsize is an int, so no escaping is needed; for example
        // 20 gives "value":20.
        String data = "{\"type\":\"EVENT\",\"callback\":\"TEXTSIZE\",\"value\":" + textsize + ",\"data\":{}}";
        this.sendMsgToWeb(data);
    }

    private void sendMsgToWeb(String data) {
        // Does nothing while the webview is not bound, for example before initView has run.
        if (!CheckUtil.isEmpty(webview)) {
            webview.callHandler("androidSendMessage", data,
                new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        // Only replies of type GETANSWER, compared without regard to case, are
                        // acted on; every other reply is dropped.
                        WebCallBackBean bean = WebCallBackBean.getBeanFromJsonStr(data);
                        if (CheckUtil.isNotEmpty(bean)) {
                            if ("GETANSWER".equalsIgnoreCase(bean.getType()))
                                handleUserAnser(bean);
                        }
                    }
                });
        }
    }

    public void getAnswer() {
        // Only answer mode and wrong-answer mode send the request, so handleUserAnser is reached
        // only in modes 0 and 2.
        if (this.mMode == 0 || mMode == 2) {//答题或错题模式，取用户选的答案
            String data = "{\"type\":\"EVENT\",\"callback\":\"GETANSWER\"}";
            this.sendMsgToWeb(data);
        }
    }

    public void handleUserAnser(WebCallBackBean bean) {
        // Mode 0 saves a new answer. Mode 2 updates the wrong-answer record and hands the result
        // to the activity. Any other mode does nothing.
        if (this.mMode == 0) {
            SqlUtil.saveUserAnswer(mTopicActivity, tc, topic_id, exerciseid, bean, isNet);
        } else if (this.mMode == 2) {//错题模式修改
            boolean isCorrect = SqlUtil.changeTikuUserWrong(mTopicActivity, mTopicActivity.getDaoSession(), tc, topic_id, exerciseid, bean);
            //把是否答对交给Activity处理
            mTopicActivity.handleWongWithUserAnser(isCorrect);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // The text size is sent again each time the fragment becomes visible, so the page picks up
        // a size changed while it was hidden.
        changeTextSize(mTopicActivity.getWebTextSize());
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onUserVisible() {
        changeTextSize(mTopicActivity.getWebTextSize());

    }
}
