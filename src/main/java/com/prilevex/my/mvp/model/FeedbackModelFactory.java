/*
 * Creates FeedbackModel objects for injection: the three providers stay in final fields, and each
 * get or getInstance call passes them to provideInstance, which returns a newly built model with
 * both injected fields filled.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public FeedbackModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return getInstance();
    }

    public FeedbackModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Each call reads every provider once, so a provider that makes new objects gives each model
     * its own Gson or Application; the constructor takes the HttpClientManager and the injector
     * sets the other two fields afterwards.
     */
    public static FeedbackModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        FeedbackModel instance = new FeedbackModel(repositoryManagerProvider.get());
        FeedbackModelMembersInjector.injectGson(instance, gsonProvider.get());
        FeedbackModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static FeedbackModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new FeedbackModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
