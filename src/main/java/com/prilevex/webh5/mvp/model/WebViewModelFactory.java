/*
 * Builds WebViewModel instances for dependency injection. get() hands the three stored providers
 * to provideWebViewModel, which constructs the model with an HTTP client manager and then sets its
 * Gson and Application fields through WebViewModelMembersInjector. Each get() call asks every
 * provider again and returns a new model, so any sharing depends on how the providers are scoped.
 */
package com.prilevex.webh5.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModelFactory implements Factory<WebViewModel> {
    private final Provider<HttpClientManager> httpClientManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public WebViewModelFactory(Provider<HttpClientManager> httpClientManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.httpClientManagerProvider = httpClientManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WebViewModel get() {
        return provideWebViewModel(httpClientManagerProvider, gsonProvider, applicationProvider);
    }

    public static WebViewModel provideWebViewModel(Provider<HttpClientManager> httpClientManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Constructor injection comes first and field injection follows, so the model's gson and
        // application fields stay null until the two calls below run.
        WebViewModel instance = new WebViewModel(httpClientManagerProvider.get());
        WebViewModelMembersInjector.injectGson(instance, gsonProvider.get());
        WebViewModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static WebViewModelFactory create(Provider<HttpClientManager> httpClientManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new WebViewModelFactory(httpClientManagerProvider, gsonProvider, applicationProvider);
    }
}
