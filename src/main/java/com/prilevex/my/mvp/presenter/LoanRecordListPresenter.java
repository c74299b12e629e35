/*
 * Loads two lists for the view, loan records and repayment records, through two independent
 * requests with the same loading and flatMap chain. Both cast the result and pass it whole to the
 * view, and both add to the default failure handling: a failed loan-record load shows the empty
 * state, while a failed repayment-record load only hides loading.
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
import com.prilevex.my.mvp.contract.LoanRecordContract;
import com.prilevex.my.model.LoanRecordBean;
import com.prilevex.my.model.RepaymentRecordBean;

public class LoanRecordListPresenter extends BasePresenter<LoanRecordContract.Model,LoanRecordContract.LoanRecordView> {

    ImageLoader imageLoader;

    Application application;

    IntegrationConfig appManager;

    RxErrorHandler errorHandler;

    public LoanRecordListPresenter(LoanRecordContract.Model model,LoanRecordContract.LoanRecordView rootView){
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
     * The item must be a LoanRecordBean; any other type throws ClassCastException in onNext.
     */
    public void loadLoanRecords(){
        mModel.getLoanRecords()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())

                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleLoanRecords((LoanRecordBean) o);
                    }

                    void handleLoanRecords(LoanRecordBean bean){
                        mRootView.showLoanRecords(bean);
                    }

                    // Default failure handling runs first, then showEmpty, so the view falls back
                    // to its empty state whenever onFailed is reached.
                    @Override
                    public void onFailed(ApiException e) {
                        super.onFailed(e);
                        mRootView.showEmpty();
                    }
                });
    }



    /**
     * Independent of loadLoanRecords; the two can run in either order or together, each with its
     * own subscriber.
     */
    public void loadRepaymentRecords(){
        mModel.getRepaymentRecords()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleRepaymentRecords((RepaymentRecordBean) o);
                    }

                    void handleRepaymentRecords(RepaymentRecordBean bean){
                        mRootView.showRepaymentRecords(bean);
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // Unlike the loan-record failure path, no empty state is shown here; the
                        // view only has its loading hidden after the default handling.
                        super.onFailed(e);
                        mRootView.hideLoading();
                    }
                });
    }

}
