/*
 * Data for one cell in a checkable grid: a name, an optional drawable, checked and activated
 * flags, an int type and a string package type, all readable and writable after construction.
 */
package com.dravadex.zhangtengkeji.view.bean;

import android.graphics.drawable.Drawable;

public class GridCheckItem {
    /**
     * Three int constants, 1, 2 and 3; nothing in this class compares them with type, so any value
     * passed as type is stored unchanged.
     */
    public static final int NORMAL = 1;
    public static final int CHECKED = 2;
    public static final int ACTIVED = 3;

    private String name;
    private Drawable image;
    private boolean checked;
    private boolean activited;
    private int type;
    private String pkgType;

    public void setActivited(boolean activited) {
        this.activited = activited;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkgType(String pkgType) {
        this.pkgType = pkgType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Drawable getImage() {
        return image;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getType() {
        return type;
    }

    public String getPkgType() {
        return pkgType;
    }

    public boolean isActivited() {
        return activited;
    }

    /**
     * Leaves image null; like the other constructor, it leaves activited false and pkgType null
     * until their setters run.
     */
    public GridCheckItem(String name, boolean checked, int type) {
        this.name = name;
        this.checked = checked;
        this.type = type;
    }

    public GridCheckItem(String name, Drawable image, boolean checked, int type) {
        this.name = name;
        this.image = image;
        this.checked = checked;
        this.type = type;
    }
}
