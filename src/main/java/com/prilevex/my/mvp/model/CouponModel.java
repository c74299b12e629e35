/*
 * Fetches the coupon list for CouponContract.Model by posting an empty JSON object to
 * ApiService.listCoupons and returning its Observable. onDestroy clears gson and application after
 * the base cleanup.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.model.CouponListBean;
import com.prilevex.my.mvp.contract.CouponContract;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CouponModel extends BaseModel implements CouponContract.Model {
    Gson gson;
    Application application;

    public CouponModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<BasePgyModel<CouponListBean>> getCouponList() {
        Map<String,  Object> params = new HashMap<>();
        // A new Gson is made on each call. The map has no fields, so the body is always the string
        // {}.
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).listCoupons(json);
    }
}
