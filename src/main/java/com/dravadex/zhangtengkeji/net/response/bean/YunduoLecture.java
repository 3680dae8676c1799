package com.dravadex.zhangtengkeji.net.response.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 录播课程的一个课时。parentPosition, showBottomLine and playing are set by the app for the
 * chapter list; the other fields come from the server.
 */
public class YunduoLecture implements MultiItemEntity {

    private long id;//课时id
    private String lectureName;//课时名称
    private String fileType;//文件类型 video flash doc ppt test(s) audio
    private long fileId;//文件id(文档/音频)
    private String storageType;//视频存储方式
    private String videoCcId;//cc视频id / 百家云视频id
    private String bjyToken;//百家云点播token
    private String webVideoId;//视频id / scorm 路径
    private String webVideoDomain;//网页播放地址
    private String videoTime;//视频时长 时:分:秒
    private int freeFlag;//1、2：可免费观看
    private int studyStatus;//1未学习 2已观看 3已学习完毕
    private int studyLength;//已学习时长(秒)
    private String videoLeanPercent;//学习进度百分比

    private int parentPosition;//所属章的位置
    private boolean showBottomLine;//是否是该章最后一个课时
    private boolean playing;//是否正在播放

    public long getId() {
        return id;
    }

    public String getLectureName() {
        return lectureName;
    }

    public String getFileType() {
        return fileType;
    }

    public long getFileId() {
        return fileId;
    }

    public String getStorageType() {
        return storageType;
    }

    public String getVideoCcId() {
        return videoCcId;
    }

    public String getBjyToken() {
        return bjyToken;
    }

    public String getWebVideoId() {
        return webVideoId;
    }

    public String getWebVideoDomain() {
        return webVideoDomain;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public String getVideoLeanPercent() {
        return videoLeanPercent;
    }

    public void setVideoLeanPercent(String videoLeanPercent) {
        this.videoLeanPercent = videoLeanPercent;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Lecture rows are MeetVideoAdapter.TYPE_LECTURE.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
