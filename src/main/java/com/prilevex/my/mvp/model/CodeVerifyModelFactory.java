package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a separate CodeVerifyModel. No instance is cached here.
 */
public final class CodeVerifyModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CodeVerifyModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return getInstance();
    }

    public CodeVerifyModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static CodeVerifyModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The constructor receives only the repository manager. The two fields below are set once
        // it returns, so they are null inside it.
        CodeVerifyModel instance = new CodeVerifyModel(repositoryManagerProvider.get());
        CodeVerifyModelMembersInjector.injectGson(instance, gsonProvider.get());
        CodeVerifyModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Keeps the providers unresolved until get() or getInstance() runs.
     */
    public static CodeVerifyModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CodeVerifyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
