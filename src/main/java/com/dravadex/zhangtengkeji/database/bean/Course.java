/*
 * Course is a greenDAO entity holding one course row: an auto-assigned key, a name, two prices,
 * several integer category and count columns, and a set of integer flags. Every field is a boxed
 * type, so each column may be null. A row can be built piece by piece through the no-arg
 * constructor and setters, or whole through the 17-argument constructor.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Course {
    /**
     * With autoincrement on a Long key, leaving id null on insert lets SQLite assign a key that is
     * not reused after a delete.
     */
    @Id(autoincrement = true)
    private Long id;
    private Long classTypeId;
    private String name;
    /**
     * Prices are nullable Doubles, so unboxing a missing price into double throws
     * NullPointerException. Binary floating point may also not hold decimal amounts exactly; for
     * example, 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private Double originalPrice;
    private Double realPrice;
    private Integer itemOneId;
    private Integer itemSecondId;
    private String cover;
    private Integer buyNum;
    /**
     * The flag columns are Integers rather than booleans, so each holds null or any int; the code
     * here gives no meaning to particular values.
     */
    private Integer faceFlag;
    private Integer liveFlag;
    private Integer videoFlag;
    private Integer remoteFlag;
    private Integer courseNum;
    private Integer comId;
    private Integer memberFlag;
    private Integer meetFlag;

    /**
     * Each argument goes straight into the field of the same name with no check, so null may be
     * passed for any of them, including id for a new row.
     */
    public Course(Long id, Long classTypeId, String name, Double originalPrice, Double realPrice, Integer itemOneId, Integer itemSecondId, String cover, Integer buyNum, Integer faceFlag, Integer liveFlag, Integer videoFlag, Integer remoteFlag, Integer courseNum, Integer comId, Integer memberFlag, Integer meetFlag) {
        this.id = id;
        this.classTypeId = classTypeId;
        this.name = name;
        this.originalPrice = originalPrice;
        this.realPrice = realPrice;
        this.itemOneId = itemOneId;
        this.itemSecondId = itemSecondId;
        this.cover = cover;
        this.buyNum = buyNum;
        this.faceFlag = faceFlag;
        this.liveFlag = liveFlag;
        this.videoFlag = videoFlag;
        this.remoteFlag = remoteFlag;
        this.courseNum = courseNum;
        this.comId = comId;
        this.memberFlag = memberFlag;
        this.meetFlag = meetFlag;
    }

    /**
     * Leaves every field null; nothing fills defaults, so set the values the caller needs before
     * inserting.
     */
    public Course() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClassTypeId() {
        return this.classTypeId;
    }

    public void setClassTypeId(Long classTypeId) {
        this.classTypeId = classTypeId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getOriginalPrice() {
        return this.originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getRealPrice() {
        return this.realPrice;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public Integer getItemOneId() {
        return this.itemOneId;
    }

    public void setItemOneId(Integer itemOneId) {
        this.itemOneId = itemOneId;
    }

    public Integer getItemSecondId() {
        return this.itemSecondId;
    }

    public void setItemSecondId(Integer itemSecondId) {
        this.itemSecondId = itemSecondId;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns null when the count was never set, so callers comparing or adding it must check
     * first.
     */
    public Integer getBuyNum() {
        return this.buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public Integer getFaceFlag() {
        return this.faceFlag;
    }

    public void setFaceFlag(Integer faceFlag) {
        this.faceFlag = faceFlag;
    }

    public Integer getLiveFlag() {
        return this.liveFlag;
    }

    public void setLiveFlag(Integer liveFlag) {
        this.liveFlag = liveFlag;
    }

    public Integer getVideoFlag() {
        return this.videoFlag;
    }

    public void setVideoFlag(Integer videoFlag) {
        this.videoFlag = videoFlag;
    }

    public Integer getRemoteFlag() {
        return this.remoteFlag;
    }

    public void setRemoteFlag(Integer remoteFlag) {
        this.remoteFlag = remoteFlag;
    }

    public Integer getCourseNum() {
        return this.courseNum;
    }

    public void setCourseNum(Integer courseNum) {
        this.courseNum = courseNum;
    }

    public Integer getComId() {
        return this.comId;
    }

    public void setComId(Integer comId) {
        this.comId = comId;
    }

    public Integer getMemberFlag() {
        return this.memberFlag;
    }

    public void setMemberFlag(Integer memberFlag) {
        this.memberFlag = memberFlag;
    }

    public Integer getMeetFlag() {
        return this.meetFlag;
    }

    public void setMeetFlag(Integer meetFlag) {
        this.meetFlag = meetFlag;
    }

}
