/*
 * Supplies BindBankCardPresenter instances, keyed to BindBankCardContract.Model and
 * BindBankCardContract.BindBankCardView. A request through get or createPresenter ends in the
 * static newInstance. That method constructs the presenter from one model and one view, then hands
 * the error handler, application, image loader and app manager to BindBankCardPresenterInjector in
 * that order. Because nothing is stored between calls, two requests produce two distinct
 * presenters, each with freshly fetched provider values.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.BindBankCardContract;

/**
 * Wires BindBankCardPresenter to the BindBankCardContract model and view plus the four shared
 * collaborators. The providers are kept as given and read only when a presenter is built.
 */
public final class BindBankCardPresenterFactory implements dagger.internal.Factory {
    /**
     * Provider fields are final and set once in the constructor; the factory never replaces them,
     * so a factory stays bound to the providers it was created with.
     */
    private final javax.inject.Provider<BindBankCardContract.Model> modelProvider;
    private final javax.inject.Provider<BindBankCardContract.BindBankCardView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<IntegrationConfig> appManagerProvider;

    public BindBankCardPresenterFactory(javax.inject.Provider<BindBankCardContract.Model> modelProvider,
                                        javax.inject.Provider<BindBankCardContract.BindBankCardView> viewProvider,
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

    /**
     * get returns Object because the raw Factory interface is implemented; it forwards to
     * createPresenter, so both paths share one construction sequence.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Typed variant of get that reads this factory's stored providers.
     */
    public BindBankCardPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static BindBankCardPresenter newInstance(javax.inject.Provider<BindBankCardContract.Model> modelProvider,
                                                    javax.inject.Provider<BindBankCardContract.BindBankCardView> viewProvider,
                                                    javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
                                                    javax.inject.Provider<Application> applicationProvider,
                                                    javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                    javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // Constructor arguments are fetched before any injection, because the injector can only
        // write into an instance that already exists.
        BindBankCardPresenter instance =
                new BindBankCardPresenter(modelProvider.get(),
                        viewProvider.get());
        // Each provider's get runs exactly once per presenter; if one throws, the instance built
        // so far is discarded and the exception reaches the caller.
        BindBankCardPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        BindBankCardPresenterInjector.injectApplication(instance, applicationProvider.get());
        BindBankCardPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        BindBankCardPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    public static BindBankCardPresenterFactory create(javax.inject.Provider<BindBankCardContract.Model> modelProvider,
                                                      javax.inject.Provider<BindBankCardContract.BindBankCardView> viewProvider,
                                                      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
                                                      javax.inject.Provider<Application> applicationProvider,
                                                      javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                      javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // Only wraps the providers; no provider is queried until a presenter is requested.
        return new BindBankCardPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
