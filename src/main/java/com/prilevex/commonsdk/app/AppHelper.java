package com.prilevex.commonsdk.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prilevex.commonsdk.base.CommonApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppHelper {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** 在后台线程执行 */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /** 延时在主线程执行 */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static Context getContext() {
        return CommonApplication.getInstance();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }
}
