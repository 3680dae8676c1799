package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.activity.SubjectActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import apiserver.ApiServer;

/** Jobs J36 to J40: the question bank, its subject database, practice, mock exam, review and sync. */
@RunWith(RobolectricTestRunner.class)
public class TikuJobsTest {

    private ApiServer server;
    private final DaoSession db = YunApplation.getMDaoSession();

    @Before
    public void serve() throws Exception {
        server = Jobs.serve();
        // The question-bank config the start (J1) stores.
        db.getTikuTopicConfigDao().insert(server.gson.fromJson(server.db.get("tikuConfig"), TikuTopicConfig.class));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The view showing exactly this text, under root. */
    static View text(View root, String text) {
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
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static Dialog showing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Bank list → subject → the update offer → the downloaded subject database opened. */
    private SubjectPaperTypeActivity openSubject(String name) {
        SubjectActivity banks = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        View[] chip = new View[1];
        Jobs.waitFor(() -> (chip[0] = text(banks.getWindow().getDecorView(), name)) != null);
        tap(chip[0]);
        SubjectPaperTypeActivity paper = Jobs.next(SubjectPaperTypeActivity.class);
        update(paper);
        return paper;
    }

    private void update(SubjectPaperTypeActivity paper) {
        Jobs.waitFor(() -> showing() != null && showing().findViewById(R.id.exam_dialog_right) != null
                && showing().findViewById(R.id.exam_dialog_right).isShown());
        showing().findViewById(R.id.exam_dialog_right).performClick();
        Jobs.waitFor(() -> paper.getYunduoSubjectDb() != null && showing() == null);
    }

    @Test
    public void aSubjectsDatabaseIsDownloadedOpenedAndSwitched() {
        Jobs.signIn(server, 1);
        SubjectPaperTypeActivity paper = openSubject("会计基础");
        File file = new File(db.getTikuDBVersionDao().loadAll().get(0).getPath());
        assertEquals("subject11.db", file.getName());
        assertTrue(file.exists());
        Jobs.waitFor(() -> text(paper.getWindow().getDecorView(), "第二章 会计要素") != null);
        ((TextView) paper.findViewById(R.id.title)).performClick();
        View[] other = new View[1];
        Jobs.waitFor(() -> (other[0] = text(showing().getWindow().getDecorView(), "财经法规")) != null);
        tap(other[0]);
        update(paper);
        Jobs.waitFor(() -> text(paper.getWindow().getDecorView(), "第一章 会计法律制度") != null);
        assertEquals("财经法规", ((TextView) paper.findViewById(R.id.title)).getText().toString());
        assertEquals(2, db.getTikuDBVersionDao().count());
    }
}
