package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.ResetPwdContract;

/**
 * Builds UpdatePayPwdPresenter from the ResetPwdContract model and view plus four shared
 * collaborators, reading each provider only when a presenter is requested.
 */
public final class UpdatePayPwdPresenterFactory implements c.a.b_2 {
    private final javax.a.a_2<ResetPwdContract.ResetPwdModel> modelProvider;
    private final javax.a.a_2<ResetPwdContract.ResetPwdView> viewProvider;
    private final javax.a.a_2<RxErrorHandler> errorHandlerProvider;
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<ImageLoader> imageLoaderProvider;
    private final javax.a.a_2<IntegrationConfig> appManagerProvider;

    public UpdatePayPwdPresenterFactory(javax.a.a_2<ResetPwdContract.ResetPwdModel> modelProvider,
                                        javax.a.a_2<ResetPwdContract.ResetPwdView> viewProvider,
                                        javax.a.a_2<RxErrorHandler> errorHandlerProvider,
                                        javax.a.a_2<Application> applicationProvider,
                                        javax.a.a_2<ImageLoader> imageLoaderProvider,
                                        javax.a.a_2<IntegrationConfig> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public Object b() {
        return createPresenter();
    }

    /**
     * A new presenter per call, each with its own provider reads.
     */
    public UpdatePayPwdPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static UpdatePayPwdPresenter newInstance(
            javax.a.a_2<ResetPwdContract.ResetPwdModel> modelProvider,
            javax.a.a_2<ResetPwdContract.ResetPwdView> viewProvider,
            javax.a.a_2<RxErrorHandler> errorHandlerProvider,
            javax.a.a_2<Application> applicationProvider,
            javax.a.a_2<ImageLoader> imageLoaderProvider,
            javax.a.a_2<IntegrationConfig> appManagerProvider) {
        // Construction comes first, then the four injector writes in a fixed order. The
        // presenter's request methods use the error handler, so it must be injected before any of
        // them runs.
        UpdatePayPwdPresenter instance =
                new UpdatePayPwdPresenter(modelProvider.b(), viewProvider.b());
        UpdatePayPwdPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
        UpdatePayPwdPresenterInjector.injectApplication(instance, applicationProvider.b());
        UpdatePayPwdPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
        UpdatePayPwdPresenterInjector.injectAppManager(instance, appManagerProvider.b());
        return instance;
    }

    /**
     * Thin wrapper over the constructor. No provider is read yet.
     */
    public static UpdatePayPwdPresenterFactory create(
            javax.a.a_2<ResetPwdContract.ResetPwdModel> modelProvider,
            javax.a.a_2<ResetPwdContract.ResetPwdView> viewProvider,
            javax.a.a_2<RxErrorHandler> errorHandlerProvider,
            javax.a.a_2<Application> applicationProvider,
            javax.a.a_2<ImageLoader> imageLoaderProvider,
            javax.a.a_2<IntegrationConfig> appManagerProvider) {
        return new UpdatePayPwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
