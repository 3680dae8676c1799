/*
 * Video hosting backends with display labels, where each name string equals its constant
 * identifier; lookup ignores case and falls back to the other backend.
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

public enum VideoStorageTypeEnum {



    VIDEO_STORAGE_TYPE_BJY("VIDEO_STORAGE_TYPE_BJY","百家云"),


    VIDEO_STORAGE_TYPE_BLVS("VIDEO_STORAGE_TYPE_BLVS","保利威视"),
    VIDEO_STORAGE_TYPE_CC("VIDEO_STORAGE_TYPE_CC","CC"),
    VIDEO_STORAGE_TYPE_LETV("VIDEO_STORAGE_TYPE_LETV","乐视"),
    VIDEO_STORAGE_TYPE_SCORM("VIDEO_STORAGE_TYPE_SCORM","SCORM课件"),
    VIDEO_STORAGE_TYPE_WLB("VIDEO_STORAGE_TYPE_WLB","微录播"),


    VIDEO_STORAGE_TYPE_OTHER("VIDEO_STORAGE_TYPE_OTHER","其他");



    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }


    VideoStorageTypeEnum(String name, String desc) {
        this.name = name;

        this.desc = desc;
    }

    /**
     * Scans values() in declaration order and returns the first match that ignores case; null or
     * unknown names, e.g. "x", return VIDEO_STORAGE_TYPE_OTHER rather than failing.
     */
    public static VideoStorageTypeEnum getTypeEnumByName(String name) {
        for(VideoStorageTypeEnum videoStorageTypeEnum : VideoStorageTypeEnum.values()) {
            if(videoStorageTypeEnum.getName().equalsIgnoreCase(name)) {
                return videoStorageTypeEnum;
            }
        }

        return VIDEO_STORAGE_TYPE_OTHER;
    }

}
