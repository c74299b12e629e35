/*
 * Presenter for the web page screen that ties the contract's model and view together through
 * BasePresenter. Apart from onDestroy it adds no behaviour; it only holds injected error handler,
 * integration config, image loader and Application references, which onDestroy clears after the
 * base class teardown.
 */
package com.prilevex.webh5.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.webh5.mvp.contract.WebViewContract;

public class WebViewPresenter extends BasePresenter<WebViewContract.WebViewContractModel, WebViewContract.WebViewContractView> {

    RxErrorHandler errorHandler;
    IntegrationConfig appManager;
    ImageLoader imageLoader;
    Application application;

    public WebViewPresenter(WebViewContract.WebViewContractModel model, WebViewContract.WebViewContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
