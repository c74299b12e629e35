/*
 * Fetches an authentication URL for the H5 auth screen. loadAuthUrl sends productCode and authCode
 * to the model, wrapped in RxUtils.loadingTransformer(mRootView). It unwraps the body with
 * BaseResponseFuc1 and passes the AuthUrlBean to showAuthUrl. onDestroy clears the injected fields
 * after the base class teardown.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.model.AuthUrlBean;
import com.prilevex.certification.mvp.contract.AuthUrlContract;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

public class H5AuthPresenter extends BasePresenter<AuthUrlContract.Model, AuthUrlContract.View2> {
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    IntegrationConfig appManager;
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public H5AuthPresenter(AuthUrlContract.Model model, AuthUrlContract.View2 rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so loadAuthUrl must not be called once the presenter is
        // destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载认证链接
     */
    public void loadAuthUrl(String productCode, String authCode) {
        // productCode and authCode are passed through unchecked. The view gets the AuthUrlBean only on
        // success; on failure errorHandler takes over.
        mModel.getAuthUrl(productCode, authCode)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<AuthUrlBean>()).subscribe(new MErrorHandleSubscriber<AuthUrlBean>(errorHandler) {
            @Override
            public void onNext(AuthUrlBean value) {
                deliverAuthUrl(value);
            }

            private void deliverAuthUrl(AuthUrlBean value) {
                // None of the bean's fields are checked here; whatever BaseResponseFuc1 unwrapped
                // goes to the view as is.
                mRootView.showAuthUrl(value);

            }
        });
    }



}
