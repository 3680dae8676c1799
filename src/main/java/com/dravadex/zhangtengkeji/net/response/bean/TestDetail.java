package com.dravadex.zhangtengkeji.net.response.bean;

import java.io.Serializable;

/**
 * 要打开的测试(题库分类和科目)。Serializable because SubjectTestActivity reads it from its extras.
 */
public class TestDetail implements Serializable {

    private int categoryId;//题库分类id
    private int subjectId;//科目id

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
