/*
 * Popup menu item with two looks, selected and default, each made of a drawable resource id, a
 * title and a color, plus a position and a checked flag. isCheck is the only field that can
 * change, and it flips through changeCheckState.
 */
package com.dravadex.zhangtengkeji.view.bean;

public class RtMenuPopupBean {
    boolean isCheck = false;
    int postion;
    int selectImageResId;
    int defalutImageRetId;
    String selectTitle;
    String defalutTitle;
    int selectColor;
    int defalutColor;


    /**
     * Six-argument form: defalutTitle fills both selectTitle and defalutTitle, so the title is the
     * same in either state, while images and colors still come from separate arguments.
     */
    public RtMenuPopupBean(int postion, int selectImageResId, int defalutImageRetId, String defalutTitle, int selectColor, int defalutColor) {
        this.postion = postion;
        this.selectImageResId = selectImageResId;
        this.defalutImageRetId = defalutImageRetId;
        this.selectTitle = defalutTitle;
        this.defalutTitle = defalutTitle;
        this.selectColor = selectColor;
        this.defalutColor = defalutColor;
        // Both constructors reset isCheck to false, so every item starts unchecked.
        this.isCheck = false;
    }

    public RtMenuPopupBean(int postion, int selectImageResId, int defalutImageRetId,
                           String selectTitle, String defalutTitle,
                           int selectColor, int defalutColor) {
        this.postion = postion;
        this.selectImageResId = selectImageResId;
        this.defalutImageRetId = defalutImageRetId;
        this.selectTitle = selectTitle;
        this.defalutTitle = defalutTitle;
        this.selectColor = selectColor;
        this.defalutColor = defalutColor;
        this.isCheck = false;
    }

    public int getPostion() {
        return postion;
    }

    public int getSelectImageResId() {
        return selectImageResId;
    }

    public int getDefalutImageRetId() {
        return defalutImageRetId;
    }

    public String getSelectTitle() {
        return selectTitle;
    }

    public String getDefalutTitle() {
        return defalutTitle;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public int getDefalutColor() {
        return defalutColor;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Toggles rather than sets, so two calls return to the starting state; a caller that needs a
     * fixed state must read isCheck first.
     */
    public void changeCheckState() {
        isCheck = !isCheck;
    }
}
