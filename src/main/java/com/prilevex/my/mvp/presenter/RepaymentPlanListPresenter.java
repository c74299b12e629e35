/*
 * Pairs a RepaymentPlanListContract model and view under BasePresenter, with nothing to run
 * between construction and destruction.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.RepaymentPlanListContract;

/**
 * No requests are defined here. The presenter only binds RepaymentPlanListContract's model and
 * view, and drops its injected fields in onDestroy.
 */
public class RepaymentPlanListPresenter extends BasePresenter<RepaymentPlanListContract.Model,RepaymentPlanListContract.RepaymentPlanListView> {

    ImageLoader imageLoader;

    Application application;

    IntegrationConfig appManager;

    RxErrorHandler errorHandler;

    /**
     * Both arguments go straight to BasePresenter; this class keeps no other copy of them.
     */
    public RepaymentPlanListPresenter(RepaymentPlanListContract.Model model,RepaymentPlanListContract.RepaymentPlanListView rootView){
        super(model,rootView);
    }


    /**
     * Base teardown runs first, and only then are the four field references set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
