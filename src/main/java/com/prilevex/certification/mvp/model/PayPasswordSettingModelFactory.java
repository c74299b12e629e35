/*
 * Dagger factory for PayPasswordSettingModel: create only stores the three providers, and nothing
 * is resolved until get, which calls newInstance. newInstance asks each provider once, builds the
 * model with the HttpClientManager and then sets its gson and application fields through
 * PayPasswordSettingModelInjector, so every get call yields a new model.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

public final class PayPasswordSettingModelFactory implements Factory<PayPasswordSettingModel> {
    private final javax.inject.Provider<HttpClientManager> repositoryManager;
    private final javax.inject.Provider<Gson> gson;
    private final javax.inject.Provider<Application> application;

    public PayPasswordSettingModelFactory(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    @Override
    public PayPasswordSettingModel get() {
        return newInstance(repositoryManager, gson, application);
    }

    public static PayPasswordSettingModel newInstance(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        // The HttpClientManager goes in through the constructor; gson and application are plain
        // fields that can only be set once the instance exists.
        PayPasswordSettingModel instance = new PayPasswordSettingModel(repositoryManager.get());
        PayPasswordSettingModelInjector.injectGson(instance, gson.get());
        PayPasswordSettingModelInjector.injectApplication(instance, application.get());
        return instance;
    }

    public static PayPasswordSettingModelFactory create(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        return new PayPasswordSettingModelFactory(repositoryManager, gson, application);
    }

}
