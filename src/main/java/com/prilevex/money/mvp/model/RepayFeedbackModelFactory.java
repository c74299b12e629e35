/*
 * Assembles RepayFeedbackModel instances. The HTTP client manager goes in through the constructor,
 * and Gson and the Application are then set on fields by RepayFeedbackModelMembersInjector.
 * Because get() calls newInstance() each time and nothing is cached, two get() calls yield two
 * separate models. create() simply stores the providers in a new factory.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepayFeedbackModelFactory implements Factory {
  /**
   * Dependencies are kept as providers and resolved only inside newInstance().
   */
  private final Provider<HttpClientManager> serviceProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public RepayFeedbackModelFactory(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RepayFeedbackModel get() {
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static RepayFeedbackModel newInstance(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Constructor injection happens before field injection, and the fields are not set until both
    // injector calls below return.
    RepayFeedbackModel instance = new RepayFeedbackModel(serviceProvider.get());
    RepayFeedbackModelMembersInjector.injectGson(instance, gsonProvider.get());
    RepayFeedbackModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static RepayFeedbackModelFactory create(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RepayFeedbackModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }
}
