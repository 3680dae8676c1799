package com.dravadex.zhangtengkeji.view.bean;

import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;

import java.util.List;

/**
 * The downloaded videos of one course, grouped for the download list, with the row's selection
 * state.
 */
public class CourseDownloadBean {

    private long courseId;
    private List<DownLoadVideo> list;
    private boolean selected;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public List<DownLoadVideo> getList() {
        return list;
    }

    public void setList(List<DownLoadVideo> list) {
        this.list = list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
