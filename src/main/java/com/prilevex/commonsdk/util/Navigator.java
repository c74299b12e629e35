package com.prilevex.commonsdk.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 路由跳转工具类
 */
public class Navigator {

    /**
     * 导航
     * @param path 路由地址
     */
    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 导航
     * @param context 上下文对象
     * @param path 路由地址
     */
    public static void navigate(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    /**
     * 导航
     * @param context 上下文对象
     * @param path 路由地址
     * @param requestCode 请求code值
     */
    public static void navigate(Context context, String path, int requestCode) {
        ARouter.getInstance().build(path).navigation((Activity) context, requestCode);
    }

    /**
     * 导航
     * @param context 上下文对象
     * @param path 路由地址
     * @param bundle Bundle对象
     */
    public static void navigate(Context context, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    /**
     * 导航
     * @param context 上下文对象
     * @param path 路由地址
     * @param requestCode 请求code值
     * @param bundle Bundle对象
     */
    public static void navigate(Context context, String path, int requestCode, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation((Activity) context, requestCode);
    }
}
