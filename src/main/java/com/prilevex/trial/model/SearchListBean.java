package com.prilevex.trial.model;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchListBean {
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {
        private int goodsId;
        private String title;
        private String image;
        private String price;

        public int getGoodsId() {
            return goodsId;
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
    }
}
