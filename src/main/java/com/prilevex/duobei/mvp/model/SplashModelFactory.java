/*
 * Builds SplashModel instances for Dagger. get resolves the manager, Gson and Application
 * providers on every call, constructs the model with the manager, then sets the other two fields
 * through SplashModelInjector. create and the constructor only keep the providers.
 */
package com.prilevex.duobei.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModelFactory implements Factory<SplashModel> {
  private final Provider<HttpClientManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashModelFactory(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashModel get() {
    // No caching: every call returns a freshly built model.
    return newSplashModel();
  }

  public SplashModel newSplashModel() {
    return provideSplashModel(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SplashModel provideSplashModel(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Until the two injector calls below run, gson and application are null, so nothing in the
    // constructor may use them.
    SplashModel instance = new SplashModel(repositoryManagerProvider.get());
    SplashModelInjector.injectGson(instance, gsonProvider.get());
    SplashModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SplashModelFactory create(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static entry point equivalent to the public constructor.
    return new SplashModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
