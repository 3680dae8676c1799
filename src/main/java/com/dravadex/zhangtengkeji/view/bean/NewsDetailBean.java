/*
 * Read-only holder for the detail of one news article: title, summary, content, picture, publish
 * time in two string forms, recommend flag and click count. It has no setter and no constructor
 * with arguments, so nothing in this class assigns these fields.
 */
package com.dravadex.zhangtengkeji.view.bean;

public class NewsDetailBean {
    private int id;
    private String newsTitle;
    private String summary;
    private String newsContent;
    private String newsPic;
    private String publishTime;
    private int recommendFlag;
    private int clickCount;

    public int getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public int getClickCount() {
        return clickCount;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    private String publishTimeStr;
}
