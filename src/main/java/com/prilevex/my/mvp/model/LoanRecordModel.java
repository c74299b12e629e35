/*
 * Passes the HttpClientManager given to its constructor on to BaseModel, the same base the request
 * models here use for repositoryManager.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.mvp.contract.LoanRecordActivityContract;
import com.google.gson.Gson;

/**
 * No requests. It implements LoanRecordActivityContract.Model and only clears gson and application
 * on destroy.
 */
public class LoanRecordModel extends BaseModel implements LoanRecordActivityContract.Model {
    Gson gson;
    Application application;

    public LoanRecordModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the fields are cleared, the same order the other models use.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
