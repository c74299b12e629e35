package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

/**
 * Builds a MineModel from three providers. Both b() and provideInstance() construct a new model on
 * every call and never cache one.
 */
public final class MineModelFactory implements c.a.b_2 {
  private final javax.a.a_2<HttpClientManager> httpClientManagerProvider;
  private final javax.a.a_2<Gson> get;
  private final javax.a.a_2<Application> applicationProvider;

  @Override
  public Object b() {
    return provideInstance();
  }

  public MineModelFactory(
      javax.a.a_2<HttpClientManager> httpClientManagerProvider,
      javax.a.a_2<Gson> get,
      javax.a.a_2<Application> applicationProvider) {
    this.httpClientManagerProvider = httpClientManagerProvider;
    this.get = get;
    this.applicationProvider = applicationProvider;
  }

  public MineModel provideInstance() {
    return newInstance(httpClientManagerProvider, get, applicationProvider);
  }

  public static MineModel newInstance(
      javax.a.a_2<HttpClientManager> httpClientManagerProvider,
      javax.a.a_2<Gson> get,
      javax.a.a_2<Application> applicationProvider) {
    // The constructor gets only the HTTP client. gson and application are injected afterwards and
    // are still unset while the constructor runs.
    MineModel instance = new MineModel(httpClientManagerProvider.b());
    MineModelMembersInjector.injectGson(instance, get.b());
    MineModelMembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same three
   * providers.
   */
  public static MineModelFactory create(
      javax.a.a_2<HttpClientManager> httpClientManagerProvider,
      javax.a.a_2<Gson> get,
      javax.a.a_2<Application> applicationProvider) {
    return new MineModelFactory(httpClientManagerProvider, get, applicationProvider);
  }
}
