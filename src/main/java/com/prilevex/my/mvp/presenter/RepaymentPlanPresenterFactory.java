/*
 * Produces RepaymentPlanPresenter objects from the RepayPlanContract model and view plus four
 * shared collaborators. Both get and createPresenter delegate to the static newInstance. That
 * method first constructs the presenter with the model and view, then passes the error handler,
 * application, image loader and app manager to RepaymentPlanPresenterInjector. The providers are
 * stored once and queried on each request, so every request yields a new presenter.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.RepayPlanContract;

/**
 * Implements raw Factory, so get can only promise Object; createPresenter returns the concrete
 * type.
 */
public final class RepaymentPlanPresenterFactory implements dagger.internal.Factory {
    /**
     * Six providers, final and assigned in the constructor; the first two feed the presenter
     * constructor and the remaining four feed field injection.
     */
    private final javax.inject.Provider<RepayPlanContract.RepayPlanModel> modelProvider;
    private final javax.inject.Provider<RepayPlanContract.RepayPlanView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<IntegrationConfig> appManagerProvider;

    public RepaymentPlanPresenterFactory(javax.inject.Provider<RepayPlanContract.RepayPlanModel> modelProvider,
                                         javax.inject.Provider<RepayPlanContract.RepayPlanView> viewProvider,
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
        // Routing through createPresenter keeps one construction sequence for both entry points.
        return createPresenter();
    }

    public RepaymentPlanPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Static so callers holding their own providers can build a presenter without a factory
     * instance.
     */
    public static RepaymentPlanPresenter newInstance(javax.inject.Provider<RepayPlanContract.RepayPlanModel> modelProvider,
                                                     javax.inject.Provider<RepayPlanContract.RepayPlanView> viewProvider,
                                                     javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
                                                     javax.inject.Provider<Application> applicationProvider,
                                                     javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                     javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // The presenter must exist before injection because the injector writes into its fields;
        // the model and view are therefore fetched and passed first.
        RepaymentPlanPresenter instance = new RepaymentPlanPresenter(modelProvider.get(), viewProvider.get());
        // Fixed injection order: error handler, application, image loader, app manager. A throwing
        // provider stops the sequence, and the half-filled presenter is never returned.
        RepaymentPlanPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        RepaymentPlanPresenterInjector.injectApplication(instance, applicationProvider.get());
        RepaymentPlanPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        RepaymentPlanPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    public static RepaymentPlanPresenterFactory create(javax.inject.Provider<RepayPlanContract.RepayPlanModel> modelProvider,
                                                       javax.inject.Provider<RepayPlanContract.RepayPlanView> viewProvider,
                                                       javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
                                                       javax.inject.Provider<Application> applicationProvider,
                                                       javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                       javax.inject.Provider<IntegrationConfig> appManagerProvider) {
        // Only stores the providers in a new factory; no presenter is built and no provider is
        // read here.
        return new RepaymentPlanPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
