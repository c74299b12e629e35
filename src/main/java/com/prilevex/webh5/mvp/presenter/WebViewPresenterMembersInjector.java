/*
 * Static setters that assign the presenter's four package-private dependency fields, one per
 * method, called by WebViewPresenterFactory right after construction. Each setter stores the given
 * value as is, so passing null leaves that field null.
 */
package com.prilevex.webh5.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class WebViewPresenterMembersInjector {

    public static void injectErrorHandler(WebViewPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(WebViewPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(WebViewPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(WebViewPresenter instance, IntegrationConfig appManager) {
        instance.appManager = appManager;
    }
}
