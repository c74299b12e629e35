/*
 * A model with no request methods. It keeps the injected Gson and Application and drops both
 * references in onDestroy, after the base teardown.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.money.mvp.contract.DiscountCouponContract;
import com.google.gson.Gson;

public class DiscountCouponModel extends BaseModel implements DiscountCouponContract.Model {
    Gson gson;
    Application application;

    public DiscountCouponModel(HttpClientManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
