/*
 * Dagger factory for H5AuthModel: create only stores the three providers, and nothing is resolved
 * until get, which calls newInstance. newInstance asks each provider once, builds the model with
 * the HttpClientManager and then sets its gson and application fields through H5AuthModelInjector,
 * so every get call yields a new model.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

public final class H5AuthModelFactory implements Factory<H5AuthModel> {
    private final javax.inject.Provider<HttpClientManager> repositoryManager;
    private final javax.inject.Provider<Gson> gson;
    private final javax.inject.Provider<Application> application;

    public H5AuthModelFactory(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    @Override
    public H5AuthModel get() {
        return newInstance(repositoryManager, gson, application);
    }

    public static H5AuthModel newInstance(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        // Constructor injection must come first because the two field injections below need an
        // existing instance.
        H5AuthModel instance = new H5AuthModel(repositoryManager.get());
        H5AuthModelInjector.injectGson(instance, gson.get());
        H5AuthModelInjector.injectApplication(instance, application.get());
        return instance;
    }

    public static H5AuthModelFactory create(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        return new H5AuthModelFactory(repositoryManager, gson, application);
    }

}
