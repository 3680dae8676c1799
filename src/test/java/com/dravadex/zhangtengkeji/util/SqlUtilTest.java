/*
 * Checks SqlUtil against two stores: the app's DaoSession and a subject database built fresh for
 * each test in a temporary folder. The subject database gets every greenDAO table plus a hand-made
 * exam-point table that links topics to chapters. A TopicActivity is built by Robolectric and has
 * private fields set by reflection, so SqlUtil sees a chapter exercise screen over that database.
 * Helpers seed published topics, paper links and wrong records, and one helper replays the page's
 * answer flow. Each test seeds its own rows, calls SqlUtil and asserts on lists, counts, scores
 * and sync records, and the last one runs the record sync in SubjectService against a local
 * ApiServer.
 */
package com.dravadex.zhangtengkeji.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.dravadex.zhangtengkeji.Jobs;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.database.YunduoSubjectOpenHelper;
import com.dravadex.zhangtengkeji.database.bean.TikuChapter;
import com.dravadex.zhangtengkeji.database.bean.TikuPaper;
import com.dravadex.zhangtengkeji.database.bean.TikuPaperTopic;
import com.dravadex.zhangtengkeji.database.bean.TikuTopic;
import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExercise;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserWrong;
import com.dravadex.zhangtengkeji.database.dao.DaoMaster;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.TikuPaperDao;
import com.dravadex.zhangtengkeji.view.bean.WebCallBackBean;
import com.dravadex.zhangtengkeji.service.SubjectService;
import com.dravadex.zhangtengkeji.view.activity.SubjectBaseActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseTypeEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/** The question-bank rules on the app's DaoSession and a subject database. */
@RunWith(RobolectricTestRunner.class)
public class SqlUtilTest {
    /**
     * Shared ids: the user, the subject (matching the database file name), the paper used as the
     * screen's batch, the exercise that answers are saved under, and the chapter.
     */
    private static final int USER = 1, SUBJECT = 3, PAPER = 50, EXERCISE = 70, CHAPTER = 5;
    /**
     * Restricts the unfinished-exercise lookup to chapter exercises only.
     */
    private static final List<String> CHAPTERS = Collections.singletonList(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName());

    /**
     * TemporaryFolder makes a new directory for each test, so every test opens an empty subject
     * database.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;
    private DaoSession dao;
    private SQLiteDatabase bankDb;
    private DaoSession bank;
    private TopicActivity topics;

    @Before
    public void open() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Sets the current user in Setting so that code reading it agrees with USER, which the
        // rows and queries use.
        Setting.getInstance(app).setUserId(USER);
        dao = YunApplation.getMDaoSession();
        bankDb = new YunduoSubjectOpenHelper(app, folder.getRoot() + "/subject3.db").getWritableDatabase();
        // The false flag leaves IF NOT EXISTS out of the CREATE statements, so this step expects a
        // database that has no tables yet.
        DaoMaster.createAllTables(new StandardDatabase(bankDb), false);
        // The exam-point table maps a topic to a chapter and section, and the chapter count query
        // reads it.
        bankDb.execSQL("create table tiku_topic_exampoint (topic_id integer, chapter_id integer, section_id integer)");
        // The session shares the connection with bankDb, so rows inserted here are visible to
        // SqlUtil queries that are given either one.
        bank = new DaoMaster(bankDb).newSession();
        // The exercise screen as TopicFragment hands it to SqlUtil: chapter mode 2 scores answers.
        topics = Robolectric.buildActivity(TopicActivity.class).get();
        ((YunApplation) app).getAppComponent().inject(topics);
        set(TopicActivity.class, "mChapterMode", 2);
        set(TopicActivity.class, "batchid", PAPER);
        set(SubjectBaseActivity.class, "yunduoSubjectDaoSession", bank);
        topics.mSubjectId = SUBJECT;
    }

    /**
     * The declaring class must be given, because getDeclaredField only finds fields that the class
     * itself declares; that is why the subject session is set through SubjectBaseActivity.
     */
    private void set(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(topics, value);
    }

