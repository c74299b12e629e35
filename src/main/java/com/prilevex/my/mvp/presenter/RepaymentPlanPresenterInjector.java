/*
 * Sets the four collaborator fields of a constructed RepaymentPlanPresenter; the target fields are
 * named errorHandler, application, imageLoader and appManager, so renaming them in the presenter
 * must be mirrored here.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

/**
 * Called by RepaymentPlanPresenterFactory.newInstance once per setter, right after construction;
 * no value is checked.
 */
public final class RepaymentPlanPresenterInjector {
    public static void injectErrorHandler(RepaymentPlanPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(RepaymentPlanPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(RepaymentPlanPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(RepaymentPlanPresenter instance, IntegrationConfig appManager) {
        instance.appManager = appManager;
    }
}
