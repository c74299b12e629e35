package com.prilevex.frameo.mvp;

import android.support.annotation.NonNull;

/**
 * View 的基础方法, 默认不做任何事
 */
public interface LoadingView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showLoading2() {
    }

    default void hideLoading2() {
    }

    default void showLoading3() {
    }

    default void hideLoading3() {
    }

    default void showMessage(@NonNull String message) {
    }

    default void showMessage2(@NonNull String message) {
    }
}
