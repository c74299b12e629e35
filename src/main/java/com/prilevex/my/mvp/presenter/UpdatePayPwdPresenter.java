/*
 * Drives the pay password screens of the ResetPwdContract view. It asks the model to check an old
 * pay password, add one or change one, and routes the outcome back to the view. Each request
 * shares one pipeline: the model's observable passes through RxUtils.loadingTransformer with the
 * view, then through BaseResponseFuc1 via flatMap, and ends in an MErrorHandleSubscriber built on
 * mErrorHandler. UpdatePayPwdPresenterInjector sets the four collaborator fields after
 * construction, and onDestroy clears them, so requests are meant for the span between injection
 * and destruction.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.commonsdk.http.ApiException;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.ResetPwdContract;

public class UpdatePayPwdPresenter extends BasePresenter<ResetPwdContract.ResetPwdModel, ResetPwdContract.ResetPwdView> {
    /**
     * Package-visible so UpdatePayPwdPresenterInjector can assign them; they are null until
     * injection and again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    IntegrationConfig mAppManager;

    public UpdatePayPwdPresenter(ResetPwdContract.ResetPwdModel model, ResetPwdContract.ResetPwdView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down before the fields are cleared; a request made after this
        // point would hand a null error handler to its subscriber.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 验证原支付密码
     *
     * @param oldPayPwd 原密码
     */
    public void verifyOldPayPwd(String oldPayPwd) {
        // Every response goes through BaseResponseFuc1 before the subscriber sees it, so onNext
        // receives its output rather than the raw model result.
        mModel.checkOldPayPwd(oldPayPwd)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(mErrorHandler) {

                    @Override
                    public void onNext(Object o) {
                        mRootView.showError(oldPayPwd);
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // The superclass handling runs first in every case; the view is then
                        // called only when the failure carries a String payload, and other
                        // payloads get no view call here.
                        super.onFailed(e);
                        if (e.getObject() instanceof String) {
                            String message = (String) e.getObject();
                            mRootView.showSuccess(message);
                        }
                    }
                });
    }

    /**
     * 添加支付密码
     *
     * @param payPwd 支付密码
     */
    public void addPayPwd(String payPwd) {
        mModel.addPayPwd(payPwd).compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(mErrorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // A successful add only hides the loading state; no message is sent to the
                        // view.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        super.onFailed(e);
                        if (e.getObject() instanceof String) {
                            String message = (String) e.getObject();
                            mRootView.showCountdown(message);
                        }
                    }
                });
    }

    /**
     * 修改支付密码
     *
     * @param oldPwd 原支付密码
     * @param newPwd 新支付密码
     */
    public void updatePayPwd(String oldPwd, String newPwd) {
        // Both passwords go to the model together. Failures are handled the same way as in
        // addPayPwd: a String payload goes to the view, any other payload is dropped.
        mModel.updatePayPwd(oldPwd, newPwd).compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(mErrorHandler) {

                    @Override
                    public void onNext(Object o) {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        super.onFailed(e);
                        if (e.getObject() instanceof String) {
                            String message = (String) e.getObject();
                            mRootView.showCountdown(message);
                        }
                    }
                });
    }
}
