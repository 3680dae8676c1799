/*
 * Load response holding a LoadBean beside the flag and message in BasicResponse. Its data field is
 * bound to the JSON key data by SerializedName and is marked Expose.
 */
package com.dravadex.zhangtengkeji.net.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravadex.zhangtengkeji.net.response.bean.LoadBean;

public class LoadResponse extends BasicResponse {
    @Expose
    @SerializedName("data")
    private LoadBean data;

    public LoadBean getData() {
        return data;
    }

    public void setData(LoadBean data) {
        this.data = data;
    }

    public LoadResponse(int flag, String msg, LoadBean data) {
        super(flag, msg);
        this.data = data;
    }
}
