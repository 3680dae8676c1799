/*
 * Holds the OrderBean from a create-order response, read and replaced through one getter and one
 * setter.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

public class AppCreateOrderBean {

    OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }
}
