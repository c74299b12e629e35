package com.prilevex.money.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 产品详情: 产品信息和认证项分组
 */
public class AppProductDetailBean implements Serializable {
    private List<ProductDetailBean> productDetail;
    private List<AuthListBean> authList;

    public List<ProductDetailBean> getProductDetail() {
        return productDetail;
    }

    public List<AuthListBean> getAuthList() {
        return authList;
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

    public static class AuthListBean implements Serializable {
        private String groupName;
        private List<AuthConfigListBean> authConfigList;

        public String getGroupName() {
            return groupName;
        }

        public List<AuthConfigListBean> getAuthConfigList() {
            return authConfigList;
        }

        public static class AuthConfigListBean implements Serializable {
            private String authCode;
            private String authName;
            private String headImg;
            /** 1 已认证 */
            private int authState;

            public String getAuthCode() {
                return authCode;
            }

            public String getAuthName() {
                return authName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getAuthState() {
                return authState;
            }
        }
    }
}
