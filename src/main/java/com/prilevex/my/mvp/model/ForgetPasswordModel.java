/*
 * Each step of the reset is a separate request. Every method builds a HashMap, converts it to JSON
 * with a new Gson and returns the ApiService Observable without subscribing to it. Only
 * checkImgCode and checkSmsCode carry a field; the other three post {}. Nothing here records which
 * step has run, so the order of the captcha and SMS steps is up to the caller.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.model.ForgetPwdGetImgCodeBean;
import com.prilevex.my.model.ForgetPwdIsOpenImgCodeBean;
import com.prilevex.my.mvp.contract.ForgetPwdContract.ForgetPwdModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests for the reset-password flow: image-code status, image-code fetch, image-code check,
 * SMS send and SMS code check.
 */
public class ForgetPasswordModel extends BaseModel implements ForgetPwdModel {
    Gson gson;
    Application application;

    public ForgetPasswordModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<ForgetPwdIsOpenImgCodeBean>> getImgCodeStatus() {
        // getImgCodeStatus returns a ForgetPwdIsOpenImgCodeBean and getImgCodeForReset returns a
        // ForgetPwdGetImgCodeBean. They call separate endpoints even though both send {}.
        Map<String, Object> params=new HashMap<>();
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).getVerifyCodeToForgetNum(json);
    }

    @Override
    public Observable<BasePgyModel<ForgetPwdGetImgCodeBean>> getImgCodeForReset() {
        Map<String, Object> params=new HashMap<>();
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).getImgCodeToForget(json);
    }

    @Override
    public Observable<BasePgyModel> checkImgCode(String imgCode) {
        Map<String, Object> params=new HashMap<>();
        // The captcha the caller passes goes out as imageCode to checkImageCodeToForget.
        params.put("imageCode",imgCode);
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).checkImageCodeToForget(json);
    }

    @Override
    public Observable<BasePgyModel> sendSmsCode() {
        // No phone number is passed, and the body is {}, so this method does not choose the number
        // the SMS goes to.
        Map<String, Object> params=new HashMap<>();
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).getVerifyCodeToForget(json);
    }

    @Override
    public Observable<BasePgyModel> checkSmsCode(String verifyCode) {
        Map<String, Object> params=new HashMap<>();
        // The argument is posted as verifyCode to checkVerifyCodeToForget.
        params.put("verifyCode",verifyCode);
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).checkVerifyCodeToForget(json);
    }
}
