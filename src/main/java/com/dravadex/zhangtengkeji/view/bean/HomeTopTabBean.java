/*
 * Home tab entry built on MenuBarBean: it adds an image resource id, a tab position, a target
 * Class, an int tag and a login flag. Tabs come either from the constructors, which set name and
 * image plus a position or a Class, or from newInstance, which copies menu data from a
 * MenuBarBean.
 */
package com.dravadex.zhangtengkeji.view.bean;

import com.dravadex.zhangtengkeji.database.bean.MenuBarBean;

public class HomeTopTabBean extends MenuBarBean {
    /**
     * Holds -1; no constructor here assigns it, so tabPosition is 0 unless it is passed in or set
     * later.
     */
    public static final int DEFAULT_TAB_POSITION = -1;

    int imgResId;
    int tabPosition;
    Class clazz;
    int tag;
    boolean requireLogin = false;

    /**
     * Writes the inherited name field directly; clazz stays null and requireLogin stays false.
     */
    public HomeTopTabBean(String nameResID, int imgResId, int tabPosition) {
        name = nameResID;
        this.imgResId = imgResId;
        this.tabPosition = tabPosition;
    }

    public HomeTopTabBean(String nameResID, int imgResId, Class clazz) {
        name = nameResID;
        this.imgResId = imgResId;
        this.clazz = clazz;
    }

    public HomeTopTabBean(String nameResID, int imgResId, Class clazz , boolean requireLogin) {
        name = nameResID;
        this.imgResId = imgResId;
        this.clazz = clazz;
        this.requireLogin = requireLogin;
    }

    public HomeTopTabBean() {
    }

    /**
     * Copies ten menu properties one by one through the setters; imgResId, tabPosition, clazz and
     * tag keep their defaults and requireLogin stays false, so callers set them afterwards when
     * the tab needs them.
     */
    public static HomeTopTabBean newInstance(MenuBarBean mb){
        HomeTopTabBean htb = new HomeTopTabBean();
        htb.setName(mb.getName());
        htb.setPageType(mb.getPageType());
        htb.setPageCode(mb.getPageCode());
        htb.setSequence(mb.getSequence());
        htb.setItemOneId(mb.getItemOneId());
        htb.setItemSecondId(mb.getItemSecondId());
        htb.setCategoryCode(mb.getCategoryCode());
        htb.setUrl(mb.getUrl());
        htb.setIco(mb.getIco());
        htb.setNavBarType(mb.getNavBarType());
        return  htb;
    }

    public boolean isRequireLogin() {
        return requireLogin;
    }

    public void setRequireLogin(boolean requireLogin) {
        this.requireLogin = requireLogin;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

}
