/*
 * Sends feedback for UploadPhotoModel. submitPhotoInfo posts the text, with optional image URLs,
 * to addFeedback, and uploadPhoto forwards a JSONObject built by the caller to uploadImage. The
 * two calls are independent here, so any order between them, such as uploading images before
 * submitting their URLs, is left to the caller.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.frameo.utils.LogUtils;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.model.UploadPhotoBean;
import com.prilevex.my.mvp.contract.UploadPhotoContract.UploadPhotoModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackModel extends BaseModel implements UploadPhotoModel {
    Gson gson;
    Application application;

    public FeedbackModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel> submitPhotoInfo(String detail, String imgUrls) {
        Map<String,  Object> params = new HashMap<>();
        params.put("detail", detail);
        // images is left out when imgUrls is null or empty, so feedback with text only posts just
        // {"detail":...}.
        if (!TextUtils.isEmpty(imgUrls)) {
            params.put("images",imgUrls);
        }
        String json = new Gson().toJson(params);
        return repositoryManager.obtainRetrofitService(ApiService.class).addFeedback(json);
    }

    @Override
    public Observable<BasePgyModel<UploadPhotoBean>> uploadPhoto(JSONObject params) {
        // params must not be null, because toString() is called on it for both the debug log and
        // the request body.
        LogUtils.debugInfo(getClass().getSimpleName(),params.toString());
        return repositoryManager.obtainRetrofitService(ApiService.class).uploadImage(params.toString());
    }
}
