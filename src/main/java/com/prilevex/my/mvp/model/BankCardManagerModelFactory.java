/*
 * Supplies BankCardManagerModel objects from three providers: create or the constructor stores
 * them, and get or getInstance hands them to provideInstance, which builds the model. Nothing is
 * cached, so every call yields a separate model and asks each provider for a value again.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardManagerModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BankCardManagerModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Returns Object because Factory is implemented without a type argument; callers get the same
     * freshly built model that getInstance returns.
     */
    @Override
    public Object get() {
        return getInstance();
    }

    public BankCardManagerModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static BankCardManagerModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The HttpClientManager goes in through the constructor, then Gson and Application are set
        // on fields, so those two fields stay null until both injector calls have run.
        BankCardManagerModel instance = new BankCardManagerModel(repositoryManagerProvider.get());
        BankCardManagerModelMembersInjector.injectGson(instance, gsonProvider.get());
        BankCardManagerModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static BankCardManagerModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new BankCardManagerModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
