package com.prilevex.trial.model.entity;

import java.io.Serializable;

/**
 * 下单的一项商品: 商品 id、规格 id 和数量
 */
public class OrderInfo implements Serializable {
    private String goodsId;
    private String skuId;
    private String count;

    public OrderInfo(String goodsId, String skuId, String count) {
        this.goodsId = goodsId;
        this.skuId = skuId;
        this.count = count;
    }
}
