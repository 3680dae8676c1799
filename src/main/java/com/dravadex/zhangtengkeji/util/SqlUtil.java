/*
 * Static helpers that read and write the app's local greenDAO tables and the raw SQLite
 * question-bank database. They cover teacher class-hour bookings, downloaded course videos, and
 * the question bank with its user batches, exercises, answers, wrong-question and collect lists.
 * Many methods build a QueryBuilder from a DaoSession and then list, count, update or delete rows;
 * the question-range methods instead concatenate SQL for a SQLiteDatabase. User data sits in
 * paired tables, a local one and a Net one filled from the server, and an isNet-style value of 0
 * or 1 picks the table, with SubjectCommonUtil converters turning local rows into Net beans so
 * callers handle one type. Sync helpers delete old rows by key before inserting new ones, and
 * readers resolve names and validity against a second DaoSession that holds the subject bank.
 */
package com.dravadex.zhangtengkeji.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.dravadex.zhangtengkeji.database.bean.Company;
import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;
import com.dravadex.zhangtengkeji.database.bean.MeetNumInfo;
import com.dravadex.zhangtengkeji.database.bean.School;
import com.dravadex.zhangtengkeji.database.bean.Subject;
import com.dravadex.zhangtengkeji.database.bean.TeacherHourBean;
import com.dravadex.zhangtengkeji.database.bean.TikuChapter;
import com.dravadex.zhangtengkeji.database.bean.TikuPaper;
import com.dravadex.zhangtengkeji.database.bean.TikuPaperTopic;
import com.dravadex.zhangtengkeji.database.bean.TikuTopic;
import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;
import com.dravadex.zhangtengkeji.database.bean.TikuTopicOption;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatch;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchTopic;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchTopicNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserCollect;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExercise;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswer;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserWrong;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.DownLoadVideoDao;
import com.dravadex.zhangtengkeji.database.dao.SchoolDao;
import com.dravadex.zhangtengkeji.database.dao.SubjectDao;
import com.dravadex.zhangtengkeji.database.dao.TeacherHourBeanDao;
import com.dravadex.zhangtengkeji.database.dao.TikuChapterDao;
import com.dravadex.zhangtengkeji.database.dao.TikuPaperDao;
import com.dravadex.zhangtengkeji.database.dao.TikuPaperTopicDao;
import com.dravadex.zhangtengkeji.database.dao.TikuTopicDao;
import com.dravadex.zhangtengkeji.database.dao.TikuTopicOptionDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserBatchDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserBatchNetDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserBatchTopicDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserBatchTopicNetDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserCollectDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserExerciseDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserExerciseNetDao;
import com.dravadex.zhangtengkeji.database.dao.TikuUserWrongDao;
import com.dravadex.zhangtengkeji.net.response.bean.SyncResBean;
import com.dravadex.zhangtengkeji.net.response.bean.TikuUserExeriseBean;
import com.dravadex.zhangtengkeji.view.activity.SubjectBaseActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;
import com.dravadex.zhangtengkeji.view.activity.cc.DataSet;
import com.dravadex.zhangtengkeji.view.activity.cc.MediaUtil;
import com.dravadex.zhangtengkeji.view.activity.cc.downloadutil.DownloadController;
import com.dravadex.zhangtengkeji.view.activity.cc.downloadutil.DownloaderWrapper;
import com.dravadex.zhangtengkeji.view.bean.CourseDownloadBean;
import com.dravadex.zhangtengkeji.view.bean.WebCallBackBean;
import com.dravadex.zhangtengkeji.view.typeEnum.DownloadState;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.MeetErrorTypeEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.TopicType;
import com.dravadex.zhangtengkeji.view.typeEnum.VideoStorageTypeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds no state: every member apart from the empty constructor is static, so calls share nothing
 * but the sessions and databases passed in.
 */
public class SqlUtil {
    public SqlUtil() {
    }

    /**
     * Replaces the single meeting-summary row inside one transaction, so a reader sees either the
     * old row or the new one and never an empty table halfway through.
     */
    public static void updateMeetInfo(final DaoSession mDaoSession, final int meet_totalClassHour, final int meet_lessonPlan) {
        mDaoSession.runInTx(new Runnable() {
            public void run() {
                // The table is emptied first, so it holds exactly one row afterward no matter what
                // key the new bean receives from insertOrReplace.
                mDaoSession.getMeetNumInfoDao().deleteAll();
                MeetNumInfo bean = new MeetNumInfo();
                bean.setTotalClassHour(meet_totalClassHour);
                bean.setLessonPlan(meet_lessonPlan);
                mDaoSession.getMeetNumInfoDao().insertOrReplace(bean);
            }
        });

    }

    /**
     * Reads the row kept by updateMeetInfo. If nothing has been stored yet, the list is empty and
     * get(0) throws IndexOutOfBoundsException, so updateMeetInfo must have run at least once
     * before this is called.
     */
    public static MeetNumInfo getMeetInfo(DaoSession mDaoSession) {
        List<MeetNumInfo> mts = mDaoSession.getMeetNumInfoDao().loadAll();
        return mts.get(0);
    }

