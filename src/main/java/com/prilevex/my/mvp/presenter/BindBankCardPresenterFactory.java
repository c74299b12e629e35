package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.DeprecatedContract;

/**
 * Wires BindBankCardPresenter to the DeprecatedContract model and view plus the four shared
 * collaborators. The providers are kept as given and read only when a presenter is built.
 */
public final class BindBankCardPresenterFactory implements c.a.b_2 {
    private final javax.a.a_2<DeprecatedContract.DeprecatedModel> modelProvider;
    private final javax.a.a_2<DeprecatedContract.DeprecatedView> viewProvider;
    private final javax.a.a_2<RxErrorHandler> errorHandlerProvider;
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<ImageLoader> imageLoaderProvider;
    private final javax.a.a_2<IntegrationConfig> appManagerProvider;

    public BindBankCardPresenterFactory(javax.a.a_2<DeprecatedContract.DeprecatedModel> modelProvider,
                                        javax.a.a_2<DeprecatedContract.DeprecatedView> viewProvider,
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
     * Always builds a new BindBankCardPresenter; nothing is kept between calls.
     */
    public BindBankCardPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static BindBankCardPresenter newInstance(javax.a.a_2<DeprecatedContract.DeprecatedModel> modelProvider,
                                                    javax.a.a_2<DeprecatedContract.DeprecatedView> viewProvider,
                                                    javax.a.a_2<RxErrorHandler> errorHandlerProvider,
                                                    javax.a.a_2<Application> applicationProvider,
                                                    javax.a.a_2<ImageLoader> imageLoaderProvider,
                                                    javax.a.a_2<IntegrationConfig> appManagerProvider) {
        // The model is read before the view, both for the constructor. Error handler, application,
        // image loader and app manager are injected afterwards, in that order, so the constructor
        // sees all four as null.
        BindBankCardPresenter instance =
                new BindBankCardPresenter(modelProvider.b(),
                        viewProvider.b());
        BindBankCardPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
        BindBankCardPresenterInjector.injectApplication(instance, applicationProvider.b());
        BindBankCardPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
        BindBankCardPresenterInjector.injectAppManager(instance, appManagerProvider.b());
        return instance;
    }

    /**
     * Static shortcut that only stores the six providers. Since none is read here, a null provider
     * fails later, on the first createPresenter call.
     */
    public static BindBankCardPresenterFactory create(javax.a.a_2<DeprecatedContract.DeprecatedModel> modelProvider,
                                                      javax.a.a_2<DeprecatedContract.DeprecatedView> viewProvider,
                                                      javax.a.a_2<RxErrorHandler> errorHandlerProvider,
                                                      javax.a.a_2<Application> applicationProvider,
                                                      javax.a.a_2<ImageLoader> imageLoaderProvider,
                                                      javax.a.a_2<IntegrationConfig> appManagerProvider) {
        return new BindBankCardPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
