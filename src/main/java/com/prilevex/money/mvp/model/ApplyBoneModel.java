/*
 * Fetches the quota-application result for one product. getApplyQuotaSuccess wraps productId in a
 * one-key map, serializes it with a new Gson and sends the JSON to MoneyApi through
 * repositoryManager. The gson and application fields are set by ApplyBoneModel_MembersInjector and
 * cleared in onDestroy.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.money.api.MoneyApi;
import com.prilevex.money.mvp.contract.ApplyQuotaSuccessContract;
import com.prilevex.money.mvp.bean.AppApplyQuotaSuccessBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ApplyBoneModel extends BaseModel implements ApplyQuotaSuccessContract.Model {
    Gson gson;
    Application application;

    public ApplyBoneModel(HttpClientManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<AppApplyQuotaSuccessBean>> getApplyQuotaSuccess(String productId) {
        Map<String, Object> map = new HashMap<>();
        // For productId "42" the body is {"productId":"42"}.
        map.put("productId", productId);
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getAppApplyQuotaSuccess(json);
    }
}
