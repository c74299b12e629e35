package com.prilevex.trial.model;

import java.util.List;

/**
 * 购物车
 */
public class GoodsCartBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int carId;
        private int goodsId;
        private int skuId;
        private String title;
        private String image;
        private String price;
        private int count;

        public int getCarId() {
            return carId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }
    }
}
