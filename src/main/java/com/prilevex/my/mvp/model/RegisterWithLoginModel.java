/*
 * Builds the request bodies for the SMS-login verification steps and returns the ApiService
 * Observables. Each method puts the phone number and the fixed vcodeType "smslogin" into a map,
 * turns it into a JSON string and sends it through a service from the inherited repositoryManager;
 * getImgCode adds randomType "number", and verifyImgCode adds the typed image code.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.model.ImgCodeBean;
import com.prilevex.my.mvp.contract.ImgCodeContract;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RegisterWithLoginModel extends BaseModel implements ImgCodeContract.ImgCodeModel {

    Gson gson;
    Application application;

    public RegisterWithLoginModel(HttpClientManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson=null;
        this.application=null;
    }

    @Override
    public Observable<BasePgyModel<ImgCodeBean>> getImgCode(String phone) {
        Map map=new HashMap();
        map.put("mobile",phone);
        map.put("vcodeType","smslogin");
        map.put("randomType","number");
        // A new Gson is made per request instead of using the gson field, so these methods keep
        // working after onDestroy has set that field to null.
        String json=new Gson().toJson(map);
        return repositoryManager.obtainService(ApiService.class).getImgCode(json);
    }

    @Override
    public Observable<BasePgyModel> sendSmsCode(String phone) {
        Map map=new HashMap();
        map.put("mobile",phone);
        map.put("vcodeType","smslogin");
        String json=new Gson().toJson(map);
        return repositoryManager.obtainService(ApiService.class).getVerifyCode(json);
    }

    /**
     * Hits the same getVerifyCode endpoint as sendSmsCode; the body differs only by the imageCode
     * key.
     */
    @Override
    public Observable<BasePgyModel> verifyImgCode(String phone, String imgCode) {
        Map map=new HashMap();
        map.put("mobile",phone);
        map.put("vcodeType","smslogin");
        map.put("imageCode",imgCode);
        String json=new Gson().toJson(map);
        return repositoryManager.obtainService(ApiService.class).getVerifyCode(json);
    }
}
