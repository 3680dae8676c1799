/*
 * Describes one navigation-bar entry as a greenDAO row: display name, target page as a type string
 * and a numeric code, a position, two item ids, a category code, a URL, an icon string and a bar
 * type. The ten-argument constructor takes every column in declaration order, while the empty
 * constructor plus setters build the same object step by step. TemplateStyle keeps a list of these
 * beans in a @Transient field.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class MenuBarBean {
    /**
     * name is protected rather than private, so subclasses and same-package classes can reach it
     * without the getter.
     */
    protected String name;
    private String pageType;
    @NotNull
    private int pageCode;
    /**
     * sequence is a nullable Integer, so a row may lack a position. getSequence then returns null,
     * and unboxing that into an int throws NullPointerException.
     */
    private Integer sequence;
    @NotNull
    private int itemOneId;
    @NotNull
    private int itemSecondId;
    private String categoryCode;
    private String url;
    private String ico;
    @NotNull
    private int navBarType;

    public MenuBarBean(String name, String pageType, int pageCode, Integer sequence, int itemOneId, int itemSecondId, String categoryCode, String url, String ico, int navBarType) {
        this.name = name;
        this.pageType = pageType;
        this.pageCode = pageCode;
        this.sequence = sequence;
        this.itemOneId = itemOneId;
        this.itemSecondId = itemSecondId;
        this.categoryCode = categoryCode;
        this.url = url;
        this.ico = ico;
        this.navBarType = navBarType;
    }

    public MenuBarBean() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageType() {
        return this.pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public int getPageCode() {
        return this.pageCode;
    }

    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }

    public Integer getSequence() {
        return this.sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public int getItemOneId() {
        return this.itemOneId;
    }

    public void setItemOneId(int itemOneId) {
        this.itemOneId = itemOneId;
    }

    public int getItemSecondId() {
        return this.itemSecondId;
    }

    public void setItemSecondId(int itemSecondId) {
        this.itemSecondId = itemSecondId;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIco() {
        return this.ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public int getNavBarType() {
        return this.navBarType;
    }

    public void setNavBarType(int navBarType) {
        this.navBarType = navBarType;
    }

}
