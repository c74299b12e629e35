package com.prilevex.frameo.rxerrorhandler.handler;

import android.support.annotation.NonNull;

import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 把错误交给 RxErrorHandler 处理的 Observer, RxErrorHandler 可以为 null
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler errorHandler;

    public ErrorHandleSubscriber(RxErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        (errorHandler != null ? errorHandler : new RxErrorHandler()).handleError(e);
    }
}
