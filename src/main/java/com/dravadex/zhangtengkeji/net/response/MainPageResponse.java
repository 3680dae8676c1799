/*
 * Main page reply pairing the flag and message in BasicResponse with a MainPageBean in data.
 * Expose includes that field when Gson filters by the annotation.
 */
package com.dravadex.zhangtengkeji.net.response;

import com.google.gson.annotations.Expose;
import com.dravadex.zhangtengkeji.net.response.bean.MainPageBean;

/**
 * 主页面的接口返回
 */

public class MainPageResponse extends BasicResponse {
    @Expose
    private MainPageBean data;//返回数据

    public MainPageResponse(int flag, String msg, MainPageBean data) {
        super(flag, msg);
        this.data = data;
    }

    public MainPageBean getData() {
        return data;
    }

    public void setData(MainPageBean data) {
        this.data = data;
    }
}
