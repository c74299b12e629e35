package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.SetPayPwdContract;

/**
 * Wires SettingPresenter against the SetPayPwdContract model and view. The providers are kept as
 * given and read only when a presenter is requested.
 */
public final class SettingPresenterFactory implements c.a.b_2 {
    private final javax.a.a_2<SetPayPwdContract.SetPayPwdModel> modelProvider;
    private final javax.a.a_2<SetPayPwdContract.SetPayPwdView> viewProvider;
    private final javax.a.a_2<RxErrorHandler> errorHandlerProvider;
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<ImageLoader> imageLoaderProvider;
    private final javax.a.a_2<IntegrationConfig> appManagerProvider;

    public SettingPresenterFactory(javax.a.a_2<SetPayPwdContract.SetPayPwdModel> modelProvider,
                                   javax.a.a_2<SetPayPwdContract.SetPayPwdView> viewProvider,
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
     * No caching: two calls give two distinct presenters.
     */
    public SettingPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static SettingPresenter newInstance(javax.a.a_2<SetPayPwdContract.SetPayPwdModel> modelProvider,
                                               javax.a.a_2<SetPayPwdContract.SetPayPwdView> viewProvider,
                                               javax.a.a_2<RxErrorHandler> errorHandlerProvider,
                                               javax.a.a_2<Application> applicationProvider,
                                               javax.a.a_2<ImageLoader> imageLoaderProvider,
                                               javax.a.a_2<IntegrationConfig> appManagerProvider) {
        // The model provider is read before the view provider because Java evaluates arguments
        // left to right. Injection follows construction, so fields set by the injector are
        // unusable inside the constructor.
        SettingPresenter instance =
                new SettingPresenter(modelProvider.b(),
                        viewProvider.b());
        SettingPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
        SettingPresenterInjector.injectApplication(instance, applicationProvider.b());
        SettingPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
        SettingPresenterInjector.injectAppManager(instance, appManagerProvider.b());
        return instance;
    }

    /**
     * Equivalent to the constructor. Arguments are not validated; a null provider only surfaces
     * when a presenter is built.
     */
    public static SettingPresenterFactory create(javax.a.a_2<SetPayPwdContract.SetPayPwdModel> modelProvider,
                                                 javax.a.a_2<SetPayPwdContract.SetPayPwdView> viewProvider,
                                                 javax.a.a_2<RxErrorHandler> errorHandlerProvider,
                                                 javax.a.a_2<Application> applicationProvider,
                                                 javax.a.a_2<ImageLoader> imageLoaderProvider,
                                                 javax.a.a_2<IntegrationConfig> appManagerProvider) {
        return new SettingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
