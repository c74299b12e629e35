/*
 * Builds BoneSucceedModel instances from three providers. It creates the model with the
 * HttpClientManager, then sets gson and application through BoneSucceedModel_MembersInjector.
 * Nothing is cached, so each get() gives a new model and calls each provider once.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoneSucceedModelFactory implements Factory<BoneSucceedModel> {
  private final Provider<HttpClientManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BoneSucceedModelFactory(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BoneSucceedModel get() {
    // Delegates to the static newInstance so the build steps live in one place.
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static BoneSucceedModelFactory create(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only stores the providers; no provider is called until get().
    return new BoneSucceedModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static BoneSucceedModel newInstance(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model must be constructed before its fields are injected, so construction comes first
    // and the two injections follow.
    BoneSucceedModel instance = new BoneSucceedModel(repositoryManagerProvider.get());
    BoneSucceedModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BoneSucceedModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
