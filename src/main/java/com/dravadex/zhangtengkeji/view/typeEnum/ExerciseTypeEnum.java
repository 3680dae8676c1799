/*
 * Exercise modes with a display label and an integer code; the codes do not follow declaration
 * order, since the chapter mode holds 0.
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

public enum ExerciseTypeEnum {

    EXERCISE_TYPE_15("EXERCISE_TYPE_15","快速做题",1),
    EXERCISE_TYPE_CHAPTER("EXERCISE_TYPE_CHAPTER","章节练习",0),

    EXERCISE_TYPE_EXAM("EXERCISE_TYPE_EXAM","考试题",3),
    EXERCISE_TYPE_PAPER("EXERCISE_TYPE_PAPER","模拟真题",2);



    private String name;
    private String desc;
    private int code;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    ExerciseTypeEnum(String name, String desc,int code){
        this.name = name;
        this.desc = desc;
        this.code  = code;

    }

    /**
     * Compares against name(), the constant identifier, which equals the name field for each
     * constant here; case is ignored, and null or unknown input returns EXERCISE_TYPE_CHAPTER.
     */
    public static ExerciseTypeEnum getTypeEnumByName(String name) {
        for (ExerciseTypeEnum localLiveTypeEnum : ExerciseTypeEnum.values()) {
            if (localLiveTypeEnum.name().equalsIgnoreCase(name)) {
                return localLiveTypeEnum;
            }
        }

        return EXERCISE_TYPE_CHAPTER;
    }

}
