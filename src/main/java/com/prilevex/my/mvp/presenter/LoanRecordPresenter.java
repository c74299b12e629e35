/*
 * Binds a LoanRecordActivityContract model and view to BasePresenter and defines no requests; its
 * only behaviour beyond the base class is clearing four fields on destroy.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.LoanRecordActivityContract;

public class LoanRecordPresenter extends BasePresenter<LoanRecordActivityContract.Model,LoanRecordActivityContract.LoanRecordActivityView> {

    ImageLoader imageLoader;

    Application application;

    IntegrationConfig appManager;

    RxErrorHandler errorHandler;

    public LoanRecordPresenter(LoanRecordActivityContract.Model model,LoanRecordActivityContract.LoanRecordActivityView rootView){
        super(model,rootView);
    }


    /**
     * super.onDestroy runs before the fields are cleared, so base teardown finishes with them
     * still set.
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
