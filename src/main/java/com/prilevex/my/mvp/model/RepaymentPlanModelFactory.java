/*
 * Creates RepaymentPlanModel objects for injection. The three providers sit in final fields, and
 * each get or getInstance call reaches provideInstance, which builds a new model rather than
 * returning a kept one, so callers wanting a shared model must hold it themselves.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepaymentPlanModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RepaymentPlanModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return getInstance();
    }

    public RepaymentPlanModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The HttpClientManager is needed by the constructor, while Gson and Application are set
     * afterwards by RepaymentPlanModelMembersInjector, so the model is complete only once both
     * injector calls have returned.
     */
    public static RepaymentPlanModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        RepaymentPlanModel instance = new RepaymentPlanModel(repositoryManagerProvider.get());
        RepaymentPlanModelMembersInjector.injectGson(instance, gsonProvider.get());
        RepaymentPlanModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static RepaymentPlanModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new RepaymentPlanModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
