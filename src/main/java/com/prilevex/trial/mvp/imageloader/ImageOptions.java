package com.prilevex.trial.mvp.imageloader;

/**
 * 图片加载选项
 */
public class ImageOptions {
    /** 加载中的占位: 背景色和图片 */
    public static class ImagePlaceholder {
        final int color;
        final int resId;

        public ImagePlaceholder(int color, int resId) {
            this.color = color;
            this.resId = resId;
        }
    }
}
