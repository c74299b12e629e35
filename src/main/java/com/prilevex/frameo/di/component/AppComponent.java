package com.prilevex.frameo.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.prilevex.frameo.di.module.GlobalConfigModule;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.integration.RepositoryManager;
import com.prilevex.frameo.integration.cache.ComponentCache;
import com.prilevex.frameo.integration.cache.ComponentScope;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

/**
 * 全局单例的组件, 由 FrameoApplication 在 onCreate 时创建
 */
public class AppComponent {
    private final Application application;
    private final Gson gson = new Gson();
    private final HttpClientManager httpClientManager;
    private final ImageLoader imageLoader = new ImageLoader();
    private final IntegrationConfig integrationConfig = new IntegrationConfig();
    private final RxErrorHandler rxErrorHandler = new RxErrorHandler();
    private final ComponentCache<String, Object> extras = new ComponentCache.Lru<>(ComponentScope.EXTRAS.size);

    public AppComponent(Application application, GlobalConfigModule configModule) {
        this.application = application;
        this.httpClientManager = new RepositoryManager(configModule, gson);
    }

    public Application application() {
        return application;
    }

    public Gson gson() {
        return gson;
    }

    public HttpClientManager httpClientManager() {
        return httpClientManager;
    }

    public HttpClientManager getHttpClientManager() {
        return httpClientManager;
    }

    public HttpClientManager repositoryManager() {
        return httpClientManager;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }

    public IntegrationConfig integrationConfig() {
        return integrationConfig;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    /** 全局共享的缓存, 每次返回同一个实例 */
    public ComponentCache<String, Object> extras() {
        return extras;
    }

    public ComponentCache.Factory cacheFactory() {
        return scope -> new ComponentCache.Lru<>(scope.size);
    }
}
