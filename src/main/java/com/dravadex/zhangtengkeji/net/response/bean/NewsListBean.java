/*
 * Describes one home-page news item with read-only fields. An absent recommendFlag or clickCount
 * reads as 0, and absent strings read as null.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 首页新闻
 */
public class NewsListBean {

    private int id;
    private String newsTitle;//标题
    private String newsPic;//图片
    /**
     * Kept as a String, so no date parsing happens here.
     */
    private String publishTime;//发布时间
    private int clickCount;//点击量
    private int recommendFlag;//1：推荐

    public int getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }
}
