/*
 * Carries a quota-application result through plain getters and setters: a link URL, a double rate
 * and an int quota. An unset rate reads 0.0, an unset quota reads 0, and an unset link reads null.
 */
package com.prilevex.money.mvp.bean;

import java.io.Serializable;

public class AppApplyQuotaBean implements Serializable {

    /**
     * rate : 0.015
     * quota : 0
     */

    private String linkUrl;
    private double rate;
    private int quota;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getQuota() {
        return quota;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }
}
