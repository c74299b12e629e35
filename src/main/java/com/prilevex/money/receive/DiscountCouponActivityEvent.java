package com.prilevex.money.receive;

/**
 * 选中的优惠券, 由 DiscountCouponActivity 发出
 */
public class DiscountCouponActivityEvent {
    private final Object coupon;

    public DiscountCouponActivityEvent(Object coupon) {
        this.coupon = coupon;
    }

    public Object getCoupon() {
        return coupon;
    }
}
