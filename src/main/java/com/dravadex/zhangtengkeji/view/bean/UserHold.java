/*
 * Entry for a user-screen list: an int id and an int name, a target Class with an optional Bundle,
 * and three display flags. The first constructor is marked for injection and is the one
 * UserHold_Factory calls; the others add a Bundle and a login flag.
 */
package com.dravadex.zhangtengkeji.view.bean;

import android.os.Bundle;

import javax.inject.Inject;

public class UserHold {

    private int id ;
    private int name;
    private Class clazz;
    private Bundle bd;

    /**
     * Defaults to true, so only the five-argument constructor or the setter can mark an entry as
     * open without login; showDivider and showTopSpace start false and change only through their
     * setters.
     */
    boolean requireLogin = true;
    boolean showDivider = false;
    boolean showTopSpace = false;

    /**
     * The parameter order is name then id, the reverse of the field order, so callers passing
     * arguments by position must pass name first.
     */
    @Inject
    public UserHold(int name, int id, Class clazz) {
        this.id = id;
        this.name = name;
        this.clazz = clazz;
    }

    public UserHold(int name, int id, Class clazz, Bundle bd) {
        this.id = id;
        this.name = name;
        this.clazz = clazz;
        this.bd = bd;
    }

    public UserHold(int name, int id, Class clazz, Bundle bd, boolean requireLogin) {
        this.id = id;
        this.name = name;
        this.clazz = clazz;
        this.bd = bd;
        this.requireLogin = requireLogin;
    }

    public void setBd(Bundle bd) {
        this.bd = bd;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setRequireLogin(boolean requireLogin) {
        this.requireLogin = requireLogin;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setShowTopSpace(boolean showTopSpace) {
        this.showTopSpace = showTopSpace;
    }

    public int getId() {
        return id;
    }

    public int getName() {
        return name;
    }


    public Class getClazz() {
        return clazz;
    }

    public Bundle getBd() {
        return bd;
    }

    public boolean isRequireLogin() {
        return requireLogin;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public boolean isShowTopSpace() {
        return showTopSpace;
    }
}
