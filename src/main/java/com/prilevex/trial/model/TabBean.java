package com.prilevex.trial.model;

import java.util.List;

/**
 * 推荐页的商品分类
 */
public class TabBean {
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public static class CategoryListBean {
        private int categoryId;
        private String name;

        public int getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }
    }
}
