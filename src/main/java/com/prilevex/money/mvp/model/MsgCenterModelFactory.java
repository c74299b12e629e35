/*
 * Produces MsgCenterModel objects. The HTTP client manager is taken from its provider and passed
 * to the constructor. Gson and the Application are then taken from their providers and set as
 * fields through MsgCenterModelMembersInjector. get() and the static newInstance() share this
 * path, and create() only wraps the three providers for later calls.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgCenterModelFactory implements Factory {
  /**
   * Held as providers, so each get() may receive whatever the providers return at that moment.
   */
  private final Provider<HttpClientManager> serviceProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MsgCenterModelFactory(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MsgCenterModel get() {
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static MsgCenterModel newInstance(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Until the two injector calls below have run, the new model has null gson and application
    // fields.
    MsgCenterModel instance = new MsgCenterModel(serviceProvider.get());
    MsgCenterModelMembersInjector.injectGson(instance, gsonProvider.get());
    MsgCenterModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MsgCenterModelFactory create(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MsgCenterModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }
}
