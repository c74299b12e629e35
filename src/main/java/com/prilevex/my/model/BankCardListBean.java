/*
 * Holds the bank card list that BankCardContract.BankCardModel.getBankCardList wraps in a
 * BasePgyModel, as one outer list bean whose list holds nested card beans. Both classes implement
 * Serializable, so the whole list can be serialized only if the List implementation held in it is
 * serializable too. Each card keeps its values in private fields behind plain getter and setter
 * pairs, plus one public flag that is read and written directly. No accessor checks or converts
 * anything, so every value comes back exactly as it was set.
 */
package com.prilevex.my.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：BankCardListBean
 */

public class BankCardListBean implements Serializable {

    /** 银行卡列表 */
    private List<BankCardInfoBean> userBankCardList;

    /**
     * Returns the same list reference passed to the setter, so changes made through it show up in
     * this bean; it is null until the setter runs, so callers check before iterating.
     */
    public List<BankCardInfoBean> getUserBankCardList() {
        return userBankCardList;
    }

    /**
     * Stores the caller's list as given, without a copy and without rejecting null or duplicate
     * cards.
     */
    public void setUserBankCardList(List<BankCardInfoBean> userBankCardList) {
        this.userBankCardList = userBankCardList;
    }

    /**
     * 银行卡信息
     */
    public static class BankCardInfoBean implements Serializable {
        /** 银行卡ID */
        private int userBankCardId;

        /** 银行代码 */
        private String bankCode;

        /** 银行名称 */
        private String bankName;

        /** 银行卡图标 */
        private String bankIcon;

        /** 灰色图标 */
        private String bankIconGrey;

        /** 背景图标 */
        private String bankIconBack;

        /** 维护状态 */
        private int maintainState;

        /** 维护描述 */
        private String maintainDesc;

        /** 银行卡号 */
        private String cardNo;
        /** 银行卡尾号 */
        private String tailCardNo;
        /** 是否是默认的银行卡 */
        private int isMain;
        /** 银行ID */
        private int bankId;

        /**
         * A public field that the getter and setter pairs don't cover and that starts false for
         * every new card; it isn't transient, so it is serialized along with the card data.
         */
        public boolean isShowBtn = false;
        /**
         * An int id, so a card whose id was never set reports 0 rather than null.
         */
        public int getUserBankCardId() {
            return userBankCardId;
        }

        public void setUserBankCardId(int userBankCardId) {
            this.userBankCardId = userBankCardId;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankIcon() {
            return bankIcon;
        }

        public void setBankIcon(String bankIcon) {
            this.bankIcon = bankIcon;
        }

        public String getBankIconGrey() {
            return bankIconGrey;
        }

        public void setBankIconGrey(String bankIconGrey) {
            this.bankIconGrey = bankIconGrey;
        }

        public String getBankIconBack() {
            return bankIconBack;
        }

        public void setBankIconBack(String bankIconBack) {
            this.bankIconBack = bankIconBack;
        }

        public int getMaintainState() {
            return maintainState;
        }

        public void setMaintainState(int maintainState) {
            this.maintainState = maintainState;
        }

        public String getMaintainDesc() {
            return maintainDesc;
        }

        public void setMaintainDesc(String maintainDesc) {
            this.maintainDesc = maintainDesc;
        }

        /**
         * cardNo and tailCardNo are stored independently, so setting the full number leaves the
         * tail number unchanged.
         */
        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getTailCardNo() {
            return tailCardNo;
        }

        public void setTailCardNo(String tailCardNo) {
            this.tailCardNo = tailCardNo;
        }

        /**
         * The main-card flag is kept as an int rather than a boolean and is returned as stored; it
         * reads 0 until set.
         */
        public int getIsMain() {
            return isMain;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        public int getBankId() {
            return bankId;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }
    }
}
