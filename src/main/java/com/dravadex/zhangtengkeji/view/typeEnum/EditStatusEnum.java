/*
 * Normal and edited states, each carrying a string name; the enum offers no reverse lookup.
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

/**
 * 类描述：编辑状态
 */
public enum EditStatusEnum {

    NORMAL("Normal"),  // 正常状态
    EDITED("edited");   // 已编辑


    private String name;


    public String getName() {
        return name;
    }


    EditStatusEnum(String name) {
        this.name = name;

    }
}
