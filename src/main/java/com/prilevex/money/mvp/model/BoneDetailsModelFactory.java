/*
 * Builds BoneDetailsModel instances from three providers. It creates the model with the
 * HttpClientManager, then sets gson and application through BoneDetailsModel_MembersInjector.
 * Nothing is cached, so every get() returns a fresh model and calls each provider once.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoneDetailsModelFactory implements Factory<BoneDetailsModel> {
  private final Provider<HttpClientManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BoneDetailsModelFactory(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BoneDetailsModel get() {
    // Delegates to the static newInstance so the build steps live in one place.
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static BoneDetailsModelFactory create(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only stores the providers; none of them is called until get().
    return new BoneDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static BoneDetailsModel newInstance(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model must be constructed before its fields are injected, so construction comes first
    // and the two injections follow.
    BoneDetailsModel instance = new BoneDetailsModel(repositoryManagerProvider.get());
    BoneDetailsModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BoneDetailsModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
