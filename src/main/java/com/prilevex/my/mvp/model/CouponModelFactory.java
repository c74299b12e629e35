/*
 * Produces a new CouponModel on every request from stored providers for HttpClientManager, Gson
 * and Application. Calls flow from get to getInstance to provideInstance; create is the static way
 * to obtain the factory itself.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponModelFactory implements Factory {
    private final Provider<HttpClientManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CouponModelFactory(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Untyped override that only forwards, so any change to how the model is built belongs in
     * provideInstance.
     */
    @Override
    public Object get() {
        return getInstance();
    }

    public CouponModel getInstance() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static CouponModel provideInstance(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The constructor needs only the HttpClientManager; gson and application are assigned
        // afterwards, so code inside the CouponModel constructor would see both as null.
        CouponModel instance = new CouponModel(repositoryManagerProvider.get());
        CouponModelMembersInjector.injectGson(instance, gsonProvider.get());
        CouponModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static CouponModelFactory create(Provider<HttpClientManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CouponModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
