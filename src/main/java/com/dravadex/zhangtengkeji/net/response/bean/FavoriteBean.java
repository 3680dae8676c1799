/*
 * Holds one favourited course plus a chose flag kept on the client for multi-select editing; comId
 * is the record id sent when removing the favourite.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 收藏的课程
 */
public class FavoriteBean {
    long classTypeId;//课程id
    /**
     * Boxed Integer, so it can be null when absent; unboxing a null into an int throws
     * NullPointerException.
     */
    Integer comId;//收藏记录id, 取消收藏时提交
    String name;//课程名称
    String typeName;//课程类型名称
    String cover;//封面
    int collectCount;//收藏人数
    /**
     * Set by setChose while editing and starts false.
     */
    boolean chose;//编辑时是否选中

    public long getClassTypeId() {
        return classTypeId;
    }

    public Integer getComId() {
        return comId;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCover() {
        return cover;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
