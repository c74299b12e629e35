/*
 * Holds one coupon record as plain fields, with one getter and setter pair for each and no other
 * logic. It implements Serializable, and every field is an int or a String, so a whole instance
 * can go through Java object serialization. The setters store values without checks, so amounts,
 * flags and type codes are kept exactly as given.
 */
package com.prilevex.money.mvp.bean;

import java.io.Serializable;

/**
 * 优惠券数据封装
 */
public class CouponBean implements Serializable{
        /**
         * Nothing here sets defaults, so unset int fields read as 0 and unset String fields as
         * null; a fresh instance reports amount 0 and couponName null.
         */
        private int amount;
        private String couponName;
        /**
         * The time fields are kept as raw strings; this class never parses or compares them, so
         * their format is whatever the producer supplies.
         */
        private String addTime;
        private int expiryType;
        private String validEndTime;
        private String validStartTime;
        private int couponType;
        /**
         * This is an int rather than a boolean, so any value can be stored; the bean does not
         * limit it to two states.
         */
        private int isCanUse;
        private int limitAmount;
        private int couponId;
        /**
         * validDays is stored beside the start and end times, and no check ties them together.
         */
        private int validDays;
        public int getAmount() {
            return amount;
        }
        public void setAmount(int amount) {
            this.amount = amount;
        }
        public String getCouponName() {
            return couponName;
        }
        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }
        public String getAddTime() {
            return addTime;
        }
        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
        public int getExpiryType() {
            return expiryType;
        }
        public void setExpiryType(int expiryType) {
            this.expiryType = expiryType;
        }
        public String getValidEndTime() {
            return validEndTime;
        }
        public void setValidEndTime(String validEndTime) {
            this.validEndTime = validEndTime;
        }
        public String getValidStartTime() {
            return validStartTime;
        }
        public void setValidStartTime(String validStartTime) {
            this.validStartTime = validStartTime;
        }
        public int getCouponType() {
            return couponType;
        }
        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }
        public int getIsCanUse() {
            return isCanUse;
        }
        public void setIsCanUse(int isCanUse) {
            this.isCanUse = isCanUse;
        }
        public int getLimitAmount() {
            return limitAmount;
        }
        public void setLimitAmount(int limitAmount) {
            this.limitAmount = limitAmount;
        }
        public int getCouponId() {
            return couponId;
        }
        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }
        public int getValidDays() {
            return validDays;
        }
        public void setValidDays(int validDays) {
            this.validDays = validDays;
        }

}
