/*
 * Loads the data for the page shown after a quota application succeeds. applyQuota passes the
 * quota id to the model, unwraps the response with BaseResponseFuc1, shows loading on the view
 * while the request runs, and passes the resulting AppApplyQuotaSuccessBean to the view. Errors go
 * to an MErrorHandleSubscriber built from errorHandler, which has to be set before applyQuota is
 * called. onDestroy clears every injected reference once the base teardown has run.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.ApplyQuotaSuccessContract;
import com.prilevex.money.mvp.bean.AppApplyQuotaSuccessBean;

public class ApplyBonePresenter extends BasePresenter<ApplyQuotaSuccessContract.Model, ApplyQuotaSuccessContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    IntegrationConfig appManager;

    /**
     * Constructs an object given the view on which to interact.
     *
     * @param model    contract的接口对象
     * @param rootView contract的接口对象
     */
    public ApplyBonePresenter(ApplyQuotaSuccessContract.Model model, ApplyQuotaSuccessContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down before the references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载申请额度成功页面数据
     */
    public void applyQuota(String quotaId) {
        // A null or unknown quotaId is passed straight to the model; any failure that comes back
        // is left to the default error subscriber.
        mModel.getApplyQuotaSuccess(quotaId)
                .flatMap(new BaseResponseFuc1())
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The cast expects the unwrapped payload to be an
                        // AppApplyQuotaSuccessBean.
                        handleApplyQuotaSuccess((AppApplyQuotaSuccessBean) o);
                    }

                    public void handleApplyQuotaSuccess(AppApplyQuotaSuccessBean data) {
                        mRootView.showApplyQuotaSuccess(data);
                    }
                });

    }
}
