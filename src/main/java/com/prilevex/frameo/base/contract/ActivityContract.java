package com.prilevex.frameo.base.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.integration.cache.ComponentCache;

/**
 * 框架要求 Activity 实现的方法, 组件注入方法由 ActivityLifecycle 在 onCreate 时调用
 */
public interface ActivityContract {
    @NonNull
    ComponentCache<String, Object> getCache();

    /** 返回布局 id, 为 0 时不调用 setContentView */
    default int initView(@Nullable Bundle savedInstanceState) {
        return getLayoutId(savedInstanceState);
    }

    default int getLayoutId(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    void initData(@Nullable Bundle savedInstanceState);

    boolean isUseEventBus();

    boolean isStatusBarVisible();

    default void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    default void setupComponent(@NonNull AppComponent appComponent) {
    }

    default void injectComponent(@NonNull AppComponent appComponent) {
    }

    default void inject(@NonNull AppComponent appComponent) {
    }

    default void injectDependencies(@NonNull AppComponent appComponent) {
    }
}
