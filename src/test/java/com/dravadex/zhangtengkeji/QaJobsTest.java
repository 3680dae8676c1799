/*
 * Drives the app's Q&A screens under Robolectric against a local ApiServer, which Jobs.serve
 * starts before each test and which is stopped after it. Each test signs a user in, then builds or
 * follows activities. It finds views by the exact text they show, using a recursive search, and
 * clicks them. When an activity finishes, its result is handed back to the caller by hand through
 * returnTo. Checks read the screens, the server's JSON tables and the local DAO session, and
 * Gallery is registered under the MediaStore authority so the album picker lists the pictures a
 * test puts in its static list.
 */
package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.view.activity.ImagePagerActivity;
import com.dravadex.zhangtengkeji.view.activity.MyQaActivity;
import com.dravadex.zhangtengkeji.view.activity.QaAnswerDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.QaDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.QaListActivity;
import com.dravadex.zhangtengkeji.view.activity.QaReplyActivity;
import com.dravadex.zhangtengkeji.view.activity.QaTagActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** Browse and search the Q&A, ask with tags and pictures, read and reply, my Q&A. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QaJobsTest {

    private ApiServer server;

    @Before
    public void serve() throws Exception {
        server = Jobs.serve();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The forum list as the home page's Q&A entry opens it. */
    private QaListActivity forum() {
        // TYPE 3 gives the whole forum, while the first test shows TYPE 2 with a course and item
        // ids giving only that course's questions. setup() takes the activity through create,
        // start and resume before it is returned.
        return Robolectric.buildActivity(QaListActivity.class, new Intent().putExtra("TYPE", 3)).setup().get();
    }

    /** The view showing exactly this text under root, or null. */
    private static TextView text(View root, String text) {
        // Depth-first, parent before children, first match wins. The match is on the whole text,
        // so a view whose longer text merely contains the wanted one does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // The instanceof test in the loop condition makes a non-matching leaf end its branch at
        // once with null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the text to show under root, then returns the list row (or the view) holding it. */
    private static View shown(View root, String text) {
        // The condition's result is not kept, so the view is looked up again once it exists.
        Jobs.waitFor(() -> text(root, text) != null);
        View view = text(root, text);
        // Climbs from the text view until its parent is a RecyclerView, the given root, or not a
        // View at all (the top of the window). For a title inside a list row the climb stops at
        // the row, so callers can reach the row's other views, such as its delete icon.
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView) && view.getParent() != root) {
            view = (View) view.getParent();
        }
        // When the climb ended anywhere but under a RecyclerView, the text view itself is returned
        // rather than the ancestor reached.
        return view.getParent() instanceof RecyclerView ? view : text(root, text);
    }

    /** Takes the result the finished activity set back to the one that started it. */
    private static void returnTo(Activity caller, Activity finished) {
        // The result goes in through the caller's shadow, pairing the finished activity's start
        // intent with its result code and result intent. It is read only once the finished
        // activity is finishing.
        Jobs.waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private boolean asked(String title) {
        // A linear scan over every stored question, comparing questionTitle exactly; it reads the
        // server's table as it is now, so deletes and new questions show at once.
        for (JsonElement q : server.table("qaQuestions")) {
            if (q.getAsJsonObject().get("questionTitle").getAsString().equals(title)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void browseFilterSearchAndDeleteMyQuestion() {
        // User 1 owns the question 四六级听力怎么练, which is deleted further down.
        Jobs.signIn(server, 1);
        QaListActivity list = forum();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        shown(rows, "借贷记账法怎么理解");
        shown(rows, "四六级听力怎么练");
        // 第三章例题看不懂 is left out of the forum list; the course list at the end of this test shows
        // it.
        assertNull(text(rows, "第三章例题看不懂"));

        list.findViewById(R.id.tv_type).performClick();
        // tv_type opens the category filter as a popup window, taken here as the application
        // shadow's latest one.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) shown(filter, "英语学习").getParent()).performClick();
        // The category is clicked through its label's parent, then tv_query applies the filter;
        // the wait ends once the accounting question has left the list.
        filter.findViewById(R.id.tv_query).performClick();
        Jobs.waitFor(() -> text(rows, "借贷记账法怎么理解") == null);
        shown(rows, "四六级听力怎么练");

        // Back on the list brings the full list back rather than closing the screen.
        list.onBackPressed();
        shown(rows, "借贷记账法怎么理解");
        EditText search = list.findViewById(R.id.ed_search);
        // The field is clicked before typing, and the search runs on the IME search action, as the
        // keyboard's search key sends it.
        search.performClick();
        search.setText("借贷");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.waitFor(() -> text(rows, "四六级听力怎么练") == null);
        shown(rows, "借贷记账法怎么理解");
        // The result count line reads 1条相关问答 for the single match.
        shown(rows, "1条相关问答");
        // The search term is stored in the local QaHistory table; the first row loaded is 借贷.
        assertEquals("借贷", YunApplation.getMDaoSession().getQaHistoryDao().loadAll().get(0).getName());

        list.onBackPressed();
        // shown returns the row, so the delete icon found is the one on this question's row. It
        // opens a confirmation dialog whose confirm button sends the delete.
        shown(rows, "四六级听力怎么练").findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_configm).performClick();
        Jobs.waitFor(() -> text(rows, "四六级听力怎么练") == null);
        // The server's table no longer holds the question, not just the screen.
        assertFalse(asked("四六级听力怎么练"));

        // TYPE 2 with courseId 101 and item ids 1 and 11 opens that course's consultation list.
        Intent consult = new Intent().putExtra("TYPE", 2).putExtra("courseId", 101L).putExtra("itemOneId", 1).putExtra("itemSecondId", 11);
        RecyclerView course = Robolectric.buildActivity(QaListActivity.class, consult).setup().get().findViewById(R.id.swipe_target);
        shown(course, "第三章例题看不懂");
        // 第二讲的讲义在哪里下载 is not listed under these ids.
        assertNull(text(course, "第二讲的讲义在哪里下载"));
    }

    @Test
    public void myQuestionsAndAnswersOpenTheirQuestions() {
        Jobs.signIn(server, 1);
        MyQaActivity my = Robolectric.buildActivity(MyQaActivity.class).setup().get();
        View screen = my.getWindow().getDecorView();
        // The tab label carries the count of user 1's questions, 2.
        shown(screen, "我的提问(2)");
        shown(screen, "第三章例题看不懂");
        View mine = shown(screen, "四六级听力怎么练");
        // A question's row holds a nested answers list, which has zero height on the questions
        // tab.
        assertEquals(0, mine.findViewById(R.id.rv_list).getHeight());
        // Jobs.tap on the title opens the question, whose answer 每天半小时精听就够了。 shows on the detail
        // screen.
        Jobs.tap(text(screen, "四六级听力怎么练"));
        QaDetailActivity question = Jobs.next(QaDetailActivity.class);
        shown(question.findViewById(R.id.swipe_target), "每天半小时精听就够了。");

        // The answers tab is clicked on its label; its rows are the questions user 1 answered.
        shown(screen, "我的回答(2)").performClick();
        shown(screen, "借贷记账法怎么理解").performClick();
        QaDetailActivity answered = Jobs.next(QaDetailActivity.class);
        // Opened from the answers tab, the detail screen gets IsCorP "-1000" in its intent.
        assertEquals("-1000", answered.getIntent().getStringExtra("IsCorP"));
        shown(answered.findViewById(R.id.swipe_target), "借方记资产增加，贷方记负债增加。");
        // toolbar_right is hidden, so a question user 1 only answered offers no delete.
        assertEquals(View.GONE, answered.findViewById(R.id.toolbar_right).getVisibility());
        // my second answer to another user's question: no delete either
        shown(screen, "[我的回答] 不客气，多做练习。").performClick();
        assertEquals(View.GONE, Jobs.next(QaDetailActivity.class).findViewById(R.id.toolbar_right).getVisibility());
    }

    @Test
    public void myAnswersToAQuestionAllStayShownWhenTheRowIsBoundAgain() {
        Jobs.signIn(server, 1);
        MyQaActivity my = Robolectric.buildActivity(MyQaActivity.class).setup().get();
        View screen = my.getWindow().getDecorView();
        shown(screen, "我的回答(2)").performClick();
        View row = shown(screen, "借贷记账法怎么理解");
        // bound again, as when the row scrolls back into view
        ((RecyclerView) row.getParent()).getAdapter().notifyDataSetChanged();
        // Called with a condition that already holds, so the call matters only for what
        // Jobs.waitFor does before it checks; the rebound row is read after it.
        Jobs.waitFor(() -> true);
        // Both of user 1's answers to this one question must still be listed after the rebind,
        // each with the [我的回答] prefix.
        shown(screen, "[我的回答] 借方记资产增加，贷方记负债增加。");
        shown(screen, "[我的回答] 不客气，多做练习。");
    }

    @Test
    public void readAnswersAndRepliesViewPicturesAndReply() {
        // User 2 reads the question that user 1 answered.
        Jobs.signIn(server, 2);
        shown(forum().findViewById(R.id.swipe_target), "借贷记账法怎么理解").performClick();
        QaDetailActivity detail = Jobs.next(QaDetailActivity.class);
        RecyclerView answers = detail.findViewById(R.id.swipe_target);
        // The answer row shows its reply count, 3条回复, and a reply line inline.
        shown(answers, "3条回复");
        shown(answers, "回复 小张:谢谢，明白了。");
        // The bottom input bar stays hidden until a comment button is tapped.
        assertFalse(detail.findViewById(R.id.rl_bottom2).isShown());
        // tv_comment on the answer's row brings up the inline input; the typed text goes out with
        // tv_send.
        Jobs.tap(shown(answers, "借方记资产增加，贷方记负债增加。").findViewById(R.id.tv_comment));
        ((EditText) detail.findViewById(R.id.ed_content)).setText("有借必有贷");
        Jobs.tap(detail.findViewById(R.id.tv_send));
        // The wait reads the whole qaAnswers table as one JSON string, so it ends once the reply
        // text is stored anywhere in it.
        Jobs.waitFor(() -> server.table("qaAnswers").toString().contains("有借必有贷"));
        // Tapping comment again and then the input field itself opens QaReplyActivity, the full
        // reply editor.
        Jobs.tap(shown(answers, "借方记资产增加，贷方记负债增加。").findViewById(R.id.tv_comment));
        Jobs.tap(detail.findViewById(R.id.ed_content));
        QaReplyActivity reply = Jobs.next(QaReplyActivity.class);
        ((EditText) reply.findViewById(R.id.ed_content)).setText("可以把会计等式记熟，再看借贷方向。");
        reply.findViewById(R.id.btn_push_qa).performClick();
        // The reply screen's result goes back to the detail screen, which then lists the new
        // reply.
        returnTo(detail, reply);
        shown(answers, "可以把会计等式记熟，再看借贷方向。");
        // multi_images is the first such grid found under the list. Its first picture opens the
        // pager, whose indicator 1/1 shows the answer has one picture.
        ViewGroup pictures = answers.findViewById(R.id.multi_images);
        pictures.getChildAt(0).performClick();
        ImagePagerActivity pager = Jobs.next(ImagePagerActivity.class);
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.image_pager_indicator)).getText().toString());

        // Clicking the answer's body, not its comment button, opens the answer's own reply page.
        shown(answers, "借方记资产增加，贷方记负债增加。").performClick();
        QaAnswerDetailActivity replies = Jobs.next(QaAnswerDetailActivity.class);
        shown(replies.findViewById(R.id.swipe_target), "回复 小李:不客气，多做练习。");
        assertFalse(replies.findViewById(R.id.rl_bottom2).isShown());
        // There, too, the bottom bar starts hidden, and a comment sent from the answer's row shows
        // up prefixed with 回复 and the name replied to.
        Jobs.tap(shown(replies.findViewById(R.id.swipe_target), "借方记资产增加，贷方记负债增加。").findViewById(R.id.tv_comment));
        ((EditText) replies.findViewById(R.id.ed_content)).setText("这个解释很清楚");
        Jobs.tap(replies.findViewById(R.id.tv_send));
        shown(replies.findViewById(R.id.swipe_target), "回复 小张:这个解释很清楚");
    }

    /** The phone's gallery as MediaStore serves it to the Album picker: the pictures given. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it outlives a test and is read by every query; the picture test adds one JPEG
         * to it before the picker opens.
         */
        static final List<File> PICTURES = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor has exactly the columns the caller asked for, in the caller's order.
            MatrixCursor rows = new MatrixCursor(columns);
            // Only URIs whose text contains images get rows; any other query gets an empty cursor.
            for (File picture : uri.toString().contains("images") ? PICTURES : new ArrayList<File>()) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // _data gets the file path, _size its length, mime_type image/jpeg and
                    // bucket_display_name 相机, while every other column gets 0. Asked for {_id,
                    // _data, _size}, a 2000-byte picture gives {0, its path, 2000}.
                    row[i] = columns[i].equals("_data") ? picture.getPath() : columns[i].equals("_size") ? picture.length()
                            : columns[i].equals("mime_type") ? "image/jpeg" : columns[i].equals("bucket_display_name") ? "相机" : 0;
                }
                rows.addRow(row);
            }
            return rows;
        }

        /**
         * onCreate returning true marks the provider ready; getType, insert, delete and update do
         * nothing and report nothing changed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aReplyToQuestionThreeDoesNotTakeTheForumsDraft() {
        Jobs.signIn(server, 1);
        QaListActivity list = forum();
        // toolbar_right on the forum opens the ask screen; leaving it with toolbar_left keeps the
        // typed title and text as one draft row.
        list.findViewById(R.id.toolbar_right).performClick();
        QaReplyActivity ask = Jobs.next(QaReplyActivity.class);
        ((EditText) ask.findViewById(R.id.ed_title)).setText("听力材料怎么选");
        ((EditText) ask.findViewById(R.id.ed_content)).setText("想找适合四级的听力材料，大家有推荐吗？");
        ask.findViewById(R.id.toolbar_left).performClick();
        returnTo(list, ask);
        // Question 3 is opened directly as a detail screen with IsCorP "0"; it has no answers, so
        // the list shows 暂无回复，写回复.
        Intent question = new Intent(RuntimeEnvironment.getApplication(), QaDetailActivity.class)
                .putExtra("TYPE", 2).putExtra("ID", 3).putExtra("IsCorP", "0");
        QaDetailActivity detail = Robolectric.buildActivity(QaDetailActivity.class, question).setup().get();
        Jobs.waitFor(() -> text(detail.findViewById(R.id.swipe_target), "暂无回复，写回复") != null);
        TextView hint = text(detail.findViewById(R.id.swipe_target), "暂无回复，写回复");
        // the "写回复" link
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint);
        QaReplyActivity reply = Jobs.next(QaReplyActivity.class);
        // The reply editor opened from the question starts empty, without the forum's draft text,
        // and the one stored draft stays in place.
        assertEquals("", ((EditText) reply.findViewById(R.id.ed_content)).getText().toString());
        assertEquals(1, YunApplation.getMDaoSession().getQaSaveDataDao().count());
    }

    @Test
    public void askWithCategoryTagsAndPictureKeepingADraft() throws Exception {
        Jobs.signIn(server, 1);
        // A 64 x 48 JPEG written to the app's files dir is the phone's only photo.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "IMG_0001.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.PICTURES.add(photo);
        // Registering Gallery under MediaStore.AUTHORITY makes the picker's MediaStore queries
        // reach Gallery.query.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Both storage permissions are granted up front so the picker does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        QaListActivity list = forum();
        list.findViewById(R.id.toolbar_right).performClick();
        QaReplyActivity ask = Jobs.next(QaReplyActivity.class);
        // The ask screen opens with 会计实务 as its category.
        shown(ask.findViewById(R.id.tv_type_name), "会计实务");
        ((EditText) ask.findViewById(R.id.ed_title)).setText("听力材料怎么选");
        ((EditText) ask.findViewById(R.id.ed_content)).setText("想找适合四级的听力材料，大家有推荐吗？");

        // iv_input_tag opens the tag screen. The tag 听力 is chosen through its label's parent, and
        // toolbar_right confirms it.
        ask.findViewById(R.id.iv_input_tag).performClick();
        QaTagActivity tags = Jobs.next(QaTagActivity.class);
        ((View) shown(tags.findViewById(R.id.tag_flowlayout), "听力").getParent()).performClick();
        tags.findViewById(R.id.toolbar_right).performClick();
        // The chosen tag comes back to the ask screen only through returnTo.
        returnTo(ask, tags);

        ask.findViewById(R.id.iv_input_image).performClick();
        AlbumActivity album = Jobs.next(AlbumActivity.class);
        // The first check_box belongs to the single photo; album_menu_finish is waited for before
        // it is clicked.
        album.findViewById(com.yanzhenjie.album.R.id.check_box).performClick();
        Jobs.waitFor(() -> album.findViewById(com.yanzhenjie.album.R.id.album_menu_finish) != null);
        album.findViewById(com.yanzhenjie.album.R.id.album_menu_finish).performClick();
        GridView grid = ask.findViewById(R.id.gv_list);
        // The picked photo reaches the ask screen's grid as one cell.
        Jobs.waitFor(() -> grid.getCount() == 1);

        ask.findViewById(R.id.toolbar_left).performClick();
        returnTo(list, ask);
        // Leaving now shows a dialog saying 已存入草稿 over the list and stores one draft row.
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已存入草稿");
        assertEquals(1, YunApplation.getMDaoSession().getQaSaveDataDao().count());

        list.findViewById(R.id.toolbar_right).performClick();
        // Asking again reopens the draft, and both the title and the picture come back.
        QaReplyActivity draft = Jobs.next(QaReplyActivity.class);
        assertEquals("听力材料怎么选", ((EditText) draft.findViewById(R.id.ed_title)).getText().toString());
        assertEquals(1, ((GridView) draft.findViewById(R.id.gv_list)).getCount());
        draft.findViewById(R.id.btn_push_qa).performClick();
        Jobs.waitFor(() -> asked("听力材料怎么选"));
        // The new question is record 5 on the server. It carries tag id 33, classifyId 1, the
        // typed description and one uploaded image.
        JsonObject q = server.find("qaQuestions", 5);
        assertEquals("[33]", q.get("labels").toString());
        assertEquals(1, q.get("classifyId").getAsInt());
        assertEquals("想找适合四级的听力材料，大家有推荐吗？", q.get("questionDesc").getAsString());
        assertEquals(1, q.getAsJsonArray("imgUrl").size());
        // Once the question is published, the draft is removed from the local table.
        Jobs.waitFor(() -> YunApplation.getMDaoSession().getQaSaveDataDao().count() == 0);
    }
}

