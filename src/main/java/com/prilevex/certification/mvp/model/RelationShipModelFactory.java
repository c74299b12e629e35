/*
 * Builds RelationShipModel instances for Dagger. The HTTP client manager goes into the
 * constructor, and gson and application are then assigned through RelationShipModelInjector. get()
 * and the static createInstance share one path, so every get() yields a new model and pulls a
 * value from each provider again. create() only stores the three providers and builds nothing.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelationShipModelFactory implements Factory<RelationShipModel> {
    private final Provider<HttpClientManager> appManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RelationShipModelFactory(Provider<HttpClientManager> appManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.appManagerProvider = appManagerProvider;

        this.gsonProvider = gsonProvider;

        this.applicationProvider = applicationProvider;
    }

    @Override
    public RelationShipModel get() {
        return createInstance(this.appManagerProvider, this.gsonProvider, this.applicationProvider);
    }
    public static  RelationShipModel createInstance(Provider<HttpClientManager> appManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The two injector calls run after construction, so the RelationShipModel constructor sees
        // gson and application still unset.
        RelationShipModel instance = new RelationShipModel(appManagerProvider.get());
        RelationShipModelInjector.injectGson(instance, gsonProvider.get());
        RelationShipModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;



    }
    public static  RelationShipModelFactory create(Provider<HttpClientManager> appManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        return new RelationShipModelFactory(appManagerProvider, gsonProvider, applicationProvider);
    }
}
