/*
 * Runs the forgot-password flow's server calls and two local timers for the view. Each request
 * method takes an Observable from mModel, composes RxUtils.loadingTransformer with mRootView,
 * flatMaps it through BaseResponseFuc1, and subscribes an MErrorHandleSubscriber whose onNext
 * calls one view method. The countdown and the delay are built from Observable.interval and
 * Observable.timer and deliver on the Android main thread. All subscribers share the errorHandler
 * field, and no method here depends on another having run first.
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
import com.prilevex.frameo.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.prilevex.frameo.utils.RxLifecycleUtils;
import com.prilevex.my.mvp.contract.ForgetPwdContract;
import com.prilevex.my.model.ForgetPwdGetImgCodeBean;
import com.prilevex.my.model.ForgetPwdIsOpenImgCodeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * mModel and mRootView, which every method uses, are inherited from BasePresenter and typed by the
 * two ForgetPwdContract interfaces named here.
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPwdContract.ForgetPwdModel,ForgetPwdContract.ForgetPwdView> {

    ImageLoader imageLoader;

    Application application;

    IntegrationConfig appManager;

    /**
     * Passed to every subscriber built here; onDestroy sets it to null, so a request started
     * afterwards gets a null handler.
     */
    RxErrorHandler errorHandler;

    public ForgetPasswordPresenter(ForgetPwdContract.ForgetPwdModel model,ForgetPwdContract.ForgetPwdView rootView){
        super(model,rootView);
    }


    /**
     * Base teardown runs first, then the four field references are cleared.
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
     * @function:加载重置密码图片验证码是否开启的状态
     */
    public void loadImgCodeOpenState(){
        // onNext expects a ForgetPwdIsOpenImgCodeBean; an item of another type throws
        // ClassCastException in the cast, and only the bean's flag reaches the view.
        mModel.getImgCodeStatus()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleOpenState((ForgetPwdIsOpenImgCodeBean) o);
                    }

                    void handleOpenState(ForgetPwdIsOpenImgCodeBean bean){
                        mRootView.onImgCodeStatus(bean.flag);
                    }
                });
    }



    /**
     * @function:加载重置密码的图片验证码
     */
    public void loadImgCode(){

        // Same chain as loadImgCodeOpenState; here the item must be a ForgetPwdGetImgCodeBean and
        // only its image field is passed to showImgCode.
        mModel.getImgCodeForReset()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleImgCode((ForgetPwdGetImgCodeBean) o);
                    }

                    void handleImgCode(ForgetPwdGetImgCodeBean bean){
                        mRootView.showImgCode(bean.image);
                    }
                });
    }



    /**
     * @function:校验图形验证码
     */
    public void checkImgCode(final String imgCode){

        // imgCode goes to the model unchanged; the success item is ignored, since reaching onNext
        // alone means the code passed and triggers onImgCodeChecked.
        mModel.checkImgCode(imgCode)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.onImgCodeChecked();
                    }

                    // Default failure handling runs first. When the failure carries a String
                    // payload, it is passed to showImgCodeError. Any other payload, or none, gets
                    // nothing beyond the default handling.
                    @Override
                    public void onFailed(ApiException e) {
                        super.onFailed(e);
                        if(e.getObject()instanceof String){
                            String object = (String) e.getObject();
                            mRootView.showImgCodeError(object);
                        }
                    }
                });
    }






    public void sendSmsCode(){
        // Takes no arguments; success only calls hideLoading, and failures get just
        // MErrorHandleSubscriber's default handling because nothing is overridden.
        mModel.sendSmsCode()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.hideLoading();
                    }
                });
    }


    /**
     * @function:校验验证码
     */
    public void checkVerifyCode(String code){

        // code is passed to checkSmsCode unchanged; any successful item leads to
        // onSmsCodeVerified, with no other view call.
        mModel.checkSmsCode(code)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.onSmsCodeVerified();
                    }
                });
    }



    /**
     * @function:开启倒计时
     */
    public void startCountdown(final Long seconds){
        // interval emits 0, 1, 2 and so on starting at once, take keeps seconds + 1 of them, and
        // map turns each tick into seconds - tick. For seconds = 3 the view gets 3, 2, 1, 0, one
        // per second. A null seconds throws NullPointerException when unboxed, and seconds below
        // -1 gives take a negative count, which it rejects.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())               // 在子线程中操作
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This call happens when the chain is subscribed, before the first tick;
                        // the first tick is 0 and maps to seconds, so the view receives the
                        // starting value twice.
                        mRootView.startCountdown(seconds);
                    }
                }).take(seconds+1)                          // 设置循环次数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return (seconds - aLong);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {

                    @Override
                    public void onNext(Long aLong) {
                        // observeOn puts each remaining-seconds value, down to and including 0, on
                        // the Android main thread.
                        mRootView.startCountdown(aLong);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });

    }



    /**
     * @function:延迟操作
     */
    public void delayAction(Long delay){
        // timer emits a single 0L after delay seconds and then completes, so hideTip runs
        // once on the main thread. A null delay throws NullPointerException on unboxing.
        Observable.timer(delay,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())               // 在子线程中操作
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {

                    @Override
                    public void onNext(Long aLong) {
                        mRootView.hideTip();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
