package com.prilevex.trial.model;

/**
 * 收藏的商品
 */
public class FavoritesListBean {
    private int favoritesId;
    private int goodsId;
    private int skuId;
    private String title;
    private String image;
    private String price;

    public int getFavoritesId() {
        return favoritesId;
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
}
