/*
 * Holds a recorded-video list response. Besides the flag, message and an item list of type T, it
 * carries an address prefix for images and files and a nested BjyBean with the partner id of the
 * on-demand account. Each getter returns its field unchanged, so nothing here is derived, joined
 * or checked.
 */
package com.dravadex.zhangtengkeji.net.response;

import java.util.List;

/**
 * 录播视频列表返回: 除列表外还带有图片/文件地址前缀和百家云点播账号
 */

public class VideoListResult<T> {
    private int flag;//返回标识
    private String msg;//返回信息
    /**
     * Has no initializer, so it stays null until a setter or parser fills it.
     */
    private List<T> data;//视频列表
    private String imgHost;//文件地址前缀
    private BjyBean bjy;//百家云点播账号

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public String getImgHost() {
        return imgHost;
    }

    public void setImgHost(String imgHost) {
        this.imgHost = imgHost;
    }

    public BjyBean getBjy() {
        return bjy;
    }

    public void setBjy(BjyBean bjy) {
        this.bjy = bjy;
    }

    /**
     * Static, so it can be instantiated without an enclosing VideoListResult, as a JSON parser
     * must do when it builds bjy.
     */
    public static class BjyBean {
        private String partnerId;//百家云合作方id

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }
    }
}
