/*
 * Holds one related lecturer's name and avatar, both null when absent.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 课程的相关讲师
 */
public class RelatedTeachers {

    private String name;//讲师名称
    private String headPic;//头像

    public String getName() {
        return name;
    }

    public String getHeadPic() {
        return headPic;
    }
}
