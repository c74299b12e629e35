/*
 * Writes the four collaborators into the package-visible fields of a BankCardManagerPresenter
 * after it has been constructed; BankCardManagerPresenterFactory.newInstance calls each setter
 * once per presenter.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method is a plain assignment with no null check, so a later call overwrites whatever an
 * earlier one set.
 */
public final class BankCardManagerPresenterInjector {
    public static void injectErrorHandler(BankCardManagerPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(BankCardManagerPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(BankCardManagerPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(BankCardManagerPresenter instance, IntegrationConfig appManager) {
        instance.mAppManager = appManager;
    }
}
