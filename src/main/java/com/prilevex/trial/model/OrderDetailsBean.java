package com.prilevex.trial.model;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsBean {
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfoBean {
        private int status;
        private String consignee;
        private String mobile;
        private String address;
        private String totalAmount;
        private String orderNo;
        private long gmtCreate;
        private List<GoodsListBean> goodsList;

        public int getStatus() {
            return status;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }
    }

    public static class GoodsListBean {
        private String goodsIcon;
        private String title;
        private String propertyValueNames;
        private int num;
        private String actualAmount;

        public String getGoodsIcon() {
            return goodsIcon;
        }

        public String getTitle() {
            return title;
        }

        public String getPropertyValueNames() {
            return propertyValueNames;
        }

        public int getNum() {
            return num;
        }

        public String getActualAmount() {
            return actualAmount;
        }
    }
}
