package com.dravadex.zhangtengkeji.net.response.bean;

import com.dravadex.zhangtengkeji.view.bean.BasicLive;

/**
 * 公开课。Implements BasicLive so it can be handed to CourseLiveManager to enter the live room or
 * its replay.
 */
public class OpenCourseBean implements BasicLive {

    private int id;//公开课id
    private String openCourseName;//公开课名称
    private String teacherName;//讲师
    private String cover;//封面
    private String startOpenData;//开课日期
    private String startTime;//开始时间
    private String endTime;//结束时间
    private int playStatus;//0结束 1未开始 2即将开始 3直播中
    private int status;//状态
    private int hasReplay;//是否有回放 1：有
    private String liveServiceProvider;//直播服务商
    private String liveCompanyType;//直播厂商类型 zs gh ht bjy ...
    private String liveroomNo;//直播间号
    private String liveroomIdGh;//直播间id(gh)
    private String serviceType;//展视服务类型
    private String address;//直播地址
    private String watchPassword;//观看密码
    private YunduoBjy bjy;//百家云参数
    private YunduoBlvsParam blvsParam;//保利威视参数

    public int getId() {
        return id;
    }

    public String getOpenCourseName() {
        return openCourseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getCover() {
        return cover;
    }

    public String getStartOpenData() {
        return startOpenData;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public int getStatus() {
        return status;
    }

    public int isHasReplay() {
        return hasReplay;
    }

    public String getLiveServiceProvider() {
        return liveServiceProvider;
    }

    @Override
    public String getLiveCompanyType() {
        return liveCompanyType;
    }

    @Override
    public String getLiveroomNo() {
        return liveroomNo;
    }

    public String getLiveroomIdGh() {
        return liveroomIdGh;
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getWatchPassword() {
        return watchPassword;
    }

    /**
     * The live screen's title: an open course has no separate lesson name, so its course name is
     * used.
     */
    @Override
    public String getLessonName() {
        return openCourseName;
    }

    @Override
    public YunduoBjy getBjy() {
        return bjy;
    }

    @Override
    public YunduoBlvsParam getBlvsParam() {
        return blvsParam;
    }
}
