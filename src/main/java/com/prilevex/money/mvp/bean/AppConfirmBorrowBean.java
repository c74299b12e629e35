/*
 * Holds the data for confirming a borrow through getter and setter pairs: amount bounds, a fee, a
 * day rate, the bank card, nper options, protocol entries and coupons. The nested card, protocol
 * and coupon classes are Serializable because the outer class holds them in fields. If any of them
 * were not, writing a filled instance with Java serialization would fail with
 * NotSerializableException. Primitive fields read as 0 or false, and object fields read as null,
 * until they are set.
 */
package com.prilevex.money.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class AppConfirmBorrowBean implements Serializable {
    /**
     * Primitive, so it reads 0.0 until set. Both setDayRate overloads write this field, and
     * getDayRate boxes it into a Double.
     */
    private double dayRate;//日利率
    private boolean checkStudent;//用于判断是否是双学生借款
    private String showDayRate;//日利率描述

    /**
     * Java picks this overload for primitive double arguments such as setDayRate(0.015). A Double
     * argument picks the Double overload further down instead, and both write the same field.
     */
    public void setDayRate(double dayRate) {
        this.dayRate = dayRate;
    }

    private int maxAmount;//最大借款金额
    private int productId;//产品id
    private int serviceFee;//服务费
    private int minAmount;//最小借款金额
    private int hasSetPwd;//是否已经设置了支付密码 1 已经设置了 0 未设置

    public int getHasSetPwd() {
        return hasSetPwd;
    }

    public void setHasSetPwd(int hasSetPwd) {
        this.hasSetPwd = hasSetPwd;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    /**
     * Declared after its accessors, which Java allows; it is still 0 before any getter runs.
     */
    private int couponNum;//优惠卷数量

    public int getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    /**
     * arrivalAmount : 700
     * userBank : {"userBankCardId":1,"cardNo":"111122******222","bankName":"中国银行"}
     * 银行卡
     */

    private int arrivalAmount;
    /**
     * Null until set, so callers that read its card fields need a null check first.
     */
    private UserBankBean userBank;
    /**
     * showAuNper is a String and auNper is a list of Strings. The class keeps no link between
     * them, so a caller that changes one must update the other itself.
     */
    private String showAuNper;
    private List<ProtocolBean> protocol;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    private List<CouponListBean> couponList;


    private List<String> auNper;

    public int getArrivalAmount() {
        return arrivalAmount;
    }

    public void setArrivalAmount(int arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public UserBankBean getUserBank() {
        return userBank;
    }

    public void setUserBank(UserBankBean userBank) {
        this.userBank = userBank;
    }

    public String getShowAuNper() {
        return showAuNper;
    }

    public void setShowAuNper(String showAuNper) {
        this.showAuNper = showAuNper;
    }

    public boolean isCheckStudent() {
        return checkStudent;
    }

    public void setCheckStudent(boolean checkStudent) {
        this.checkStudent = checkStudent;
    }

    public String getShowDayRate() {
        return showDayRate;
    }

    public void setShowDayRate(String showDayRate) {
        this.showDayRate = showDayRate;
    }

    /**
     * Returns the primitive field boxed, so the result is never null; when no rate was set it
     * reads 0.0.
     */
    public Double getDayRate() {
        return dayRate;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException instead of clearing the
     * rate. A non-null value lands in the same field as the double overload.
     */
    public void setDayRate(Double dayRate) {
        this.dayRate = dayRate;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public List<ProtocolBean> getProtocol() {
        return protocol;
    }

    public void setProtocol(List<ProtocolBean> protocol) {
        this.protocol = protocol;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public List<String> getAuNper() {
        return auNper;
    }

    public void setAuNper(List<String> auNper) {
        this.auNper = auNper;
    }

    /**
     * Card fields for this borrow. The sample shows cardNo masked with asterisks in the middle,
     * and tailCardNo is a separate field. This class has the same fields as
     * AppConfirmRepayBean.UserBankBean but is a distinct type, so an instance of one cannot be
     * passed where the other is expected.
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
     * A key and value pair of Strings. In the sample, the value is a longer title that contains
     * the key text.
     */
    public static class ProtocolBean implements Serializable {
        /**
         * value : 【借款协议】产品预览
         * key : 产品预览
         */

        private String value;
        private String key;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * Coupon entry whose time fields are plain Strings in the sample's date-time layout, so
     * ordering or expiry checks need parsing first. Unlike the repay screen's CouponListBean, it
     * is not a MultiItemEntity, and the two classes are not interchangeable.
     */
    public static class CouponListBean implements Serializable {
        /**
         * amount : 100
         * couponName : 优惠券叠加10
         * addTime : 2019 - 03 - 30 08:53:22
         * expiryType : 1
         * validEndTime : 2019 - 05 - 25 00:00:00
         * validStartTime : 2019 - 03 - 30 08:53:22
         * couponType : 8
         * isCanUse : 1
         * limitAmount : 5100
         * couponId : 100
         */

        private int amount;
        private String couponName;
        private String addTime;
        private int expiryType;
        /**
         * validTime is a separate String from validStartTime and validEndTime, and no method here
         * derives any one of them from the others.
         */
        private String validTime;
        private String validEndTime;
        private String validStartTime;
        private int couponType;
        private int couponId;
        private int limitAmount;
        private int validDays;
        /**
         * amount and limitAmount are independent ints, for example 100 and 5100 in the sample.
         * Nothing in this class checks one against the other or against the borrow amount.
         */
        private int isCanUse;

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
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
    }
}
