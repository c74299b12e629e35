/*
 * Runs the borrow confirmation screen. Each public method starts one model request, unwraps the
 * response with BaseResponseFuc1, shows and hides loading on the view through
 * RxUtils.loadingTransformer, and passes the decoded bean to one BorrowContract.View2 method.
 * Errors are handled by an MErrorHandleSubscriber built from errorHandler. Only submitLoan
 * overrides onFailed to put the API message on screen. onDestroy clears the four fields, so a
 * request started after it gives its subscriber a null errorHandler.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.commonsdk.http.ApiException;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.BorrowContract;
import com.prilevex.money.mvp.bean.AppConfirmBorrowBean;
import com.prilevex.money.mvp.bean.AppTentativeBean;
import com.prilevex.money.mvp.bean.AppUserBankCardBean;
import com.prilevex.money.mvp.bean.LoanSuccesBean;

import java.util.Map;

public class AffirmBonePresenter extends BasePresenter<BorrowContract.Model, BorrowContract.View2> {
    /**
     * None of these fields is assigned in this class; errorHandler is handed to every subscriber
     * below, so it has to be set before any request method is called.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    IntegrationConfig appManager;

    /**
     * Constructs an object given the view on which to interact.
     */
    public AffirmBonePresenter(BorrowContract.Model model, BorrowContract.View2 rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base presenter is torn down first, and then the references are dropped so the
        // presenter no longer holds the handler or the Application.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }




    /**
     * 获取确认借款
     */
    public void confirmBorrow(String id) {
        // Here the response is unwrapped before the loading transformer is applied;
        // submitTentative applies the two steps in the opposite order.
        mModel.getConfirmBorrow(id).flatMap(new BaseResponseFuc1())
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The cast expects BaseResponseFuc1 to emit an AppConfirmBorrowBean for
                        // this request; any other type throws ClassCastException inside onNext.
                        handleConfirmBorrow((AppConfirmBorrowBean) o);
                    }

                    public void handleConfirmBorrow(AppConfirmBorrowBean data) {
                        mRootView.showConfirmBorrow(data);
                    }
                });

    }

    /**
     * 获取绑定的银行卡信息
     */
    public void loadBankCard() {
        mModel.getBankCards()
                .flatMap(new BaseResponseFuc1())
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleBankCards((AppUserBankCardBean) o);
                    }

                    public void handleBankCards(AppUserBankCardBean data) {
                        mRootView.showBankCards(data);
                    }
                });
    }

    /**
     * 提交确认借款
     */
    public void submitLoan(Map<String, Object> params) {

        // The params map goes to the model exactly as the caller built it; this presenter adds and
        // checks nothing.
        mModel.submitBorrow(params)
                .flatMap(new BaseResponseFuc1())
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleLoanSuccess((LoanSuccesBean) o);
                    }

                    public void handleLoanSuccess(LoanSuccesBean data) {
                        // Of the whole LoanSuccesBean, only its link URL reaches the view, and it
                        // is shown through showMessage.
                        mRootView.showMessage(data.getLinkUrl());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        mRootView.showErrorMessage(e.getMessage());
                    }
                });
    }

    /**
     * 获取试算借款
     */
    public void submitTentative(String borrowAmount, String productId, String couponCode,String loanTimes) {
        // The four arguments are passed in this order, loanTimes last; empty or null values go to
        // the model unchanged.
        mModel.getTentative(borrowAmount, productId, couponCode,loanTimes)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The cast expects the unwrapped payload of the trial calculation to be an
                        // AppTentativeBean.
                        handleTentative((AppTentativeBean) o);
                    }

                    public void handleTentative(AppTentativeBean data) {
                        mRootView.showTentative(data);
                    }
                });

    }
}
