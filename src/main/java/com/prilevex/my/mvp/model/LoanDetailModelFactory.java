/*
 * Supplies LoanDetailModel instances built from stored providers. create and the constructor just
 * keep the providers, and get or getInstance run provideInstance, which makes a new model per
 * call, passes the HttpClientManager to its constructor and then injects Gson and Application.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanDetailModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public LoanDetailModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return getInstance();
    }

    public LoanDetailModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The model is never reused: two calls give two objects, each with values freshly read from
     * the three providers, and gson and application are set only after the constructor returns.
     */
    public static LoanDetailModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        LoanDetailModel instance = new LoanDetailModel(repositoryManagerProvider.get());
        LoanDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
        LoanDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static LoanDetailModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new LoanDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