    /**
     * Inserts a published topic into the subject database; a parent of 0 marks a top-level topic,
     * and any other value names its case topic.
     */
    private TikuTopic topic(int id, int parent, String type, String answer, int paperFlag) {
        TikuTopic t = new TikuTopic();
        t.setRemote_id(id);
        t.setParent_id(parent);
        t.setTopic_type(type);
        t.setAnswer(answer);
        t.setStatus("PAPER_STATUS_PUBLISH");
        t.setPaper_flag(paperFlag);
        // The company id is taken from Setting so that the row matches whatever company the
        // queries filter on; Setting returns it as a long.
        t.setCompany_id((int) Setting.getInstance(app).getCompanyId());
        t.setTiku_subject_id(SUBJECT);
        bank.getTikuTopicDao().insert(t);
        return t;
    }

    /**
     * The paper row is created only the first time a remote id is seen, so several topics can join
     * one paper without duplicate papers; the topic link and its score are inserted on every call.
     */
    private void inPaper(int paper, String paperType, int topic, double score) {
        if (bank.getTikuPaperDao().queryBuilder().where(TikuPaperDao.Properties.Remote_id.eq(paper)).count() == 0) {
            TikuPaper p = new TikuPaper();
            p.setRemote_id(paper);
            p.setPaper_type(paperType);
            bank.getTikuPaperDao().insert(p);
        }
        TikuPaperTopic pt = new TikuPaperTopic();
        pt.setPaper_id(paper);
        pt.setTopic_id(topic);
        pt.setTopic_score(score);
        bank.getTikuPaperTopicDao().insert(pt);
    }

    /** What TopicFragment does with the page's answer: save it, then update the wrong record. */
    private boolean answer(TikuTopic t, String text) {
        // The answer is spliced into the JSON unescaped, so the text passed here must not contain
        // a quote or a backslash.
        WebCallBackBean bean = WebCallBackBean.getBeanFromJsonStr("{\"data\":{\"answer\":\"" + text + "\"}}");
        SqlUtil.saveUserAnswer(topics, t, t.getRemote_id(), EXERCISE, bean, 1);
        return SqlUtil.changeTikuUserWrong(topics, dao, t, t.getRemote_id(), EXERCISE, bean);
    }

    /**
     * Builds an unsaved wrong record for the test user and subject; callers insert it or pass it
     * along as a server copy.
     */
    private TikuUserWrong wrong(int topic, int delFlag, int syncFlag) {
        TikuUserWrong w = new TikuUserWrong();
        w.setUserId(USER);
        w.setTopicId(topic);
        w.setSubjectId(SUBJECT);
        w.setDelFlag(delFlag);
        w.setSyncFlag(syncFlag);
        return w;
    }

    @Test
    public void answersAreScoredAndARightAnswerClearsTheWrongRecord() {
        // Both topics carry paper flag 1, and both are put in PAPER below, which is the screen's
        // batch, so their paper scores apply.
        TikuTopic radio = topic(1, 0, "TOPIC_TYPE_RADIO", "A", 1);
        TikuTopic filling = topic(2, 0, "TOPIC_TYPE_FILLING", "a&&b|c&&d", 1);
        inPaper(PAPER, "PAPER_TYPE_EXAM", 1, 2.0);
        inPaper(PAPER, "PAPER_TYPE_EXAM", 2, 6.0);
        // Both topics start on the wrong list with flags 0.
        SqlUtil.insertTikuUserWrong(dao, wrong(1, 0, 0));
        SqlUtil.insertTikuUserWrong(dao, wrong(2, 0, 0));

        // B is not the radio answer A, so the wrong record stays and the call returns false.
        assertFalse(answer(radio, "B"));
        // Two of three blanks right (the second through its alternative): 2/3 of 6 points.
        assertTrue(answer(filling, "a&&c&&x"));
        // The radio earns 0 and the filling earns 6 × 2/3 = 4, which gives 4.0.
        assertEquals(4.0, SqlUtil.getUserExerciseCorrectScore(dao, EXERCISE, USER, 1), 1e-9);
        // Only one topic counts as correct, because the radio answer was wrong.
        assertEquals(1, SqlUtil.getUserExerciseCorrectNum(dao, EXERCISE, USER, 1));
        assertEquals(Collections.singletonList(1), SqlUtil.topicWrongList(bank, dao, USER, SUBJECT));
        // The removal waits for upload, and the server's older copy does not bring the topic back.
        assertEquals(1, SqlUtil.getUnSyncTikuUserWrong(dao, USER).size());
        // The server copy still has topic 2 with del flag 0, but the list below stays at topic 1
        // alone.
        SqlUtil.syncTikuUserWrong(dao, Collections.singletonList(wrong(2, 0, 0)));
        assertEquals(Collections.singletonList(1), SqlUtil.topicWrongList(bank, dao, USER, SUBJECT));
    }

