/*
 * Creates UpdatePayPwdPresenter objects from the ResetPwdContract model and view plus four shared
 * collaborators. get and createPresenter both call the static newInstance. That method constructs
 * the presenter with the model and view, then fills mErrorHandler, mApplication, mImageLoader and
 * mAppManager through UpdatePayPwdPresenterInjector. Nothing is cached, so each request builds a
 * fresh presenter and queries every provider again.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.ResetPwdContract;

/**
 * Raw Factory type, hence get returns Object; createPresenter gives the concrete presenter.
 */
public final class UpdatePayPwdPresenterFactory implements dagger.internal.Factory {
    /**
     * Final providers set once in the constructor: the model and view go to the presenter
     * constructor, and the rest go to field injection.
     */
    private final javax.inject.Provider<ResetPwdContract.ResetPwdModel> modelProvider;
    private final javax.inject.Provider<ResetPwdContract.ResetPwdView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<IntegrationConfig> appManagerProvider;

    public UpdatePayPwdPresenterFactory(javax.inject.Provider<ResetPwdContract.ResetPwdModel> modelProvider,
                                        javax.inject.Provider<ResetPwdContract.ResetPwdView> viewProvider,
                                        javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
                                        javax.inject.Provider<Application> applicationProvider,
                                        javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                        javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public Object get() {
        // Shares the single creation path with createPresenter.
        return createPresenter();
    }

    public UpdatePayPwdPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static UpdatePayPwdPresenter newInstance(
            javax.inject.Provider<ResetPwdContract.ResetPwdModel> modelProvider,
            javax.inject.Provider<ResetPwdContract.ResetPwdView> viewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // The presenter must be built before injection since the injector writes its fields; if
        // the fields were left unset, the presenter's requests would subscribe with a null error
        // handler.
        UpdatePayPwdPresenter instance =
                new UpdatePayPwdPresenter(modelProvider.get(), viewProvider.get());
        // Fixed order: error handler, application, image loader, app manager; a provider that
        // throws aborts creation and the partly filled instance is dropped.
        UpdatePayPwdPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        UpdatePayPwdPresenterInjector.injectApplication(instance, applicationProvider.get());
        UpdatePayPwdPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        UpdatePayPwdPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    public static UpdatePayPwdPresenterFactory create(
            javax.inject.Provider<ResetPwdContract.ResetPwdModel> modelProvider,
            javax.inject.Provider<ResetPwdContract.ResetPwdView> viewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // Wraps the providers only; none is read until a presenter is requested.
        return new UpdatePayPwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
