/*
 * Keeps the current user's question-bank data in step with the server in both directions. Each
 * intent names a job. The wrong-answer and favourite jobs each pull server rows newer than the
 * local max id and then upload rows not yet synced. The exercise-record job pages down newer
 * server records until the local max id stops moving, then can upload local records one by one.
 * All server rows are stored with their server id moved to remoteId and a null local id, inside
 * DaoSession transactions. The static YunApplation.isTikuSyning flag marks a running record chain,
 * and every end of that chain clears it.
 */
package com.dravadex.zhangtengkeji.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchTopicNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserCollect;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserWrong;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.SyncResBean;
import com.dravadex.zhangtengkeji.net.response.bean.TikuUserExeriseBean;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseTypeEnum;

import java.util.List;

import javax.inject.Inject;

public class SubjectService extends IntentService {
    /**
     * Intent extra key that selects the job. When it is absent, the job defaults to
     * SYNC_WRONG_COLLECT.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String SYNC_WRONG_COLLECT = "sync_Wrong_collect";
    public static final String SYNC_USERRECORD = "sync_UserRecord";

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * Pause in milliseconds before each request in the two record chains, which call themselves
     * again after every response.
     */
    private int SYN_TIME_SPACE = 100;
    /**
     * Job read from the last intent. It is compared ignoring case, so "SYNC_USERRECORD" also
     * matches.
     */
    String type = SYNC_WRONG_COLLECT;
    /**
     * Local exercise max id sent with the previous record page request. -1 means no page has been
     * requested yet for this intent.
     */
    int preMaxNetUserRecord = -1;

