/*
 * Assigns the four collaborators that UpdatePayPwdPresenter declares and later nulls in onDestroy;
 * UpdatePayPwdPresenterFactory.newInstance calls each setter once, right after construction.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

/**
 * Setters are direct field writes with no checks, so injecting again after onDestroy would restore
 * the cleared fields.
 */
public final class UpdatePayPwdPresenterInjector {
    public static void injectErrorHandler(UpdatePayPwdPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(UpdatePayPwdPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(UpdatePayPwdPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(UpdatePayPwdPresenter instance, IntegrationConfig mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
