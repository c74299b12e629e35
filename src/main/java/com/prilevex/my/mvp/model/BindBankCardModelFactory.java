/*
 * Builds BindBankCardModel instances from three stored providers. create and the constructor only
 * keep the providers; get, getInstance and the static provideInstance all end in the same
 * construction, and a new model is made each time because no built one is held.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindBankCardModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BindBankCardModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return getInstance();
    }

    public BindBankCardModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Usable without a factory object: it pulls one value from each provider per call, passing the
     * HttpClientManager to the constructor first and only then filling gson and application
     * through BindBankCardModelMembersInjector.
     */
    public static BindBankCardModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        BindBankCardModel instance = new BindBankCardModel(repositoryManagerProvider.get());
        BindBankCardModelMembersInjector.injectGson(instance, gsonProvider.get());
        BindBankCardModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static BindBankCardModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new BindBankCardModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
