/*
 * Runs the code-based login flow against LoginContract. It fetches an image code, sends an SMS
 * code with or without that image code, logs in with the mobile number and received code, and
 * registers a push id; each of these is one model request wrapped by the loading transformer,
 * unwrapped by BaseResponseFuc1 and handled by an MErrorHandleSubscriber. Two local timers drive
 * the view without any request: startCountdown ticks a counter down once per second and
 * startDelayedAction fires onCodeSent once after a delay. Both timers are bound to mRootView
 * through RxLifecycleUtils and deliver on the Android main thread.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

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
import com.prilevex.my.model.ImgCodeBean;
import com.prilevex.my.model.UserInfoBean;
import com.prilevex.my.mvp.contract.LoginContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CodeVerifyPresenter extends BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> {
    public CodeVerifyPresenter(LoginContract.LoginModel model, LoginContract.LoginView rootView) {
        super(model, rootView);
    }

    /**
     * Every subscriber in this class, the two timer subscribers included, is built with this
     * handler at the moment its method is called.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    IntegrationConfig mAppManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void loginWithCode(String mobile, String verifyCode) {
        mModel.login(mobile, verifyCode)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber<UserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoBean o) {
                        handleLoginSuccess(o);
                    }

                    public void handleLoginSuccess(UserInfoBean userInfoBean) {
                        mRootView.onLoginSuccess(userInfoBean);
                    }
                });
    }

    /**
     * 发送登录验证码
     */
    public void sendLoginCode(String phoneNumber) {
        mModel.sendLoginCode(phoneNumber)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // On success only the loading indicator is hidden; the view gets no other
                        // signal that the code was sent.
                        mRootView.hideLoading();
                    }
                });
    }


    /**
     * max must be non-null, since take(max + 1) and the map both unbox it. Example with max = 3:
     * doOnSubscribe calls startCountdown(3), interval emits ticks 0, 1, 2, 3 starting at once and
     * one second apart, take(4) stops after the fourth, and the map turns them into 3, 2, 1, 0, so
     * the view receives 3 twice and ends at 0 about three seconds in.
     */
    public void startCountdown(Long max) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d ->mRootView.startCountdown(max))
                .take(max + 1)
                .map(time -> max - time)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(mErrorHandler) {
                    @Override
                    public void onNext(Long integer) {
                        handleCountdown(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    public void handleCountdown(Long time) {
                        mRootView.startCountdown(time);
                    }
                });
    }

    /**
     * seconds must be non-null because timer unboxes it. The timer emits a single 0L after the
     * delay, and the handler ignores that value and only calls onCodeSent.
     */
    public void startDelayedAction(Long seconds) {
        Observable.timer(seconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(mErrorHandler) {
                    @Override
                    public void onNext(Long aLong) {
                        handleDelayedAction(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    public void handleDelayedAction(Long time) {
                        mRootView.onCodeSent();
                    }
                });


    }

    /**
     * 获取验证码文字(验证码输入框中出现的验证码)
     */
    public void getImageCode(String phone) {
        mModel.getImgCode(phone)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber<ImgCodeBean>(mErrorHandler) {
                    @Override
                    public void onNext(ImgCodeBean o) {
                        handleImgCode(o);
                    }

                    public void handleImgCode(ImgCodeBean bean) {
                        mRootView.showImgCode(bean);
                    }
                });
    }

    /**
     * 直接获得登录验证码
     */
    public void sendSmsCode(final String phone, String imgCode) {
        mModel.sendLoginCodeWithImgCode(phone, imgCode)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Both view calls happen only on success; the failure path never calls
                        // dismissDialog.
                        mRootView.dismissDialog();
                        mRootView.showSmsSentMessage("短信验证码已发送至" + phone + "，请注意查收");
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // Because onFailed is overridden without calling super, the base class's
                        // failure handling is skipped; the only feedback is showError, and a null
                        // or empty message produces none at all.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            mRootView.showError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the push registration id through saveJpushRegisterId, and the response is ignored.
     * Because the loading transformer is still applied, the view shows loading for this request.
     */
    public void bindJpushRegisterId(String jpushRegisterId) {
        if (TextUtils.isEmpty(jpushRegisterId)) {
            Log.d("JPushInterface", "获取JpushRegisterId为空");
            return;
        }
        mModel.saveJpushRegisterId(jpushRegisterId)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        //此处不需处理
                    }
                });
    }

}
