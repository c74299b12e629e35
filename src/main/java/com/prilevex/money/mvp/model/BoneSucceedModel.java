/*
 * A model that sends no requests of its own. It only holds the injected Gson and Application and
 * clears both in onDestroy, after the base teardown.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.money.mvp.contract.BoneSucceedContract;
import com.google.gson.Gson;

public class BoneSucceedModel extends BaseModel implements BoneSucceedContract.Model {
    Gson gson;
    Application application;

    public BoneSucceedModel(HttpClientManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
