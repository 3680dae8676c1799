/*
 * Describes one period of the booking calendar: a title, a begin and end Date, and how long each
 * slot in that span lasts.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.Date;

/**
 * 约课日历中一个时间段(上午/下午/晚上): 起止时间和每格的时长
 */
public class CalendarTimeContentBean {
    String title;//时间段名称
    Date beginDate;//开始时间
    Date endDate;//结束时间
    /**
     * In milliseconds, like Date.getTime(), so a 30-minute slot is 1 800 000; a period three hours
     * long then splits into 10 800 000 / 1 800 000 = 6 slots.
     */
    long stepTime;//每格时长(毫秒)

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public long getStepTime() {
        return stepTime;
    }

    public void setStepTime(long stepTime) {
        this.stepTime = stepTime;
    }
}
