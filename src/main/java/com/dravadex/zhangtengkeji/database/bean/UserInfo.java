/*
 * Holds a user's profile as a greenDAO entity. It keeps a local key, a stuId, the login name and
 * password, names, contact fields, sex, picture and signature strings, an address, and education
 * and identity codes. Every field is a nullable wrapper or String, copied in by the full
 * constructor or setters and returned unchanged by the getters. No value is formatted or checked.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserInfo {
    /**
     * Unlike the Tiku classes, no nameInDb is given, so greenDAO uses its default "_id" column for
     * this key. A null id lets SQLite assign one on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Long id kept apart from the local key; nothing here relates the two.
     */
    private Long stuId;
    private String username;
    /**
     * Kept as a plain String that this class neither transforms nor hides, so whatever a caller
     * sets is what the getter returns.
     */
    private String password;
    private String name;
    private String nickName;
    private String mobile;
    private String email;
    private String sex;
    private String headPicMax;
    private String userSign;
    private String hkAddress;
    private String educationCode;
    private String identityTypeCode;
    private String identityId;

    /**
     * Copies fifteen arguments in declaration order without validation. Thirteen consecutive
     * String parameters mean a positional swap compiles and stores, say, the mobile value as the
     * email.
     */
    public UserInfo(Long id, Long stuId, String username, String password, String name, String nickName, String mobile, String email, String sex, String headPicMax, String userSign, String hkAddress, String educationCode, String identityTypeCode, String identityId) {
        this.id = id;
        this.stuId = stuId;
        this.username = username;
        this.password = password;
        this.name = name;
        this.nickName = nickName;
        this.mobile = mobile;
        this.email = email;
        this.sex = sex;
        this.headPicMax = headPicMax;
        this.userSign = userSign;
        this.hkAddress = hkAddress;
        this.educationCode = educationCode;
        this.identityTypeCode = identityTypeCode;
        this.identityId = identityId;
    }

    /**
     * All fifteen fields start null.
     */
    public UserInfo() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * id is the entity key; changing it on a loaded object points later greenDAO updates or
     * deletes at another row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getStuId() {
        return this.stuId;
    }

    public void setStuId(Long stuId) {
        this.stuId = stuId;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadPicMax() {
        return this.headPicMax;
    }

    public void setHeadPicMax(String headPicMax) {
        this.headPicMax = headPicMax;
    }

    public String getUserSign() {
        return this.userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public String getHkAddress() {
        return this.hkAddress;
    }

    public void setHkAddress(String hkAddress) {
        this.hkAddress = hkAddress;
    }

    public String getEducationCode() {
        return this.educationCode;
    }

    public void setEducationCode(String educationCode) {
        this.educationCode = educationCode;
    }

    public String getIdentityTypeCode() {
        return this.identityTypeCode;
    }

    public void setIdentityTypeCode(String identityTypeCode) {
        this.identityTypeCode = identityTypeCode;
    }

    public String getIdentityId() {
        return this.identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

}