    /**
     * Lists the bookings still pending locally (IsHasMeetHour 0, the flag saveTeacherHourBean
     * sets). They are ordered by teacher, then date, then start time, so each teacher's slots come
     * out together in time order.
     */
    public static List<TeacherHourBean> getLocalMeetHour(DaoSession mDaoSession) {
        List<TeacherHourBean> mts = mDaoSession
                .getTeacherHourBeanDao()
                .queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0))
                .orderAsc(TeacherHourBeanDao.Properties.TeacherId,
                        TeacherHourBeanDao.Properties.TimeDate,
                        TeacherHourBeanDao.Properties.TimeBegin)
                .list();
        return mts;
    }

    /**
     * Counts the same pending rows that getLocalMeetHour returns, without loading them.
     */
    public static long getLocalMeetHourNum(DaoSession mDaoSession) {
        long mts = mDaoSession
                .getTeacherHourBeanDao()
                .queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0))
                .count();
        return mts;
    }

    /**
     * Counts pending bookings whose errorType, as written by updateTeacherHourBeanOut, is one of
     * three codes: meeted, deleted-meeted or other. Rows left at the normal code or carrying any
     * other code are not counted.
     */
    public static long getLocalMeetedInServer(DaoSession mDaoSession) {
        long mts = mDaoSession
                .getTeacherHourBeanDao()
                .queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.ErrorType.in(MeetErrorTypeEnum.TYPE_MEETED.getType(),
                                MeetErrorTypeEnum.TYPE_DEL_MEETED.getType(),
                                MeetErrorTypeEnum.TYPE_OTHER.getType()))
                .count();
        return mts;
    }

    /**
     * Looks among the rows with IsHasMeetHour 1, the server copies stored by saveHasMeetHour, for
     * one with the same date and start time as thb. The teacher is not compared, so a booking of
     * that slot with any teacher makes this true.
     */
    public static boolean isServerMeeted(DaoSession mDaoSession, TeacherHourBean thb) {
        long mts = mDaoSession
                .getTeacherHourBeanDao()
                .queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(1),
                        TeacherHourBeanDao.Properties.TimeDate.eq(thb.getTimeDate()),
                        TeacherHourBeanDao.Properties.TimeBegin.eq(thb.getTimeBegin()))
                .count();
        return mts > 0;
    }

    /**
     * Replaces the server-side copy in one transaction: every row with IsHasMeetHour 1 is deleted
     * and tempList is inserted exactly as given. The beans in tempList must already carry flag 1,
     * because this method does not set it; pending rows with flag 0 are left untouched.
     */
    public static void saveHasMeetHour(DaoSession mDaoSession, final List<TeacherHourBean> tempList) {
        mDaoSession.runInTx(new Runnable() {
            public void run() {
                List<TeacherHourBean> saveDatas = mDaoSession.getTeacherHourBeanDao().queryBuilder().where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(1)).list();
                if (CheckUtil.isNotEmpty(saveDatas)) {
                    // Only rows with flag 1 are removed, so refreshing the server copy never wipes
                    // the user's pending choices.
                    mDaoSession.getTeacherHourBeanDao().deleteInTx(saveDatas);
                }
                mDaoSession.getTeacherHourBeanDao().insertInTx(tempList);
            }
        });
    }

    /**
     * Toggles a booking. When a pending row with the same teacher, date and start time exists, it
     * is deleted; otherwise thb is inserted as a new pending row. A second call with the same bean
     * therefore undoes the first.
     */
    public static void saveOrRemoveTeacherHourBean(Context mCtx, DaoSession mDaoSession, TeacherHourBean thb) {
        if (CheckUtil.isEmpty(thb)) {
            return;
        }
        if (isContainInTeacherHourBeans(mDaoSession, thb)) {
            removeTeacherHourBean(mDaoSession, thb);
        } else {
            saveTeacherHourBean(mCtx, mDaoSession, thb);
        }
    }

    /**
     * Stores thb as a new pending booking. Before the insert, it overwrites the user id, status 0,
     * flag 0, the normal error type and an empty message, so results left on a reused bean are not
     * carried into the new row.
     */
    public static void saveTeacherHourBean(Context mCtx, DaoSession mDaoSession, TeacherHourBean thb) {
        if (CheckUtil.isEmpty(thb)) {
            return;
        }
        if (CheckUtil.isEmpty(mDaoSession)) {
            return;
        }
        // The student id from Setting is a long and is narrowed to int here; a value above
        // Integer.MAX_VALUE would wrap to a negative number.
        thb.setStuId((int) (Setting.getInstance(mCtx).getStuId()));
        thb.setStatus(0);
        thb.setIsHasMeetHour(0);
        thb.setErrorType(MeetErrorTypeEnum.TYPE_NORMAL.getType());
        thb.setErrorMsg("");
        mDaoSession.getTeacherHourBeanDao().insert(thb);
    }

    /**
     * Writes an error code and message onto the pending bookings whose ids are in idList, then
     * saves them in one updateInTx. Ids that belong to server copies (flag 1) or are absent are
     * skipped, and an empty idList or session returns at once.
     */
    public static void updateTeacherHourBeanOut(DaoSession mDaoSession, List<Integer> idList, int errorType, String msg) {
        if (CheckUtil.isEmpty(idList)) {
            return;
        }
        if (CheckUtil.isEmpty(mDaoSession)) {
            return;
        }

        List<TeacherHourBean> tempList = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.Id.in(idList)).list();
        if (CheckUtil.isNotEmpty(tempList)) {
            for (TeacherHourBean qThb : tempList) {
                qThb.setErrorType(errorType);
                qThb.setErrorMsg(msg);
            }
            mDaoSession.getTeacherHourBeanDao().updateInTx(tempList);
        }
    }

    /**
     * Deletes every pending row that matches thb's teacher, date and start time, so all duplicates
     * go together. Server copies with flag 1 stay.
     */
    public static void removeTeacherHourBean(DaoSession mDaoSession, TeacherHourBean thb) {
        if (CheckUtil.isEmpty(thb)) {
            return;
        }
        if (CheckUtil.isEmpty(mDaoSession)) {
            return;
        }

        List<TeacherHourBean> saveDatas = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.TeacherId.eq(thb.getTeacherId()),
                        TeacherHourBeanDao.Properties.TimeDate.eq(thb.getTimeDate()),
                        TeacherHourBeanDao.Properties.TimeBegin.eq(thb.getTimeBegin())).list();
        if (CheckUtil.isNotEmpty(saveDatas)) {
            mDaoSession.getTeacherHourBeanDao().deleteInTx(saveDatas);
        }

    }

    /**
     * Clears all pending bookings and leaves the server copies in place, which is the other half
     * of the split that saveHasMeetHour keeps.
     */
    public static void removeAllTeacherHourBean(DaoSession mDaoSession) {
        if (CheckUtil.isEmpty(mDaoSession)) {
            return;
        }
        List<TeacherHourBean> saveDatas = mDaoSession.getTeacherHourBeanDao().queryBuilder().where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0)).list();
        if (CheckUtil.isNotEmpty(saveDatas)) {
            mDaoSession.getTeacherHourBeanDao().deleteInTx(saveDatas);
        }
    }

    /**
     * True when a pending booking exists for the same date and start time under a different
     * teacher, that is, the slot is already taken with someone else.
     */
    public static boolean isContainSameHourBdifferentTeacher(DaoSession mDaoSession, TeacherHourBean thb) {
        long num = mDaoSession
                .getTeacherHourBeanDao()
                .queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.TeacherId.notEq(thb.getTeacherId()),
                        TeacherHourBeanDao.Properties.TimeDate.eq(thb.getTimeDate()),
                        TeacherHourBeanDao.Properties.TimeBegin.eq(thb.getTimeBegin()))
                .count();
        return num > 0;
    }

    /**
     * Uses the same match as removeTeacherHourBean, so a true result here means the toggle in
     * saveOrRemoveTeacherHourBean will delete.
     */
    public static boolean isContainInTeacherHourBeans(DaoSession mDaoSession, TeacherHourBean thb) {
        long num = mDaoSession
                .getTeacherHourBeanDao()
                .queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.TeacherId.eq(thb.getTeacherId()),
                        TeacherHourBeanDao.Properties.TimeDate.eq(thb.getTimeDate()),
                        TeacherHourBeanDao.Properties.TimeBegin.eq(thb.getTimeBegin()))
                .count();
        return num > 0;
    }

    /**
     * Overload for callers that hold the three key values instead of a bean. timeDate is compared
     * as a long and timeBegin as a string, so the string must match exactly, format included.
     */
    public static boolean isContainInTeacherHourBeans(DaoSession mDaoSession, int teacherid, long timeDate, String timeBegin) {
        long num = mDaoSession
                .getTeacherHourBeanDao()
                .queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0),
                        TeacherHourBeanDao.Properties.TeacherId.eq(teacherid),
                        TeacherHourBeanDao.Properties.TimeDate.eq(timeDate),
                        TeacherHourBeanDao.Properties.TimeBegin.eq(timeBegin))
                .count();
        return num > 0;
    }


    /**
     * 删除CC 视频下载  isOnlyDeleteFile,是否仅仅删除下载的视频文件,也就是说删不删除对应的视频信息
     *
     * @param vid
     */
    public static void delectCCDownLoadVideo(String vid, boolean isOnlyDeleteFile) {
        // Finds the CC downloader for vid. When one exists, the method removes its stored download
        // record, cancels it, optionally drops the DataSet entry keyed by the title, and deletes
        // the media file built from that same title. Any exception is swallowed, so a failure
        // partway leaves the later steps undone and the caller is not told.
        try {
            DownloaderWrapper wrapper = DownloadController.getDownloaderWrapperByVid(vid);
            if (CheckUtil.isNotEmpty(wrapper)) {
                DownloadController.deleteDownloadInfo(wrapper);
                wrapper.cancel();
                // With isOnlyDeleteFile true the DataSet entry survives, so the video stays listed
                // while its file is removed.
                if (!isOnlyDeleteFile) {
                    DataSet.removeDownloadInfo(wrapper.getDownloadInfo().getTitle());
                }
                // The file path is rebuilt from the title through MediaUtil.createFile, so it
                // finds the file only if that title is the one used when the download was created.
                File file = MediaUtil.createFile(wrapper.getDownloadInfo().getTitle());
                if (CheckUtil.isNotEmpty(file) && file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 删除下载的视频
     */
    public static void delecteDownLoadVideo(PolyvDownloadSQLiteHelper downloadSQLiteHelper, final DaoSession mDaoSession, final List<DownLoadVideo> delDatas, final long userid, final long companyid) {
        // Deletes the given download rows and, when no other row still refers to the same vid,
        // also the video file through the SDK that stored it. Null or empty input returns at once.
        // Rows are matched on each entry's own vid, lessonId and userId rather than on the userid
        // and companyid arguments.
        if (CheckUtil.isEmpty(delDatas)) {
            return;
        }

        for (DownLoadVideo dv : delDatas) {
            VideoStorageTypeEnum ve = VideoStorageTypeEnum.getTypeEnumByName(dv.getStorageType());
            boolean doubleDownload;
            //同一vid在表中的记录数大于1时,不删除对应的下载文件
            if (getDownLoadVideoNumbyVid(mDaoSession, dv.getVid()) > 1) {
                doubleDownload = true;
            } else {
                doubleDownload = false;
            }
            // The count above is taken before this delete, so a value above 1 means another lesson
            // or user still holds the same vid. For example, one vid saved under two lessons gives
            // 2: only this lesson's row is removed and the shared file stays.
            List<DownLoadVideo> datas = mDaoSession
                    .getDownLoadVideoDao()
                    .queryBuilder()
                    .where(DownLoadVideoDao.Properties.Vid.eq(dv.getVid()),
                            DownLoadVideoDao.Properties.LessonId.eq(dv.getLessonId()),
                            DownLoadVideoDao.Properties.UserId.eq(dv.getUserId()))
                    .list();
            if (CheckUtil.isNotEmpty(datas)) {
                mDaoSession.getDownLoadVideoDao().deleteInTx(datas);
            }

            if (!doubleDownload) {
                switch (ve) {
                    // Polyv videos: the SDK record for the vid supplies the bitrate needed to
                    // fetch its downloader. That downloader deletes the file, and then the SDK's
                    // own record is removed.
                    case VIDEO_STORAGE_TYPE_BLVS:
                        PolyvDownloadInfo info = downloadSQLiteHelper.getDownloadFileByVid(dv.getVid());
                        if (CheckUtil.isNotEmpty(info)) {
                            PolyvDownloader downloader = PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate());
                            downloader.deleteVideo();
                            downloadSQLiteHelper.delete(info);
                        }

                        break;
                    case VIDEO_STORAGE_TYPE_CC:
                        // CC videos go through delectCCDownLoadVideo with isOnlyDeleteFile false,
                        // so their DataSet listing is dropped along with the file.
                        delectCCDownLoadVideo(dv.getVid(), false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Counts videos in a given state. An empty list gives 0, and an empty state counts every
     * video. Otherwise each row's state string is mapped back to the enum and compared by
     * identity; for example, rows in WAITING, PAUSEING and WAITING with state WAITING give 2.
     */
    public static int getNumByDownLoadVideoType(List<DownLoadVideo> list, DownloadState state) {
        int count = 0;
        if (CheckUtil.isEmpty(list)) {
            count = 0;
        } else if (CheckUtil.isEmpty(state)) {
            count = list.size();
        } else {
            for (DownLoadVideo dv : list) {
                DownloadState s = DownloadState.getTypeEnumByName(dv.getState());
                if (state == s) {
                    count++;
                }
            }

        }
        return count;
    }

    /**
     * Counts one user's saved videos for one course. Unlike getCourseVideoListByKey, the company
     * is not part of the filter.
     */
    public static long getDownLoadVideoNum(final DaoSession mDaoSession, final long userid, final long courseid) {
        return mDaoSession
                .getDownLoadVideoDao()
                .queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userid),
                        DownLoadVideoDao.Properties.CourseId.eq(courseid))
                .count();
    }

    /**
     * Writes the whole bean back by its key, so the bean must have been loaded or inserted earlier
     * for greenDAO to know which row it is.
     */
    public static void updateDownLoadVideo(final DaoSession mDaoSession, DownLoadVideo dv) {
        mDaoSession.getDownLoadVideoDao().update(dv);
    }

    /**
     * Sets the state string on every row for this vid and lesson, for all users, and saves them in
     * one batch. When no rows match, nothing happens.
     */
    public static void updateDownLoadVideoState(final DaoSession mDaoSession, long lessonid, final String vid, final String statename) {
        List<DownLoadVideo> list = mDaoSession
                .getDownLoadVideoDao()
                .queryBuilder()
                .where(DownLoadVideoDao.Properties.Vid.eq(vid),
                        DownLoadVideoDao.Properties.LessonId.eq(lessonid))
                .list();
        if (CheckUtil.isNotEmpty(list)) {
            for (DownLoadVideo dv : list) {
                dv.setState(statename);
            }
            mDaoSession.getDownLoadVideoDao().updateInTx(list);
        }
    }

    /**
     * Moves every row that is waiting, downloading or in error to the paused state, saving them in
     * one batch, so afterward no row shows an active or failed state. Rows in any other state are
     * left as they are.
     */
    public static void changeDownLoadtoPause(final DaoSession mDaoSession) {
        List<DownLoadVideo> sqlDvs = mDaoSession
                .getDownLoadVideoDao()
                .queryBuilder()
                .where(
                        DownLoadVideoDao
                                .Properties
                                .State
                                .in(DownloadState.WAITING.getName(), DownloadState.DOWNLOGING.getName(), DownloadState.ERROR.getName()))
                .list();
        if (CheckUtil.isNotEmpty(sqlDvs)) {
            for (DownLoadVideo dv : sqlDvs) {
                dv.setState(DownloadState.PAUSEING.getName());
            }
            mDaoSession.getDownLoadVideoDao().updateInTx(sqlDvs);
        }
    }

    /**
     * Returns the first row that matches vid, lesson and user, or null when there is none. mCtx is
     * not read.
     */
    public static DownLoadVideo getDownLoadVideoByVid(Context mCtx, final DaoSession mDaoSession, long lessonid, String vid, long userid) {
        DownLoadVideo dvback = null;
        List<DownLoadVideo> sqlDvs = mDaoSession
                .getDownLoadVideoDao()
                .queryBuilder()
                .where(
                        DownLoadVideoDao
                                .Properties
                                .Vid
                                .eq(vid),
                        DownLoadVideoDao.Properties.LessonId.eq(lessonid),
                        DownLoadVideoDao.Properties.UserId.eq(userid)

                )
                .limit(1)
                .list();

        if (CheckUtil.isNotEmpty(sqlDvs)) {
            dvback = sqlDvs.get(0);
        }

        return dvback;
    }

    /**
     * Lists one user's videos for one company and course, in table order.
     */
    public static List<DownLoadVideo> getCourseVideoListByKey(final DaoSession mDaoSession, long courseId, long userid, long companyid) {
        List<DownLoadVideo> allList = mDaoSession
                .getDownLoadVideoDao()
                .queryBuilder()
                .where(
                        DownLoadVideoDao
                                .Properties
                                .UserId
                                .eq(userid),
                        DownLoadVideoDao.Properties.CompanyId.eq(companyid),
                        DownLoadVideoDao.Properties.CourseId.eq(courseId)
                )
                .list();
        return allList;
    }

    /**
     * Lists all of a user's videos within a company, unsorted; getCourseDownLoadList groups this
     * list by course.
     */
    public static List<DownLoadVideo> getDownLoadVideoListWithUserAndCompany(final DaoSession mDaoSession, long userid, long companyid) {
        List<DownLoadVideo> allList = mDaoSession
                .getDownLoadVideoDao()
                .queryBuilder()
                .where(
                        DownLoadVideoDao
                                .Properties
                                .UserId
                                .eq(userid),
                        DownLoadVideoDao.Properties.CompanyId.eq(companyid)
                )
                .list();
        return allList;
    }
    /**
     * Counts rows for a vid across all users, lessons and companies. delecteDownLoadVideo uses the
     * count to decide whether the file is still shared.
     */
    public static long getDownLoadVideoNumbyVid(final DaoSession mDaoSession,String vid) {
        long allList = mDaoSession
                .getDownLoadVideoDao()
                .queryBuilder()
                .where(
                        DownLoadVideoDao
                                .Properties
                                .Vid
                                .eq(vid)
                )
                .count();
        return allList;
    }

    /**
     * Groups a user's videos into one CourseDownloadBean per course, in the order each course
     * first appears, and resets every video and group to unselected. Each video is placed by a
     * linear scan over the groups built so far. For example, rows for courses 7, 9, 7 give two
     * groups: 7 with two videos and 9 with one.
     */
    public static List<CourseDownloadBean> getCourseDownLoadList(final DaoSession mDaoSession, long userid, long companyid) {
        List<CourseDownloadBean> list = new ArrayList<>();
        List<DownLoadVideo> allList = getDownLoadVideoListWithUserAndCompany(mDaoSession, userid, companyid);
        if (CheckUtil.isNotEmpty(allList)) {

            for (DownLoadVideo dv : allList) {
                dv.setSelected(false);
                CourseDownloadBean containBean = null;
                if (CheckUtil.isNotEmpty(list)) {
                    for (CourseDownloadBean dvlist : list) {
                        // getCourseId() is unboxed through longValue(), so a row whose course id
                        // is null throws NullPointerException here.
                        if (dvlist.getCourseId() == dv.getCourseId().longValue()) {
                            containBean = dvlist;
                            break;
                        }
                    }
                }
                if (CheckUtil.isEmpty(containBean)) {
                    CourseDownloadBean bean = new CourseDownloadBean();
                    bean.setSelected(false);
                    List<DownLoadVideo> temp = new ArrayList<>();
                    temp.add(dv);
                    bean.setList(temp);
                    bean.setCourseId(dv.getCourseId());
                    list.add(bean);
                } else {
                    containBean.getList().add(dv);
                }
            }
        }
        return list;
    }

    /**
     * Returns all options stored for one question, matched on Topic_id, in table order.
     */
    public static List<TikuTopicOption> getTikuTopicOption(final DaoSession daoSession, int topicid) {
        return daoSession.getTikuTopicOptionDao().queryBuilder()
                .where(
                        TikuTopicOptionDao
                                .Properties
                                .Topic_id
                                .eq(topicid))
                .list();
    }

    /**
     * Looks a question up by its server id (Remote_id), not by the local key, and returns null
     * when the subject bank does not have it.
     */
    public static TikuTopic getTikuTopic(final DaoSession daoSession, int topicid) {
        TikuTopic backBean = null;
        List<TikuTopic> list = daoSession
                .getTikuTopicDao()
                .queryBuilder()
                .where(TikuTopicDao
                        .Properties
                        .Remote_id
                        .eq(topicid))
                .limit(1)
                .list();
        if (CheckUtil.isNotEmpty(list)) {
            backBean = list.get(0);
        }

        return backBean;
    }

    /**
     * Raw-SQL check against tiku_config for one company and school: true when at least one live
     * row enables the chapter-scope value. The single count(*) column is read from the first
     * cursor row.
     */
    public static boolean isOpenSectionInChapter(SQLiteDatabase db, long companyId, long school_id) {
        boolean result = false;
        String sql = " select count(*) from tiku_config where  config_type='TIKU_CHAPTER_SCOPE' and config_value='TIKU_CHAPTER_SCOPE_TRUE' and  del_flag=0 and company_id=" + companyId + " and school_id=" + school_id;
        Cursor cursor = db.rawQuery(sql, null);
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        if (count > 0) {
            result = true;
        }
        return result;
    }

    /**
     * DaoSession variant. It reads the first TikuTopicConfig row and treats a sectionTopicFlag of
     * 0 as enabled. A missing row or a null flag gives false.
     */
    public static boolean isOpenSectionInChapter(DaoSession daoSession) {
        boolean result = false;
        List<TikuTopicConfig> list = daoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(list)) {
            TikuTopicConfig tc = list.get(0);
            if (CheckUtil.isNotEmpty(tc) && CheckUtil.isNotEmpty(tc.getSectionTopicFlag()) && tc.getSectionTopicFlag() == 0) {
                result = true;
            }
        }
        return result;
    }


    /**
     * Returns the question counts offered for a practice, sorted ascending. The defaults are 10,
     * 20 and 30. If the first config row's sectionTopicNum parses through
     * CommonUtil.StringToIntegerList into a non-empty list, that list replaces the defaults.
     * mSubjectId is not read.
     */
    public static List<Integer> getTopicOptionSelectTopicNum(DaoSession daoSession, int mSubjectId) {
        List<Integer> numberList = new ArrayList<>();
        numberList.add(10);
        numberList.add(20);
        numberList.add(30);
        List<TikuTopicConfig> list = daoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(list)) {
            TikuTopicConfig tikuDBVersion = list.get(0);
            String sectionTopicNum = tikuDBVersion.getSectionTopicNum();
            List<Integer> tempNumberList = CommonUtil.StringToIntegerList(sectionTopicNum);
            if (CheckUtil.isNotEmpty(tempNumberList)) {
                numberList.clear();
                numberList = tempNumberList;
            }
        }
        // The sort works in place, so when the parsed list is used, the caller receives the same
        // list object CommonUtil produced, now reordered; for example, "30,10" comes back as [10,
        // 30].
        Collections.sort(numberList);
        return numberList;

    }

    /**
     * Counts a whole chapter: a section of 0 makes the full method skip its section filter.
     */
    public static int getTopicNumberbyConfigWithChapter(Context context, SQLiteDatabase db, String ptValue, List<String> paperRangeList, int chapterid) {
        return getTopicNumberbyConfigWithChapterAndSection(context, db, ptValue, paperRangeList, chapterid, 0);
    }

    /**
     * Passing an empty topicType makes the full method skip its type filter.
     */
    public static int getTopicNumberbyConfigWithChapterAndSection(Context context, SQLiteDatabase db, String ptValue, List<String> paperRangeList, int chapterid, int sectionid) {
        return getTopicNumberbyConfigWithChapterAndSectionAndType(context, db, ptValue, paperRangeList, chapterid, sectionid, "");
    }

    /**
     * Counts published, top-level, non-case questions of the current company that are linked to
     * the chapter, narrowed by section when sectionid is positive and by type when topicType is
     * given. ptValue and paperRangeList come from getTopicConfig and decide the paper filter:
     * TOPIC_OF_ALL_NOT_PAPER keeps only questions outside papers; no ptValue with a non-empty
     * range list keeps non-paper questions plus those inside a paper of an allowed type; any other
     * ptValue adds no filter.
     */
    public static int getTopicNumberbyConfigWithChapterAndSectionAndType(Context context, SQLiteDatabase db, String ptValue, List<String> paperRangeList, int chapterid, int sectionid, String topicType) {
        int count = 0;
        String sql = "select count(*) from tiku_topic t LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id where t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0 and t.company_id = " + Setting.getInstance(context).getCompanyId() + " and  t.topic_type not in ('TOPIC_TYPE_CASE') and te.chapter_id = " + chapterid + " ";
        if (sectionid > 0) {
            sql += " and te.section_id=" + sectionid + " ";
        }
        if (CheckUtil.isNotEmpty(topicType)) {
            sql += " and t.topic_type='" + topicType + "' ";
        }
        if (CheckUtil.isNotEmpty(ptValue)) {
            // The comparison ignores case. Any other non-empty value, such as TOPIC_OF_ALL, adds
            // no paper condition.
            if ("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(ptValue)) {
                sql += "and (t.paper_flag = 0) ";
            }
        } else {
            if (CheckUtil.isNotEmpty(paperRangeList)) {
                // Builds a quoted IN list. For example, [PAPER_TYPE_PAST, PAPER_TYPE_EXAM] becomes
                // paper_type in ('PAPER_TYPE_PAST','PAPER_TYPE_EXAM'), and the three closing
                // brackets then end the IN, the EXISTS and the OR group.
                sql += "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
                for (int i = 0; i < paperRangeList.size(); i++) {
                    sql += "'" + paperRangeList.get(i) + "'";
                    if (i < paperRangeList.size() - 1) {
                        sql += ",";
                    }
                }
                sql += ")))";
            }
        }
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Applies the same filters as the count method but returns the matching question ids. A
     * non-empty topicTypes becomes an IN list through CommonUtil.ListToSqlString instead of a
     * single type.
     */
    public static List<Integer> getTopicListbyConfigWithChapterAndSectionAndType(Context context, SQLiteDatabase db, String ptValue, List<String> paperRangeList, int chapterid, int sectionid, List<String> topicTypes) {
        List<Integer> topicList = new ArrayList<>();
        String sql = "select t.remote_id from tiku_topic t LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id where t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0 and t.company_id = " + Setting.getInstance(context).getCompanyId() + " and  t.topic_type not in ('TOPIC_TYPE_CASE') and te.chapter_id = " + chapterid + " ";
        if (sectionid > 0) {
            sql += " and te.section_id=" + sectionid + " ";
        }
        if (CheckUtil.isNotEmpty(topicTypes)) {
            String types = CommonUtil.ListToSqlString(topicTypes);
            sql += " and t.topic_type in(" + types + ") ";
        }
        if (CheckUtil.isNotEmpty(ptValue)) {
            if ("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(ptValue)) {
                sql += "and (t.paper_flag = 0) ";
            }
        } else {
            if (CheckUtil.isNotEmpty(paperRangeList)) {
                sql += "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
                for (int i = 0; i < paperRangeList.size(); i++) {
                    sql += "'" + paperRangeList.get(i) + "'";
                    if (i < paperRangeList.size() - 1) {
                        sql += ",";
                    }
                }
                sql += ")))";
            }
        }
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The join returns a question once for each exam point it has in the chapter. The
                // contains() check keeps only the first occurrence, so the ids are unique and stay
                // in first-seen order.
                int topic_id = cursor.getInt(cursor.getColumnIndex("remote_id"));
                if (!topicList.contains(topic_id)) {
                    topicList.add(topic_id);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return topicList;
    }


    /**
     * Turns the company and school's TIKU_OBTAIN_TOPIC_RANGE rows into the map that the question
     * queries read. The key paperType holds TOPIC_OF_ALL or TOPIC_OF_ALL_NOT_PAPER, and the key
     * allowTopicRange holds a list of paper types. A null db gives an empty map.
     */
    public static Map<String, Object> getTopicConfig(SQLiteDatabase db, long companyId, long school_id) {
        Map<String, Object> map = new HashMap<>();
        if (CheckUtil.isEmpty(db)) {
            return map;
        }
        List<String> topicRangeList = new ArrayList<>();
        List<String> paperRangeList = new ArrayList<>();

        String sql = " select config_value from tiku_config where del_flag=0 and config_type='TIKU_OBTAIN_TOPIC_RANGE'  and company_id=" + companyId + " and school_id=" + school_id;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String config_value = cursor.getString(cursor.getColumnIndex("config_value"));
                topicRangeList.add(config_value);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // TOPIC_OF_ALL wins outright: paperType is set and allowTopicRange is never put, so
        // readers of the map get null for that key.
        if (topicRangeList.contains("TOPIC_OF_ALL")) {
            topicRangeList.remove("TOPIC_OF_ALL");
            map.put("paperType", "TOPIC_OF_ALL");
        } else {
            // Without TOPIC_OF_ALL_NOT_PAPER, allowTopicRange is stored as an empty list and
            // paperType is absent, so the queries add no paper condition at all.
            if (topicRangeList.contains("TOPIC_OF_ALL_NOT_PAPER")) {
                topicRangeList.remove("TOPIC_OF_ALL_NOT_PAPER");
                // Example: rows TOPIC_OF_ALL_NOT_PAPER and TOPIC_OF_PAST give allowTopicRange
                // [PAPER_TYPE_PAST] with no paperType, which allows questions outside papers plus
                // those in past papers. TOPIC_OF_ALL_NOT_PAPER on its own gives paperType
                // TOPIC_OF_ALL_NOT_PAPER and an empty list.
                if (topicRangeList.size() > 0) {
                    for (int i = 0; i < topicRangeList.size(); i++) {
                        // Range values with no mapping in this chain are dropped silently.
                        String s = topicRangeList.get(i);
                        if ("TOPIC_OF_PAST".equals(s)) {
                            paperRangeList.add("PAPER_TYPE_PAST");
                        } else if ("TOPIC_OF_MODEL".equals(s)) {
                            paperRangeList.add("PAPER_TYPE_MODEL");
                        } else if ("TOPIC_OF_AFTER_CLASS".equals(s)) {
                            paperRangeList.add("PRACTICE_AFTER_CLASS");
                        } else if ("TOPIC_OF_EXAM".equals(s)) {
                            paperRangeList.add("PAPER_TYPE_EXAM");
                        }
                    }
                } else {
                    map.put("paperType", "TOPIC_OF_ALL_NOT_PAPER");
                }
            }
            map.put("allowTopicRange", paperRangeList);
        }

        return map;
    }


    /**
     * DaoSession variant of getTopicConfig. It builds the same map from the flag columns of the
     * first TikuTopicConfig row, where a value of 0 marks a range as enabled. With no config row,
     * the map is empty.
     */
    public static Map<String, Object> getTopicConfig(DaoSession daoSession) {
        Map<String, Object> map = new HashMap<>();
        if (CheckUtil.isEmpty(daoSession)) {
            return map;
        }
        List<String> topicRangeList = new ArrayList<>();
        List<String> paperRangeList = new ArrayList<>();

        List<TikuTopicConfig> list = daoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isEmpty(list)) {
            return map;
        }
        TikuTopicConfig ttc = list.get(0);
        try {

            // Every enabled range value is collected, as in the SQLite overload.
            if (CheckUtil.isNotEmpty(ttc.getTOPIC_OF_ALL()) && ttc.getTOPIC_OF_ALL() == 0) {
                topicRangeList.add("TOPIC_OF_ALL");
            }
            if (CheckUtil.isNotEmpty(ttc.getTOPIC_OF_PAST()) && ttc.getTOPIC_OF_PAST() == 0) {
                topicRangeList.add("TOPIC_OF_PAST");
            }
            if (CheckUtil.isNotEmpty(ttc.getTOPIC_OF_MODEL()) && ttc.getTOPIC_OF_MODEL() == 0) {
                topicRangeList.add("TOPIC_OF_MODEL");
            }
            if (CheckUtil.isNotEmpty(ttc.getTOPIC_OF_ALL_NOT_PAPER()) && ttc.getTOPIC_OF_ALL_NOT_PAPER() == 0) {
                topicRangeList.add("TOPIC_OF_ALL_NOT_PAPER");
            }
            if (CheckUtil.isNotEmpty(ttc.getTOPIC_OF_AFTER_CLASS()) && ttc.getTOPIC_OF_AFTER_CLASS() == 0) {
                topicRangeList.add("TOPIC_OF_AFTER_CLASS");
            }
            if (CheckUtil.isNotEmpty(ttc.getTOPIC_OF_EXAM()) && ttc.getTOPIC_OF_EXAM() == 0) {
                topicRangeList.add("TOPIC_OF_EXAM");
            }
        } catch (Exception e) {
            // An exception while reading the flags gives an empty map, which the queries treat as
            // no paper filter, instead of a partly filled one.
            return new HashMap<>();
        }

        // From here the code matches the SQLite overload, so both produce the same keys for the
        // same enabled ranges.
        if (topicRangeList.contains("TOPIC_OF_ALL")) {
            topicRangeList.remove("TOPIC_OF_ALL");
            map.put("paperType", "TOPIC_OF_ALL");
        } else {
            if (topicRangeList.contains("TOPIC_OF_ALL_NOT_PAPER")) {
                topicRangeList.remove("TOPIC_OF_ALL_NOT_PAPER");
                if (topicRangeList.size() > 0) {
                    for (int i = 0; i < topicRangeList.size(); i++) {
                        String s = topicRangeList.get(i);
                        if ("TOPIC_OF_PAST".equals(s)) {
                            paperRangeList.add("PAPER_TYPE_PAST");
                        } else if ("TOPIC_OF_MODEL".equals(s)) {
                            paperRangeList.add("PAPER_TYPE_MODEL");
                        } else if ("TOPIC_OF_AFTER_CLASS".equals(s)) {
                            paperRangeList.add("PRACTICE_AFTER_CLASS");
                        } else if ("TOPIC_OF_EXAM".equals(s)) {
                            paperRangeList.add("PAPER_TYPE_EXAM");
                        }
                    }
                } else {
                    map.put("paperType", "TOPIC_OF_ALL_NOT_PAPER");
                }
            }
            map.put("allowTopicRange", paperRangeList);
        }

        return map;
    }

    //获取试卷的题目数量
    public static int getPaperTopicNum(int batchid, SQLiteDatabase db) {
        // Counts the answerable questions of paper batchid. The first query takes the paper's
        // non-case, top-level entries that exist in tiku_topic; the second counts the children of
        // each case question on the paper. A case question is therefore counted through its
        // children, not as itself: 8 plain questions plus a case with 3 children give 11.
        String sql = "select count(*) from tiku_topic  tt " +
                "where  tt.remote_id in( " +
                "select pt.topic_id from tiku_paper  paper , tiku_paper_topic pt " +
                "where  paper.remote_id=pt.paper_id and paper.remote_id=" + batchid + " and pt.topic_type !='TOPIC_TYPE_CASE' and pt.parent_id=0 )";
        int count = 0;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            count = count + cursor.getInt(0);
        }
        cursor.close();
        // Second query: questions whose parent_id is a case question on this paper. '==' is
        // SQLite's alias for '='.
        sql = "select count(ttopic.remote_id) from tiku_topic  ttopic " +
                "where ttopic.parent_id in( " +
                "select tt.remote_id from tiku_topic tt, tiku_paper  paper , tiku_paper_topic pt " +
                "where  paper.remote_id=pt.paper_id and paper.remote_id=" + batchid + " and pt.topic_type =='TOPIC_TYPE_CASE'  and pt.parent_id=0 and tt.remote_id=pt.topic_id )";

        cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            count = count + cursor.getInt(0);

        }
        cursor.close();


        return count;
    }


    /**
     * Creates a local practice from a prepared question list. It inserts a TikuUserBatch, then one
     * TikuUserBatchTopic per id, then an in-progress TikuUserExercise whose exerciseId is the new
     * batch key, and returns {batchid, exerciseid}. The inserts are not wrapped in a transaction,
     * so a failure partway leaves the rows already written.
     */
    public static int[] createChapterSectionBatch(Context context, DaoSession daoSession, String batchName, int chapterid, int sectionid, int mTikuId, int mSubjectId, List<Integer> topicList, ExerciseTypeEnum ete, int topic_mode) {


        //创建试卷,进行答题
        TikuUserBatch batch = new TikuUserBatch();
        batch.setBatchName(batchName);
        batch.setBatchType(ete.getName());
        batch.setUserId((int) Setting.getInstance(context).getUserId());
        batch.setCompanyId((int) Setting.getInstance(context).getCompanyId());
        batch.setCategoryId(mTikuId);
        batch.setSubjectId(mSubjectId);
        batch.setTotalTopic(topicList.size());
        // insert returns the new row key as a long, and the cast keeps only its int value. That
        // key links the topic rows and the exercise below, so it has to be obtained before they
        // are written.
        int batchid = (int) daoSession.getTikuUserBatchDao().insert(batch);
        // One insert per id, stored in the order of topicList; duplicate ids become duplicate
        // rows.
        for (Integer i : topicList) {
            TikuUserBatchTopic bt = new TikuUserBatchTopic();
            bt.setBatchId(batchid);
            bt.setTopicId(i);
            daoSession.getTikuUserBatchTopicDao().insert(bt);
        }

        TikuUserExercise tikuUserExercise = new TikuUserExercise();
        tikuUserExercise.setExerciseId(batchid);
        tikuUserExercise.setUserId((int) Setting.getInstance(context).getUserId());
        tikuUserExercise.setExerciseType(ete.getName());
        tikuUserExercise.setStartTime(DateUtil.getNow().getTime());
        tikuUserExercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        tikuUserExercise.setTotalTopic(topicList.size());
        tikuUserExercise.setCategoryId(mTikuId);
        tikuUserExercise.setSubjectId(mSubjectId);
        tikuUserExercise.setChapterId(chapterid);
        tikuUserExercise.setTopicMode(topic_mode);
        tikuUserExercise.setSectionId((long) sectionid);
        tikuUserExercise.setCompanyId((int) Setting.getInstance(context).getCompanyId());
        // insertOrReplace returns the row key, which the caller receives as exerciseid and later
        // uses to store answers against this exercise.
        int exerciseid = (int) daoSession.getTikuUserExerciseDao().insertOrReplace(tikuUserExercise);

        return new int[]{batchid, exerciseid};
    }

    /**
     * Builds a quick-practice batch of up to topic_num questions from the current subject. It
     * loads eligible ids with the same paper-range filter as the chapter queries, excluding answer
     * and case types; prefers questions the user has not answered; tops up at random from answered
     * ones; and stores the batch, its topics and the exercise as createChapterSectionBatch does.
     * It returns null when the subject database is missing, or after a toast when no question is
     * left.
     */
    public static int[] createQuickBatch(SubjectBaseActivity activity, int topic_num, int mSubjectId) {

        SQLiteDatabase db = activity.getYunduoSubjectDb();
        List<Integer> topicList = new ArrayList<>();
        if (CheckUtil.isEmpty(db)) {
            return null;
        } else {
            Map<String, Object> configMap = activity.getYunduoSubjectTikuConfig();
            // The map comes from the activity's topic config. A missing key yields null, and the
            // matching filter is then skipped.
            String ptValue = (String) configMap.get("paperType");
            List<String> paperRangeList = (List<String>) configMap.get("allowTopicRange");
            String sql = "select t.remote_id,t.topic_type from tiku_topic t  where t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0 and t.company_id = " + Setting.getInstance(activity).getCompanyId() + " and t.topic_type not in ('TOPIC_TYPE_ANSWER','TOPIC_TYPE_CASE') and t.tiku_subject_id=" + mSubjectId + " ";
            if (CheckUtil.isNotEmpty(ptValue)) {
                if ("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(ptValue)) {
                    sql += "and (t.paper_flag = 0) ";
                }
            } else {
                if (CheckUtil.isNotEmpty(paperRangeList)) {
                    sql += "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper " +
                            "where remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) " +
                            "and paper_type in (";
                    for (int i = 0; i < paperRangeList.size(); i++) {
                        sql += "'" + paperRangeList.get(i) + "'";
                        if (i < paperRangeList.size() - 1) {
                            sql += ",";
                        }
                    }
                    sql += ")))";
                }
            }
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int topic_id = cursor.getInt(cursor.getColumnIndex("remote_id"));
                    topicList.add(topic_id);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // topic_num is capped at the pool size first; asking for 20 with only 12 eligible
            // questions gives at most 12.
            if (topic_num > topicList.size()) {
                topic_num = topicList.size();
            }
            // Questions the user has already answered, in either the local or the Net table with a
            // non-null answer, are taken out of the pool.
            List<Integer> historyTopicList = SqlUtil.getUserHistoryTopicidList(topicList, activity.getDaoSession(), (int) Setting.getInstance(activity).getUserId());
            topicList.removeAll(historyTopicList);
            // Example: a pool of 50 with 30 answered and topic_num 15 leaves 20 unanswered, of
            // which 15 are drawn at random. With topic_num 25, all 20 stay and 5 answered ones are
            // drawn to fill the gap.
            if (topicList.size() > topic_num) {
                //随机一些
                topicList = RandomDataUtil.generateRandomDataNoRepeat(topicList, topic_num);
            } else if (topicList.size() < topic_num) {
                //将历史题插进去
                List<Integer> topicListTemp = RandomDataUtil.generateRandomDataNoRepeat(historyTopicList, topic_num - topicList.size());
                topicList.addAll(topicListTemp);
            }

            if (CheckUtil.isEmpty(topicList)) {
                ToastUtil.showStringToast(activity, "目前没有题可做");
                return null;
            }
            //创建试卷,进行答题
            TikuUserBatch batch = new TikuUserBatch();
            // The name and type come from EXERCISE_TYPE_15, while the category and subject come
            // from the activity rather than from the mSubjectId used in the query.
            batch.setBatchName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
            batch.setBatchType(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
            batch.setUserId((int) Setting.getInstance(activity).getUserId());
            batch.setCompanyId((int) Setting.getInstance(activity).getCompanyId());
            batch.setCategoryId(activity.getTikuId());
            batch.setSubjectId(activity.getSubjectId());
            batch.setTotalTopic(topicList.size());
            int batchid = (int) activity.getDaoSession().getTikuUserBatchDao().insert(batch);
            for (Integer i : topicList) {
                TikuUserBatchTopic bt = new TikuUserBatchTopic();
                bt.setBatchId(batchid);
                bt.setTopicId(i);
                activity.getDaoSession().getTikuUserBatchTopicDao().insert(bt);
            }
            TikuUserExercise tikuUserExercise = new TikuUserExercise();
            tikuUserExercise.setExerciseId(batchid);
            tikuUserExercise.setUserId((int) Setting.getInstance(activity).getUserId());
            tikuUserExercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
            tikuUserExercise.setStartTime(DateUtil.getNow().getTime());
            tikuUserExercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
            tikuUserExercise.setTotalTopic(topicList.size());
            tikuUserExercise.setCategoryId(activity.getTikuId());
            tikuUserExercise.setSubjectId(activity.getSubjectId());
            tikuUserExercise.setCompanyId((int) Setting.getInstance(activity).getCompanyId());
            // Topic mode is fixed at 2 here, whereas createChapterSectionBatch takes it as an
            // argument.
            tikuUserExercise.setTopicMode(2);
            int exerciseid = (int) activity.getDaoSession().getTikuUserExerciseDao().insertOrReplace(tikuUserExercise);

            return new int[]{batchid, exerciseid};
        }
    }


    /**
     * Returns a batch's question rows as Net beans. isNet 0 reads the local table by batch key and
     * converts each row; any other value reads the Net table directly. An empty result is an empty
     * list, never null.
     */
    public static List<TikuUserBatchTopicNet> getBatchTopicNetByBatchId(DaoSession daoSession, int batchid, int isNet) {
        List<TikuUserBatchTopicNet> netList = new ArrayList<>();
        if (isNet == 0) {
            List<TikuUserBatchTopic> list = daoSession
                    .getTikuUserBatchTopicDao()
                    .queryBuilder()
                    .where(TikuUserBatchTopicDao
                            .Properties
                            .BatchId
                            .eq(batchid))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    TikuUserBatchTopicNet net = SubjectCommonUtil.tikuUserBatchTopic2TikuUserBatchTopicNet(list.get(i));
                    netList.add(net);
                }

            }
        } else {
            List<TikuUserBatchTopicNet> list = daoSession
                    .getTikuUserBatchTopicNetDao()
                    .queryBuilder()
                    .where(TikuUserBatchTopicNetDao
                            .Properties
                            .BatchId
                            .eq(batchid))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                netList = list;
            }
        }
        return netList;
    }

    /**
     * Lists the answerable question ids of paper batchid in the subject bank. Each non-case,
     * top-level paper entry whose question exists comes first; then each case entry is expanded
     * into its children, ordered by remote id. For example, plain entries 5 and 3 plus case 9 with
     * children 12 and 11 give [5, 3, 11, 12].
     */
    public static List<Integer> getBatchTopicNetByPaperId(DaoSession yunduoSubjectDaoSession, int batchid) {
        List<Integer> topicIDList = new ArrayList<>();
        List<TikuPaperTopic> paperTopicList = yunduoSubjectDaoSession
                .getTikuPaperTopicDao()
                .queryBuilder()
                .where(TikuPaperTopicDao
                                .Properties
                                .Paper_id
                                .eq(batchid),
                        TikuPaperTopicDao
                                .Properties
                                .Parent_id
                                .eq(0),
                        TikuPaperTopicDao
                                .Properties
                                .Topic_type.notEq(TopicType.TOPIC_TYPE_CASE.name())
                )
                .list();

        List<TikuTopic> tList;
        if (CheckUtil.isNotEmpty(paperTopicList)) {
            for (int i = 0; i < paperTopicList.size(); i++) {
                // One query per paper entry; an entry whose question is missing from the bank is
                // skipped, so the list can be shorter than the paper.
                tList = yunduoSubjectDaoSession
                        .getTikuTopicDao()
                        .queryBuilder()
                        .where(TikuTopicDao.Properties.Remote_id.eq(paperTopicList.get(i).getTopic_id()))
                        .orderAsc(TikuTopicDao.Properties.Remote_id)
                        .list();
                if (CheckUtil.isNotEmpty(tList)) {
                    for (int j = 0; j < tList.size(); j++) {
                        topicIDList.add(tList.get(j).getRemote_id());
                    }
                }
            }
        }
        // Second pass over case entries: the case row itself is never added. Its children are
        // found by parent_id and added in remote-id order.
        paperTopicList = yunduoSubjectDaoSession
                .getTikuPaperTopicDao()
                .queryBuilder()
                .where(TikuPaperTopicDao
                                .Properties
                                .Paper_id
                                .eq(batchid),
                        TikuPaperTopicDao
                                .Properties
                                .Parent_id
                                .eq(0),
                        TikuPaperTopicDao
                                .Properties
                                .Topic_type
                                .eq(TopicType.TOPIC_TYPE_CASE.name())
                )
                .list();

        if (CheckUtil.isNotEmpty(paperTopicList)) {
            for (int i = 0; i < paperTopicList.size(); i++) {
                tList = yunduoSubjectDaoSession
                        .getTikuTopicDao()
                        .queryBuilder()
                        .where(TikuTopicDao
                                .Properties
                                .Parent_id
                                .eq(paperTopicList.get(i).getTopic_id()))
                        .orderAsc(TikuTopicDao.Properties.Remote_id)
                        .list();
                if (CheckUtil.isNotEmpty(tList)) {
                    for (int j = 0; j < tList.size(); j++) {
                        topicIDList.add(tList.get(j).getRemote_id());
                    }
                }
            }
        }


        return topicIDList;
    }

    /**
     * Returns the paper with this server id, or null when it is not stored or the session is
     * empty.
     */
    public static TikuPaper getTikuPaperById(DaoSession daoSession, int paperid) {
        TikuPaper bean = null;
        if (!CheckUtil.isEmpty(daoSession)) {
            List<TikuPaper> list = daoSession.getTikuPaperDao().queryBuilder()
                    .where(TikuPaperDao.Properties.Remote_id.eq(paperid)).limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                bean = list.get(0);
            }
        }
        return bean;
    }


    /**
     * Returns the chapter with this server id, or null when it is not stored or the session is
     * empty.
     */
    public static TikuChapter getTikuChapterById(DaoSession daoSession, int chaperid) {
        TikuChapter bean = null;
        if (!CheckUtil.isEmpty(daoSession)) {
            List<TikuChapter> list = daoSession.getTikuChapterDao().queryBuilder()
                    .where(TikuChapterDao.Properties.Remote_id.eq(chaperid)).limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                bean = list.get(0);
            }
        }
        return bean;
    }

    /**
     * Returns a user's latest answer to a topic. Both the local and the Net table are queried, but
     * the local result is added first and the first non-null one is returned, so a local answer
     * takes precedence and the Net answer is used only when the local one is missing.
     */
    public static TikuUserExerciseAnswerNet getUserExerciseAnswerByCollect(DaoSession daoSession, int exerciseid, int topicid, int userid) {
        List<TikuUserExerciseAnswerNet> backList = new ArrayList<>();
        TikuUserExerciseAnswerNet result = null;

        result = getUserExerciseAnswer(daoSession, exerciseid, topicid, userid, 0);
        if (CheckUtil.isNotEmpty(result)) {
            backList.add(result);
        }
        result = getUserExerciseAnswer(daoSession, exerciseid, topicid, userid, 1);
        if (CheckUtil.isNotEmpty(result)) {
            backList.add(result);
        }
        return CheckUtil.isNotEmpty(backList) ? backList.get(0) : null;
    }

    /**
     * Counts how many listed topics appear in the user's wrong list, using one count query per
     * topic. Rows marked deleted are included here, unlike in getUserErrorTopicidListByTopicList.
     */
    public static int getUserErrorTopicidListNumByTopicList(List<Integer> topicList, DaoSession daoSession, int userid) {
        int countNum = 0;
        for (int i = 0; i < topicList.size(); i++) {
            int topicid = topicList.get(i);
            long num = daoSession
                    .getTikuUserWrongDao()
                    .queryBuilder()
                    .where(TikuUserWrongDao
                                    .Properties
                                    .UserId
                                    .eq(userid),
                            TikuUserWrongDao
                                    .Properties
                                    .TopicId
                                    .eq(topicid))
                    .count();
            if (num > 0) {
                countNum++;
            }
        }

        return countNum;
    }


    /**
     * Keeps the topics that have a live wrong entry (DelFlag 0) for the user, in input order; a
     * topic listed twice in the input appears twice in the result.
     */
    public static List<Integer> getUserErrorTopicidListByTopicList(List<Integer> topicList, DaoSession daoSession, int userid) {
        List<Integer> allList = new ArrayList<>();
        if (CheckUtil.isEmpty(topicList)) {
            return allList;
        }
        for (int i = 0; i < topicList.size(); i++) {
            int topicid = topicList.get(i);
            long num = daoSession
                    .getTikuUserWrongDao()
                    .queryBuilder()
                    .where(TikuUserWrongDao
                                    .Properties
                                    .UserId
                                    .eq(userid),
                            TikuUserWrongDao
                                    .Properties
                                    .TopicId
                                    .eq(topicid),
                            TikuUserWrongDao
                                    .Properties
                                    .DelFlag
                                    .eq(0))
                    .count();
            if (num > 0) {
                allList.add(topicid);
            }
        }

        return allList;
    }

    /**
     * Answered-topic filter without a type restriction.
     */
    public static List<Integer> getUserHistoryTopicidList(List<Integer> topicList, DaoSession daoSession, int userid) {
        return getUserHistoryTopicidListWithType(topicList, daoSession, userid, null);
    }


    /**
     * Returns the topics in topicList that the user has answered, in input order. A topic counts
     * when either the local or the Net answer table holds a row for it with a non-null answer,
     * optionally limited to the given topic types. Each topic costs two count queries.
     */
    public static List<Integer> getUserHistoryTopicidListWithType(List<Integer> topicList, DaoSession daoSession, int userid, List<String> types) {
        List<Integer> allList = new ArrayList<>();
        if (CheckUtil.isEmpty(topicList)) {
            return allList;
        }
        for (int i = 0; i < topicList.size(); i++) {
            boolean isContain = false;
            int topicid = topicList.get(i);
            QueryBuilder<TikuUserExerciseAnswer> qb = daoSession
                    .getTikuUserExerciseAnswerDao()
                    .queryBuilder()
                    .where(TikuUserExerciseAnswerDao
                                    .Properties
                                    .UserId
                                    .eq(userid),
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .UserAnswer
                                    .isNotNull(),
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .TopicId
                                    .eq(topicid));
            if (CheckUtil.isNotEmpty(types)) {
                // A second where() is combined with AND, so types narrows the match rather than
                // widening it.
                qb.where(TikuUserExerciseAnswerDao.Properties.TopicType.in(types));

            }
            if (qb.count() > 0) {
                isContain = true;
            }

            QueryBuilder<TikuUserExerciseAnswerNet> qb1 = daoSession
                    .getTikuUserExerciseAnswerNetDao()
                    .queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .UserId
                                    .eq(userid),
                            TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .UserAnswer
                                    .isNotNull(),
                            TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .TopicId
                                    .eq(topicid));
            if (CheckUtil.isNotEmpty(types)) {
                qb1.where(TikuUserExerciseAnswerNetDao.Properties.TopicType.in(types));
            }
            if (qb1.count() > 0) {
                isContain = true;
            }
            if (isContain) {
                allList.add(topicid);
            }
        }

        return allList;
    }

    /**
     * Returns a user's newest answer to a topic (highest local Id) from the table chosen by isnet,
     * limited to one exercise when exerciseid is positive, as a Net bean. A row cleared to an
     * empty string passes the SQL non-null filter but fails the later emptiness check, so it
     * yields null.
     */
    public static TikuUserExerciseAnswerNet getUserExerciseAnswer(DaoSession daoSession, int exerciseid, int topicid, int userid, int isnet) {
        TikuUserExerciseAnswerNet result = null;

        if (isnet == 0) {
            QueryBuilder<TikuUserExerciseAnswer> qb;
            if (exerciseid > 0) {
                qb = daoSession
                        .getTikuUserExerciseAnswerDao()
                        .queryBuilder()
                        .where(TikuUserExerciseAnswerDao
                                        .Properties
                                        .UserId
                                        .eq(userid),
                                TikuUserExerciseAnswerDao
                                        .Properties
                                        .UserAnswer
                                        .isNotNull(),
                                TikuUserExerciseAnswerDao
                                        .Properties
                                        .TopicId
                                        .eq(topicid),
                                TikuUserExerciseAnswerDao
                                        .Properties
                                        .UserExerciseId
                                        .eq(exerciseid)
                        ).orderDesc(TikuUserExerciseAnswerDao.Properties.Id);
            } else {
                qb = daoSession
                        .getTikuUserExerciseAnswerDao()
                        .queryBuilder()
                        .where(TikuUserExerciseAnswerDao
                                        .Properties
                                        .UserId
                                        .eq(userid),
                                TikuUserExerciseAnswerDao
                                        .Properties
                                        .UserAnswer
                                        .isNotNull(),
                                TikuUserExerciseAnswerDao
                                        .Properties
                                        .TopicId
                                        .eq(topicid)
                        ).orderDesc(TikuUserExerciseAnswerDao.Properties.Id);
            }
            // Only the newest row is examined; an older non-empty answer behind a newer cleared
            // one is not returned.
            List<TikuUserExerciseAnswer> list = qb.limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseAnswer bean = list.get(0);
                if (CheckUtil.isNotEmpty(bean.getUserAnswer())) {
                    result = SubjectCommonUtil.tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(bean);
                }
            }
        } else {
            QueryBuilder<TikuUserExerciseAnswerNet> qb;
            if (exerciseid > 0) {
                qb = daoSession
                        .getTikuUserExerciseAnswerNetDao()
                        .queryBuilder()
                        .where(TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .UserId
                                        .eq(userid),
                                TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .UserAnswer
                                        .isNotNull(),
                                TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .TopicId
                                        .eq(topicid),
                                TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .UserExerciseId
                                        .eq(exerciseid)
                        ).orderDesc(TikuUserExerciseAnswerNetDao.Properties.Id);
            } else {

                qb = daoSession
                        .getTikuUserExerciseAnswerNetDao()
                        .queryBuilder()
                        .where(TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .UserId
                                        .eq(userid),
                                TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .UserAnswer
                                        .isNotNull(),
                                TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .TopicId
                                        .eq(topicid)
                        ).orderDesc(TikuUserExerciseAnswerNetDao.Properties.Id);
            }
            List<TikuUserExerciseAnswerNet> list = qb.limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                if (CheckUtil.isNotEmpty(list.get(0).getUserAnswer()))
                    result = list.get(0);
            }
        }

        return result;
    }

    /**
     * 清空选项
     */
    public static void clearUserAnswer(TopicActivity mTopicActivity, int topic_id, int exerciseid, int isnet) {

        // Clears one topic's answer in one exercise for the current user. A row marked as a key
        // point (KeyMarker 1) is kept so the mark survives: its answer is blanked, correctness and
        // score are zeroed, and it is flagged for sync. Without a mark, the first matching row is
        // deleted and no sync flag is set. Any isnet other than 0 or 1 does nothing.
        if (isnet == 0) {
            //查询关键点

            List<TikuUserExerciseAnswer> list = mTopicActivity.getDaoSession()
                    .getTikuUserExerciseAnswerDao()
                    .queryBuilder()
                    .where(
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .TopicId
                                    .eq(topic_id),
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .KeyMarker
                                    .eq(1),
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .UserExerciseId
                                    .eq(exerciseid),
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .UserId
                                    .eq((int) Setting.getInstance(mTopicActivity).getUserId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseAnswer ta = list.get(0);
                ta.setUserAnswer("");
                ta.setCorrectFlag(0);
                ta.setScore(0.0);
                ta.setSyncFlag(1);
                mTopicActivity.getDaoSession().getTikuUserExerciseAnswerDao().update(ta);
            } else {
                // With no mark there is nothing worth keeping, so the row is deleted; if several
                // rows match, only the first is removed.
                List<TikuUserExerciseAnswer> delList = mTopicActivity.getDaoSession()
                        .getTikuUserExerciseAnswerDao()
                        .queryBuilder()
                        .where(
                                TikuUserExerciseAnswerDao
                                        .Properties
                                        .TopicId
                                        .eq(topic_id),
                                TikuUserExerciseAnswerDao
                                        .Properties
                                        .UserExerciseId
                                        .eq(exerciseid),
                                TikuUserExerciseAnswerDao
                                        .Properties
                                        .UserId
                                        .eq((int) Setting.getInstance(mTopicActivity).getUserId()))
                        .limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(delList)) {
                    mTopicActivity.getDaoSession().getTikuUserExerciseAnswerDao().delete(delList.get(0));
                }
            }
        } else if (isnet == 1) {
            List<TikuUserExerciseAnswerNet> list = mTopicActivity.getDaoSession()
                    .getTikuUserExerciseAnswerNetDao()
                    .queryBuilder()
                    .where(
                            TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .TopicId
                                    .eq(topic_id),
                            TikuUserExerciseAnswerNetDao.Properties.KeyMarker.eq(1),
                            TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(exerciseid),
                            TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .UserId
                                    .eq((int) Setting.getInstance(mTopicActivity).getUserId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseAnswerNet ta = list.get(0);
                ta.setUserAnswer("");
                ta.setCorrectFlag(0);
                ta.setScore(0.0);
                ta.setSyncFlag(1);
                mTopicActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().update(ta);
            } else {
                List<TikuUserExerciseAnswerNet> delList = mTopicActivity.getDaoSession()
                        .getTikuUserExerciseAnswerNetDao()
                        .queryBuilder()
                        .where(
                                TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .TopicId
                                        .eq(topic_id),
                                TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .UserExerciseId
                                        .eq(exerciseid),
                                TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .UserId
                                        .eq((int) Setting.getInstance(mTopicActivity).getUserId()))
                        .limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(delList)) {
                    mTopicActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().delete(delList.get(0));
                }
            }
        }
    }


    /**
     * 保存用户答案
     */
    public static void saveUserAnswer(TopicActivity mTopicActivity, TikuTopic tc, int topic_id, int exerciseid, WebCallBackBean bean, int isnet) {
        // Stores the answer carried by the web callback for one topic. A missing or empty answer
        // clears the topic through clearUserAnswer instead. Otherwise correctness comes from
        // SubjectCommonUtil, and the first existing row for this topic, exercise and user is
        // updated or a new one is inserted; both paths set syncFlag 1.
        String ans = "";
        try {
            // Any exception while reading the nested data, such as a null data object, leaves ans
            // empty, so the call ends up clearing the answer.
            ans = bean.getData().getAnswer();
        } catch (Exception e) {

        }
        if (CheckUtil.isEmpty(ans)) {
            clearUserAnswer(mTopicActivity, topic_id, exerciseid, isnet);
        } else {
            // Scoring runs only in chapter mode 2; in any other mode the stored score is 0 even
            // when the answer is correct.
            double score = 0;
            if (mTopicActivity.getmChapterMode() == 2) {
                score = SubjectCommonUtil.getUserAnswerScore(mTopicActivity.getYunduoSubjectDaoSession(), mTopicActivity.getBatchid(), tc, ans);
            }
            if (isnet == 0) {
                List<TikuUserExerciseAnswer> list = mTopicActivity.getDaoSession()
                        .getTikuUserExerciseAnswerDao()
                        .queryBuilder()
                        .where(
                                TikuUserExerciseAnswerDao
                                        .Properties
                                        .TopicId
                                        .eq(topic_id),
                                TikuUserExerciseAnswerDao
                                        .Properties
                                        .UserExerciseId
                                        .eq(exerciseid),
                                TikuUserExerciseAnswerDao
                                        .Properties
                                        .UserId
                                        .eq((int) Setting.getInstance(mTopicActivity).getUserId()))
                        .limit(1)
                        .list();
                int correct_flag = SubjectCommonUtil.getUserAnswerCorrectFlag(tc, ans) ? 1 : 0;
                if (CheckUtil.isNotEmpty(list)) {
                    TikuUserExerciseAnswer ta = list.get(0);
                    ta.setUserAnswer(ans);
                    ta.setCorrectFlag(correct_flag);
                    ta.setScore(score);
                    ta.setSyncFlag(1);
                    mTopicActivity.getDaoSession().getTikuUserExerciseAnswerDao().update(ta);
                } else {
                    // A new row copies the topic's parent id and type, so type filters such as
                    // getUserHistoryTopicidListWithType can match it; keyMarker and clientId start
                    // at 0.
                    TikuUserExerciseAnswer ta = new TikuUserExerciseAnswer();
                    ta.setUserExerciseId(exerciseid);
                    ta.setTopicId(topic_id);
                    ta.setParentId(tc.getParent_id());
                    ta.setTopicType(tc.getTopic_type());
                    ta.setUserAnswer(ans);
                    ta.setCorrectFlag(correct_flag);
                    ta.setScore(score);
                    ta.setUserId((int) Setting.getInstance(mTopicActivity).getUserId());
                    ta.setCategoryId(mTopicActivity.getTikuId());
                    ta.setSubjectId(mTopicActivity.getSubjectId());
                    ta.setCompanyId((int) Setting.getInstance(mTopicActivity).getCompanyId());
                    ta.setKeyMarker(0);
                    ta.setClientId(0);
                    ta.setSyncFlag(1);
                    mTopicActivity.getDaoSession().getTikuUserExerciseAnswerDao().insert(ta);
                }
            } else {
                List<TikuUserExerciseAnswerNet> list = mTopicActivity.getDaoSession()
                        .getTikuUserExerciseAnswerNetDao()
                        .queryBuilder()
                        .where(
                                TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .TopicId
                                        .eq(topic_id),
                                TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .UserExerciseId
                                        .eq(exerciseid),
                                TikuUserExerciseAnswerNetDao
                                        .Properties
                                        .UserId
                                        .eq((int) Setting.getInstance(mTopicActivity).getUserId()))
                        .limit(1)
                        .list();
                int correct_flag = SubjectCommonUtil.getUserAnswerCorrectFlag(tc, ans) ? 1 : 0;

                if (CheckUtil.isNotEmpty(list)) {
                    TikuUserExerciseAnswerNet ta = list.get(0);
                    ta.setUserAnswer(ans);
                    ta.setCorrectFlag(correct_flag);
                    ta.setScore(score);
                    ta.setSyncFlag(1);
                    mTopicActivity
                            .getDaoSession()
                            .getTikuUserExerciseAnswerNetDao()
                            .update(ta);
                } else {
                    TikuUserExerciseAnswerNet ta = new TikuUserExerciseAnswerNet();
                    ta.setUserExerciseId(exerciseid);
                    ta.setTopicId(topic_id);
                    ta.setParentId(tc.getParent_id());
                    ta.setTopicType(tc.getTopic_type());
                    ta.setUserAnswer(ans);
                    ta.setCorrectFlag(correct_flag);
                    ta.setScore(score);
                    ta.setUserId((int) Setting.getInstance(mTopicActivity).getUserId());
                    ta.setCategoryId(mTopicActivity.getTikuId());
                    ta.setSubjectId(mTopicActivity.getSubjectId());
                    ta.setCompanyId((int) Setting.getInstance(mTopicActivity).getCompanyId());
                    ta.setKeyMarker(0);
                    ta.setClientId(0);
                    ta.setSyncFlag(1);
                    mTopicActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().insert(ta);
                }
            }
        }
    }

    /**
     * After login, hands rows created while logged out (userId -1) to the current user across the
     * local batch, exercise, answer, wrong and collect tables; the Net tables are not touched. It
     * synchronizes on the session object, so callers sharing the session run it one at a time.
     * Each table is updated in its own batch, and an exception stops the rest silently, so tables
     * after the failing one keep -1.
     */
    public static void upNoLoginUserExercise2LoginUserExercise(final DaoSession daoSession, Context mCtx) {
        synchronized (daoSession) {

            final long userId = Setting.getInstance(mCtx).getUserId();
            try {
                // The long user id from Setting is narrowed to int to fit the int user columns.
                int userId1 = (int) userId;
                //未登录用户(userId为-1)的数据归到当前登录用户
                List<TikuUserBatch> list = daoSession.getTikuUserBatchDao().queryBuilder().where(TikuUserBatchDao.Properties.UserId.eq(-1)).list();

                if (CheckUtil.isNotEmpty(list)) {
                    for (TikuUserBatch tub : list) {
                        tub.setUserId(userId1);
                    }
                    daoSession.getTikuUserBatchDao().updateInTx(list);
                }

                List<TikuUserExercise> list2 = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(-1)).list();

                if (CheckUtil.isNotEmpty(list2)) {
                    for (TikuUserExercise tub : list2) {
                        tub.setUserId(userId1);
                    }
                    daoSession.getTikuUserExerciseDao().updateInTx(list2);
                }

                List<TikuUserExerciseAnswer> list4 = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(-1)).list();

                if (CheckUtil.isNotEmpty(list4)) {

                    for (TikuUserExerciseAnswer tub : list4) {
                        tub.setUserId(userId1);
                    }
                    daoSession.getTikuUserExerciseAnswerDao().updateInTx(list4);
                }

                List<TikuUserWrong> list5 = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(-1)).list();

                if (CheckUtil.isNotEmpty(list5)) {

                    for (TikuUserWrong tub : list5) {
                        tub.setUserId(userId1);
                    }
                    daoSession.getTikuUserWrongDao().updateInTx(list5);
                }

                List<TikuUserCollect> list6 = daoSession.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(-1)).list();

                if (CheckUtil.isNotEmpty(list6)) {
                    for (TikuUserCollect tub : list6) {
                        tub.setUserId(userId1);
                    }

                    daoSession.getTikuUserCollectDao().updateInTx(list6);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Counts rows with a non-null answer for userid in the local answer table only; Net rows are
     * not included.
     */
    public static long getNoLoginUserExerciseAnswerNum(DaoSession daoSession, int userid) {
        return daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(userid), TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull()).count();
    }

    /**
     * isnet 0 counts the local table and any other value the Net table. Rows cleared to an empty
     * string still count, because only null is excluded.
     */
    public static long getUserExerciseAnswerNum(DaoSession daoSession, int exerciseid, int userid, int isnet, int defaultCount) {
        long count = defaultCount;
        if (isnet == 0) {
            count = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerDao.Properties.UserId.eq(userid), TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull()).count();
        } else {
            count = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userid), TikuUserExerciseAnswerNetDao.Properties.UserAnswer.isNotNull()).count();
        }
        return count;
    }

    /**
     * Totals a user's finished exercises in this subject across three types: chapter, quick and
     * paper. Each type is fetched by its own getFinshUserExerciseByType call, because that method
     * picks one naming rule per call from the types it is given; only exercises that still resolve
     * in the subject bank are counted.
     */
    public static int userExerciseNum(DaoSession yunduoSubjectDaoSession, DaoSession daoSession, final int userid, int mSubjectId) {
        int count = 0;
        List<String> types = new ArrayList<>();
        types.add(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName());
        List<TikuUserExerciseNet> chaperList = getFinshUserExerciseByType(yunduoSubjectDaoSession, daoSession, userid, types, mSubjectId);
        if (CheckUtil.isNotEmpty(chaperList)) {
            count = count + chaperList.size();
        }

        List<String> types1 = new ArrayList<>();
        types1.add(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        chaperList = getFinshUserExerciseByType(yunduoSubjectDaoSession, daoSession, userid, types1, mSubjectId);
        if (CheckUtil.isNotEmpty(chaperList)) {
            count = count + chaperList.size();
        }

        List<String> types2 = new ArrayList<>();
        types2.add(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
        chaperList = getFinshUserExerciseByType(yunduoSubjectDaoSession, daoSession, userid, types2, mSubjectId);
        if (CheckUtil.isNotEmpty(chaperList)) {
            count = count + chaperList.size();
        }

        return count;
    }

    /**
     * Returns finished exercises of the given types for a user and subject from both the local and
     * Net tables. Each is named from the subject bank and kept only when
     * checkTikuUserExerciseNetValide finds its questions still present. The result is sorted
     * newest end time first, with a null useTime set to 0. The naming rule is chosen once per
     * call, by the first of chapter, paper or quick found in the joined type string.
     */
    public static List<TikuUserExerciseNet> getFinshUserExerciseByType(DaoSession yunduoSubjectDaoSession, DaoSession daoSession, final int userid, List<String> types, int mSubjectId) {
        List<TikuUserExerciseNet> backList = new ArrayList<>();
        String type = CommonUtil.ListToString(types);
        List<TikuUserExercise> resultList = new ArrayList<>();
        List<TikuUserExercise> dblist = daoSession
                .getTikuUserExerciseDao()
                .queryBuilder()
                .where(TikuUserExerciseDao
                                .Properties
                                .UserId
                                .eq(userid),
                        TikuUserExerciseDao
                                .Properties
                                .SubjectId
                                .eq(mSubjectId),
                        TikuUserExerciseDao
                                .Properties
                                .ExerciseType
                                .in(types),
                        TikuUserExerciseDao.Properties
                                .Status
                                .eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH
                                        .getName()))
                .list();
        if (CheckUtil.isNotEmpty(dblist)) {
            // Chapter rows without a chapter id, or whose chapter no longer exists in the bank,
            // are dropped here.
            if (type.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
                for (TikuUserExercise item : dblist) {
                    if (CheckUtil.isNotEmpty(item.getChapterId())) {
                        TikuChapter tikuChapter = getTikuChapterById(yunduoSubjectDaoSession, item.getChapterId());
                        if (CheckUtil.isNotEmpty(tikuChapter)) {
                            item.setExerciseName(tikuChapter.getChapter_name());
                            resultList.add(item);
                        }
                    }
                }
            } else if (type.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
                for (TikuUserExercise item : dblist) {
                    TikuPaper tikuPaper = getTikuPaperById(yunduoSubjectDaoSession, item.getExerciseId());
                    if (CheckUtil.isNotEmpty(tikuPaper)) {
                        item.setExerciseName(tikuPaper.getPaper_name());
                        resultList.add(item);
                    }
                }
            } else if (type.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
                for (TikuUserExercise item : dblist) {
                    item.setExerciseName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
                    resultList.add(item);
                }
            }
            // Validation also overwrites exerciseName from the batch or paper, so the name set
            // above can be replaced by the batch name.
            for (TikuUserExercise te : resultList) {
                TikuUserExerciseNet net = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(te);
                if (CheckUtil.isNotEmpty(net) && checkTikuUserExerciseNetValide(daoSession, yunduoSubjectDaoSession, net)) {
                    backList.add(net);
                }
            }

        }

        List<TikuUserExerciseNet> resultList1 = new ArrayList<>();
        List<TikuUserExerciseNet> dblist1 = daoSession
                .getTikuUserExerciseNetDao()
                .queryBuilder()
                .where(TikuUserExerciseNetDao
                                .Properties
                                .UserId
                                .eq(userid),
                        TikuUserExerciseNetDao
                                .Properties
                                .ExerciseType
                                .in(types),
                        TikuUserExerciseNetDao
                                .Properties
                                .SubjectId
                                .eq(mSubjectId),
                        TikuUserExerciseNetDao
                                .Properties
                                .Status
                                .eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH
                                        .getName()))
                .list();
        if (CheckUtil.isNotEmpty(dblist1)) {
            if (type.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
                for (TikuUserExerciseNet item : dblist1) {
                    if (CheckUtil.isNotEmpty(item.getChapterId())) {
                        TikuChapter tikuChapter = getTikuChapterById(yunduoSubjectDaoSession, item.getChapterId());
                        if (CheckUtil.isNotEmpty(tikuChapter)) {
                            item.setExerciseName(tikuChapter.getChapter_name());
                            resultList1.add(item);
                        }
                    }
                }
            } else if (type.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
                for (TikuUserExerciseNet item : dblist1) {
                    TikuPaper tikuPaper = getTikuPaperById(yunduoSubjectDaoSession, item.getExerciseId());
                    if (CheckUtil.isNotEmpty(tikuPaper)) {
                        item.setExerciseName(tikuPaper.getPaper_name());
                        resultList1.add(item);
                    }
                }
            } else if (type.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
                for (TikuUserExerciseNet item : dblist1) {
                    item.setExerciseName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
                    resultList1.add(item);
                }
            }
            for (TikuUserExerciseNet net : resultList1) {
                if (CheckUtil.isNotEmpty(net) && checkTikuUserExerciseNetValide(daoSession, yunduoSubjectDaoSession, net)) {
                    backList.add(net);
                }
            }

        }

        // Sorts newest end time first. When either end time is null, the pair compares equal.
        Collections.sort(backList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet arg0, TikuUserExerciseNet arg1) {
                int i = 0;
                if (arg0.getEndTime() == null || arg1.getEndTime() == null) {

                } else {
                    long time0 = arg0.getEndTime();
                    long time1 = arg1.getEndTime();
                    if (time0 > time1) {
                        i = -1;
                    } else if (time0 < time1) {
                        i = 1;
                    }
                }
                return i;
            }
        });
        // A null useTime is set to 0 so callers can unbox it without a null check.
        if (CheckUtil.isNotEmpty(backList)) {
            for (TikuUserExerciseNet te : backList) {
                if (CheckUtil.isEmpty(te.getUseTime())) {
                    te.setUseTime(0);
                }
            }
        }
        return backList;
    }

    /**
     * Finds an unfinished chapter exercise for a subject. A positive sectionid needs an exact
     * section match. Otherwise the first whole-chapter match is used, skipping section exercises.
     * Any exception yields null.
     */
    public static TikuUserExerciseNet getUnFinshUserExerciseWithSubjectChapter(DaoSession yunduoSubjectDaoSession, DaoSession daoSession, int userid, List<String> types, int subjctid, int chapterid, int sectionid) {
        TikuUserExerciseNet bean = null;
        try {
            List<TikuUserExerciseNet> list = getUnFinshUserExerciseByType(yunduoSubjectDaoSession, daoSession, userid, types);
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    TikuUserExerciseNet te = list.get(i);
                    // The list arrives sorted newest start first, so the first match is the most
                    // recently started one. For example, sectionid 4 accepts only sectionId 4,
                    // while sectionid 0 takes the first chapter match whose sectionId is null or
                    // below 1.
                    if (sectionid > 0) {
                        if (te.getSubjectId() == subjctid && te.getChapterId() == chapterid && te.getSectionId() == (long) sectionid) {
                            bean = te;
                            break;
                        }
                    } else {
                        if (te.getSubjectId() == subjctid && te.getChapterId() == chapterid) {
                            //小节练习跳过,继续找整章练习
                            if (!CheckUtil.isEmpty(te.getSectionId()) && te.getSectionId() >= 1) {
                                continue;
                            }
                            bean = te;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return bean;
    }

    /**
     * Returns the first unfinished exercise of the given types in subject subjctid.
     * getUnFinshUserExerciseByType sorts by start time descending, so this is normally the most
     * recently started one.
     */
    public static TikuUserExerciseNet getUnFinshUserExerciseWithSubject(DaoSession yunduoSubjectDaoSession, DaoSession daoSession, int userid, List<String> types, int subjctid) {
        TikuUserExerciseNet bean = null;
        List<TikuUserExerciseNet> list = getUnFinshUserExerciseByType(yunduoSubjectDaoSession, daoSession, userid, types);
        if (CheckUtil.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                TikuUserExerciseNet te = list.get(i);
                if (te.getSubjectId() == subjctid) {
                    bean = te;
                    break;
                }
            }
        }
        return bean;
    }

    /**
     * Returns unfinished exercises of the given types for a user in all subjects. Local rows are
     * converted to Net beans, and Net rows are appended after them. Each is named from the subject
     * bank and dropped when its chapter or paper is gone, then the whole list is sorted newest
     * start first. Unlike the finished variant, no question-level validation runs. The local query
     * filters with in(types) and contains(); the Net query compares ExerciseType with eq against
     * the joined string and names rows with equalsIgnoreCase.
     */
    public static List<TikuUserExerciseNet> getUnFinshUserExerciseByType(DaoSession yunduoSubjectDaoSession, DaoSession daoSession, final int userid, List<String> types) {
        List<TikuUserExerciseNet> backList = new ArrayList<>();
        String type = CommonUtil.ListToString(types);
        List<TikuUserExercise> resultList = new ArrayList<>();
        List<TikuUserExercise> dblist = daoSession
                .getTikuUserExerciseDao()
                .queryBuilder()
                .where(TikuUserExerciseDao
                                .Properties
                                .UserId
                                .eq(userid),
                        TikuUserExerciseDao
                                .Properties
                                .ExerciseType
                                .in(types),
                        TikuUserExerciseDao.Properties
                                .Status
                                .notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH
                                        .getName()))
                .list();
        // greenDAO's list() returns an empty list rather than null when nothing matches, so these
        // loops run without a null check.
        if (type.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
            for (TikuUserExercise item : dblist) {
                TikuChapter tikuChapter = getTikuChapterById(yunduoSubjectDaoSession, item.getChapterId());
                if (CheckUtil.isNotEmpty(tikuChapter)) {
                    item.setExerciseName(tikuChapter.getChapter_name());
                    resultList.add(item);
                }
            }
        } else if (type.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
            for (TikuUserExercise item : dblist) {
                TikuPaper tikuPaper = getTikuPaperById(yunduoSubjectDaoSession, item.getExerciseId());
                if (CheckUtil.isNotEmpty(tikuPaper)) {
                    item.setExerciseName(tikuPaper.getPaper_name());
                    resultList.add(item);
                }
            }
        } else if (type.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
            for (TikuUserExercise item : dblist) {
                item.setExerciseName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
                resultList.add(item);
            }
        }

        for (TikuUserExercise te : resultList) {
            TikuUserExerciseNet net = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(te);
            if (CheckUtil.isNotEmpty(net)) {
                backList.add(net);
            }
        }


        List<TikuUserExerciseNet> resultList1 = new ArrayList<>();
        List<TikuUserExerciseNet> dblist1 = daoSession
                .getTikuUserExerciseNetDao()
                .queryBuilder()
                .where(TikuUserExerciseNetDao
                                .Properties
                                .UserId
                                .eq(userid),
                        TikuUserExerciseNetDao
                                .Properties
                                .ExerciseType
                                .eq(type),
                        TikuUserExerciseNetDao
                                .Properties
                                .Status
                                .notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH
                                        .getName()))
                .list();

        if (ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName().equalsIgnoreCase(type)) {
            for (TikuUserExerciseNet item : dblist1) {
                TikuChapter tikuChapter = getTikuChapterById(yunduoSubjectDaoSession, item.getChapterId());
                if (CheckUtil.isNotEmpty(tikuChapter)) {
                    item.setExerciseName(tikuChapter.getChapter_name());
                    resultList1.add(item);
                }
            }
        } else if (ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName().equalsIgnoreCase(type)) {
            for (TikuUserExerciseNet item : dblist1) {
                TikuPaper tikuPaper = getTikuPaperById(yunduoSubjectDaoSession, item.getExerciseId());
                if (CheckUtil.isNotEmpty(tikuPaper)) {
                    item.setExerciseName(tikuPaper.getPaper_name());
                    resultList1.add(item);
                }
            }
        } else if (ExerciseTypeEnum.EXERCISE_TYPE_15.getName().equalsIgnoreCase(type)) {
            for (TikuUserExerciseNet item : dblist1) {
                item.setExerciseName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
                resultList1.add(item);
            }
        }


        // Net rows are appended after the local ones, and then the combined list is sorted.
        backList.addAll(resultList1);

        // Sorts newest start time first; a null start time on either side makes the pair compare
        // equal.
        Collections.sort(backList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet arg0, TikuUserExerciseNet arg1) {
                int i = 0;
                if (arg0.getStartTime() == null || arg1.getStartTime() == null) {

                } else {
                    long time0 = arg0.getStartTime();
                    long time1 = arg1.getStartTime();
                    if (time0 > time1) {
                        i = -1;
                    } else if (time0 < time1) {
                        i = 1;
                    }
                }
                return i;
            }
        });

        return backList;
    }

    /**
     * Finds the batch behind an exercise. A local exercise (isNet 0) holds the local batch key in
     * exerciseId, as createChapterSectionBatch stores it; a Net exercise's exerciseId is matched
     * against the batch's RemoteId. Returns null when no batch matches.
     */
    public static TikuUserBatchNet getBatchByUserExercise(DaoSession daoSession, TikuUserExerciseNet te) {
        TikuUserBatchNet result = null;
        if (te.getIsNet() == 0) {
            List<TikuUserBatch> batchList = daoSession.getTikuUserBatchDao().queryBuilder()
                    .where(TikuUserBatchDao.Properties.Id
                            .eq(te.getExerciseId())).limit(1).list();
            if (CheckUtil.isNotEmpty(batchList)) {
                result = SubjectCommonUtil.tikuUserBatch2TikuUserBatchNet(batchList.get(0));
            }
        } else {
            List<TikuUserBatchNet> batchList = daoSession.getTikuUserBatchNetDao().queryBuilder()
                    .where(TikuUserBatchNetDao
                            .Properties
                            .RemoteId.eq(te.getExerciseId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(batchList)) {
                result = batchList.get(0);
            }
        }
        return result;
    }

    /**
     * 获取最近一次未完成的练习,要么是章节  要么是15题  要么是真题
     */
    public static TikuUserExerciseNet getLastUserExercise(DaoSession daoSession, DaoSession tikuDaoSession, int userid, int mSubjectId) {

        // Returns the latest unfinished chapter, quick or paper exercise for a user and subject.
        // The highest-Id candidate is taken from each of the local and Net tables, and only
        // candidates whose questions still exist in the bank are kept.
        List<TikuUserExercise> elist = daoSession.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.
                                Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                        TikuUserExerciseDao.Properties.UserId.eq(userid),
                        TikuUserExerciseDao.Properties.SubjectId.eq(mSubjectId),
                        TikuUserExerciseDao.Properties.ExerciseType.in(
                                ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName(),
                                ExerciseTypeEnum.EXERCISE_TYPE_15.getName(),
                                ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName()))
                .orderDesc(TikuUserExerciseDao.Properties.Id)
                .limit(1)
                .list();

        List<TikuUserExerciseNet> elist2 = daoSession.getTikuUserExerciseNetDao().queryBuilder()
                .where(TikuUserExerciseNetDao.
                                Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                        TikuUserExerciseNetDao.Properties.UserId.eq(userid),
                        TikuUserExerciseNetDao.Properties.SubjectId.eq(mSubjectId),
                        TikuUserExerciseNetDao.Properties.ExerciseType.in(
                                ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName(),
                                ExerciseTypeEnum.EXERCISE_TYPE_15.getName(),
                                ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName()))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id)
                .limit(1)
                .list();
        List<TikuUserExerciseNet> backList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(elist)) {
            TikuUserExerciseNet net1 = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(elist.get(0));
            backList.add(net1);
        }
        if (CheckUtil.isNotEmpty(elist2)) {
            backList.add(elist2.get(0));
        }


        List<TikuUserExerciseNet> targetList = new ArrayList<>();

        if (CheckUtil.isNotEmpty(backList)) {
            for (TikuUserExerciseNet ten : backList) {
                // Validation also sets exerciseName from the batch or paper as a side effect.
                boolean isVailde = checkTikuUserExerciseNetValide(daoSession, tikuDaoSession, ten);
                if (isVailde) {
                    targetList.add(ten);
                }
            }
        }

        // Start times are compared only when both candidates have an end time; otherwise the pair
        // compares equal and the local candidate, added first, stays in front.
        Collections.sort(targetList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet arg0, TikuUserExerciseNet arg1) {
                int i = 0;
                if (arg0.getEndTime() == null || arg1.getEndTime() == null) {

                } else {
                    long time0 = arg0.getStartTime();
                    long time1 = arg1.getStartTime();
                    if (time0 > time1) {
                        i = -1;
                    } else if (time0 < time1) {
                        i = 1;
                    }
                }
                return i;
            }
        });
        return CheckUtil.isNotEmpty(targetList) ? targetList.get(0) : null;
    }

    /**
     * Decides whether an exercise can still be opened. Quick and chapter exercises need their
     * batch and at least one batch question present in the bank; every other type is treated as a
     * paper and needs the paper plus at least one of its resolved questions. As a side effect, the
     * exercise's name is set from the batch or the paper.
     */
    public static boolean checkTikuUserExerciseNetValide(DaoSession daoSession, DaoSession tikuDaoSession, TikuUserExerciseNet te) {
        boolean result = false;

        if (CheckUtil.isEmpty(te)) {
            result = false;
        } else {
            ExerciseTypeEnum ee = ExerciseTypeEnum.getTypeEnumByName(te.getExerciseType());
            if (ee == ExerciseTypeEnum.EXERCISE_TYPE_15) {
                TikuUserBatchNet tb = getBatchByUserExercise(daoSession, te);
                if (CheckUtil.isNotEmpty(tb)) {
                    result = checkTikuUserBatchNetValide(daoSession, tikuDaoSession, tb);
                    te.setExerciseName(tb.getBatchName());
                }
            } else if (ee == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER) {
                TikuUserBatchNet tb = getBatchByUserExercise(daoSession, te);
                if (CheckUtil.isNotEmpty(tb)) {
                    result = checkTikuUserBatchNetValide(daoSession, tikuDaoSession, tb);
                    te.setExerciseName(tb.getBatchName());
                }
            } else {
                // Any type other than quick or chapter, including one that maps to no enum value,
                // is looked up as a paper by exerciseId.
                List<TikuPaper> tikuPaperList = tikuDaoSession.getTikuPaperDao().queryBuilder()
                        .where(TikuPaperDao.Properties.Remote_id.eq(te.getExerciseId()))
                        .limit(1).list();
                if (CheckUtil.isNotEmpty(tikuPaperList)) {
                    result = checkTikuPaperValide(tikuDaoSession, tikuPaperList.get(0).getRemote_id());
                    te.setExerciseName(tikuPaperList.get(0).getPaper_name());
                }
            }
        }
        return result;
    }

    //校验试卷是否有效
    public static boolean checkTikuPaperValide(DaoSession tikuDaoSession, int batchid) {
        new ArrayList<>();
        // The ids come from paper entries that resolved in the bank, with case questions expanded
        // into their children; the paper is valid when at least one of those ids is found in
        // tiku_topic.
        List<Integer> topicIDList = getBatchTopicNetByPaperId(tikuDaoSession, batchid);
        return CheckUtil.isNotEmpty(topicIDList) && tikuDaoSession.getTikuTopicDao()
                .queryBuilder().where(TikuTopicDao.Properties.Remote_id.in(topicIDList)).count() > 0;
    }


    /**
     * A batch is valid when at least one of its question ids still exists in the subject bank; for
     * example, a 15-question batch with 14 questions removed from the bank still passes. The
     * lookup key is the local Id when isNet is 0 and the RemoteId when it is 1, matching the
     * tables that getBatchTopicNetByBatchId reads; any other isNet leaves the key at 0.
     */
    public static boolean checkTikuUserBatchNetValide(DaoSession daoSession, DaoSession tikuDaoSession, TikuUserBatchNet te) {
        boolean result = false;
        if (CheckUtil.isEmpty(te)) {
            result = false;
        } else {
            List<Integer> topicIDList = new ArrayList<>();
            new ArrayList<>();
            int id = 0;
            if (te.getIsNet() == 0) {
                id = te.getId().intValue();
            } else if (te.getIsNet() == 1) {
                id = te.getRemoteId();
            }
            List<TikuUserBatchTopicNet> list = getBatchTopicNetByBatchId(daoSession, id, te.getIsNet());
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    topicIDList.add(list.get(i).getTopicId());
                }
                if (tikuDaoSession.getTikuTopicDao().queryBuilder()
                        .where(TikuTopicDao.Properties.Remote_id.in(topicIDList)).count() > 0) {
                    //只要有一个题目有效,说明当前试卷有效
                    return true;
                }
            }
        }

        return result;
    }

    /**
     * Writes an exercise back to the table its isNet names. A local row is written through a
     * converter, so the Net bean must still carry the local key for the update to hit the right
     * row.
     */
    public static void updateUserExercise(DaoSession daoSession, TikuUserExerciseNet tikuUserExerciseNet, int isNet) {
        if (isNet == 0) {
            daoSession.getTikuUserExerciseDao().update(SubjectCommonUtil.tikuUserExerciseNet2TikuUserExercise(tikuUserExerciseNet));
        } else if (isNet == 1) {
            daoSession.getTikuUserExerciseNetDao().update(tikuUserExerciseNet);
        }
    }

    /**
     * Counts answers with correctFlag 1 in one exercise for a user. isNet 0 reads the local table
     * and any other value the Net table.
     */
    public static int getUserExerciseCorrectNum(DaoSession daoSession, int exerciseid, int userid, int isNet) {
        int count = 0;
        if (isNet == 0) {
            count = (int) daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerDao.Properties.UserId.eq(userid), TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)).count();
        } else {

            count = (int) daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userid), TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)).count();
        }
        return count;

    }

    /**
     * Sums the score of correct answers only. saveUserAnswer stores a score of 0 outside chapter
     * mode 2, so such exercises sum to 0.
     */
    public static double getUserExerciseCorrectScore(DaoSession daoSession, int exerciseid, int userid, int isNet) {
        double count = 0;
        if (isNet == 0) {
            List<TikuUserExerciseAnswer> list = daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerDao.Properties.UserId.eq(userid), TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)).list();
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    count = count + list.get(i).getScore();
                }
            }
        } else {
            List<TikuUserExerciseAnswerNet> list = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(exerciseid), TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userid), TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)).list();
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    count = count + list.get(i).getScore();
                }
            }
        }
        return count;
    }

    /**
     * Loads one exercise for a user and returns it as a Net bean, or null. isNet 0 matches the
     * local primary key Id and isNet 1 the server RemoteId. The descending order with limit 1
     * picks the newest row if duplicates exist.
     */
    public static TikuUserExerciseNet getUserExerciseByExerciseID(DaoSession daoSession, int userid, int exerciseId, int isNet) {
        TikuUserExerciseNet backresult = null;
        if (isNet == 0) {
            List<TikuUserExercise> elist = daoSession.getTikuUserExerciseDao().queryBuilder()
                    .where(TikuUserExerciseDao.Properties.UserId.eq(userid)
                            , TikuUserExerciseDao.Properties.Id.eq(exerciseId))
                    .orderDesc(TikuUserExerciseDao.Properties.Id)
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(elist)) {
                TikuUserExerciseNet net1 = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(elist.get(0));
                backresult = net1;
            }
        } else if (isNet == 1) {
            List<TikuUserExerciseNet> elist2 = daoSession.getTikuUserExerciseNetDao().queryBuilder()
                    .where(TikuUserExerciseNetDao.Properties.UserId.eq(userid)
                            , TikuUserExerciseNetDao.Properties.RemoteId.eq(exerciseId))
                    .orderDesc(TikuUserExerciseNetDao.Properties.Id)
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(elist2)) {
                backresult = elist2.get(0);
            }

        }
        return backresult;
    }

    /**
     * 获取指定练习最近一次未完成的记录
     */
    public static TikuUserExerciseNet getUnFINISHUserExerciseByPaper(DaoSession daoSession, int userid, int exerciseId) {


        // Takes the newest unfinished exercise for this exerciseId (a paper or batch id) from each
        // table and converts the local one to a Net bean.
        List<TikuUserExercise> elist = daoSession.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.
                                Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                        TikuUserExerciseDao.Properties.UserId.eq(userid),
                        TikuUserExerciseDao.Properties.ExerciseId.eq(exerciseId))
                .orderDesc(TikuUserExerciseDao.Properties.Id)
                .limit(1)
                .list();

        List<TikuUserExerciseNet> elist2 = daoSession.getTikuUserExerciseNetDao().queryBuilder()
                .where(TikuUserExerciseNetDao.
                                Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                        TikuUserExerciseNetDao.Properties.UserId.eq(userid),
                        TikuUserExerciseNetDao.Properties.ExerciseId.eq(exerciseId))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id)
                .limit(1)
                .list();
        List<TikuUserExerciseNet> backList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(elist)) {
            TikuUserExerciseNet net1 = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(elist.get(0));
            backList.add(net1);
        }
        if (CheckUtil.isNotEmpty(elist2)) {
            backList.add(elist2.get(0));
        }
        // Uses the same ordering rule as getLastUserExercise: start times are compared only when
        // both end times are set; otherwise the local candidate, added first, is returned.
        Collections.sort(backList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet arg0, TikuUserExerciseNet arg1) {
                int i = 0;
                if (arg0.getEndTime() == null || arg1.getEndTime() == null) {

                } else {
                    long time0 = arg0.getStartTime();
                    long time1 = arg1.getStartTime();
                    if (time0 > time1) {
                        i = -1;
                    } else if (time0 < time1) {
                        i = 1;
                    }
                }
                return i;
            }
        });
        return CheckUtil.isNotEmpty(backList) ? backList.get(0) : null;
    }

    /**
     * 获取指定练习最近一次已完成的记录
     */
    public static TikuUserExerciseNet getFINISHUserExerciseByPaper(DaoSession daoSession, int userid, int exerciseId) {


        // Finished counterpart: takes the newest completed exercise from each table. The one with
        // the later end time wins, and a null useTime is set to 0.
        List<TikuUserExercise> elist = daoSession.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.
                                Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())
                        , TikuUserExerciseDao.Properties.UserId.eq(userid)
                        , TikuUserExerciseDao.Properties.ExerciseId.eq(exerciseId))
                .orderDesc(TikuUserExerciseDao.Properties.Id)
                .limit(1)
                .list();

        List<TikuUserExerciseNet> elist2 = daoSession.getTikuUserExerciseNetDao().queryBuilder()
                .where(TikuUserExerciseNetDao.
                                Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())
                        , TikuUserExerciseNetDao.Properties.UserId.eq(userid)
                        , TikuUserExerciseNetDao.Properties.ExerciseId.eq(exerciseId))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id)
                .limit(1)
                .list();
        List<TikuUserExerciseNet> backList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(elist)) {
            TikuUserExerciseNet net1 = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(elist.get(0));
            backList.add(net1);
        }
        if (CheckUtil.isNotEmpty(elist2)) {
            backList.add(elist2.get(0));
        }
        Collections.sort(backList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet arg0, TikuUserExerciseNet arg1) {
                int i = 0;
                if (arg0.getEndTime() == null || arg1.getEndTime() == null) {

                } else {
                    long time0 = 0;
                    try {
                        time0 = arg0.getEndTime();
                    } catch (Exception e) {

                    }
                    long time1 = 0;
                    try {
                        time1 = arg1.getEndTime();
                    } catch (Exception e) {

                    }
                    if (time0 > time1) {
                        i = -1;
                    } else if (time0 < time1) {
                        i = 1;
                    }
                }
                return i;
            }
        });
        TikuUserExerciseNet net = null;
        if (CheckUtil.isNotEmpty(backList)) {
            net = backList.get(0);
            if (CheckUtil.isEmpty(net.getUseTime())) {
                net.setUseTime(0);
            }
        }
        return net;
    }


    /**
     * Replaces a wrong-question entry: all rows for the same user and topic are deleted, then bean
     * is inserted as given, so the topic appears once for that user afterward. The two writes are
     * separate, so a failure between them leaves the topic with no entry.
     */
    public static void insertTikuUserWrong(DaoSession daoSession, TikuUserWrong bean) {
        List<TikuUserWrong> list = daoSession
                .getTikuUserWrongDao()
                .queryBuilder()
                .where(TikuUserWrongDao
                                .Properties
                                .UserId
                                .eq(bean.getUserId()),
                        TikuUserWrongDao
                                .Properties
                                .TopicId
                                .eq(bean.getTopicId()))
                .list();
        daoSession.getTikuUserWrongDao().deleteInTx(list);
        daoSession.getTikuUserWrongDao().insert(bean);
    }


    /**
     * Returns whether the callback answer is correct, and only a correct answer touches the table,
     * by setting delFlag 1 and syncFlag 1 on the first wrong row for the current user and topic. A
     * wrong or empty answer leaves the wrong list unchanged.
     */
    public static boolean changeTikuUserWrong(Context context, DaoSession daoSession, TikuTopic tc, int topic_id, int exerciseid, WebCallBackBean bean) {

        String ans = "";
        try {
            ans = bean.getData().getAnswer();
        } catch (Exception e) {

        }
        boolean isCorrect = false;
        if (CheckUtil.isEmpty(ans)) {
            isCorrect = false;
        } else {
            isCorrect = SubjectCommonUtil.getUserAnswerCorrectFlag(tc, ans);
            if (isCorrect) {
                //答对后将错题标记为删除,待同步
                List<TikuUserWrong> list = daoSession
                        .getTikuUserWrongDao()
                        .queryBuilder()
                        .where(TikuUserWrongDao
                                        .Properties
                                        .TopicId
                                        .eq(topic_id),
                                TikuUserWrongDao
                                        .Properties
                                        .UserId
                                        .eq((int) Setting.getInstance(context).getUserId()))
                        .limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(list)) {
                    TikuUserWrong tikuUserWrong = list.get(0);
                    tikuUserWrong.setSyncFlag(1);
                    tikuUserWrong.setDelFlag(1);
                    daoSession.getTikuUserWrongDao().update(tikuUserWrong);
                }
            }

        }

        return isCorrect;
    }

    /**
     * Returns the user's wrong entries with syncFlag 1, which are the rows changed locally since
     * the last server reply, including those marked deleted.
     */
    public static List<TikuUserWrong> getUnSyncTikuUserWrong(DaoSession daoSession, int userid) {
        List<TikuUserWrong> list = daoSession
                .getTikuUserWrongDao()
                .queryBuilder()
                .where(TikuUserWrongDao
                                .Properties
                                .UserId
                                .eq(userid),
                        TikuUserWrongDao
                                .Properties
                                .SyncFlag
                                .eq(1))
                .list();
        return list;
    }

    /**
     * Merges wrong entries from the server. Each one is inserted through insertTikuUserWrong,
     * replacing any row for the same user and topic, unless a local row for that user and topic
     * still has syncFlag 1, so a pending local change is not overwritten. For example, a server
     * entry for topic 42 is skipped while local topic 42 is flagged 1.
     */
    public static void syncTikuUserWrong(DaoSession daoSession, List<TikuUserWrong> netWrongList) {
        if (CheckUtil.isEmpty(netWrongList)) {
            return;
        }
        new ArrayList<>();
        for (TikuUserWrong tw : netWrongList) {
            long num = daoSession
                    .getTikuUserWrongDao()
                    .queryBuilder()
                    .where(TikuUserWrongDao
                                    .Properties
                                    .UserId
                                    .eq(tw.getUserId()),
                            TikuUserWrongDao
                                    .Properties
                                    .SyncFlag
                                    .eq(1),
                            TikuUserWrongDao.Properties.TopicId.eq(tw.getTopicId()))
                    .count();
            if (num <= 0) {
                insertTikuUserWrong(daoSession, tw);
            }

        }
    }

    /**
     * Applies the server's upload replies in one transaction. For each reply, the local row whose
     * Id equals the returned client id receives the server id and syncFlag 0. Replies whose client
     * id matches no row are ignored.
     */
    public static void syncTopicWrongNet(final DaoSession daoSession, final List<SyncResBean> list) {
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                List<TikuUserWrong> lw;
                for (SyncResBean sb : list) {
                    lw = daoSession
                            .getTikuUserWrongDao()
                            .queryBuilder()
                            .where(TikuUserWrongDao.Properties.Id
                                    .eq(sb.getClientId()))
                            .limit(1)
                            .list();

                    if (CheckUtil.isNotEmpty(lw)) {
                        TikuUserWrong tw = lw.get(0);
                        tw.setRemoteId(sb.getId());
                        tw.setSyncFlag(0);
                        daoSession.getTikuUserWrongDao().update(tw);
                    }
                }
            }
        });
    }

    /**
     * Returns the highest server id among the user's wrong entries, or 0 when none has a server id
     * yet.
     */
    public static int getTopicWrongMaxid(DaoSession daoSession, int userid) {
        List<TikuUserWrong> list = daoSession.getTikuUserWrongDao()
                .queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(userid), TikuUserWrongDao.Properties.RemoteId.isNotNull()).orderDesc(TikuUserWrongDao.Properties.RemoteId).limit(1).list();
        int maxid = 0;
        if (CheckUtil.isNotEmpty(list)) {
            maxid = list.get(0).getRemoteId();
        }
        return maxid;
    }

    /**
     * Returns the size of topicWrongList, so the same bank checks apply.
     */
    public static int topicWrongNum(DaoSession yunduoSubjectDaoSession, DaoSession daoSession, final int userid, int mSubjectId) {
        int count;
        List<Integer> topicIDList = topicWrongList(yunduoSubjectDaoSession, daoSession, userid, mSubjectId);
        count = topicIDList.size();
        return count;
    }

    /**
     * Returns the live wrong entries of the user in this subject whose question still exists in
     * the bank. A sub-question is kept only when its parent question exists too. Ids follow table
     * order and repeat when the table holds duplicates.
     */
    public static List<Integer> topicWrongList(DaoSession yunduoSubjectDaoSession, DaoSession
            daoSession, final int userid, int mSubjectId) {
        List<Integer> topicIDList = new ArrayList<>();
        List<TikuUserWrong> list = daoSession.getTikuUserWrongDao()
                .queryBuilder()
                .where(TikuUserWrongDao.Properties.UserId.eq(userid),
                        TikuUserWrongDao.Properties.SubjectId.eq(mSubjectId),
                        TikuUserWrongDao.Properties.DelFlag.eq(0))
                .list();
        List<TikuTopic> tikuTopicList;
        for (TikuUserWrong tc : list) {
            tikuTopicList = yunduoSubjectDaoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(tc.getTopicId())).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuTopicList)) {
                TikuTopic tt = tikuTopicList.get(0);
                // getParent_id() is unboxed here; a top-level question has parent id 0.
                if (tt.getParent_id() > 0) {
                    List<TikuTopic> pList = yunduoSubjectDaoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(tt.getParent_id())).limit(1).list();
                    if (CheckUtil.isNotEmpty(pList)) {
                        topicIDList.add(tt.getRemote_id());
                    }
                } else {
                    topicIDList.add(tt.getRemote_id());
                }
            }
        }
        return topicIDList;
    }

    /**
     * Replaces a synced batch: rows with the same RemoteId are deleted and then batch is inserted,
     * leaving one copy per server id.
     */
    public static void syncUserBatch(DaoSession daoSession, TikuUserBatchNet batch) {
        if (CheckUtil.isEmpty(batch)) {
            return;
        }
        List<TikuUserBatchNet> list = daoSession.getTikuUserBatchNetDao().queryBuilder()
                .where(TikuUserBatchNetDao.Properties.RemoteId.eq(batch.getRemoteId()))
                .list();
        if (CheckUtil.isNotEmpty(list)) {
            daoSession.getTikuUserBatchNetDao().deleteInTx(list);
        }
        daoSession.getTikuUserBatchNetDao().insert(batch);

    }

    /**
     * Swaps an older batch, local or synced, for the server version. The old row is deleted from
     * the table that oldBatch's isNet names, by Id when local and by RemoteId when Net, and the
     * new batch is then inserted into the Net table. When either argument is empty, nothing
     * changes.
     */
    public static void syncUserBatchWithDelOld(DaoSession daoSession, TikuUserBatchNet batch, TikuUserBatchNet oldBatch) {
        if (CheckUtil.isEmpty(batch) || CheckUtil.isEmpty(oldBatch)) {
            return;
        }
        List list;
        if (oldBatch.getIsNet() == 0) {
            list = daoSession.getTikuUserBatchDao().queryBuilder()
                    .where(TikuUserBatchDao.Properties.Id.eq(oldBatch.getId()))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserBatchDao().deleteInTx(list);
            }
        } else if (oldBatch.getIsNet() == 1) {
            list = daoSession.getTikuUserBatchNetDao().queryBuilder()
                    .where(TikuUserBatchNetDao.Properties.RemoteId.eq(oldBatch.getRemoteId()))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserBatchNetDao().deleteInTx(list);
            }
        }

        daoSession.getTikuUserBatchNetDao().insert(batch);
    }

    /**
     * Same swap for exercises. Because of limit(1), only the first matching old row is removed.
     */
    public static void syncUserExerciseWithDelOld(DaoSession daoSession, TikuUserExerciseNet exerciseNet, TikuUserExerciseNet oldExerciseNet) {
        if (CheckUtil.isEmpty(exerciseNet) || CheckUtil.isEmpty(oldExerciseNet)) {
            return;
        }
        List list;
        if (oldExerciseNet.getIsNet() == 0) {
            list = daoSession.getTikuUserExerciseDao().queryBuilder()
                    .where(TikuUserExerciseDao.Properties.Id.eq(oldExerciseNet.getId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserExerciseDao().deleteInTx(list);
            }
        } else if (oldExerciseNet.getIsNet() == 1) {
            list = daoSession.getTikuUserExerciseNetDao().queryBuilder()
                    .where(TikuUserExerciseNetDao.Properties.RemoteId.eq(oldExerciseNet.getRemoteId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserExerciseNetDao().deleteInTx(list);
            }
        }

        daoSession.getTikuUserExerciseNetDao().insert(exerciseNet);
    }


    /**
     * Replaces a batch's question list. Old rows for the first old bean's batch are deleted from
     * that bean's table; then addUserBatchTopic clears the new batch id in its own table and
     * inserts the new list into the Net table. Every old bean is assumed to share the first one's
     * batch and isNet.
     */
    public static void syncUserBatchTopicWithDelOld(DaoSession daoSession, List<TikuUserBatchTopicNet> newBean, List<TikuUserBatchTopicNet> oldBeanList) {
        if (CheckUtil.isEmpty(newBean) || CheckUtil.isEmpty(oldBeanList)) {
            return;

        }
        TikuUserBatchTopicNet oldBean = oldBeanList.get(0);
        List list;
        if (oldBean.getIsNet() == 0) {
            list = daoSession.getTikuUserBatchTopicDao().queryBuilder()
                    .where(TikuUserBatchTopicDao.Properties.BatchId.eq(oldBean.getBatchId()))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserBatchTopicDao().deleteInTx(list);
            }
        } else if (oldBean.getIsNet() == 1) {
            list = daoSession.getTikuUserBatchTopicNetDao().queryBuilder()
                    .where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(oldBean.getBatchId()))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserBatchTopicNetDao().deleteInTx(list);
            }
        }
        addUserBatchTopic(daoSession, newBean);
    }

    /**
     * Deletes the existing rows for the first new bean's batch id before inserting, so calling
     * twice with the same list leaves one copy. The table cleared follows that bean's isNet, while
     * the insert goes to the Net table.
     */
    public static void addUserBatchTopic(DaoSession daoSession, List<TikuUserBatchTopicNet> newBean) {
        if (CheckUtil.isEmpty(newBean)) {
            return;
        }
        TikuUserBatchTopicNet oldBean = newBean.get(0);
        List list;
        if (oldBean.getIsNet() == 0) {
            list = daoSession.getTikuUserBatchTopicDao().queryBuilder()
                    .where(TikuUserBatchTopicDao.Properties.BatchId.eq(oldBean.getBatchId()))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserBatchTopicDao().deleteInTx(list);
            }
        } else if (oldBean.getIsNet() == 1) {
            list = daoSession.getTikuUserBatchTopicNetDao().queryBuilder()
                    .where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(oldBean.getBatchId()))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserBatchTopicNetDao().deleteInTx(list);
            }
        }
        daoSession.getTikuUserBatchTopicNetDao().insertInTx(newBean);
    }

    /**
     * Counts a batch's questions in the local table and falls back to the Net table when the local
     * count is 0. A local batch and a Net batch that share the same number are not told apart: a
     * local hit wins.
     */
    public static long getUserBatchTopicNum(DaoSession daoSession, int batchid, int DEFAULTCOUNT) {
        long count = DEFAULTCOUNT;
        count = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(batchid)).count();
        if (count <= 0) {
            count = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(batchid)).count();
        }
        return count;
    }

    /**
     * Inserts server answers into the Net table as given, without removing earlier copies.
     */
    public static void syncUserExerciseAnswer(DaoSession daoSession, List<TikuUserExerciseAnswerNet> newBean) {
        if (CheckUtil.isEmpty(newBean)) {
            return;
        }
        daoSession.getTikuUserExerciseAnswerNetDao().insertInTx(newBean);
    }


    /**
     * Replaces an exercise's answers. Old rows are deleted by the first old bean's userExerciseId
     * from that bean's table; then addUserExerciseAnswer clears and inserts the new list into the
     * Net table.
     */
    public static void syncUserExerciseAnswerWithDelOld(DaoSession daoSession, List<TikuUserExerciseAnswerNet> newBean, List<TikuUserExerciseAnswerNet> oldBeanList) {

        if (CheckUtil.isEmpty(newBean) || CheckUtil.isEmpty(oldBeanList)) {
            return;
        }

        TikuUserExerciseAnswerNet oldBean = oldBeanList.get(0);
        List list;

        if (oldBean.getIsNet() == 0) {
            list = daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(oldBean.getUserExerciseId()))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserExerciseAnswerDao().deleteInTx(list);
            }
        } else if (oldBean.getIsNet() == 1) {
            list = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(oldBean.getUserExerciseId()))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserExerciseAnswerNetDao().deleteInTx(list);
            }
        }
        addUserExerciseAnswer(daoSession, newBean);
    }

    /**
     * Follows the same clear-then-insert pattern as addUserBatchTopic, keyed on userExerciseId.
     */
    public static void addUserExerciseAnswer(DaoSession daoSession, List<TikuUserExerciseAnswerNet> newBean) {
        if (CheckUtil.isEmpty(newBean)) {
            return;
        }
        TikuUserExerciseAnswerNet oldBean = newBean.get(0);
        List list;

        if (oldBean.getIsNet() == 0) {
            list = daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(oldBean.getUserExerciseId()))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserExerciseAnswerDao().deleteInTx(list);
            }
        } else if (oldBean.getIsNet() == 1) {
            list = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(oldBean.getUserExerciseId()))
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserExerciseAnswerNetDao().deleteInTx(list);
            }
        }

        daoSession.getTikuUserExerciseAnswerNetDao().insertInTx(newBean);
    }

    /**
     * Upserts answers one at a time. For each answer, rows with the same exercise and topic are
     * deleted from the table its isNet names, and the answer is inserted into the Net table.
     * Unlike addUserExerciseAnswer, other answers of the same exercise remain.
     */
    public static void addUserExerciseAnswerForCollect(DaoSession daoSession, List<TikuUserExerciseAnswerNet> srcList) {
        if (CheckUtil.isEmpty(srcList)) {
            return;
        }

        for (int i = 0; i < srcList.size(); i++) {

            TikuUserExerciseAnswerNet oldBean = srcList.get(i);
            List list;


            if (oldBean.getIsNet() == 0) {
                list = daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                        .where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(oldBean.getUserExerciseId())
                                , TikuUserExerciseAnswerDao.Properties.TopicId.eq(oldBean.getTopicId()))
                        .list();
                if (CheckUtil.isNotEmpty(list)) {
                    daoSession.getTikuUserExerciseAnswerDao().deleteInTx(list);
                }
            } else if (oldBean.getIsNet() == 1) {
                list = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                        .where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(oldBean.getUserExerciseId()),
                                TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(oldBean.getTopicId())
                        )
                        .list();
                if (CheckUtil.isNotEmpty(list)) {
                    daoSession.getTikuUserExerciseAnswerNetDao().deleteInTx(list);
                }
            }
            // insertInTx with a single entity runs one transaction per answer.
            daoSession.getTikuUserExerciseAnswerNetDao().insertInTx(oldBean);
        }


    }

    /**
     * Returns the highest server id among the user's synced exercises, or 0 when none has one.
     */
    public static int getUserExerciseMaxid(DaoSession daoSession, int userid) {
        List<TikuUserExerciseNet> list = daoSession.getTikuUserExerciseNetDao()
                .queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userid), TikuUserExerciseNetDao.Properties.RemoteId.isNotNull()).orderDesc(TikuUserExerciseNetDao.Properties.RemoteId).limit(1).list();
        int maxid = 0;
        if (CheckUtil.isNotEmpty(list)) {
            maxid = list.get(0).getRemoteId();
        }
        return maxid;
    }


    /**
     * Inserts one server exercise into the Net table without checking for an existing copy, unlike
     * syncUserExerciseWithDelOld.
     */
    public static void syncUserExercise(DaoSession daoSession, TikuUserExerciseNet netWrongList) {
        if (CheckUtil.isEmpty(netWrongList)) {
            return;
        }
        daoSession.getTikuUserExerciseNetDao().insertInTx(netWrongList);

    }

    /**
     * Marks one exercise finished, matched by exerciseId (the batch or paper id) rather than the
     * row key; only the first match changes. An isNet other than 0 or 1 does nothing.
     */
    public static void updateUserExercise(DaoSession daoSession, int userid, int exerciseId, int isNet) {
        if (isNet == 0) {
            List<TikuUserExercise> list = daoSession.getTikuUserExerciseDao()
                    .queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(userid),
                            TikuUserExerciseDao.Properties.ExerciseId.eq(exerciseId))
                    .limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExercise te = list.get(0);
                te.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
                daoSession.getTikuUserExerciseDao().update(te);
            }
        } else if (isNet == 1) {
            List<TikuUserExerciseNet> list = daoSession.getTikuUserExerciseNetDao()
                    .queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userid),
                            TikuUserExerciseNetDao.Properties.ExerciseId.eq(exerciseId))
                    .limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseNet te = list.get(0);
                te.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
                daoSession.getTikuUserExerciseNetDao().update(te);
            }
        }

    }

    /**
     * Builds the next upload package for a user. It prefers a finished Net exercise with syncFlag
     * 1; otherwise it takes the first finished local exercise. It adds that exercise's answers
     * and, for quick and chapter types, its batch and batch questions. Returns null when neither
     * table has a candidate.
     */
    public static TikuUserExeriseBean getUnTikuUserExeriseBean(DaoSession daoSession, int userid) {
        TikuUserExeriseBean bean = null;
        List<TikuUserExerciseNet> netList = daoSession.getTikuUserExerciseNetDao().queryBuilder()
                .where(TikuUserExerciseNetDao.Properties.SyncFlag.eq(1), TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseNetDao.Properties.UserId.eq(userid)).limit(1).list();
        if (CheckUtil.isNotEmpty(netList)) {
            bean = new TikuUserExeriseBean();
            TikuUserExerciseNet tueNet = netList.get(0);
            // On the Net path, answers and batch questions are found through the exercise's and
            // the batch's RemoteId.
            tueNet.setClientId(tueNet.getRemoteId());
            bean.setTikuUserExercise(tueNet);
            List<TikuUserExerciseAnswerNet> tuealist = daoSession
                    .getTikuUserExerciseAnswerNetDao()
                    .queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(tueNet.getRemoteId()),
                            TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userid))
                    .list();
            if (CheckUtil.isNotEmpty(tuealist)) {
                for (int i = 0; i < tuealist.size(); i++) {
                    TikuUserExerciseAnswerNet tuea = tuealist.get(i);
                    // Each answer's clientId is set to the exercise's remote id, not to the
                    // answer's own id.
                    tuea.setClientId(tueNet.getRemoteId());

                    tuealist.set(i, tuea);
                }
            }
            bean.setTikuUserExerciseAnswerList(tuealist);
            ExerciseTypeEnum ete = ExerciseTypeEnum.getTypeEnumByName(tueNet.getExerciseType());
            if (ete == ExerciseTypeEnum.EXERCISE_TYPE_15 || ete == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER) {
                List<TikuUserBatchNet> tbnList = daoSession.getTikuUserBatchNetDao().queryBuilder()
                        .where(TikuUserBatchNetDao.Properties.RemoteId
                                .eq(tueNet.getExerciseId())).limit(1).list();
                if (CheckUtil.isNotEmpty(tbnList)) {
                    TikuUserBatchNet tbn = tbnList.get(0);
                    // The batch and each batch question take their own remote id as clientId.
                    tbn.setClientId(tbn.getRemoteId());
                    bean.setTikuUserBatch(tbn);
                    List<TikuUserBatchTopicNet> tbtnList = daoSession
                            .getTikuUserBatchTopicNetDao()
                            .queryBuilder()
                            .where(TikuUserBatchTopicNetDao
                                            .Properties
                                            .BatchId.eq(tbn.getRemoteId()))
                            .list();
                    if (CheckUtil.isNotEmpty(tbtnList)) {
                        for (int i = 0; i < tbtnList.size(); i++) {
                            TikuUserBatchTopicNet tbtn = tbtnList.get(i);
                            tbtn.setClientId(tbtn.getRemoteId());
                            tbtnList.set(i, tbtn);
                        }
                        bean.setTikuUserBatchTopicList(tbtnList);
                    }
                }

            }
        }
        if (CheckUtil.isNotEmpty(bean)) {

        } else {
            // Local path: finished local exercises are selected without a sync-flag filter, so
            // each call returns the same first row for as long as it stays in the table.
            List<TikuUserExercise> netList1 = daoSession.getTikuUserExerciseDao().queryBuilder()
                    .where(TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseDao.Properties.UserId.eq(userid)).limit(1).list();
            if (CheckUtil.isNotEmpty(netList1)) {
                bean = new TikuUserExeriseBean();
                TikuUserExerciseNet tueNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(netList1.get(0));
                // A local row may have no server id yet; 0 is used instead, so clientId and
                // remoteId in the package are not null.
                if (CheckUtil.isEmpty(tueNet.getRemoteId())) {
                    tueNet.setRemoteId(0);
                }
                tueNet.setClientId(tueNet.getRemoteId());
                bean.setTikuUserExercise(tueNet);
                // A local exercise's answers are found by its local Id, not by a server id.
                List<TikuUserExerciseAnswer> tuealist = daoSession
                        .getTikuUserExerciseAnswerDao()
                        .queryBuilder()
                        .where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(tueNet.getId()),
                                TikuUserExerciseAnswerDao.Properties.UserId.eq(userid))
                        .list();
                List<TikuUserExerciseAnswerNet> tueaNlist = new ArrayList<>();
                if (CheckUtil.isNotEmpty(tuealist)) {
                    for (int i = 0; i < tuealist.size(); i++) {
                        TikuUserExerciseAnswerNet tuea = SubjectCommonUtil.tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(tuealist.get(i));
                        if (CheckUtil.isEmpty(tuea.getRemoteId())) {
                            tuea.setRemoteId(0);
                        }
                        tuea.setClientId(tueNet.getRemoteId());

                        tueaNlist.add(tuea);
                    }
                }
                bean.setTikuUserExerciseAnswerList(tueaNlist);
                ExerciseTypeEnum ete = ExerciseTypeEnum.getTypeEnumByName(tueNet.getExerciseType());
                if (ete == ExerciseTypeEnum.EXERCISE_TYPE_15 || ete == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER) {
                    // A local exercise's exerciseId holds the local batch key, as
                    // createChapterSectionBatch and createQuickBatch store it.
                    List<TikuUserBatch> tbList = daoSession.getTikuUserBatchDao().queryBuilder()
                            .where(TikuUserBatchDao.Properties.Id
                                    .eq(tueNet.getExerciseId())).limit(1).list();
                    if (CheckUtil.isNotEmpty(tbList)) {
                        TikuUserBatchNet tbn = SubjectCommonUtil.tikuUserBatch2TikuUserBatchNet(tbList.get(0));
                        if (CheckUtil.isEmpty(tbn.getRemoteId())) {
                            tbn.setRemoteId(0);
                        }
                        tbn.setClientId(tbn.getRemoteId());
                        bean.setTikuUserBatch(tbn);
                        List<TikuUserBatchTopic> tbtList = daoSession
                                .getTikuUserBatchTopicDao()
                                .queryBuilder()
                                .where(TikuUserBatchTopicDao.Properties.BatchId.eq(tbn.getId()))
                                .list();
                        List<TikuUserBatchTopicNet> tbtnList = new ArrayList<>();
                        if (CheckUtil.isNotEmpty(tbtList)) {
                            for (int i = 0; i < tbtList.size(); i++) {
                                TikuUserBatchTopicNet tbtn = SubjectCommonUtil.tikuUserBatchTopic2TikuUserBatchTopicNet(tbtList.get(i));
                                if (CheckUtil.isEmpty(tbtn.getRemoteId())) {
                                    tbtn.setRemoteId(0);
                                }
                                tbtn.setClientId(tbtn.getRemoteId());
                                tbtnList.add(tbtn);
                            }
                            bean.setTikuUserBatchTopicList(tbtnList);
                        }

                    }

                }

            }
            if (CheckUtil.isNotEmpty(bean)) {

            }
        }
        return bean;
    }


    /**
     * Same reply handling as syncTopicWrongNet, applied to the collect table.
     */
    public static void syncTopicCollectNet(final DaoSession daoSession, final List<SyncResBean> list) {
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                List<TikuUserCollect> lw;
                for (SyncResBean sb : list) {
                    lw = daoSession
                            .getTikuUserCollectDao()
                            .queryBuilder()
                            .where(TikuUserCollectDao.Properties.Id
                                    .eq(sb.getClientId()))
                            .limit(1)
                            .list();

                    if (CheckUtil.isNotEmpty(lw)) {
                        TikuUserCollect tw = lw.get(0);
                        tw.setRemoteId(sb.getId());
                        tw.setSyncFlag(0);
                        daoSession.getTikuUserCollectDao().update(tw);
                    }
                }
            }
        });
    }

    /**
     * Returns the user's collect rows with syncFlag 1, including un-collects stored with delFlag
     * 1.
     */
    public static List<TikuUserCollect> getUnSyncTikuUserCollect(DaoSession daoSession, int userid) {
        List<TikuUserCollect> list = daoSession
                .getTikuUserCollectDao()
                .queryBuilder()
                .where(TikuUserCollectDao.Properties.UserId.eq(userid),
                        TikuUserCollectDao.Properties.SyncFlag.eq(1))
                .list();
        return list;
    }

    /**
     * Returns the highest server id among the user's collects, or 0 when none has one.
     */
    public static int getTopicCollectMaxid(DaoSession daoSession, int userid) {
        List<TikuUserCollect> list = daoSession.getTikuUserCollectDao()
                .queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(userid), TikuUserCollectDao.Properties.RemoteId.isNotNull()).orderDesc(TikuUserCollectDao.Properties.RemoteId).limit(1).list();
        int maxid = 0;
        if (CheckUtil.isNotEmpty(list)) {
            maxid = list.get(0).getRemoteId();
        }
        return maxid;
    }

    /**
     * Merges collects from the server with the same rule as syncTikuUserWrong: each one replaces
     * the local rows for its user and topic unless a local change for that pair still has syncFlag
     * 1.
     */
    public static void syncTopicCollect(Context context, DaoSession daoSession, int userid, List<TikuUserCollect> netWrongList) {
        if (CheckUtil.isEmpty(netWrongList)) {
            return;
        }
        new ArrayList<>();
        for (TikuUserCollect te : netWrongList) {
            long num = daoSession
                    .getTikuUserCollectDao()
                    .queryBuilder()
                    .where(TikuUserCollectDao
                                    .Properties
                                    .TopicId
                                    .eq(te.getTopicId()),
                            TikuUserCollectDao
                                    .Properties
                                    .SyncFlag
                                    .eq(1),
                            TikuUserCollectDao
                                    .Properties
                                    .UserId
                                    .eq(te.getUserId()))
                    .count();
            if (num <= 0) {
                collectTopic(daoSession, te);

            }
        }
    }

    /**
     * Returns the size of topicCollectList, so the same bank checks apply.
     */
    public static int topicCollectNum(DaoSession yunduoSubjectDaoSession, DaoSession daoSession, final int userid, int mSubjectId) {
        int count;
        List<Integer> topicIDList = topicCollectList(yunduoSubjectDaoSession, daoSession, userid, mSubjectId);
        count = topicIDList.size();
        return count;
    }

    /**
     * Returns live collects of the user in this subject, with the same bank and parent checks as
     * topicWrongList.
     */
    public static List<Integer> topicCollectList(DaoSession yunduoSubjectDaoSession, DaoSession
            daoSession, final int userid, int mSubjectId) {
        List<Integer> topicIDList = new ArrayList<>();
        List<TikuUserCollect> list = daoSession.getTikuUserCollectDao()
                .queryBuilder()
                .where(TikuUserCollectDao.Properties.DelFlag.eq(0),
                        TikuUserCollectDao.Properties.SubjectId.eq(mSubjectId),
                        TikuUserCollectDao.Properties.UserId.eq(userid))
                .list();
        List<TikuTopic> tikuTopicList;
        for (TikuUserCollect tc : list) {
            tikuTopicList = yunduoSubjectDaoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(tc.getTopicId())).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuTopicList)) {
                TikuTopic tt = tikuTopicList.get(0);
                if (tt.getParent_id() > 0) {
                    List<TikuTopic> pList = yunduoSubjectDaoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(tt.getParent_id())).limit(1).list();
                    if (CheckUtil.isNotEmpty(pList)) {
                        topicIDList.add(tt.getRemote_id());
                    }
                } else {
                    topicIDList.add(tt.getRemote_id());
                }
            }
        }
        return topicIDList;
    }


    /**
     * True when the user has a live (delFlag 0) collect row for the topic.
     */
    public static boolean topicIsCollect(DaoSession daoSession, int topic_id, int userid) {
        return daoSession
                .getTikuUserCollectDao()
                .queryBuilder()
                .where(TikuUserCollectDao
                                .Properties
                                .TopicId
                                .eq(topic_id),
                        TikuUserCollectDao
                                .Properties
                                .UserId
                                .eq(userid),
                        TikuUserCollectDao
                                .Properties
                                .DelFlag
                                .eq(0)
                )
                .count() > 0;


    }

    /**
     * Records a collect or un-collect as a pending change. isMark true stores delFlag 0 and false
     * stores delFlag 1, so an un-collect is kept as a row flagged for sync instead of being
     * removed. The company id is stored as a string.
     */
    public static void collectTopicWithParame(Context context, DaoSession daoSession, int category_id, int subject_id, int topic_id, String topic_type,
                                              int userid, boolean isMark) {
        TikuUserCollect te = new TikuUserCollect();
        te.setUserId(userid);
        te.setTopicId(topic_id);
        te.setTopicType(topic_type);
        te.setAddTime(DateUtil.getNow().getTime());
        te.setCategoryId(category_id);
        te.setSubjectId(subject_id);
        te.setCompanyId(Setting.getInstance(context).getCompanyId() + "");
        // A null server id marks the row as not yet known to the server; syncTopicCollectNet fills
        // it in from the reply.
        te.setRemoteId(null);
        te.setDelFlag(isMark ? 0 : 1);
        te.setSyncFlag(1);
        collectTopic(daoSession, te);
    }

    /**
     * Keeps one collect row per user and topic: every existing row for the pair is deleted, then
     * te is written with insertOrReplace.
     */
    public static void collectTopic(DaoSession daoSession, TikuUserCollect te) {
        if (CheckUtil.isEmpty(te)) {
            return;
        }

        List<TikuUserCollect> list = daoSession
                .getTikuUserCollectDao()
                .queryBuilder()
                .where(TikuUserCollectDao
                                .Properties
                                .TopicId
                                .eq(te.getTopicId()),
                        TikuUserCollectDao
                                .Properties
                                .UserId
                                .eq(te.getUserId()))
                .list();
        //无论多少 全部删除
        daoSession
                .getTikuUserCollectDao()
                .deleteInTx(list);

        daoSession.insertOrReplace(te);
    }

    /**
     * True when the answer row for this exercise and topic has keyMarker 1. isnet picks the table,
     * and any other value gives false.
     */
    public static boolean topicIsMarker(DaoSession daoSession, int exerciseid, int topic_id, int userid, int isnet) {
        boolean isCollect = false;
        if (isnet == 0) {
            List<TikuUserExerciseAnswer> list = daoSession
                    .getTikuUserExerciseAnswerDao()
                    .queryBuilder()
                    .where(TikuUserExerciseAnswerDao
                                    .Properties
                                    .UserExerciseId
                                    .eq(exerciseid),
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .KeyMarker
                                    .eq(1),
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .TopicId
                                    .eq(topic_id),
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .UserId
                                    .eq(userid))
                    .limit(1)
                    .list();

            isCollect = CheckUtil.isNotEmpty(list);
        } else if (isnet == 1) {
            List<TikuUserExerciseAnswerNet> list = daoSession
                    .getTikuUserExerciseAnswerNetDao()
                    .queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .UserExerciseId
                                    .eq(exerciseid),
                            TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .KeyMarker
                                    .eq(1),
                            TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .TopicId
                                    .eq(topic_id),
                            TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .UserId
                                    .eq(userid))
                    .limit(1)
                    .list();

            isCollect = CheckUtil.isNotEmpty(list);
        }

        return isCollect;

    }

    /**
     * Sets or clears the key-point mark on the answer row for an exercise topic. When no row
     * exists, a new one is created holding only the keys and the mark, so a topic can be marked
     * before it is answered.
     */
    public static void markerTopic(Context context, DaoSession daoSession, int exerciseid, int category_id, int subject_id, int topic_id,
                                   int userid, boolean isMark, int isnet) {
        if (isnet == 0) {
            List<TikuUserExerciseAnswer> list = daoSession
                    .getTikuUserExerciseAnswerDao()
                    .queryBuilder()
                    .where(
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .UserExerciseId.eq(exerciseid),
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .TopicId
                                    .eq(topic_id),
                            TikuUserExerciseAnswerDao
                                    .Properties
                                    .UserId
                                    .eq(userid))
                    .limit(1)
                    .list();
            TikuUserExerciseAnswer te;
            if (CheckUtil.isNotEmpty(list)) {
                te = list.get(0);
            } else {
                te = new TikuUserExerciseAnswer();
                te.setUserExerciseId(exerciseid);
                te.setUserId(userid);
                te.setTopicId(topic_id);
                te.setCategoryId(category_id);
                te.setSubjectId(subject_id);
                te.setCompanyId((int) Setting.getInstance(context).getCompanyId());
            }

            te.setKeyMarker(isMark ? 1 : 0);
            // The session's insertOrReplace updates a loaded row by its key or inserts a new one.
            // clearUserAnswer later keeps any row with this mark set and only blanks its answer.
            daoSession.insertOrReplace(te);
        } else if (isnet == 1) {
            List<TikuUserExerciseAnswerNet> list = daoSession
                    .getTikuUserExerciseAnswerNetDao()
                    .queryBuilder()
                    .where(
                            TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .UserExerciseId
                                    .eq(exerciseid),
                            TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .TopicId
                                    .eq(topic_id),
                            TikuUserExerciseAnswerNetDao
                                    .Properties
                                    .UserId
                                    .eq(userid))
                    .limit(1)
                    .list();
            TikuUserExerciseAnswerNet te;
            if (CheckUtil.isNotEmpty(list)) {
                te = list.get(0);
            } else {
                te = new TikuUserExerciseAnswerNet();
                te.setUserExerciseId(exerciseid);
                te.setUserId(userid);
                te.setTopicId(topic_id);
                te.setCategoryId(category_id);
                te.setSubjectId(subject_id);
                te.setCompanyId((int) Setting.getInstance(context).getCompanyId());
            }
            te.setKeyMarker(isMark ? 1 : 0);
            daoSession.insertOrReplace(te);
        }
    }


    /**
     * Sorts questions in place. Top-level questions (parent id 0) come before sub-questions, then
     * the TopicType value decides, and the local Id breaks ties. For example, a sub-question of
     * type value 1 sorts after a top-level one of value 5. A null parent id throws on unboxing, is
     * caught, and counts as 0.
     */
    public static void sortTikuTopic(List<TikuTopic> list) {
        Collections.sort(list, new Comparator<TikuTopic>() {
            @Override
            public int compare(TikuTopic o1, TikuTopic o2) {
                int o1pid = 0;
                try {
                    o1pid = o1.getParent_id();
                } catch (Exception e) {

                }
                int o2pid = 0;
                try {
                    o2pid = o2.getParent_id();
                } catch (Exception e) {

                }
                if (o1pid > 0 && o2pid > 0) {
                    return typeCompare(o1, o2);
                } else if (o1pid > 0 && o2pid == 0) {
                    return 1;
                } else if (o1pid == 0 && o2pid > 0) {
                    return -1;
                } else {
                    return typeCompare(o1, o2);
                }

            }

            private int typeCompare(TikuTopic o1, TikuTopic o2) {
                TopicType t1 = TopicType.getTypeByName(o1.getTopic_type());
                TopicType t2 = TopicType.getTypeByName(o2.getTopic_type());
                if (t1.value() > t2.value()) {
                    return 1;
                } else if (t1.value() < t2.value()) {
                    return -1;
                } else {
                    // A tie falls back to the difference of the local Ids, cast to int.
                    return (int) (o1.getId() - o2.getId());
                }
            }
        });
    }


    /**
     * Returns a short display code for a school: the school's companyIdentification, or, when that
     * is empty, the short name of the first stored company. Any exception gives an empty string.
     */
    public static String getCompanyIdentification(DaoSession daoSession, int schoolId) {
        String name = "";
        try {
            List<School> list = daoSession.getSchoolDao().queryBuilder().where(SchoolDao.Properties.Id.eq(schoolId)).limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                School school = list.get(0);
                name = school.getCompanyIdentification();
            }
            if (CheckUtil.isEmpty(name)) {
                List<Company> companyList = daoSession.getCompanyDao().loadAll();
                if (CheckUtil.isNotEmpty(companyList)) {
                    name = companyList.get(0).getCompanyNameShort();
                }
            }

        } catch (Exception e) {
            name = "";
        }
        return name;
    }

    /**
     * Replaces the subject list of one question bank in a transaction: the existing subjects with
     * this tikuId are deleted and list is inserted as given, so other banks' subjects stay. A null
     * session or empty list changes nothing.
     */
    public static void insertSubjectData(final DaoSession daoSession, final long tikuId,
                                         final ArrayList<Subject> list) {
        if (CheckUtil.isEmpty(daoSession) || CheckUtil.isEmpty(list)) {
            return;
        }
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                List<Subject> subjectList = querySubjectData(daoSession, tikuId);
                if (CheckUtil.isNotEmpty(subjectList)) {
                    daoSession.getSubjectDao().deleteInTx(subjectList);
                }
                daoSession.getSubjectDao().insertInTx(list);
            }
        });
    }

    /**
     * Returns the subjects of one bank in table order; the result is never null.
     */
    public static List<Subject> querySubjectData(DaoSession daoSession, long tikuId) {
        List<Subject> subjectList = new ArrayList<>();
        if (CheckUtil.isEmpty(daoSession)) {
            return subjectList;
        }

        subjectList = daoSession.getSubjectDao().queryBuilder()
                .where(SubjectDao.Properties.TikuId.eq(tikuId))
                .list();
        if (CheckUtil.isEmpty(subjectList)) {
            subjectList = new ArrayList<>();
        }
        return subjectList;
    }

}
