/*
 * Builds RealNameModel instances for Dagger. The HTTP client manager goes into the constructor,
 * and gson and application are then set on the new object through RealNameModelInjector. get()
 * delegates to the static createInstance, so each call builds a new model and asks each provider
 * for a value again. create() only wraps the three providers in a factory and builds no model.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNameModelFactory implements Factory<RealNameModel> {
    private final Provider<HttpClientManager> appManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RealNameModelFactory(Provider<HttpClientManager> appManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.appManagerProvider = appManagerProvider;

        this.gsonProvider = gsonProvider;

        this.applicationProvider = applicationProvider;
    }

    @Override
    public RealNameModel get() {
        return createInstance(this.appManagerProvider, this.gsonProvider, this.applicationProvider);
    }
    public static  RealNameModel createInstance(Provider<HttpClientManager> appManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // gson and application are assigned only after the constructor returns, so the
        // RealNameModel constructor cannot use either field yet.
        RealNameModel instance = new RealNameModel(appManagerProvider.get());
        RealNameModelInjector.injectGson(instance, gsonProvider.get());
        RealNameModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;



    }
    public static  RealNameModelFactory create(Provider<HttpClientManager> appManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        return new RealNameModelFactory(appManagerProvider, gsonProvider, applicationProvider);
    }
}
