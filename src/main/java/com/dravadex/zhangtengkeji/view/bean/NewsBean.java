/*
 * Read-only view of one news record: id, title, summary, status, type, content, picture,
 * timestamps, creator and company data, counters and flags, plus a total record count. Only
 * clickCount can be changed through a method; no constructor or setter here assigns the other
 * fields.
 */
package com.dravadex.zhangtengkeji.view.bean;

public class NewsBean {
    private int id;
    private String newsTitle;
    private String summary;
    private String newsStatus;
    private String newsType;
    private String publishTime;

    public int getTotalRecords() {
        return totalRecords;
    }

    private int totalRecords;
    private String newsContent;
    private String newsPic;
    private String createTime;
    private int updator;
    private String updateTime;
    private int companyId;
    private String createName;
    private int recommendFlag;
    private int clickCount;
    private int delFlag;
    private String sortType;
    private String newsTypeStr;

    public int getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getNewsStatus() {
        return newsStatus;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getUpdator() {
        return updator;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCreateName() {
        return createName;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    /**
     * This is the only setter, so the click count can change in place while every other field
     * keeps the value it was created with.
     */
    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getSortType() {
        return sortType;
    }

    public String getNewsTypeStr() {
        return newsTypeStr;
    }

    /**
     * publishTimeStr is a separate String from publishTime; each getter returns its own field, and
     * nothing here derives one from the other.
     */
    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    private String publishTimeStr;
}
