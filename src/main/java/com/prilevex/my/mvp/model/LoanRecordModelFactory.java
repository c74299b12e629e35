/*
 * Assembles a LoanRecordModel from three providers. newInstance draws an HttpClientManager for the
 * constructor, then a Gson and an Application that LoanRecordModelMembersInjector assigns to the
 * new model. The get() method and provideInstance both call newInstance with the stored providers,
 * and the static create just wraps the constructor.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

/**
 * Builds a LoanRecordModel from three providers. Both get() and provideInstance() construct a new
 * model on every call and never cache one.
 */
public final class LoanRecordModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<HttpClientManager> httpClientManagerProvider;

  /**
   * Yields the Gson passed to injectGson; it is unrelated to the get() method that shares its
   * name.
   */
  private final javax.inject.Provider<Gson> get;

  private final javax.inject.Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public LoanRecordModelFactory(javax.inject.Provider<HttpClientManager> httpClientManagerProvider,
      javax.inject.Provider<Gson> get, javax.inject.Provider<Application> applicationProvider) {
    this.httpClientManagerProvider = httpClientManagerProvider;
    this.get = get;
    this.applicationProvider = applicationProvider;
  }

  public LoanRecordModel provideInstance() {
    return newInstance(httpClientManagerProvider, get, applicationProvider);
  }

  public static LoanRecordModel newInstance(javax.inject.Provider<HttpClientManager> httpClientManagerProvider,
      javax.inject.Provider<Gson> get, javax.inject.Provider<Application> applicationProvider) {
    // Every provider is queried once per model, and gson and application are written only after
    // the constructor has finished.
    LoanRecordModel instance = new LoanRecordModel(httpClientManagerProvider.get());
    LoanRecordModelMembersInjector.injectGson(instance, get.get());
    LoanRecordModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static LoanRecordModelFactory create(
      javax.inject.Provider<HttpClientManager> httpClientManagerProvider, javax.inject.Provider<Gson> get,
      javax.inject.Provider<Application> applicationProvider) {
    return new LoanRecordModelFactory(httpClientManagerProvider, get, applicationProvider);
  }
}
