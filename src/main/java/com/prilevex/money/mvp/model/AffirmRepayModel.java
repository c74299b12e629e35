/*
 * Builds the requests for the repayment-confirmation flow. Each method serializes its arguments as
 * a JSON map with a new Gson and hands the string to a MoneyApi method from repositoryManager. It
 * returns the Observable without subscribing. The gson and application fields are set after
 * construction by AffirmRepayModel_MembersInjector and cleared in onDestroy.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.money.api.MoneyApi;
import com.prilevex.money.mvp.contract.RepayContract;
import com.prilevex.money.mvp.bean.AppConfirmRepayBean;
import com.prilevex.money.mvp.bean.AppSubmitRepayBean;
import com.prilevex.money.mvp.bean.AppUserBankCardBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AffirmRepayModel extends BaseModel implements RepayContract.Model {
    Gson gson;
    Application application;

    public AffirmRepayModel(HttpClientManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the injected references.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<AppConfirmRepayBean>> getConfirmRepay(String borrowId, String billIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("borrowId", borrowId);
        // billIds is sent as one string alongside borrowId, so the caller must join several ids
        // into it.
        map.put("billIds", billIds);
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getAppConfirmRepay(json);
    }

    @Override
    public Observable<BasePgyModel<AppSubmitRepayBean>> submitRepay(Map<String, Object> map) {
        // The caller's map becomes the request body unchanged.
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getAppSubmitRepay(json);
    }

    @Override
    public Observable<BasePgyModel<AppUserBankCardBean>> getBankCards() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty JSON object, "{}", as the body.
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getAppUserBankCard(json);
    }
}
