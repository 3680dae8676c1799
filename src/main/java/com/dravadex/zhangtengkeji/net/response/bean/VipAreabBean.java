/*
 * Models the member-area response as read-only data. The top-level fields give the user's own
 * membership state, CompanyMemberConfig holds the organisation's settings, and each
 * CompanyMemberLevelAndLevelDetial describes one tier with its Cmld purchase options. The nested
 * classes are static, so each can be built and held on its own, and nothing links them but the
 * lists.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 会员专区：机构的会员设置、各会员等级，以及当前用户的会员状态
 */
public class VipAreabBean {

    private int memberStatus;//会员功能状态 0：未开启
    private int isVip;//当前用户是否是会员 1：是
    private int userMemberId;//当前用户的会员等级id
    /**
     * This is kept as a long, and the class does no conversion, so its unit is whatever the value
     * was built with.
     */
    private long vipEndDate;//会员到期时间
    private int limitDay;//剩余天数
    private int memberBuyLength;//购买时长 -1：终生
    private double ljxf;//累计消费
    private CompanyMemberConfig companyMemberConfig;//机构会员设置
    private List<CompanyMemberLevelAndLevelDetial> companyMemberLevelAndLevelDetial;//会员等级

    public int getMemberStatus() {
        return memberStatus;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getUserMemberId() {
        return userMemberId;
    }

    public long getVipEndDate() {
        return vipEndDate;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public int getMemberBuyLength() {
        return memberBuyLength;
    }

    public double getLjxf() {
        return ljxf;
    }

    public CompanyMemberConfig getCompanyMemberConfig() {
        return companyMemberConfig;
    }

    /**
     * Returns the list field itself, not a copy, so changes made through it show in this bean.
     */
    public List<CompanyMemberLevelAndLevelDetial> getCompanyMemberLevelAndLevelDetial() {
        return companyMemberLevelAndLevelDetial;
    }

    public static class CompanyMemberConfig {
        private int becomeMember;//成为会员的方式 0：购买 1：累计消费
        private String memberPageBanner;//会员专区banner

        public int getBecomeMember() {
            return becomeMember;
        }

        public String getMemberPageBanner() {
            return memberPageBanner;
        }
    }

    public static class CompanyMemberLevelAndLevelDetial {
        /**
         * This matches the user's userMemberId when this tier is the user's current level.
         */
        private int id;//会员等级id
        private String vipName;//会员等级名称
        private String ico;//图标
        private double discount;//折扣 0：无折扣
        /**
         * This is an int while the user's ljxf is a double, so comparing the two widens this value
         * to double.
         */
        private int consumption;//成为该等级需要的累计消费
        private int openWay;//开通方式 1：只能由客服开通
        /**
         * Each entry is one price option for this tier; the getter returns the stored list as is.
         */
        private List<Cmld> cmld;//购买规格

        public int getId() {
            return id;
        }

        public String getVipName() {
            return vipName;
        }

        public String getIco() {
            return ico;
        }

        public double getDiscount() {
            return discount;
        }

        public int getConsumption() {
            return consumption;
        }

        public int getOpenWay() {
            return openWay;
        }

        public List<Cmld> getCmld() {
            return cmld;
        }
    }

    /**
     * 会员等级的一个购买规格
     */
    public static class Cmld {
        private int id;//规格id
        private String name;//规格名称
        private double price;//价格

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
