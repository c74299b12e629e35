/*
 * Runs the repayment confirmation screen through RepayContract. confirmRepay loads the repayment
 * summary, loadBankCard loads the bound cards, and submitRepay sends the repayment. Each result is
 * unwrapped by BaseResponseFuc1, wrapped in the loading transformer and passed to one
 * RepayContract.View2 method. Errors go through an MErrorHandleSubscriber built from errorHandler.
 * onDestroy clears the injected references.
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
import com.prilevex.money.mvp.contract.RepayContract;
import com.prilevex.money.mvp.bean.AppConfirmRepayBean;
import com.prilevex.money.mvp.bean.AppSubmitRepayBean;
import com.prilevex.money.mvp.bean.AppUserBankCardBean;

import java.util.Map;

public class AffirmRepayPresenter extends BasePresenter<RepayContract.Model, RepayContract.View2> {

    /**
     * errorHandler is read by every request below and is never set here, so it must be assigned
     * before any method runs.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    IntegrationConfig appManager;

    /**
     * Constructs an object given the view on which to interact.
     */
    public AffirmRepayPresenter(RepayContract.Model model, RepayContract.View2 rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // Base teardown runs before the field references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取确认还款信息
     */
    public void confirmRepay(String type, String borrowId) {
        // type and borrowId are passed to the model in that order, and their values are not
        // checked here.
        mModel.getConfirmRepay(type, borrowId).flatMap(new BaseResponseFuc1())
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the unwrapped payload is an AppConfirmRepayBean; any
                        // other type throws inside onNext.
                        handleConfirmRepay((AppConfirmRepayBean) o);
                    }

                    public void handleConfirmRepay(AppConfirmRepayBean data) {
                        mRootView.showConfirmRepay(data);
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
     * 提交确认还款
     */
    public void submitRepay(Map<String, Object> params) {
        // The caller's params map is forwarded unchanged as the body of the repayment request.
        mModel.submitRepay(params)
                .flatMap(new BaseResponseFuc1())
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleSubmitRepay((AppSubmitRepayBean) o);
                    }

                    public void handleSubmitRepay(AppSubmitRepayBean data) {
                        // The view receives the whole AppSubmitRepayBean and decides what follows
                        // a successful submission.
                        mRootView.showSubmitRepay(data);
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        mRootView.showMessage(e.getMessage());
                    }
                });
    }
}
