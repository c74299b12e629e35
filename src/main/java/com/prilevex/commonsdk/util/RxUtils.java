package com.prilevex.commonsdk.util;

import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.frameo.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /** io 线程请求, 主线程回调, 订阅时显示加载框, 结束时隐藏 (showLoading2/hideLoading2); View 的生命周期结束时请求随之结束 */
    public static <T> ObservableTransformer<T, T> loadingTransformer(final LoadingView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                view.showLoading2();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.<T>bindToLifecycle(view))
                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() {
                                view.hideLoading2();
                            }
                        });
            }
        };
    }

    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
