/*
 * Checks under Robolectric that the app starts with its own Application and a working database
 * session, and that every layout with a source file in this module inflates. The first test writes
 * one search history row and reads it back. The second collects each layout's failure into one
 * list, so a single assertion reports all of them.
 */
package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dravadex.zhangtengkeji.database.bean.SearchHistory;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The app's own Application with its Dagger graph, and every layout the code names. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsWithAWorkingDatabase() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YunApplation);
        DaoSession db = YunApplation.getMDaoSession();
        assertNotNull(db);
        SearchHistory history = new SearchHistory();
        history.setName("会计");
        db.getSearchHistoryDao().insert(history);
        // get(0) relies on the table holding no earlier row, so the row just inserted is the first
        // one loaded.
        assertEquals("会计", db.getSearchHistoryDao().loadAll().get(0).getName());
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the inflater is taken, so theme attributes used by the layouts
        // resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // R.layout also carries ids merged in from libraries; the file check, relative to the
        // test's working directory, keeps only layouts whose XML is in this module.
        for (Field layout : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + layout.getName() + ".xml").exists()) {
                continue;
            }
            try {
                // A throwaway FrameLayout gives the root its layout params, while false keeps it
                // unattached.
                inflater.inflate(layout.getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failed.add(layout.getName() + ": " + e);
            }
        }
        // The joined failures are the message, so an empty list passes and any failure prints
        // every broken layout with its exception.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
