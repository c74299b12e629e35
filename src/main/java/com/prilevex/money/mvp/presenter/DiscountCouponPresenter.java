/*
 * Presenter for the discount coupon screen, connecting DiscountCouponContract's model and view
 * through BasePresenter. It declares no request methods; its own work is holding the injected
 * handler, Application, image loader and integration config and clearing them in onDestroy.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.DiscountCouponContract;

public class DiscountCouponPresenter extends BasePresenter<DiscountCouponContract.Model, DiscountCouponContract.View2> {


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
    public DiscountCouponPresenter(DiscountCouponContract.Model model, DiscountCouponContract.View2 rootView) {
        super(model, rootView);
    }



    @Override
    public void onDestroy() {
        // Base teardown happens first, and then every injected reference is set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
