package com.prilevex.trial.model;

import java.util.List;

/**
 * 浏览足迹
 */
public class FootprintListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int footprintId;
        private int goodsId;
        private String title;
        private String image;
        private String price;
        private long gmtCreate;

        public int getFootprintId() {
            return footprintId;
        }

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

        public long getGmtCreate() {
            return gmtCreate;
        }
    }
}
