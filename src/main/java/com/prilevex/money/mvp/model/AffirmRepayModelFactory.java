/*
 * Builds AffirmRepayModel instances from three providers. It creates the model with the
 * HttpClientManager, then sets gson and application through AffirmRepayModel_MembersInjector.
 * Nothing is cached, so every get() produces a fresh model and calls each provider once.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AffirmRepayModelFactory implements Factory<AffirmRepayModel> {
  private final Provider<HttpClientManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AffirmRepayModelFactory(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AffirmRepayModel get() {
    // Delegates to the static newInstance so the same build steps serve callers without a factory
    // object.
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AffirmRepayModelFactory create(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only stores the providers; none of them is called until get().
    return new AffirmRepayModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AffirmRepayModel newInstance(
      Provider<HttpClientManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model must exist before its fields are set, so it is constructed first and the two
    // injections follow.
    AffirmRepayModel instance = new AffirmRepayModel(repositoryManagerProvider.get());
    AffirmRepayModel_MembersInjector.injectGson(instance, gsonProvider.get());
    AffirmRepayModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