    @Test
    public void wrongAndCollectedListsKeepACaseQuestionOnlyWithItsCase() {
        // Case 10 is top-level with child 11; topic 21's case is absent; topic 30 stands alone.
        topic(10, 0, "TOPIC_TYPE_CASE", "", 0);
        topic(11, 10, "TOPIC_TYPE_RADIO", "A", 0);
        topic(21, 20, "TOPIC_TYPE_RADIO", "A", 0); // its case 20 is not in this bank
        topic(30, 0, "TOPIC_TYPE_RADIO", "A", 0);
        // Each of the three topics is both marked wrong and collected.
        for (int id : new int[] {11, 21, 30}) {
            SqlUtil.insertTikuUserWrong(dao, wrong(id, 0, 0));
            SqlUtil.collectTopicWithParame(app, dao, 1, SUBJECT, id, "TOPIC_TYPE_RADIO", USER, true);
        }
        // Collecting is then undone for topic 30 alone.
        SqlUtil.collectTopicWithParame(app, dao, 1, SUBJECT, 30, "TOPIC_TYPE_RADIO", USER, false);

        // Topic 21 is dropped because its case is missing; 11 stays with case 10, and 30 stays as
        // a top-level topic.
        assertEquals(Arrays.asList(11, 30), SqlUtil.topicWrongList(bank, dao, USER, SUBJECT));
        // Topic 30 is out because it was uncollected, and 21 is out for lacking its case.
        assertEquals(Collections.singletonList(11), SqlUtil.topicCollectList(bank, dao, USER, SUBJECT));
        assertFalse(SqlUtil.topicIsCollect(dao, 30, USER));
        // Undoing the collect on 30 still leaves three unsynced collect records, one for each
        // topic, not four.
        assertEquals(3, SqlUtil.getUnSyncTikuUserCollect(dao, USER).size());
    }

    @Test
    public void clearingAnAnswerUndoesItUnlessTheQuestionIsMarked() {
        TikuTopic plain = topic(1, 0, "TOPIC_TYPE_RADIO", "A", 0);
        TikuTopic marked = topic(2, 0, "TOPIC_TYPE_RADIO", "A", 0);
        // The plain topic is answered right and the marked one wrong, so both answers are saved
        // first.
        answer(plain, "A");
        answer(marked, "B");
        SqlUtil.markerTopic(app, dao, EXERCISE, 1, SUBJECT, 2, USER, true, 1);
        assertEquals(2, SqlUtil.getUserExerciseAnswerNum(dao, EXERCISE, USER, 1, 0));

        // Blank answers clear both questions.
        answer(plain, "");
        answer(marked, "");
        // The plain answer's row is gone; the marked one stays, blank, to keep its mark.
        assertEquals(1, SqlUtil.getUserExerciseAnswerNum(dao, EXERCISE, USER, 1, 0));
        assertTrue(SqlUtil.topicIsMarker(dao, EXERCISE, 2, USER, 1));
        assertNull(SqlUtil.getUserExerciseAnswer(dao, EXERCISE, 2, USER, 1));
        // Removing the plain answer's row also removes the only correct answer.
        assertEquals(0, SqlUtil.getUserExerciseCorrectNum(dao, EXERCISE, USER, 1));
    }

    @Test
    public void anUnfinishedWholeChapterExerciseIsOfferedPastASectionOne() {
        TikuChapter chapter = new TikuChapter();
        chapter.setRemote_id(CHAPTER);
        chapter.setChapter_name("第一章");
        bank.getTikuChapterDao().insert(chapter);
        List<Integer> ids = Arrays.asList(1, 2);
        // Each call returns an array whose element 1 is the new exercise's row id; section 8 makes
        // a section batch and section 0 makes a whole-chapter batch.
        int section = SqlUtil.createChapterSectionBatch(app, dao, "第一节", CHAPTER, 8, 1, SUBJECT, ids, ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER, 0)[1];
        int whole = SqlUtil.createChapterSectionBatch(app, dao, "第一章", CHAPTER, 0, 1, SUBJECT, ids, ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER, 0)[1];

        // A lookup at section 0 returns the whole-chapter batch, and a lookup at section 8 returns
        // the section batch.
        assertEquals(whole, SqlUtil.getUnFinshUserExerciseWithSubjectChapter(bank, dao, USER, CHAPTERS, SUBJECT, CHAPTER, 0).getId().intValue());
        assertEquals(section, SqlUtil.getUnFinshUserExerciseWithSubjectChapter(bank, dao, USER, CHAPTERS, SUBJECT, CHAPTER, 8).getId().intValue());
        // The returned id is the row key, so the whole-chapter exercise can be loaded and marked
        // finished with it.
        TikuUserExercise done = dao.getTikuUserExerciseDao().load((long) whole);
        done.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
        dao.getTikuUserExerciseDao().update(done);
        // Once the whole-chapter batch is finished, the section-0 lookup returns null instead of
        // falling back to the unfinished section batch.
        assertNull(SqlUtil.getUnFinshUserExerciseWithSubjectChapter(bank, dao, USER, CHAPTERS, SUBJECT, CHAPTER, 0));
    }

