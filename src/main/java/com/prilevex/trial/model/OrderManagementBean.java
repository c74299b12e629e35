package com.prilevex.trial.model;

import java.util.List;

/**
 * 订单或退货列表
 */
public class OrderManagementBean {
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {
        private long orderId;
        private String totalAmount;
        private int totalCount;
        private long gmtCreate;
        private String statusDesc;
        private List<GoodsListBean> goodsList;

        public long getOrderId() {
            return orderId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }
    }

    public static class GoodsListBean {
        private String goodsIcon;
        private String title;
        private String actualAmount;
        private String propertyValueNames;

        public String getGoodsIcon() {
            return goodsIcon;
        }

        public String getTitle() {
            return title;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getPropertyValueNames() {
            return propertyValueNames;
        }
    }
}
