/*
 * Creates CodeVerifyPresenter objects bound to the LoginContract model and view. Requests arrive
 * through get or createPresenter, and both end in the static newInstance. That method builds the
 * presenter from the model and view, then injects the error handler, application, image loader and
 * app manager via CodeVerifyPresenterInjector. The six providers are held unchanged, and every
 * request builds a separate presenter.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.LoginContract;

/**
 * Raw Factory implementation: get is typed as Object, and createPresenter is the typed
 * alternative.
 */
public final class CodeVerifyPresenterFactory implements dagger.internal.Factory {
    /**
     * The LoginContract types here must match the CodeVerifyPresenter constructor parameters,
     * since the model and view go straight into it.
     */
    private final javax.inject.Provider<LoginContract.LoginModel> modelProvider;
    private final javax.inject.Provider<LoginContract.LoginView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<IntegrationConfig> appManagerProvider;

    public CodeVerifyPresenterFactory(javax.inject.Provider<LoginContract.LoginModel> modelProvider,
                                      javax.inject.Provider<LoginContract.LoginView> viewProvider,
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
        // Forwarding keeps a single creation path for both entry points.
        return createPresenter();
    }

    public CodeVerifyPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static CodeVerifyPresenter newInstance(javax.inject.Provider<LoginContract.LoginModel> modelProvider,
                                                  javax.inject.Provider<LoginContract.LoginView> viewProvider,
                                                  javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
                                                  javax.inject.Provider<Application> applicationProvider,
                                                  javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                  javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // Constructor first, injection after: the injector writes fields of an existing object, so
        // the instance must be built before any of the four setters run.
        CodeVerifyPresenter instance = new CodeVerifyPresenter(modelProvider.get(), viewProvider.get());
        // Each provider is read once per presenter in this fixed order; a provider that throws
        // aborts creation and the partial presenter is lost.
        CodeVerifyPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        CodeVerifyPresenterInjector.injectApplication(instance, applicationProvider.get());
        CodeVerifyPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        CodeVerifyPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    public static CodeVerifyPresenterFactory create(javax.inject.Provider<LoginContract.LoginModel> modelProvider,
                                                    javax.inject.Provider<LoginContract.LoginView> viewProvider,
                                                    javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
                                                    javax.inject.Provider<Application> applicationProvider,
                                                    javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                    javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // Packs the providers into a new factory without reading any of them.
        return new CodeVerifyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
