/*
 * Builds the three tab data sets of a subject screen from a per-subject SQLite database that the
 * activity supplies. The chapter tab gets a chapter list, optionally expanded with sections, where
 * each row carries a topic count filtered by the activity's tiku config. The paper tab gets
 * published past and model papers, paired with the current user's exercise records. The activity
 * and its three fragments are shared state, so setFragment must run before initData or
 * refreshData, which both use the fragments. initData stores the subject id and config, then
 * refreshData queries the database, pushes the results into the fragments and flags the activity
 * as finished.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import android.database.sqlite.SQLiteDatabase;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.zhangtengkeji.database.bean.Subject;
import com.dravadex.zhangtengkeji.database.bean.TikuChapter;
import com.dravadex.zhangtengkeji.database.bean.TikuPaper;
import com.dravadex.zhangtengkeji.database.bean.TikuSection;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.TikuChapterDao;
import com.dravadex.zhangtengkeji.database.dao.TikuPaperDao;
import com.dravadex.zhangtengkeji.database.dao.TikuSectionDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;
import com.dravadex.zhangtengkeji.view.bean.TikuChapterInfoBean;
import com.dravadex.zhangtengkeji.view.fragment.SubjectChapterFragment;
import com.dravadex.zhangtengkeji.view.fragment.SubjectQuickFragment;
import com.dravadex.zhangtengkeji.view.fragment.SubjectSimulationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SubjectPagerPresenter {

    private DaoSession mDaoSession;
    private NetManager mNetManager;
    private SubjectPaperTypeActivity mSubjectPaperTypeActivity;
    /**
     * Filled by getTikuConfig; refreshData reads its own copy from the activity instead of this
     * field.
     */
    Map<String, Object> configMap;
    private int subjectId;
    private int tikuId;
    private SubjectChapterFragment mSubjectChapterFragment;
    private SubjectQuickFragment mSubjectQuickFragment;
    private SubjectSimulationFragment mSubjectSimulationFragment;

    @Inject
    public SubjectPagerPresenter(SubjectPaperTypeActivity paperTypeActivity, DaoSession daoSession,
                                 NetManager netManager) {
        this.mDaoSession = daoSession;
        this.mNetManager = netManager;
        this.mSubjectPaperTypeActivity = paperTypeActivity;
    }


    public void setFragment(SubjectChapterFragment chapterFragment, SubjectQuickFragment quickFragment,
                            SubjectSimulationFragment tSubjectSimulationFragment) {
        mSubjectChapterFragment = chapterFragment;
        mSubjectQuickFragment = quickFragment;
        mSubjectSimulationFragment = tSubjectSimulationFragment;
    }

    /**
     * Caches the activity's current config map; initData calls it on every load, so a changed
     * config is picked up on the next load.
     */
    public void getTikuConfig() {
        configMap = mSubjectPaperTypeActivity.getYunduoSubjectTikuConfig();

    }

    /**
     * Loads the subjects of the given tiku from the injected session, not from the subject
     * database, and hands them to the activity.
     */
    public void initSubjectData(int tikuId) {
        this.tikuId = tikuId;
        List<Subject> subjects = SqlUtil.querySubjectData(mDaoSession, tikuId);
        mSubjectPaperTypeActivity.setSubjectData(subjects);
    }

    /**
     * Must follow setFragment; the subject id stored here filters every chapter and paper query in
     * refreshData.
     */
    public void initData(int subjectId, boolean isForceRefresh) {
        this.subjectId = subjectId;
        getTikuConfig();
        refreshData(isForceRefresh);

    }

    /**
     * When isForceRefresh is false, only the paper tab is rebuilt, and the chapter and quick tabs
     * keep what they already show.
     */
    public void refreshData(boolean isForceRefresh) {
        List<MultiItemEntity> data = new ArrayList<>();
        List<TikuPaper> paperData = new ArrayList<>();
        Map<Integer, TikuUserExerciseNet> userExercisMap = new HashMap<>();

        SQLiteDatabase db = mSubjectPaperTypeActivity.getYunduoSubjectDb();
        // With no subject database, both tabs get empty lists, the quick tab is left alone and the
        // activity is not marked finished.
        if (CheckUtil.isEmpty(db)) {
            mSubjectChapterFragment.setData(data, false);
            mSubjectSimulationFragment.setData(paperData, userExercisMap);
        } else {
            //章节 -->此列表结构为章节，如果有小节则将小节作为二级菜单一并添加。
            if (isForceRefresh) {

                // Takes the non-deleted chapters of this subject in chapter order. Each becomes a
                // TikuChapterInfoBean whose topic count is computed against the database using the
                // config's paper type and allowed topic ranges.
                List<TikuChapter> cs = mSubjectPaperTypeActivity.getYunduoSubjectDaoSession().getTikuChapterDao()
                        .queryBuilder()
                        .where(TikuChapterDao.Properties.Del_flag.eq("0"), TikuChapterDao.Properties.Tiku_subject_id.eq(subjectId))
                        .orderAsc(TikuChapterDao.Properties.Chapter_order)
                        .list();
                Map<String, Object> configMap = mSubjectPaperTypeActivity.getYunduoSubjectTikuConfig();
                String ptValue = (String) configMap.get("paperType");
                // Unchecked cast: the config is expected to hold a list of strings under this key.
                List<String> paperRangeList = (List<String>) configMap.get("allowTopicRange");
                if (CheckUtil.isNotEmpty(cs)) {
                    for (TikuChapter tc : cs) {
                        TikuChapterInfoBean bean = TikuChapterInfoBean.TikuChapter2TikuChapterInfoBean(tc);
                        int count = SqlUtil.getTopicNumberbyConfigWithChapter(mSubjectPaperTypeActivity, db, ptValue, paperRangeList, tc.getRemote_id());
                        bean.setTopic_num(count);
                        data.add(bean);
                    }
                }
                //当配置表中为开启小节时在多级菜单中增加小节选项卡。
                boolean isOpen = mSubjectPaperTypeActivity.isOpenSectionInChapter();
                // Sections are looked up per chapter only when the activity enables them. Each
                // section gets its own count and is attached both as the bean's section list and
                // as a sub item, so a chapter with no sections stays a single row.
                if (CheckUtil.isNotEmpty(data) && isOpen) {
                    for (MultiItemEntity tc : data) {
                        TikuChapterInfoBean tcb = (TikuChapterInfoBean) tc;
                        List<TikuSection> sectionList = mSubjectPaperTypeActivity.getYunduoSubjectDaoSession().getTikuSectionDao().queryBuilder()
                                .where(TikuSectionDao.Properties.Chapter_id.eq(tcb.getRemote_id()),  TikuSectionDao.Properties.Del_flag.notEq(1))
                                .orderAsc(TikuSectionDao.Properties.Section_order)
                                .list();
                        tcb.setSections(sectionList);
                        if (CheckUtil.isNotEmpty(sectionList)) {
                            for (TikuSection ts : sectionList) {
                                int count = SqlUtil.getTopicNumberbyConfigWithChapterAndSection(mSubjectPaperTypeActivity, db, ptValue, paperRangeList, tcb.getRemote_id(), ts.getRemote_id());
                                ts.setTopic_num(count);
                                tcb.addSubItem(ts);
                            }
                        }
                    }
                }
                // isOpen tells the fragment whether the list has a second level.
                mSubjectChapterFragment.setData(data, isOpen);
                mSubjectQuickFragment.initData();
            }
            //试卷
            paperData = mSubjectPaperTypeActivity.getYunduoSubjectDaoSession().getTikuPaperDao()
                    .queryBuilder()
                    .where(TikuPaperDao.Properties.Paper_status.eq("PAPER_STATUS_PUBLISH"), TikuPaperDao.Properties.Paper_type.in("PAPER_TYPE_PAST", "PAPER_TYPE_MODEL"), TikuPaperDao.Properties.Tku_subject_id.eq(subjectId))
                    .orderDesc(TikuPaperDao.Properties.Create_time)
                    .list();


            // The query takes published papers of type past or model for this subject, newest
            // first. For each paper, an unfinished exercise by the current user wins, and a
            // finished one is looked up only when none is unfinished. The map therefore holds at
            // most one record per paper remote id, and papers never attempted have no entry.
            if (CheckUtil.isNotEmpty(paperData)) {
                for (TikuPaper tp : paperData) {
                    TikuUserExerciseNet tnet = SqlUtil.getUnFINISHUserExerciseByPaper(mSubjectPaperTypeActivity.getDaoSession(), (int) Setting.getInstance(mSubjectPaperTypeActivity).getUserId(), tp.getRemote_id());
                    if (CheckUtil.isNotEmpty(tnet)) {
                        userExercisMap.put(tp.getRemote_id(), tnet);
                    } else {
                        TikuUserExerciseNet tnetF = SqlUtil.getFINISHUserExerciseByPaper(mSubjectPaperTypeActivity.getDaoSession(), (int) Setting.getInstance(mSubjectPaperTypeActivity).getUserId(), tp.getRemote_id());
                        if (CheckUtil.isNotEmpty(tnetF)) {
                            userExercisMap.put(tp.getRemote_id(), tnetF);
                        }
                    }
                }
            }
            mSubjectSimulationFragment.setData(paperData, userExercisMap);
            // Set only on the database branch, after both tabs have data.
            mSubjectPaperTypeActivity.setInitFragmentDataFinished(true);
        }
    }
}
