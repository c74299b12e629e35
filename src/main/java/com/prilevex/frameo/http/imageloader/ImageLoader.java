package com.prilevex.frameo.http.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * 使用 Glide 加载图片
 */
public class ImageLoader {
    public <T extends ImageConfig> void loadImage(Context ctx, T config) {
        Glide.with(ctx).load(config.getUrl()).into(config.getImageView());
    }
}
