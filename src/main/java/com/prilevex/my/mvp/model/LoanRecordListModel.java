/*
 * Supplies the two record lists for LoanRecordContract.Model. getLoanRecords and
 * getRepaymentRecords each post an empty JSON object to their own ApiService endpoint and return
 * the Observable, typed with LoanRecordBean and RepaymentRecordBean respectively. Neither takes
 * paging or filter arguments, so nothing here selects a page or a subset.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.model.LoanRecordBean;
import com.prilevex.my.model.RepaymentRecordBean;
import com.prilevex.my.mvp.contract.LoanRecordContract;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoanRecordListModel extends BaseModel implements LoanRecordContract.Model {
    Gson gson;
    Application application;

    public LoanRecordListModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<LoanRecordBean>> getLoanRecords() {
        Map<String,  Object> params = new HashMap<>();
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).listLoanRecords(json);
    }

    @Override
    public Observable<BasePgyModel<RepaymentRecordBean>> getRepaymentRecords() {
        Map<String,  Object> params = new HashMap<>();
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).listRepaymentRecords(json);
    }
}
