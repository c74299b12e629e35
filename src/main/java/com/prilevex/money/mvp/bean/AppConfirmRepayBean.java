/*
 * Holds the data for confirming a repayment: the bank card, a display nper string with its list, a
 * repay amount kept as a String, a coupon count and the coupon list. Its CouponListBean also
 * implements MultiItemEntity and reports isCanUse as its item type. As a result, anything that
 * renders these coupons through that interface splits them by that flag's value. The nested
 * classes are Serializable, so an instance can be written with Java serialization together with
 * its card and coupons.
 */
package com.prilevex.money.mvp.bean;

import com.prilevex.frameo.recyclerview.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class AppConfirmRepayBean implements Serializable {
    /**
     * couponNum is its own field and is not counted from couponList. The two can disagree unless
     * whoever sets one also updates the other.
     */
    private int couponNum;

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    /**
     * userBank : {"userBankCardId":1,"cardNo":"111122******222","bankName":"中国银行"}
     */

    private UserBankBean userBank;
    private String showNper;
    private List<String> nperList;
    private List<CouponListBean> couponList;

    public UserBankBean getUserBank() {
        return userBank;
    }

    public void setUserBank(UserBankBean userBank) {
        this.userBank = userBank;
    }

    public String getShowNper() {
        return showNper;
    }

    public void setShowNper(String showNper) {
        this.showNper = showNper;
    }

    public String getRepayAmount() {
        return repayAmount;
    }

    public void setRepayAmount(String repayAmount) {
        this.repayAmount = repayAmount;
    }

    /**
     * Stored as a String rather than a number, so it must be parsed before any arithmetic. It is
     * declared after its accessors, which Java allows.
     */
    private String repayAmount;

    public List<String> getNperList() {
        return nperList;
    }

    public void setNperList(List<String> nperList) {
        this.nperList = nperList;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * Has the same fields as AppConfirmBorrowBean.UserBankBean but is a separate type, so
     * converting between the two means copying each field.
     */
    public static class UserBankBean implements Serializable {
        /**
         * userBankCardId : 1
         * cardNo : 111122******222
         * bankName : 中国银行
         */

        private int userBankCardId;
        private String cardNo;
        private String tailCardNo;
        private String bankName;
        private String bankCode;

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public int getUserBankCardId() {
            return userBankCardId;
        }

        public void setUserBankCardId(int userBankCardId) {
            this.userBankCardId = userBankCardId;
        }

        public String getTailCardNo() {
            return tailCardNo;
        }

        public void setTailCardNo(String tailCardNo) {
            this.tailCardNo = tailCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }

    /**
     * Coupon entry that can be placed in a MultiItemEntity list. Unlike the borrow screen's coupon
     * class, it also offers a full constructor.
     */
    public static class CouponListBean implements MultiItemEntity, Serializable {
        /**
         * amount : 100
         * couponName : 优惠券叠加10
         * addTime : 2019 - 03 - 30 08:53:22
         * expiryType : 1
         * validEndTime : 2019 - 05 - 25 00:00:00
         * validStartTime : 2019 - 03 - 30 08:53:22
         * couponType : 8
         * isCanUse : 1//优卷是否可用
         * limitAmount : 5100
         * couponId : 100
         */

        private int amount;
        private String couponName;
        private String addTime;
        private int expiryType;
        private String validTime;
        private String validEndTime;
        private String validStartTime;
        private int couponType;
        private int isCanUse;
        private int limitAmount;
        private int couponId;
        private int validDays;

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        /**
         * Sets every field except validTime, which stays null after this constructor. Callers that
         * need validTime must call setValidTime afterwards.
         */
        public CouponListBean(int amount, String couponName, String addTime, int expiryType, String validEndTime, String validStartTime, int couponType, int isCanUse, int limitAmount, int couponId, int validDays) {
            this.amount = amount;
            this.couponName = couponName;
            this.addTime = addTime;
            this.expiryType = expiryType;
            this.validEndTime = validEndTime;
            this.validStartTime = validStartTime;
            this.couponType = couponType;
            this.isCanUse = isCanUse;
            this.limitAmount = limitAmount;
            this.couponId = couponId;
            this.validDays = validDays;
        }

        /**
         * Declaring the eleven-argument constructor removes Java's implicit default constructor,
         * so this empty one keeps no-argument creation possible. All fields then start at 0 or
         * null.
         */
        public CouponListBean() {
        }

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

        /**
         * Returns isCanUse itself, so the item type equals the flag value; the sample coupon, for
         * example, gives 1. Any new isCanUse value becomes a new item type that the consumer must
         * handle.
         */
        @Override
        public int getItemType() {
            return isCanUse;
        }
    }
}
