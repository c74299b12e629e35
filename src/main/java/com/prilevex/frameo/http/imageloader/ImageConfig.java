package com.prilevex.frameo.http.imageloader;

import android.widget.ImageView;

/**
 * 图片加载请求: 图片地址和显示图片的 ImageView
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
