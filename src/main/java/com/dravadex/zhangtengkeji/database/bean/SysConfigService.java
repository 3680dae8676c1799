/*
 * Stores a set of per-service Integer settings as one greenDAO row without a key property. Each
 * setting is a nullable Integer, so a missing value reads back as null, not 0. Code that unboxes
 * one of the getters into an int throws NullPointerException in that case. The eight-argument
 * constructor takes the values in declaration order, and the empty one leaves all eight null.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class SysConfigService {
    /**
     * No value range is enforced here; any integer passed in, including a negative one, is stored
     * unchanged.
     */
    private Integer serviceClassPackage;
    private Integer serviceMember;
    private Integer serviceMemberPage;
    private Integer serviceOpenClass;
    private Integer serviceQA;
    private Integer serviceSchoolIndependence;
    private Integer serviceTiKu;
    private Integer serviceVideoDownLoad;

    /**
     * The argument order matches the field order. Swapping two of these Integer arguments still
     * compiles, since they share a type, and stores each value in the other column.
     */
    public SysConfigService(Integer serviceClassPackage, Integer serviceMember, Integer serviceMemberPage, Integer serviceOpenClass, Integer serviceQA, Integer serviceSchoolIndependence, Integer serviceTiKu, Integer serviceVideoDownLoad) {
        this.serviceClassPackage = serviceClassPackage;
        this.serviceMember = serviceMember;
        this.serviceMemberPage = serviceMemberPage;
        this.serviceOpenClass = serviceOpenClass;
        this.serviceQA = serviceQA;
        this.serviceSchoolIndependence = serviceSchoolIndependence;
        this.serviceTiKu = serviceTiKu;
        this.serviceVideoDownLoad = serviceVideoDownLoad;
    }

    public SysConfigService() {
    }

    public Integer getServiceClassPackage() {
        return this.serviceClassPackage;
    }

    public void setServiceClassPackage(Integer serviceClassPackage) {
        this.serviceClassPackage = serviceClassPackage;
    }

    public Integer getServiceMember() {
        return this.serviceMember;
    }

    public void setServiceMember(Integer serviceMember) {
        this.serviceMember = serviceMember;
    }

    public Integer getServiceMemberPage() {
        return this.serviceMemberPage;
    }

    public void setServiceMemberPage(Integer serviceMemberPage) {
        this.serviceMemberPage = serviceMemberPage;
    }

    public Integer getServiceOpenClass() {
        return this.serviceOpenClass;
    }

    public void setServiceOpenClass(Integer serviceOpenClass) {
        this.serviceOpenClass = serviceOpenClass;
    }

    public Integer getServiceQA() {
        return this.serviceQA;
    }

    public void setServiceQA(Integer serviceQA) {
        this.serviceQA = serviceQA;
    }

    public Integer getServiceSchoolIndependence() {
        return this.serviceSchoolIndependence;
    }

    public void setServiceSchoolIndependence(Integer serviceSchoolIndependence) {
        this.serviceSchoolIndependence = serviceSchoolIndependence;
    }

    public Integer getServiceTiKu() {
        return this.serviceTiKu;
    }

    public void setServiceTiKu(Integer serviceTiKu) {
        this.serviceTiKu = serviceTiKu;
    }

    public Integer getServiceVideoDownLoad() {
        return this.serviceVideoDownLoad;
    }

    public void setServiceVideoDownLoad(Integer serviceVideoDownLoad) {
        this.serviceVideoDownLoad = serviceVideoDownLoad;
    }

}
