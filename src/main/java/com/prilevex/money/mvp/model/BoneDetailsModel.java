/*
 * Builds the requests behind a product detail view: product details, quota application, contact
 * authorization, base info, task submission and an auth-state change. Every method follows one
 * pattern. It puts the arguments in a HashMap, serializes them with a new Gson, calls the matching
 * MoneyApi method from repositoryManager and returns that Observable. The methods share no state,
 * and the gson and application fields are injected by BoneDetailsModel_MembersInjector and cleared
 * in onDestroy.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.money.api.MoneyApi;
import com.prilevex.money.mvp.contract.ProductDetailContract;
import com.prilevex.money.mvp.bean.AppApplyQuotaBean;
import com.prilevex.money.mvp.bean.AppProductDetailBean;
import com.prilevex.money.mvp.bean.BaseInfoBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class BoneDetailsModel extends BaseModel implements ProductDetailContract.Model {
    Gson gson;
    Application application;

    public BoneDetailsModel(HttpClientManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<AppProductDetailBean>> getProductDetail(String productId) {
        Map<String, Object> map = new HashMap<>();
        // getProductDetail and getApplyQuota build the same one-key body and differ only in the
        // endpoint they call.
        map.put("productId", productId);
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getProductDetail(json);
    }

    @Override
    public Observable<BasePgyModel<AppApplyQuotaBean>> getApplyQuota(String productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getAppApplyQuota(json);
    }

    @Override
    public Observable<BasePgyModel> requestAuth(String productCode, String contacts) {
        Map<String, Object> map = new HashMap<>();
        // contacts goes out as a single string field, so the caller must already have encoded any
        // list into it. The response is a raw BasePgyModel with no typed payload.
        map.put("productCode", productCode);
        map.put("contacts", contacts);
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).authContacts(json);
    }

    @Override
    public Observable<BasePgyModel<BaseInfoBean>> getBaseInfo() {
        Map<String, Object> map = new HashMap<>();
        // There are no parameters, so the body is the empty object "{}".
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getBaseInfo(json);
    }

    @Override
    public Observable<BasePgyModel> submitAuth(String taskId, String serverId) {
        Map<String, Object> map = new HashMap<>();
        // submitAuth posts taskId and serverId to the initSDK endpoint; the method name and the
        // endpoint name differ, so trace calls by endpoint.
        map.put("taskId", taskId);
        map.put("serverId", serverId);
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).initSDK(json);
    }

    @Override
    public Observable<BasePgyModel> checkPayPwd(String attach) {
        Map<String, Object> map = new HashMap<>();
        // checkPayPwd sends only attach and calls changeAuthState, returning an untyped
        // BasePgyModel.
        map.put("attach", attach);
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).changeAuthState(json);
    }
}
