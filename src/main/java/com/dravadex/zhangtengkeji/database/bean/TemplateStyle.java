/*
 * Holds page-template settings as a greenDAO row with no key property: an index template style, a
 * personal-center template style and a wrap flag, all non-null ints. The navigators list is
 * @Transient, so it lives only on the object. It is absent from the table, the three-argument
 * constructor does not take it, and it stays null until setNavigators is called.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

@Entity
public class TemplateStyle {
    /**
     * These fields are public as well as having accessors, so other code can change them directly
     * without going through the setters.
     */
    @NotNull
    public int indexTemplateStyle;
    @NotNull
    public int personalCenterTemplateStyle;
    @NotNull
    public int wrapFlag;
    @Transient
    private List<MenuBarBean> navigators;

    public TemplateStyle(int indexTemplateStyle, int personalCenterTemplateStyle, int wrapFlag) {
        this.indexTemplateStyle = indexTemplateStyle;
        this.personalCenterTemplateStyle = personalCenterTemplateStyle;
        this.wrapFlag = wrapFlag;
    }

    public TemplateStyle() {
    }

    public int getIndexTemplateStyle() {
        return this.indexTemplateStyle;
    }

    public void setIndexTemplateStyle(int indexTemplateStyle) {
        this.indexTemplateStyle = indexTemplateStyle;
    }

    public int getPersonalCenterTemplateStyle() {
        return this.personalCenterTemplateStyle;
    }

    public void setPersonalCenterTemplateStyle(int personalCenterTemplateStyle) {
        this.personalCenterTemplateStyle = personalCenterTemplateStyle;
    }

    public int getWrapFlag() {
        return this.wrapFlag;
    }

    public void setWrapFlag(int wrapFlag) {
        this.wrapFlag = wrapFlag;
    }

    public List<MenuBarBean> getNavigators() {
        return this.navigators;
    }

    public void setNavigators(List<MenuBarBean> navigators) {
        this.navigators = navigators;
    }

}
