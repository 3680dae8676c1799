package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 首页轮播图
 */
public class CycleBean {
    int id;//跳转目标的id(课程类型/课程/课程包)
    String picUrl;//图片地址
    String cycleType;//跳转类型 1:课程一级分类 2:课程分类 3:课程 4:课程包 5:课程包分类 6:外部链接
    String categoryCode;//课程包分类编码
    String clickUrl;//外部链接地址

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCycleType() {
        return cycleType;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
