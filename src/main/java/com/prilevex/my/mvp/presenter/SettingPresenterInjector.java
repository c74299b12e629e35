/*
 * Writes the four collaborators into the errorHandler, application, imageLoader and appManager
 * fields of a constructed SettingPresenter.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

/**
 * SettingPresenterFactory.newInstance calls each static setter once per presenter; each one is a
 * plain assignment with no checks.
 */
public final class SettingPresenterInjector {
    public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(SettingPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(SettingPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(SettingPresenter instance, IntegrationConfig appManager) {
        instance.appManager = appManager;
    }
}
