package com.prilevex.trial.model;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String consignee;
        private String consigneeMobile;
        private String province;
        private String city;
        private String region;
        private String detailAddress;
        private String isDefault;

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

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
