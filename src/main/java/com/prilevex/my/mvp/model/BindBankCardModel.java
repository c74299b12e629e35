package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.mvp.contract.BindBankCardContract;
import com.google.gson.Gson;

/**
 * Model for the bind-card contract with no requests of its own. onDestroy only drops the gson and
 * application references.
 */
public class BindBankCardModel extends BaseModel implements BindBankCardContract.Model {
    Gson gson;
    Application application;

    public BindBankCardModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
