/*
 * Produces SettingModel instances from providers for HttpClientManager, Gson and Application. get
 * forwards to getInstance and on to provideInstance; a new SettingModel is built on each call, and
 * the providers are queried only then, not when the factory is made.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SettingModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return getInstance();
    }

    public SettingModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Constructor injection comes first with the HttpClientManager; gson and then application are
     * assigned afterwards, so neither field is set while the SettingModel constructor runs.
     */
    public static SettingModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        SettingModel instance = new SettingModel(repositoryManagerProvider.get());
        SettingModelMembersInjector.injectGson(instance, gsonProvider.get());
        SettingModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static SettingModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SettingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
