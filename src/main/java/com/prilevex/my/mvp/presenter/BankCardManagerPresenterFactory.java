/*
 * Builds BankCardManagerPresenter objects for Dagger. The six providers are stored at construction
 * and read only when a presenter is requested. get and createPresenter both route to the static
 * newInstance, which passes the model and view to the presenter's constructor and then sets the
 * four remaining collaborators through BankCardManagerPresenterInjector. Nothing is cached, so
 * every request yields a new presenter and one new get call on each provider.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.BankCardContract;

/**
 * Implements the raw Factory type, so get is declared to return Object; callers that need the
 * concrete presenter type use createPresenter instead.
 */
public final class BankCardManagerPresenterFactory implements dagger.internal.Factory {
    /**
     * The model and view providers feed the presenter constructor; the other four feed field
     * injection after construction.
     */
    private final javax.inject.Provider<BankCardContract.BankCardModel> modelProvider;
    private final javax.inject.Provider<BankCardContract.BankCardView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<IntegrationConfig> appManagerProvider;

    public BankCardManagerPresenterFactory(javax.inject.Provider<BankCardContract.BankCardModel> modelProvider,
                                           javax.inject.Provider<BankCardContract.BankCardView> viewProvider,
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
        // Delegates so that the untyped Dagger entry point and the typed one build presenters the
        // same way.
        return createPresenter();
    }

    public BankCardManagerPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static BankCardManagerPresenter newInstance(
            javax.inject.Provider<BankCardContract.BankCardModel> modelProvider,
            javax.inject.Provider<BankCardContract.BankCardView> viewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // The model and view are obtained first and the instance must exist before any injection,
        // since the injector writes fields of an already constructed object.
        BankCardManagerPresenter instance =
                new BankCardManagerPresenter(modelProvider.get(), viewProvider.get());
        // Injection order is error handler, application, image loader, app manager; if any
        // provider throws, the half-built instance is dropped and never returned.
        BankCardManagerPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        BankCardManagerPresenterInjector.injectApplication(instance, applicationProvider.get());
        BankCardManagerPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        BankCardManagerPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    public static BankCardManagerPresenterFactory create(
            javax.inject.Provider<BankCardContract.BankCardModel> modelProvider,
            javax.inject.Provider<BankCardContract.BankCardView> viewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // Static entry that only wraps the constructor; it performs no provider lookups, so no
        // presenter is built here.
        return new BankCardManagerPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
