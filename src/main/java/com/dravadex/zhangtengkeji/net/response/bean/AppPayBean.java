/*
 * Wraps the Alipay part of a payment response. The alipay field holds an AlipayBean, and its
 * orderString carries the order string for Alipay.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

public class AppPayBean {

    AlipayBean alipay;

    public AlipayBean getAlipay() {
        return alipay;
    }

    public void setAlipay(AlipayBean alipay) {
        this.alipay = alipay;
    }

    /**
     * A non-static inner class, so each AlipayBean instance is tied to an enclosing AppPayBean
     * instance.
     */
    public class AlipayBean{
        String orderString;

        public String getOrderString() {
            return orderString;
        }

        public void setOrderString(String orderString) {
            this.orderString = orderString;
        }
    }
}