    @Test
    public void theTopicConfigKeepsEveryRangeAndChapterCountsFollowIt() {
        dao.getTikuTopicConfigDao().insert(new TikuTopicConfig(10, 10, 0, 0, 0, "10,20", 1, 0, 1, 0, 1, 0));
        Map<String, Object> config = SqlUtil.getTopicConfig(dao);
        // The config row yields no paper type but a range of past and exam papers.
        assertNull(config.get("paperType"));
        assertEquals(Arrays.asList("PAPER_TYPE_PAST", "PAPER_TYPE_EXAM"), config.get("allowTopicRange"));

        // Topic 1 is in no paper, topic 2 is in a past paper and topic 3 is in a model paper.
        topic(1, 0, "TOPIC_TYPE_RADIO", "A", 0);
        topic(2, 0, "TOPIC_TYPE_RADIO", "A", 1);
        topic(3, 0, "TOPIC_TYPE_RADIO", "A", 1);
        inPaper(60, "PAPER_TYPE_PAST", 2, 1);
        inPaper(61, "PAPER_TYPE_MODEL", 3, 1);
        // All three topics are placed in CHAPTER at section 0.
        for (int id = 1; id <= 3; id++) {
            bankDb.execSQL("insert into tiku_topic_exampoint values (?, ?, 0)", new Object[] {id, CHAPTER});
        }
        // The model-paper question is outside the configured range.
        @SuppressWarnings("unchecked")
        List<String> range = (List<String>) config.get("allowTopicRange");
        // Only three topics exist and topic 3 is excluded, so the count of 2 is topics 1 and 2.
        assertEquals(2, SqlUtil.getTopicNumberbyConfigWithChapter(app, bankDb, null, range, CHAPTER));
    }

    @Test
    public void aSubmitReplyWithoutDataStillReleasesTheRecordSync() throws Exception {
        ApiServer server = Jobs.serve();
        try {
            Jobs.signIn(server, USER);
            boolean[] submitted = {false};
            // An empty history reply lets the sync move on to submitting.
            server.route("tiku/queryLastExercise", call -> new JsonArray());
            // Accepted, with no data at all ("data": null comes back as JsonNull and ends in the
            // error path).
            server.route("tiku/submitPaper", call -> {
                submitted[0] = true;
                JsonObject reply = new JsonObject();
                reply.addProperty("flag", 0);
                // The raw reply holds only flag 0, with neither msg nor data.
                return new ApiServer.RawJson(reply);
            });
            // One finished paper exercise with sync flag 1 is the record the service should
            // submit.
            TikuUserExerciseNet paper = new TikuUserExerciseNet();
            paper.setRemoteId(9);
            paper.setUserId(USER);
            paper.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
            paper.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
            paper.setSyncFlag(1);
            paper.setIsNet(1);
            dao.getTikuUserExerciseNetDao().insert(paper);
            // The flag is static, so it is cleared first; the wait below then depends only on the
            // service setting it and releasing it.
            YunApplation.isTikuSyning = false;

            Robolectric.buildIntentService(SubjectService.class,
                    new Intent().putExtra(SubjectService.KEY_TYPE, SubjectService.SYNC_USERRECORD)).create().handleIntent();
            // The wait ends only after the submit route was hit and the sync flag is false again,
            // which shows that the reply without data still releases it.
            Jobs.waitFor(() -> submitted[0] && !YunApplation.isTikuSyning);
        } finally {
            // The server is stopped even when the wait fails, so it does not keep running after
            // this test.
            server.stop();
        }
    }
}
