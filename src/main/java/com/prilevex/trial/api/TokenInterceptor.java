package com.prilevex.trial.api;

import android.text.TextUtils;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.trial.mvp.cache.Preferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给请求加上登录时保存的 token
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = Preferences.getInstance(CommonApplication.getInstance()).get("token");
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
