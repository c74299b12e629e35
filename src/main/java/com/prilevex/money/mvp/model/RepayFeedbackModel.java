/*
 * A model with no request methods. It only keeps the injected Gson and Application and sets both
 * to null in onDestroy, after the base teardown.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.money.mvp.contract.RepayFeedbackContract;
import com.google.gson.Gson;

public class RepayFeedbackModel extends BaseModel implements RepayFeedbackContract.Model {
    Gson gson;
    Application application;

    public RepayFeedbackModel(HttpClientManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
