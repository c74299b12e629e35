/*
 * Submits a payment password for ConfirmContract: confirmAuth wraps the password in a one-key map,
 * serializes it with Gson and returns the Observable of ApiService.submitPayPassword from the
 * inherited HttpClientManager. The gson and application fields come from
 * PayPasswordSettingModelInjector and are nulled in onDestroy.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.certification.api.ApiService;
import com.prilevex.certification.mvp.contract.ConfirmContract;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PayPasswordSettingModel extends BaseModel implements ConfirmContract.Model{

    Gson gson;
    Application application;

    public PayPasswordSettingModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel> confirmAuth(String productCode, String payPwd) {
        Map<String,Object> hashMap = new HashMap<>();
        // The body is a single payPwd key holding the value exactly as passed in.
        hashMap.put("payPwd",payPwd);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).submitPayPassword(json);
    }

}
