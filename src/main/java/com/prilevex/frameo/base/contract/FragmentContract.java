package com.prilevex.frameo.base.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.integration.cache.ComponentCache;

/**
 * 框架要求 Fragment 实现的方法, 注入/初始化方法由 FragmentLifecycle 调用
 */
public interface FragmentContract {
    @NonNull
    ComponentCache<String, Object> getCache();

    default View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    default View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    /** 在 initData 之前调用 */
    default void initView(@Nullable Bundle savedInstanceState) {
    }

    void initData(@Nullable Bundle savedInstanceState);

    boolean isUseEventBus();

    default void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    default void injectComponent(@NonNull AppComponent appComponent) {
    }

    default void setupComponent(@NonNull AppComponent appComponent) {
    }
}
