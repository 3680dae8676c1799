/*
 * Stores a set of counts and flags as one greenDAO entity, built either all at once through the
 * twelve-argument constructor or field by field through the setters. Unlike the other entities in
 * this package, no field carries @Id, so no key column is declared and the class has no identity
 * field of its own. Every value is a boxed Integer except sectionTopicNum, which is a String. Code
 * reading sectionTopicNum as a number therefore has to parse it and handle text that does not
 * parse.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class TikuTopicConfig {
    /**
     * Because the field is called getTopicNum, JavaBean naming yields the doubled accessors
     * getGetTopicNum and setGetTopicNum. Renaming the field would change those method names for
     * every caller.
     */
    private Integer getTopicNum;
    private Integer nologinTopicNum;
    private Integer nologinTopicFlag;
    private Integer freeStuTry;
    private Integer sectionTopicFlag;
    private String sectionTopicNum;
    /**
     * The upper-case fields keep their exact spelling in the accessor names, such as
     * getTOPIC_OF_ALL. Despite looking like constants, the six TOPIC_OF_* values are ordinary
     * instance fields that can differ per object and are read and written like any other property.
     */
    private Integer TOPIC_OF_ALL;
    private Integer TOPIC_OF_PAST;
    private Integer TOPIC_OF_MODEL;
    private Integer TOPIC_OF_ALL_NOT_PAPER;
    private Integer TOPIC_OF_AFTER_CLASS;
    private Integer TOPIC_OF_EXAM;

    /**
     * Parameters follow field order. sectionTopicNum is the sixth and the only String, so a call
     * whose arguments are shifted across that position fails to compile there.
     */
    public TikuTopicConfig(Integer getTopicNum, Integer nologinTopicNum, Integer nologinTopicFlag, Integer freeStuTry, Integer sectionTopicFlag, String sectionTopicNum, Integer TOPIC_OF_ALL, Integer TOPIC_OF_PAST, Integer TOPIC_OF_MODEL, Integer TOPIC_OF_ALL_NOT_PAPER, Integer TOPIC_OF_AFTER_CLASS, Integer TOPIC_OF_EXAM) {
        this.getTopicNum = getTopicNum;
        this.nologinTopicNum = nologinTopicNum;
        this.nologinTopicFlag = nologinTopicFlag;
        this.freeStuTry = freeStuTry;
        this.sectionTopicFlag = sectionTopicFlag;
        this.sectionTopicNum = sectionTopicNum;
        this.TOPIC_OF_ALL = TOPIC_OF_ALL;
        this.TOPIC_OF_PAST = TOPIC_OF_PAST;
        this.TOPIC_OF_MODEL = TOPIC_OF_MODEL;
        this.TOPIC_OF_ALL_NOT_PAPER = TOPIC_OF_ALL_NOT_PAPER;
        this.TOPIC_OF_AFTER_CLASS = TOPIC_OF_AFTER_CLASS;
        this.TOPIC_OF_EXAM = TOPIC_OF_EXAM;
    }

    public TikuTopicConfig() {
    }

    public Integer getGetTopicNum() {
        return this.getTopicNum;
    }

    public void setGetTopicNum(Integer getTopicNum) {
        this.getTopicNum = getTopicNum;
    }

    public Integer getNologinTopicNum() {
        return this.nologinTopicNum;
    }

    public void setNologinTopicNum(Integer nologinTopicNum) {
        this.nologinTopicNum = nologinTopicNum;
    }

    public Integer getNologinTopicFlag() {
        return this.nologinTopicFlag;
    }

    public void setNologinTopicFlag(Integer nologinTopicFlag) {
        this.nologinTopicFlag = nologinTopicFlag;
    }

    public Integer getFreeStuTry() {
        return this.freeStuTry;
    }

    public void setFreeStuTry(Integer freeStuTry) {
        this.freeStuTry = freeStuTry;
    }

    public Integer getSectionTopicFlag() {
        return this.sectionTopicFlag;
    }

    public void setSectionTopicFlag(Integer sectionTopicFlag) {
        this.sectionTopicFlag = sectionTopicFlag;
    }

    /**
     * Returned exactly as stored, so null, empty or non-numeric text reaches the caller unchanged.
     */
    public String getSectionTopicNum() {
        return this.sectionTopicNum;
    }

    public void setSectionTopicNum(String sectionTopicNum) {
        this.sectionTopicNum = sectionTopicNum;
    }

    public Integer getTOPIC_OF_ALL() {
        return this.TOPIC_OF_ALL;
    }

    public void setTOPIC_OF_ALL(Integer TOPIC_OF_ALL) {
        this.TOPIC_OF_ALL = TOPIC_OF_ALL;
    }

    public Integer getTOPIC_OF_PAST() {
        return this.TOPIC_OF_PAST;
    }

    public void setTOPIC_OF_PAST(Integer TOPIC_OF_PAST) {
        this.TOPIC_OF_PAST = TOPIC_OF_PAST;
    }

    public Integer getTOPIC_OF_MODEL() {
        return this.TOPIC_OF_MODEL;
    }

    public void setTOPIC_OF_MODEL(Integer TOPIC_OF_MODEL) {
        this.TOPIC_OF_MODEL = TOPIC_OF_MODEL;
    }

    public Integer getTOPIC_OF_ALL_NOT_PAPER() {
        return this.TOPIC_OF_ALL_NOT_PAPER;
    }

    public void setTOPIC_OF_ALL_NOT_PAPER(Integer TOPIC_OF_ALL_NOT_PAPER) {
        this.TOPIC_OF_ALL_NOT_PAPER = TOPIC_OF_ALL_NOT_PAPER;
    }

    public Integer getTOPIC_OF_AFTER_CLASS() {
        return this.TOPIC_OF_AFTER_CLASS;
    }

    public void setTOPIC_OF_AFTER_CLASS(Integer TOPIC_OF_AFTER_CLASS) {
        this.TOPIC_OF_AFTER_CLASS = TOPIC_OF_AFTER_CLASS;
    }

    public Integer getTOPIC_OF_EXAM() {
        return this.TOPIC_OF_EXAM;
    }

    public void setTOPIC_OF_EXAM(Integer TOPIC_OF_EXAM) {
        this.TOPIC_OF_EXAM = TOPIC_OF_EXAM;
    }

}
