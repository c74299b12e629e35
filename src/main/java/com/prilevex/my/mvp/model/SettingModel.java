/*
 * Serves the settings screen with two requests, the pay-password status query and logout, each
 * sending an empty JSON object to its ApiService method and returning the response Observable.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.model.SetPayPwdBean;
import com.prilevex.my.mvp.contract.SetPayPwdContract;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SettingModel extends BaseModel implements SetPayPwdContract.SetPayPwdModel {

    Gson gson;
    Application application;

    public SettingModel(HttpClientManager repositoryManager){
        super(repositoryManager);
    }

    /**
     * Clears gson and application after the base cleanup; the request methods do not read those
     * fields, so they are unaffected.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson=null;
        this.application=null;
    }
    //获取有无支付密码
    @Override
    public Observable<BasePgyModel<SetPayPwdBean>> getSetPayPwdStatus() {
        Map map=new HashMap();
        String json=new Gson().toJson(map);
        return repositoryManager.obtainService(ApiService.class).isSetPayPwd(json);
    }

    @Override
    public Observable<BasePgyModel>  logout() {
        // As with the status query, the empty map serializes to {}, so logout sends no fields.
        Map map=new HashMap();
        String json=new Gson().toJson(map);
        return  repositoryManager.obtainService(ApiService.class).logout(json);
    }
}
