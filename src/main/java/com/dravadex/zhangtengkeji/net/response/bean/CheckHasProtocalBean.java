/*
 * Answers the pre-order check: hasProtocal says whether an agreement must be signed, productId and
 * productType identify the goods, and protocol carries the agreement when present.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 下单前检查商品是否需要签署协议
 */
public class CheckHasProtocalBean {
    int hasProtocal;//是否有协议 0:没有 1:有
    long productId;//商品id
    int productType;//商品类型 0:课程 1:课程包
    ProtocalBean protocol;//协议信息

    public int getHasProtocal() {
        return hasProtocal;
    }

    public long getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public ProtocalBean getProtocol() {
        return protocol;
    }
}
