/*
 * Represents one teacher time entry as a greenDAO row. It holds a teacher id, name and picture
 * URL, a long date, begin and end strings, a length, a status, a student id, an isHasMeetHour
 * value, and an error type with a message. The table key is hourId, auto-incremented, while the
 * separate Integer id is an ordinary nullable column, so loading by key uses hourId. Six columns
 * are primitives marked @NotNull and default to 0 from the empty constructor; the rest may be
 * null. The fourteen-argument constructor takes all columns in declaration order.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class TeacherHourBean {
    @Id(autoincrement = true)
    private Long hourId;
    /**
     * id is plain data kept beside the key; nothing here makes it unique, so two rows may share
     * the same id value.
     */
    private Integer id;
    @NotNull
    private int teacherId;
    private String teachername;
    private String headpicUrl;
    /**
     * timeDate is a long kept apart from the string timeBegin and timeEnd, and the entity checks
     * neither that they agree nor that the begin comes before the end.
     */
    @NotNull
    private long timeDate;
    private String timeBegin;
    private String timeEnd;
    /**
     * timeLenth is stored as given rather than derived from timeBegin and timeEnd, so changing
     * either string leaves it as it was.
     */
    @NotNull
    private int timeLenth;
    private Integer status;
    @NotNull
    private int stuId;
    /**
     * isHasMeetHour is an int, not a boolean, so any integer can be stored; the entity gives no
     * meaning to particular values.
     */
    @NotNull
    private int isHasMeetHour;
    /**
     * errorType is always stored, as 0 if never set, while errorMsg is a separate column that may
     * be null.
     */
    @NotNull
    private int errorType;
    private String errorMsg;

    public TeacherHourBean(Long hourId, Integer id, int teacherId, String teachername, String headpicUrl, long timeDate, String timeBegin, String timeEnd, int timeLenth, Integer status, int stuId, int isHasMeetHour, int errorType, String errorMsg) {
        this.hourId = hourId;
        this.id = id;
        this.teacherId = teacherId;
        this.teachername = teachername;
        this.headpicUrl = headpicUrl;
        this.timeDate = timeDate;
        this.timeBegin = timeBegin;
        this.timeEnd = timeEnd;
        this.timeLenth = timeLenth;
        this.status = status;
        this.stuId = stuId;
        this.isHasMeetHour = isHasMeetHour;
        this.errorType = errorType;
        this.errorMsg = errorMsg;
    }

    public TeacherHourBean() {
    }

    public Long getHourId() {
        return this.hourId;
    }

    public void setHourId(Long hourId) {
        this.hourId = hourId;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getTeacherId() {
        return this.teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeachername() {
        return this.teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getHeadpicUrl() {
        return this.headpicUrl;
    }

    public void setHeadpicUrl(String headpicUrl) {
        this.headpicUrl = headpicUrl;
    }

    public long getTimeDate() {
        return this.timeDate;
    }

    public void setTimeDate(long timeDate) {
        this.timeDate = timeDate;
    }

    public String getTimeBegin() {
        return this.timeBegin;
    }

    public void setTimeBegin(String timeBegin) {
        this.timeBegin = timeBegin;
    }

    public String getTimeEnd() {
        return this.timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public int getTimeLenth() {
        return this.timeLenth;
    }

    public void setTimeLenth(int timeLenth) {
        this.timeLenth = timeLenth;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getStuId() {
        return this.stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getIsHasMeetHour() {
        return this.isHasMeetHour;
    }

    public void setIsHasMeetHour(int isHasMeetHour) {
        this.isHasMeetHour = isHasMeetHour;
    }

    public int getErrorType() {
        return this.errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}
