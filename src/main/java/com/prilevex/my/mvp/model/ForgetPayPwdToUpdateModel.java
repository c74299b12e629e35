/*
 * Sets a payment password for the ForgetPayPwdToUpdate contract. It serialises the password into a
 * one-field JSON body and returns the addPayPwd Observable, which sends nothing until it is
 * subscribed to.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.mvp.contract.ForgetPayPwdToUpdateContract;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ForgetPayPwdToUpdateModel extends BaseModel implements ForgetPayPwdToUpdateContract.Model {
    Gson gson;
    Application application;

    public ForgetPayPwdToUpdateModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        // BaseModel's cleanup runs first, then gson and application are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Fulfils the addPayPwd contract by calling ApiService.addPayPwd. The argument becomes payPwd
     * in the body, for example {"payPwd":"..."}.
     */
    @Override
    public Observable<BasePgyModel> addPayPwd(String pwd) {
        Map<String, Object> params=new HashMap<>();
        // With default settings Gson drops a null pwd, so the body becomes {} instead of carrying
        // a null payPwd.
        params.put("payPwd",pwd);
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).addPayPwd(json);
    }
}
