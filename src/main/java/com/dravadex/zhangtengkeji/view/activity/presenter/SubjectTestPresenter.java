/*
 * Keeps a subject's downloaded question database current. checkTikuVersion compares the server
 * timestamp for the subject with the locally stored TikuDBVersion row. On a mismatch or a missing
 * file, it downloads a zip into a folder keyed by tiku id and timestamp. The listener's onSuccess
 * then unzips it through UnZipTask, and unZip records the new path and timestamp. The matching,
 * failed-parse and unzip-complete paths each end with activity.progressOver().
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.database.bean.TikuDBVersion;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.TikuDBVersionDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.Zip;
import com.dravadex.zhangtengkeji.util.download.AsyncTask;
import com.dravadex.zhangtengkeji.util.download.DownloadListener;
import com.dravadex.zhangtengkeji.util.download.DownloadManager;
import com.dravadex.zhangtengkeji.util.download.DownloadTaskInfo;
import com.dravadex.zhangtengkeji.view.activity.SubjectTestActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class SubjectTestPresenter {
    private DaoSession mDaoSession;
    private NetManager mNetManager;
    private SubjectTestActivity activity;
    private DownloadManager mDownloadManager;

    @Inject
    public SubjectTestPresenter(SubjectTestActivity subjectTestActivity, DaoSession daoSession, NetManager netManager) {
        this.mDaoSession = daoSession;
        this.mNetManager = netManager;
        this.activity = subjectTestActivity;

    }

    /**
     * Only the first version row for the subject is used. No row means a local timestamp of 0 and
     * no file, which forces a download whenever the server timestamp is nonzero.
     */
    public void checkTikuVersion() {
        List<TikuDBVersion> tvList = mDaoSession.getTikuDBVersionDao()
                .queryBuilder()
                .where(TikuDBVersionDao.Properties.SubjectId.eq(activity.getSubjectId()))
                .list();
        final TikuDBVersion tv;
        if (CheckUtil.isNotEmpty(tvList)) {
            tv = tvList.get(0);
        } else {
            tv = null;
        }
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("userId", Setting.getInstance(activity).getUserId());
        params.addProperty("subjectId", activity.getSubjectId());
        // The request carries the basic device params plus the token, user id and subject id.
        mNetManager.getApiData("tiku/checkTikuVersion", params).subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<JsonObject> tikuVersionResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                });

                // Any exception here, such as a missing field or absent data, falls to the catch,
                // which ends the progress state without downloading.
                try {
                    JsonObject js = tikuVersionResponse.getData();
                    long timestamp = js.get("timestamp").getAsLong();
                    int topicNum = js.get("getTopicNum").getAsInt();

                    // A nonpositive count falls back to 15; for example, a server value of 0
                    // passes 15 on to the download task.
                    if (topicNum <= 0) {
                        topicNum = 15;
                    }
                    long loacalTimestamp = 0;
                    File file = null;
                    if (CheckUtil.isNotEmpty(tv)) {
                        loacalTimestamp = tv.getCreateTime();
                        file = new File(tv.getPath());
                    }
                    // Skips the download only when the timestamps match and the stored file, if
                    // one was recorded, still exists. A deleted database file with an unchanged
                    // timestamp is therefore downloaded again.
                    if (loacalTimestamp == timestamp && (!CheckUtil.isNotEmpty(file) || file.exists())) {
                        //时间戳相同
                        activity.progressOver();
                    } else {
                        downLoadData(tikuVersionResponse.getData().get("url").getAsString(), activity.getTikuId(), timestamp, topicNum);
                    }
                } catch (Exception e) {
                    activity.progressOver();
                }
            }
        });
    }


    /**
     * Each version gets its own folder; for example, tiku 3 with timestamp 1700 downloads under
     * .../subject/3/1700/. The manager is kept in a field and given the shared listener before the
     * task starts.
     */
    public void downLoadData(String url, int tikuId, long timestamp, int topicNum) {
        mDownloadManager = DownloadManager.getInstance(activity, DeviceInfoManager.getInstance(activity).getFilePath() + "/subject" + "/" + tikuId + "/" + timestamp + "/");
        DownloadTaskInfo downloadTaskInfo = new DownloadTaskInfo(activity, url);
        downloadTaskInfo.setTikuId(tikuId);
        downloadTaskInfo.setTopicNum(topicNum);
        downloadTaskInfo.setTimestamp(timestamp);
        mDownloadManager.setListener(downloadListener);
        mDownloadManager.start(downloadTaskInfo);
    }

    /**
     * Holds the most recent unzip task started by onSuccess.
     */
    private UnZipTask mTask;
    /**
     * 下载的事件回调
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onAdd(DownloadTaskInfo task) {

        }

        @Override
        public void onAdded(DownloadTaskInfo task) {

        }

        @Override
        public void onAddWait(DownloadTaskInfo task) {

        }

        @Override
        public void onPause(DownloadTaskInfo task) {

        }

        @Override
        public void onStart(DownloadTaskInfo task) {

        }

        @Override
        public void onFirstStart(DownloadTaskInfo task) {

        }

        @Override
        public void onProgressUpdate(Integer value, DownloadTaskInfo task) {

        }

        // The only callback with behavior: a completed download is handed to a new UnZipTask.
        @Override
        public void onSuccess(DownloadTaskInfo task) {
            mTask = new UnZipTask();
            mTask.execute(task);
        }

        @Override
        public void onError(DownloadTaskInfo task, int code) {

        }
    };


    /**
     * Unpacks the downloaded zip and records its version, then onPostExecute ends the activity's
     * progress state; the returned 0 carries no information.
     */
    private class UnZipTask extends AsyncTask<DownloadTaskInfo, Integer, Integer> {

        @Override
        protected Integer doInBackground(DownloadTaskInfo... info) {
            String dbZipPath = info[0].getPath();
            int tkid = info[0].getTikuId();
            int topicNum = info[0].getTopicNum();

            unZip(tkid, info[0].getTimestamp(), dbZipPath, topicNum);
            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            activity.progressOver();
        }
    }


    /**
     * Extracts the zip into its own folder and points the subject's version row at subjectN.db in
     * that folder; for example, subject 12 gives .../subject12.db. The archive must contain a file
     * of that name for the recorded path to be valid.
     */
    private String unZip(int tkid, long timestamp, String path, int topicNum) {
        String s = "";
        try {
            File dbZipFile = new File(path);
            String dbPath = dbZipFile.getParentFile().getAbsolutePath() + "/subject" + activity.getSubjectId() + ".db";
            Zip.upZipFile(dbZipFile, dbZipFile.getParentFile().getAbsolutePath() + "/");
            List<TikuDBVersion> tvList = mDaoSession.getTikuDBVersionDao()
                    .queryBuilder()
                    .where(TikuDBVersionDao.Properties.SubjectId.eq(activity.getSubjectId()))
                    .list();

            // Updates the existing row so that one row per subject is kept; a new row is inserted
            // only when none exists.
            if (CheckUtil.isNotEmpty(tvList)) {
                TikuDBVersion tv = tvList.get(0);
                tv.setPath(dbPath);
                tv.setCreateTime(timestamp);

                mDaoSession.getTikuDBVersionDao().update(tv);
            } else {
                TikuDBVersion tv = new TikuDBVersion();
                tv.setPath(dbPath);
                tv.setSubjectId(activity.getSubjectId());
                tv.setCreateTime(timestamp);
                mDaoSession.getTikuDBVersionDao().insertOrReplace(tv);
            }
            // Returned on success; an IOException skips the row update and returns the initial
            // value. The caller ignores the result.
            s = dbZipFile.getParentFile().getAbsolutePath() + "/";

        } catch (IOException e) {

        }
        return s;
    }
}
