/*
 * Presenter for the guide screen over BaseMainView and BaseMainPresenter. It holds error handler,
 * app manager, image loader and Application fields and sets each one to null once the base class
 * has finished its own teardown.
 */
package com.prilevex.duobei.mvp.presenter;

import com.prilevex.duobei.mvp.contract.BaseMainPresenter;
import com.prilevex.duobei.mvp.contract.BaseMainView;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public class GuidePresenter extends BasePresenter<BaseMainView, BaseMainPresenter> {
    RxErrorHandler errorHandler;
    IntegrationConfig appManager;
    ImageLoader imageLoader;
    android.app.Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
