package com.prilevex.money.mvp.bean;

import java.io.Serializable;

/**
 * 还款结果页面
 */
public class AppSubmitRepayBean implements Serializable {
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }
}
