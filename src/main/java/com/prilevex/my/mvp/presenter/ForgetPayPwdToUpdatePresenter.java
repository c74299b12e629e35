/*
 * Submits a pay password through mModel.addPayPwd and reports the outcome to the view. The
 * response is not flatMapped; the subscriber receives the raw item, treats it as a BasePgyModel,
 * and branches on its own success flag.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.frameo.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.prilevex.my.mvp.contract.ForgetPayPwdToUpdateContract;

/**
 * Kept deprecated. Its only request reports the result through hideLoading or showFailureTip.
 */
@Deprecated
public class ForgetPayPwdToUpdatePresenter extends BasePresenter<ForgetPayPwdToUpdateContract.Model,ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView> {

    ImageLoader imageLoader;

    Application application;

    IntegrationConfig appManager;

    RxErrorHandler errorHandler;

    public ForgetPayPwdToUpdatePresenter(ForgetPayPwdToUpdateContract.Model model,ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView rootView){
        super(model,rootView);
    }


    /**
     * Base teardown first, then the four field references are nulled; errorHandler is null for any
     * request started after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


    /**
     * payPwd reaches addPayPwd unchanged; a stream error goes to ErrorHandleSubscriber's onError,
     * which the override below only delegates to.
     */
    public void updatePayPwd(String payPwd){
        mModel.addPayPwd(payPwd)
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleModel((BasePgyModel) o);
                    }

                    void handleModel(BasePgyModel bean){
                        // A false isSuccess shows getResult().getMsg(); if getResult() returns
                        // null this throws NullPointerException. An item that is not a
                        // BasePgyModel fails the cast in onNext.
                        if(bean.isSuccess()){
                            mRootView.hideLoading();
                        }else{
                            mRootView.showFailureTip(bean.getResult().getMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
