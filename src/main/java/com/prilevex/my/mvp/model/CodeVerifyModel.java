/*
 * Builds the request bodies for the SMS login flow, including the image-captcha step and saving a
 * push registration id. Each method fills a HashMap, turns it into a JSON string with a new Gson,
 * and returns the ApiService Observable from repositoryManager without subscribing to it. Only
 * login adds device and channel data before it sends the request.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import cn.tongdun.android.shell.FMAgent;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.commonsdk.util.DeviceUtils2;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.model.ImgCodeBean;
import com.prilevex.my.model.UserInfoBean;
import com.prilevex.my.mvp.contract.LoginContract.LoginModel;
import com.google.gson.Gson;
import com.umeng.analytics.AnalyticsConfig;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CodeVerifyModel extends BaseModel implements LoginModel {
    Gson gson;
    Application application;

    public CodeVerifyModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<UserInfoBean>> login(String phone, String code) {
        Map<String, Object> params=new HashMap<>();
        params.put("mobile",phone);
        params.put("verifyCode",code);
        // The string from FMAgent.onEvent is sent as blackBox only when it is non-empty.
        // TextUtils.isEmpty also covers null, so a missing result leaves the key out instead of
        // posting it.
        String blackBox = FMAgent.onEvent(application);
        if (!TextUtils.isEmpty(blackBox)){
            params.put("blackBox", blackBox);
        }
        // phoneType always gets a value: the device model when it is non-empty, otherwise a fixed
        // placeholder string.
        if (!TextUtils.isEmpty(DeviceUtils2.getDeviceModel())){
            params.put("phoneType",DeviceUtils2.getDeviceModel());
        }else{
            params.put("phoneType","unknow device");
        }
        // osType and channelCode are put unconditionally. channelCode comes from the Umeng channel
        // of the CommonApplication instance, not from the application field.
        params.put("osType", DeviceUtils2.getOsVersion());
        params.put("channelCode", AnalyticsConfig.getChannel(CommonApplication.getInstance()));
        // By default Gson leaves out map entries whose value is null, so a null osType or
        // channelCode is missing from the JSON rather than sent as null.
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).phoneLogin(json);
    }

    @Override
    public Observable<BasePgyModel> sendLoginCode(String mobile) {
        Map<String, Object> params=new HashMap<>();
        params.put("mobile",mobile);
        // vcodeType "smslogin" is shared by sendLoginCode, getImgCode and sendLoginCodeWithImgCode.
        // Only sendLoginCodeWithImgCode adds imageCode.
        params.put("vcodeType","smslogin");
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).getVerifyCode(json);
    }

    @Override
    public Observable<BasePgyModel<ImgCodeBean>> getImgCode(String mobile) {
        Map<String, Object> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("vcodeType","smslogin");
        // getImgCode adds randomType "number" to the same mobile and vcodeType pair, and it calls
        // getImgCode, which returns an ImgCodeBean instead of an untyped BasePgyModel.
        params.put("randomType","number");
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).getImgCode(json);
    }

    @Override
    public Observable<BasePgyModel> sendLoginCodeWithImgCode(String mobile,String imgCode) {
        Map<String, Object> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("vcodeType","smslogin");
        params.put("imageCode",imgCode);
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).getVerifyCode(json);
    }

    @Override
    public Observable<BasePgyModel> saveJpushRegisterId(String registerId) {
        Map<String, Object> params=new HashMap<>();
        // The JPush registration id is sent under the key registerId.
        params.put("registerId",registerId);
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).savePushMsg(json);
    }


}
