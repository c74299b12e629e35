/*
 * Fetches data for the loan home view and marks pushes as read. Both methods build an empty map,
 * serialize it with a new Gson to "{}" and send it to their MoneyApi endpoint through
 * repositoryManager, returning the Observable without subscribing. The injected gson and
 * application fields are cleared in onDestroy.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.money.api.MoneyApi;
import com.prilevex.money.mvp.contract.LoanHomeContract;
import com.prilevex.money.mvp.bean.AppLoanHomeBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MoneyModel extends BaseModel implements LoanHomeContract.Model {
    Gson gson;
    Application application;

    public MoneyModel(HttpClientManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<AppLoanHomeBean>> getLoanHome() {
        Map<String, Object> map = new HashMap<>();
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getLoanHome(json);
    }

    @Override
    public Observable<BasePgyModel> readPush() {
        Map<String, Object> map = new HashMap<>();
        // No message id is put in the body, so this request names no particular push; it returns
        // an untyped BasePgyModel.
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getAppPushRead(json);
    }
}
