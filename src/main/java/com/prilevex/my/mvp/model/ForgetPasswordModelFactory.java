/*
 * Makes ForgetPasswordModel instances on demand. The factory keeps providers rather than values,
 * so the HttpClientManager, Gson and Application are fetched only when get or getInstance runs,
 * and each such call returns a distinct model built by provideInstance.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ForgetPasswordModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return getInstance();
    }

    public ForgetPasswordModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Construction happens in two stages: the model receives its HttpClientManager through the
     * constructor, then ForgetPasswordModelMembersInjector sets gson and then application, and
     * only after both does the model leave this method.
     */
    public static ForgetPasswordModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        ForgetPasswordModel instance = new ForgetPasswordModel(repositoryManagerProvider.get());
        ForgetPasswordModelMembersInjector.injectGson(instance, gsonProvider.get());
        ForgetPasswordModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to calling the constructor; it does not touch the providers
     * yet.
     */
    public static ForgetPasswordModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ForgetPasswordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
