/*
 * Model for the web page screen with no data logic of its own: it passes the HTTP client manager
 * to its base class and keeps injected Gson and Application references until onDestroy clears
 * them.
 */
package com.prilevex.webh5.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.webh5.mvp.contract.WebViewContract;
import com.google.gson.Gson;

public class WebViewModel extends BaseModel implements WebViewContract.WebViewContractModel{

    Gson gson;
    Application application;

    public WebViewModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
