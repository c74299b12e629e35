/*
 * Dagger factory for CertificationModel: create only keeps the three providers, and nothing is
 * resolved until get, which delegates to newInstance. newInstance asks each provider once,
 * constructs the model with the HttpClientManager and then fills its gson and application fields
 * through CertificationModelInjector, so each get call returns a new model.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

public final class CertificationModelFactory implements Factory<CertificationModel> {
    private final javax.inject.Provider<HttpClientManager> repositoryManager;
    private final javax.inject.Provider<Gson> gson;
    private final javax.inject.Provider<Application> application;

    public CertificationModelFactory(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    @Override
    public CertificationModel get() {
        return newInstance(repositoryManager, gson, application);
    }

    public static CertificationModel newInstance(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        // The HttpClientManager reaches BaseModel through the constructor, while gson and
        // application are plain fields that can only be set once the instance exists.
        CertificationModel instance = new CertificationModel(repositoryManager.get());
        CertificationModelInjector.injectGson(instance, gson.get());
        CertificationModelInjector.injectApplication(instance, application.get());
        return instance;
    }

    public static CertificationModelFactory create(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        return new CertificationModelFactory(repositoryManager, gson, application);
    }

}
