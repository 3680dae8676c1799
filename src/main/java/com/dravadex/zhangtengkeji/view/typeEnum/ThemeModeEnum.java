/*
 * Layout style modes identified by integer codes 0 to 3, each with a mutable wrap flag.
 * MODE_DEFAULT (code 0) is turned into mode one when converted back to a code, and the defaulting
 * lookup replaces it with a fallback the caller supplies.
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

/**
 * 多样式
 */
public enum ThemeModeEnum {

    MODE_DEFAULT("MODE_DEFAULT", 0,false), // 默认是模式1
    MODE_ONE("MODE_ONE", 1,false),
    MODE_TWO("MODE_TWO", 2,false),
    MODE_THREE("MODE_THREE", 3,false);



    private String name;
    private int modeCode;
    /**
     * Shared mutable state: each constant is a single instance, so setWrap changes the flag for
     * every user of that mode.
     */
    private boolean isWrap;

    public String getName() {
        return name;
    }

    public int getModeCode() {
        return modeCode;
    }

    /**
     * 是否横滑换行
     * @param wrap
     */
    public void setWrap(boolean wrap) {
        isWrap = wrap;
    }

    public boolean isWrap(){

        return isWrap ;
    }

    ThemeModeEnum(String name, int modeCode,boolean isWrap) {
        this.name = name;

        this.modeCode = modeCode;
        this.isWrap = isWrap;
    }

    public static ThemeModeEnum getTypeEnumByCode(int code) {
        for(ThemeModeEnum themeModeEnum : ThemeModeEnum.values()) {
            if(themeModeEnum.getModeCode()==code) {
                return themeModeEnum;
            }
        }

        return MODE_DEFAULT;
    }

    /**
     * 按 code 查找，未找到或为默认模式时返回 defModel
     * @param code
     * @param defModel
     * @return
     */
    public static ThemeModeEnum getTypeEnumByCodeWithDeafultType(int code, ThemeModeEnum defModel){

        // Trace: code 2 gives MODE_TWO; code 0 finds MODE_DEFAULT, which the check below swaps for
        // defModel; code 9 finds nothing and keeps defModel.
        ThemeModeEnum themeModeEnum = defModel;
        for(ThemeModeEnum themeModeEnum2 : ThemeModeEnum.values()) {
            if(themeModeEnum2.getModeCode()==code) {
                themeModeEnum = themeModeEnum2;

                break;
            }
        }
        if(themeModeEnum ==MODE_DEFAULT){
            themeModeEnum = defModel;
        }

        return themeModeEnum;
    }

    /**
     * Returns the mode's code, mapping MODE_DEFAULT to 1; a null argument throws
     * NullPointerException.
     */
    public static int getTypeEnumCode(ThemeModeEnum themeModeEnum){


        int code = themeModeEnum.getModeCode();

        if(themeModeEnum == MODE_DEFAULT){

            code = MODE_ONE.getModeCode();
        }


        return code;
    }





}
