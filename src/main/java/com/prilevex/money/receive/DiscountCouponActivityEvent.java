package com.prilevex.money.receive;

/**
 * 选中的优惠券, 由 DiscountCouponActivity 发出
 */
public class DiscountCouponActivityEvent {
    private final Object o;

    public DiscountCouponActivityEvent(Object o) {
        this.o = o;
    }

    public Object getO() {
        return o;
    }
}
