package com.dravadex.zhangtengkeji.view.bean;

import com.google.gson.Gson;

/**
 * A reply of the topic page's JS bridge, e.g. {"type":"GETANSWER","data":{"answer":"A"}}: type
 * names the request answered, data carries the user's answer.
 */
public class WebCallBackBean {

    private String type;
    private DataBean data;

    /**
     * Parses a bridge reply; null when the text is empty or not such JSON.
     */
    public static WebCallBackBean getBeanFromJsonStr(String json) {
        try {
            return new Gson().fromJson(json, WebCallBackBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String answer;

        public String getAnswer() {
            return answer;
        }
    }
}
