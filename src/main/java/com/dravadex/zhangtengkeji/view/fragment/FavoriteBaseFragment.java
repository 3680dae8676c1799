/*
 * Holds shared state for favorite list fragments: a page counter starting at 1, a page size of 12,
 * a normal or delete status and a check-all flag. Subclasses implement the check-all, option and
 * delete actions and report them through CallBack, tagged with the Mode for course or course
 * package lists.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import com.dravadex.zhangtengkeji.view.activity.FavoriteActivity;

public abstract class FavoriteBaseFragment extends BaseFragment {
    public FavoriteActivity activity;

    public enum  Mode {
        MODE_COURSE,
        MODE_COURSE_PACKAGE,
    }
    Mode mode;
    CallBack callBack;

    public int mNextRequestPage = 1;
    public static final int NORMAL = 0;//正常状态
    public static final int DELETE = 1;//删除状态
    public static final int PAGE_SIZE = 12;
    public int mStatus = NORMAL;
    public boolean checkAllStatus = false;

    public int getStatus(){
        return mStatus;
    }

    /**
     * Returns to normal status and clears check-all, leaving the page counter as it is.
     */
    public void initState() {
        mStatus = NORMAL;
        checkAllStatus = false;

    }

    public abstract void choseAll();

    public abstract void option();
    public abstract void  deleteAll();

    public interface CallBack{
        void checkAllCallBack(Mode mode, boolean checkAll);
        void optionCallBack(Mode mode, int status, boolean checkAll);
        void delectCallBack(Mode mode);
    }



}
