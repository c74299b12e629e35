/*
 * Builds MainModel instances for Dagger. Each get pulls a value from each of the three providers,
 * constructs the model with the manager, then assigns Gson and Application through
 * MainModelInjector. create and the public constructor only store the providers, so nothing is
 * resolved until get.
 */
package com.prilevex.duobei.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<HttpClientManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainModelFactory(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    // Each call builds a new MainModel rather than caching one.
    return newMainModel();
  }

  public MainModel newMainModel() {
    return provideMainModel(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MainModel provideMainModel(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Both fields stay null between construction and these two injections, so the MainModel
    // constructor must not read them.
    MainModel instance = new MainModel(repositoryManagerProvider.get());
    MainModelInjector.injectGson(instance, gsonProvider.get());
    MainModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MainModelFactory create(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
