package com.prilevex.trial.model;

import java.util.List;

/**
 * 商品详情
 */
public class MallDetailsBean {
    private int skuId;
    private String price;
    private List<String> propertyValues;
    private GoodsInfoBean goodsInfo;

    public int getSkuId() {
        return skuId;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getPropertyValues() {
        return propertyValues;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public static class GoodsInfoBean {
        private int goodsId;
        private String name;
        private List<String> bannerImages;
        private List<DetailImagesBean> detailImages;

        public int getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public List<String> getBannerImages() {
            return bannerImages;
        }

        public List<DetailImagesBean> getDetailImages() {
            return detailImages;
        }

        public static class DetailImagesBean {
            private String picUrl;
            private int width;
            private int height;

            public String getPicUrl() {
                return picUrl;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
