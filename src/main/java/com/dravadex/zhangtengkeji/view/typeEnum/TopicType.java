/*
 * Question types with a numeric value and a display label; toString and getName return the name
 * field, while both lookups compare against the constant identifier from name().
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

/**
 * 题目类型枚举
 */
public enum TopicType {

    TOPIC_TYPE_RADIO("TOPIC_TYPE_RADIO", 1, "单选题"),
    TOPIC_TYPE_MULTIPLE("TOPIC_TYPE_MULTIPLE", 2, "多选题"),
    TOPIC_TYPE_UNDEFINED("TOPIC_TYPE_UNDEFINED", 3, "不定项"),
    TOPIC_TYPE_TRUE_FALSE("TOPIC_TYPE_TRUE_FALSE", 4, "判断题"),
    TOPIC_TYPE_FILLING("TOPIC_TYPE_FILLING", 5, "填空题"),
    TOPIC_TYPE_ANSWER("TOPIC_TYPE_ANSWER", 6, "简答题"),
    TOPIC_TYPE_CASE("TOPIC_TYPE_CASE", 7,  "材料题");



    private int value;

    private String name;
    private String desc;

    TopicType(String name, int value, String desc) {
        this.value = value;

        this.name = name;
        this.desc = desc;

    }

    public String getName() {
        return name;
    }
    /**
     * Changes the shared constant's name field, which alters toString and getName everywhere, but
     * not name(), so the lookups below are unaffected.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public int value() {
        return this.value;
    }

    /**
     * Case-sensitive, unlike getTypeByName: "topic_type_radio" misses and returns 1, the radio
     * value, as does any unknown or null name.
     */
    public static int getTypeValue(String name) {
        for (TopicType type : TopicType.values()) {
            if (type.name().equals(name)) {
                return type.value();
            }
        }
        return TOPIC_TYPE_RADIO.value();

    }

    public static TopicType getTypeByName(String name) {
        for (TopicType type : TopicType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return TOPIC_TYPE_RADIO;

    }


}
