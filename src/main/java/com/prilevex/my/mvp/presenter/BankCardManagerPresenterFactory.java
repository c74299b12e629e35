package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.BankCardContract;

/**
 * Keeps the six providers by reference and reads none of them until a presenter is requested, so
 * every request pulls new values from them.
 */
public final class BankCardManagerPresenterFactory implements c.a.b_2 {
    private final javax.a.a_2<BankCardContract.BankCardModel> modelProvider;
    private final javax.a.a_2<BankCardContract.BankCardView> viewProvider;
    private final javax.a.a_2<RxErrorHandler> errorHandlerProvider;
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<ImageLoader> imageLoaderProvider;
    private final javax.a.a_2<IntegrationConfig> appManagerProvider;

    public BankCardManagerPresenterFactory(javax.a.a_2<BankCardContract.BankCardModel> modelProvider,
                                           javax.a.a_2<BankCardContract.BankCardView> viewProvider,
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
     * Builds a new presenter on every call; the factory stores no instance.
     */
    public BankCardManagerPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static BankCardManagerPresenter newInstance(
            javax.a.a_2<BankCardContract.BankCardModel> modelProvider,
            javax.a.a_2<BankCardContract.BankCardView> viewProvider,
            javax.a.a_2<RxErrorHandler> errorHandlerProvider,
            javax.a.a_2<Application> applicationProvider,
            javax.a.a_2<ImageLoader> imageLoaderProvider,
            javax.a.a_2<IntegrationConfig> appManagerProvider) {
        // Model and view are read left to right for the constructor. The other four are set
        // through the injector only after construction, so the presenter's constructor must not
        // use them.
        BankCardManagerPresenter instance =
                new BankCardManagerPresenter(modelProvider.b(), viewProvider.b());
        BankCardManagerPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
        BankCardManagerPresenterInjector.injectApplication(instance, applicationProvider.b());
        BankCardManagerPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
        BankCardManagerPresenterInjector.injectAppManager(instance, appManagerProvider.b());
        return instance;
    }

    /**
     * Same as calling the constructor. The providers are stored unchecked, so a null provider only
     * throws NullPointerException when a presenter is built.
     */
    public static BankCardManagerPresenterFactory create(
            javax.a.a_2<BankCardContract.BankCardModel> modelProvider,
            javax.a.a_2<BankCardContract.BankCardView> viewProvider,
            javax.a.a_2<RxErrorHandler> errorHandlerProvider,
            javax.a.a_2<Application> applicationProvider,
            javax.a.a_2<ImageLoader> imageLoaderProvider,
            javax.a.a_2<IntegrationConfig> appManagerProvider) {
        return new BankCardManagerPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
