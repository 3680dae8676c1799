/*
 * DownLoadVideo is a greenDAO entity for one video download row. It combines nullable descriptive
 * fields (video id, lesson and course ids, names, cover, state, storage type) with non-null
 * primitive fields for bitrate, user and company ids, creation time and a selection flag. The
 * 14-argument constructor fills all fields at once; the no-arg constructor plus setters builds a
 * row piece by piece.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class DownLoadVideo {
    /**
     * A null id on insert lets SQLite assign a fresh key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String vid;
    private Long lessonId;
    private Long courseId;
    private String courseName;
    private String cover;
    private String videoName;
    @NotNull
    private int bitrate;
    /**
     * state and storageType are free text; no set of allowed values is checked here.
     */
    private String state;
    private String storageType;
    @NotNull
    private long userId;
    @NotNull
    private long companyId;
    @NotNull
    private long createdate;
    @NotNull
    private boolean selected;

    /**
     * Arguments are stored unchecked in field order; the nullable Long and String ones accept
     * null, while the primitives must be given concrete values.
     */
    public DownLoadVideo(Long id, String vid, Long lessonId, Long courseId, String courseName, String cover, String videoName, int bitrate, String state, String storageType, long userId, long companyId, long createdate, boolean selected) {
        this.id = id;
        this.vid = vid;
        this.lessonId = lessonId;
        this.courseId = courseId;
        this.courseName = courseName;
        this.cover = cover;
        this.videoName = videoName;
        this.bitrate = bitrate;
        this.state = state;
        this.storageType = storageType;
        this.userId = userId;
        this.companyId = companyId;
        this.createdate = createdate;
        this.selected = selected;
    }

    public DownLoadVideo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVid() {
        return this.vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public Long getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(Long lessonId) {
        this.lessonId = lessonId;
    }

    public Long getCourseId() {
        return this.courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getBitrate() {
        return this.bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStorageType() {
        return this.storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(long createdate) {
        this.createdate = createdate;
    }

    /**
     * Returns false for a row created through the no-arg constructor until setSelected(true) is
     * called.
     */
    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
