package com.prilevex.trial.model;

import java.util.List;

/**
 * 确认订单: 默认地址、商品和总价
 */
public class ConfirmOrderBean {
    private AddressBean address;
    private List<GoodsInfoBean> goodsInfo;
    private String totalAmount;

    public AddressBean getAddress() {
        return address;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public static class AddressBean {
        private int id;
        private String consignee;
        private String consigneeMobile;
        private String province;
        private String region;
        private String detailAddress;

        public int getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public String getDetailAddress() {
            return detailAddress;
        }
    }

    public static class GoodsInfoBean {
        private String goodsIcon;
        private String title;
        private String propertyValueNames;
        private String price;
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

        public String getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }
    }
}
