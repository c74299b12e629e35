package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

/**
 * Builds a RepaymentPlanListModel from three providers. Both b() and provideInstance() construct a
 * new model on every call and never cache one.
 */
public final class RepaymentPlanListModelFactory implements c.a.b_2 {
  private final javax.a.a_2<HttpClientManager> httpClientManagerProvider;

  private final javax.a.a_2<Gson> get;

  private final javax.a.a_2<Application> applicationProvider;

  @Override
  public Object b() {
    return provideInstance();
  }

  public RepaymentPlanListModelFactory(javax.a.a_2<HttpClientManager> httpClientManagerProvider,
      javax.a.a_2<Gson> get, javax.a.a_2<Application> applicationProvider) {
    this.httpClientManagerProvider = httpClientManagerProvider;
    this.get = get;
    this.applicationProvider = applicationProvider;
  }

  public RepaymentPlanListModel provideInstance() {
    return newInstance(httpClientManagerProvider, get, applicationProvider);
  }

  public static RepaymentPlanListModel newInstance(
      javax.a.a_2<HttpClientManager> httpClientManagerProvider, javax.a.a_2<Gson> get,
      javax.a.a_2<Application> applicationProvider) {
    // The constructor receives only the HTTP client. gson and application are assigned after it
    // returns, so the constructor must not rely on either of them.
    RepaymentPlanListModel instance = new RepaymentPlanListModel(httpClientManagerProvider.b());
    RepaymentPlanListModelMembersInjector.injectGson(instance, get.b());
    RepaymentPlanListModelMembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same three
   * providers.
   */
  public static RepaymentPlanListModelFactory create(
      javax.a.a_2<HttpClientManager> httpClientManagerProvider, javax.a.a_2<Gson> get,
      javax.a.a_2<Application> applicationProvider) {
    return new RepaymentPlanListModelFactory(httpClientManagerProvider, get, applicationProvider);
  }
}
