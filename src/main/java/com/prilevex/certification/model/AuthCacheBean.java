/*
 * Serializable holder for cached certification results: the ID card front and back recognition
 * results and the bank card cache. Each part is set on its own and stays null until set.
 * BindCardContract and IdCardContract deliver it through their getAuthCache calls.
 */
package com.prilevex.certification.model;

import java.io.Serializable;

public class AuthCacheBean implements Serializable {

    /**
     * Front and back share the IDCardBean type, so only the field tells which side of the card a
     * result came from.
     */
    private IDCardBean frontResult;
    private IDCardBean backResult;
    private BankCacheBean bankResult;

    public IDCardBean getFrontResult() {
        return frontResult;
    }

    public void setFrontResult(IDCardBean frontResult) {
        this.frontResult = frontResult;
    }

    public IDCardBean getBackResult() {
        return backResult;
    }

    public void setBackResult(IDCardBean backResult) {
        this.backResult = backResult;
    }

    public BankCacheBean getBankResult() {
        return bankResult;
    }

    public void setBankResult(BankCacheBean bankResult) {
        this.bankResult = bankResult;
    }
}
