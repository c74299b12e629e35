/*
 * Assigns the four shared collaborators onto a constructed BindBankCardPresenter by direct field
 * writes, which works because both classes share the presenter package and the fields are not
 * private.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only static setters with no checks; BindBankCardPresenterFactory calls each once right
 * after construction.
 */
public final class BindBankCardPresenterInjector {
    public static void injectErrorHandler(BindBankCardPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(BindBankCardPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(BindBankCardPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(BindBankCardPresenter instance, IntegrationConfig appManager) {
        instance.mAppManager = appManager;
    }
}
