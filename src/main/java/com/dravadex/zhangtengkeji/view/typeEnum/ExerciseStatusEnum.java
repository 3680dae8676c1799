/*
 * Two exercise progress states, in progress and finished, each holding a string name equal to its
 * constant identifier.
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

public enum ExerciseStatusEnum {

    EXERCISE_STATUS_ING("EXERCISE_STATUS_ING"),  // 练习中状态
    EXERCISE_STATUS_FINISH("EXERCISE_STATUS_FINISH");   // 已完成

    private String name;


    public String getName() {
        return name;
    }


    ExerciseStatusEnum(String name) {
        this.name = name;

    }


}
