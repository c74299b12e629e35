/*
 * Builds SettingPresenter objects from the SetPayPwdContract model and view together with four
 * shared collaborators. get and createPresenter both lead to the static newInstance. That method
 * constructs the presenter from the model and view, then injects the error handler, application,
 * image loader and app manager through SettingPresenterInjector. The factory keeps its six
 * providers unchanged and creates a new presenter on every request.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.SetPayPwdContract;

/**
 * Raw Factory implementation: get returns Object, while createPresenter exposes the
 * SettingPresenter type.
 */
public final class SettingPresenterFactory implements dagger.internal.Factory {
    /**
     * The SetPayPwdContract types must match SettingPresenter's constructor, which receives the
     * model and view directly.
     */
    private final javax.inject.Provider<SetPayPwdContract.SetPayPwdModel> modelProvider;
    private final javax.inject.Provider<SetPayPwdContract.SetPayPwdView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<IntegrationConfig> appManagerProvider;

    public SettingPresenterFactory(javax.inject.Provider<SetPayPwdContract.SetPayPwdModel> modelProvider,
                                   javax.inject.Provider<SetPayPwdContract.SetPayPwdView> viewProvider,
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
        // Delegates so the untyped and typed entry points cannot drift apart.
        return createPresenter();
    }

    public SettingPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Static so it can run with any providers, not only the ones this factory holds.
     */
    public static SettingPresenter newInstance(javax.inject.Provider<SetPayPwdContract.SetPayPwdModel> modelProvider,
                                               javax.inject.Provider<SetPayPwdContract.SetPayPwdView> viewProvider,
                                               javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
                                               javax.inject.Provider<Application> applicationProvider,
                                               javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                               javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // Construction comes first because the injector writes fields of an existing presenter;
        // the model and view providers are read here, once each.
        SettingPresenter instance =
                new SettingPresenter(modelProvider.get(),
                        viewProvider.get());
        // Order is error handler, application, image loader, app manager; if a provider throws,
        // creation stops and no presenter is returned.
        SettingPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        SettingPresenterInjector.injectApplication(instance, applicationProvider.get());
        SettingPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SettingPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    public static SettingPresenterFactory create(javax.inject.Provider<SetPayPwdContract.SetPayPwdModel> modelProvider,
                                                 javax.inject.Provider<SetPayPwdContract.SetPayPwdView> viewProvider,
                                                 javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
                                                 javax.inject.Provider<Application> applicationProvider,
                                                 javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                 javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // Wraps the providers without reading them, so no presenter is built until one is
        // requested.
        return new SettingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
