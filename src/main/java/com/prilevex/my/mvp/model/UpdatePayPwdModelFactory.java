/*
 * Builds UpdatePayPwdModel objects from three stored providers. Whether reached through get,
 * getInstance or the static provideInstance, each call constructs a new model with the
 * HttpClientManager and then injects Gson and Application, so no instance is shared between calls.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePayPwdModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public UpdatePayPwdModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return getInstance();
    }

    public UpdatePayPwdModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Reads every provider once per call; gson and application are written after the constructor
     * returns, so code in the UpdatePayPwdModel constructor would find both still null.
     */
    public static UpdatePayPwdModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        UpdatePayPwdModel instance = new UpdatePayPwdModel(repositoryManagerProvider.get());
        UpdatePayPwdModelMembersInjector.injectGson(instance, gsonProvider.get());
        UpdatePayPwdModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static UpdatePayPwdModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new UpdatePayPwdModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
