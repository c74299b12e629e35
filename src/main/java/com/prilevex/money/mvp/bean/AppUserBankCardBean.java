/*
 * Holds the user's bank cards grouped as a list of lists, where each inner list is a group of
 * UserBankCardListBean entries. Each card has display strings, several int flags and an isSelect
 * field that the sample never includes. The entries are Serializable, so the whole nested list can
 * go through Java serialization.
 */
package com.prilevex.money.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class AppUserBankCardBean implements Serializable {

    /**
     * userBankCardList : [[{"tailCardNo":"2222","isMain":2,"redDesc":"维护","bankCode":"CMB","alipay":2,"bankName":"中国银行","showSuperscript":2,"maintainState":2,"grayDesc":"你弱了哟"},{"cardNo":"111122******2222","tailCardNo":"1","isMain":1,"redDesc":null,"bankCode":"CMB","alipay":2,"bankName":"中国银行","showSuperscript":0,"maintainState":1},{"cardNo":"111122******1231","tailCardNo":"3","isMain":2,"redDesc":null,"bankCode":"CMB","alipay":1,"bankName":"中国银行","showSuperscript":0,"maintainState":0}],[{"cardNo":"111122******2222","tailCardNo":"2222","isMain":1,"redDesc":null,"bankCode":"CMB","alipay":2,"bankName":"中国银行","showSuperscript":0,"maintainState":1},{"cardNo":"111122******1231","tailCardNo":"1231","isMain":2,"redDesc":null,"bankCode":"CMB","alipay":2,"bankName":"中国银行","showSuperscript":0,"maintainState":0},{"cardNo":"111122******1231","tailCardNo":"1","isMain":2,"redDesc":null,"bankCode":"CMB","alipay":2,"bankName":"中国银行","showSuperscript":0,"maintainState":0}],[{"cardNo":"111122******2222","tailCardNo":"12","isMain":1,"redDesc":null,"bankCode":"CMB","alipay":2,"bankName":"中国银行","showSuperscript":1,"maintainState":1},{"cardNo":"111122******1231","tailCardNo":"111","isMain":2,"redDesc":null,"bankCode":"CMB","alipay":2,"bankName":"中国银行","showSuperscript":0,"maintainState":0},{"cardNo":"111122******1231","tailCardNo":"1231","isMain":1,"redDesc":null,"bankCode":"CMB","alipay":0,"bankName":"中国银行","showSuperscript":0,"maintainState":0}],[{"cardNo":"111122******2222","tailCardNo":"2222","isMain":1,"redDesc":null,"bankCode":"CMB","alipay":2,"bankName":"中国银行","showSuperscript":1,"maintainState":1},{"cardNo":"111122******1231","tailCardNo":"1231","isMain":1,"redDesc":null,"bankCode":"CMB","alipay":0,"bankName":"中国银行","showSuperscript":0,"maintainState":0},{"cardNo":"111122******1231","tailCardNo":"1231","isMain":1,"redDesc":null,"bankCode":"CMB","alipay":2,"bankName":"中国银行","showSuperscript":0,"maintainState":0}],[{"cardNo":"111122******2222","tailCardNo":"2222","isMain":1,"redDesc":null,"bankCode":"CMB","alipay":2,"bankName":"中国银行","showSuperscript":1,"maintainState":1},{"cardNo":"111122******2222","tailCardNo":"1231","isMain":2,"redDesc":null,"bankCode":"CMB","alipay":2,"bankName":"中国银行","showSuperscript":2,"maintainState":1},{"cardNo":"111122******2222","tailCardNo":"1231","isMain":1,"redDesc":null,"bankCode":"CMB","alipay":1,"bankName":"中国银行","showSuperscript":0,"maintainState":0},{"cardNo":"111122******2222","tailCardNo":"1231","isMain":1,"redDesc":null,"bankCode":"CMB","alipay":1,"bankName":"中国银行","showSuperscript":0,"maintainState":0}]]
     */

    private List<List<UserBankCardListBean>> userBankCardList;

    /**
     * Returns the stored outer list itself, so changes made through it alter this bean. In the
     * sample, groups hold three or four cards each, so callers must index both levels.
     */
    public List<List<UserBankCardListBean>> getUserBankCardList() {
        return userBankCardList;
    }

    public void setUserBankCardList(List<List<UserBankCardListBean>> userBankCardList) {
        this.userBankCardList = userBankCardList;
    }

    /**
     * One card entry. In the sample, redDesc can be null and grayDesc appears on only one card, so
     * display code must handle both being missing.
     */
    public static class UserBankCardListBean implements Serializable {
        /**
         * tailCardNo : 2222
         * isMain : 2
         * redDesc : 维护
         * bankCode : CMB
         * alipay : 2
         * bankName : 中国银行
         * showSuperscript : 2
         * maintainState : 2
         * grayDesc : 你弱了哟
         * cardNo : 111122******2222
         * tailCardNo : 1
         * isMain : 1
         * redDesc : null
         * bankCode : CMB
         * alipay : 2
         * bankName : 中国银行
         * showSuperscript : 0
         * maintainState : 1
         * userBankCardId : 1
         */
        private String grayDesc;
        /**
         * Absent from the sample. Its accessors isSelect and setSelect drop the "is" prefix, so as
         * a JavaBean boolean property it is named select.
         */
        private boolean isSelect;
        private String tailCardNo;
        /**
         * isMain, alipay, showSuperscript and maintainState are int flags that take 0, 1 or 2 in
         * the sample. The class gives no names to those values.
         */
        private int isMain;
        private String redDesc;
        private String bankCode;
        /**
         * Another String absent from the sample; it is null until set.
         */
        private String bankIcon;
        private int alipay;
        private String bankName;
        private int showSuperscript;
        private int maintainState;
        /**
         * Sample entries omit userBankCardId, so it reads 0 for them, and 0 cannot be told apart
         * from an absent id.
         */
        private int userBankCardId;

        public String getGrayDesc() {
            return grayDesc;
        }

        public void setGrayDesc(String grayDesc) {
            this.grayDesc = grayDesc;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Writes the isSelect field directly; because the parameter has a different name, no
         * "this." prefix is needed.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public int getShowSuperscript() {
            return showSuperscript;
        }

        public void setShowSuperscript(int showSuperscript) {
            this.showSuperscript = showSuperscript;
        }

        public int getMaintainState() {
            return maintainState;
        }

        public void setMaintainState(int maintainState) {
            this.maintainState = maintainState;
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

        public String getRedDesc() {
            return redDesc;
        }

        public void setRedDesc(String redDesc) {
            this.redDesc = redDesc;
        }

        public int getAlipay() {
            return alipay;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

        public int getIsMain() {
            return isMain;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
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
    }
}
