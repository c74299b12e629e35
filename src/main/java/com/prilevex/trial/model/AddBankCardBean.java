package com.prilevex.trial.model;

/**
 * 银行卡鉴权结果, bankId 用于提交验证码
 */
public class AddBankCardBean {
    private String bankId;

    public String getBankId() {
        return bankId;
    }
}
