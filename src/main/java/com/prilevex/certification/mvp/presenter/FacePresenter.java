/*
 * Drives a countdown for the face screen without any model request. startFaceCountdown emits one
 * value per second from count down to 0 through mRootView.startCountdown. When all ticks are done
 * it calls resetCountdown. The stream is switched by RxUtils.ioToMainTransformer and bound to the
 * view with RxLifecycleUtils.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.mvp.contract.CountdownContract;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.frameo.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FacePresenter extends BasePresenter<CountdownContract.Model, CountdownContract.View2> {
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    IntegrationConfig appManager;
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public FacePresenter(CountdownContract.Model model, CountdownContract.View2 rootView) {
        super(model, rootView);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy(). None of these fields is read by startFaceCountdown, so a
        // running countdown does not depend on them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 开始倒计时
     *
     * @param count 总时间
     */
    public void startFaceCountdown(final int count) {
        // take(count + 1) with interval starting at 0 yields count + 1 ticks. For count = 5 the
        // view receives 5, 4, 3, 2, 1, 0 a second apart and then resetCountdown.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Maps tick index n to the remaining seconds, count - n. The last emitted
                        // value is 0, reached at tick index count.
                        return count - aLong;
                    }
                })
                .compose(RxUtils.<Long>ioToMainTransformer())
                .compose(RxLifecycleUtils.<Long>bindToLifecycle(mRootView))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long value) {
                        deliverCountdown(value);
                    }

                    private void deliverCountdown(Long value) {
                        // Called once per tick with the remaining seconds, not only at the start.
                        mRootView.startCountdown(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is only printed, so resetCountdown is not called on this path.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mRootView.resetCountdown();
                    }
                });
    }



}
