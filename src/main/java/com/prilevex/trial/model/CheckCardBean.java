/*
 * Plain holder for the two string values the card-number check returns, with a getter and setter
 * for each.
 */
package com.prilevex.trial.model;

public class CheckCardBean {

    /**
     * allowPayPwd : false
     */

    private String allowPayPwd;
    /**
     * Also a String; nothing here checks its format.
     */
    private String idNumber;

    public String getAllowPayPwd() {
        return allowPayPwd;
    }

    public void setAllowPayPwd(String allowPayPwd) {
        this.allowPayPwd = allowPayPwd;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
