/*
 * Builds the JSON request bodies for bank-card binding and hands each one to the matching
 * ApiService call, obtained from the HttpClientManager inherited from BaseModel. Every request
 * method puts its arguments into a map, serializes it with Gson and returns the service's
 * Observable without subscribing to it, so the caller decides when it runs. The gson and
 * application fields are set by BindCardModelInjector after construction and cleared in onDestroy.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.certification.api.ApiService;
import com.prilevex.certification.model.AuthCacheBean;
import com.prilevex.certification.model.BankBeanList;
import com.prilevex.certification.model.BindCardResultBean;
import com.prilevex.certification.mvp.contract.BindCardContract;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class BindCardModel extends BaseModel implements BindCardContract.Model {
    Gson gson;
    Application application;

    public BindCardModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are dropped so the model
        // no longer holds the Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<AuthCacheBean>> getAuthCache() {
        // No parameters are needed, so the empty map serializes to the body {}.
        HashMap<String, Object> hashMap = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).getAuthCache(json);
    }

    @Override
    public Observable<BasePgyModel<BankBeanList>> getBankList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).getBankList(json);
    }

    @Override
    public Observable<BasePgyModel<BindCardResultBean>> bindCard(String productCode, String cardNumber, String mobile, String bankCode, String bankName, String realName) {
        // Key order in the JSON follows HashMap iteration, not the put order below; with Gson's
        // default settings a null argument is left out of the body rather than sent as null.
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("productCode",productCode);
        hashMap.put("cardNumber",cardNumber);
        hashMap.put("mobile",mobile);
        hashMap.put("bankCode",bankCode);
        hashMap.put("bankName",bankName);
        hashMap.put("realName",realName);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).bindCard(json);
    }
    @Override
    public Observable<BasePgyModel<BindCardResultBean>> confirmBindCard(String verifyCode, String bankId, String cardNumber, String mobile, String bankCode) {
        // Built the same way as bindCard, with five string keys; verifyCode and bankId are sent as
        // given, without parsing.
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("verifyCode",verifyCode);
        hashMap.put("bankId",bankId);
        hashMap.put("cardNumber",cardNumber);
        hashMap.put("mobile",mobile);
        hashMap.put("bankCode",bankCode);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).confirmBindCard(json);
    }

}
