/*
 * Plain holder for three per-discipline counts: collected, studied and wrong. Each is a settable
 * int that stays 0 until its setter runs.
 */
package com.dravadex.zhangtengkeji.view.bean;

public class DisciplineBean {
    private int cllectNum;
    private int studyNum;
    private int wrongNum;

    public int getCllectNum() {
        return cllectNum;
    }

    public void setCllectNum(int cllectNum) {
        this.cllectNum = cllectNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }
}
