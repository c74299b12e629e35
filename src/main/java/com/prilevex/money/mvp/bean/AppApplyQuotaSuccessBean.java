package com.prilevex.money.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 申请额度结果
 */
public class AppApplyQuotaSuccessBean implements Serializable {
    private List<ProductDetailBean> productDetail;
    private String promptMsg;
    private int auAmount;

    public List<ProductDetailBean> getProductDetail() {
        return productDetail;
    }

    public String getPromptMsg() {
        return promptMsg;
    }

    public int getAuAmount() {
        return auAmount;
    }

    public static class ProductDetailBean implements Serializable {
        private String entry;
        private String value;

        public String getEntry() {
            return entry;
        }

        public String getValue() {
            return value;
        }
    }
}
