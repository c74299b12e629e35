package com.prilevex.trial.mvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络请求配置
 */
public interface HttpConfig {
    long getConnectTimeout();

    long getReadTimeout();

    Interceptor[] getInterceptors();

    CookieJar getCookieJar();

    HttpLogger getLogger();

    boolean isRetryEnabled();

    boolean isDebug();

    void configureClient(OkHttpClient.Builder builder);

    /** 返回 true 表示错误已处理, 不再回调 onFail */
    boolean onError(ApiException2 e);
}
