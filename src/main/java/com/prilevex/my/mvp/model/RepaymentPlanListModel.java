/*
 * Model for the repayment plan list screen; it sends no requests of its own and only holds the
 * injected Gson and Application.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.mvp.contract.RepaymentPlanListContract;
import com.google.gson.Gson;

/**
 * 我的还款计划的Model
 */
public class RepaymentPlanListModel extends BaseModel implements RepaymentPlanListContract.Model {

    Gson gson;
    Application application;

    public RepaymentPlanListModel(HttpClientManager repositoryManager){
        super(repositoryManager);
    }


    /**
     * Drops both injected references after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson=null;
        this.application=null;
    }
}
