/*
 * Dagger factory for BindCardModel: create only stores the three providers, and nothing is
 * resolved until get, which calls newInstance. newInstance asks each provider once, builds the
 * model with the HttpClientManager and then sets its gson and application fields through
 * BindCardModelInjector, so every get call yields a new model.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

public final class BindCardModelFactory implements Factory<BindCardModel> {
    private final javax.inject.Provider<HttpClientManager> repositoryManager;
    private final javax.inject.Provider<Gson> gson;
    private final javax.inject.Provider<Application> application;

    public BindCardModelFactory(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    @Override
    public BindCardModel get() {
        return newInstance(repositoryManager, gson, application);
    }

    public static BindCardModel newInstance(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        // Constructor injection must come first because the two field injections below need an
        // existing instance.
        BindCardModel instance = new BindCardModel(repositoryManager.get());
        BindCardModelInjector.injectGson(instance, gson.get());
        BindCardModelInjector.injectApplication(instance, application.get());
        return instance;
    }

    public static BindCardModelFactory create(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        return new BindCardModelFactory(repositoryManager, gson, application);
    }

}
