/*
 * Holds one live or face-to-face lesson of a course and implements BasicLive, so code typed
 * against that interface can read the lesson name, provider, room number, service type, address,
 * password and the two provider parameter objects. The fields starting with meet are set by the
 * client for grouped list display: a header string resource, a divider flag and an empty-group
 * placeholder flag.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.dravadex.zhangtengkeji.view.bean.BasicLive;

/**
 * 课程的一节直播课或面授课. meet 开头的字段只用于列表分组展示, 不来自接口
 */
public class LiveFace implements BasicLive {
    long lessonId;//课次id
    String lessonName;//课次名称
    String lessonDate;//上课日期 yyyy-MM-dd
    String lessonTimeStart;//开始时间 HH:mm
    String lessonTimeEnd;//结束时间 HH:mm
    /**
     * Matched as plain strings; compare them with equals against the exact values the server
     * sends.
     */
    String dayStatus;//today:今天 tommorow:以后 yestoday:以前
    String teachType;//授课方式, TEACH_METHOD_FACE 为面授
    /**
     * Boxed Integer, so it may be null; test null before unboxing or compare with equals.
     */
    Integer status;//直播状态 0、1:可进入 2:已结束 3:未开始
    /**
     * An int despite the getter name isHasReplay; test == 1 for a replay.
     */
    int hasReplay;//是否有回放 0:没有 1:有
    int freeFlag;//是否可免费观看 1:可以
    int delFlag;//是否已取消 1:已取消
    String remark;//面授地址
    String liveCompanyType;//直播服务商
    String liveroomNo;//直播间号
    String liveroomIdGh;//直播间id(鲜花/百家云)
    String serviceType;//直播类型
    String address;//直播地址
    String watchPassword;//观看密码
    YunduoBjy bjy;//百家云直播参数
    YunduoBlvsParam blvsParam;//保利威直播参数

    /**
     * An Android string resource id; valid ids are never 0, which is why 0 can mean no title.
     */
    int meetHeadTitleId;//分组标题的字符串资源id, 0 表示没有标题
    boolean meetShowDivider;//是否显示分割线
    /**
     * Marks an empty group's placeholder row; such a row has no lesson data to read.
     */
    boolean meetIsEmpty;//是否为空分组的占位项

    public long getLessonId() {
        return lessonId;
    }

    @Override
    public String getLessonName() {
        return lessonName;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public String getLessonTimeStart() {
        return lessonTimeStart;
    }

    public String getLessonTimeEnd() {
        return lessonTimeEnd;
    }

    public String getDayStatus() {
        return dayStatus;
    }

    public String getTeachType() {
        return teachType;
    }

    public Integer getStatus() {
        return status;
    }

    public int isHasReplay() {
        return hasReplay;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getRemark() {
        return remark;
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

    @Override
    public YunduoBjy getBjy() {
        return bjy;
    }

    @Override
    public YunduoBlvsParam getBlvsParam() {
        return blvsParam;
    }

    public int getMeetHeadTitleId() {
        return meetHeadTitleId;
    }

    public void setMeetHeadTitleId(int meetHeadTitleId) {
        this.meetHeadTitleId = meetHeadTitleId;
    }

    public boolean isMeetShowDivider() {
        return meetShowDivider;
    }

    public void setMeetShowDivider(boolean meetShowDivider) {
        this.meetShowDivider = meetShowDivider;
    }

    public boolean isMeetIsEmpty() {
        return meetIsEmpty;
    }

    public void setMeetIsEmpty(boolean meetIsEmpty) {
        this.meetIsEmpty = meetIsEmpty;
    }
}
