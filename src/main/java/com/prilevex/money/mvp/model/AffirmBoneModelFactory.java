/*
 * Builds AffirmBoneModel instances from three providers. It creates the model with the
 * HttpClientManager, then sets its gson and application fields through
 * AffirmBoneModel_MembersInjector. Nothing is cached, so each get() returns a separate model and
 * calls each provider once.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AffirmBoneModelFactory implements Factory<AffirmBoneModel> {
  private final Provider<HttpClientManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AffirmBoneModelFactory(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AffirmBoneModel get() {
    // Delegates to the static newInstance so the build steps live in one place and can also be
    // used without a factory object.
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AffirmBoneModelFactory create(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only stores the providers; no provider is called until get().
    return new AffirmBoneModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AffirmBoneModel newInstance(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model must exist before its fields can be set, so the constructor argument is resolved
    // first and the two field injections follow.
    AffirmBoneModel instance = new AffirmBoneModel(repositoryManagerProvider.get());
    AffirmBoneModel_MembersInjector.injectGson(instance, gsonProvider.get());
    AffirmBoneModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
