/*
 * Model for the splash screen that requests the launch image through LaunchImageApi, obtained from
 * the HTTP client manager given to the constructor. Its Gson and Application fields are assigned
 * after construction and cleared on destroy.
 */
package com.prilevex.duobei.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.duobei.api.LaunchImageApi;
import com.prilevex.duobei.bean.LaunchImage;
import com.prilevex.duobei.mvp.contract.SplashContract.SplashContractModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

public class SplashModel extends BaseModel implements SplashContractModel {
    Gson gson;
    Application application;

    public SplashModel(HttpClientManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<LaunchImage>> loadLaunchImage() {
        // The request argument is an empty map serialized with a new local Gson instance.
        HashMap map = new HashMap();
        Gson gson = new Gson();
        String json = gson.toJson(map);
        return repositoryManager.obtainService(LaunchImageApi.class).getLaunchImage(json);
    }
}
