/*
 * Carries a list of the user's messages inside a flag, msg and data envelope; each DataBean is one
 * message with its read state.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 我的消息列表返回
 */
public class MsgBean {

    private int flag;
    private String msg;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;//消息id
        private String title;//标题
        private String content;//内容(可含html标签)
        private String createTime;//创建时间
        /**
         * Read state is a String, so callers compare it with "0" as text. An absent value leaves
         * it null, not "0".
         */
        private String readFlag;//是否已读 0：未读

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReadFlag() {
            return readFlag;
        }
    }
}
