/*
 * Live-streaming provider codes with display labels. Short codes are matched ignoring case, and
 * anything unrecognised becomes the catch-all other provider, so lookup never fails.
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

/**
 * 直播服务商类型 枚举
 */
public enum LiveCompanyTypeEnum {

    Live_Company_TYPE_BJY("bjy", "百家云"),


    LIVE_COMPANY_TYPE_ZS("zs", "展示 "),

    LIVE_COMPANY_TYPE_HT("ht", "欢拓"),

    LIVE_COMPANY_TYPE_BLVS("blvs", "保利威视"),

    LIVE_COMPANY_TYPE_TKY("tky","拓课云"),

    LIVE_COMPANY_TYPE_OTHER("LIVE_COMPANY_TYPE_OTHER","其他");




    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }


    LiveCompanyTypeEnum(String name, String desc) {
        this.name = name;

        this.desc = desc;
    }

    /**
     * E.g. "BJY" matches Live_Company_TYPE_BJY because case is ignored; null or an unknown code
     * returns LIVE_COMPANY_TYPE_OTHER.
     */
    public static LiveCompanyTypeEnum getTypeEnumByName(String name) {
        for(LiveCompanyTypeEnum liveCompanyTypeEnum : LiveCompanyTypeEnum.values()) {
            if(liveCompanyTypeEnum.getName().equalsIgnoreCase(name)) {
                return liveCompanyTypeEnum;
            }
        }

        return LIVE_COMPANY_TYPE_OTHER;
    }


}
