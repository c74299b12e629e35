package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a separate CodeVertifyModel. No instance is cached here.
 */
public final class CodeVertifyModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CodeVertifyModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return getInstance();
    }

    public CodeVertifyModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static CodeVertifyModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The constructor receives only the repository manager. The two fields below are set once
        // it returns, so they are null inside it.
        CodeVertifyModel instance = new CodeVertifyModel(repositoryManagerProvider.get());
        CodeVertifyModelMembersInjector.injectGson(instance, gsonProvider.get());
        CodeVertifyModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Keeps the providers unresolved until get() or getInstance() runs.
     */
    public static CodeVertifyModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CodeVertifyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