    public SubjectService() {
        super("SubjectService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
        type = BundleUtil.getStringFormBundle(intent.getExtras(), KEY_TYPE, SYNC_WRONG_COLLECT);
        // For a user the settings mark as invalid, nothing is synced and the intent ends.
        if (!Setting.getInstance(this).isUnValidUser()) {
            // Clearing the cursor makes the first record page request of this intent always go
            // out, even if the local max id equals the one from an earlier intent.
            preMaxNetUserRecord = -1;
            if (SYNC_WRONG_COLLECT.equalsIgnoreCase(type)) {
                // The wrong-answer and favourite chains are not gated by isTikuSyning and start on
                // every such intent.
                synNetUserWrong();
                synNetUserCollect();
                // Only one record chain runs at a time across intents. The flag is set here and
                // cleared by whichever path ends the chain.
                if (!YunApplation.isTikuSyning) {
                    synNetUserRecord(false);
                    YunApplation.isTikuSyning = true;
                }
            } else if (SYNC_USERRECORD.equalsIgnoreCase(type)) {
                if (!YunApplation.isTikuSyning) {
                    synNetUserRecord(true);
                    YunApplation.isTikuSyning = true;
                }
            }


        }

    }

    /**
     * Pulls exercise records page by page. It recurses after each stored page, so the loop ends
     * once a request leaves the local max id unchanged. Example: maxid 40 with cursor -1 sets the
     * cursor to 40 and fetches. If the stored rows raise maxid to 45, 45 != 40, so it fetches
     * again. If the next page adds nothing, maxid is 45 again and the chain stops. With isSynLocal
     * set, it goes on to uploading local records.
     */
    private void synNetUserRecord(boolean isSynLocal) {
        final int maxid = SqlUtil.getUserExerciseMaxid(mDaoSession, (int) Setting.getInstance(this).getUserId());
        if ((preMaxNetUserRecord == -1) || (preMaxNetUserRecord != maxid)) {
            preMaxNetUserRecord = maxid;
        } else {
            // Pulling is finished. Either hand over to the upload chain, which keeps the flag set,
            // or clear the flag here.
            if (isSynLocal) {
                synLocalUserRecord();
            } else {
                YunApplation.isTikuSyning = false;
            }
            return;
        }
        try {
            // An interrupt during the pause is ignored and the request still goes out.
            Thread.sleep(SYN_TIME_SPACE);
        } catch (Exception e) {

        }
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        // Asks for up to 5 records after the local max id, which acts as the paging cursor.
        params.addProperty("pageSize", 5);
        params.addProperty("thumb", 1);
        params.addProperty("maxId", maxid);
        mNetManager.getApiData("tiku/queryLastExercise", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
                YunApplation.isTikuSyning = false;
            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<JsonArray> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonArray>>() {
                });
                // Flag 0 is the only success case. Any other flag, or onHandleError, ends the
                // chain by clearing isTikuSyning.
                if (result.getFlag() == 0) {
                    JsonArray res = result.getData();

                    // An empty or missing array still falls through to the recursive call below,
                    // which then finds maxid unchanged and stops.
                    if (CheckUtil.isNotEmpty(res) && res.size() > 0) {
                        for (int i = 0; i < res.size(); i++) {
                            JsonObject js = res.get(i).getAsJsonObject();
                            TikuUserBatchNet tikuUserBatch = null;
                            List<TikuUserExerciseAnswerNet> teList = null;
                            JsonObject tbJsonObject = js.getAsJsonObject("tikuUserExercise");
                            final TikuUserExerciseNet tikuUserExercise = JsonUtil.json2Bean(tbJsonObject.toString(), TikuUserExerciseNet.class);
                            if (CheckUtil.isNotEmpty(tikuUserExercise)) {
                                // The server id becomes remoteId and the local id is nulled, so
                                // the DAO assigns its own key. isNet 1 and syncFlag 0 mark the row
                                // as coming from the server and already in step.
                                tikuUserExercise.setRemoteId(tikuUserExercise.getId().intValue());
                                tikuUserExercise.setId(null);
                                tikuUserExercise.setIsNet(1);
                                tikuUserExercise.setSyncFlag(0);
                                // A finished exercise with no use time gets 0.
                                if (ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName().equalsIgnoreCase(tikuUserExercise.getStatus()) && CheckUtil.isEmpty(tikuUserExercise.getUseTime())) {
                                    tikuUserExercise.setUseTime(0);
                                }
                            }
                            // Only these two exercise types carry a batch object. For other types,
                            // tikuUserBatch stays null when it is passed to syncUserBatch.
                            boolean isc = ExerciseTypeEnum.EXERCISE_TYPE_15.getName().equalsIgnoreCase(tikuUserExercise.getExerciseType()) || ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName().equalsIgnoreCase(tikuUserExercise.getExerciseType());
                            if (CheckUtil.isNotEmpty(tikuUserExercise) && isc) {
                                try {
                                    tikuUserBatch = JsonUtil.json2Bean(js.getAsJsonObject("tikuUserBatch").toString(), TikuUserBatchNet.class);
                                    if (CheckUtil.isNotEmpty(tikuUserBatch)) {
                                        tikuUserBatch.setRemoteId(tikuUserBatch.getId().intValue());
                                        tikuUserBatch.setId(null);
                                        tikuUserBatch.setIsNet(1);
                                        tikuUserBatch.setSyncFlag(0);
                                    }
                                } catch (Exception e) {
                                    // If the batch is missing or fails to parse, the whole item is
                                    // skipped and none of its exercise, topics or answers is
                                    // stored.
                                    continue;
                                }
                            }
                            // Each topic row gets the same id conversion as the exercise before it
                            // is stored.
                            JsonArray tbJsonObject1 = js.getAsJsonArray("tikuUserBatchTopicList");
                            List<TikuUserBatchTopicNet> tbnetList = JsonUtil.json2List(tbJsonObject1.toString(), new TypeToken<List<TikuUserBatchTopicNet>>() {
                            });
                            if (CheckUtil.isNotEmpty(tbnetList)) {
                                for (int j = 0; j < tbnetList.size(); j++) {
                                    TikuUserBatchTopicNet tnet = tbnetList.get(j);
                                    tnet.setRemoteId(tnet.getId().intValue());
                                    tnet.setId(null);
                                    tnet.setIsNet(1);
                                    tnet.setSyncFlag(0);
                                    tbnetList.set(j, tnet);
                                }
                            }
                            JsonArray asJsonArray = js.getAsJsonArray("tikuUserExerciseAnswerList");
                            // The answer list may be absent. teList then stays null for
                            // syncUserExerciseAnswer.
                            if (CheckUtil.isNotEmpty(asJsonArray)) {
                                teList = JsonUtil.json2List(asJsonArray.toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>() {
                                });
                                if (CheckUtil.isNotEmpty(teList)) {
                                    for (int j = 0; j < teList.size(); j++) {
                                        TikuUserExerciseAnswerNet tnet = teList.get(j);
                                        tnet.setRemoteId(tnet.getId().intValue());
                                        tnet.setId(null);
                                        tnet.setIsNet(1);
                                        tnet.setSyncFlag(0);
                                        teList.set(j, tnet);
                                    }
                                }
                            }
                            final TikuUserBatchNet tikuUserBatch2 = tikuUserBatch;
                            final List<TikuUserExerciseAnswerNet> teList2 = teList;
                            final List<TikuUserBatchTopicNet> tbnetList2 = tbnetList;
                            final TikuUserExerciseNet tikuUserExercise2=tikuUserExercise;
                            // One transaction per record, so the batch, exercise, answers and
                            // topics of a record are written together.
                            mDaoSession.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    SqlUtil.syncUserBatch(mDaoSession, tikuUserBatch2);
                                    SqlUtil.syncUserExercise(mDaoSession, tikuUserExercise2);
                                    SqlUtil.syncUserExerciseAnswer(mDaoSession, teList2);
                                    SqlUtil.addUserBatchTopic(mDaoSession, tbnetList2);
                                }
                            });

                        }


                    }
                    // Asks for the next page. This keeps isSynLocal, so the chain's final step
                    // does not change.
                    synNetUserRecord(isSynLocal);
                } else {
                    YunApplation.isTikuSyning = false;
                }
            }
        });
    }


    /**
     * Uploads un-synced local exercise records one at a time through submitPaper. Each server
     * reply replaces the local rows it was built from, and then the method calls itself for the
     * next record. The chain ends, and clears isTikuSyning, when no un-synced record is found, on
     * a non-zero flag, on empty reply data, or on a request error.
     */
    private void synLocalUserRecord() {

        // The bean bundles one exercise with its batch, topic list and answer list, and the old
        // rows are read from it again after the reply.
        final TikuUserExeriseBean tb = SqlUtil.getUnTikuUserExeriseBean(mDaoSession, (int) Setting.getInstance(this).getUserId());

        if (CheckUtil.isEmpty(tb)) {
            YunApplation.isTikuSyning  = false;
            return;
        }
        try {
            Thread.sleep(SYN_TIME_SPACE);
        } catch (Exception e) {

        }
        JsonUtil.getGson();

        JsonParser parser = new JsonParser();
        // The bean is serialised to JSON and re-parsed into a tree so that it can be nested as the
        // "data" member of the request.
        JsonObject js = parser.parse(JsonUtil.bean2Json(tb)).getAsJsonObject();
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        params.add("data", js);
        mNetManager.getApiData("tiku/submitPaper", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
                YunApplation.isTikuSyning = false;
            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {

                YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<YunduoApiResult<JsonObject>>() {
                        });
                if (result.getFlag() == 0) {
                    JsonObject js = result.getData();
                    // An empty data object ends the chain here and releases the shared flag.
                    if (CheckUtil.isEmpty(js)) {
                        YunApplation.isTikuSyning = false;
                        return;
                    }
                    TikuUserBatchNet tikuUserBatch = null;
                    try {
                        // The reply's batch is optional. A missing or unparsable batch leaves
                        // tikuUserBatchCopy null and does not stop the rest of the reply from
                        // being stored.
                        JsonObject batchJsonObject = js.getAsJsonObject("tikuUserBatch");
                        tikuUserBatch = JsonUtil.json2Bean(batchJsonObject.toString(), TikuUserBatchNet.class);
                        if (CheckUtil.isNotEmpty(tikuUserBatch)) {
                            tikuUserBatch.setRemoteId(tikuUserBatch.getId().intValue());
                            tikuUserBatch.setId(null);
                            tikuUserBatch.setIsNet(1);
                            tikuUserBatch.setSyncFlag(0);
                        }
                    } catch (Exception e) {
                    }
                    final TikuUserBatchNet tikuUserBatchCopy=tikuUserBatch;
                    JsonObject ueJsonObject = js.getAsJsonObject("tikuUserExercise");
                    // The exercise, topic list and answer list are read without a guard, unlike
                    // the batch above.
                    TikuUserExerciseNet tikuUserExercise = JsonUtil.json2Bean(ueJsonObject.toString(), TikuUserExerciseNet.class);
                    if (CheckUtil.isNotEmpty(tikuUserExercise)) {
                        tikuUserExercise.setRemoteId(tikuUserExercise.getId().intValue());
                        tikuUserExercise.setId(null);
                        tikuUserExercise.setIsNet(1);
                        tikuUserExercise.setSyncFlag(0);
                    }
                    final TikuUserExerciseNet tikuUserExerciseCopy=tikuUserExercise;
                    JsonArray tbJsonObject = js.getAsJsonArray("tikuUserBatchTopicList");
                    final List<TikuUserBatchTopicNet> tbnetList = JsonUtil.json2List(tbJsonObject.toString(), new TypeToken<List<TikuUserBatchTopicNet>>() {
                    });
                    if (CheckUtil.isNotEmpty(tbnetList)) {
                        for (int i = 0; i < tbnetList.size(); i++) {
                            TikuUserBatchTopicNet tnet = tbnetList.get(i);
                            tnet.setRemoteId(tnet.getId().intValue());
                            tnet.setId(null);
                            tnet.setIsNet(1);
                            tnet.setSyncFlag(0);
                            tbnetList.set(i, tnet);
                        }
                    }
                    JsonArray teJsonArray = js.getAsJsonArray("tikuUserExerciseAnswerList");

                    final List<TikuUserExerciseAnswerNet> teList = JsonUtil.json2List(teJsonArray.toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>() {
                    });
                    if (CheckUtil.isNotEmpty(teList)) {
                        for (int i = 0; i < teList.size(); i++) {
                            TikuUserExerciseAnswerNet tnet = teList.get(i);
                            tnet.setRemoteId(tnet.getId().intValue());
                            tnet.setId(null);
                            tnet.setIsNet(1);
                            tnet.setSyncFlag(0);
                            teList.set(i, tnet);
                        }
                    }

                    // Each WithDelOld call gets the server version and the local version taken
                    // from tb, and they run in one transaction. Then the rows of this record are
                    // swapped together.
                    mDaoSession.runInTx(new Runnable() {
                        @Override
                        public void run() {
                            SqlUtil.syncUserBatchWithDelOld(mDaoSession, tikuUserBatchCopy,tb.getTikuUserBatch());
                            SqlUtil.syncUserExerciseWithDelOld(mDaoSession, tikuUserExerciseCopy,tb.getTikuUserExercise());
                            SqlUtil.syncUserBatchTopicWithDelOld(mDaoSession, tbnetList,tb.getTikuUserBatchTopicList());
                            SqlUtil.syncUserExerciseAnswerWithDelOld(mDaoSession, teList,tb.getTikuUserExerciseAnswerList());
                        }
                    });

                    // Next un-synced record. The loop stops once getUnTikuUserExeriseBean comes
                    // back empty.
                    synLocalUserRecord();
                } else {
                    YunApplation.isTikuSyning = false;
                }
            }
        });
    }


    /**
     * Pulls favourite entries newer than the local max id, stores them, and then starts the upload
     * of local favourites. Only the success callback is overridden here, so failures get
     * BaseSubscriber's own handling and no local state changes.
     */
    private void synNetUserCollect() {
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        params.addProperty("maxId", SqlUtil.getTopicCollectMaxid(mDaoSession, (int) Setting.getInstance(this).getUserId()));
        mNetManager.getApiData("tiku/queryUserCollect", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<JsonArray> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonArray>>() {
                });
                if (result.getFlag() == 0) {
                    JsonArray res = result.getData();
                    if (CheckUtil.isNotEmpty(res)) {
                        final List<TikuUserCollect> netWrongList = JsonUtil.json2List(res.toString(), new TypeToken<List<TikuUserCollect>>() {
                        });
                        if (CheckUtil.isNotEmpty(netWrongList)) {
                            // Same id conversion as the record rows, except that isNet is not set
                            // on these entries.
                            for (TikuUserCollect tw : netWrongList) {
                                tw.setRemoteId(tw.getId().intValue());
                                tw.setId(null);
                                tw.setSyncFlag(0);
                            }
                            mDaoSession.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    // The whole downloaded list is handed over in one call inside
                                    // a single transaction, together with the user id.
                                    SqlUtil.syncTopicCollect(SubjectService.this, mDaoSession, (int) Setting.getInstance(SubjectService.this).getUserId(), netWrongList);

                                }
                            });
                        }

                        // The upload step is started only from here, so local favourites are sent
                        // only when the pull returned flag 0 and a non-empty array.
                        synLocalUserCollect();
                    }
                }
            }
        });
    }

    //同步本地的数据到服务端
    private void synLocalUserCollect() {
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        // Nothing un-synced means no request is made.
        List<TikuUserCollect> list = SqlUtil.getUnSyncTikuUserCollect(mDaoSession, (int) Setting.getInstance(this).getUserId());
        if (CheckUtil.isEmpty(list)) {
            return;
        }
        JsonParser parser = new JsonParser();
        JsonArray jarray = parser.parse(JsonUtil.list2Json(list)).getAsJsonArray();
        params.add("data", jarray);
        mNetManager.getApiData("tiku/syncUserCollect", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiListResult<SyncResBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<SyncResBean>>() {
                });
                if (result.getFlag() == 0) {
                    // The per-entry results the server returns are applied to the local rows. A
                    // non-zero flag leaves local rows as they are.
                    SqlUtil.syncTopicCollectNet(mDaoSession, result.getData());
                }
            }
        });
    }

    /**
     * Works like the favourite pull, for wrong-answer entries. It pulls entries newer than the
     * local max id, stores them in one transaction, and then uploads local un-synced entries, but
     * only after a successful, non-empty pull.
     */
    private void synNetUserWrong() {
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        params.addProperty("maxId", SqlUtil.getTopicWrongMaxid(mDaoSession, (int) Setting.getInstance(this).getUserId()));

        mNetManager.getApiData("tiku/queryUserWrong", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<JsonArray> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonArray>>() {
                });
                if (result.getFlag() == 0) {
                    JsonArray res = result.getData();
                    if (CheckUtil.isNotEmpty(res)) {
                        final List<TikuUserWrong> netWrongList = JsonUtil.json2List(res.toString(), new TypeToken<List<TikuUserWrong>>() {
                        });
                        if (CheckUtil.isNotEmpty(netWrongList)) {
                            for (TikuUserWrong tw : netWrongList) {
                                tw.setRemoteId(tw.getId().intValue());
                                tw.setId(null);
                                tw.setSyncFlag(0);
                            }
                            mDaoSession.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    // Unlike the favourite sync, this call gets no context or user
                                    // id, only the converted list.
                                    SqlUtil.syncTikuUserWrong(mDaoSession, netWrongList);

                                }
                            });
                        }

                        synLocalUserWrong();
                    }
                }
            }
        });
    }

    private void synLocalUserWrong() {
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        // An empty list ends the wrong-answer chain without a request.
        List<TikuUserWrong> list = SqlUtil.getUnSyncTikuUserWrong(mDaoSession, (int) Setting.getInstance(this).getUserId());
        if (CheckUtil.isEmpty(list)) {
            return;
        }
        JsonUtil.getGson();
        JsonParser parser = new JsonParser();
        JsonArray jarray = parser.parse(JsonUtil.list2Json(list)).getAsJsonArray();
        params.add("data", jarray);
        mNetManager.getApiData("tiku/syncUserWrong", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiListResult<SyncResBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<SyncResBean>>() {
                });
                if (result.getFlag() == 0) {
                    // The returned SyncResBean list is applied to the local wrong-answer rows.
                    // This runs outside an explicit transaction, and nothing follows it.
                    SqlUtil.syncTopicWrongNet(mDaoSession, result.getData());
                }
            }
        });
    }
}
