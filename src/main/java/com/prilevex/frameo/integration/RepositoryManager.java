package com.prilevex.frameo.integration;

import com.google.gson.Gson;
import com.prilevex.frameo.di.module.GlobalConfigModule;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Retrofit 在第一次获取接口时才创建, 接口实例按类缓存
 */
public class RepositoryManager implements HttpClientManager {
    private final GlobalConfigModule configModule;
    private final Gson gson;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private Retrofit retrofit;

    public RepositoryManager(GlobalConfigModule configModule, Gson gson) {
        this.configModule = configModule;
        this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainService(Class<T> service) {
        if (retrofit == null) retrofit = configModule.provideRetrofit(gson);
        T instance = (T) services.get(service);
        if (instance == null) {
            instance = retrofit.create(service);
            services.put(service, instance);
        }
        return instance;
    }
}
