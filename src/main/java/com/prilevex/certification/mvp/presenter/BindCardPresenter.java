/*
 * Runs the bank card binding screen's requests. Each request method takes an Observable from the
 * model and wraps it in RxUtils.loadingTransformer(mRootView). It unwraps the body with
 * BaseResponseFuc1 and passes the result to one view callback. Failures go to
 * MErrorHandleSubscriber with the injected errorHandler. startCountdown is separate: it needs no
 * model and pushes a per-second countdown to the view.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.model.AuthCacheBean;
import com.prilevex.certification.model.BankBeanList;
import com.prilevex.certification.model.BindCardResultBean;
import com.prilevex.certification.mvp.contract.BindCardContract;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.frameo.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BindCardPresenter extends BasePresenter<BindCardContract.Model, BindCardContract.View2> {
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    IntegrationConfig appManager;
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public BindCardPresenter(BindCardContract.Model model, BindCardContract.View2 rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared only after super.onDestroy() has run. A request started
        // after this point would give MErrorHandleSubscriber a null errorHandler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载认证配置缓存
     */
    public void loadAuthCache() {
        // The flatMap comes after the loading transformer, so onNext receives the unwrapped
        // AuthCacheBean, not the response wrapper. Each call issues a new request; nothing is kept
        // in the presenter.
        mModel.getAuthCache()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<AuthCacheBean>()).subscribe(new MErrorHandleSubscriber<AuthCacheBean>(errorHandler) {
            @Override
            public void onNext(AuthCacheBean value) {
                deliverAuthCache(value);
            }

            private void deliverAuthCache(AuthCacheBean value) {
                mRootView.showAuthCache(value);
            }
        });
    }

    /**
     * 加载银行列表
     */
    public void loadBankList() {
        mModel.getBankList()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<BankBeanList>()).subscribe(new MErrorHandleSubscriber<BankBeanList>(errorHandler) {
            @Override
            public void onNext(BankBeanList value) {
                deliverBankList(value);
            }

            private void deliverBankList(BankBeanList value) {
                // The whole BankBeanList goes to the view; no filtering or sorting happens here.
                mRootView.showBankList(value);
            }
        });
    }

    /**
     * 绑卡
     */
    public void bindCard(String productCode, String cardNumber, String mobile, String bankCode, String bankName, String realName) {
        // The six-field bind request; success goes to showBindResult.
        mModel.bindCard(productCode, cardNumber, mobile, bankCode, bankName, realName)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<BindCardResultBean>()).subscribe(new MErrorHandleSubscriber<BindCardResultBean>(errorHandler) {
            @Override
            public void onNext(BindCardResultBean value) {
                deliverBindResult(value);
            }

            // A failed bind never reaches this method, so showBindResult is called only with a
            // successfully unwrapped BindCardResultBean.
            private void deliverBindResult(BindCardResultBean value) {
                mRootView.showBindResult(value);
            }
        });
    }

    /**
     * 以五项绑卡信息提交，结果交给 showBindConfirmed
     */
    public void verifyBindCard(String verifyCode, String bankId, String cardNumber, String mobile, String bankCode) {
        // The five-argument confirm request, sent with the bankId from the earlier bind.
        mModel.confirmBindCard(verifyCode, bankId, cardNumber, mobile, bankCode)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<BindCardResultBean>()).subscribe(new MErrorHandleSubscriber<BindCardResultBean>(errorHandler) {
            @Override
            public void onNext(BindCardResultBean value) {
                deliverBindConfirmed(value);
            }

            private void deliverBindConfirmed(BindCardResultBean value) {
                // Uses a separate view callback from bindCard, so the view can tell the confirm
                // result apart from the first bind result even though both carry a
                // BindCardResultBean.
                mRootView.showBindConfirmed(value);
            }
        });
    }

    /**
     * 开始倒计时
     */
    public void startCountdown(final int count) {
        // interval starts at once and emits 0, 1, 2 and so on, one per second. take(count + 1)
        // keeps count + 1 ticks. For count = 3 the view sees 3, 2, 1, 0 over about three seconds,
        // then completion; for count = 0 it sees a single 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // count is an int and aLong a Long, so the result is a long that counts
                        // down from count to 0, one step per emitted tick.
                        return count - aLong;
                    }
                })
                .compose(RxUtils.<Long>ioToMainTransformer())
                .compose(RxLifecycleUtils.<Long>bindToLifecycle(mRootView))
                .doOnSubscribe(new Consumer<Disposable>() {
                    // showLoading runs once at subscription, before the first tick reaches onNext.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long value) {
                        deliverCountdown(value);
                    }

                    private void deliverCountdown(Long value) {
                        mRootView.showCountdown(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed. The view gets neither showCountdown nor
                        // hideLoading on this path.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading is reached only when all count + 1 ticks have been
                        // delivered, pairing it with the showLoading in doOnSubscribe.
                        mRootView.hideLoading();
                    }
                });
    }
}
