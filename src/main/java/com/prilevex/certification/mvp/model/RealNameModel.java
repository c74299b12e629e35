/*
 * Backs IdCardContract with four requests, all sent through the ApiService from the inherited
 * HttpClientManager: reading the cached auth state, sending an ID card image as a Base64 string,
 * uploading the edited name and ID number, and verifying a face against that identity. Each method
 * serializes its arguments as a JSON map with Gson and returns the service's Observable without
 * subscribing to it. The gson and application fields are cleared in onDestroy after the base
 * teardown.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.certification.api.ApiService;
import com.prilevex.certification.model.AuthCacheBean;
import com.prilevex.certification.model.FaceResultBean;
import com.prilevex.certification.model.IDCardBean;
import com.prilevex.certification.mvp.contract.IdCardContract;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameModel extends BaseModel implements IdCardContract.Model {
    Gson gson;
    Application application;

    public RealNameModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<AuthCacheBean>> getAuthCache() {
        // No parameters are needed, so the body is {}.
        HashMap<String, Object> hashMap = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).getAuthCache(json);
    }

    @Override
    public Observable<BasePgyModel<IDCardBean>> getIdCardInfo(String imgBase64Str) {
        Map<String, Object> hashMap = new HashMap<>();
        // The whole image string becomes one JSON value, so the body grows with the image size.
        hashMap.put("imgBase64Str", imgBase64Str);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).getIdCardInfo(json);
    }

    @Override
    public Observable<BasePgyModel> uploadIdCard(String productCode, String editName, String editCitizenId) {
        // editName and editCitizenId are sent as strings under exactly those keys.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("productCode", productCode);
        hashMap.put("editName", editName);
        hashMap.put("editCitizenId", editCitizenId);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).uploadIdCard(json);
    }

    @Override
    public Observable<BasePgyModel<FaceResultBean>> verifyFace(String productCode, String idCardName, String idCardNumber, List<String> imgBase64Strs, String delta) {
        // imgBase64Strs is serialized as a JSON array in list order; delta and the identity fields
        // are plain strings.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("productCode", productCode);
        hashMap.put("idCardName", idCardName);
        hashMap.put("idCardNumber",idCardNumber);
        hashMap.put("imgBase64Strs", imgBase64Strs);
        hashMap.put("delta", delta);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).verifyFace(json);
    }

}
