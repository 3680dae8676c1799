/*
 * Teaching-method codes, each with a display label; lookup by code ignores case and falls back to
 * the live method.
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

/**
 * 课程类型 枚举
 */
public enum CourseTypeEnum {

    TEACH_METHOD_LIVE("TEACH_METHOD_LIVE", "直播"),


    TEACH_METHOD_FACE("TEACH_METHOD_FACE", "面授"),



    TEACH_METHOD_MEET("TEACH_METHOD_MEET", "一对一约课");




    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }


    CourseTypeEnum(String name, String desc) {
        this.name = name;

        this.desc = desc;
    }

    /**
     * Null or unknown codes, e.g. "foo", match nothing and yield TEACH_METHOD_LIVE, which looks
     * the same as a real live course.
     */
    public static CourseTypeEnum getTypeEnumByName(String name) {
        for(CourseTypeEnum courseTypeEnum : CourseTypeEnum.values()) {
            if(courseTypeEnum.getName().equalsIgnoreCase(name)) {
                return courseTypeEnum;
            }
        }

        return TEACH_METHOD_LIVE;
    }


}
