package com.prilevex.my.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：优惠券列表
 */
public class CouponListBean implements Serializable {

    /** 优惠券列表 */
    private List<CouponInfoBean> couponList;

    public List<CouponInfoBean> getCouponList() {
        return couponList;
    }

    /**
     * 优惠券信息
     */
    public static class CouponInfoBean implements Serializable {
        /** 是否可用 1:可用 */
        private int isCanUse;

        /** 金额 */
        private int amount;

        /** 类型 1:借款券 2:还款券 */
        private int couponType;

        /** 名称 */
        private String couponName;

        /** 有效期 */
        private String validTime;

        /** 使用门槛金额, 0为无限制 */
        private int limitAmount;

        public int getIsCanUse() {
            return isCanUse;
        }

        public int getAmount() {
            return amount;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getValidTime() {
            return validTime;
        }

        public int getLimitAmount() {
            return limitAmount;
        }
    }
}
