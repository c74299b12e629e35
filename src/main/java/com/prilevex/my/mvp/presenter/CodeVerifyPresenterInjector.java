/*
 * Fills the four collaborator fields of an already built CodeVerifyPresenter;
 * CodeVerifyPresenterFactory.newInstance calls every setter once, straight after construction.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

/**
 * Setters are bare assignments, so repeating one replaces the earlier value and a null argument is
 * stored as is.
 */
public final class CodeVerifyPresenterInjector {
    public static void injectErrorHandler(CodeVerifyPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(CodeVerifyPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(CodeVerifyPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(CodeVerifyPresenter instance, IntegrationConfig appManager) {
        instance.mAppManager = appManager;
    }
}
