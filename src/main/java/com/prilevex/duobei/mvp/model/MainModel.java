/*
 * Model behind the main contract. It is built with the HTTP client manager, then given Gson and
 * Application fields, which it clears after base teardown.
 */
package com.prilevex.duobei.mvp.model;

import android.app.Application;

import com.prilevex.duobei.mvp.contract.MainContract.MainContractViewBase;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.google.gson.Gson;

public class MainModel extends BaseModel implements MainContractViewBase {
    /**
     * Package-private so MainModelInjector can assign it after construction.
     */
    Gson gson;
    Application application;

    public MainModel(HttpClientManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
