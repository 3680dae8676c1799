/*
 * Holds one membership level of the member area: its id and display name, both read-only.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 会员专区的会员等级分类
 */
public class CmlcsBean {
    int id;//会员等级id
    String name;//会员等级名称

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
