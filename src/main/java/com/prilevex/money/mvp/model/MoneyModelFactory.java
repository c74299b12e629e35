/*
 * Creates MoneyModel instances. get() resolves the HTTP client manager for the constructor and
 * then resolves Gson and the Application, which MoneyModelMembersInjector assigns to fields. No
 * instance is cached, so every get() returns a freshly wired model. create() builds the factory
 * from the three providers, and newInstance() holds the construction logic.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyModelFactory implements Factory {
  private final Provider<HttpClientManager> serviceProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MoneyModelFactory(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MoneyModel get() {
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static MoneyModel newInstance(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Field injection depends on the object already existing, so construction has to come before
    // both injector calls.
    MoneyModel instance = new MoneyModel(serviceProvider.get());
    MoneyModelMembersInjector.injectGson(instance, gsonProvider.get());
    MoneyModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MoneyModelFactory create(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MoneyModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }
}
