package com.prilevex.trial.model;

import java.util.List;

/**
 * 商城首页: 轮播图、分类、商品版块
 */
public class MallBean {
    private List<BannerListBean> bannerList;
    private List<CategoryListBean> categoryList;
    private List<BannerGoodsListBean> bannerGoodsList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public List<BannerGoodsListBean> getBannerGoodsList() {
        return bannerGoodsList;
    }

    public static class BannerListBean {
        private String image;
        /** 点击打开的分类 id */
        private int desc;

        public String getImage() {
            return image;
        }

        public int getDesc() {
            return desc;
        }
    }

    public static class CategoryListBean {
        private int categoryId;
        private String name;
        private String icon;

        public int getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class BannerGoodsListBean {
        private String title;
        private List<BannerListBeanX> bannerList;

        public String getTitle() {
            return title;
        }

        public List<BannerListBeanX> getBannerList() {
            return bannerList;
        }

        public static class BannerListBeanX {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
