package com.prilevex.trial.mvp.imageloader;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载网络图片
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView view, String url, ImageOptions.ImagePlaceholder placeholder) {
        RequestOptions options = new RequestOptions();
        if (placeholder != null) {
            view.setBackground(new ColorDrawable(placeholder.color));
            options = options.placeholder(placeholder.resId).error(placeholder.resId);
        }
        Glide.with(view).load(url).apply(options).into(view);
    }
}
