/*
 * Lesson file types keyed by lowercase strings with labels; lookup ignores case and maps anything
 * else to the other type.
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

public enum VideoFileTypeEnum {

    FILE_TYPE_VIDEO("video","视频"),
    FILE_TYPE_FLASH("flash","flash"),
    FILE_TYPE_PPT("ppt","ppt"),
    FILE_TYPE_DOC("doc","doc"),
    FILE_TYPE_AUDIO("audio","audio"),
    FILE_TYPE_TEST("test","test"),


    FILE_TYPE_OTHER("other","other");



    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }


    VideoFileTypeEnum(String name, String desc) {
        this.name = name;

        this.desc = desc;
    }

    /**
     * E.g. "PPT" returns FILE_TYPE_PPT; null or unmatched strings return FILE_TYPE_OTHER.
     */
    public static VideoFileTypeEnum getTypeEnumByName(String name) {
        for(VideoFileTypeEnum videoStorageTypeEnum : VideoFileTypeEnum.values()) {
            if(videoStorageTypeEnum.getName().equalsIgnoreCase(name)) {
                return videoStorageTypeEnum;
            }
        }

        return FILE_TYPE_OTHER;
    }

}
