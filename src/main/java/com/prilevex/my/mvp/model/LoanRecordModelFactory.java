package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

/**
 * Builds a LoanRecordModel from three providers. Both b() and provideInstance() construct a new
 * model on every call and never cache one.
 */
public final class LoanRecordModelFactory implements c.a.b_2 {
  private final javax.a.a_2<HttpClientManager> httpClientManagerProvider;

  private final javax.a.a_2<Gson> get;

  private final javax.a.a_2<Application> applicationProvider;

  @Override
  public Object b() {
    return provideInstance();
  }

  public LoanRecordModelFactory(javax.a.a_2<HttpClientManager> httpClientManagerProvider,
      javax.a.a_2<Gson> get, javax.a.a_2<Application> applicationProvider) {
    this.httpClientManagerProvider = httpClientManagerProvider;
    this.get = get;
    this.applicationProvider = applicationProvider;
  }

  public LoanRecordModel provideInstance() {
    return newInstance(httpClientManagerProvider, get, applicationProvider);
  }

  public static LoanRecordModel newInstance(javax.a.a_2<HttpClientManager> httpClientManagerProvider,
      javax.a.a_2<Gson> get, javax.a.a_2<Application> applicationProvider) {
    // Only the HTTP client reaches the constructor. gson and application are set afterwards, so
    // the constructor must not rely on either of them.
    LoanRecordModel instance = new LoanRecordModel(httpClientManagerProvider.b());
    LoanRecordModelMembersInjector.injectGson(instance, get.b());
    LoanRecordModelMembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same three
   * providers.
   */
  public static LoanRecordModelFactory create(
      javax.a.a_2<HttpClientManager> httpClientManagerProvider, javax.a.a_2<Gson> get,
      javax.a.a_2<Application> applicationProvider) {
    return new LoanRecordModelFactory(httpClientManagerProvider, get, applicationProvider);
  }
}
