/*
 * Holds one question record as a greenDAO row: a type, a title, a description, a label, a paths
 * string, a classification id, a course flag and a course name, under an auto-incremented id. The
 * full constructor takes every column in declaration order; the empty constructor and the setters
 * are the other way to fill it. Only classifyId and courseFlag are primitives marked @NotNull, so
 * they read as 0 when never set, while every string may be null.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class QaSaveData {
    /**
     * A null id on insert lets the database pick the next key, and the generated DAO then sets
     * that key on the object.
     */
    @Id(autoincrement = true)
    private Long id;
    private String type;
    private String questionTitle;
    private String questionDesc;
    private String label;
    /**
     * paths is a single string column, and the entity does no splitting or joining of it on its
     * own.
     */
    private String paths;
    @NotNull
    private int classifyId;
    @NotNull
    private int courseFlag;
    private String courseName;

    public QaSaveData(Long id, String type, String questionTitle, String questionDesc, String label, String paths, int classifyId, int courseFlag, String courseName) {
        this.id = id;
        this.type = type;
        this.questionTitle = questionTitle;
        this.questionDesc = questionDesc;
        this.label = label;
        this.paths = paths;
        this.classifyId = classifyId;
        this.courseFlag = courseFlag;
        this.courseName = courseName;
    }

    public QaSaveData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuestionTitle() {
        return this.questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionDesc() {
        return this.questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPaths() {
        return this.paths;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }

    public int getClassifyId() {
        return this.classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public int getCourseFlag() {
        return this.courseFlag;
    }

    public void setCourseFlag(int courseFlag) {
        this.courseFlag = courseFlag;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

}
