/*
 * Drives the bank card screen. Each public method issues one model request, wraps it with
 * RxUtils.loadingTransformer tied to mRootView, runs the response through BaseResponseFuc1 in
 * flatMap, and subscribes with an MErrorHandleSubscriber built on mErrorHandler. Results go
 * straight to a BankCardView method, while setMainCard and deleteBankCard ignore the response body
 * and report back the card number they were given. The four requests are independent of each
 * other, and each reads mErrorHandler at call time, which onDestroy sets to null.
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
import com.prilevex.my.model.BankCardListBean;
import com.prilevex.my.model.verifyIsRealNameRegisterBean;
import com.prilevex.my.mvp.contract.BankCardContract;

/**
 * 设置默认银行卡和解绑银行卡Presenter
 *
 */
public class BankCardManagerPresenter extends BasePresenter<BankCardContract.BankCardModel, BankCardContract.BankCardView> {
    public BankCardManagerPresenter(BankCardContract.BankCardModel model, BankCardContract.BankCardView rootView) {
        super(model, rootView);
    }

    /**
     * Handed to every MErrorHandleSubscriber this presenter creates; it is read when a request
     * starts, not when the presenter is built.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    IntegrationConfig mAppManager;

    @Override
    public void onDestroy() {
        // The base presenter is destroyed first; the four references are then dropped so this
        // presenter no longer holds the Application or the other shared objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getBankCardList() {
        mModel.getBankCardList()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber<BankCardListBean>(mErrorHandler) {
                    @Override
                    public void onNext(BankCardListBean o) {
                        handleBankCardList(o);
                    }

                    public void handleBankCardList(BankCardListBean bankCardListBean) {
                        mRootView.showBankCardList(bankCardListBean);
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // super.onFailed keeps the default failure handling, and the view is then
                        // also switched to its empty state on every failure.
                        super.onFailed(e);
                        mRootView.showEmpty();
                    }
                });
    }

    /**
     * The card number is captured so the view learns which card became the main card. The response
     * body is ignored.
     */
    public void setMainCard(final String cardNo) {
        mModel.setMainBankCard(cardNo)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // cardNo is the final parameter captured by this anonymous subscriber, so
                        // the view is told about the same card the request was made for.
                        mRootView.showMainCardSet(cardNo);
                    }
                });
    }

    /**
     * Sends cardNo and payPwd to deleteBankCard. On success, only cardNo is passed back to the
     * view.
     */
    public void deleteBankCard(final String cardNo, final String payPwd) {
        mModel.deleteBankCard(cardNo, payPwd)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.showCardDeleted(cardNo);
                    }
                });
    }

    /**
     * 检测是否实名通过
     */
    public void checkRealNameAuth() {
        mModel.getRealNameStatus()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber<verifyIsRealNameRegisterBean>(mErrorHandler) {
                    @Override
                    public void onNext(verifyIsRealNameRegisterBean o) {
                        handleRealNameStatus(o);
                    }

                    public void handleRealNameStatus(verifyIsRealNameRegisterBean bean) {
                        mRootView.showError(bean.isAuth);
                    }
                });
    }
}
