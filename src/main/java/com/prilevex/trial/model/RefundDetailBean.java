package com.prilevex.trial.model;

/**
 * 退货详情, data.rid 为退货状态: -1 拒绝 0 处理中 1 成功
 */
public class RefundDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int rid;
        private String orderNo;
        private String consignee;
        private String mobile;
        private String address;
        private String amount;
        private String reason;
        private long gmtCreate;
        private GoodsInfoBean goodsInfo;

        public int getRid() {
            return rid;
        }

        public String getOrderNo() {
            return orderNo;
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

        public String getAmount() {
            return amount;
        }

        public String getReason() {
            return reason;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }
    }

    public static class GoodsInfoBean {
        private String goodsIcon;
        private String title;
        private String propertyValueNames;
        private int count;

        public String getGoodsIcon() {
            return goodsIcon;
        }

        public String getTitle() {
            return title;
        }

        public String getPropertyValueNames() {
            return propertyValueNames;
        }

        public int getCount() {
            return count;
        }
    }
}
