/*
 * Builds the requests for the borrow-confirmation flow. Each method puts its arguments into a
 * HashMap, serializes the map to a JSON string with a new Gson and passes that string to a
 * MoneyApi method obtained from repositoryManager. It returns the resulting Observable without
 * subscribing. The gson and application fields are set after construction by
 * AffirmBoneModel_MembersInjector and cleared in onDestroy.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.money.api.MoneyApi;
import com.prilevex.money.mvp.contract.BorrowContract;
import com.prilevex.money.mvp.bean.AppConfirmBorrowBean;
import com.prilevex.money.mvp.bean.AppTentativeBean;
import com.prilevex.money.mvp.bean.AppUserBankCardBean;
import com.prilevex.money.mvp.bean.LoanSuccesBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AffirmBoneModel extends BaseModel implements BorrowContract.Model {
    Gson gson;
    Application application;

    public AffirmBoneModel(HttpClientManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<AppConfirmBorrowBean>> getConfirmBorrow(String productId) {
        Map<String, Object> map = new HashMap<>();
        // For productId "42" the request body is {"productId":"42"}.
        map.put("productId", productId);
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getAppConfirmBorrow(json);
    }

    @Override
    public Observable<BasePgyModel<LoanSuccesBean>> submitBorrow(Map<String, Object> map) {
        // The caller's map is serialized as it is, so its keys and values become the request
        // fields directly; this method adds nothing.
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getAppSubmitBorrow(json);
    }

    @Override
    public Observable<BasePgyModel<AppUserBankCardBean>> getBankCards() {
        // An empty map serializes to "{}", so the endpoint receives an empty JSON object rather
        // than no body.
        Map<String, Object> map = new HashMap<>();
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getloanList(json);
    }

    @Override
    public Observable<BasePgyModel<AppTentativeBean>> getTentative(String dayRate, String selectNper, String selectAmount, String productId) {
        // These four keys are the request field names; because a HashMap is used, their order in
        // the JSON is not fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("dayRate", dayRate);
        map.put("selectNper", selectNper);
        map.put("selectAmount", selectAmount);
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getAppTentative(json);
    }
}
