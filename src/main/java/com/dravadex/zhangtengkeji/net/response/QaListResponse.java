/*
 * Wraps a QaListBean in the Expose-marked data field, with flag and message stored through the
 * BasicResponse constructor.
 */
package com.dravadex.zhangtengkeji.net.response;

import com.google.gson.annotations.Expose;
import com.dravadex.zhangtengkeji.net.response.bean.QaListBean;

public class QaListResponse extends BasicResponse {

    @Expose
    private QaListBean data;

    public QaListResponse(int flag, String msg, QaListBean data) {
        super(flag, msg);
        this.data = data;
    }

    public QaListBean getData() {
        return data;
    }

    public void setData(QaListBean data) {
        this.data = data;
    }
}
