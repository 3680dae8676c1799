/*
 * Robolectric tests of the question bank. Each test gets a new ApiServer, company 1001 and the
 * server's tikuConfig stored locally, then opens banks and subjects, answers questions, and checks
 * the local DAO tables and the server's tables. Question pages run in a BridgeWebView that runs no
 * page script on the host, so page() reports the page finished and reply() posts the bridge's
 * answer message by hand. Timers are moved on by idling the main looper, and a started
 * SubjectService is run from its recorded intent.
 */
package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswer;
import com.dravadex.zhangtengkeji.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicOptionConfigActivity;
import com.dravadex.zhangtengkeji.view.activity.login.ControlActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.fragment.SubjectChapterFragment;
import com.dravadex.zhangtengkeji.view.fragment.SubjectQuickFragment;
import com.dravadex.zhangtengkeji.view.fragment.SubjectSimulationFragment;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExercise;
import com.dravadex.zhangtengkeji.view.activity.AnswerCardActivity;
import com.dravadex.zhangtengkeji.view.activity.ExamResultActivity;
import com.dravadex.zhangtengkeji.database.bean.TikuUserWrong;
import com.dravadex.zhangtengkeji.service.SubjectService;
import com.dravadex.zhangtengkeji.view.activity.SubjectActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectHistoryActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer;

/** The question bank, its subject database, practice, mock exam, review and sync. */
@RunWith(RobolectricTestRunner.class)
public class TikuJobsTest {

    private ApiServer server;
    private DaoSession db;

    @Before
    public void serve() throws Exception {
        server = Jobs.serve();
        db = YunApplation.getMDaoSession();
        // What the start leaves: the school and its question-bank config.
        Setting.getInstance(RuntimeEnvironment.getApplication()).setCompanyId(1001);
        // The config is parsed from the server's tikuConfig with the server's own Gson and
        // inserted as one TikuTopicConfig row.
        db.getTikuTopicConfigDao().insert(server.gson.fromJson(server.db.get("tikuConfig"), TikuTopicConfig.class));
    }

