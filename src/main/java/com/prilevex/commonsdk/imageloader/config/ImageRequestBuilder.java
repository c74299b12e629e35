package com.prilevex.commonsdk.imageloader.config;

import android.widget.ImageView;

import com.prilevex.frameo.http.imageloader.ImageConfig;

/**
 * 图片加载请求参数, 交给 ImageLoader.loadImage
 */
public class ImageRequestBuilder extends ImageConfig {

    private ImageRequestBuilder(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public ImageRequestBuilder build() {
            return new ImageRequestBuilder(this);
        }
    }
}
