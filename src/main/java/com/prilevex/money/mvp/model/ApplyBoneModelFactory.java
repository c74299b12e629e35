/*
 * Builds ApplyBoneModel instances from three providers. It creates the model with the
 * HttpClientManager, then sets gson and application through ApplyBoneModel_MembersInjector.
 * Nothing is cached, so each get() gives a new model and calls each provider once.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyBoneModelFactory implements Factory<ApplyBoneModel> {
  private final Provider<HttpClientManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApplyBoneModelFactory(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplyBoneModel get() {
    // Delegates to the static newInstance so the build steps live in one place.
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ApplyBoneModelFactory create(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only stores the providers; no provider is called until get().
    return new ApplyBoneModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ApplyBoneModel newInstance(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model must be constructed before its fields can be set, so construction comes first and
    // the two injections follow.
    ApplyBoneModel instance = new ApplyBoneModel(repositoryManagerProvider.get());
    ApplyBoneModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ApplyBoneModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
