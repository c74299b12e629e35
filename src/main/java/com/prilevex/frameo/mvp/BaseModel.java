package com.prilevex.frameo.mvp;

import com.prilevex.frameo.integration.HttpClientManager;

/**
 * Model 基类, 通过 HttpClientManager 获取网络接口
 */
public class BaseModel implements IModel {
    protected HttpClientManager repositoryManager;
    protected HttpClientManager httpClientManager;

    public BaseModel(HttpClientManager repositoryManager) {
        this.repositoryManager = repositoryManager;
        this.httpClientManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        repositoryManager = null;
        httpClientManager = null;
    }
}
