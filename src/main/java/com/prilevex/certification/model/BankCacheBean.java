package com.prilevex.certification.model;

import java.io.Serializable;

/**
 * 缓存的银行卡信息
 */
public class BankCacheBean implements Serializable {

    private String realName;
    private String bankName;
    private String bankCode;
    private String cardNumber;
    private String mobile;

    public String getRealName() {
        return realName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getMobile() {
        return mobile;
    }
}
