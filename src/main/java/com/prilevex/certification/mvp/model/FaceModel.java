/*
 * Model for CountdownContract that declares no request methods of its own; it holds the
 * HttpClientManager passed to BaseModel plus the gson and application fields that
 * FaceModelInjector sets and onDestroy clears.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.certification.mvp.contract.CountdownContract;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.google.gson.Gson;

public class FaceModel extends BaseModel implements CountdownContract.Model{
    Gson gson;
    Application application;

    public FaceModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
