package com.prilevex.trial.model;

import java.util.List;

/**
 * 我的银行卡
 */
public class MyBankCardListBean {
    private List<BankCardListBean> bankCardList;

    public List<BankCardListBean> getBankCardList() {
        return bankCardList;
    }

    public static class BankCardListBean {
        private int rid;
        private String bankName;
        private String cardNumber;
        private String isDefault;

        public int getRid() {
            return rid;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
