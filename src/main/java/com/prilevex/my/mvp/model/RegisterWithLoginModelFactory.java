/*
 * Builds a RegisterWithLoginModel from three providers. newInstance hands an HttpClientManager to
 * the constructor, then RegisterWithLoginModelMembersInjector assigns a Gson and an Application to
 * the new model. Both get() and provideInstance() delegate to newInstance with the providers saved
 * by the constructor, and the static create simply calls that constructor.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

/**
 * Builds a RegisterWithLoginModel from three providers. Both get() and provideInstance() construct a
 * new model on every call and never cache one.
 */
public final class RegisterWithLoginModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<HttpClientManager> httpClientManagerProvider;
  /**
   * Provides the Gson given to injectGson; it is a separate member from the get() method despite
   * the shared name.
   */
  private final javax.inject.Provider<Gson> get;
  private final javax.inject.Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public RegisterWithLoginModelFactory(
      javax.inject.Provider<HttpClientManager> httpClientManagerProvider,
      javax.inject.Provider<Gson> get,
      javax.inject.Provider<Application> applicationProvider) {
    this.httpClientManagerProvider = httpClientManagerProvider;
    this.get = get;
    this.applicationProvider = applicationProvider;
  }

  public RegisterWithLoginModel provideInstance() {
    return newInstance(httpClientManagerProvider, get, applicationProvider);
  }

  public static RegisterWithLoginModel newInstance(
      javax.inject.Provider<HttpClientManager> httpClientManagerProvider,
      javax.inject.Provider<Gson> get,
      javax.inject.Provider<Application> applicationProvider) {
    // Each provider is read once per model; gson and application are assigned only after the
    // constructor returns, in that order.
    RegisterWithLoginModel instance = new RegisterWithLoginModel(httpClientManagerProvider.get());
    RegisterWithLoginModelMembersInjector.injectGson(instance, get.get());
    RegisterWithLoginModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static RegisterWithLoginModelFactory create(
      javax.inject.Provider<HttpClientManager> httpClientManagerProvider,
      javax.inject.Provider<Gson> get,
      javax.inject.Provider<Application> applicationProvider) {
    return new RegisterWithLoginModelFactory(httpClientManagerProvider, get, applicationProvider);
  }
}