    /** Ends the test as the process ends: the subject screen's fragments and the sync flag are statics. */
    @After
    public void stop() throws Exception {
        server.stop();
        // A sync still marked running in YunApplation is cleared.
        YunApplation.isTikuSyning = false;
        // Each of the three fragment classes keeps an instance in a static mInstance; setting it
        // to null drops the one held from this test's screens.
        for (Class<?> c : new Class<?>[]{SubjectChapterFragment.class, SubjectQuickFragment.class, SubjectSimulationFragment.class}) {
            Field instance = c.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** The view showing exactly this text, under root. */
    static View text(View root, String text) {
        // Depth-first, first match wins, compared on the whole text; the view itself is returned,
        // whatever its type.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest enclosing one that takes taps. */
    static void tap(View view) {
        // If no ancestor has a click listener, the climb runs past the top of the view tree and
        // fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static Dialog showing() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null both when no dialog was ever shown and when the latest one is dismissed, so a wait
        // can look for one to appear or go away.
        return d != null && d.isShowing() ? d : null;
    }

    /** Bank list → subject → the update offer → the downloaded subject database opened. */
    private SubjectPaperTypeActivity openSubject(String name) {
        SubjectActivity banks = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        View[] chip = new View[1];
        // The chip is kept in a one-element array so the lambda can hand it out.
        Jobs.waitFor(() -> (chip[0] = text(banks.getWindow().getDecorView(), name)) != null);
        tap(chip[0]);
        SubjectPaperTypeActivity paper = Jobs.next(SubjectPaperTypeActivity.class);
        update(paper);
        return paper;
    }

    private void update(SubjectPaperTypeActivity paper) {
        // Waits until the dialog's right button is shown, not just present.
        Jobs.waitFor(() -> showing() != null && showing().findViewById(R.id.exam_dialog_right) != null
                && showing().findViewById(R.id.exam_dialog_right).isShown());
        showing().findViewById(R.id.exam_dialog_right).performClick();
        // The download counts as done once the paper screen has its subject database and no dialog
        // is showing.
        Jobs.waitFor(() -> paper.getYunduoSubjectDb() != null && showing() == null);
    }

    @Test
    public void aSubjectsDatabaseIsDownloadedOpenedAndSwitched() {
        Jobs.signIn(server, 1);
        // A subject added after the server started, with the chapters of 财经法规.
        com.google.gson.JsonObject added = server.table("tikuSubjects").get(1).getAsJsonObject().deepCopy();
        added.addProperty("subjectId", 13);
        added.addProperty("subjectName", "税法基础");
        server.table("tikuSubjects").add(added);
        server.table("tikuBanks").get(0).getAsJsonObject().getAsJsonArray("subjects").add(13);
        SubjectPaperTypeActivity paper = openSubject("会计基础");
        // The first version row points at the file downloaded for the opened subject, named
        // subject11.db.
        File file = new File(db.getTikuDBVersionDao().loadAll().get(0).getPath());
        assertEquals("subject11.db", file.getName());
        assertTrue(file.exists());
        Jobs.waitFor(() -> text(paper.getWindow().getDecorView(), "第二章 会计要素") != null);
        // A chapter opens the option screen; back on the paper screen, the title opens the subject
        // switcher dialog.
        Jobs.tap(text(paper.getWindow().getDecorView(), "第二章 会计要素"));
        Jobs.next(TopicOptionConfigActivity.class);
        ((TextView) paper.findViewById(R.id.title)).performClick();
        View[] other = new View[1];
        Jobs.waitFor(() -> (other[0] = text(showing().getWindow().getDecorView(), "税法基础")) != null);
        tap(other[0]);
        // Switching to the new subject goes through its own update offer, which loads the copied
        // chapters.
        update(paper);
        Jobs.waitFor(() -> text(paper.getWindow().getDecorView(), "第一章 会计法律制度") != null);
        assertEquals("税法基础", ((TextView) paper.findViewById(R.id.title)).getText().toString());
        // Each downloaded subject keeps its own version row, so there are two now.
        assertEquals(2, db.getTikuDBVersionDao().count());
    }

    @Test
    public void aBankWithoutSubjectsShowsNoneOfTheRowBoundBefore() {
        Jobs.signIn(server, 1);
        // A third bank, id 3, is added with an empty subjects array.
        com.google.gson.JsonObject empty = server.table("tikuBanks").get(0).getAsJsonObject().deepCopy();
        empty.addProperty("tikuId", 3);
        empty.addProperty("tikuName", "中级会计职称");
        empty.add("subjects", new com.google.gson.JsonArray());
        server.table("tikuBanks").add(empty);
        SubjectActivity banks = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        Jobs.waitFor(() -> text(banks.getWindow().getDecorView(), "中级会计职称") != null);
        RecyclerView list = banks.findViewById(R.id.swipe_target);
        // Row 0 is the first bank's row, already showing its subject chips.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // the first bank's row, with its subjects, bound again to the bank without any
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, 2);
        // After being bound to position 2, the added bank, as a reused row would be, the subject
        // container must hold no children: the earlier chips are removed, not left.
        assertEquals(0, ((ViewGroup) row.itemView.findViewById(R.id.item_subject_list)).getChildCount());
    }

    /**
     * Web views already reported finished, so page() does so once per view.
     */
    private final Set<BridgeWebView> loaded = new HashSet<>();

    /** The question page now shown in the topic screen, loaded as a WebView loads it. */
    private BridgeWebView page(TopicActivity topics) {
        ViewPager pager = topics.findViewById(R.id.topic_view_pager);
        // The WebView of the fragment at the pager's current position.
        BridgeWebView web = ((BasePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.webview);
        if (loaded.add(web)) {
            String url = shadowOf(web).getLastLoadedUrl();
            // The page the fragment loads is one of the built app's assets, taking the app's messages.
            try (java.util.Scanner asset = new java.util.Scanner(web.getContext().getAssets()
                    .open(url.substring("file:///android_asset/".length())), "UTF-8").useDelimiter("\\A")) {
                // The asset must register the androidSendMessage handler, the page side the app
                // talks to.
                assertTrue(asset.next().contains("registerHandler('androidSendMessage'"));
            } catch (java.io.IOException e) {
                throw new AssertionError(url, e);
            }
            // The host WebView loads nothing, so the client's onPageFinished is called by hand
            // with the same URL.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
        }
        return web;
    }

    /** Picks an answer on the page shown, then does what makes the app take it (next, hand in...). */
    private void answer(TopicActivity topics, String answer, int control) {
        // The page is made ready before the control is clicked, so the app's request for the
        // answer reaches a loaded page.
        BridgeWebView web = page(topics);
        topics.findViewById(control).performClick();
        // The app's request, if any, is then answered with the picked letter.
        reply(web, answer);
    }

    /** The page answers the app's request for the picked answer, if the app made one. */
    private void reply(BridgeWebView web, String answer) {
        ShadowWebView shadow = shadowOf(web);
        // Looks for a bridge callback id such as JAVA_CB_3_17 in the last script the app ran;
        // String.valueOf turns a missing script into the text null, which has no id.
        Matcher ask = Pattern.compile("JAVA_CB_[0-9_]+").matcher(String.valueOf(shadow.getLastEvaluatedJavascript()));
        // Nothing is sent unless that script is a GETANSWER request carrying a callback id.
        if (!shadow.getLastEvaluatedJavascript().contains("GETANSWER") || !ask.find()) {
            return; // the app did not ask the page for its answer
        }
        // The response pairs the id with the answer and is posted through the __BridgeNative
        // interface, as the page's script would. With id JAVA_CB_1_2 and answer B it reads
        // {"responseId":"JAVA_CB_1_2","responseData":{"type":"GETANSWER","data":{"answer":"B"}}}.
        // The answer goes in unescaped, so it must not contain quotes.
        String reply = "{\"responseId\":\"" + ask.group() + "\",\"responseData\":{\"type\":\"GETANSWER\",\"data\":{\"answer\":\""
                + answer + "\"}}}";
        ((BridgeWebView.NativeSide) shadow.getJavascriptInterface("__BridgeNative")).postMessage(reply);
        Jobs.waitFor(() -> true);
    }

    private long answers(int userId) {
        // Counts the answer rows stored for the user; the guest tests count user -1.
        return db.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)).count();
    }

    @Test
    public void aSectionIsPractisedAndEachAnswerStoredAndChecked() {
        Jobs.signIn(server, 1);
        SubjectPaperTypeActivity paper = openSubject("会计基础");
        View[] section = new View[1];
        Jobs.waitFor(() -> (section[0] = text(paper.getWindow().getDecorView(), "第一节 会计的概念")) != null);
        // The section's row is the name view's grandparent.
        View row = (View) section[0].getParent().getParent();
        // The section's dot sits level with the middle of its name: (font height - 5dp) / 2 below the top.
        int font = CommonUtil.getFontHeight(paper.getResources().getDimension(R.dimen.title_text_size));
        assertEquals((font - CommonUtil.dip2px(paper, 5)) / 2,
                ((ViewGroup.MarginLayoutParams) row.findViewById(R.id.view_dot).getLayoutParams()).topMargin);
        Jobs.tap(section[0]);
        TopicOptionConfigActivity config = Jobs.next(TopicOptionConfigActivity.class);
        // The section has two questions.
        assertEquals("共2道题", ((TextView) config.findViewById(R.id.tv_top_title)).getText().toString());
        config.findViewById(R.id.img_lx).performClick();
        TopicActivity topics = Jobs.next(TopicActivity.class);
        Jobs.waitFor(() -> topics.findViewById(R.id.topic_view_pager) != null);
        // B and then A are picked, moving to the next question and then back to the last one; each
        // pick is stored as its own row, B wrong and A right.
        answer(topics, "B", R.id.next_topic);
        answer(topics, "A", R.id.last_topic);
        java.util.List<TikuUserExerciseAnswer> rows = db.getTikuUserExerciseAnswerDao().loadAll();
        assertEquals(2, rows.size());
        assertEquals("B", rows.get(0).getUserAnswer());
        assertEquals(0, (int) rows.get(0).getCorrectFlag());
        assertEquals(1, (int) rows.get(1).getCorrectFlag());
    }

    @Test
    public void aGuestsQuickSetStopsAtTheGuestLimitAndAsksForLogin() {
        // A token for user -1, the id the guest answers are counted under.
        Setting.getInstance(RuntimeEnvironment.getApplication()).setToken(server.newToken(-1));
        SubjectPaperTypeActivity paper = openSubject("会计基础");
        // The 快速做题 tab sets quick_start's label, which is checked before it is tapped.
        Jobs.tap(text(paper.findViewById(R.id.slidingtablayout), "快速做题"));
        assertEquals("快速做题", ((TextView) paper.findViewById(R.id.quick_start)).getText().toString());
        Jobs.tap(paper.findViewById(R.id.quick_start));
        TopicActivity topics = Jobs.next(TopicActivity.class);
        for (int i = 0; i < 5; i++) {
            answer(topics, "A", R.id.next_topic);
        }
        // All five answers are stored for the guest.
        assertEquals(5, answers(-1));
        answer(topics, "A", R.id.hand_exam);
        // Handing in does not store a sixth row.
        assertEquals(5, answers(-1));
        Intent login = null;
        // The login screen is not started at once. The loop polls up to 100 rounds of
        // Jobs.waitFor, and getNextStartedActivity removes each intent it returns.
        for (int i = 0; i < 100 && login == null; i++) {
            Jobs.waitFor(() -> true);
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The guest is sent to LoginActivity with key_login_type LOGIN_TYPE_NOLOGIN_OUTNUMBER.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(ControlActivity.LOGIN_TYPE_NOLOGIN_OUTNUMBER, login.getIntExtra("key_login_type", 0));
    }

    @Test
    public void aGuestWhoLeavesAtTheLoginPromptIsNotSentToLoginAfterwards() {
        Setting.getInstance(RuntimeEnvironment.getApplication()).setToken(server.newToken(-1));
        SubjectPaperTypeActivity paper = openSubject("会计基础");
        Jobs.tap(text(paper.findViewById(R.id.slidingtablayout), "快速做题"));
        Jobs.tap(paper.findViewById(R.id.quick_start));
        TopicActivity topics = Jobs.next(TopicActivity.class);
        for (int i = 0; i < 5; i++) {
            answer(topics, "A", R.id.next_topic);
        }
        answer(topics, "A", R.id.hand_exam);
        // Handing in shows the login prompt first.
        Jobs.waitFor(() -> showing() != null);
        // The guest leaves the questions while the prompt counts down.
        topics.finish();
        // onDestroy is run through the instrumentation, as the system would run it after finish.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(topics);
        // Five seconds pass on the main looper, past the prompt's countdown, and no activity may
        // have been started.
        seconds(5);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void seconds(int n) {
        // idleFor moves the main looper's clock forward and runs every task due by then, so timers
        // and delayed posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    @Test
    public void aMockPaperIsTimedPausedHandedInFromItsCardAndScored() {
        Jobs.signIn(server, 1);
        SubjectPaperTypeActivity paper = openSubject("会计基础");
        View[] start = new View[1];
        Jobs.waitFor(() -> (start[0] = text(paper.getWindow().getDecorView(), "开始做题")) != null);
        tap(start[0]);
        TopicActivity exam = Jobs.next(TopicActivity.class);
        TextView timer = exam.findViewById(R.id.exam_timer);
        // A mock paper's timer starts at one hour.
        assertEquals("01:00:00", timer.getText().toString());
        seconds(30);
        answer(exam, "A", R.id.next_topic);
        // After 30 seconds and one answer, li_time pauses the clock. The following 60 seconds do
        // not count, so the timer reads 59:30.
        exam.findViewById(R.id.li_time).performClick();
        seconds(60);
        assertEquals("59:30", timer.getText().toString());
        // The dialog's button resumes the clock. 20 more seconds pass, giving the 50 seconds of
        // use time stored later (30 + 20).
        showing().findViewById(R.id.exam_dialog_button).performClick();
        seconds(20);
        answer(exam, "B", R.id.next_topic);
        // The last page is kept, because its answer is asked for only after the card hands the
        // paper in.
        BridgeWebView last = page(exam);
        exam.findViewById(R.id.topic_answer_card).performClick();
        AnswerCardActivity card = Jobs.next(AnswerCardActivity.class);
        android.support.v7.widget.RecyclerView cardList = card.findViewById(R.id.rv_list);
        // The hand-in button is looked for after scrolling the card's list to its last item.
        cardList.scrollToPosition(cardList.getAdapter().getItemCount() - 1);
        View[] handIn = new View[1];
        Jobs.waitFor(() -> (handIn[0] = card.findViewById(R.id.answer_card_hand_btn)) != null);
        handIn[0].performClick();
        // The card's result reaches the exam screen only through its shadow.
        shadowOf(exam).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        // The exam screen then asks the last page for its answer, and B is given.
        reply(last, "B");
        Jobs.waitFor(() -> showing() != null && showing().findViewById(R.id.exam_dialog_right) != null);
        showing().findViewById(R.id.exam_dialog_right).performClick();
        ExamResultActivity result = Jobs.next(ExamResultActivity.class);
        // Confirming scores the paper 70.0 and stores the exercise as finished, with 50 seconds
        // used and one wrong answer.
        assertEquals("您这次考试的成绩是70.0分", ((TextView) result.findViewById(R.id.result_grade_tv)).getText().toString());
        TikuUserExercise done = db.getTikuUserExerciseDao().loadAll().get(0);
        assertEquals("EXERCISE_STATUS_FINISH", done.getStatus());
        assertEquals(50, (int) done.getUseTime());
        assertEquals(1, db.getTikuUserWrongDao().count());
        result.findViewById(R.id.result_analysis_btn).performClick();
        // Analysis reopens the questions with MODE 1.
        assertEquals(1, Jobs.next(TopicActivity.class).getIntent().getIntExtra("MODE", 0));
    }

    /** Runs the background service the app started last, until the condition holds. */
    private static void runService(java.util.function.BooleanSupplier done) {
        // getNextStartedService removes the intent it returns, which must be a SubjectService one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SubjectService.class.getName(), started.getComponent().getClassName());
        // The intent is run through a service Robolectric builds: create, then startCommand with
        // flags 0 and start id 1.
        Robolectric.buildIntentService(SubjectService.class, started).create().startCommand(0, 1);
        Jobs.waitFor(done);
    }

    @Test
    public void wrongCollectedAndPastQuestionsAreReviewed() {
        Jobs.signIn(server, 1);
        // Opening the bank list starts SubjectService; running it brings down one exercise record
        // and one collected question.
        Robolectric.buildActivity(SubjectActivity.class).setup();
        runService(() -> db.getTikuUserExerciseNetDao().count() == 1 && db.getTikuUserCollectDao().count() == 1);
        SubjectPaperTypeActivity paper = openSubject("会计基础");
        paper.findViewById(R.id.toolbar_right).performClick();
        Dialog menu = showing();
        // The menu counts 错题(1) and 收藏(1).
        Jobs.waitFor(() -> text(menu.getWindow().getDecorView(), "错题(1)") != null);
        assertTrue(text(menu.getWindow().getDecorView(), "收藏(1)") != null);
        menu.findViewById(R.id.subject_dialog_wrong).performClick();
        TopicActivity wrong = Jobs.next(TopicActivity.class);
        assertEquals("1/1", ((TextView) wrong.findViewById(R.id.topic_progress_text)).getText().toString());
        // Handing in with B marks the wrong row with delFlag 1.
        answer(wrong, "B", R.id.hand_exam);
        TikuUserWrong cleared = db.getTikuUserWrongDao().loadAll().get(0);
        assertEquals(1, (int) cleared.getDelFlag());
        paper.findViewById(R.id.toolbar_right).performClick();
        Jobs.waitFor(() -> true);
        showing().findViewById(R.id.subject_dialog_collect).performClick();
        TopicActivity collected = Jobs.next(TopicActivity.class);
        // The collected list also holds one question.
        Jobs.waitFor(() -> "1/1".equals(((TextView) collected.findViewById(R.id.topic_progress_text)).getText().toString()));
        paper.findViewById(R.id.toolbar_right).performClick();
        Jobs.waitFor(() -> true);
        showing().findViewById(R.id.subject_dialog_history).performClick();
        SubjectHistoryActivity history = Jobs.next(SubjectHistoryActivity.class);
        View[] past = new View[1];
        Jobs.waitFor(() -> (past[0] = text(history.getWindow().getDecorView(), "第一节 会计的概念")) != null);
        // A past exercise asks before redoing it; confirming opens the option screen for the
        // section's two questions.
        tap(past[0]);
        Jobs.waitFor(() -> showing() != null && showing().findViewById(R.id.exam_dialog_right) != null);
        showing().findViewById(R.id.exam_dialog_right).performClick();
        TopicOptionConfigActivity redo = Jobs.next(TopicOptionConfigActivity.class);
        assertEquals("共2道题", ((TextView) redo.findViewById(R.id.tv_top_title)).getText().toString());
    }

    @Test
    public void recordsAreSyncedBothWaysForUsersOnly() {
        // First as a guest: the service runs, but no wrong rows come down.
        Setting.getInstance(RuntimeEnvironment.getApplication()).setToken(server.newToken(-1));
        SubjectActivity guest = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        Jobs.waitFor(() -> text(guest.getWindow().getDecorView(), "会计基础") != null);
        runService(() -> true);
        Jobs.waitFor(() -> true);
        assertEquals(0, db.getTikuUserWrongDao().count());

        Jobs.signIn(server, 1);
        // A local wrong row with a null id, so the insert assigns one, plus one finished paper,
        // exercise 501 with 50 seconds used, both for user 1.
        TikuUserWrong mine = new TikuUserWrong(null, null, 1, 1001, 0, "TOPIC_TYPE_RADIO", "B", 1, 11, 1001, 1L, 0, 0, 1);
        db.getTikuUserWrongDao().insert(mine);
        TikuUserExercise paper = new TikuUserExercise();
        paper.setExerciseId(501);
        paper.setUserId(1);
        paper.setExerciseType("EXERCISE_TYPE_PAPER");
        paper.setStatus("EXERCISE_STATUS_FINISH");
        paper.setSubjectId(11);
        paper.setUseTime(50);
        db.getTikuUserExerciseDao().insert(paper);
        Robolectric.buildActivity(SubjectActivity.class).setup();
        // The service run ends when the server holds a second wrong row and the sync flag is off.
        runService(() -> server.table("tikuWrongs").size() == 2 && !YunApplation.isTikuSyning);
        // The uploaded row carries the local id as clientId, and the local row's syncFlag drops to
        // 0.
        assertEquals(mine.getId().longValue(), server.table("tikuWrongs").get(1).getAsJsonObject().get("clientId").getAsLong());
        assertEquals(0, (int) db.getTikuUserWrongDao().load(mine.getId()).getSyncFlag());
        // The same run brings down one collected question and one exercise record.
        assertEquals(1, db.getTikuUserCollectDao().count());
        assertEquals(1, db.getTikuUserExerciseNetDao().count());

        // An explicit sync_UserRecord start for SubjectService, run by the next runService.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SubjectService.class).putExtra("key_type", "sync_UserRecord");
        RuntimeEnvironment.getApplication().startService(launch);
        // Done when the local paper row is gone and two exercise records are held locally,
        // matching the two on the server.
        runService(() -> db.getTikuUserExerciseDao().count() == 0 && db.getTikuUserExerciseNetDao().count() == 2);
        assertEquals(2, server.table("tikuRecords").size());
    }
}
