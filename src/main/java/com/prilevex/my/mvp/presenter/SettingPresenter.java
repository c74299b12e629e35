/*
 * Serves the settings view with two requests: logout, whose outcome is reported only by hiding
 * loading, and loadSetPayPwd, which passes the pay-password status bean to the view. Both use the
 * loading transformer and BaseResponseFuc1 before an MErrorHandleSubscriber sharing the
 * errorHandler field.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.SetPayPwdContract;
import com.prilevex.my.model.SetPayPwdBean;

public class SettingPresenter extends BasePresenter<SetPayPwdContract.SetPayPwdModel,SetPayPwdContract.SetPayPwdView> {

    ImageLoader imageLoader;

    Application application;

    IntegrationConfig appManager;

    RxErrorHandler errorHandler;

    public SettingPresenter(SetPayPwdContract.SetPayPwdModel model,SetPayPwdContract.SetPayPwdView rootView){
        super(model,rootView);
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
     * The success item is ignored; hideLoading is the view's only signal, and it is sent on
     * success and on error alike, so the view cannot tell the two apart from these calls.
     */
    public void logout(){
        mModel.logout()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.hideLoading();
                    }

                    // 请求失败时同样回调视图
                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError is not called, so MErrorHandleSubscriber's own error
                        // handling does not run for this request.
                        mRootView.hideLoading();
                    }
                });
    }




    /**
     * @function:获取支付密码设置的状态
     */
    public void loadSetPayPwd(){
        // The item must be a SetPayPwdBean, passed whole to showPayPwdStatus; failures get only
        // the default handling.
        mModel.getSetPayPwdStatus()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handlePayPwdStatus((SetPayPwdBean) o);
                    }

                    void handlePayPwdStatus(SetPayPwdBean bean){
                        mRootView.showPayPwdStatus(bean);
                    }
                });
    }
}
