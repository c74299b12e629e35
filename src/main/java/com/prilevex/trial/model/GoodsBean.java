package com.prilevex.trial.model;

import java.util.List;

/**
 * 分类页: 标题、轮播图和分类下的商品
 */
public class GoodsBean {
    private String title;
    private List<BannerListBean> bannerList;
    private List<CategoryListBean> categoryList;

    public String getTitle() {
        return title;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public static class BannerListBean {
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class CategoryListBean {
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }
    }

    public static class GoodsListBean {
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
