/*
 * Submits the pay password form. setPayPassword forwards two strings to the model's confirmAuth,
 * using the shared loading transformer, BaseResponseFuc1 unwrapping and MErrorHandleSubscriber
 * with the injected errorHandler. onConfirmed fires on success.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.mvp.contract.ConfirmContract;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

public class PayPasswordSettingPresenter extends BasePresenter<ConfirmContract.Model, ConfirmContract.View2> {
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    IntegrationConfig appManager;
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public PayPasswordSettingPresenter(ConfirmContract.Model model, ConfirmContract.View2 rootView) {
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

    /**
     * 设置支付密码
     */
    public void setPayPassword(String oldPassword,String repeatPassword) {
        // oldPassword and repeatPassword go to confirmAuth unchanged and in this order. No
        // comparison or validation happens in the presenter.
        mModel.confirmAuth(oldPassword, repeatPassword)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1()).subscribe(new MErrorHandleSubscriber<Object>(errorHandler) {

            @Override
            public void onNext(Object value) {
                // onConfirmed is the only view callback here and fires only after a successful
                // response. The response value itself is ignored.
                mRootView.onConfirmed();
            }
        });

    }

}
