package com.prilevex.frameo.integration;

/**
 * 提供 Retrofit 接口的实例
 */
public interface HttpClientManager {
    <T> T obtainService(Class<T> service);

    default <T> T obtainRetrofitService(Class<T> service) {
        return obtainService(service);
    }

    default <T> T create(Class<T> service) {
        return obtainService(service);
    }
}
