package com.prilevex.trial.model;

/**
 * 生成的订单 id
 */
public class OrderIdBean {
    private long orderId;

    public long getOrderId() {
        return orderId;
    }
}
