/*
 * Course sale states (on sale, stopped, unpublished) with display labels, looked up by name
 * string.
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

public enum  PublishStatusEnum {
    CLASS_ON_SALE("CLASS_ON_SALE", "在售"),
    CLASS_STOP_SALE("CLASS_STOP_SALE", "停售"),
    CLASS_UNPUBLISHED("CLASS_UNPUBLISHED", "未上架");

    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    PublishStatusEnum(String name,String desc){
        this.name = name;
        this.desc = desc;
    }

    /**
     * Ignores case; null or unknown names return CLASS_ON_SALE, so an unrecognised state shows as
     * on sale.
     */
    public static PublishStatusEnum getTypeEnumByName(String name) {
        for (PublishStatusEnum typeEnum : PublishStatusEnum.values()) {
            if (typeEnum.getName().equalsIgnoreCase(name)) {
                return typeEnum;
            }
        }

        return CLASS_ON_SALE;
    }

}
