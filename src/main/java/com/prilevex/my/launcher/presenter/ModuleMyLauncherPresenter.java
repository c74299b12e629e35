/*
 * Presenter linking LauncherModel and LauncherView, holding an error handler, an integration
 * config, an image loader and the application. Its only own behavior is onDestroy: it runs
 * BasePresenter's teardown first and then nulls all four references, so a destroyed presenter no
 * longer keeps them alive.
 */
package com.prilevex.my.launcher.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.launcher.contract.LauncherModel;
import com.prilevex.my.launcher.contract.LauncherView;

public class ModuleMyLauncherPresenter extends BasePresenter<LauncherModel, LauncherView> {
    RxErrorHandler errorHandler;
    IntegrationConfig appManager;
    ImageLoader imageLoader;
    Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
