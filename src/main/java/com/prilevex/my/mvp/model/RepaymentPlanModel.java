/*
 * Fetches repayment plan information: getRepayPlan posts a JSON body to
 * ApiService.getRepayPlanInfo through the inherited repositoryManager and returns the Observable
 * of BasePgyModel<RepayPlanInfoBean>.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.model.RepayPlanInfoBean;
import com.prilevex.my.mvp.contract.RepayPlanContract;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RepaymentPlanModel extends BaseModel implements RepayPlanContract.RepayPlanModel {

    Gson gson;
    Application application;

    public RepaymentPlanModel(HttpClientManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson=null;
        this.application=null;
    }

    @Override
    public Observable<BasePgyModel<RepayPlanInfoBean>> getRepayPlan() {
        // The map is never filled, so Gson writes the body as {}; any request parameters would
        // have to be put here before serializing.
        Map map=new HashMap();
        String json=new Gson().toJson(map);
        return repositoryManager.obtainService(ApiService.class).getRepayPlanInfo(json);
    }
}
