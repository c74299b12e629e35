package com.prilevex.frameo.utils;

import com.prilevex.frameo.integration.lifecycle.ActivityLifecycleProvider;
import com.prilevex.frameo.integration.lifecycle.FragmentLifecycleProvider;
import com.prilevex.frameo.mvp.LoadingView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

/**
 * 让 Rx 订阅在 View 对应的生命周期结束时自动取消
 */
public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(LoadingView view) {
        if (view instanceof ActivityLifecycleProvider) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleProvider) view).getLifecycleSubject());
        }
        if (view instanceof FragmentLifecycleProvider) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleProvider) view).getLifecycleSubject());
        }
        throw new IllegalArgumentException("view isn't ActivityLifecycleProvider or FragmentLifecycleProvider");
    }
}
