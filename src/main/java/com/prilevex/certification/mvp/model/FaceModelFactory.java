/*
 * Dagger factory for FaceModel: create only stores the three providers, and nothing is resolved
 * until get, which calls newInstance. newInstance asks each provider once, builds the model with
 * the HttpClientManager and then sets its gson and application fields through FaceModelInjector,
 * so every get call yields a new model.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

public final class FaceModelFactory implements Factory<FaceModel> {
    private final javax.inject.Provider<HttpClientManager> repositoryManager;
    private final javax.inject.Provider<Gson> gson;
    private final javax.inject.Provider<Application> application;

    public FaceModelFactory(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    @Override
    public FaceModel get() {
        return newInstance(repositoryManager, gson, application);
    }

    public static FaceModel newInstance(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        // Constructor injection must happen first; the field injections below need the instance.
        FaceModel instance = new FaceModel(repositoryManager.get());
        FaceModelInjector.injectGson(instance, gson.get());
        FaceModelInjector.injectApplication(instance, application.get());
        return instance;
    }

    public static FaceModelFactory create(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        return new FaceModelFactory(repositoryManager, gson, application);
    }

}
