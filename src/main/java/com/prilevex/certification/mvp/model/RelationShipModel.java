/*
 * Fetches the relationship list for RelationShipContract: getRelationShipList serializes an empty
 * map with Gson and returns the Observable of ApiService.getRelationShipList from the inherited
 * HttpClientManager. The gson and application fields are cleared in onDestroy after the base
 * teardown.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.certification.api.ApiService;
import com.prilevex.certification.model.RelationShipList;
import com.prilevex.certification.mvp.contract.RelationShipContract;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

public class RelationShipModel extends BaseModel implements RelationShipContract.Model{
    Gson gson;
    Application application;

    public RelationShipModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<RelationShipList>> getRelationShipList() {
        // The method takes no parameters, so the request body is always the empty JSON object {}.
        HashMap<String,Object> hashMap = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).getRelationShipList(json);
    }

}
