/*
 * Requests an authorization URL: getAuthUrl puts productCode and authCode into a map, serializes
 * it with Gson and returns the Observable from ApiService.getAuthUrl via the inherited
 * HttpClientManager. H5AuthModelInjector fills the gson and application fields, which onDestroy
 * clears after the base teardown.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.certification.api.ApiService;
import com.prilevex.certification.model.AuthUrlBean;
import com.prilevex.certification.mvp.contract.AuthUrlContract;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class H5AuthModel extends BaseModel implements AuthUrlContract.Model{
    Gson gson;
    Application application;

    public H5AuthModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<AuthUrlBean>> getAuthUrl(String productCode, String authCode) {
        // Both codes are sent as strings; with Gson defaults a null code is left out of the body.
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("productCode",productCode);
        hashMap.put("authCode",authCode);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).getAuthUrl(json);
    }
}
