package com.prilevex.trial.mvp.net;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 请求订阅者: 错误先交给 HttpConfig.onError, 未处理的再回调 onFail
 */
public abstract class ApiSubscriber extends ResourceSubscriber<Object> {

    @Override
    public void onError(Throwable t) {
        ApiException2 e = ApiException2.from(t);
        if (!ApiTransformers.handleError(e)) {
            onFail(e);
        }
    }

    protected abstract void onFail(ApiException2 e);

    @Override
    public void onComplete() {
    }
}
