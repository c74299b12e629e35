/*
 * Fetches one loan's details for LoanDetailContract.Model. It sends borrowNo in a JSON body to
 * ApiService.getLoanDetail, for example {"borrowNo":"B100"}, and returns the Observable of
 * BasePgyModel<LoanDetailBean>.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.model.LoanDetailBean;
import com.prilevex.my.mvp.contract.LoanDetailContract;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoanDetailModel extends BaseModel implements LoanDetailContract.Model {
    Gson gson;
    Application application;

    public LoanDetailModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<LoanDetailBean>> getLoanDetail(String borrowNo) {
        Map<String, Object> params=new HashMap<>();
        // Gson leaves out a null borrowNo, so the request body then becomes {}.
        params.put("borrowNo",borrowNo);
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).getLoanDetail(json);
    }
}
