/*
 * Supplies WebViewPresenter instances for dependency injection from six providers. get() delegates
 * to the static provideWebViewPresenter, which builds the presenter from the model and view, then
 * fills its four remaining fields through WebViewPresenterMembersInjector. create() is a static
 * shorthand for the constructor, so callers can obtain the factory without calling new. Every
 * get() call invokes each provider anew and returns a fresh presenter.
 */
package com.prilevex.webh5.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.webh5.mvp.contract.WebViewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPresenterFactory implements Factory<WebViewPresenter>{
    /**
     * Providers are stored instead of their values, so no dependency is resolved until get() is
     * called.
     */
    private final Provider<WebViewContract.WebViewContractModel> modelProvider;
    private final Provider<WebViewContract.WebViewContractView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<IntegrationConfig> appManagerProvider;

    public WebViewPresenterFactory(Provider<WebViewContract.WebViewContractModel> modelProvider, Provider<WebViewContract.WebViewContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public WebViewPresenter get() {
        return provideWebViewPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static WebViewPresenter provideWebViewPresenter(Provider<WebViewContract.WebViewContractModel> modelProvider, Provider<WebViewContract.WebViewContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
        // The model and view go through the constructor because BasePresenter takes them there;
        // the other dependencies can only be set afterwards.
        WebViewPresenter instance = new WebViewPresenter(modelProvider.get(), viewProvider.get());
        // These four field injections do not depend on each other, and all of them finish before
        // the presenter is returned.
        WebViewPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        WebViewPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        WebViewPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        WebViewPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the providers without resolving any of them.
     */
    public static WebViewPresenterFactory create(Provider<WebViewContract.WebViewContractModel> modelProvider, Provider<WebViewContract.WebViewContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
        return new WebViewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

}
