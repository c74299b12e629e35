/*
 * Turns the calls of AuthGroupContract.Model into JSON request bodies and sends each through the
 * ApiService obtained from the inherited HttpClientManager. Methods without parameters send an
 * empty object, the others first put their string arguments into a map; each returns the service's
 * Observable without subscribing to it. The gson and application fields are set by
 * CertificationModelInjector and cleared in onDestroy.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.certification.api.ApiService;
import com.prilevex.certification.model.AuthGroupList;
import com.prilevex.certification.model.BannerBeanList;
import com.prilevex.money.mvp.bean.BaseInfoBean;
import com.prilevex.certification.mvp.contract.AuthGroupContract;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CertificationModel extends BaseModel implements AuthGroupContract.Model{
    Gson gson;
    Application application;

    public CertificationModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the injected references are nulled afterwards.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<AuthGroupList>> getAuthGroups() {
        // An empty map serializes to {}, the body used by all three parameterless calls here.
        HashMap<String, Object> hashMap = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).getAuthGroups(json);
    }

    @Override
    public Observable<BasePgyModel<BannerBeanList>> getBanners() {
        HashMap<String, Object> hashMap = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).getBanners(json);
    }

    @Override
    public Observable<BasePgyModel> saveAuthItem(String productCode, String contacts) {
        // Posts to the saveContacts endpoint with only the productCode and contacts keys;
        // ContactsModel uses the same endpoint and adds an urgentContacts list.
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("productCode",productCode);
        hashMap.put("contacts",contacts);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).saveContacts(json);
    }

    @Override
    public Observable<BasePgyModel<BaseInfoBean>> getBaseInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).getBaseInfo(json);
    }

    @Override
    public Observable<BasePgyModel> submitAuthItem(String taskId, String serverId) {
        // Both ids travel as strings under taskId and serverId; with Gson defaults a null id is
        // omitted from the body.
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("taskId",taskId);
        hashMap.put("serverId",serverId);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).submitAuthItem(json);
    }

    @Override
    public Observable<BasePgyModel> getAuthItemDetail(String attach) {
        // The attach value is passed through unchanged as the only key.
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("attach",attach);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).getAuthItemDetail(json);
    }
}
