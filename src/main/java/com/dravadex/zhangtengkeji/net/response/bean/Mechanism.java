package com.dravadex.zhangtengkeji.net.response.bean;

import com.dravadex.zhangtengkeji.database.bean.Company;
import com.dravadex.zhangtengkeji.database.bean.School;

import java.util.List;

/**
 * 机构信息：机构本身、默认学校id和机构下的学校列表
 */
public class Mechanism {

    private Company company;//机构
    private long schoolId;//学校id
    private List<School> school;//学校列表

    public Company getCompany() {
        return company;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public List<School> getSchool() {
        return school;
    }

    public void setSchool(List<School> school) {
        this.school = school;
    }

    /**
     * The school in the list whose id equals the given id, or null when the list is empty or
     * holds no such school.
     */
    public School getSchool(int id) {
        if (school == null) {
            return null;
        }
        for (School sc : school) {
            if (sc != null && sc.getId() != null && sc.getId() == id) {
                return sc;
            }
        }
        return null;
    }
}
