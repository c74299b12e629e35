/*
 * Fetches the UserIndexBean for UserIndexModel by posting an empty JSON object to
 * ApiService.getUserIndex and returning the resulting Observable. onDestroy clears gson and
 * application after BaseModel's cleanup.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.model.UserIndexBean;
import com.prilevex.my.mvp.contract.UserIndexContract.UserIndexModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MineModel extends BaseModel implements UserIndexModel {
    Gson gson;
    Application application;

    public MineModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<UserIndexBean>> getUserIndex() {
        Map<String,  Object> params = new HashMap<>();
        // A new Gson on each call serialises the empty map to {}, so the request always carries a
        // JSON body even though it has no fields.
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).getUserIndex(json);
    }
}
