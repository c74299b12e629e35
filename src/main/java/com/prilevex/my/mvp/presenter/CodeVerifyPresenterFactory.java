package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.LoginContract;

/**
 * Builds CodeVerifyPresenter from the LoginContract model and view and four shared collaborators.
 * The providers are stored as given and read only on demand.
 */
public final class CodeVerifyPresenterFactory implements c.a.b_2 {
    private final javax.a.a_2<LoginContract.LoginModel> modelProvider;
    private final javax.a.a_2<LoginContract.LoginView> viewProvider;
    private final javax.a.a_2<RxErrorHandler> errorHandlerProvider;
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<ImageLoader> imageLoaderProvider;
    private final javax.a.a_2<IntegrationConfig> appManagerProvider;

    public CodeVerifyPresenterFactory(javax.a.a_2<LoginContract.LoginModel> modelProvider,
                                      javax.a.a_2<LoginContract.LoginView> viewProvider,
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
     * Every call builds a separate presenter and reads each provider again.
     */
    public CodeVerifyPresenter createPresenter() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static CodeVerifyPresenter newInstance(javax.a.a_2<LoginContract.LoginModel> modelProvider,
                                                  javax.a.a_2<LoginContract.LoginView> viewProvider,
                                                  javax.a.a_2<RxErrorHandler> errorHandlerProvider,
                                                  javax.a.a_2<Application> applicationProvider,
                                                  javax.a.a_2<ImageLoader> imageLoaderProvider,
                                                  javax.a.a_2<IntegrationConfig> appManagerProvider) {
        // Only model and view reach the constructor. The four injector writes follow in a fixed
        // order, and each field stays null until its write runs.
        CodeVerifyPresenter instance = new CodeVerifyPresenter(modelProvider.b(), viewProvider.b());
        CodeVerifyPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
        CodeVerifyPresenterInjector.injectApplication(instance, applicationProvider.b());
        CodeVerifyPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
        CodeVerifyPresenterInjector.injectAppManager(instance, appManagerProvider.b());
        return instance;
    }

    /**
     * Only wraps the constructor. The providers are not checked or read here, so a null one shows
     * up only when a presenter is built.
     */
    public static CodeVerifyPresenterFactory create(javax.a.a_2<LoginContract.LoginModel> modelProvider,
                                                    javax.a.a_2<LoginContract.LoginView> viewProvider,
                                                    javax.a.a_2<RxErrorHandler> errorHandlerProvider,
                                                    javax.a.a_2<Application> applicationProvider,
                                                    javax.a.a_2<ImageLoader> imageLoaderProvider,
                                                    javax.a.a_2<IntegrationConfig> appManagerProvider) {
        return new CodeVerifyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
