/*
 * Presenter for the main screen. When its lifecycle reaches ON_CREATE, it asks for storage, coarse
 * and fine location, and phone-state permissions through PermissionUtil, using the view's
 * RxPermissions and the injected error handler. A refusal makes the view show a message, while
 * success and a never-ask-again refusal do nothing. MainPresenterInjector sets the injected fields
 * after construction, and onDestroy clears them.
 */
package com.prilevex.duobei.mvp.presenter;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.prilevex.duobei.mvp.contract.MainContract.MainContractView;
import com.prilevex.duobei.mvp.contract.MainContract.MainContractViewBase;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.frameo.utils.PermissionUtil;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContractViewBase, MainContractView> {
    RxErrorHandler errorHandler;
    IntegrationConfig appManager;
    ImageLoader imageLoader;
    android.app.Application application;

    public MainPresenter(MainContractViewBase model, MainContractView view) {
        super(model, view);
    }

    // 页面创建时请求所需权限
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // This reads errorHandler, so it relies on the injector having run first, as
        // MainPresenterFactory does straight after construction.
        requestPermissions();
    }

    /**
     * 获取授权
     */
    private void requestPermissions() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // The denied list is not passed to the view, only a fixed message.
                view.showMessage("不同意权限将无法使用该功能");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, view.getRxPermissions(), errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                .permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest
                .permission.READ_PHONE_STATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
