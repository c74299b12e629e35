package com.prilevex.money.mvp.bean;

import java.io.Serializable;

/**
 * 借款结果页面
 */
public class LoanSuccesBean implements Serializable {
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }
}
