/*
 * Builds ForgetPayPwdToUpdateModel objects from three providers held in final fields. get
 * delegates to getInstance, which delegates to the static provideInstance, so every path yields a
 * new model whose HttpClientManager comes through the constructor and whose Gson and Application
 * are set afterwards.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPayPwdToUpdateModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ForgetPayPwdToUpdateModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Declared to return Object because Factory is used without a type parameter; the object is
     * always a ForgetPayPwdToUpdateModel from getInstance.
     */
    @Override
    public Object get() {
        return getInstance();
    }

    public ForgetPayPwdToUpdateModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Calls each provider exactly once per invocation; if a provider throws, the model is not
     * returned and any fields not yet set stay null on the discarded instance.
     */
    public static ForgetPayPwdToUpdateModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        ForgetPayPwdToUpdateModel instance = new ForgetPayPwdToUpdateModel(repositoryManagerProvider.get());
        ForgetPayPwdToUpdateModelMembersInjector.injectGson(instance, gsonProvider.get());
        ForgetPayPwdToUpdateModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static ForgetPayPwdToUpdateModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ForgetPayPwdToUpdateModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
