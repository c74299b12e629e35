package com.prilevex.trial.mvp.net;

import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.api.TrialBaseResponse2;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求配置与通用的数据、线程转换
 */
public class ApiTransformers {
    /** 请求按发起顺序逐个执行 */
    private static final Scheduler NET = Schedulers.from(Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "trial-api");
        t.setDaemon(true);
        return t;
    }));
    static HttpConfig config;

    public static void setConfig(HttpConfig httpConfig) {
        config = httpConfig;
    }

    public static Retrofit retrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (config != null) {
            builder.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(config.isRetryEnabled());
            if (config.getCookieJar() != null) builder.cookieJar(config.getCookieJar());
            for (Interceptor interceptor : config.getInterceptors()) builder.addInterceptor(interceptor);
            HttpLogger logger = config.getLogger();
            if (config.isDebug() && logger != null) {
                builder.addInterceptor(chain -> {
                    logger.log(chain.request().toString());
                    return chain.proceed(chain.request());
                });
            }
            config.configureClient(builder);
        }
        return new Retrofit.Builder().baseUrl(baseUrl).client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** 没有 result 的响应按无数据(3)出错 */
    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        return upstream -> upstream.flatMap(t -> t instanceof TrialBaseResponse && ((TrialBaseResponse) t).getResult() == null
                        || t instanceof TrialBaseResponse2 && ((TrialBaseResponse2) t).getResult() == null
                        ? Flowable.<T>error(new ApiException2("数据为空", 3)) : Flowable.just(t));
    }

    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(NET).observeOn(AndroidSchedulers.mainThread());
    }

    static boolean handleError(ApiException2 e) {
        return config != null && config.onError(e);
    }
}
