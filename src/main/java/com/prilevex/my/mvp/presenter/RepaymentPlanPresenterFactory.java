package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.RepayPlanContract;

/**
 * Holds the six providers for RepaymentPlanPresenter and reads them only when a presenter is
 * built, never when the factory is created.
 */
public final class RepaymentPlanPresenterFactory implements c.a.b_2 {
    private final javax.a.a_2<RepayPlanContract.RepayPlanModel> modelProvider;
    private final javax.a.a_2<RepayPlanContract.RepayPlanView> viewProvider;
    private final javax.a.a_2<RxErrorHandler> errorHandlerProvider;
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<ImageLoader> imageLoaderProvider;
    private final javax.a.a_2<IntegrationConfig> appManagerProvider;

    public RepaymentPlanPresenterFactory(javax.a.a_2<RepayPlanContract.RepayPlanModel> modelProvider,
                                         javax.a.a_2<RepayPlanContract.RepayPlanView> viewProvider,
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
     * Each call gives a separate presenter with its own reads of every provider.
     */
    public RepaymentPlanPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static RepaymentPlanPresenter newInstance(javax.a.a_2<RepayPlanContract.RepayPlanModel> modelProvider,
                                                     javax.a.a_2<RepayPlanContract.RepayPlanView> viewProvider,
                                                     javax.a.a_2<RxErrorHandler> errorHandlerProvider,
                                                     javax.a.a_2<Application> applicationProvider,
                                                     javax.a.a_2<ImageLoader> imageLoaderProvider,
                                                     javax.a.a_2<IntegrationConfig> appManagerProvider) {
        // The constructor takes only model and view. The order after it is error handler,
        // application, image loader, app manager, and until each injector call runs that field is
        // still null.
        RepaymentPlanPresenter instance = new RepaymentPlanPresenter(modelProvider.b(), viewProvider.b());
        RepaymentPlanPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
        RepaymentPlanPresenterInjector.injectApplication(instance, applicationProvider.b());
        RepaymentPlanPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
        RepaymentPlanPresenterInjector.injectAppManager(instance, appManagerProvider.b());
        return instance;
    }

    /**
     * Static creation path that only wraps the constructor. No provider is read here, so a bad
     * provider fails on the first createPresenter call and not here.
     */
    public static RepaymentPlanPresenterFactory create(javax.a.a_2<RepayPlanContract.RepayPlanModel> modelProvider,
                                                       javax.a.a_2<RepayPlanContract.RepayPlanView> viewProvider,
                                                       javax.a.a_2<RxErrorHandler> errorHandlerProvider,
                                                       javax.a.a_2<Application> applicationProvider,
                                                       javax.a.a_2<ImageLoader> imageLoaderProvider,
                                                       javax.a.a_2<IntegrationConfig> appManagerProvider) {
        return new RepaymentPlanPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
