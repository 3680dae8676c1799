/*
 * Organization info reply. The constructor hands flag and message to BasicResponse and keeps the
 * Mechanism in the Expose-marked data field.
 */
package com.dravadex.zhangtengkeji.net.response;

import com.google.gson.annotations.Expose;
import com.dravadex.zhangtengkeji.net.response.bean.Mechanism;

/**
 * 机构信息接口返回
 */

public class MechanismResponse extends BasicResponse {
    @Expose
    private Mechanism data;//机构信息返回数据

    public MechanismResponse(int flag, String msg, Mechanism data) {
        super(flag, msg);
        this.data = data;
    }

    public Mechanism getData() {
        return data;
    }

    public void setData(Mechanism data) {
        this.data = data;
    }
}
