/*
 * Describes one order with its item, amounts and payment state as read-only values.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 订单
 */
public class OrderBean {

    private int id;//订单id
    private String orderNum;//订单号
    private int commodityId;//商品id
    private String commodityName;//商品名称
    private String commdityType;//商品类型 COMMODITY_CLASS COMMODITY_PACKAGE MEMBER INTEGRAL
    /**
     * Both prices are boxed Double and stay null when unset. Unboxing them into double throws
     * NullPointerException unless they are checked first.
     */
    private Double realPrice;//订单金额
    private Double payPrice;//实付金额
    private String payType;//支付方式
    /**
     * Holds display text rather than a numeric code, so any match must use the exact strings
     * listed.
     */
    private String payStatus;//支付状态 支付成功 汇款中 支付失败 未支付
    private String orderTime;//下单时间
    private String payTime;//支付时间
    /**
     * The field note ties the unpaid state to this string being empty, not to payTime.
     */
    private String payTimeStr;//支付时间(为空表示未支付)

    public int getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommdityType() {
        return commdityType;
    }

    public Double getRealPrice() {
        return realPrice;
    }

    public Double getPayPrice() {
        return payPrice;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }
}
