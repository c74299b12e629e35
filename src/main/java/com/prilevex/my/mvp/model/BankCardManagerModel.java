/*
 * Builds the bank-card requests for BankCardModel. Each method puts its arguments into a map,
 * serialises the map to a JSON string with a new Gson, and returns the matching ApiService call
 * from repositoryManager as an Observable of BasePgyModel. The list and real-name queries send an
 * empty map, which Gson writes as {}. onDestroy clears the gson and application fields after the
 * base cleanup.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.model.BankCardListBean;
import com.prilevex.my.model.verifyIsRealNameRegisterBean;
import com.prilevex.my.mvp.contract.BankCardContract.BankCardModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class BankCardManagerModel extends BaseModel implements BankCardModel {
    Gson gson;
    Application application;

    public BankCardManagerModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<BasePgyModel<BankCardListBean>> getBankCardList() {
        Map<String,  Object> params = new HashMap<>();
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).listBankCards(json);
    }

    @Override
    public Observable<BasePgyModel> setMainBankCard(String mBankCardId) {
        Map<String, Object> params = new HashMap<>();
        // The card id goes out under the key bankId, for example {"bankId":"12"}.
        params.put("bankId", mBankCardId);
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).setMainBankCard(json);
    }

    @Override
    public Observable<BasePgyModel> deleteBankCard(String mBankCardId, String payPwd) {
        // bankId and payPwd are sent together in one body. HashMap gives no key order, so the JSON
        // may list them either way.
        Map<String, Object> params = new HashMap<>();
        params.put("bankId", mBankCardId);
        params.put("payPwd", payPwd);
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).deleteBankCard(json);
    }

    @Override
    public Observable<BasePgyModel<verifyIsRealNameRegisterBean>> getRealNameStatus() {
        Map<String,  Object> params = new HashMap<>();
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).getRealNameState(json);
    }


}
