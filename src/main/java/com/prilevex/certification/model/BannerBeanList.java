package com.prilevex.certification.model;

import java.io.Serializable;
import java.util.List;

public class BannerBeanList implements Serializable {

    private List<BannerBean> bannerList;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public static class BannerBean implements Serializable {

        private String imageUrl;
        private String redirectUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
