package com.prilevex.certification.model;

import java.io.Serializable;

/**
 * 可绑定的银行
 */
public class BankBean implements Serializable {

    private String bankCode;
    private String bankName;
    private boolean select;

    public BankBean(String bankCode, String bankName) {
        this.bankCode = bankCode;
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
