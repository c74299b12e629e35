/*
 * Creates a RepaymentPlanListModel from three providers. newInstance gives an HttpClientManager to
 * the constructor, then RepaymentPlanListModelMembersInjector places a Gson and an Application on
 * the new model. get() and provideInstance() both delegate to newInstance with the stored
 * providers, while the static create only wraps the constructor.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

/**
 * Builds a RepaymentPlanListModel from three providers. Both get() and provideInstance() construct a
 * new model on every call and never cache one.
 */
public final class RepaymentPlanListModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<HttpClientManager> httpClientManagerProvider;

  /**
   * Source of the Gson passed to injectGson; it is a field, distinct from the get() method with
   * the same name.
   */
  private final javax.inject.Provider<Gson> get;

  private final javax.inject.Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public RepaymentPlanListModelFactory(javax.inject.Provider<HttpClientManager> httpClientManagerProvider,
      javax.inject.Provider<Gson> get, javax.inject.Provider<Application> applicationProvider) {
    this.httpClientManagerProvider = httpClientManagerProvider;
    this.get = get;
    this.applicationProvider = applicationProvider;
  }

  public RepaymentPlanListModel provideInstance() {
    return newInstance(httpClientManagerProvider, get, applicationProvider);
  }

  public static RepaymentPlanListModel newInstance(
      javax.inject.Provider<HttpClientManager> httpClientManagerProvider, javax.inject.Provider<Gson> get,
      javax.inject.Provider<Application> applicationProvider) {
    // One get() per provider per model; gson and application are set only after the constructor
    // has run, so they are assigned last.
    RepaymentPlanListModel instance = new RepaymentPlanListModel(httpClientManagerProvider.get());
    RepaymentPlanListModelMembersInjector.injectGson(instance, get.get());
    RepaymentPlanListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static RepaymentPlanListModelFactory create(
      javax.inject.Provider<HttpClientManager> httpClientManagerProvider, javax.inject.Provider<Gson> get,
      javax.inject.Provider<Application> applicationProvider) {
    return new RepaymentPlanListModelFactory(httpClientManagerProvider, get, applicationProvider);
  }
}
