/*
 * Represents one course entry. It adds pricing, membership, protocol, schedule and study-progress
 * data to the inherited Course fields. It can be passed between Android components as a Parcelable
 * and shown in a multi-type list as a MultiItemEntity. getType turns the five delivery flags into
 * one category code, and getTypeName and isMix read that code. Member pricing combines
 * userMemberStatus, userIsVip and userMemberId with the classTypeMemberDiscounts list. The parcel
 * constructor and writeToParcel must keep the same field order. They carry only mChose and
 * inherited Course fields, so fields declared in this class come back at their defaults after a
 * parcel round trip.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.zhangtengkeji.database.bean.Course;
import com.dravadex.zhangtengkeji.util.CheckUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 描述:套餐项目列表的javabean
 */
public class CourseBean extends Course implements Parcelable, MultiItemEntity {
    public CourseBean() {
    }
    /**
     * Android looks up this public static CREATOR to rebuild instances; createFromParcel hands off
     * to the protected Parcel constructor, and newArray only allocates an empty array.
     */
    public static final  Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel source) {
            return new CourseBean(source);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };




    /**
     * Reads values in exactly the order writeToParcel writes them: mChose as a byte, then id
     * through memberFlag. Boxed values go through readValue, so a null written by writeValue comes
     * back as null. Reordering one side without the other shifts every later field.
     */
    protected CourseBean(Parcel in) {
        // Any nonzero byte counts as chosen; writeToParcel only ever writes 1 or 0.
        mChose = in.readByte() != 0;
        setId((Long) in.readValue(Long.class.getClassLoader()));
        setClassTypeId((Long) in.readValue(Long.class.getClassLoader()));
        setName(in.readString());
        setOriginalPrice((Double) in.readValue(Double.class.getClassLoader()));
        setRealPrice((Double) in.readValue(Double.class.getClassLoader()));
        setItemOneId((Integer) in.readValue(Integer.class.getClassLoader()));
        setItemSecondId((Integer) in.readValue(Integer.class.getClassLoader()));
        setCover(in.readString());
        setBuyNum((Integer) in.readValue(Integer.class.getClassLoader()));
        setFaceFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        setLiveFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        setVideoFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        setRemoteFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        setCourseNum((Integer) in.readValue(Integer.class.getClassLoader()));
        setComId((Integer) in.readValue(Integer.class.getClassLoader()));
        setMemberFlag((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    public double getCourseNumNew() {
        return courseNumNew;
    }

    public void setCourseNumNew(double courseNumNew) {
        this.courseNumNew = courseNumNew;
    }

    /**
     * id	long	班级类型id
     * classTypeId	long	订单内容id
     * name	String	名称
     * originalPrice	double	原价
     * realPrice	double	折扣价
     * itemOneId	int	一级id
     * itemSecondId	int	二级id
     * cover	String	封面
     * buyNum	int	购买数量
     * freeFlag	int	是否可免费试听  0：不可 1：可
     * faceFlag	int	是否有面授课程 0：否 1：是
     * liveFlag	int	是否有直播课程
     * videoFlag	int	是否有录播课程  0：否 1：是
     * courseNum	int	默认标签 ：0	只包含面授课程和直播课程也就是课程数量
     * comId	int	租户id
     */

    ProtocalBean courseProtocolConfig;//课程协议信息
    /**
     * Must be above 0 for isShowProtocol to return true.
     */
    private long protocolId;//课程协议id
    private String detailDesc;//课程描述
    private String courseSet;//课程设置 1不支持线上购买　2 支持线上购买 3 不支持线上订单提交(扫码)
    //开通时间
    String beginDate;
    //到期时间
    String endDate;
    String coverUrl;
    private int actualNum;//课程学习数量
    private double currentPrice;//大会员购买 价格
    private int teacherId;//讲师id
    /**
     * Public and not carried by the parcel, so a parcelled copy has 0 here.
     */
    public double courseNumNew;//课程包含课时
    private String startDate;
    private String starttime;
    private String endtime;
    private int baseNum;//添加学员数量
    private Integer buyFlag;
    private Integer vipFlag;
    private Integer collectFlag;
    private Integer teachtype;
    public int countLesson;

    //联考
    public int validityFlag;
    public int validityDay;
    //面授
    String studyCountPercent;//对应课程学习次数个数
    String studyFinishPercent;//对应课程学习完成个数

    //面授考试
    private int commentstatus;
    private int stuAuth;
    private int notans;

    //协议
    int protocolConfig; //是否需要协议 1:是 0：否
    /**
     * Read by isShowProtocol together with protocolId.
     */
    int protocolIsAgree; //是否同意协议 1:是 0：否

    //鲜花直播
    int meet_moduleNoId; //房间号
    int meet_totalClassHour; //总时长
    int meet_lessonPlan; //模组数量

    private String yxq; //默认(0) 所有学员   15、1  按照添加起始计算：15 天使用时间 ， 时间为“2022-5-2”  按照有效期计算：1 天使用时间 ， 时间为 “2022-5-2”


    public int getIs_vali_day() {
        return is_vali_day;
    }

    public void setIs_vali_day(int is_vali_day) {//  是否是有效期 0 添加起始计算  1 有效期
        this.is_vali_day = is_vali_day;
    }

    private int is_vali_day;//  是否是有效期 0 添加起始计算  1 有效期


    public String getYxq() {
        return yxq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public int getMeet_moduleNoId() {
        return meet_moduleNoId;
    }

    public void setMeet_moduleNoId(int meet_moduleNoId) {
        this.meet_moduleNoId = meet_moduleNoId;
    }

    public int getMeet_totalClassHour() {
        return meet_totalClassHour;
    }

    public void setMeet_totalClassHour(int meet_totalClassHour) {
        this.meet_totalClassHour = meet_totalClassHour;
    }

    public int getMeet_lessonPlan() {
        return meet_lessonPlan;
    }

    public void setMeet_lessonPlan(int meet_lessonPlan) {
        this.meet_lessonPlan = meet_lessonPlan;
    }

    /**
     * Public and also reachable through getPostion and setPostion; not written to the parcel.
     */
    public int postion;

    private int userMemberStatus;

    public int getUserMemberStatus() {
        return userMemberStatus;
    }

    public void setUserMemberStatus(int userMemberStatus) {
        this.userMemberStatus = userMemberStatus;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Selection state for the list. It is the only field declared in this class that writeToParcel
     * carries, and it is written first. isChose/setChose and ismChose/setmChose read and write
     * this same field.
     */
    private boolean mChose = false;

    public boolean isChose() {
        return mChose;
    }

    public void setChose(boolean chose) {
        mChose = chose;
    }

    /**
     * True only when the inherited meet flag is non-null and equals 1, so null counts as not a
     * meeting course. The meet flag is neither parcelled nor copied by setData.
     */
    public boolean isMeet() {
        return getMeetFlag() != null && getMeetFlag().equals(1);
    }


    /**
     * Maps the code from getType to its display label. getType only returns codes listed in this
     * switch, so the empty string is returned only for a code outside it.
     */
    public String getTypeName() {
        int tp = getType();
        String content = "";
        switch (tp) {
            case CourseBean.FACE:
                content = "面授";
                break;
            case CourseBean.LIVE:
                content = "直播";
                break;
            case CourseBean.VIDEO:
                content = "录播";
                break;
            case CourseBean.OHTER:
                content = "其他";
                break;
            case CourseBean.MIX:
                content = "混合";
                break;
            case CourseBean.MEET:
                content = "一对一约课";
                break;
        }
        return content;
    }

    /**
     * 只有一种授课方式时返回对应类型，否则返回 MIX
     */
    public int getType() {
        // sub counts how many delivery flags equal 1, and type keeps the last one matched. The
        // null checks skip unset flags instead of unboxing them.
        int sub = 0;
        int type = -1;
        if (getFaceFlag() != null && getFaceFlag().equals(1)) {
            type = FACE;
            sub++;
        }

        if (getLiveFlag() != null && getLiveFlag().equals(1)) {
            type = LIVE;
            sub++;
        }

        if (getVideoFlag() != null && getVideoFlag().equals(1)) {
            type = VIDEO;
            sub++;
        }

        if (getRemoteFlag() != null && getRemoteFlag().equals(1)) {
            type = OHTER;
            sub++;
        }

        if (getMeetFlag() != null && getMeetFlag().equals(1)) {
            type = MEET;
            sub++;
        }

        // Zero matches and several matches both end as MIX. For example, faceFlag=1 and liveFlag=1
        // give sub 2, so MIX. All flags null give sub 0, and the starting -1 becomes MIX. Only
        // videoFlag=1 gives sub 1, so VIDEO is kept. As a result, -1 is never returned.
        if (sub!=1) {
            type = MIX;
        }

        return type;
    }

    /**
     * Checks the inherited memberFlag against 1. This is separate from userIsVip, which is what
     * getcurrentVipPrice checks.
     */
    public boolean isVip() {
        return getMemberFlag() == 1;
    }


    /**
     * Recomputes getType on every call, so it follows later changes to the flags.
     */
    public boolean isMix() {
        return getType() == MIX;
    }

    /**
     * Copies the Course fields that the parcel also carries, except id, and returns this so it can
     * be chained after construction. mChose, the meet flag and every field declared in CourseBean
     * keep their current values.
     */
    public CourseBean setData(Course course) {
        setClassTypeId(course.getClassTypeId());
        setName(course.getName());
        setOriginalPrice(course.getOriginalPrice());
        setRealPrice(course.getRealPrice());
        setItemOneId(course.getItemOneId());
        setItemSecondId(course.getItemSecondId());
        setCover(course.getCover());
        setBuyNum(course.getBuyNum());
        setFaceFlag(course.getFaceFlag());
        setLiveFlag(course.getLiveFlag());
        setVideoFlag(course.getVideoFlag());
        setRemoteFlag(course.getRemoteFlag());
        setCourseNum(course.getCourseNum());
        setComId(course.getComId());
        setMemberFlag(course.getMemberFlag());
        return this;
    }

    /*****************parcel*****************************/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; writeValue is
        // used for boxed fields so nulls survive the trip.
        dest.writeByte(this.mChose ? (byte) 1 : (byte) 0);

        dest.writeValue(getId());
        dest.writeValue(getClassTypeId());
        dest.writeString(getName());
        dest.writeValue(getOriginalPrice());
        dest.writeValue(getRealPrice());
        dest.writeValue(getItemOneId());
        dest.writeValue(getItemSecondId());
        dest.writeString(getCover());
        dest.writeValue(getBuyNum());
        dest.writeValue(getFaceFlag());
        dest.writeValue(getLiveFlag());
        dest.writeValue(getVideoFlag());
        dest.writeValue(getRemoteFlag());
        dest.writeValue(getCourseNum());
        dest.writeValue(getComId());
        dest.writeValue(getMemberFlag());

    }
/*****************multiItem*****************************/
    /**
     * itemType
     */
    public static final int FACE = 0;
    /**
     * FACE through MEET are the codes getType can return and getTypeName labels. VIP, ALL and the
     * ORDER_ values are never produced by getType.
     */
    public static final int LIVE = 1;
    public static final int VIDEO = 2;
    public static final int OHTER = 3;
    public static final int MIX = 4;
    public static final int MEET = 5;
    public static final int VIP  = 6;
    public static final int ALL = 10;
    public static final int ORDER_ALL = 1001;
    public static final int ORDER_ASC = 1002;
    public static final int ORDER_DSC = 1003;
    public static final int ORDER_HOT = 1004;
    public static final int ORDER_PRICE = 1005;


    /**
     * Returns 1 for every instance whatever getType says, so every CourseBean reports the same
     * item type to a multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public static int getFACE() {
        return FACE;
    }

    public static int getLIVE() {
        return LIVE;
    }

    public static int getVIDEO() {
        return VIDEO;
    }

    public static int getOHTER() {
        return OHTER;
    }

    public static int getMIX() {
        return MIX;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getCtLearnCount() {
        return ctLearnCount;
    }

    public void setCtLearnCount(String ctLearnCount) {
        this.ctLearnCount = ctLearnCount;
    }

    private String ctLearnCount;//当前已开班_已完课_学习进度百分比       客户端自己需要的字段


    public int getBaseNum() {
        return baseNum;
    }

    public void setBaseNum(int baseNum) {
        this.baseNum = baseNum;
    }

    public Integer getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(Integer buyFlag) {
        this.buyFlag = buyFlag;
    }

    public Integer getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(Integer vipFlag) {
        this.vipFlag = vipFlag;
    }

    public Integer getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(Integer collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getTest_listen_auth() {
        return test_listen_auth;
    }

    public void setTest_listen_auth(String test_listen_auth) {
        this.test_listen_auth = test_listen_auth;
    }

    public Integer getOver_flow_time() {
        return over_flow_time;
    }

    public void setOver_flow_time(Integer over_flow_time) {
        this.over_flow_time = over_flow_time;
    }

    public String getOver_flow_info() {
        return over_flow_info;
    }

    public void setOver_flow_info(String over_flow_info) {
        this.over_flow_info = over_flow_info;
    }

    public String getUser_see_auth() {
        return user_see_auth;
    }

    public void setUser_see_auth(String user_see_auth) {
        this.user_see_auth = user_see_auth;
    }

    public String getSet_point_name() {
        return set_point_name;
    }

    public void setSet_point_name(String set_point_name) {
        this.set_point_name = set_point_name;
    }

    private String test_listen_auth;//是否可以试听：0：否 1：是
    private Integer over_flow_time;//超时时间，秒转化为分钟（只是存的时候 转化了）
    private String over_flow_info;//超时提示
    private String user_see_auth;//音视频教室，是否观看(id) 0:否 1：是
    private String set_point_name;//就是发放积分
    private Integer named_time;//点名时间 为null 话就不点名了
    private int named_num;//点名次数

    public Integer getNamed_time() {
        return named_time;
    }

    public void setNamed_time(Integer named_time) {
        this.named_time = named_time;
    }

    public int getNamed_num() {
        return named_num;
    }

    public void setNamed_num(int named_num) {
        this.named_num = named_num;
    }

    public int getCommentstatus() {
        return commentstatus;
    }

    public void setCommentstatus(int commentstatus) {
        this.commentstatus = commentstatus;
    }

    public Integer getTeachtype() {
        return teachtype;
    }

    public void setTeachtype(Integer teachtype) {
        this.teachtype = teachtype;
    }

    public int getStuAuth() {
        return stuAuth;
    }

    public void setStuAuth(int stuAuth) {
        this.stuAuth = stuAuth;
    }

    public int getNotans() {
        return notans;
    }

    public void setNotans(int notans) {
        this.notans = notans;
    }

    public String getCourseSet() {
        return courseSet;
    }

    public void setCourseSet(String courseSet) {
        this.courseSet = courseSet;
    }



    public int getLimitBuyFlag() {
        return limitBuyFlag;
    }

    public void setLimitBuyFlag(int limitBuyFlag) {
        this.limitBuyFlag = limitBuyFlag;
    }

    public int getBuyNumMax() {
        return buyNumMax;
    }

    public void setBuyNumMax(int buyNumMax) {
        this.buyNumMax = buyNumMax;
    }

    /**
     * 0:不限制   1：限制
     */
    private int limitBuyFlag;
    /**
     * Paired with limitBuyFlag, where 1 means limited and 0 means unlimited.
     */
    private int buyNumMax;//最大购买数量


    public int getIntegralFlag() {
        return integralFlag;
    }

    public void setIntegralFlag(int integralFlag) {
        this.integralFlag = integralFlag;
    }

    /**
     * 默认 0       0: 禁止使用 %  1: 公式  2：积分商数额
     */
    private int integralFlag;

    public long getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(long protocolId) {
        this.protocolId = protocolId;
    }

    private int onlyVipFlag;//0、1, 0代表vip用户可以购买，1代表仅vip用户可以购买

    public int getOnlyVipFlag() {
        return onlyVipFlag;
    }

    public void setOnlyVipFlag(int onlyVipFlag) {
        this.onlyVipFlag = onlyVipFlag;
    }

    private int userIsVip;//用户是否是会员 0：不是；1：是

    public int getUserIsVip() {
        return userIsVip;
    }

    public void setUserIsVip(int userIsVip) {
        this.userIsVip = userIsVip;
    }

    /**
     * Matched against each entry's memberId in getcurrentVipPrice and getDiscount.
     */
    private int userMemberId;//会员id

    public int getUserMemberId() {
        return userMemberId;
    }

    public void setUserMemberId(int userMemberId) {
        this.userMemberId = userMemberId;
    }

    public boolean ismChose() {
        return mChose;
    }

    public void setmChose(boolean mChose) {
        this.mChose = mChose;
    }

    private String vipName;//会员名称
    /**
     * Neither getcurrentVipPrice nor getDiscount reads this field; both take the discount from the
     * matching classTypeMemberDiscounts entry instead.
     */
    private float memberDiscount;//会员类型折扣 统一除以10

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public float getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(float memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    private int isOutDate;//是否超期

    public int getIsOutDate() {
        return isOutDate;
    }

    public void setIsOutDate(int isOutDate) {
        this.isOutDate = isOutDate;
    }

    /**
     * Only isOutDate 0 counts as valid; every other value counts as out of date.
     */
    public boolean isDataValid(){
        return isOutDate == 0;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * Starts from the real price and applies the member discount only when all conditions below
     * hold. In every other case the real price is returned unchanged.
     */
    public double getcurrentVipPrice() {
        double cu = getRealPrice();
        // userMemberStatus and userIsVip must both be 1 before the discount list is searched.
        if (getUserMemberStatus()==1){
            if (getUserIsVip()==1){
                List<MemberBean> memberBeanList = getClassTypeMemberDiscounts();
                if (CheckUtil.isNotEmpty(memberBeanList)){
                    for (MemberBean mb:memberBeanList) {
                        // Stops at the first entry whose memberId equals userMemberId. With no
                        // match, or when the list check fails, cu stays at the real price.
                        if (mb.getMemberId()==getUserMemberId()){
                            double dis = mb.getMemberDiscount();
                            // Discounts use a scale of 10. A real price of 100 with discount 8
                            // gives 100 * 8 / 10 = 80.
                            cu = cu * dis / 10;
                            break;
                        }
                    }
                }
            }

        }

        return cu;
    }

    /**
     * Discount entries, one per membership, searched by memberId in getcurrentVipPrice and
     * getDiscount.
     */
    private List<MemberBean> classTypeMemberDiscounts;

    public List<MemberBean> getClassTypeMemberDiscounts() {
        return classTypeMemberDiscounts;
    }



    /**
     * Returns the matching entry's discount as stored, without dividing by 10, and does not check
     * userMemberStatus or userIsVip. If the list check fails or no memberId matches, it returns 1.
     */
    public double getDiscount(){
        List<MemberBean> memberBeanList = getClassTypeMemberDiscounts();
        if (CheckUtil.isNotEmpty(memberBeanList)){
            for (MemberBean mb:memberBeanList) {
                if (mb.getMemberId() == getUserMemberId()){
                    return mb.getMemberDiscount();
                }
            }
        }
        return 1;
    }

    public void setClassTypeMemberDiscounts(List<MemberBean> classTypeMemberDiscounts) {
        this.classTypeMemberDiscounts = classTypeMemberDiscounts;
    }

    private List<RelatedTeachers> relatedTeachers;//讲师列表

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }

    public void setRelatedTeachers(List<RelatedTeachers> relatedTeachers) {
        this.relatedTeachers = relatedTeachers;
    }

    public static Creator<CourseBean> getCREATOR() {
        return CREATOR;
    }

    public int getValidityFlag() {
        return validityFlag;
    }

    public void setValidityFlag(int validityFlag) {
        this.validityFlag = validityFlag;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }

    public int getActualNum() {
        return actualNum;
    }

    public void setActualNum(int actualNum) {
        this.actualNum = actualNum;
    }

    public int getCountLesson() {
        return countLesson;
    }

    public void setCountLesson(int countLesson) {
        this.countLesson = countLesson;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * Parses studyCountPercent and returns 0 when the text is null or not a number, since both
     * throw and the exception is caught. For example, "12.5" gives 12.5 and "abc" gives 0.
     */
    public double getStudyCountPercentDouble() {
        double d = 0;
        try {
            d = Double.parseDouble(studyCountPercent);
        } catch (Exception e) {

        }
        return d;
    }

    /**
     * Parses studyFinishPercent the same way: null or unparsable text gives 0.
     */
    public double getStudyFinishPercentDouble() {
        double d = 0;
        try {
            d = Double.parseDouble(studyFinishPercent);
        } catch (Exception e) {

        }
        return d;

    }

    public ProtocalBean getCourseProtocolConfig() {
        return courseProtocolConfig;
    }

    public void setCourseProtocolConfig(ProtocalBean courseProtocolConfig) {
        this.courseProtocolConfig = courseProtocolConfig;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getProtocolConfig() {
        return protocolConfig;
    }

    public void setProtocolConfig(int protocolConfig) {
        this.protocolConfig = protocolConfig;
    }

    /**
     * True only when protocolIsAgree is 1 and protocolId is positive; protocolConfig and
     * courseProtocolConfig are not consulted.
     */
    public boolean isShowProtocol() {
        return protocolIsAgree == 1&&protocolId>0;
    }

    public int getProtocolIsAgree() {
        return protocolIsAgree;
    }

    public void setProtocolIsAgree(int protocolIsAgree) {
        this.protocolIsAgree = protocolIsAgree;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
