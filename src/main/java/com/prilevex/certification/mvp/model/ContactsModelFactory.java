/*
 * Dagger factory for ContactsModel: create only stores the three providers, and nothing is
 * resolved until get, which calls newInstance. newInstance asks each provider once, builds the
 * model with the HttpClientManager and then sets its gson and application fields through
 * ContactsModelInjector, so every get call yields a new model.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

public final class ContactsModelFactory implements Factory<ContactsModel> {
    private final javax.inject.Provider<HttpClientManager> repositoryManager;
    private final javax.inject.Provider<Gson> gson;
    private final javax.inject.Provider<Application> application;

    public ContactsModelFactory(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ContactsModel get() {
        return newInstance(repositoryManager, gson, application);
    }

    public static ContactsModel newInstance(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        // Constructor injection comes first because the field injections below need an existing
        // instance.
        ContactsModel instance = new ContactsModel(repositoryManager.get());
        ContactsModelInjector.injectGson(instance, gson.get());
        ContactsModelInjector.injectApplication(instance, application.get());
        return instance;
    }

    public static ContactsModelFactory create(javax.inject.Provider<HttpClientManager> repositoryManager, javax.inject.Provider<Gson> gson, javax.inject.Provider<Application> application) {
        return new ContactsModelFactory(repositoryManager, gson, application);
    }

}
