/*
 * Presenter for the splash screen that runs three separate Rx flows against the view: loading the
 * launch image from the model, a one-shot delay timer, and a per-second countdown. The timer and
 * the countdown are bound to the view's lifecycle through RxLifecycleUtils.
 * SplashPresenterInjector sets the injected fields after construction, including errorHandler used
 * by fetchSplashInfo, and onDestroy clears them.
 */
package com.prilevex.duobei.mvp.presenter;

import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.duobei.bean.LaunchImage;
import com.prilevex.duobei.mvp.contract.SplashContract.SplashContractModel;
import com.prilevex.duobei.mvp.contract.SplashContract.SplashContractView;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.frameo.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SplashPresenter extends BasePresenter<SplashContractModel, SplashContractView> {
    RxErrorHandler errorHandler;
    IntegrationConfig appManager;
    ImageLoader imageLoader;
    android.app.Application application;

    public SplashPresenter(SplashContractModel model, SplashContractView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void fetchSplashInfo() {
        // Wraps the request in the view's loading transformer, then flatMaps through
        // BaseResponseFuc1 so the subscriber receives a LaunchImage instead of the BasePgyModel
        // wrapper. Errors go to an MErrorHandleSubscriber built with errorHandler, which is read
        // when this method runs.
        model.loadLaunchImage()
                .compose(RxUtils.loadingTransformer(view))
                .flatMap(new BaseResponseFuc1<LaunchImage>())
                .subscribe(new MErrorHandleSubscriber<LaunchImage>(errorHandler) {

                    @Override
                    public void onNext(LaunchImage launchImage) {
                        showSplashInfo(launchImage);
                    }

                    public void showSplashInfo(LaunchImage launchImage) {
                        view.showLaunchImage(launchImage);
                    }
                });
    }

    public void delayNavigate(int delaySeconds) {
        // timer emits a single 0L after delaySeconds seconds on RxJava's computation scheduler,
        // and observeOn moves delivery to the main thread before the view is called.
        Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onTimerFinished((Long) o);
                    }

                    public void onTimerFinished(Long time) throws Exception {
                        // When the delay elapses, the view's onLoadError is called; the emitted
                        // value is not used.
                        view.onLoadError();
                    }
                });
    }

    public void startCountdown(final int seconds) {
        // Example with seconds = 3: interval emits 0, 1, 2, 3 one second apart, starting at once;
        // take keeps those four, and map turns them into 3, 2, 1, 0 before onComplete fires. With
        // seconds = 0 only the value 0 is shown.
        Observable
                // 获得一个从 0(默认值) 开始，不断产生增量 1(默认值) 的数字序列。序列将在 (0+seconds) 后，停止
                .interval(0, 1, TimeUnit.SECONDS)
                // 返回前 (seconds+1) 个发射物
                .take(seconds + 1)
                // 转换为剩余秒数, 从 seconds 递减到 0
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return remainingSeconds(aLong);
                    }

                    public Long remainingSeconds(Long aLong) {
                        return seconds - aLong;
                    }
                })
                .compose(RxUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doOnSubscribe(new Consumer<Disposable>() {
                    // doOnSubscribe runs when subscribe is called, before the first tick, so
                    // goToMain reaches the view at the start of the countdown rather than at its
                    // end.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        onSubscribeStart(disposable);
                    }

                    public void onSubscribeStart(Disposable disposable) {
                        view.goToMain();
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        showCountdownTick(aLong);
                    }

                    public void showCountdownTick(Long aLong) {
                        view.showCountdown(aLong);
                    }

                    // The Disposable is not stored, so the countdown cannot be cancelled from
                    // here.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only printed; the view is not told, and hideLaunchImage is
                        // not called.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Runs right after the 0 tick, about seconds seconds after subscribing.
                        view.hideLaunchImage();
                    }
                });
    }
}
