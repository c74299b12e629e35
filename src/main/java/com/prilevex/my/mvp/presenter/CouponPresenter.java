/*
 * Loads the coupon list for CouponView. getCouponList runs one model request through the loading
 * transformer and BaseResponseFuc1, hands a successful CouponListBean to showCouponList, and on
 * failure keeps the default handling before showing the empty state. onDestroy releases the shared
 * references after the base presenter is destroyed.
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
import com.prilevex.my.model.CouponListBean;
import com.prilevex.my.mvp.contract.CouponContract;

public class CouponPresenter extends BasePresenter<CouponContract.Model, CouponContract.CouponView> {
    public CouponPresenter(CouponContract.Model model, CouponContract.CouponView rootView) {
        super(model, rootView);
    }

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    IntegrationConfig mAppManager;

    @Override
    public void onDestroy() {
        // Base cleanup runs first; the four fields are then cleared so the presenter stops
        // referencing the Application and the other shared objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
    public void getCouponList() {
        mModel.getCouponList()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber<CouponListBean>(mErrorHandler) {
                    @Override
                    public void onNext(CouponListBean o) {
                        handleCouponList(o);
                    }

                    public void handleCouponList(CouponListBean bean) {
                        mRootView.showCouponList(bean);
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // super.onFailed keeps the default failure handling, and showEmpty follows
                        // it on every failure.
                        super.onFailed(e);
                        mRootView.showEmpty();
                    }
                });
    }
}
