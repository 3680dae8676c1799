/*
 * Forwards toLive calls to the AbsCourseLive strategy it holds; the constructor is private, so
 * only code within this class can create one.
 */
package com.dravadex.zhangtengkeji.data.live;

import com.dravadex.zhangtengkeji.view.bean.BasicLive;

/**
 * 课程直播
 */

public class CourseLiveManager {

    private AbsCourseLive courseLive;

    private CourseLiveManager(AbsCourseLive courseLive) {
        this.courseLive = courseLive;
    }

    public void toLive(BasicLive liveFace, long classTypeId) {
        courseLive.toLive(liveFace, classTypeId);
    }
}
