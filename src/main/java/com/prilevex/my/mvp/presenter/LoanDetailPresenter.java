/*
 * Loads one loan's detail for the view: loadLoanDetail sends the id to the model and hands the
 * result object to showLoanDetail. Requests share the errorHandler field, which onDestroy clears.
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
import com.prilevex.my.mvp.contract.LoanDetailContract;
import com.prilevex.my.model.LoanDetailBean;

public class LoanDetailPresenter extends BasePresenter<LoanDetailContract.Model,LoanDetailContract.LoanDetailView> {

    ImageLoader imageLoader;

    Application application;

    IntegrationConfig appManager;

    RxErrorHandler errorHandler;

    public LoanDetailPresenter(LoanDetailContract.Model model,LoanDetailContract.LoanDetailView rootView){
        super(model,rootView);
    }


    /**
     * Base teardown runs first; after it, errorHandler is null, so a later loadLoanDetail gives
     * its subscriber a null handler.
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
     * userLoanId is passed as is; the flatMapped item must be a LoanDetailBean, given whole to the
     * view. Failures get only MErrorHandleSubscriber's default handling, with no extra view call.
     */
    public void loadLoanDetail(String userLoanId){
        mModel.getLoanDetail(userLoanId)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleDetail((LoanDetailBean) o);
                    }

                    void handleDetail(LoanDetailBean bean){
                        mRootView.showLoanDetail(bean);
                    }
                });
    }
}
